/*
 * Models, as one sealed hierarchy, the states a card transaction reports to an SDK caller, so a
 * `when` over them can be exhaustive. Requirement and confirmation states hold a listener or
 * callback. The caller answers by calling confirm, reject, provide or recover on the state it got,
 * and that call forwards the answer to whoever built the state. Error states wrap an
 * SDKCardTransactionError, and only Recoverable offers a way to resume.
 */
package com.ixvaza.feature.sdkpublic.model

import com.ixvaza.payments.services.transaction.start.secure.model.EncryptedData
import com.ixvaza.payments.transaction.model.transaction.card.CardTransactionError
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.Device

sealed class SDKCardTransactionState {
    // REQUIREMENTS
    class EULAAcceptanceRequired(val listener: EULAAcceptanceManagement) : SDKCardTransactionState() {
        /**
         * Forwards acceptance to the listener given at construction; nothing here stops both
         * confirm and reject from being called on one instance.
         */
        fun confirm() {
            listener.confirm()
        }

        fun reject() {
            listener.reject()
        }
    }

    class ReadConfigRequired(private val onReadConfigProvided: (ReadConfigurationSdk) -> Unit) :
        SDKCardTransactionState() {
        /**
         * Hands the config straight to the callback captured at construction; the state keeps no
         * reference to it.
         */
        fun provide(config: ReadConfigurationSdk) {
            onReadConfigProvided(config)
        }
    }

    class SessionRequestRequired(private val onSessionRequestProvided: (EncryptedData) -> Unit) :
        SDKCardTransactionState() {
        fun provide(data: EncryptedData) {
            onSessionRequestProvided(data)
        }
    }

    class DeviceRequired(private val onDeviceProvided: (Device) -> Unit) : SDKCardTransactionState() {
        fun provide(device: Device) {
            onDeviceProvided(device)
        }
    }

    // CONFIRMATIONS
    class ConfirmTransactionSDK(
        val cardData: TransactionCard,
        val listener: ConfirmTransactionManagement
    ) : SDKCardTransactionState() {
        /**
         * Data defaults to null, so confirm() with no argument still calls the listener and passes
         * null.
         */
        fun confirm(data: EncryptedData? = null) {
            listener.confirm(data)
        }

        fun reject() {
            // Rejection goes to rejectSdk on the listener, not to a method named reject.
            listener.rejectSdk()
        }
    }

    // SUCCESS
    object TransactionApprovedSDK : SDKCardTransactionState()

    // ERRORS
    sealed class Error<T : SDKCardTransactionError>(val error: T) : SDKCardTransactionState() {
        /**
         * The retry action is kept privately, and recover runs it on every call, so two calls run
         * it twice.
         */
        class Recoverable<T : SDKCardTransactionError>(error: T, private val recoverAction: () -> Unit) :
            Error<T>(error) {
            fun recover() {
                recoverAction()
            }
        }

        /**
         * Offers no action, so the caller can only read error.
         */
        class NonRecoverable<T : SDKCardTransactionError>(error: T) : Error<T>(error)
    }

    /**
     * Error kinds extend SDKCardTransactionState themselves, so one can be emitted directly as a
     * state as well as wrapped in Error.
     */
    sealed class SDKCardTransactionError : SDKCardTransactionState() {
        object Aborted : SDKCardTransactionError()
        object EULANotAccepted : SDKCardTransactionError()
        /**
         * Message is nullable here, while AmountLimit requires one.
         */
        class Internal(val message: String?) : SDKCardTransactionError()
        class AmountLimit(val message: String) : SDKCardTransactionError()

        class ProvideReadConfig(
            val innerError: CardTransactionError
        ) :
            SDKCardTransactionError()

        sealed class ProvideDevice : SDKCardTransactionError() {
            object InvalidDeviceForSession : ProvideDevice()
            /**
             * Nested in ProvideDevice but extends SDKCardTransactionError directly, so a `when`
             * over ProvideDevice subtypes does not match it.
             */
            class DeviceProvisionError(
                val innerError: CardTransactionError
            ) : SDKCardTransactionError()
        }

        sealed class Session : SDKCardTransactionError() {
            object CannotStartSession : Session()
            object InvalidIdentifier : Session()
            object CannotDecrypt : Session()
            object CannotInvalidateSession : Session()
            object CannotDeserialize : Session()
            object InvalidHash : Session()
            sealed class MergeError : Session() {
                object RequiredParameterIsNull : MergeError()
                object DifferentConfirmationTypes : MergeError()
            }
        }

        sealed class Security : SDKCardTransactionError() {
            object DeveloperSettingsOn : Security()
            object UpdateRequired : Security()
            object AttestationError : Security()
            /**
             * Carries a raw integer code for security failures that have no named object.
             */
            class Other(val errorCode: Int) : Security()
        }
    }
}
