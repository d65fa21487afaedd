/*
 * Subclassing captures Article as a runtime type for Gson deserialisation.
 */
package app.repository

import au.com.norvilio.data.models.Article
import com.google.gson.reflect.TypeToken

internal class ArticleTypeToken : TypeToken<Article>()
