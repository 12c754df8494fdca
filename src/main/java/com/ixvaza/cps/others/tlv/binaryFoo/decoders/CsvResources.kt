package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import com.ixvaza.cps.others.tlv.binaryFoo.res.ClasspathIO

/**
 * Reads the comma-separated resource [fileName], whose lines hold [columns] fields, into a map from
 * the first field to the rest (joined by commas).
 */
internal fun csvToMap(fileName: String, columns: Int): Map<String, String> =
    ClasspathIO.readLines(fileName)
        .filter { it.isNotBlank() }
        .map { it.split(',', limit = columns) }
        .associate { fields -> fields[0].trim() to fields.drop(1).joinToString(",") { it.trim() } }
