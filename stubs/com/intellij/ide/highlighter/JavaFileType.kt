// Stand-in for the IDE's Java file type.
package com.intellij.ide.highlighter

object JavaFileType {
    val INSTANCE = this
}
