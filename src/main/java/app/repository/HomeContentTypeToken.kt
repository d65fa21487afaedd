/*
 * Subclassing captures HomeContent as a runtime type for Gson deserialisation.
 */
package app.repository

import au.com.norvilio.data.models.HomeContent
import com.google.gson.reflect.TypeToken

internal class HomeContentTypeToken : TypeToken<HomeContent>()
