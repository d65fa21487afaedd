/*
 * Asks for the next page when the scroll state changes near the end of a LinearLayoutManager list
 * after a downward scroll. After each request it waits for onItemsChanged before asking again. An
 * empty result stops further loads until reset is called.
 */
package app.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(
        private val onLoadMore: (nextPage: Int) -> Unit,
        private val visibleThreshold: Int = 20
) : RecyclerView.OnScrollListener() {

    private var isScrollingDown = false
    private var currentPage = 0
    private var canLoadMore = true
    private var enabled = true

    fun onItemsChanged(newItems: Collection<Any>) {
        canLoadMore = newItems.isNotEmpty()
    }

    fun reset() {
        currentPage = 0
        canLoadMore = true
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (!enabled) {
            return
        }

        val layoutManager = recyclerView.layoutManager
        val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                .findLastVisibleItemPosition()
        val itemCount = layoutManager?.itemCount ?: 0

        // Example: with 100 items and a threshold of 20, a load fires once the last visible
        // position reaches 80, provided the latest scroll delta was downward.
        if (canLoadMore && isScrollingDown && lastVisibleItemPosition >= itemCount - visibleThreshold) {
            canLoadMore = false
            onLoadMore(++currentPage)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Deltas under 10 pixels do not count as scrolling down.
        isScrollingDown = dy >= 10
    }
}
