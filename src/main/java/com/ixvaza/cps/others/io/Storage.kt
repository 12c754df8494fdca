package com.ixvaza.cps.others.io

/** A store of text values by name. */
interface Storage {
    fun get(name: String): String?

    fun put(name: String, value: String)

    fun remove(name: String)
}
