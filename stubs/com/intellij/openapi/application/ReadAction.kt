// Stand-in for the IDE's read actions.
package com.intellij.openapi.application

object ReadAction {
    fun <T, E : Throwable> computeBlocking(action: () -> T): T = action()
}

fun <T> runReadActionBlocking(action: () -> T): T = action()
