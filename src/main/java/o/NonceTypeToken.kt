package o

import com.google.gson.reflect.TypeToken
import com.ixvaza.cps.model.attestation.Nonce

/**
 * Supplies this model type to Gson as a captured superclass argument.
 */
class NonceTypeToken : TypeToken<Nonce>()
