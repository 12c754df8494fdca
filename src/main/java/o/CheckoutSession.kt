/*
 * Bundles login data, a facturator, a scheduler stream and an optional store into one value
 * object.
 */
package o

import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData

/**
 * Because facturator is a var and feeds the generated equals and hashCode, reassigning it changes
 * the hash of a stored key.
 */
data class CheckoutSession(val data: MaterialLoginData,
                           var facturator: Facturator,
                           val stream: SchedulerHandler.Stream,
                           val store: Store? = null) : Placeholder() {
    override fun toString(): String {
        return "setFriction(isValidPerfMetric=$data, CipherOutputStream=$facturator, addByteArrays=$stream, " +
            "JCERSAPublicKey=$store)"
    }
}
