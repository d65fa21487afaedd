package app.videos

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import au.com.norvilio.video.ondemand.OnDemandPresenter
import au.com.norvilio.video.ondemand.VideoPresenter

/** The presenters of the videos tab and of the on-demand player. */
@Module
@InstallIn(FragmentComponent::class)
abstract class VideosModule {

    @Binds
    abstract fun bindVideoListPresenter(presenter: VideoListPresenter2): VideoListPresenter

    @Binds
    abstract fun bindVideoPresenter(presenter: OnDemandPresenter): VideoPresenter
}
