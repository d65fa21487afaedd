// Stands in for Store3 filesystem3 (com.nytimes.android:filesystem3, not served): a persister of raw
// responses keyed by BarCode (type and key), which never expire.
package com.nytimes.android.external.fs3

import com.nytimes.android.external.fs3.filesystem.FileSystemFactory
import com.nytimes.android.external.store3.base.Persister
import com.nytimes.android.external.store3.base.impl.BarCode
import okio.BufferedSource
import java.io.File
import java.util.concurrent.TimeUnit

object SourcePersisterFactory {
    @JvmStatic
    fun create(root: File): Persister<BufferedSource, BarCode> =
        FileSystemRecordPersister.create(FileSystemFactory.create(root), object : PathResolver<BarCode> {
            override fun resolve(key: BarCode): String = key.type + "/" + key.key
        }, Long.MAX_VALUE / 2, TimeUnit.MILLISECONDS)
}
