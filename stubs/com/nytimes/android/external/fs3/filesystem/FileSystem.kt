// Stands in for Store3 filesystem3 (com.nytimes.android:filesystem3, not served): FileSystem and
// FileSystemFactory, files under a root folder named by their (escaped) path.
package com.nytimes.android.external.fs3.filesystem

import okio.BufferedSource
import okio.buffer
import okio.source
import java.io.File
import java.net.URLEncoder

class FileSystem(private val root: File) {
    fun file(path: String): File = File(root, URLEncoder.encode(path, "UTF-8"))

    fun exists(path: String): Boolean = file(path).exists()

    fun lastModified(path: String): Long = file(path).lastModified()

    fun read(path: String): BufferedSource = file(path).source().buffer()

    fun write(path: String, source: BufferedSource) {
        root.mkdirs()
        val bytes = source.use { it.readByteArray() }
        val tmp = File(root, file(path).name + ".tmp")
        tmp.writeBytes(bytes)
        tmp.renameTo(file(path))
    }

    fun delete(path: String) {
        file(path).delete()
    }
}

object FileSystemFactory {
    @JvmStatic
    fun create(root: File): FileSystem = FileSystem(root)
}

