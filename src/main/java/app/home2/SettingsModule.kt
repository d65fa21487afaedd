/*
 * Hilt binding in FragmentComponent: a fragment that injects HomePresenter receives a
 * SettingsPresenter.
 */
package app.home2

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class SettingsModule {
    @Binds
    abstract fun settingsPresenter(impl: SettingsPresenter): HomePresenter
}
