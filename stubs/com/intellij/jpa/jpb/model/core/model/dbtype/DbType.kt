// Stand-in for the JPA model library's database types.
package com.intellij.jpa.jpb.model.core.model.dbtype

enum class DbType(val caption: String) {
    POSTGRES("PostgreSQL"),
    MYSQL("MySQL"),
    ORACLE("Oracle"),
    H2("H2"),
    COMMON_RELATIONAL("Common relational");

    companion object {
        @JvmStatic
        fun parse(id: String, version: String?) = entries.find { it.name.equals(id, true) }

        @JvmStatic
        fun getUniqueMainTypes() = entries - COMMON_RELATIONAL
    }
}
