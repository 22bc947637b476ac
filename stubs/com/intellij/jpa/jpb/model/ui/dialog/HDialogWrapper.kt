// Stand-in for the JPA model library's dialog.
package com.intellij.jpa.jpb.model.ui.dialog

import com.intellij.openapi.project.Project
import java.awt.BorderLayout
import java.awt.Frame
import javax.swing.*

abstract class HDialogWrapper(val project: Project) {
    var title = ""

    protected fun init() {}
    protected abstract fun createCenterPanel(): JComponent?
    open fun getPreferredFocusedComponent(): JComponent? = null
    open fun commit() {}

    fun showAndGet(): Boolean {
        var ok = false
        val dialog = JDialog(null as Frame?, title, true)
        val buttons = JPanel()
        buttons.add(JButton("OK").apply { addActionListener { commit(); ok = true; dialog.dispose() } })
        buttons.add(JButton("Cancel").apply { addActionListener { dialog.dispose() } })
        dialog.add(createCenterPanel())
        dialog.add(buttons, BorderLayout.SOUTH)
        dialog.pack()
        dialog.isVisible = true
        return ok
    }
}
