/*
 * Binding adapters mapping prepaidCard* layout attributes onto PrepaidCardData setters.
 * prepaidCardDate accepts either a String or a Joda DateTime, and data binding picks the overload
 * by the type of the bound expression.
 */
@file:JvmName("PrepaidCardDataKt")

package com.ixvaza.viewutils.customviews

import android.graphics.drawable.Drawable

import androidx.databinding.BindingAdapter

import org.joda.time.DateTime

@BindingAdapter("prepaidCardSrc")
fun PrepaidCardData.setPrepaidCardSrc(drawable: Drawable) {
    this.setPrepaidCardSrc(drawable)
}

@BindingAdapter("prepaidCardName")
fun PrepaidCardData.setPrepaidCardName(name: String) {
    this.setName(name)
}

@BindingAdapter("prepaidCardNumber")
fun PrepaidCardData.setPrepaidCardNumber(number: String) {
    this.setNumber(number)
}

@BindingAdapter("prepaidCardDate")
fun PrepaidCardData.setPrepaidCardDate(date: String) {
    this.setDate(date)
}

/**
 * Shares the attribute name with the String overload above and forwards the DateTime to the view's
 * own setDate.
 */
@BindingAdapter("prepaidCardDate")
fun PrepaidCardData.setPrepaidCardDate(date: DateTime) {
    this.setDate(date)
}
