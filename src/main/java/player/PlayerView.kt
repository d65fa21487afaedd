/*
 * View contract: shows a loaded player with its competition config, or an error.
 */
package player

import app.core.navigation.NavigableView
import app.model2.CompetitionConfig
import app.model2.PlayerEntity
import app.result2.ErrorHolder

interface PlayerView : NavigableView {
	fun showPlayer(playerEntity: PlayerEntity, resourceEntity: CompetitionConfig)

	fun showError(error: ErrorHolder)
}
