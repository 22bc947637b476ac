// Stand-in for the IDE's form builder.
package com.intellij.util.ui

import java.awt.GridLayout
import javax.swing.*

class FormBuilder {
    // Two-column GridLayout; IntelliJ's FormBuilder uses GridBagLayout.
    val panel = JPanel(GridLayout(0, 2))

    fun addLabeledComponent(label: String, component: JComponent) = apply {
        panel.add(JLabel(label))
        panel.add(component)
    }

    companion object {
        fun createFormBuilder() = FormBuilder()
    }
}
