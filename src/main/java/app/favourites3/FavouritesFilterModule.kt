/*
 * Hilt binding, installed in FragmentComponent, under which a fragment asking for PlaybackView
 * receives FavouritesFilterPresenter.
 */
package app.favourites3

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The favourites filter bar's presenter. */
@Module
@InstallIn(FragmentComponent::class)
abstract class FavouritesFilterModule {
    @Binds
    abstract fun filterPresenter(impl: FavouritesFilterPresenter): PlaybackView
}
