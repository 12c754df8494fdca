/*
 * Subclass keeps the ArrayList<FeedbackMessage> element type through erasure, for Gson.
 */
package o

import com.ixvaza.model.FeedbackMessage
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class FeedbackMessageListTypeToken :
    TypeToken<ArrayList<FeedbackMessage>>()
