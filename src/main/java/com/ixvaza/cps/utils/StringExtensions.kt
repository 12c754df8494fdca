/*
 * String helpers: parse text to a Joda DateTime with a default DateFormats formatter, or make an
 * empty string.
 */
package com.ixvaza.cps.utils

import o.DateFormats
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

fun String.toDateTime(formatter: DateTimeFormatter = DateFormats.defaults.formatter()): DateTime =
    DateTime.parse(this, formatter)

fun String.Companion.empty() = ""
