// Stand-in for the JPA model library's type visibility checker.
package com.intellij.jpa.jpb.model.core.util

class TypeVisibilityChecker
