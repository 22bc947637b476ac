// Stand-in for the IDE's collection utilities.
package com.intellij.util.containers

object ContainerUtil {
    @JvmStatic
    fun <T, V> map(collection: Collection<T>, mapping: (T) -> V): List<V> = collection.map(mapping)
}
