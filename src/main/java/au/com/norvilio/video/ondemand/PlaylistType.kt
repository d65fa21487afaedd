package au.com.norvilio.video.ondemand

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class PlaylistType(open val publisher: String): Serializable {
    data class MATCH(override val publisher: String, val matchId: Long): PlaylistType(publisher)
    data class  DOMESTIC(override val publisher: String, val teamName: String): PlaylistType(publisher)
    data class HOME(override val publisher: String): PlaylistType(publisher)
    data class DEFAULT(override val publisher: String): PlaylistType(publisher)
    data class ALL_FAVOURITES(override val publisher: String): PlaylistType(publisher)
}
