/*
 * Fetches VideoEntity lists as Observable Results, either by a list of team ids with a page size,
 * or by offset and size with a filter, with or without search text.
 */
package app.notification.data

import app.model2.VideoEntity
import app.result2.Result
import io.reactivex.Observable

interface TeamListSource {

    fun fetchTeamList(teamIds: List<String>, perPage: Int): Observable<Result<List<VideoEntity>>>
    fun fetchTeamListFiltered(offset: Int, size: Int, search: String, filter: String): Observable<Result<List<VideoEntity>>>
    fun fetchTeamListPaged(offset: Int, size: Int, filter: String): Observable<Result<List<VideoEntity>>>

}
