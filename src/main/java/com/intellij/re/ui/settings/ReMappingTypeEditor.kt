/*
 * Dialog that edits one mapping between a SQL type and a Java class. The constructor builds a Java
 * type code fragment shown in an editor combo box and a SQL text field with completion, and fills
 * both from the given mapping type. It then loads SQL completion items from the mapping settings
 * for the database's DBMS. On commit the fragment's document is committed to PSI before its type
 * is read, and both values are written back into the same mapping type object.
 */
package com.intellij.re.ui.settings

import com.intellij.ide.highlighter.JavaFileType
import com.intellij.jpa.jpb.model.core.model.dbtype.DbType
import com.intellij.jpa.jpb.model.core.util.TypeVisibilityChecker
import com.intellij.jpa.jpb.model.model.Datatypes
import com.intellij.jpa.jpb.model.ui.component.TextFieldWithAutoCompletionWithPopupButton
import com.intellij.jpa.jpb.model.ui.dialog.HDialogWrapper
import com.intellij.liquibase.orm.config.ReDatabaseInfo
import com.intellij.liquibase.orm.config.ReMappingType
import com.intellij.liquibase.orm.mapping.ReMappingSettings
import com.intellij.openapi.application.runReadActionBlocking
import com.intellij.openapi.project.Project
import com.intellij.psi.JavaCodeFragmentFactory
import com.intellij.psi.PsiDocumentManager
import com.intellij.psi.PsiTypeCodeFragment
import com.intellij.re.msg.ReBundle
import com.intellij.ui.EditorComboBox
import com.intellij.util.ui.FormBuilder
import javax.swing.JComponent

class ReMappingTypeEditor(project: Project, private val databaseInfo: ReDatabaseInfo, val mappingType: ReMappingType) : HDialogWrapper(project) {
    private var typeCodeFragment: PsiTypeCodeFragment
    private var javaTypeField: EditorComboBox
    private var sqlTypeField: TextFieldWithAutoCompletionWithPopupButton

    init {
        typeCodeFragment = JavaCodeFragmentFactory.getInstance(project).createTypeCodeFragment("", null, true, 1)
        sqlTypeField = TextFieldWithAutoCompletionWithPopupButton(project)
        typeCodeFragment.setVisibilityChecker(TypeVisibilityChecker())

        val manager = PsiDocumentManager.getInstance(project)
        // The document is fetched inside a blocking read action because the fragment's PSI is read
        // here. The !! requires a document to exist for the fragment.
        val document = runReadActionBlocking { manager.getDocument(typeCodeFragment)!! }
        javaTypeField = EditorComboBox(document, project, JavaFileType.INSTANCE)

        // the current Java class goes first in the history list
        val javaTypes = Datatypes.BasicDatatype.values().filter { !it.isPrimitive }.map { it.fqn }.toMutableList()
        val mainType = mappingType.javaClass
        // Removing the class before inserting it keeps it from appearing twice. For example, [A,
        // B, C] with current class B becomes [B, A, C]; a class not in the list is simply put
        // first.
        javaTypes.remove(mainType)
        javaTypes.add(0, mainType)
        javaTypeField.setHistory(javaTypes.toTypedArray())

        // A null SQL type shows as an empty field.
        sqlTypeField.text = mappingType.sqlType ?: ""

        updateSqlAutoCompletionItems()

        title = ReBundle.message("mapping.type.editor")
        // The base dialog's init() is called last, once both fields and the title are set.
        init()
    }

    /**
     * The dialog opens with focus in the SQL type field.
     */
    override fun getPreferredFocusedComponent(): JComponent {
        return sqlTypeField
    }

    override fun createCenterPanel(): JComponent? {
        return FormBuilder.createFormBuilder()
            .addLabeledComponent(ReBundle.message("sql.type") + ":", sqlTypeField)
            .addLabeledComponent(ReBundle.message("java.type") + ":", javaTypeField)
            .panel
    }

    /**
     * With no DBMS id the completion list is cleared. If the id doesn't parse to a DbType, the
     * existing items are left untouched.
     */
    private fun updateSqlAutoCompletionItems() {
        val dbmsId = databaseInfo.dbmsId
        if (dbmsId.isNullOrEmpty()) {
            sqlTypeField.setAutoCompletionItems(emptyList())
            return
        }

        val dbType = DbType.parse(dbmsId, null) ?: return
        val mappingSettings = ReMappingSettings.getInstance(project, dbType)
        val types = LinkedHashSet(mappingSettings.mappingTypes.keys)
        // The LinkedHashSet keeps first-seen order and drops repeats. For example, keys {INT} plus
        // synonyms {INTEGER: [INT4, INT]} give INT, INTEGER, INT4.
        mappingSettings.sqlSynonymTypes.let { types.addAll(it.keys + it.values.flatten()) }
        sqlTypeField.setAutoCompletionItems(types)
    }

    override fun commit() {
        // Committing first makes typeCodeFragment.type reflect the text just typed rather than the
        // last committed text. The SQL text is stored as is, so an empty field stores an empty
        // string.
        PsiDocumentManager.getInstance(project).commitDocument(javaTypeField.document)
        mappingType.javaClass = typeCodeFragment.type.canonicalText
        mappingType.sqlType = sqlTypeField.text
    }
}
