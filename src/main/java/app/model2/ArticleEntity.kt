/*
 * Immutable article record that extends BaseEntity, supplying the shared id through an overriding
 * constructor property.
 */
package app.model2

import org.joda.time.DateTime

/**
 * The last three parameters have defaults, so callers may omit them: exclusive becomes false,
 * footballResource null and source "publisher". Thumbnail, video, image and gallery are nullable,
 * so an article may lack any of its media, while tag and createdDate are always required.
 */
data class ArticleEntity(override val id: Long,
                         val webviewUrl: String,
                         val title: String,
                         val author: String,
                         val mainMediaType: ContentType,
                         val createdDate: DateTime,
                         val teaser: String,
                         val body: String,
                         val thumbnail: ImageEntity?,
                         val video: VideoEntity?,
                         val image: ImageEntity?,
                         val gallery: List<ImageEntity>?,
                         val tag: TagEntity,
                         val exclusive: Boolean = false,
                         val footballResource: CompetitionConfig? = null,
                         val source: String = "publisher") : BaseEntity()
