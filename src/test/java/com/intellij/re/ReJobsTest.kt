/*
 * JUnit tests for which database types reverse engineering supports, the user-supplied naming
 * script, the type-mapping settings page and its editor dialog, the settings-search entries, and
 * the persistence-unit table model. Each test drives the code through its public or Swing surface
 * and asserts on the results. JUnit 4 creates a new instance for each test, so every test gets its
 * own project and its own int8 mapping. Settings are looked up by project and database type, so
 * each test stores the mappings it relies on before reading them back.
 */
package com.intellij.re

import com.intellij.ide.ui.search.*
import com.intellij.jpa.jpb.model.config.*
import com.intellij.jpa.jpb.model.core.model.dbtype.DbType
import com.intellij.jpa.jpb.model.orm.model.OrmFramework
import com.intellij.jpa.jpb.model.ui.swing.StudioTable.ValueWrapper
import com.intellij.liquibase.orm.config.*
import com.intellij.liquibase.orm.mapping.ReMappingSettings
import com.intellij.openapi.project.Project
import com.intellij.re.ui.settings.*
import com.intellij.re.util.isReSupported
import javax.swing.*
import org.junit.Assert.*
import org.junit.Test

class ReJobsTest {
    private val project = Project()
    private val int8 = ReMappingType("int8", "java.lang.Long")

    @Test
    fun supportCheck() {
        val framework = OrmFramework(setOf(DbType.H2, DbType.COMMON_RELATIONAL))
        // H2 is in the framework's set and supported. MYSQL is absent. COMMON_RELATIONAL is
        // present but still expected false, so being listed by the framework is not enough.
        assertEquals(listOf(true, false, false), listOf(DbType.H2, DbType.MYSQL, DbType.COMMON_RELATIONAL).map { isReSupported(framework, it) })
    }

    @Test
    fun customNaming() {
        val state = JpaPluginProjectConfig.getInstance(project).state
        val naming = ReverseCustomNamingService.getInstance(project)
        // Evaluated anew after each script change, so each assertion sees the script that is
        // current at that moment.
        fun names() = listOf(naming.toEntityName("ORDERS"), naming.toEntityName("ITEM"), naming.toAttributeName("ID"), naming.toAttributeName("SUM"))
        // Defines both methods: entity names are lowercased with ROOT, and attribute names get a
        // "c" prefix, so ORDERS gives orders and ID gives cID.
        state.reCustomNamingAlgorithm = """import static java.util.Locale.ROOT;
            public String toEntityName(String name) { return name.toLowerCase(ROOT); }
            public String toAttributeName(String name) { return "c" + name; }"""
        assertEquals(listOf("orders", "item", "cID", "cSUM"), names())
        // Only toEntityName is defined. Java string + int appends 1 to entity names, while
        // attribute names stay unchanged.
        state.reCustomNamingAlgorithm = "public String toEntityName(String name) { return name + 1; }"
        assertEquals(listOf("ORDERS1", "ITEM1", "ID", "SUM"), names())
        state.reCustomNamingAlgorithm = null
        assertEquals(listOf("ORDERS", "ITEM", "ID", "SUM"), names())
        // The missing semicolon stops the script from compiling. The expected result is the
        // unchanged names, so a broken script must fall back silently instead of throwing.
        state.reCustomNamingAlgorithm = "public String toEntityName(String name) { return name }"
        assertEquals(listOf("ORDERS", "ITEM", "ID", "SUM"), names())
    }

    @Test
    fun settingsPage() {
        val page = ReverseEngineeringConfigurable(project)
        val panel = page.createComponent()
        // Reaches the table and the buttons by child index (1 for the scroll pane, 2 for the
        // button row), so these indices depend on the order the panel adds its children.
        val table = (panel.getComponent(1) as JScrollPane).viewport.view as JTable
        val settings = ReMappingSettings.getInstance(project, DbType.POSTGRES)
        // The table's row 0 shows this mapping only if POSTGRES is the database type selected in
        // the combo box.
        settings.mappingTypes = mapOf("int8" to int8)
        page.reset()
        assertFalse(page.isModified())
        table.setRowSelectionInterval(0, 0)
        ((panel.getComponent(2) as JPanel).getComponent(2) as JButton).doClick()
        assertTrue(page.isModified())
        // Reset discards the removal, so the row is back.
        page.reset()
        assertEquals(1, table.rowCount)
        // Clearing the stored map while the page still holds int8 makes it modified again, and
        // apply() then writes the page's copy back.
        settings.mappingTypes = mapOf()
        assertTrue(page.isModified())
        page.apply()
        assertEquals(mapOf("int8" to int8), settings.mappingTypes)
    }

    @Test
    fun mappingTypeEditor() {
        ReMappingSettings.getInstance(project, DbType.POSTGRES).mappingTypes = mapOf("int8" to int8, "text" to int8)
        val editor = ReMappingTypeEditor(project, ReDatabaseInfo("POSTGRES"), int8)
        val sqlField = editor.getPreferredFocusedComponent() as JComboBox<*>
        // Expects the stored keys first, then the synonym entries. getItemAt returns null past the
        // end, so index 5 also checks that there are exactly five items.
        assertEquals(listOf("int8", "text", "bool", "bigint", "boolean", null), (0..5).map(sqlField::getItemAt))
        sqlField.editor.item = "numeric"
        // commit() writes the typed SQL type into the very int8 object passed to the editor and
        // keeps its Java class, so int8 is changed for the rest of this test.
        editor.commit()
        assertEquals(ReMappingType("numeric", "java.lang.Long"), int8)
        // An empty dbms id is expected to give no SQL type suggestions at all.
        assertEquals(0, (ReMappingTypeEditor(project, ReDatabaseInfo(""), int8).getPreferredFocusedComponent() as JComboBox<*>).itemCount)
    }

    @Test
    fun settingsSearch() {
        val options = mutableSetOf<String>()
        (Class.forName("com.intellij.re.ui.settings.search.ReverseEngineeringConfigurableOptionContributor")
            .declaredConstructors[0].apply { isAccessible = true }.newInstance() as SearchableOptionContributor)
            .processOptions(object : SearchableOptionProcessor() {
                override fun addOptions(text: String, path: String?, hit: String?, configurableId: String, configurableDisplayName: String?, applyStemming: Boolean) {
                    options += "$configurableId/$configurableDisplayName/$text"
                }
            })
        // options is a set, so 12 counts distinct id/name/text strings; a duplicate entry would be
        // counted once.
        assertEquals(12, options.size)
        assertTrue(options.containsAll(listOf("H2", "Naming rules", "Mapping types").map { "com.intellij.reverseEngineering/Reverse Engineering/$it" }))
    }

    @Test
    fun persistenceUnitTable() {
        val model = PersistenceUnitToPathTableModel()
        val row = ValueWrapper(PersistenceUnit("main"))
        val other = PersistenceUnit("other")
        model.items = listOf(row)
        // Column 0 replaces the unit inside the wrapper, and column 1 sets the constant class,
        // which is read back through getValueAt.
        model.setValueAt(other, 0, 0)
        model.setValueAt("Constants", 0, 1)
        assertEquals(listOf("Persistence unit", "Class", other, "Constants"), listOf(model.getColumnName(0), model.getColumnName(1), row.value, model.getValueAt(0, 1)))
        // Setting column 1 to null is expected to throw NullPointerException rather than store
        // null.
        assertThrows(NullPointerException::class.java) { model.setValueAt(null, 0, 1) }
    }
}
