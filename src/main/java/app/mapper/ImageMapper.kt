package app.mapper

import javax.inject.Inject

import app.model2.BettingIntegrationImageEntity
import app.result2.ResultMapper
import au.com.norvilio.data.models.BettingIntegrationImage

class ImageMapper @Inject constructor() : ResultMapper<BettingIntegrationImage, BettingIntegrationImageEntity>() {
    override fun mapItem(from: BettingIntegrationImage): BettingIntegrationImageEntity {
        // Arguments are positional, so url, width and height follow the entity constructor's
        // order.
        return BettingIntegrationImageEntity(
            from.url,
            from.width,
            from.height
        )
    }
}
