// Stand-in for the Liquibase ORM model's type mappings.
package com.intellij.liquibase.orm.mapping

import com.intellij.jpa.jpb.model.core.model.dbtype.DbType
import com.intellij.liquibase.orm.config.ReMappingType
import com.intellij.openapi.project.Project

class ReMappingSettings(dbType: DbType) {
    var mappingTypes = mapOf<String, ReMappingType>()
    val sqlSynonymTypes = when (dbType) {
        DbType.POSTGRES -> mapOf("int8" to listOf("bigint"), "bool" to listOf("boolean"))
        DbType.MYSQL -> mapOf("bool" to listOf("boolean"))
        else -> mapOf()
    }

    companion object {
        private val all = HashMap<Pair<Project, DbType>, ReMappingSettings>()
        fun getInstance(project: Project, dbType: DbType) = all.getOrPut(project to dbType) { ReMappingSettings(dbType) }
    }
}
