/*
 * Calls a news presenter makes on its view: a first page with its ad state, appended pages, the
 * refresh and paging indicators, the empty state, errors and scrolling to the top.
 */
package app.article.detail

import app.core.navigation.ExtendedView
import app.model2.AdState
import app.model2.ArticleEntity
import app.result2.ErrorHolder

interface NewsView : app.core.navigation.ExtendedView {
    fun showArticles(articles: List<ArticleEntity>, googleAdsEntity: AdState)

    fun showError(error: ErrorHolder)

    fun showLoading()

    fun hideLoading()

    fun appendArticles(articles: List<ArticleEntity>)

    fun clear()

    fun showEmpty()

    fun hideEmpty()

    fun scrollToTop()

    fun showLoadingItem()

    fun hideLoadingItem()
}
