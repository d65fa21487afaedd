package app.mapper

import app.model2.PromoParamsEntity
import app.result2.Mapper
import au.com.norvilio.data.models.PromoParams

class PromoParamsMapper : Mapper<PromoParams?, PromoParamsEntity>() {
    /**
     * Null params or null fields become 0 or "", so every entity field is non-null.
     */
    override fun mapItem(from: PromoParams?): PromoParamsEntity = PromoParamsEntity(
        id = from?.id ?: 0,
        url = from?.url ?: "",
        heading = from?.heading ?: "",
        tab = from?.tab ?: "",
    )
}
