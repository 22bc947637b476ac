// Stand-in for the IDE's editor combo box.
package com.intellij.ui

import com.intellij.ide.highlighter.JavaFileType
import com.intellij.openapi.editor.Document
import com.intellij.openapi.project.Project
import javax.swing.*

class EditorComboBox(val document: Document, project: Project, fileType: JavaFileType) : JComboBox<String>() {
    // This stub ignores project and fileType, unlike the IDE.
    init {
        setEditable(true)
        (editor.editorComponent as JTextField).document = document
    }

    fun setHistory(history: Array<String>) {
        model = DefaultComboBoxModel(history)
        editor.item = history.firstOrNull()
    }
}
