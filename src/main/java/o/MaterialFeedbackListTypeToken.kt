/*
 * Subclass keeps the ArrayList<MaterialFeedback> element type through erasure, for Gson.
 */
package o

import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MaterialFeedbackListTypeToken : TypeToken<ArrayList<MaterialFeedback>>()
