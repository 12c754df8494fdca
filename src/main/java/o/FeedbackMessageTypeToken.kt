/*
 * Captures the FeedbackMessage type in a Gson TypeToken for deserialization.
 */
package o

import com.ixvaza.model.FeedbackMessage
import com.google.gson.reflect.TypeToken

class FeedbackMessageTypeToken : TypeToken<FeedbackMessage>()
