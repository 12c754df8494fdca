package com.model.ixvaza.mitaVan.model

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import org.joda.time.DateTime

data class CardlessConfirmation(
    val transactionId: String,
    val amount: MaterialMoney,
    val authorizationCode: String,
    val status: String,
    val date: DateTime,
    val message: String
) : Serializable {
    /**
     * The labels printed differ from the property names, so log lines won't match field names when
     * searching.
     */
    override fun toString(): String =
        "CardlessConfirmation(isValidPerfMetric=$transactionId, addByteArrays=$amount, " +
            "FlowableBufferPublisherBufferExactSubscriber=$authorizationCode, CipherOutputStream=$status, " +
            "JCERSAPublicKey=$date, createTranslationAppearAnimator=$message)"
}
