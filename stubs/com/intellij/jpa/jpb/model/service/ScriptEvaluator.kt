// Stand-in for the JPA model library's script evaluator.
package com.intellij.jpa.jpb.model.service

import com.intellij.openapi.project.Project
import com.intellij.psi.PsiClass
import java.io.ByteArrayOutputStream
import java.net.URLClassLoader
import java.nio.file.Files
import javax.tools.ToolProvider

object ScriptEvaluator {
    fun evaluate(project: Project, psiClass: PsiClass, code: String): Any? {
        val dir = Files.createTempDirectory("script")
        val sources = mapOf(psiClass.name to psiClass.containingFile.text, "Script" to "public class Script { public static Object run() { $code } }")
            .map { (name, text) -> "" + Files.writeString(dir.resolve("$name.java"), text) }
        val messages = ByteArrayOutputStream()
        if (ToolProvider.getSystemJavaCompiler().run(null, messages, messages, "-d", "$dir", *sources.toTypedArray()) != 0) {
            throw IllegalArgumentException("$messages")
        }
        return URLClassLoader(arrayOf(dir.toUri().toURL())).loadClass("Script").getMethod("run").invoke(null)
    }
}
