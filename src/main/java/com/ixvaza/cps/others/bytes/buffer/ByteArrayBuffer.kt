package com.ixvaza.cps.others.bytes.buffer

/**
 * Hands out byte arrays for sensitive data and keeps track of them, so that [clean] can wipe them
 * once they are no longer needed. A scoped buffer keeps its own arrays apart from its parent's.
 */
class ByteArrayBuffer(val name: String = "") {

    private val arrays = mutableListOf<ByteArray>()

    fun create(size: Int): ByteArray = ByteArray(size).also { append(it) }

    fun createSliceFrom(source: ByteArray, range: IntRange): ByteArray =
        source.copyOfRange(range.first, range.last + 1).also { append(it) }

    fun createScoped(name: String): ByteArrayBuffer = ByteArrayBuffer(name)

    fun append(bytes: ByteArray) {
        synchronized(arrays) { arrays.add(bytes) }
    }

    /** Overwrites every tracked array with zeros and forgets them. */
    fun clean() {
        synchronized(arrays) {
            arrays.forEach { it.fill(0) }
            arrays.clear()
        }
    }
}
