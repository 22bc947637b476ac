/*
 * Converts table and column names into entity and attribute names using a user-written Java
 * snippet stored in the project config. Each name call reads the configured snippet and recompiles
 * it through setAlgorithm when it differs from the cached text. It then reflectively calls the
 * same-named method on the compiled Wrapper instance. When nothing is compiled or the call fails,
 * the input name comes back unchanged.
 */
package com.intellij.re

import com.intellij.jpa.jpb.model.config.JpaPluginProjectConfig
import com.intellij.jpa.jpb.model.service.ScriptEvaluator
import com.intellij.jpa.jpb.model.util.HPsiUtil
import com.intellij.lang.java.JavaLanguage
import com.intellij.openapi.application.ReadAction
import com.intellij.openapi.components.Service
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.rethrowControlFlowException
import com.intellij.openapi.progress.ProcessCanceledException
import com.intellij.openapi.project.Project
import com.intellij.psi.PsiClass
import com.intellij.psi.PsiFile
import com.intellij.psi.PsiFileFactory
import java.io.Serializable
import java.lang.reflect.Method

@Service(Service.Level.PROJECT)
class ReverseCustomNamingService(val project: Project) : Serializable {
    /**
     * Instance of the compiled Wrapper class, or null when no snippet is configured or compiling
     * failed.
     */
    private var compiledObject: Any? = null

    private var currentAlgorithm: String? = null

    companion object {
        private val log: Logger = logger<ReverseCustomNamingService>()

        fun getInstance(project: Project): ReverseCustomNamingService = project.service<ReverseCustomNamingService>()
    }

    fun toEntityName(tableName: String?): String? = apply("toEntityName", tableName)

    fun toAttributeName(columnName: String?): String? = apply("toAttributeName", columnName)

    private fun apply(methodName: String, name: String?): String? {
        val algorithm = JpaPluginProjectConfig.getInstance(project).state.reCustomNamingAlgorithm

        // currentAlgorithm changes only on success or a null snippet, so a snippet that fails to
        // compile is recompiled on each later call.
        if (currentAlgorithm != algorithm) {
            setAlgorithm(algorithm)
        }

        try {
            if (name == null || compiledObject == null) return name

            val compiledClazz = compiledObject!!.javaClass
            // The snippet must declare a public method with one String parameter; if it does not,
            // NoSuchMethodException is logged below and the name is returned.
            val method: Method = compiledClazz.getMethod(methodName, String::class.java)
            return method.invoke(compiledObject, name).toString()
        } catch (e: Exception) {
            // Cancellation and other control-flow exceptions propagate instead of being logged.
            rethrowControlFlowException(e)
            log.error("Error while evaluating custom RE naming algorithm", e)
        }
        return name
    }


    /**
     * Returns true when compiled or when a null snippet clears the cache, and false otherwise.
     */
    fun setAlgorithm(algorithm: String?): Boolean {
        if (algorithm == null) {
            compiledObject = null
            currentAlgorithm = null
            return true
        }

        try {
            // Import lines go before the wrapper class, everything else into its body
            val rows = algorithm.split("\n").groupBy {
                it.trim().startsWith("import ")
            }
            val imports = rows[true]?.joinToString("\n") ?: ""
            val body = rows[false]?.joinToString("\n") ?: ""

            val algorithmClassText = """
                $imports
                public class Wrapper {
                    $body
                }
            """.trimIndent()


            // PSI is built under a read action, then the evaluator instantiates Wrapper in that
            // class's context.
            val result = ReadAction.computeBlocking<Any?, Throwable> {
                val psiFile: PsiFile = PsiFileFactory.getInstance(project).createFileFromText(JavaLanguage.INSTANCE, algorithmClassText)
                val algorithmPsiClass: PsiClass = HPsiUtil.getFirstClass(psiFile)!!
                ScriptEvaluator.evaluate(
                    project, algorithmPsiClass, "return new Wrapper();"
                )
            }

            // A null result keeps the previous compiled object and algorithm.
            if (result == null) return false

            compiledObject = result
            currentAlgorithm = algorithm
            return true
        } catch (e: ProcessCanceledException) {
            throw e
        } catch (e: Exception) {
            rethrowControlFlowException(e)
            log.error("Cannot compile custom algorithm", e)
            // currentAlgorithm is left as it was, so the failed text is not cached.
            compiledObject = null
            return false
        }
    }
}
