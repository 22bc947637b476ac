// Stand-in for the IDE's settings search.
package com.intellij.ide.ui.search

abstract class SearchableOptionContributor {
    abstract fun processOptions(processor: SearchableOptionProcessor)
}

abstract class SearchableOptionProcessor {
    abstract fun addOptions(text: String, path: String?, hit: String?, configurableId: String, configurableDisplayName: String?, applyStemming: Boolean)
}
