package app.article.detail

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/** The news list's and the article's presenters, for their fragments. */
@Module
@InstallIn(FragmentComponent::class)
abstract class NewsModule {
    @Binds
    abstract fun newsPresenter(impl: HomePresenter): NewsPresenter

    @Binds
    abstract fun articlePresenter(impl: ArticleDetailPresenter2): ArticleDetailPresenter
}
