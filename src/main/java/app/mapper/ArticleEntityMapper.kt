/*
 * Converts a possibly null Article into an ArticleEntity, putting zero, empty strings or the
 * current time in place of missing fields and handing media type, dates, images, video, gallery
 * and tags to injected mappers. The two entry points build the same fields and differ only in how
 * the source and publisher arguments are filled.
 */
package app.mapper

import javax.inject.Inject

import app.model2.ArticleEntity
import app.result2.NullableMapper
import au.com.norvilio.data.models.Article
import org.joda.time.DateTime

class ArticleEntityMapper @Inject constructor(
		private val imageEntityMapper: ImageMapper2,
		private val videoEntityMapper: VideoEntityMapper,
		private val dateTimeMapper: DateTimeMapper,
		private val mediaTypeMapper: MediaTypeMapper,
		private val tagEntityMapper: FootballMapper,
		private val footballResourceMapper: CompetitionConfigMapper
) : NullableMapper<Article, ArticleEntity>() {

	/**
	 * When from is null, every this?. lookup yields null, so the entity gets node id 0 and empty
	 * strings, createdDate falls back to DateTime.now(), and source becomes "publisher".
	 */
	override fun mapItem(from: Article?) = from.run {
		// Tags are read once so one list feeds both the tag mapper lookup and the exclusive flag,
		// which is true only when the list contains "exclusive".
		val tags = this?.tags.orEmpty()
		ArticleEntity(
				this?.nodeId ?: 0,
				this?.webviewUrl.orEmpty(),
				this?.title.orEmpty(),
				this?.byline.orEmpty(),
				this?.mainMediaType.run(mediaTypeMapper::map),
				this?.createdDate?.run(dateTimeMapper::parse) ?: DateTime.now(),
				this?.teaser.orEmpty(),
				this?.body.orEmpty(),
				this?.thumbnail.run(imageEntityMapper::mapNullable),
				this?.video.run(videoEntityMapper::mapNullable),
				this?.image.run(imageEntityMapper::mapNullable),
				this?.gallery.run(imageEntityMapper::mapList),
				tags.run { tagEntityMapper.findMapForTags(this) },
				"exclusive" in tags,
				source = this?.source ?: "publisher"
		)
	}

	/**
	 * Unlike mapItem, this passes a resource looked up by slug, using the article's source or
	 * publisher when source is null, and stores publisher itself last even when the article names
	 * its own source.
	 */
	fun mapWithPublisher(from: Article?, publisher: String) = from.run {
		val tags = this?.tags.orEmpty()
		ArticleEntity(
				this?.nodeId ?: 0,
				this?.webviewUrl.orEmpty(),
				this?.title.orEmpty(),
				this?.byline.orEmpty(),
				this?.mainMediaType.run(mediaTypeMapper::map),
				this?.createdDate?.run(dateTimeMapper::parse) ?: DateTime.now(),
				this?.teaser.orEmpty(),
				this?.body.orEmpty(),
				this?.thumbnail.run(imageEntityMapper::mapNullable),
				this?.video.run(videoEntityMapper::mapNullable),
				this?.image.run(imageEntityMapper::mapNullable),
				this?.gallery.run(imageEntityMapper::mapList),
				tags.run { tagEntityMapper.findMapForTags(this) },
				"exclusive" in tags,
				footballResourceMapper.getBySlug(this?.source ?: publisher),
				publisher
		)
	}

}
