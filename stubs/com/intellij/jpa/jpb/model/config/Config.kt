// Stand-in for the JPA model library's project settings and persistence units.
package com.intellij.jpa.jpb.model.config

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project

class JpaPluginProjectConfig {
    class State(var reCustomNamingAlgorithm: String? = null)

    val state = State()

    companion object {
        fun getInstance(project: Project) = project.service<JpaPluginProjectConfig>()
    }
}

class PersistenceUnit(val name: String, var constantClass: String = "")
