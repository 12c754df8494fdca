/*
 * Converts hours, minutes or seconds to milliseconds; Long factors avoid Int overflow.
 */
package com.ixvaza.repository.utils

fun hours(hours: Int): Long = hours * 60L * 60L * 1000L

fun minutes(minutes: Int): Long = minutes * 60L * 1000L

fun seconds(seconds: Int): Long = seconds * 1000L
