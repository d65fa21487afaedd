/*
 * Builds a MatchContentEntity from possibly-null MatchMedia. The report and preview go through
 * ArticleEntityMapper's nullable single-item mapping, related news through its list mapping, and
 * related videos through VideoEntityMapper's list mapping.
 */
package app.mapper

import javax.inject.Inject

import app.match.MatchContentEntity
import app.result2.Mapper
import au.com.norvilio.data.models.MatchMedia

class MatchMediaMapper @Inject constructor(
        private val articleEntityMapper: ArticleEntityMapper,
        private val videoEntityMapper: VideoEntityMapper
) : Mapper<MatchMedia?, MatchContentEntity>() {

    /**
     * A null MatchMedia passes null into every delegate call, so the delegates decide what each
     * field becomes.
     */
    override fun mapItem(from: MatchMedia?) =
        MatchContentEntity(
                matchReport = articleEntityMapper.mapNullable(from?.matchReport),
                matchPreview = articleEntityMapper.mapNullable(from?.matchPreview),
                matchNews = articleEntityMapper.mapList(from?.relatedNews),
                matchVideo = videoEntityMapper.mapList(from?.relatedVideos)
        )
}
