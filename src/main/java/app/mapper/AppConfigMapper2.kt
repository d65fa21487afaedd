/*
 * Turns an AppConfig into a ByPassEntity that carries two flags read from its general one-place
 * settings.
 */
package app.mapper

import javax.inject.Inject

import au.com.norvilio.data.models.AppConfig
import app.entity.ByPassEntity
import app.result2.ResultMapper

class AppConfigMapper2 @Inject constructor() : ResultMapper<AppConfig, ByPassEntity>() {

    override fun mapItem(from: AppConfig): ByPassEntity {
        // A missing settings object or a null flag counts as false, because only an explicit true
        // passes the == true check.
        val disableOnePlaceCall =
            from.generalSettings?.onePlaceSettings?.disableAllOnePlaceCall == true
        val disableOptOnly = from.generalSettings?.onePlaceSettings?.disableOptOnly == true

        return ByPassEntity(disableOnePlaceCall, disableOptOnly)
    }
}
