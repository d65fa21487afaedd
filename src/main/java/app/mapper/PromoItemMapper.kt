/*
 * Converts a promo item into an entity. The title is defaulted to "", and the type, params and
 * image are delegated to their injected mappers.
 */
package app.mapper

import javax.inject.Inject

import app.model2.PromoItemEntity
import app.result2.Mapper
import au.com.norvilio.data.models.PromoItem

class PromoItemMapper @Inject constructor(
    private val promoParamsEntityMapper: PromoParamsMapper,
    private val imageEntityMapper: ImageMapper2,
    private val navigationTypeEntityMapper: ScreenTypeMapper,
) : Mapper<PromoItem?, PromoItemEntity>() {
    /**
     * The type is lowercased before ScreenTypeMapper sees it, so "Article" and "ARTICLE" resolve
     * alike. A null type stays null.
     */
    override fun mapItem(item: PromoItem?): PromoItemEntity = PromoItemEntity(
        title = item?.title ?: "",
        type = navigationTypeEntityMapper.map(item?.type?.lowercase()),
        params = promoParamsEntityMapper.map(item?.params),
        image = imageEntityMapper.map(item?.image)
    )
}
