/*
 * Streams an ArticleEntity Result for a league given by Long id and string type.
 */
package app.notification.data

import app.model2.ArticleEntity
import app.result2.Result
import io.reactivex.Observable

interface ChannelSource {

    fun fetchChannel(leagueId: Long, leagueType: String): Observable<Result<ArticleEntity>>

}
