/*
 * Captures the nested Outcome.Item type in a Gson TypeToken.
 */
package o

import com.google.gson.reflect.TypeToken

class OutcomeItemTypeToken : TypeToken<Outcome.Item>()
