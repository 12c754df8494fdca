/*
 * Anonymous subclass keeps the ArrayList<BillToPay> element type through erasure, for Gson.
 */
package o

import com.google.gson.reflect.TypeToken
import com.model.ixvaza.mitaVan.model.BillToPay

import java.util.ArrayList

class BillToPayListTypeToken : TypeToken<ArrayList<BillToPay>>()
