package shared

import au.com.norvilio.R

/** Screen titles the tab screens report as their title id. */
object Constants {
    val videosTitle = R.string.videos_title
    val header_background = R.drawable.rows_header_background
}
