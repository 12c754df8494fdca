package o

import com.google.gson.reflect.TypeToken
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class MaterialFeedbackTypeToken : TypeToken<MaterialFeedback>()
