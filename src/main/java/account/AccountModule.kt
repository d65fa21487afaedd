/*
 * Hilt binding that hands fragments an AccountPresenterImpl wherever they inject AccountPresenter.
 */
package account

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class AccountModule {
    @Binds
    abstract fun accountPresenter(impl: AccountPresenterImpl): AccountPresenter
}
