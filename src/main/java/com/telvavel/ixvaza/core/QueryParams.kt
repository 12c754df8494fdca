/*
 * Joins the list's items with commas via toString, so [1, 2] becomes "1,2".
 */
package com.telvavel.ixvaza.core

class QueryParams(val list: List<*>) {
    override fun toString(): String {
        return list.joinToString(",") { it.toString() }
    }
}
