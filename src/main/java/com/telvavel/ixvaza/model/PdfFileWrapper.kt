/*
 * Carries an InputStream; the wrapper itself neither reads nor closes it.
 */
package com.telvavel.ixvaza.model

import java.io.InputStream

data class PdfFileWrapper(val inputStream: InputStream)
