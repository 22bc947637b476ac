// Stand-in for the IDE's disposable interface.
package com.intellij.openapi

interface Disposable {
    fun dispose()
}
