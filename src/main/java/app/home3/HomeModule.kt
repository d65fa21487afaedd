/*
 * Hilt binding in FragmentComponent: a fragment injecting PlayersView receives the
 * HomeScreenPresenter, which implements that interface.
 */
package app.home3

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The home tab's presenter, for HomeFragment. */
@Module
@InstallIn(FragmentComponent::class)
abstract class HomeModule {
    @Binds
    abstract fun homePresenter(impl: HomeScreenPresenter): PlayersView
}
