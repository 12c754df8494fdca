/*
 * Keeps String keys and MappedValue values of the HashMap for Gson.
 */
package o

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class MappedValueMapTypeToken :
    TypeToken<HashMap<String, MappedValue>>()
