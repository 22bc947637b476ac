// Stand-in for the IDE's light services.
package com.intellij.openapi.components

import com.intellij.openapi.project.Project

annotation class Service(val value: Level) {
    /**
     * Unlike the IDE's Service.Level, this one lacks APP.
     */
    enum class Level { PROJECT }
}

inline fun <reified T : Any> Project.service() = services.getOrPut(T::class.java) {
    val constructor = T::class.java.constructors.single()
    if (constructor.parameterCount == 0) constructor.newInstance() else constructor.newInstance(this)
} as T
