/*
 * Mutable record of one transaction: a reference, five MaterialMoney amounts and a Joda DateTime.
 * Equality and hashing come from the data class over all seven fields.
 */
package o

import com.model.ixvaza.model.MaterialMoney
import org.joda.time.DateTime

data class TransactionRecord2(var reference: String,
                              var amount: MaterialMoney,
                              var fee: MaterialMoney,
                              var tax: MaterialMoney,
                              var tip: MaterialMoney,
                              var total: MaterialMoney,
                              var date: DateTime) {

    /**
     * Prints each field under a fixed label rather than its property name.
     */
    override fun toString(): String =
            "bs(addByteArrays=$reference, getCertificateNotAfter=$amount, isValidPerfMetric=$fee, " +
                    "createTranslationAppearAnimator=$tax, setMaxEms=$tip, JCERSAPublicKey=$total, " +
                    "CipherOutputStream=$date)"
}
