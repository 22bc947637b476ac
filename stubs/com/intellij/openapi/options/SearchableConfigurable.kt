// Stand-in for the IDE's settings page interface.
package com.intellij.openapi.options

import javax.swing.JComponent

interface SearchableConfigurable {
    fun createComponent(): JComponent?
    fun isModified(): Boolean
    fun apply()
    fun reset()
    fun getDisplayName(): String
    fun getId(): String
    fun getHelpTopic(): String?
    fun disposeUIResources()
}
