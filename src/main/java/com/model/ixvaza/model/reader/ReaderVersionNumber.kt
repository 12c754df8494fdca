/*
 * Wraps a dotted version string and orders versions numerically part by part, so "1.10" sorts
 * after "1.9", while equals and hashCode compare the raw string.
 */
package com.model.ixvaza.model.reader

class ReaderVersionNumber(@JvmField val version: String) : Comparable<ReaderVersionNumber>, java.io.Serializable {


    override operator fun compareTo(other: ReaderVersionNumber): Int {
        val thisParts = version.split("\\.".toRegex()).toTypedArray()
        val thatParts = other.version.split("\\.".toRegex()).toTypedArray()
        val length = Math.max(thisParts.size, thatParts.size)
        for (i in 0 until length) {
            // Missing parts count as zero, so "1.2" compares equal to "1.2.0" although equals says
            // they differ; a non-numeric or empty part makes Integer.parseInt throw
            // NumberFormatException.
            val thisPart = if (i < thisParts.size) Integer.parseInt(thisParts[i]) else 0
            val thatPart = if (i < thatParts.size) Integer.parseInt(thatParts[i]) else 0
            if (thisPart < thatPart)
                return -1
            if (thisPart > thatPart)
                return 1
        }
        return 0
    }

    override fun toString(): String = version

    override fun hashCode(): Int {
        return version.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReaderVersionNumber) return false

        return version == other.version
    }
}
