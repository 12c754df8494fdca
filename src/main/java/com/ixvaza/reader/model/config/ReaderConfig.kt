/*
 * Groups the AID and CAPK TLV configurations a reader is set up with.
 */
package com.ixvaza.reader.model.config

class ReaderConfig(val aids: List<TlvConfig>, val capks: List<TlvConfig>)
