/*
 * XORs two byte arrays pairwise; zip truncates the result to the shorter array's length.
 */
package com.ixvaza.cps.others.bytes.operators

import kotlin.experimental.xor

object XorOperator {

    fun doXor(bytesA: ByteArray, bytesB: ByteArray): ByteArray =
        (bytesA zip bytesB).map { (a, b) ->
            (a xor b).toByte()
        }.toByteArray()
}
