// Stands in for Store3 filesystem3 (com.nytimes.android:filesystem3, not served): PathResolver.
package com.nytimes.android.external.fs3

interface PathResolver<Key : Any> {
    fun resolve(key: Key): String
}
