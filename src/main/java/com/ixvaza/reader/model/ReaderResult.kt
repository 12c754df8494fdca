/*
 * Represents what the reader reports during a card transaction, with each result tied to a
 * Version. A result is either a final approve or decline decision, or a pause that waits for an
 * online response or an EMV app choice. The pause types resume through performOrInvalid, which
 * hands the stored handler to the trait's version check. Their actions clear checkVersion before
 * calling the handler, so once one has run, later calls on that object get an invalid-operation
 * error.
 */
package com.ixvaza.reader.model

import androidx.lifecycle.LiveData

import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.cps.model.model.transaction.online.ReaderResponse
import com.ixvaza.cps.utils.general.versionmanager.ActionWithVersionTrait
import com.ixvaza.cps.utils.general.versionmanager.Version
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType

import androidx.lifecycle.MutableLiveData

import org.joda.time.DateTime

sealed class ReaderResult(override val version: Version): ActionWithVersionTrait<LiveData<Operation<ReaderError, ReaderResult>>> {

    /**Check for version by default*/
    internal var checkVersion = true

    override fun doWithVersionCheck(dataIfInvalid: LiveData<Operation<ReaderError, ReaderResult>>,
                                    action: () -> LiveData<Operation<ReaderError, ReaderResult>>
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        return super.doWithVersionCheck(dataIfInvalid, action)
    }

    /** Runs the action through the version check while it is enabled; otherwise reports an invalid operation. */
    protected fun performOrInvalid(
        action: () -> LiveData<Operation<ReaderError, ReaderResult>>
    ): LiveData<Operation<ReaderError, ReaderResult>> {
        // A new error LiveData is built on every call and serves both as the version check's
        // fallback and as the result once checking is off.
        val invalid: LiveData<Operation<ReaderError, ReaderResult>> =
            MutableLiveData(
                Operation.Error(
                    ReaderError(
                        ReaderErrorType.InvalidOperationForCurrentState)
                )
            )

        // This turns false once a continuation's action has run, so a repeated call returns the
        // error without reaching the handler.
        return if (checkVersion) {
            doWithVersionCheck(invalid, action)
        } else {
            invalid
        }
    }

    sealed class CardDecision(version: Version): ReaderResult(version) {
        /**
         * Prints just the subclass name, such as Approved, leaving out the card and encrypted
         * data.
         */
        override fun toString() = "${this::class.simpleName}"

        class Approved(version: Version, val card: TransactionCard) : CardDecision(version)
        class Declined(version: Version, val encryptedData: EncryptedData?) : CardDecision(version)
    }

    class MustGoOnline(version: Version,
                       val card: TransactionCard,
                       val dateTime: DateTime,
                       private val onlineResultHandler: (ReaderResponse) -> LiveData<Operation<ReaderError, ReaderResult>>): ReaderResult(version) {

        /**
         * Like CardDecision, this shows only the class name, so the card, date and handler stay
         * out of the string.
         */
        override fun toString() = "${MustGoOnline::class.simpleName}"

        fun continueWithOnlineResult(response: ReaderResponse): LiveData<Operation<ReaderError, ReaderResult>> {
            return performOrInvalid {
                checkVersion = false
                onlineResultHandler.invoke(response)
            }
        }
    }

    class MustSelectEmvApp(version: Version, val availableEmvApp: List<EmvApp>, private val emvAppSelectionHandler: (EmvApp) -> LiveData<Operation<ReaderError, ReaderResult>>): ReaderResult(version) {
        fun selectEmvApp(app: EmvApp): LiveData<Operation<ReaderError, ReaderResult>> {
            return performOrInvalid {
                // This is the same guard as the online path: the chosen app reaches the handler
                // only if checkVersion was still true when selectEmvApp was called.
                checkVersion = false
                emvAppSelectionHandler.invoke(app)
            }
        }
    }
}
