/*
 * Subclass keeps the ArrayList<Outcome.Item> element type through erasure, for Gson.
 */
package o

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class OutcomeItemListTypeToken : TypeToken<ArrayList<Outcome.Item>>()
