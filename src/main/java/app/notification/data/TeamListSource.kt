package app.notification.data

import app.model2.VideoEntity
import app.result2.Result
import og.q_2

/**
 * The two paged forms take offset and size; the filtered one also takes a search string.
 */
interface TeamListSource {

    fun fetchTeamList(teamIds: List<String>, perPage: Int): q_2<Result<List<VideoEntity>>>
    fun fetchTeamListFiltered(offset: Int, size: Int, search: String, filter: String): q_2<Result<List<VideoEntity>>>
    fun fetchTeamListPaged(offset: Int, size: Int, filter: String): q_2<Result<List<VideoEntity>>>

}
