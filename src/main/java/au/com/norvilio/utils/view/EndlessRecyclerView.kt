/*
 * RecyclerView that asks a listener for more items when scrolling nears the end. When scrolling
 * settles or flings, it compares the first visible position plus a threshold with the items not
 * yet on screen. It then fires the listener once and sets a flag that blocks further calls until
 * the owner calls resetLoading().
 */
package au.com.norvilio.utils.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class EndlessRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface LoadMoreItemsListener {
        fun onLoadMore()
    }

    private var loading = false

    private var loadMoreItemsListener: LoadMoreItemsListener? = null
    val isLoading: Boolean
        get() = loading
    private var visibleThreshold = 5

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // user is still dragging, do nothing
                if (newState == SCROLL_STATE_DRAGGING) return
                val visibleItemCount = childCount
                val layoutManager: LayoutManager? = this@EndlessRecyclerView.layoutManager
                // A layout manager must be set before any scroll happens, or this throws.
                val totalItemCount = layoutManager!!.itemCount
                // Only LinearLayoutManager and its direct subclasses take the first branch. Every
                // other manager is cast to StaggeredGridLayoutManager, and the first span's
                // position is used.
                val firstVisibleItem =
                    if (layoutManager.javaClass == LinearLayoutManager::class.java || layoutManager.javaClass.superclass ==
                            LinearLayoutManager::class.java
                    ) {
                        (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    } else {
                        (layoutManager as StaggeredGridLayoutManager).findFirstVisibleItemPositions(null)[0]
                    }
                // Example: with 50 items, 10 on screen and a threshold of 5, more items are
                // requested once the first visible position reaches 35.
                if (!isLoading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                    if (loadMoreItemsListener != null) {
                        loadMoreItemsListener!!.onLoadMore()
                        // The flag is set only when a listener exists, so with none registered the
                        // check repeats on every scroll.
                        loading = true
                    }
                }
            }
        })
    }

    fun resetLoading() {
        loading = false
    }

    fun setLoadMoreItemsListener(loadMoreItemsListener: LoadMoreItemsListener) {
        this.loadMoreItemsListener = loadMoreItemsListener
    }

    fun setVisibleThreshold(visibleThreshold: Int) {
        this.visibleThreshold = visibleThreshold
    }
}
