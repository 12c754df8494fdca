/*
 * Builds the intents that move between checkout screens, always carrying the login data as a
 * Serializable extra. openSaleCheckout replaces the current screen with the sale checkout screen
 * from MaterialPaymentFlowManager and forwards its result to the caller. openSendReceipt opens
 * SuccessPagerActivity in receipt-only mode and keeps the current screen open to receive its
 * result.
 */
package support

import android.app.Activity
import android.content.Context
import android.content.Intent
import checkout.sendReceipt.SuccessPagerActivity
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager
import com.ixvaza.utils.TransitionHelper
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import java.io.Serializable
import o.BundleKeys

class CheckoutNavigator {
    companion object {
        /**
         * Only sets the result, with the login data attached, and does not finish the activity, so
         * the caller must call finish() for that result to be delivered.
         */
        fun finishWithLoginResult(activity: Activity, resultCode: Int, data: MaterialLoginData) {
            val intent: Intent = Intent()
            intent.putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, data as Serializable?)
            activity.setResult(resultCode, intent)
        }

        fun openSaleCheckout(activity: Activity, data: MaterialLoginData, cart: MaterialSaleCart, facturator: Facturator) {
            val nextActivityIntentPair = MaterialPaymentFlowManager.getSaleScreenCheckoutIntent(data, cart, facturator, activity as Context?)
            // FLAG_ACTIVITY_FORWARD_RESULT
            nextActivityIntentPair.first.addFlags(33554432)
            // The result is set before finish() so the caller gets result code 0 with the login
            // data, even though the flag above forwards the next screen's result.
            finishWithLoginResult(activity, 0, data)
            activity.startActivity(nextActivityIntentPair.first)
            activity.finish()
            TransitionHelper.backwardTransition(activity)
        }

        fun openSendReceipt(activity: Activity, data: MaterialLoginData, operationId: String?) {
            val intent: Intent = Intent(activity, SuccessPagerActivity::class.java)
            intent.putExtra(BundleKeys.KEY_MATERIAL_LOGIN_DATA, data as Serializable?)
            intent.putExtra(BundleKeys.KEY_OPERATION_ID, operationId)
            intent.putExtra("KEY_ONLY_SEND_RECEIPT", true)
            // Request code 1 tags this result in onActivityResult; the operation id may be null
            // and is put unchanged.
            activity.startActivityForResult(intent, 1)
            TransitionHelper.fadeInFadeOut(activity)
        }
    }
}
