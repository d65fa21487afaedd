/*
 * Resolves each BarCode key to a persister path using the key's string form.
 */
package app.cache

import com.nytimes.android.external.fs3.PathResolver
import com.nytimes.android.external.store3.base.impl.BarCode

class KeyConverter: PathResolver<BarCode> {
    override fun resolve(key: BarCode): String {
        return key.toString()
    }
}
