/*
 * Table model with two editable columns over wrapped persistence units. The first column reads and
 * replaces the whole unit held in each ValueWrapper, and the second reads and writes that unit's
 * constantClass string.
 */
package com.intellij.re.ui.settings

import com.intellij.jpa.jpb.model.config.PersistenceUnit
import com.intellij.jpa.jpb.model.ui.swing.JpbAbstractTableModel
import com.intellij.jpa.jpb.model.ui.swing.StudioTable.ValueWrapper
import com.intellij.re.msg.ReBundle

class PersistenceUnitToPathTableModel : JpbAbstractTableModel<ValueWrapper<PersistenceUnit>>() {
    init {
        init()
    }

    /**
     * The order of this list sets the order of the table's columns. The class column's setter
     * applies !! to the new value, so it must never receive null.
     */
    override fun createColumnMetaInfo(): MutableList<ColumnMetaInfo<ValueWrapper<PersistenceUnit>, *>> {
        return mutableListOf(
            EditableColumnMetaInfo(ReBundle.message("column.name.persistence.unit"), this::getPersistenceUnit, this::setPersistenceUnit, PersistenceUnit::class.java),
            EditableColumnMetaInfo(ReBundle.message("column.name.class"), { it.value.constantClass }, { it, v -> it.value.constantClass = v!! }, String::class.java),
        )
    }

    private fun getPersistenceUnit(wrapper: ValueWrapper<PersistenceUnit>): PersistenceUnit = wrapper.value
    private fun setPersistenceUnit(wrapper: ValueWrapper<PersistenceUnit>, pu: PersistenceUnit?) {
        wrapper.value = pu
    }
}
