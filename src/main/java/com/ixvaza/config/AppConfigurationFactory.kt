/*
 * Builds the app's AppConfiguration when Koin asks for it. It pulls HostFactory and
 * PlatformConfiguration from the scope and decodes three strings with decodeString: a host name, a
 * support contact and a time-zone ID. It then fills an AppConfiguration.Builder with fixed flags,
 * transaction, payment-method, CVM-limit, settings and toolbar values. decodeString and decodeName
 * look up Method objects by reflection, and RuntimeSupport.cache keeps them under integer keys so
 * later calls can reuse them. The counters on this singleton object are shared by every call and
 * change on each call.
 */
package com.ixvaza.config

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostFactory
import com.model.ixvaza.config.AppConfiguration
import com.model.ixvaza.model.MaterialMoney
import o.Currency2
import o.CvmLimit
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.PairDecodeState
import o.PaymentMethodsConfiguration
import common.PlatformConfiguration
import o.PresentationStyle
import common.RuntimeSupport
import o.SettingsConfiguration
import o.SettingsMenu
import o.SingleFlag
import o.SupportInfo
import o.ToolbarConfigurations
import o.ToolbarStyle
import o.RequestConfig as TransactionConfiguration
import java.lang.reflect.Method
import java.util.TimeZone
import support.resolve

/**
 * Has the function type Koin uses for a definition, so ModuleInitializer can pass the object
 * itself to BeanDefinition as the code that creates AppConfiguration.
 */
object AppConfigurationFactory : (Scope, ParametersHolder) -> AppConfiguration {
    /**
     * Character table for decodeString; each entry goes through a reflectively loaded converter
     * before use, and the converted copy is indexed as a grid.
     */
    private var key: CharArray
    /**
     * Goes through the same converter as key; the code of the result is tableWidth, the row width
     * used to turn a row and column into an index in the table.
     */
    private var keyChar: Char
    /**
     * Holds the bytes that decodeName reads as deltas when it builds a name longer than one byte.
     */
    private val encodedBytes: ByteArray = byteArrayOf()
    private val encodedLength = 27
    /**
     * Counters updated modulo 128, so each stays in 0..127; in decodeString the parity of
     * stateStep + 109 decides how each pair of characters is read.
     */
    private var stateIndex: Int = 0
    private var stateStep: Int = 1
    private var stateStart: Int = 0
    private var stateEnd: Int = 1

    init {
        keyChar = '\u50be'
        key = charArrayOf()
        val i = stateStart + 21
        stateEnd = i % 128
        if (i % 2 == 0) {
            75 / 0
        }
    }

    /**
     * Koin entry point; the counters are updated around createConfiguration, and the returned
     * configuration is what createConfiguration built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AppConfiguration {
        val before = stateEnd + 89
        stateStart = before % 128
        val configuration = createConfiguration(scope, parameters)
        val after = stateStart + 37
        stateEnd = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return configuration
    }

    /**
     * Every builder field is set before build(); HostFactory must be resolved first because the
     * host lookup and SupportInfo depend on it.
     */
    fun createConfiguration(scope: Scope, parameters: ParametersHolder): AppConfiguration {
        val builder = AppConfiguration.Builder()
        builder.historyConfiguration = SingleFlag(true)
        builder.hasPaymentOptionsOnReader = false
        builder.hasVoucherConfiguration = true
        // The unchecked cast throws ClassCastException if the scope gives back something other
        // than a HostFactory.
        val hostFactory = scope.resolve(HostFactory::class, null, null) as HostFactory
        // The shift and length passed to decodeString come from platform calls on fixed arguments,
        // not from stored constants.
        val hostShift = (46 - KeyEvent.keyCodeFromString("")).toByte()
        val hostLength = 97 - AndroidCharacter.getMirror('0').code
        val hostName = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), hostShift, hostLength, hostName)
        // interned so the key given to getHost is the canonical String instance.
        val host: Host = hostFactory.getHost((hostName[0] as String).intern())
        val supportShift = (View.MeasureSpec.getMode(0) + 51).toByte()
        val elapsed = SystemClock.elapsedRealtime()
        // The sign of the boot clock is added to 10; for the usual positive elapsedRealtime this
        // gives length 11, which is odd, so decodeString handles the last character alone.
        val supportLength = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 10
        val supportOut = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), supportShift, supportLength, supportOut)
        val supportText = (supportOut[0] as String).intern()
        // The decoded contact and the resolved host go into SupportInfo together.
        builder.supportInfo = SupportInfo(primaryContact = supportText, host = host)
        builder.platformConfiguration = scope.resolve(PlatformConfiguration::class, null, null) as PlatformConfiguration
        val transactionBuilder = TransactionConfiguration.Builder()
        transactionBuilder.currency = Currency2.Decimals.ZERO
        val zoneShift = (83 - TextUtils.getOffsetBefore("", 0)).toByte()
        val zoneLength = TextUtils.indexOf("", "") + 9
        val zoneOut = arrayOfNulls<Any>(1)
        decodeString(charArrayOf(), zoneShift, zoneLength, zoneOut)
        // java.util.TimeZone.getTimeZone returns GMT for an ID it does not recognise, so an
        // unexpected decoded ID leads to GMT rather than null.
        val timeZone = TimeZone.getTimeZone((zoneOut[0] as String).intern())
        transactionBuilder.timeZone = timeZone
        // Enforces the builder's precondition that a time zone is set before
        // TransactionConfiguration is constructed from it.
        if (transactionBuilder.timeZone == null) {
            throw IllegalArgumentException("TimeZone must be initialized. Define it on TransactionConfiguration.")
        }
        val transactionConfiguration = TransactionConfiguration(transactionBuilder)
        val step = stateStart + 27
        stateEnd = step % 128
        builder.transactionConfiguration = transactionConfiguration
        val paymentBuilder = PaymentMethodsConfiguration.Builder()
        paymentBuilder.hidden = false
        paymentBuilder.enabled = true
        builder.paymentMethodsConfiguration = PaymentMethodsConfiguration(paymentBuilder)
        builder.hasDepositsMenuOption = true
        // mDefaultCurrency is the top-level currency from ConfigurationModule.kt; reading it runs
        // that file's initializers, which decode the currency's strings.
        builder.cvmLimitEmvCredit = CvmLimit.Zero(mDefaultCurrency)
        builder.cvmLimitEmvDebit = CvmLimit.Zero(mDefaultCurrency)
        // Only the NFC credit limit is a real amount (20000.0 in the default currency); the EMV
        // credit, EMV debit and NFC debit limits are all Zero.
        val nfcCreditLimit = MaterialMoney(20000.0, mDefaultCurrency)
        builder.cvmLimitNfcCredit = CvmLimit.Amount(nfcCreditLimit)
        builder.cvmLimitNfcDebit = CvmLimit.Zero(mDefaultCurrency)
        // The settings menu opens as a dialog, and it is switched on both here and through
        // menuEnabled.
        val settingsMenu = SettingsMenu(true, presentation = PresentationStyle.Dialog)
        builder.settingsConfiguration = SettingsConfiguration(menu = settingsMenu, menuEnabled = true)
        val toolbarStyle = ToolbarStyle(false)
        builder.toolbarConfigurations = ToolbarConfigurations(toolbarStyle)
        return builder.build()
    }

    // Decodes an obfuscated string into out[0] using a keyed character table.
    private fun decodeString(encoded: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
        // Holds the pair position and the row and column values used while decoding one string.
        val state = PairDecodeState()
        var table = key
        if (table != null) {
            val step = stateIndex + 65
            stateStep = step % 128
            val size = table.size
            val converted = CharArray(size)
            // Converts every table character through the reflected int-to-char method, so the grid
            // below uses the converted characters and not the raw key.
            for (position in 0 until size) {
                val c = table[position]
                val result = try {
                    val args = arrayOf<Any?>(c.code)
                    // On a cache miss, the class is loaded from computed arguments, the method
                    // name is built by decodeName, and the method is cached under the same key
                    // that the tableWidth lookup below uses.
                    var method = RuntimeSupport.cache.get(-575367556)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val type = RuntimeSupport.loadClass(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 17,
                            (ViewConfiguration.getTouchSlop() shr 8) + 1285,
                            (7695 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                        ) as Class<*>
                        val start: Byte = -1
                        val next = (start + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(start, next, next, nameOut)
                        method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        RuntimeSupport.cache.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException; rethrowing the
                    // cause lets the caller see the original exception.
                    throw e.cause ?: e
                }
                converted[position] = result
            }
            table = converted
        }
        // Converting keyChar shares the cache entry of the table conversion, so whichever runs
        // first does the lookup for both.
        val tableWidth = try {
            val args = arrayOf<Any?>(keyChar.code)
            var method = RuntimeSupport.cache.get(-575367556)
            if (method == null) {
                val type = RuntimeSupport.loadClass(
                    18 - Gravity.getAbsoluteGravity(0, 0),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1285,
                    (7695 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                ) as Class<*>
                val start: Byte = -1
                val next = (start + 1).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(start, next, next, nameOut)
                method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                RuntimeSupport.cache.put(-575367556, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val chars = CharArray(length)
        val evenLength: Int
        // With an odd length, the last character is only shifted; for example length 11 gives
        // evenLength 10 and chars[10] = encoded[10] - shift. Pairs then cover indices 0..9.
        if (length % 2 != 0) {
            evenLength = length - 1
            chars[evenLength] = (encoded[evenLength].code - shift).toChar()
        } else {
            evenLength = length
        }
        if (evenLength > 1) {
            state.position = 0
            while (state.position < evenLength) {
                val step = stateStep + 109
                stateIndex = step % 128
                // When step is odd both values come from the same position, so they are equal and
                // the pair takes the plain shift branch; when it is even, the pair is two adjacent
                // characters.
                if (step % 2 != 0) {
                    state.first = encoded[state.position].code
                    state.second = encoded[state.position].code
                } else {
                    state.first = encoded[state.position].code
                    state.second = encoded[state.position + 1].code
                }
                // Equal characters are not looked up in the table; each is just lowered by shift.
                if (state.first == state.second) {
                    chars[state.position] = (state.first - shift).toChar()
                    chars[state.position + 1] = (state.second - shift).toChar()
                } else {
                    // The reflected method receives state and tableWidth; its result is compared
                    // with state.secondColumn, and the row and column fields used below are those
                    // held in state after this call.
                    val column = try {
                        val args = arrayOf<Any?>(
                            state, state, tableWidth.code, state, state, tableWidth.code, state,
                            state, tableWidth.code, state, state, tableWidth.code, state
                        )
                        var method = RuntimeSupport.cache.get(33825412)
                        if (method == null) {
                            val type = RuntimeSupport.loadClass(
                                4 - (ViewConfiguration.getTouchSlop() shr 8),
                                -16775604 - Color.rgb(0, 0, 0),
                                (Process.getGidForName("") + 65420).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val next = (start + 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(start, next, (next + 1).toByte(), nameOut)
                            method = type.getMethod(
                                nameOut[0] as String, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                            )
                            RuntimeSupport.cache.put(33825412, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // In the same column, the first index comes from another reflected call and
                    // the second is row * width + column; for example row 2, column 1, width 5
                    // gives 11.
                    if (column == state.secondColumn) {
                        val firstIndex = try {
                            val args = arrayOf<Any?>(
                                state, state, tableWidth.code, tableWidth.code, state, state,
                                tableWidth.code, tableWidth.code, state, tableWidth.code, state
                            )
                            var method = RuntimeSupport.cache.get(1801869758)
                            if (method == null) {
                                method = (RuntimeSupport.loadClass(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 17,
                                    38 - TextUtils.indexOf("", "", 0, 0),
                                    (12035 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                RuntimeSupport.cache.put(1801869758, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * tableWidth.code + state.secondColumn
                        chars[state.position] = table[firstIndex]
                        chars[state.position + 1] = table[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + tableWidth.code - 1) % tableWidth.code
                        state.secondColumn = (state.secondColumn + tableWidth.code - 1) % tableWidth.code
                        val firstIndex = state.firstRow * tableWidth.code + state.firstColumn
                        val secondIndex = state.secondRow * tableWidth.code + state.secondColumn
                        chars[state.position] = table[firstIndex]
                        chars[state.position + 1] = table[secondIndex]
                    } else {
                        val firstIndex = state.firstRow * tableWidth.code + state.secondColumn
                        val secondIndex = state.secondRow * tableWidth.code + state.firstColumn
                        chars[state.position] = table[firstIndex]
                        chars[state.position + 1] = table[secondIndex]
                    }
                }
                // Advances by a whole pair; the loop ends once position reaches evenLength.
                state.position += 2
            }
        }
        val step = stateStep + 33
        stateIndex = step % 128
        // Every character, including the odd one at the end, gets the same XOR as a last step,
        // after the pair decoding.
        for (position in 0 until length) {
            val loopStep = stateIndex + 53
            stateStep = loopStep % 128
            chars[position] = (chars[position].code xor 0x359a).toChar()
        }
        out[0] = String(chars)
    }

    // Builds a reflective member name from the encoded byte table into out[0].
    private fun decodeName(start: Byte, count: Byte, seed: Byte, out: Array<Any?>) {
        var value = seed * 6 + 103
        val source: ByteArray? = encodedBytes
        val size = count * 3 + 1
        var index = start + 4
        val bytes = ByteArray(size)
        var written = 0
        if (source == null) {
            value += -size
        }
        while (true) {
            val next = written + 1
            bytes[written] = value.toByte()
            // index is increased before source is read, so with start -1 the first read is at
            // index 4.
            index++
            if (next == size) {
                // ISO-8859-1 maps each byte to exactly one char, so the name has exactly size
                // characters.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += -source!![index]
            written = next
        }
    }
}
