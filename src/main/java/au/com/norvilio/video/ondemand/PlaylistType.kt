/*
 * A closed set of serializable playlist kinds. Each kind carries the publisher, and match and
 * domestic playlists also carry the match id or team name that narrows them.
 */
package au.com.norvilio.video.ondemand

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class PlaylistType(open val publisher: String): Serializable {
    data class Match(override val publisher: String, val matchId: Long): PlaylistType(publisher)
    data class  Domestic(override val publisher: String, val teamName: String): PlaylistType(publisher)
    data class Home(override val publisher: String): PlaylistType(publisher)
    data class Default(override val publisher: String): PlaylistType(publisher)
    data class AllFavourites(override val publisher: String): PlaylistType(publisher)
}
