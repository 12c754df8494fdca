/*
 * Subclass keeps the ArrayList<StaffData> element type through erasure, for Gson.
 */
package o

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class ItemListTypeToken : TypeToken<ArrayList<StaffData>>()
