package com.ixvaza.cps.model.model

/** Values the money model shares. */
object ModelConstants {
    /** Amounts closer than this count as equal (well below a cent). */
    const val THRESHOLD = 0.001
}
