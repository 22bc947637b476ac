// Stand-in for the JPA model library's completion field.
package com.intellij.jpa.jpb.model.ui.component

import com.intellij.openapi.project.Project
import javax.swing.DefaultComboBoxModel
import javax.swing.JComboBox

class TextFieldWithAutoCompletionWithPopupButton(project: Project) : JComboBox<String>() {
    init {
        setEditable(true)
    }

    var text: String
        get() = editor.item as String
        set(value) {
            editor.item = value
        }

    fun setAutoCompletionItems(items: Collection<String>) {
        val typed = text
        model = DefaultComboBoxModel(items.toTypedArray())
        text = typed
    }
}
