/*
 * Keeps the PagedItem type argument of PagedResponse through erasure, for Gson.
 */
package o

import com.telvavel.ixvaza.core.paging.PagedResponse
import com.google.gson.reflect.TypeToken

class PagedItemResponseTypeToken :
    TypeToken<PagedResponse<PagedItem>>()
