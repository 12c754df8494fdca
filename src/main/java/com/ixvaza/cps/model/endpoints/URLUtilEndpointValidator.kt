/*
 * Accepts endpoint text only when Android's URLUtil.isValidUrl accepts it.
 */
package com.ixvaza.cps.model.endpoints

import android.webkit.URLUtil

class URLUtilEndpointValidator:EndpointValidator {
    override fun validateUrl(url: String): Boolean =
        URLUtil.isValidUrl(url)
}
