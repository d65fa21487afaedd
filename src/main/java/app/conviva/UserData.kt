package app.conviva

/** What the video analytics session is told about the viewer. */
sealed class UserData {
    /** The viewer's tracking id and their linked account id. */
    data class Viewer(val viewerId: String, val userId: String) : UserData()

    /** The viewer's favourite teams, comma separated. */
    data class FavouriteTeam(val teams: String) : UserData()

    /** The viewer's subscription; every viewer is a free subscriber here. */
    data class SubscriberType(val type: String = "free") : UserData()
}
