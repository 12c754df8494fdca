/*
 * Keeps a tip entered either as an amount or as a whole percentage in step with the other form,
 * using a TipCalculator built on the transaction total without tip. Each entry method parses its
 * input, converts it, posts a view state, and then checks the value against the configured
 * maximums. The check shows or hides an alert and finally sets customTipAmount, which enables or
 * disables the confirm button. navigateToTip later reads customTipAmount, so it emits 0.0 unless
 * an entry method or setDefaultCustomTipAmount ran first. The companion rebuilds the separator and
 * fallback strings used in percentage parsing through reflected helper methods.
 */
package com.ixvaza.featureSocialTip.presentation.customTip.main.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.featureSocialTip.presentation.customTip.amount.TipAmountViewState
import com.ixvaza.featureSocialTip.presentation.customTip.main.model.TipConfigurationModel
import com.ixvaza.featureSocialTip.presentation.customTip.main.utils.TipCalculator
import com.ixvaza.featureSocialTip.presentation.customTip.percentage.TipPercentageViewState
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Method
import model.MaterialMoneyHelper
import o.BaseViewModel
import o.Currency
import support.DecodeCursor
import common.SingleLiveEvent as MutableLiveEvent
import o.NumberRounder
import o.ObservableValue
import support.ReflectionCache

/**
 * The constructor is private, so instances come only from the companion's create.
 */
class CustomTipViewModel private constructor(
    private val currency: Currency,
    private val tipConfiguration: TipConfigurationModel
) : BaseViewModel() {

    /**
     * All nine event holders are private and written only inside this class; views reach them
     * read-only through the ObservableValue properties below.
     */
    private val tipAmountWithPercentageLiveData: MutableLiveEvent<TipAmountViewState.ShowTipAmountWithPercentage> =
        MutableLiveEvent()
    private val excessiveAmountLiveData: MutableLiveEvent<TipAmountViewState.ShowExcessiveAmountAlert> =
        MutableLiveEvent()
    private val hideExcessiveAmountLiveData: MutableLiveEvent<TipAmountViewState.HideExcessiveAmountAlert> =
        MutableLiveEvent()
    private val tipPercentageWithAmountLiveData: MutableLiveEvent<TipPercentageViewState.ShowTipPercentageWithAmountTip> =
        MutableLiveEvent()
    private val excessivePercentageLiveData: MutableLiveEvent<TipPercentageViewState.ShowExcessivePercentageAlert> =
        MutableLiveEvent()
    private val hideExcessivePercentageLiveData: MutableLiveEvent<TipPercentageViewState.HideExcessivePercentageAlert> =
        MutableLiveEvent()
    private val enableConfirmLiveData: MutableLiveEvent<CustomTipViewState.EnableConfirmButton> =
        MutableLiveEvent()
    private val disableConfirmLiveData: MutableLiveEvent<CustomTipViewState.DisableConfirmButton> =
        MutableLiveEvent()
    private val navigateToTipLiveData: MutableLiveEvent<CustomTipViewState.NavigateToTip> =
        MutableLiveEvent()

    /**
     * The getter has no backing field and reads a private field declared after it, which works
     * because the getter is only called once construction has finished.
     */
    val showTipAmountWithPercentage: ObservableValue<TipAmountViewState.ShowTipAmountWithPercentage>
        get() = tipAmountWithPercentageObservable
    private val tipAmountWithPercentageObservable = ObservableValue(tipAmountWithPercentageLiveData)
    val showExcessiveAmountAlert: ObservableValue<TipAmountViewState.ShowExcessiveAmountAlert>
        get() = excessiveAmountObservable
    private val excessiveAmountObservable = ObservableValue(excessiveAmountLiveData)
    val hideExcessiveAmountAlert: ObservableValue<TipAmountViewState.HideExcessiveAmountAlert>
        get() = hideExcessiveAmountObservable
    private val hideExcessiveAmountObservable = ObservableValue(hideExcessiveAmountLiveData)

    val showTipPercentageWithAmountTip: ObservableValue<TipPercentageViewState.ShowTipPercentageWithAmountTip>
        get() = tipPercentageWithAmountObservable
    private val tipPercentageWithAmountObservable = ObservableValue(tipPercentageWithAmountLiveData)
    val showExcessivePercentageAlert: ObservableValue<TipPercentageViewState.ShowExcessivePercentageAlert>
        get() = excessivePercentageObservable
    private val excessivePercentageObservable = ObservableValue(excessivePercentageLiveData)
    val hideExcessivePercentageAlert: ObservableValue<TipPercentageViewState.HideExcessivePercentageAlert>
        get() = hideExcessivePercentageObservable
    private val hideExcessivePercentageObservable = ObservableValue(hideExcessivePercentageLiveData)

    val enableConfirmButton: ObservableValue<CustomTipViewState.EnableConfirmButton>
        get() = enableConfirmObservable
    private val enableConfirmObservable = ObservableValue(enableConfirmLiveData)
    val disableConfirmButton: ObservableValue<CustomTipViewState.DisableConfirmButton>
        get() = disableConfirmObservable
    private val disableConfirmObservable = ObservableValue(disableConfirmLiveData)
    val navigateToTip: ObservableValue<CustomTipViewState.NavigateToTip>
        get() = navigateToTipObservable
    private val navigateToTipObservable = ObservableValue(navigateToTipLiveData)

    /**
     * Built on first use; tipConfiguration is a val, so the total it captures never changes
     * afterward.
     */
    private val tipCalculator: TipCalculator by lazy {
        TipCalculator(totalAmount = tipConfiguration.amountTransactionWithoutTip)
    }

    /**
     * Holds the last amount passed through setCustomTipAmount, already rounded by the caller, and
     * is the value navigateToTip emits.
     */
    private var customTipAmount = 0.0

    /**
     * Every path that records a tip goes through here, so the stored amount and the confirm button
     * state always change together.
     */
    private fun setCustomTipAmount(amount: Double) {
        customTipAmount = amount
        evaluateCustomTipAmount(amount)
    }

    /**
     * Exactly 0.0 disables the button. So does any value above maxTipAmount. Any other value
     * enables it. With a maximum of 50.0: 0.0 is disabled, 50.0 is enabled because it is not above
     * the limit, and 50.01 is disabled.
     */
    fun evaluateCustomTipAmount(customAmount: Double) {
        if (customAmount == 0.0) {
            disableConfirmLiveData.setValue(CustomTipViewState.DisableConfirmButton)
            return
        }

        if (customAmount > tipConfiguration.maxTipAmount) {
            disableConfirmLiveData.setValue(CustomTipViewState.DisableConfirmButton)
            return
        }

        enableConfirmLiveData.setValue(CustomTipViewState.EnableConfirmButton)
    }

    /**
     * A new zero-amount MaterialMoney in the view model's currency is built on each read.
     */
    val defaultAmount: MaterialMoney
        get() = MaterialMoney(0.0, currency)
    val defaultPercentage: Int
        get() = 0

    /**
     * The order is parse, then convert to a percentage, then post the pair, and only then
     * validate. So the view shows the entered amount even when it is over the limit.
     */
    fun setTipAmountWithPercentage(amount: String) {
        // trim with this predicate drops leading and trailing characters whose code is at most
        // that of a space, which includes control characters as well as spaces.
        val tipAmount = MaterialMoneyHelper.fromString(amount.trim { it <= ' ' }, currency)
        // The percentage is computed from the parsed MaterialMoney before any invalid-amount
        // check, so it reflects whatever fromString returned.
        val tipPercentage = tipCalculator.getTipPercentageEquivalentToTotalAmount(amount = tipAmount)
        tipAmountWithPercentageLiveData.setValue(TipAmountViewState.ShowTipAmountWithPercentage(tipAmount, tipPercentage))

        // Amounts rejected by isInvalidAmount become 0.0 before rounding, so an unparsable entry
        // disables confirm instead of storing a bad value.
        evaluateEnteredAmount(
            NumberRounder.round(if (MaterialMoney.isInvalidAmount(tipAmount.amount)) 0.0 else tipAmount.amount)
        )
    }

    /**
     * This mirrors setTipAmountWithPercentage. It parses a whole-number percentage, derives the
     * amount, posts both, then checks the percentage limit and stores the derived amount.
     */
    fun setTipPercentageWithAmount(percentage: String) {
        // The separator is decoded at call time, and intern returns the pooled instance of that
        // text.
        val separator = decodeString(
            127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), byteArrayOf(-127), null, null
        ).intern()
        // The parts joined with no separator, as StringUtils.join(Object[]) joins them.
        var digits: CharSequence = percentage.split(separator).joinToString("")
        // Empty input, or input made only of separators, is replaced by a decoded fallback, so
        // toInt is never called on an empty string.
        if (digits.isEmpty()) {
            digits = decodeString((Process.myTid() shr 22) + 127, byteArrayOf(-126), null, null).intern()
        }
        // The cast holds because both joinToString and decodeString return a String. toInt throws
        // NumberFormatException for any remaining non-digit text or for values outside Int range.
        val tipPercentage = (digits as String).toInt()
        // The amount is derived from the parsed percentage and the transaction total held by
        // tipCalculator.
        val tipAmount = tipCalculator.getTipAmountEquivalentToTipPercentage(percentage = tipPercentage)
        tipPercentageWithAmountLiveData.setValue(TipPercentageViewState.ShowTipPercentageWithAmountTip(tipPercentage, tipAmount))

        // Only the percentage alert is evaluated here. The amount alert is left as it was, and the
        // derived amount goes straight to setCustomTipAmount.
        evaluateEnteredPercentage(tipPercentage)
        setCustomTipAmount(
            NumberRounder.round(if (!MaterialMoney.isInvalidAmount(tipAmount.amount)) tipAmount.amount else 0.0)
        )
    }

    /**
     * The limit is inclusive. With a maxTipPercentage of 20, entering 20 hides the alert and
     * entering 21 shows it carrying 20.
     */
    fun evaluateEnteredPercentage(enteredPercentage: Int) {
        if (enteredPercentage > tipConfiguration.maxTipPercentage) {
            val maxTipPercentage = tipConfiguration.maxTipPercentage
            excessivePercentageLiveData.setValue(TipPercentageViewState.ShowExcessivePercentageAlert(maxTipPercentage))
            return
        }

        hideExcessivePercentageLiveData.setValue(TipPercentageViewState.HideExcessivePercentageAlert)
    }

    /**
     * The comparison is on the rounded amount. The alert carries the maximum as MaterialMoney in
     * the view model's currency. The amount is stored whether or not it is over the limit, and the
     * confirm check then disables it.
     */
    fun evaluateEnteredAmount(enteredAmount: Double) {
        if (enteredAmount > tipConfiguration.maxTipAmount) {
            val maxTipAmount = MaterialMoney(amount = tipConfiguration.maxTipAmount, currency = currency)
            excessiveAmountLiveData.setValue(TipAmountViewState.ShowExcessiveAmountAlert(maxTipAmount))
        } else {
            hideExcessiveAmountLiveData.setValue(TipAmountViewState.HideExcessiveAmountAlert)
        }

        setCustomTipAmount(enteredAmount)
    }

    /**
     * Resets the stored tip to 0.0, which also disables the confirm button.
     */
    fun setDefaultCustomTipAmount() {
        setCustomTipAmount(0.0)
    }

    /**
     * Wraps the stored amount in the view model's currency at call time, so it reflects the latest
     * entry.
     */
    fun navigateToTip() {
        val customTipMaterialMoney = MaterialMoney(amount = customTipAmount, currency = currency)
        navigateToTipLiveData.setValue(CustomTipViewState.NavigateToTip(customTipMaterialMoney))
    }

    companion object {
        /**
         * Encoded table entries. decodeString maps each one through a reflected method on every
         * call, and this field itself stays unchanged.
         */
        private val charTable: CharArray? = charArrayOf('\u85f7', '\u8587')
        private val charInput = true
        /**
         * Passed to a reflected method whose result is the shift subtracted from each decoded
         * character.
         */
        private val tableShift = -5208617
        private val byteInput = true
        /**
         * Source bytes read by decodeMethodName when it builds reflected method names.
         */
        private val methodNameBytes = byteArrayOf()

        /**
         * The only way to build an instance, since the constructor is private.
         */
        fun create(currency: Currency, tipConfiguration: TipConfigurationModel): CustomTipViewModel {
            return CustomTipViewModel(currency, tipConfiguration)
        }

        // Rebuilds an encoded string by mapping each input value to the character table;
        // the table, the shift and the cursor advance come from helpers resolved by reflection.
        private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?): String {
            // The cursor carries the loop index and length, so reflected helpers receiving it can
            // read and advance the position.
            val cursor = DecodeCursor()
            var table = charTable
            if (table != null) {
                val decodedTable = CharArray(table.size)
                for (position in table.indices) {
                    val encodedChar = table[position]
                    try {
                        // Reflected methods are cached in ReflectionCache.methods under a fixed
                        // key, so the class lookup and getMethod run only while that entry is
                        // empty.
                        var method = ReflectionCache.methods[398342046]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 9,
                                75 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (31282 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methods[398342046] = method
                        }
                        // Each table entry is passed as its char code, and the returned Char is
                        // stored at the same position.
                        decodedTable[position] = (method as Method).invoke(null, encodedChar.code) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps reflection wrappers such as
                        // InvocationTargetException, so callers see the exception the invoked code
                        // threw.
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }

            val shiftSeed = tableShift
            // The shift is resolved once per call and applies equally to every output character.
            val shift = try {
                var method = ReflectionCache.methods[-648424628]
                if (method == null) {
                    val classKey = KeyEvent.getModifierMetaStateMask().toByte() + 5
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val targetClass = ReflectionCache.loadClass(
                        classKey,
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1434,
                        ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    val nameSeed = methodNameBytes[3]
                    method = targetClass.getMethod(
                        decodeMethodName(nameSeed.toInt(), nameSeed, nameSeed.toShort()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methods[-648424628] = method
                }
                (method as Method).invoke(null, shiftSeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // byteInput is a true constant, so the byte array is the input consumed here. A null
            // bytes argument throws at the non-null assertion.
            if (byteInput) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                // This loop never increments cursor.index itself. It ends only when the reflected
                // call, given the cursor twice, moves index up to length.
                while (cursor.index < cursor.length) {
                    // Input is read from the end, so output position 0 comes from the last byte.
                    // The offset is added to the byte before indexing the table. For bytes of
                    // length 2, decoded[0] uses bytes[1] and decoded[1] uses bytes[0].
                    decoded[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + offset] - shift
                    try {
                        var method = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val targetClass = ReflectionCache.loadClass(
                                4 - TextUtils.getTrimmedLength(""),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1489,
                                Color.red(0).toChar()
                            ) as Class<*>
                            val nameSeed = methodNameBytes[3]
                            method = targetClass.getMethod(
                                decodeMethodName(nameSeed.toInt(), (nameSeed + 1).toByte(), nameSeed.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            if (charInput) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Same reversed reading as the byte path, except that the offset is subtracted
                    // from each char code.
                    decoded[cursor.index] = table!![chars[cursor.length - 1 - cursor.index].code - offset] - shift
                    try {
                        var method = ReflectionCache.methods[-1829869348]
                        if (method == null) {
                            val classKey = Color.green(0) + 4
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val targetClass = ReflectionCache.loadClass(
                                classKey,
                                1489 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val nameSeed = methodNameBytes[3]
                            method = targetClass.getMethod(
                                decodeMethodName(nameSeed.toInt(), (nameSeed + 1).toByte(), nameSeed.toShort()),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[-1829869348] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }

            // The int path advances the cursor directly instead of through a reflected call, and
            // it also reads input from the end and subtracts the offset.
            cursor.length = ints!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                decoded[cursor.index] = table!![ints[cursor.length - 1 - cursor.index] - offset] - shift
                cursor.index++
            }
            return String(decoded)
        }

        // Builds a reflected method name from running differences over the name bytes.
        private fun decodeMethodName(start: Int, seed: Byte, size: Short): String {
            // The output length is 1 - 2 * size, so the method relies on size being zero or
            // negative. For example, a size of -1 gives 3 bytes, with lastIndex 2.
            val doubledSize = size * 2
            // The first output byte is 101 - 2 * seed. Each later byte subtracts the next source
            // byte from the running value.
            var value = 101 - seed * 2
            // Source reading starts at 4 - 3 * start and moves forward by one for each output byte
            // after the first.
            var position = 4 - start * 3
            val source = methodNameBytes
            val result = ByteArray(1 - doubledSize)
            val lastIndex = 0 - doubledSize
            var index = -1
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // This String constructor takes each byte as the low eight bits of a char with
                    // a zero high byte, so each byte becomes one char.
                    return java.lang.String(result, 0).toString()
                }
                // The source byte is read only after the current value has been stored, so the
                // last written byte needs no further source read.
                val next = source[position]
                position++
                value += -next
            }
        }
    }
}
