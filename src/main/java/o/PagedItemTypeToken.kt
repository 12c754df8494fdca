/*
 * Captures the PagedItem type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken

class PagedItemTypeToken : TypeToken<PagedItem>()
