package com.ixvaza.others.dates

/** Thrown when a time zone text is neither a zone id nor a GMT offset. */
class BadTimeZoneException(message: String) : IllegalArgumentException(message)
