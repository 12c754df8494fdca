/*
 * Declares a single-method contract that reads an input stream into either a completed
 * ReaderConfig result or an error.
 */
package com.ixvaza.reader.selderix.configuration

import com.ixvaza.reader.model.config.ReaderConfig
import java.io.InputStream

fun interface ConfigurationParser {
    sealed class ParseResult {
        class Completed(val readerConfig: ReaderConfig) : ParseResult()
        object Error : ParseResult()
    }

    fun parse(input: InputStream): ParseResult
}
