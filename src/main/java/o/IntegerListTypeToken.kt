/*
 * Gson type token that captures List<Int>, so stored read ids deserialize with their element type.
 */
package o

import com.google.gson.reflect.TypeToken

class IntegerListTypeToken : TypeToken<List<Int>>()
