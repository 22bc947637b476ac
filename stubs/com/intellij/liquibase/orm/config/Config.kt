// Stand-in for the Liquibase ORM model's reverse engineering config.
package com.intellij.liquibase.orm.config

class ReDatabaseInfo(val dbmsId: String?)

data class ReMappingType(var sqlType: String?, var javaClass: String)
