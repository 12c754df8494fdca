package com.ixvaza.platformservices.gms.location

/** The block that logs a location's details, under the name its callers use. */
internal typealias LocationChildBlock = LocationLogFunction
