package app.datastore

import app.model2.AppConfigEntity
import app.result2.Result
import io.reactivex.Single

/** The hub config (menu, teams and competitions, video accounts, betting), read from disk or the API. */
interface AppConfigLocalDataStore {
    fun getAppConfig(): Single<Result<AppConfigEntity>>
}
