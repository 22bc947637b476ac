// Stand-in for the IDE loading this plug-in through META-INF/plugin.xml.
package com.intellij.ide

import com.intellij.ide.ui.search.SearchableOptionContributor
import com.intellij.ide.ui.search.SearchableOptionProcessor
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.Project
import java.awt.BorderLayout
import java.awt.event.WindowAdapter
import java.awt.event.WindowEvent
import javax.swing.*
import kotlin.system.exitProcess

fun main() {
    val pluginXml = Project::class.java.getResource("/META-INF/plugin.xml")!!.readText()
    for (registered in Regex("""(instance|implementation)="([\w.]+)"""").findAll(pluginXml)) {
        val constructor = Class.forName(registered.groupValues[2]).declaredConstructors.single()
        constructor.isAccessible = true
        // Each extension that takes a project gets its own new Project here, so none share
        // services, whereas the IDE gives project-level extensions the open project.
        when (val extension = if (constructor.parameterCount == 0) constructor.newInstance() else constructor.newInstance(Project())) {
            is SearchableOptionContributor -> extension.processOptions(object : SearchableOptionProcessor() {
                override fun addOptions(text: String, path: String?, hit: String?, configurableId: String, configurableDisplayName: String?, applyStemming: Boolean) =
                    println("$configurableId: $text")
            })
            is SearchableConfigurable -> SwingUtilities.invokeLater { show(extension) }
        }
    }
}

private fun show(configurable: SearchableConfigurable) {
    val frame = JFrame(configurable.getDisplayName())
    val buttons = JPanel()
    buttons.add(JButton("Apply").apply { addActionListener { if (configurable.isModified()) configurable.apply() } })
    buttons.add(JButton("Reset").apply { addActionListener { configurable.reset() } })
    frame.add(configurable.createComponent())
    frame.add(buttons, BorderLayout.SOUTH)
    configurable.reset()
    frame.addWindowListener(object : WindowAdapter() {
        override fun windowClosing(e: WindowEvent) {
            configurable.disposeUIResources()
            exitProcess(0)
        }
    })
    frame.pack()
    frame.isVisible = true
}
