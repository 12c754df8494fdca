/*
 * Subclass keeps the ArrayList<KeySettings> element type through erasure, for Gson.
 */
package o

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class KeySettingsListTypeToken : TypeToken<ArrayList<KeySettings>>()
