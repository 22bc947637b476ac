// Stand-in for the JPA model library's help topics.
package com.intellij.jpa.jpb.model.help

object JpaHelpConstants {
    object PluginDoc {
        const val typeMappings = "reverse.engineering.type.mappings"
    }
}
