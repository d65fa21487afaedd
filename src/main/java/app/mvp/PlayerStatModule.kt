/*
 * A fragment that injects PlayerStatPresenter receives PlayerStatPresenterImpl.
 */
package app.mvp

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class PlayerStatModule {

    @Binds
    abstract fun playerStatPresenter(impl: PlayerStatPresenterImpl): PlayerStatPresenter
}
