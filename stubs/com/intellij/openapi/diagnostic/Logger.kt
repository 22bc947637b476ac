// Stand-in for the IDE's logging.
package com.intellij.openapi.diagnostic

import com.intellij.openapi.progress.ProcessCanceledException

class Logger {
    fun error(message: String, t: Throwable) = System.err.println("$message: ${t.stackTraceToString()}")
}

fun <T> logger() = Logger()

/**
 * Only ProcessCanceledException; IntelliJ rethrows all control-flow exceptions.
 */
fun rethrowControlFlowException(e: Throwable) {
    if (e is ProcessCanceledException) throw e
}
