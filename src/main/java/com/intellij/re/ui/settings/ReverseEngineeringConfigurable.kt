/*
 * Settings page that forwards isModified, apply and reset to a ReTypeMappingPanel, which is
 * created on first use. The page is registered under ID and shows DISPLAY_NAME with the
 * type-mappings help topic.
 */
package com.intellij.re.ui.settings

import com.intellij.jpa.jpb.model.help.JpaHelpConstants
import com.intellij.openapi.Disposable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.re.msg.ReBundle
import javax.swing.JComponent

class ReverseEngineeringConfigurable(val project: Project) : SearchableConfigurable, Disposable {

    private val panel = lazy { ReTypeMappingPanel(project) }

    /**
     * Every call that reads panel.value creates the panel if it doesn't exist yet.
     */
    override fun createComponent(): JComponent = panel.value

    override fun isModified(): Boolean = panel.value.isModified()

    override fun apply() {
        panel.value.apply()
    }

    override fun reset() {
        panel.value.reset()
    }

    override fun getDisplayName(): String  = DISPLAY_NAME

    override fun getId() = ID

    override fun getHelpTopic(): String = JpaHelpConstants.PluginDoc.typeMappings

    override fun dispose() {
        // Checking isInitialized means disposing a page that was never opened doesn't build a
        // panel just to throw it away.
        if (panel.isInitialized()) {
            Disposer.dispose(panel.value)
        }
    }

    override fun disposeUIResources() {
        dispose()
    }

    companion object {
        /**
         * The bundle message is looked up once, when the companion object is first loaded.
         */
        val DISPLAY_NAME = ReBundle.message("DisplayName.reverseEngineering")
        const val ID = "com.intellij.reverseEngineering"
    }
}
