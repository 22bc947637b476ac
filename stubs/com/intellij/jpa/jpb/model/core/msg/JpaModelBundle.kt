// Stand-in for the JPA model library's message bundle.
package com.intellij.jpa.jpb.model.core.msg

object JpaModelBundle {
    @JvmStatic
    fun message(key: String) = mapOf("mapping.types" to "Mapping types").getValue(key)
}
