// Stand-in for the JPA model library's ORM framework.
package com.intellij.jpa.jpb.model.orm.model

import com.intellij.jpa.jpb.model.core.model.dbtype.DbType

class OrmFramework(private val dbTypes: Set<DbType>) {
    fun getSupportedDbTypes() = dbTypes
}
