/*
 * Captures the SubsidiaryImage type in a Gson TypeToken for deserialization.
 */
package o

import com.telvavel.ixvaza.model.SubsidiaryImage
import com.google.gson.reflect.TypeToken

class SubsidiaryImageTypeToken : TypeToken<SubsidiaryImage>()
