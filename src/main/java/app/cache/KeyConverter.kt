package app.cache

import jf.f_2
import mf.a_2

class KeyConverter: f_2<a_2> {
    /**
     * Returns the key's whole toString() form, so keys that print alike share one string.
     */
    override fun a(key: a_2): String {
        return key.toString()
    }
}
