/*
 * Copies promo params into an entity, replacing a null input or null fields with 0 for the id and
 * "" for the text values.
 */
package app.mapper

import javax.inject.Inject

import app.model2.PromoParamsEntity
import app.result2.Mapper
import au.com.norvilio.data.models.PromoParams

class PromoParamsMapper @Inject constructor() : Mapper<PromoParams?, PromoParamsEntity>() {
    override fun mapItem(from: PromoParams?): PromoParamsEntity = PromoParamsEntity(
        id = from?.id ?: 0,
        url = from?.url ?: "",
        heading = from?.heading ?: "",
        tab = from?.tab ?: "",
    )
}
