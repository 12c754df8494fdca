/*
 * Turns each callback from the card-reader SDK into a call on the adapter's optional listener,
 * mapping SDK enums to the listener's own result types and turning raw hashtables and TLV strings
 * into typed result objects. Card-data callbacks combine what the SDK passes in with a second read
 * through adapter.mposService.getICCTag, then parse the joined text as TLVs and pick fields by
 * tag. Every handler opens a log entry on adapter.LOG_CONTEXT first; the result objects are logged
 * as a child entry before they are passed on. All lookup keys, tag names and log labels are
 * rebuilt at run time by the companion's decoding helpers, so the companion's static tables must
 * be set up before any handler runs.
 */
package com.ixvaza.reader.magicpos.wrapper

import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.others.bytes.hexToString
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.cps.others.tlv.TlvHelper
import com.ixvaza.cps.utils.card.HexUtil
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import com.ixvaza.reader.gardazo.model.GardazoEmvUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoFirmwareUpdateResult
import com.ixvaza.reader.gardazo.model.GardazoInfoData
import com.ixvaza.reader.gardazo.model.GardazoNfcResult
import com.ixvaza.reader.gardazo.model.GardazoPinData
import com.ixvaza.reader.gardazo.model.GardazoSwipeResult
import com.ixvaza.reader.gardazo.model.GardazoTradeResultError
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import com.ixvaza.reader.magicpos.hardware.GardazoErrorFactory
import com.ixvaza.reader.magicpos.hardware.MagicPosCallback
import support.DecodeCursor
import common.PosSdk
import support.ReflectionCache
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.Hashtable
import java.util.Locale

/**
 * Holds no state of its own: it reads adapter.LOG_CONTEXT, adapter.mposService and
 * adapter.mListener on every call. When mListener is null, each handler still logs and still does
 * its SDK reads, but the result is dropped.
 */
internal class MagicPosServiceAdapterCallback(
    private val adapter: MagicPosServiceAdapter,
    context: LogContext,
) : MagicPosCallback(context) {

    /**
     * The firmware update result and the work-key update result go through the same
     * toFirmwareResult mapping.
     */
    override fun onUpdatePosFirmwareResult(p0: PosSdk.FirmwareUpdateResult?) {
        adapter.LOG_CONTEXT.start(decodeString(Char(14440), 883, 35).intern()) { "$p0" }
        adapter.mListener?.onReturnUpdateFirmwareResult(p0.toFirmwareResult())
    }

    /**
     * The second argument is logged but never used to choose the result.
     */
    override fun onReturnUpdateEMVAPPResult(p0: PosSdk.EmvAppUpdateResult?, p1: Int) {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 847, 36).intern()) { "$p0 $p1" }
        // A null SDK result is reported as a plain update failure rather than being skipped.
        val result = when (p0) {
            null -> GardazoEmvUpdateResult.UpdateFail
            PosSdk.EmvAppUpdateResult.UPDATE_SUCCESS -> GardazoEmvUpdateResult.UpdateSuccess
            PosSdk.EmvAppUpdateResult.UPDATE_FAIL -> GardazoEmvUpdateResult.UpdateFail
            PosSdk.EmvAppUpdateResult.UPDATE_EMV_AID_FAIL -> GardazoEmvUpdateResult.UpdateEmvAidFail
            PosSdk.EmvAppUpdateResult.UPDATE_EMV_CAPK_FAIL -> GardazoEmvUpdateResult.UpdateEmvCapkFail
            PosSdk.EmvAppUpdateResult.UPDATE_EMV_TERMIANL_CFG_FAIL -> GardazoEmvUpdateResult.UpdateEmvTerminalCfgFail
            PosSdk.EmvAppUpdateResult.UPDATE_EMV_ADDITIONAL_AID_FAIL -> GardazoEmvUpdateResult.UpdateEmvAdditionalAidFail
        }
        adapter.mListener?.onCustomConfigResult(result)
    }

    /**
     * Uses the firmware-result mapping, so a null argument reaches the listener as UpdateFail.
     */
    override fun onRequestUpdateWorkKeyResult(p0: PosSdk.FirmwareUpdateResult?) {
        adapter.LOG_CONTEXT.start(decodeString(Char(56775), 809, 38).intern()) { "$p0" }
        adapter.mListener?.onReturnUpdateWorkKeyResult(p0.toFirmwareResult())
    }

    /**
     * Only APPROVED and DECLINED read more data from the reader; the other handled outcomes pass a
     * null second argument to the listener.
     */
    override fun onRequestTransactionResult(p0: PosSdk.TransactionResult) {
        adapter.LOG_CONTEXT.start(decodeString(Char(1781), 617, 36).intern()) { "$p0" }

        // SDK outcomes not listed below fall into the empty else branch, and the listener is not
        // called for them.
        when (p0) {
            PosSdk.TransactionResult.APPROVED -> {
                // Stays null when the tag read or the TLV parse throws, so an approval can reach
                // the listener without a key list.
                var pubKeyList: List<Tlv>? = null
                try {
                    // The value read under this key is parsed as a TLV string; the same key is
                    // used for the card-data entry in the other ICC lookups below.
                    val mPosInfo = adapter.mposService.getICCTag(0, decodeString(Char(0), 805, 4).intern())
                    val cardTLV = mPosInfo.get(decodeString(Char(0), 78, 11).intern()).toString()
                    pubKeyList = TlvHelper.getTlvs(cardTLV)
                    adapter.LOG_CONTEXT.withChild { "$pubKeyList" }
                } catch (e: Exception) {
                    // On failure, a no-argument Throwable method whose name is decoded at run time
                    // is called on the caught exception, and the approval is then still reported.
                    try {
                        Throwable::class.java.getMethod(decodeAuxString(Char(60224), 0, 15)).invoke(e)
                    } catch (e1: Throwable) {
                        // Throwing the cause unwraps the reflection wrapper, so a failure of that
                        // method call surfaces as its own exception and the approval is not
                        // reported.
                        throw e1.cause ?: e1
                    }
                }
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.Approved, pubKeyList)
            }
            PosSdk.TransactionResult.DECLINED -> {
                // Asks with the first argument set to 1, unlike the other lookups, which pass 0.
                val mPosInfo = adapter.mposService.getICCTag(1, decodeString(Char(55645), 653, 152).intern())
                val csn = mPosInfo.get(decodeString(Char(47630), 89, 3).intern()) as String?
                val ksn = mPosInfo.get(decodeString(Char(0), 78, 11).intern()) as String?
                val encryptedData = if (csn != null && ksn != null) EncryptedData(ksn, csn) else null
                // Encrypted data is built only when both entries are present; if either is missing
                // the listener gets null. Note that the constructor takes ksn first and csn
                // second.
                adapter.mListener?.onEmvTransactionFinalResultDeclined(encryptedData)
            }
            PosSdk.TransactionResult.TERMINATED ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.Terminated, null)
            PosSdk.TransactionResult.CANCEL ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.Cancel, null)
            PosSdk.TransactionResult.CAPK_FAIL ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.CapkFail, null)
            PosSdk.TransactionResult.NOT_ICC ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.NotIcc, null)
            PosSdk.TransactionResult.SELECT_APP_FAIL ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.SelectAppFail, null)
            PosSdk.TransactionResult.DEVICE_ERROR ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.DeviceError, null)
            PosSdk.TransactionResult.CARD_NOT_SUPPORTED ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.CardNotSupported, null)
            PosSdk.TransactionResult.MISSING_MANDATORY_DATA ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.MissingMandatoryData, null)
            PosSdk.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.CardBlockedOrNoEmvApps, null)
            PosSdk.TransactionResult.INVALID_ICC_DATA ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.InvalidIccData, null)
            PosSdk.TransactionResult.FALLBACK ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.Fallback, null)
            PosSdk.TransactionResult.NFC_TERMINATED ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.NfcTerminated, null)
            PosSdk.TransactionResult.CARD_REMOVED ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.CardRemoved, null)
            PosSdk.TransactionResult.TRADE_LOG_FULL ->
                adapter.mListener?.onEmvTransactionFinalResult(GardazoTransactionResult.TradeLogFull, null)
            else -> {}
        }
    }

    override fun onRequestSetPin() {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 592, 25).intern())
        adapter.mListener?.onRequestSetPin()
    }

    /**
     * Each app name arrives as hex text and is converted to ASCII. Any entry that fails conversion
     * is dropped, so the list passed on can be shorter than appList.
     */
    override fun onRequestSelectEmvApp(appList: ArrayList<String>) {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 561, 31).intern()) { "$appList" }
        adapter.mListener?.let { listener ->
            listener.onMustSelectEmvApp(appList.mapNotNullTo(ArrayList<String>()) { it.toAsciiOrNull() })
        }
    }

    /**
     * p0 carries the SDK's TLV data for the online step. Extra tags fetched from the reader are
     * added after it before parsing.
     */
    override fun onRequestOnlineProcess(p0: String) {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 499, 32).intern()) { "$p0" }

        val mPosInfo = adapter.mposService.getICCTag(0, decodeString(Char(0), 531, 28).intern())
        // p0 comes first in the joined string, so when a tag is in both parts, the reader's later
        // copy overwrites the earlier one in the loop below.
        val tlvs = TlvHelper.getTlvs(p0 + mPosInfo.get(decodeString(Char(0), 78, 11).intern()))

        // Every field defaults to null and stays null when its tag is absent from the parsed TLVs.
        var pinBlock: String? = null
        var pinKsn: String? = null
        var csn: String? = null
        var pan: String? = null
        var expirationDate: String? = null
        var epb: String? = null
        var cardType: String? = null
        var ktype: String? = null
        var ksn: String? = null
        var npin: String? = null
        var amount: String? = null
        var currencyE003: String? = null
        var countryE002: String? = null

        // Tags are upper-cased with the default locale before hashing, so the decoded tag texts
        // are compared in upper case. Values marked with toAsciiOrNull are stored as text; the
        // rest keep their hex form.
        for (tlv in tlvs) {
            val tag = tlv.hexTag.uppercase(Locale.getDefault())
            // Tags are matched by hash first, then against the decoded tag text
            when (tag.hashCode()) {
                // Hashes of two-character tags fall in the low thousands and hashes of
                // four-character tags in the millions. The equality test is still needed because
                // different strings can share a hash.
                1682 -> if (tag == decodeString(Char(30451), 126, 2).intern()) ktype = tlv.valueHex
                1691 -> if (tag == decodeString(Char(0), 124, 2).intern()) npin = tlv.valueHex.toAsciiOrNull()
                1833 -> if (tag == decodeString(Char(22947), 559, 2).intern()) currencyE003 = tlv.valueHex
                2125 -> if (tag == decodeString(Char(0), 120, 2).intern()) cardType = tlv.valueHex
                2126 -> if (tag == decodeString(Char(62058), 118, 2).intern()) pinKsn = tlv.valueHex
                2127 -> if (tag == decodeString(Char(63748), 116, 2).intern()) ksn = tlv.valueHex
                2129 -> if (tag == decodeString(Char(16119), 114, 2).intern()) csn = tlv.valueHex.toAsciiOrNull()
                2132 -> if (tag == decodeString(Char(5226), 112, 2).intern()) pinBlock = tlv.valueHex
                1647791 -> if (tag == decodeString(Char(49641), 108, 4).intern()) pan = tlv.valueHex.toAsciiOrNull()
                1647795 -> if (tag == decodeString(Char(60312), 104, 4).intern()) epb = tlv.valueHex
                1647822 -> if (tag == decodeString(Char(2285), 100, 4).intern()) expirationDate = tlv.valueHex
                1766926 -> if (tag == decodeString(Char(4489), 96, 4).intern()) amount = tlv.valueHex.toAsciiOrNull()
                1766990 -> if (tag == decodeString(Char(63505), 92, 4).intern()) countryE002 = tlv.valueHex
                else -> {}
            }
        }

        // PIN data is created only when a PIN block tag was found, so a PIN KSN alone is dropped.
        // The swipe and NFC paths always build the PIN object.
        val pinData = pinBlock?.let {
            GardazoPinData(it, pinKsn)
        }
        // The full TLV list goes into the result along with the picked fields, so callers can read
        // tags that are not mapped here.
        val data = GardazoEmvResultData(
            csn,
            pan,
            expirationDate,
            pinData,
            epb,
            cardType,
            ktype,
            ksn,
            npin,
            amount,
            tlvs,
            currencyE003,
            countryE002,
        )

        // The built result is logged before it is handed on, and it includes the card fields.
        adapter.LOG_CONTEXT.withChild { "$data" }
        adapter.mListener?.onEmvRequestOnlineProcess(data)
    }

    override fun onRequestNoMposDetectedUnbond() {
        adapter.LOG_CONTEXT.start(decodeString(Char(532), 460, 39).intern())
        adapter.mListener?.onNoPosDetectedUnbond()
    }

    override fun onRequestNoMposDetected() {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 427, 33).intern())
        adapter.mListener?.onNoPosDetected()
    }

    override fun onRequestMposDisconnected() {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 392, 35).intern())
        adapter.mListener?.onDisconnected()
    }

    override fun onRequestMposConnected() {
        adapter.LOG_CONTEXT.start(decodeString(Char(10789), 360, 32).intern())
        adapter.mListener?.onConnected()
    }

    /**
     * Reads the reader's info table by decoded keys. Any missing key gives null rather than an
     * error.
     */
    override fun onMposInfoResult(p0: Hashtable<String, String>) {
        val mposId = p0[decodeString(Char(35316), 248, 15).intern()].toAsciiOrNull()
        val posId = p0[decodeString(Char(0), 263, 15).intern()]

        val keyState = p0[decodeString(Char(0), 278, 10).intern()]
        // This is false both when the key state is missing and when it differs from the expected
        // text. The comparison is case-insensitive because of the lower-casing.
        val mposPrivateKeyId = keyState?.lowercase(Locale.getDefault()) == decodeString(Char(0), 288, 4).intern()
        val mposLatestVersion = p0[decodeString(Char(0), 292, 17).intern()]
        val updateState = p0[decodeString(Char(21216), 309, 25).intern()]
        // Unlike the key-state flag, this stays null when the update-state entry is missing, and
        // is true or false only when it is present.
        val mposPrivateKeyVersion = updateState?.let {
            it.lowercase(Locale.getDefault()) == decodeString(Char(0), 288, 4).intern()
        }
        val csn = posId.toAsciiOrNull()

        adapter.LOG_CONTEXT.start(decodeString(Char(40286), 334, 26).intern()) {
            "$p0 $posId $csn $mposId $mposPrivateKeyId $mposLatestVersion $mposPrivateKeyVersion"
        }

        // The version is hex-decoded and then only its digits are kept. For example, decoded text
        // "1.0.5" becomes 105. When no digits are left, or the number is too large for Int, toInt
        // throws and the version becomes null.
        val version = try {
            mposLatestVersion
                ?.hexToString()
                ?.filter { it.isDigit() }
                ?.toInt()
        } catch (e: Exception) {
            null
        }

        // The third field is always passed as null by this handler.
        val result = GardazoInfoData(
            csn,
            mposId,
            null,
            mposPrivateKeyId,
            version,
            mposPrivateKeyVersion,
        )
        adapter.mListener?.onInfoResult(result)
    }

    /**
     * The error factory gets both the SDK error value and its string form.
     */
    override fun onError(p0: PosSdk.PosError) {
        adapter.LOG_CONTEXT.start(decodeString(Char(16135), 231, 17).intern()) { "$p0" }
        adapter.mListener?.onError(GardazoErrorFactory.fromMposError(p0, p0.toString()))
    }

    /**
     * Only swipe and contactless results carry card data in p1. An inserted chip only signals the
     * listener, and the EMV flow above continues from there.
     */
    override fun onDoPollCardResult(p0: PosSdk.PollCardResult, p1: Hashtable<String, String>?) {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 206, 25).intern()) { "$p0 $p1" }
        // Several SDK outcomes share one listener error. Outcomes not listed hit the empty else
        // branch and are not reported.
        when (p0) {
            PosSdk.PollCardResult.MCR -> {
                handleSwipeResult(p1)
            }
            PosSdk.PollCardResult.ICC -> {
                adapter.mListener?.onChipInserted()
            }
            PosSdk.PollCardResult.NFC_ONLINE,
            PosSdk.PollCardResult.NFC_OFFLINE -> {
                handleNfcResult(p1)
            }
            PosSdk.PollCardResult.BAD_SWIPE -> {
                adapter.mListener?.onReadCardError(GardazoTradeResultError.BadSwipe)
            }
            PosSdk.PollCardResult.NO_RESPONSE -> {
                adapter.mListener?.onReadCardError(GardazoTradeResultError.NoResponse)
            }
            PosSdk.PollCardResult.NOT_ICC,
            PosSdk.PollCardResult.TERMINATED -> {
                adapter.mListener?.onReadCardError(GardazoTradeResultError.Terminated)
            }
            PosSdk.PollCardResult.NONE -> {
                adapter.mListener?.onReadCardError(GardazoTradeResultError.None)
            }
            PosSdk.PollCardResult.NFC_DECLINED -> {
                adapter.mListener?.onReadCardError(GardazoTradeResultError.NfcDeclined)
            }
            PosSdk.PollCardResult.NO_UPDATE_WORK_KEY,
            PosSdk.PollCardResult.TRY_ANOTHER_CARD,
            PosSdk.PollCardResult.TRY_ANOTHER_INTERFACE -> {
                adapter.mListener?.onReadCardError(GardazoTradeResultError.Other)
            }
            PosSdk.PollCardResult.PLEASE_TRY_AGAIN,
            PosSdk.PollCardResult.PLEASE_SEE_PHONE -> {
                adapter.mListener?.onReadCardError(GardazoTradeResultError.TryAgain)
            }
            else -> {}
        }
    }

    /**
     * Reads swipe fields straight from the SDK table. When p0 is null, every field is null, yet
     * the listener still gets a swipe result.
     */
    private fun handleSwipeResult(p0: Hashtable<String, String>?) {
        // The KSN, PAN, expiry date and service code are converted from hex to ASCII. A value that
        // fails conversion becomes null.
        val ksn = p0?.get(decodeString(Char(49283), 128, 9).intern()).toAsciiOrNull()
        val pan = p0?.get(decodeString(Char(0), 137, 10).intern()).toAsciiOrNull()
        val expirationDate = p0?.get(decodeString(Char(30970), 147, 11).intern()).toAsciiOrNull()
        // The PIN block, PIN KSN, track entries and end time are passed on exactly as the SDK gave
        // them.
        val pinBlock = p0?.get(decodeString(Char(0), 158, 8).intern())
        val pinKsn = p0?.get(decodeString(Char(0), 166, 6).intern())
        val serviceCode = p0?.get(decodeString(Char(0), 172, 14).intern()).toAsciiOrNull()
        val track2Eqv = p0?.get(decodeString(Char(10148), 186, 6).intern())
        val encTrack = p0?.get(decodeString(Char(50155), 192, 6).intern())
        val endTime = p0?.get(decodeString(Char(20135), 198, 8).intern())
        // The PIN object is always created, even when both of its parts are null.
        val data = GardazoSwipeResult(
            ksn,
            pan,
            expirationDate,
            GardazoPinData(pinBlock, pinKsn),
            serviceCode,
            endTime,
            track2Eqv,
            encTrack,
        )
        adapter.LOG_CONTEXT.withChild { "$data" }
        adapter.mListener?.onSwipeResult(data)
    }

    /**
     * Joins the tap's data from p0 with card data read from the reader, then picks fields from the
     * parsed TLVs in the same hash-then-compare way as the online-process handler.
     */
    private fun handleNfcResult(p0: Hashtable<String, String>?) {
        adapter.LOG_CONTEXT.start(decodeString(Char(0), 0, 31).intern()) { "$p0" }
        // The reader is queried even when p0 is null.
        val mPosInfo = adapter.mposService.getICCTag(0, decodeString(Char(5352), 31, 40).intern())

        var pinBlock: String? = null
        // Both parts must be present to parse anything. If either is missing, tlvs stays null and
        // only ktype can hold a value.
        val posInfo = p0?.get(decodeString(Char(0), 71, 7).intern())
        val cardInfo = mPosInfo.get(decodeString(Char(0), 78, 11).intern()) as String?
        var ktype = mPosInfo.get(decodeString(Char(47630), 89, 3).intern()) as String?

        var csn: String? = null
        var pan: String? = null
        var expirationDate: String? = null
        var pinKsn: String? = null
        var epb: String? = null
        var cardType: String? = null
        var ksn: String? = null
        var npin: String? = null
        var amount: String? = null
        var currencyE003: String? = null
        var countryE002: String? = null
        var tlvs: List<Tlv>? = null

        // When the joined text is parsed, p0's part comes first, so a tag repeated in the reader's
        // part overwrites the earlier value.
        if (posInfo != null && cardInfo != null) {
            tlvs = TlvHelper.getTlvs(posInfo + cardInfo)
            for (tlv in tlvs) {
                val tag = tlv.hexTag.uppercase(Locale.getDefault())
                // Tags are matched by hash first, then against the decoded tag text
                when (tag.hashCode()) {
                    1682 -> if (tag == decodeString(Char(30451), 126, 2).intern()) amount = tlv.valueHex.toAsciiOrNull()
                    1691 -> if (tag == decodeString(Char(0), 124, 2).intern()) ksn = tlv.valueHex.toAsciiOrNull()
                    1788 -> if (tag == decodeString(Char(42596), 122, 2).intern()) currencyE003 = tlv.valueHex.toAsciiOrNull()
                    // A matching TLV tag overwrites the ktype value read from the reader's table
                    // above.
                    2125 -> if (tag == decodeString(Char(0), 120, 2).intern()) ktype = tlv.valueHex
                    2126 -> if (tag == decodeString(Char(62058), 118, 2).intern()) pinKsn = tlv.valueHex
                    2127 -> if (tag == decodeString(Char(63748), 116, 2).intern()) cardType = tlv.valueHex
                    2129 -> if (tag == decodeString(Char(16119), 114, 2).intern()) csn = tlv.valueHex.toAsciiOrNull()
                    2132 -> if (tag == decodeString(Char(5226), 112, 2).intern()) pinBlock = tlv.valueHex
                    1647791 -> if (tag == decodeString(Char(49641), 108, 4).intern()) pan = tlv.valueHex.toAsciiOrNull()
                    1647795 -> if (tag == decodeString(Char(60312), 104, 4).intern()) epb = tlv.valueHex
                    1647822 -> if (tag == decodeString(Char(2285), 100, 4).intern()) expirationDate = tlv.valueHex
                    1766926 -> if (tag == decodeString(Char(4489), 96, 4).intern()) npin = tlv.valueHex.toAsciiOrNull()
                    1766990 -> if (tag == decodeString(Char(63505), 92, 4).intern()) countryE002 = tlv.valueHex
                    else -> {}
                }
            }
        }

        // The PIN object is always built here, even when no PIN tags were found.
        val data = GardazoNfcResult(
            csn,
            pan,
            expirationDate,
            GardazoPinData(pinBlock, pinKsn),
            epb,
            cardType,
            ktype,
            ksn,
            npin,
            amount,
            currencyE003,
            tlvs,
            countryE002,
        )

        adapter.LOG_CONTEXT.withChild { "$data" }
        adapter.mListener?.onNfcTap(data)
    }

    /**
     * Returns null both for a null receiver and for text that HexUtil rejects with
     * NumberFormatException. Other exceptions still propagate.
     */
    private fun String?.toAsciiOrNull(): String? {
        return this?.let {
            try {
                HexUtil.hexStringToAsciiString(it)
            } catch (e: NumberFormatException) {
                null
            }
        }
    }

    /**
     * Maps every SDK value one to one. A null receiver is reported as UpdateFail.
     */
    private fun PosSdk.FirmwareUpdateResult?.toFirmwareResult(): GardazoFirmwareUpdateResult {
        return when (this) {
            null -> GardazoFirmwareUpdateResult.UpdateFail
            PosSdk.FirmwareUpdateResult.UPDATE_SUCCESS -> GardazoFirmwareUpdateResult.UpdateSuccess
            PosSdk.FirmwareUpdateResult.UPDATE_FAIL -> GardazoFirmwareUpdateResult.UpdateFail
            PosSdk.FirmwareUpdateResult.UPDATE_PACKET_VEFIRY_ERROR -> GardazoFirmwareUpdateResult.UpdatePacketVerifyError
            PosSdk.FirmwareUpdateResult.UPDATE_PACKET_LEN_ERROR -> GardazoFirmwareUpdateResult.UpdatePacketLenError
            PosSdk.FirmwareUpdateResult.UPDATE_LOWPOWER -> GardazoFirmwareUpdateResult.UpdateLowPower
            PosSdk.FirmwareUpdateResult.UPDATING -> GardazoFirmwareUpdateResult.Updating
            PosSdk.FirmwareUpdateResult.USB_RECONNECTING -> GardazoFirmwareUpdateResult.UsbReconnecting
        }
    }

    companion object {
        /**
         * It is masked with small constants to get the name arguments for the helper calls. For
         * example, 235 and 5 is 1, and 1 minus 1 gives 0 for the second argument.
         */
        private const val METHOD_NAME_SEED = 235
        private val methodNameData = byteArrayOf()

        /**
         * Set by initAuxStringTable from the companion's init block. It is read only by
         * decodeAuxString.
         */
        private var auxStringTable: CharArray = CharArray(0)
        private var auxStringKey: Long = 0L
        private val stringTable: CharArray
        private val stringKey: Long

        /**
         * Runs once when the companion is first used, so both tables are ready before any handler
         * calls decodeString or decodeAuxString.
         */
        init {
            initAuxStringTable()
            // The table is 918 characters long, which the largest lookup fits exactly:
            // decodeString(…, 883, 35) reads up to offset 918.
            val chars = CharArray(918)
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 918)
            stringTable = chars
            // Every decodeString result depends on this key as well as on the per-call key
            // character.
            stringKey = -2518622482494100695L
        }

        private fun initAuxStringTable() {
            auxStringTable = charArrayOf()
            auxStringKey = 8187813304361896937L
        }

        /**
         * Reads length characters from stringTable starting at offset. An offset plus length
         * beyond 918 would throw out of bounds.
         */
        private fun decodeString(key: Char, offset: Int, length: Int): String =
            decode(stringTable, stringKey, key, offset, length)

        private fun decodeAuxString(key: Char, offset: Int, length: Int): String =
            decode(auxStringTable, auxStringKey, key, offset, length)

        // Rebuilds a string from the encoded table through reflectively resolved helpers
        private fun decode(table: CharArray, tableKey: Long, key: Char, offset: Int, length: Int): String {
            // The cursor is shared by both loops and reset between them. Each loop ends only once
            // advance has moved cursor.index up to length.
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                // Each character is first transformed on its own, then combined with its position
                // and both keys. The same table character can therefore yield different output at
                // different positions or with different keys.
                val mixed = mixChar(table[offset + cursor.index])
                values[position] = combine(mixed, cursor.index.toLong(), tableKey, key)
                advance(cursor)
            }
            // The second pass narrows each computed Long to a Char. Only the low 16 bits of each
            // value are kept.
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                advance(cursor)
            }
            return String(chars)
        }

        /**
         * Calls a static helper that takes one Int, the character code, and returns a Long. The
         * returned Long is cast directly.
         */
        private fun mixChar(ch: Char): Long {
            val first = (METHOD_NAME_SEED and 5).toByte()
            val second = (first - 1).toByte()
            return invokeCached(
                -1345157123, 54, 1047, first, second,
                arrayOf(Int::class.java),
                arrayOf(ch.code),
            ) as Long
        }

        /**
         * The helper is looked up with both name arguments set to 0. Its arguments are the mixed
         * value, the position, the table key and the per-call key code.
         */
        private fun combine(value: Long, index: Long, tableKey: Long, key: Char): Long {
            return invokeCached(
                755399885, 4, 1620, 0.toByte(), 0.toByte(),
                arrayOf(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                arrayOf(value, index, tableKey, key.code),
            ) as Long
        }

        /**
         * The same cursor is passed twice. The helper's return value is ignored, so only its
         * effect on the cursor matters.
         */
        private fun advance(cursor: DecodeCursor) {
            // 235 and 6 is 2, and 2 minus 2 gives 0 for the second name argument.
            val first = (METHOD_NAME_SEED and 6).toByte()
            val second = (first - 2).toByte()
            invokeCached(
                -688781509, 17, 935, first, second,
                arrayOf(Any::class.java, Any::class.java),
                arrayOf(cursor, cursor),
            )
        }

        // Looks up a static helper once, caches it and unwraps reflection failures
        private fun invokeCached(
            cacheKey: Int,
            classId: Int,
            classOffset: Int,
            nameFirst: Byte,
            nameSecond: Byte,
            parameterTypes: Array<Class<*>>,
            args: Array<Any?>,
        ): Any? {
            try {
                // After the first successful lookup for a cache key, later calls skip the class
                // and method lookup. Each call site must therefore keep a unique cache key.
                var method = ReflectionCache.methods[cacheKey]
                if (method == null) {
                    // The owner class is found from the class id and offset. The method is then
                    // looked up by its public signature.
                    val owner = ReflectionCache.loadClass(classId, classOffset, Char(0)) as Class<*>
                    method = owner.getMethod(methodName(nameFirst.toInt(), nameSecond, nameSecond.toInt()), *parameterTypes)
                    ReflectionCache.methods[cacheKey] = method
                }
                // The receiver is null, so the resolved method must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Unwrapping the cause rethrows the helper's own exception instead of the
                // reflection wrapper. Lookup failures without a cause are rethrown as they are.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name of count × 4 + 1 characters. Each character's code is the previous one
         * minus the next byte read from methodNameData.
         */
        private fun methodName(first: Int, second: Byte, count: Int): String {
            // The first character's code comes only from the first argument.
            var value = 68 - first
            val data = methodNameData
            val last = count * 4
            // The read position starts at 3 minus four times second and moves up one per
            // character. Every character after the first reads one more byte.
            var position = 3 - second * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // Each step keeps only the low 8 bits of the running value. The final string maps
                // each byte back to a character in the range 0 to 255.
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                val delta = data[position]
                index++
                value += -delta
            }
        }
    }
}
