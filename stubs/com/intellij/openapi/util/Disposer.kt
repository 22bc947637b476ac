// Stand-in for the IDE's disposer.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable

object Disposer {
    fun dispose(disposable: Disposable) = disposable.dispose()
}
