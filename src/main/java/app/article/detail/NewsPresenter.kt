/*
 * Actions NewsFragment starts on its presenter: load, reload, paging and opening an article.
 */
package app.article.detail

import app.core.navigation.Presenter
import app.model2.ArticleEntity

interface NewsPresenter : app.core.navigation.Presenter<NewsView> {
    fun reload()

    fun loadMore()

    fun load()

    fun openArticle(article: ArticleEntity)
}
