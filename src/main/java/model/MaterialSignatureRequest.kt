/*
 * Carries everything a signature step for a payment operation needs, as one Serializable value.
 */
package model

import android.os.Bundle

import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable

import support.CardData

import signature.MaterialSignatureViewData

data class MaterialSignatureRequest(
        val materialLoginData: MaterialLoginData,
        val operationId: Int,
        val materialSignatureViewData: MaterialSignatureViewData,
        val operationAmount: MaterialMoney,
        val isAnnulment: Boolean,
        val isRefund: Boolean,
        val invocationBundle: Bundle ? = null,
        val sendReceipt: Boolean,
        val cardData: CardData,
        val holderDocument: String,
        val sdkResponse: String ? = null,
) : Serializable
