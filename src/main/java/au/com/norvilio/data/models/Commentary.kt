package au.com.norvilio.data.models

// Commentary
data class Commentary(
    val auto: List<CommentaryDetail> = emptyList(),
    val manual: List<CommentaryDetail> = emptyList()
)
