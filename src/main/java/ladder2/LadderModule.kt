/*
 * Makes Hilt supply LadderPresenter2 wherever a fragment asks for LadderPresenter.
 */
package ladder2

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class LadderModule {

    @Binds
    abstract fun ladderPresenter(impl: LadderPresenter2): LadderPresenter
}
