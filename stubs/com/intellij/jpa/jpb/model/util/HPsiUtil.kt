// Stand-in for the JPA model library's PSI utilities.
package com.intellij.jpa.jpb.model.util

import com.intellij.psi.PsiClass
import com.intellij.psi.PsiFile

object HPsiUtil {
    fun getFirstClass(file: PsiFile): PsiClass? =
        Regex("""\bclass\s+(\w+)""").find(file.text)?.let { PsiClass(it.groupValues[1], file) }
}
