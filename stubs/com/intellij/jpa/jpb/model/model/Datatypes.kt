// Stand-in for the JPA model library's basic Java types.
package com.intellij.jpa.jpb.model.model

object Datatypes {
    enum class BasicDatatype(val fqn: String, val isPrimitive: Boolean = false) {
        STRING("java.lang.String"),
        LONG("java.lang.Long"),
        PRIMITIVE_LONG("long", true),
        BIG_DECIMAL("java.math.BigDecimal"),
    }
}
