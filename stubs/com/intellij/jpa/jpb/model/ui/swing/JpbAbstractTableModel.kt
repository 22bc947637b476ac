// Stand-in for the JPA model library's table model.
package com.intellij.jpa.jpb.model.ui.swing

import javax.swing.table.AbstractTableModel

abstract class JpbAbstractTableModel<T> : AbstractTableModel() {
    open class ColumnMetaInfo<T, V>(val name: String, val getter: (T) -> V, val columnClass: Class<*>)
    class EditableColumnMetaInfo<T, V>(name: String, getter: (T) -> V, val setter: (T, V?) -> Unit, columnClass: Class<*>) :
        ColumnMetaInfo<T, V>(name, getter, columnClass)

    private var columns = listOf<ColumnMetaInfo<T, *>>()
    var items = listOf<T>()
        set(value) {
            field = value
            fireTableDataChanged()
        }

    fun init() {
        columns = createColumnMetaInfo()
    }

    abstract fun createColumnMetaInfo(): MutableList<ColumnMetaInfo<T, *>>
    override fun getRowCount() = items.size
    override fun getColumnCount() = columns.size
    override fun getColumnName(column: Int) = columns[column].name
    override fun getColumnClass(column: Int) = columns[column].columnClass
    override fun getValueAt(row: Int, column: Int) = columns[column].getter(items[row])
    override fun isCellEditable(row: Int, column: Int) = columns[column] is EditableColumnMetaInfo

    @Suppress("UNCHECKED_CAST")
    override fun setValueAt(value: Any?, row: Int, column: Int) = (columns[column] as EditableColumnMetaInfo<T, Any>).setter(items[row], value)
}
