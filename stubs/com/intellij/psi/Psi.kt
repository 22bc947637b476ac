// Stand-in for the IDE's Java PSI.
package com.intellij.psi

import com.intellij.lang.java.JavaLanguage
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project

class PsiFile(val text: String)
class PsiClass(val name: String, val containingFile: PsiFile)
class PsiType(val canonicalText: String)

class PsiTypeCodeFragment(val document: Document) {
    /**
     * Here the type is the trimmed text, unchecked, whereas IntelliJ's getType() parses it and
     * throws on invalid text.
     */
    val type get() = PsiType(document.text.trim())
    fun setVisibilityChecker(checker: Any) {}
}

object PsiFileFactory {
    fun getInstance(project: Project) = this
    fun createFileFromText(language: JavaLanguage, text: String) = PsiFile(text)
}

object JavaCodeFragmentFactory {
    fun getInstance(project: Project) = this
    fun createTypeCodeFragment(text: String, context: Any?, isVoidValid: Boolean, flags: Int) =
        PsiTypeCodeFragment(Document().apply { insertString(0, text, null) })
}

object PsiDocumentManager {
    fun getInstance(project: Project) = this
    fun getDocument(fragment: PsiTypeCodeFragment): Document? = fragment.document
    fun commitDocument(document: Document) {}
}
