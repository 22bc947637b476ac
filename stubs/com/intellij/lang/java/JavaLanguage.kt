// Stand-in for the IDE's Java language.
package com.intellij.lang.java

object JavaLanguage {
    val INSTANCE = this
}
