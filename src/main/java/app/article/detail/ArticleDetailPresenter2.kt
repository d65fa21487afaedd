package app.article.detail

import app.core.navigation.BasePresenter
import app.home.ArticleDetailUseCase
import app.home.VideoSettingsUseCase
import app.model2.ArticleEntity
import app.model2.ImageEntity
import app.model2.VideoEntity
import app.result.Visibility
import app.ui.extensions2.subscribeResult
import app.ui.extensions2.subscribeSingleResult
import io.reactivex.subjects.PublishSubject
import app.ui.common.LoadingStateBinder
import javax.inject.Inject

class ArticleDetailPresenter2 @Inject constructor(
    private val getArticleDetailUseCase: ArticleDetailUseCase,
    private val videoSettingsUseCase: VideoSettingsUseCase
) : LoadingStateBinder<ArticleDetailView>(), app.article.detail.ArticleDetailPresenter {

    /**
     * Receives SHOW when an article request is subscribed, and HIDE on a load error or when the
     * view is destroyed.
     */
    private var eventSubject: PublishSubject<Visibility> = PublishSubject.create()

    init {
        bindVisibility(eventSubject)
    }

    override fun openVideo(video: VideoEntity?, publisher: String) {
        // A null video returns before video settings are requested, so nothing is played and no
        // error is shown.
        video ?: return

        addDisposable(
            videoSettingsUseCase.getVideoSettings(publisher)
                .subscribeSingleResult({ result ->
                    view?.playVideo(video, result)
                }, { error ->
                    view?.showError(error)
                })
        )
    }

    override fun showLoading() {
        view?.setLoading(true)
    }

    override fun hideLoading() {
        view?.setLoading(false)
    }

    override fun onViewDestroyed() {
        eventSubject.onNext(Visibility.HIDE)
    }

    override fun loadArticle(sourceId: Long, publisher: String) {
        addDisposable(
            getArticleDetailUseCase.getArticleDetail(sourceId, publisher)
                .doOnSubscribe { eventSubject.onNext(Visibility.SHOW) }
                .subscribeResult({
                    view?.showArticle(it)

                    showArticleList(it)
                }, {
                    view?.showError(it)

                    eventSubject.onNext(Visibility.HIDE)
                })
        )
    }

    // Prefers the video thumbnail, then a non-empty gallery, then the single image.
    private fun showArticleList(articleEntity: ArticleEntity) {
        val article = articleEntity

        // A video thumbnail wins even if a gallery exists. An empty gallery falls through to the
        // single image. With no usable source, the list is empty.
        val imageEntityList: List<ImageEntity> =
            article.video?.thumbnail?.let {
                listOf(it)
            } ?: article.gallery?.takeIf { it.isNotEmpty() } ?: article.image?.let {
                listOf(it)
            } ?: emptyList()

        if (imageEntityList.isEmpty()) {
            view?.hideImages()
        } else {
            view?.showImages(article, imageEntityList)
        }
    }
}
