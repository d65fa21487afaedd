/*
 * Holds a login flag, a publisher name and an integer type as one immutable value, with equality
 * and hashing over all three fields; type defaults to 0 and is private, yet it still counts in
 * both.
 */
package app.article

class ArticlePublisherType(
    val isLoggedIn: Boolean,
    val publisherName: String,
    private val type: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArticlePublisherType) return false

        if (isLoggedIn != other.isLoggedIn) return false
        if (publisherName != other.publisherName) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // Worked example: logged in, a name whose hash is h, and type 2 give (31 + h) * 31 + 2.
        var result = if (isLoggedIn) 1 else 0
        result = 31 * result + publisherName.hashCode()
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "ArticlePublisherType(isLoggedIn=$isLoggedIn, publisherName=$publisherName, type=$type)"
    }

}
