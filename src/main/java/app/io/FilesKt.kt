package app.io

import java.io.File

fun File.nameWithoutExtension(): String {
    // "a.tar.gz" gives "a.tar"; a name without a dot is returned whole.
    return name.substringBeforeLast('.')
}
