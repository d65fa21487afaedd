/*
 * Binds three presenter interfaces to their implementations for fragment-scoped Hilt injection.
 */
package player

import app.squad.SquadPlayerAction
import app.squad.SquadPresenterImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import player2.PlayerProfilePresenter
import player2.PlayerProfilePresenterImpl

@Module
@InstallIn(FragmentComponent::class)
abstract class PlayerModule {

    @Binds
    abstract fun playerPresenter(impl: PlayerPresenterImpl): PlayerPresenter

    @Binds
    abstract fun playerProfilePresenter(impl: PlayerProfilePresenterImpl): PlayerProfilePresenter

    /**
     * SquadPresenterImpl is exposed as SquadPlayerAction, so injecting that type yields the
     * presenter.
     */
    @Binds
    abstract fun squadPresenter(impl: SquadPresenterImpl): SquadPlayerAction
}
