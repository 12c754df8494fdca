package com.ixvaza.cps.utils.ktx

fun <T> Any.getAsTypeOrNull(): T? {
    return this as? T
}
