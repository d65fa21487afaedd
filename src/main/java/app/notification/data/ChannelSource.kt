package app.notification.data

import app.model2.ArticleEntity
import app.result2.Result
import og.q_2

interface ChannelSource {

    /**
     * A channel is looked up by numeric league id and league type string together.
     */
    fun fetchChannel(leagueId: Long, leagueType: String): q_2<Result<ArticleEntity>>

}
