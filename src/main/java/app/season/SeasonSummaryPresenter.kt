package app.season

import app.core.navigation.Presenter

/**
 * A party who knows entity's [seasons][app.model2.SeasonEntity] summary
 */
interface SeasonSummaryPresenter : Presenter<SeasonSummaryView> {

    /**
     * Loads season summary for a selected entity
     */
    fun load()
}
