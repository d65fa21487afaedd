package app.videos

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The videos tab's presenter for its fragment. */
@Module
@InstallIn(FragmentComponent::class)
abstract class VideosModule {

    @Binds
    abstract fun bindVideoListPresenter(presenter: VideoListPresenter2): VideoListPresenter
}
