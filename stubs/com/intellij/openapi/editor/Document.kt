// Stand-in for the IDE's editor document.
package com.intellij.openapi.editor

import javax.swing.text.PlainDocument

class Document : PlainDocument() {
    val text: String get() = getText(0, length)
}
