/*
 * Maps a possibly null Image to an ImageEntity, using empty strings for url and caption whenever
 * the image or either field is null.
 */
package app.mapper

import javax.inject.Inject

import app.model2.ImageEntity
import app.result2.Mapper
import au.com.norvilio.data.models.Image

class ImageMapper2 @Inject constructor() : Mapper<Image?, ImageEntity>() {
    override fun mapItem(from: Image?): ImageEntity {
        return ImageEntity(
            url = from?.url ?: "",
            caption = from?.caption ?: ""
        )
    }
}
