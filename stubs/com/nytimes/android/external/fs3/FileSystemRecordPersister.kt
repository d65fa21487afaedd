// Stands in for Store3 filesystem3 (com.nytimes.android:filesystem3, not served): a persister that
// keeps raw responses as files and reports them stale after the given age.
package com.nytimes.android.external.fs3

import com.nytimes.android.external.fs3.filesystem.FileSystem
import com.nytimes.android.external.store3.base.Persister
import com.nytimes.android.external.store3.base.RecordProvider
import com.nytimes.android.external.store3.base.RecordState
import io.reactivex.Maybe
import io.reactivex.Single
import okio.BufferedSource
import java.util.concurrent.TimeUnit

open class FileSystemRecordPersister<Key : Any>(
    private val fileSystem: FileSystem,
    private val pathResolver: PathResolver<Key>,
    private val expirationDuration: Long,
    private val expirationUnit: TimeUnit
) : Persister<BufferedSource, Key>, RecordProvider<Key> {

    override fun read(key: Key): Maybe<BufferedSource> {
        val path = pathResolver.resolve(key)
        return if (fileSystem.exists(path)) Maybe.fromCallable { fileSystem.read(path) } else Maybe.empty()
    }

    override fun write(key: Key, raw: BufferedSource): Single<Boolean> =
        Single.fromCallable { fileSystem.write(pathResolver.resolve(key), raw); true }

    override fun getRecordState(key: Key): RecordState {
        val path = pathResolver.resolve(key)
        if (!fileSystem.exists(path)) return RecordState.MISSING
        val age = System.currentTimeMillis() - fileSystem.lastModified(path)
        return if (age > expirationUnit.toMillis(expirationDuration)) RecordState.STALE else RecordState.FRESH
    }

    companion object {
        @JvmStatic
        fun <Key : Any> create(fileSystem: FileSystem, pathResolver: PathResolver<Key>, expirationDuration: Long, expirationUnit: TimeUnit): FileSystemRecordPersister<Key> =
            FileSystemRecordPersister(fileSystem, pathResolver, expirationDuration, expirationUnit)
    }
}
