/*
 * Decides whether a database type qualifies: it must be a specific type listed as supported by the
 * given ORM framework.
 */
package com.intellij.re.util

import com.intellij.jpa.jpb.model.core.model.dbtype.DbType
import com.intellij.jpa.jpb.model.orm.model.OrmFramework

fun isReSupported(ormFramework: OrmFramework, dbType: DbType): Boolean {
    // COMMON_RELATIONAL is rejected even if the framework's supported list contains it.
    return dbType != DbType.COMMON_RELATIONAL &&
            ormFramework.getSupportedDbTypes().contains(dbType)
}
