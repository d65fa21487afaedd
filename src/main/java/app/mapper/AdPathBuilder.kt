/*
 * Turns a page section and the user's followed football entities into an ad unit path wrapped in
 * AdState, giving Idle when a non-home section has no entities.
 */
package app.mapper

import javax.inject.Inject

import app.model2.AdState
import app.model2.FootballEntity

class AdPathBuilder @Inject constructor() {
    fun buildSectionPath(
        section: String,
        footballEntities: List<FootballEntity>,
        footballId: Long?
    ): AdState {
        if (footballEntities.isEmpty() && section != "home") {
            return AdState.Idle
        }

        val homePath = "/NETWORK_CODE/APP_AD_UNIT/Home"

        if (section == "home") {
            return AdState.Valid(homePath)
        }

        val activeEntity = footballEntities.find { it.id == footballId }
        // An entity named "city" with section "news" gives ".../City/news"; a null or unmatched
        // footballId falls back to the home path.
        val path = if (activeEntity != null) {
            "/NETWORK_CODE/APP_AD_UNIT/${activeEntity.name.replaceFirstChar { it.uppercase() }}/$section"
        } else {
            homePath
        }

        return AdState.Valid(path)
    }

    companion object
}
