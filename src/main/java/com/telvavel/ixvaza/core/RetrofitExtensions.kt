/*
 * Builds a version path segment: 4 gives "v4/", while null, zero or a negative value gives an
 * empty string.
 */
package com.telvavel.ixvaza.core

fun getVersionPathUrl(version: Byte? = null): String {
    return if (version != null && version.toInt() > 0) {
        "v${version}/"
    } else {
        ""
    }
}
