/*
 * Swing settings panel for editing, per database type, the lists of SQL-to-Java type mappings
 * stored in ReMappingSettings. reset() copies each database's saved mappings into the rows map,
 * and the combo box chooses which copy the table shows. The add, edit and remove buttons and a
 * double-click change only those copies, and each change is followed by showRows(), which hands
 * the list to the table model again. isModified() compares every copy with what is saved, and
 * apply() writes every copy back and then reloads through reset().
 */
package com.intellij.re.ui.settings

import com.intellij.jpa.jpb.model.core.model.dbtype.DbType
import com.intellij.jpa.jpb.model.ui.swing.JpbAbstractTableModel
import com.intellij.liquibase.orm.config.ReDatabaseInfo
import com.intellij.liquibase.orm.config.ReMappingType
import com.intellij.liquibase.orm.mapping.ReMappingSettings
import com.intellij.openapi.Disposable
import com.intellij.openapi.project.Project
import com.intellij.re.msg.ReBundle
import java.awt.BorderLayout
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import javax.swing.JButton
import javax.swing.JComboBox
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTable

class ReTypeMappingPanel(private val project: Project) : JPanel(BorderLayout()), Disposable {
    private val dbTypes = DbType.getUniqueMainTypes()
    private val dbTypeBox = JComboBox(dbTypes.map { it.caption }.toTypedArray())
    /**
     * The combo box items were built from dbTypes in the same order, so its selected index is also
     * the index into dbTypes.
     */
    private val dbType get() = dbTypes[dbTypeBox.selectedIndex]

    // Working copies of each database's mappings, saved by apply()
    private val rows = HashMap<DbType, MutableList<ReMappingType>>()

    private val model = object : JpbAbstractTableModel<ReMappingType>() {
        init {
            init()
        }

        // it.javaClass is ReMappingType's own String property, which takes precedence over
        // Kotlin's javaClass extension.
        override fun createColumnMetaInfo(): MutableList<ColumnMetaInfo<ReMappingType, *>> = mutableListOf(
            ColumnMetaInfo(ReBundle.message("sql.type"), { it.sqlType }, String::class.java),
            ColumnMetaInfo(ReBundle.message("java.type"), { it.javaClass }, String::class.java),
        )
    }
    private val table = JTable(model)

    init {
        dbTypeBox.addActionListener { showRows() }
        table.addMouseListener(object : MouseAdapter() {
            override fun mouseClicked(e: MouseEvent) {
                // selectedRow is -1 when nothing is selected, and edit() then returns without
                // doing anything.
                if (e.clickCount == 2) edit(table.selectedRow)
            }
        })
        val buttons = JPanel()
        // rowCount is one past the last index, for example 3 with three rows, so getOrNull gives
        // null and edit() starts a new mapping that is appended on OK.
        buttons.add(button("button.add") { edit(model.rowCount) })
        buttons.add(button("button.edit") { edit(table.selectedRow) })
        buttons.add(button("button.remove") {
            // Removes the row only from the working copy; settings change on apply(). With no
            // selection (-1), nothing is removed.
            if (table.selectedRow >= 0) rows.getValue(dbType).removeAt(table.selectedRow)
            showRows()
        })
        add(dbTypeBox, BorderLayout.NORTH)
        add(JScrollPane(table))
        add(buttons, BorderLayout.SOUTH)
        reset()
    }

    private fun button(key: String, action: () -> Unit) = JButton(ReBundle.message(key)).apply { addActionListener { action() } }

    /**
     * Values come out in map order, and list equality in isModified() depends on order, so
     * reordered rows count as modified.
     */
    private fun saved(dbType: DbType) = ReMappingSettings.getInstance(project, dbType).mappingTypes.values.toList()

    private fun showRows() {
        model.items = rows.getValue(dbType)
    }

    private fun edit(row: Int) {
        // Entries exist for every dbType because the init block calls reset(), so getValue does
        // not throw here.
        val list = rows.getValue(dbType)
        if (row < 0) return
        // The list elements are shared with the stored settings, so the dialog edits a copy, and
        // Cancel leaves both the row and the settings untouched.
        val mappingType = list.getOrNull(row)?.copy() ?: ReMappingType(null, "java.lang.String")
        if (ReMappingTypeEditor(project, ReDatabaseInfo(dbType.name), mappingType).showAndGet()) {
            // If row equals list.size the edited mapping is appended; otherwise it replaces the
            // row in place.
            if (row < list.size) list[row] = mappingType else list.add(mappingType)
            showRows()
        }
    }

    fun isModified() = rows.any { (dbType, list) -> list != saved(dbType) }

    fun apply() {
        rows.forEach { (dbType, list) ->
            ReMappingSettings.getInstance(project, dbType).mappingTypes = list.associateBy { it.sqlType ?: "" }
        }
        // Reloading afterwards makes the copies match what was stored, including any collapsed
        // duplicates, so isModified() returns false.
        reset()
    }

    fun reset() {
        // Rebuilds every database's copy from settings and discards unapplied edits. toMutableList
        // gives a new list, so adding or removing rows leaves the saved map unchanged.
        dbTypes.forEach { rows[it] = saved(it).toMutableList() }
        showRows()
    }

    override fun dispose() = rows.clear()
}
