/*
 * Keeps ArrayList<Country>'s element type available to Gson at runtime.
 */
package com.telvavel.ixvaza.deserializers

import com.google.gson.reflect.TypeToken
import support.Country

class CountryListTypeToken internal constructor() : TypeToken<ArrayList<Country>>()
