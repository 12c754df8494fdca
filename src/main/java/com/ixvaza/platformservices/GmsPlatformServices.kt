/*
 * Sets up Google Play services for an activity and reports the outcome as a PlatformStatus stream.
 * The constructor derives the platform name and the log context's two strings with private
 * companion helpers, then takes the GoogleApiAvailability singleton. The init method asks Play
 * services to make itself available; on success it runs securityProviderCheck and reads that
 * check's first result once through onReady, which either launches a resolution intent or posts
 * Error or OK to _status, while failure and cancellation post Error or InvalidState. The companion
 * helpers each write a String into slot zero of a one-element array, and they store Method objects
 * found by reflection in ClassLookup.methodCache under fixed integer keys, so each lookup is done
 * only on a cache miss.
 */
package com.ixvaza.platformservices

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.logger.context.LogContext
import com.ixvaza.logger.context.LogContextFactory
import com.ixvaza.logger.context.LogLevel
import com.ixvaza.platformservices.common.PlatformCheckResult
import com.ixvaza.platformservices.common.PlatformStatus
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import support.ClassLookup
import support.DecodeState
import androidx.lifecycle.MutableLiveData
import o.PairState
import support.ShiftState
import androidx.lifecycle.Observer
import java.lang.reflect.Method
import org.koin.android.ext.koin.androidContext

class GmsPlatformServices(
    logContextFactory: LogContextFactory,
    androidContext: Context
) : PlatformServices {

    private val context: Context = androidContext
    /**
     * Assigned once in the init block and prefixed to the log lines written by init, onInitFailed
     * and onInitCanceled.
     */
    override val PLATFORM_NAME: String
    internal val logContext: LogContext
    /**
     * Written only through postValue, so results reported from listener threads reach observers on
     * the main thread; if several values are posted before dispatch, observers see only the last
     * one.
     */
    internal val _status: MutableLiveData<PlatformStatus>
    /**
     * Shared by init, which makes the services available, and by the provider-install failure
     * path, which reads error strings and resolvability from it.
     */
    private val apiAvailability: GoogleApiAvailability

    /**
     * Exposes the same object as _status, typed read-only, so every caller of init observes one
     * shared stream.
     */
    override val status: LiveData<PlatformStatus>
        get() = _status

    /**
     * Order matters: logContext needs both of the strings decoded just before it, and every val
     * without an initializer must be assigned here before the object is usable.
     */
    init {
        // The helpers return nothing; each fills slot zero of this one-element array, which is
        // then cast to String, so a helper that left the slot null would make the cast throw.
        val nameOut = arrayOfNulls<Any>(1)
        decodeWithKeyStream(
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 19,
            ExpandableListView.getPackedPositionChild(0L) + 238,
            true,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 17,
            charArrayOf(),
            nameOut
        )
        // intern returns the pooled canonical instance of the decoded text, so equal names share
        // one String object.
        PLATFORM_NAME = (nameOut[0] as String).intern()
        val flowOut = arrayOfNulls<Any>(1)
        decodeWithKeyBytes(
            (ViewConfiguration.getTouchSlop() shr 8) + 30,
            charArrayOf(),
            (113 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toByte(),
            flowOut
        )
        val flow = (flowOut[0] as String).intern()
        val tagOut = arrayOfNulls<Any>(1)
        decodeWithKeyBytes(
            50 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            charArrayOf(
                '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b',
                '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b',
                '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b',
                '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b',
                '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b', '\u361b'
            ),
            (101 - AudioTrack.getMaxVolume().compareTo(0.0f)).toByte(),
            tagOut
        )
        // The log context is created at Info level from the two decoded strings; all later logging
        // in this class goes through it.
        logContext = logContextFactory.getLogContext(flow, LogLevel.Info, (tagOut[0] as String).intern())
        _status = MutableLiveData()
        apiAvailability = GoogleApiAvailability.getInstance()
    }

    /**
     * Returns the status LiveData at once, before any outcome is known; the value arrives later
     * from the Task listeners. Each call registers a new set of listeners that all post into the
     * same _status.
     */
    override fun init(activity: Activity): LiveData<PlatformStatus> {
        val prefixOut = arrayOfNulls<Any>(1)
        decodeWithKeyStream(
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 13,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 241,
            true,
            View.MeasureSpec.makeMeasureSpec(0, 0) + 9,
            charArrayOf(),
            prefixOut
        )
        val suffixOut = arrayOfNulls<Any>(1)
        decodeWithKeyBytes(
            TextUtils.indexOf("", "", 0) + 3,
            charArrayOf('\u3615', '\u3615', '\u3615'),
            (97 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
            suffixOut
        )
        // One log line is made of a decoded prefix, the platform name and a decoded suffix.
        logContext.log((prefixOut[0] as String).intern() + PLATFORM_NAME + (suffixOut[0] as String).intern())
        // The returned Task reports exactly one of success, failure or cancellation, and each
        // outcome is routed to its own handler below.
        apiAvailability.makeGooglePlayServicesAvailable(activity)
            .addOnSuccessListener {
                // The check's LiveData is observed once, so later values on it are ignored. An
                // ActionRequired result only starts the resolution activity and posts nothing, so
                // _status keeps its previous value until another init call.
                securityProviderCheck(activity)
                    .onReady { result ->
                        when (result) {
                            is PlatformCheckResult.ActionRequired -> activity.startActivity(result.resolutionIntent)
                            is PlatformCheckResult.Error -> _status.postValue(PlatformStatus.Error(result.exception))
                            else -> _status.postValue(PlatformStatus.OK)
                        }
                    }
            }
            .addOnFailureListener { onInitFailed(it) }
            .addOnCanceledListener { onInitCanceled() }

        // The same object that the status property returns, not a new LiveData for this call.
        return status
    }

    /**
     * Logs the failure with the exception's text and then posts Error that carries the same
     * exception, so observers can inspect the cause.
     */
    private fun onInitFailed(e: Exception) {
        val messageOut = arrayOfNulls<Any>(1)
        decodeWithKeyBytes(
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 15,
            charArrayOf(),
            (62 - TextUtils.getTrimmedLength("")).toByte(),
            messageOut
        )
        logError(PLATFORM_NAME + (messageOut[0] as String).intern(), e)
        _status.postValue(PlatformStatus.Error(e))
    }

    /**
     * Cancellation is reported as InvalidState rather than Error, which lets observers tell it
     * apart from a real failure.
     */
    private fun onInitCanceled() {
        val messageOut = arrayOfNulls<Any>(1)
        decodeWithKeyStream(
            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 17,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 231,
            true,
            (android.os.Process.myPid() shr 22) + 6,
            charArrayOf(),
            messageOut
        )
        logContext.log(PLATFORM_NAME + (messageOut[0] as String).intern())
        _status.postValue(PlatformStatus.InvalidState)
    }

    /**
     * Each call creates its own LiveData, and the install listener posts exactly one value to it
     * on either outcome: Ready, ActionRequired carrying the recovery intent, or Error. Callers
     * that need only that first value read it through onReady.
     */
    override fun securityProviderCheck(activity: Activity): LiveData<PlatformCheckResult> {
        val ready = MutableLiveData<PlatformCheckResult>()
        val checkOut = arrayOfNulls<Any>(1)
        decodeWithKeyStream(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31,
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 237,
            false,
            2 - ExpandableListView.getPackedPositionType(0L),
            charArrayOf(),
            checkOut
        )
        logContext.log((checkOut[0] as String).intern())
        // The install runs asynchronously, so this method returns ready before either listener
        // method has run.
        ProviderInstaller.installIfNeededAsync(activity, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {
                val messageOut = arrayOfNulls<Any>(1)
                decodeXorChars(
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    1 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                    charArrayOf(),
                    messageOut
                )
                logContext.log((messageOut[0] as String).intern())
                // Ready is the only value that init maps through its else branch to
                // PlatformStatus.OK.
                ready.postValue(PlatformCheckResult.Ready)
            }

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                // Turns the numeric error code into readable text; the same text becomes the
                // message of the Error result when no recovery intent is given.
                val errorString = apiAvailability.getErrorString(errorCode)
                val messageOut = arrayOfNulls<Any>(1)
                decodeXorChars(
                    KeyEvent.normalizeMetaState(0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                    AudioTrack.getMinVolume().compareTo(0.0f),
                    charArrayOf(),
                    messageOut
                )
                // A decoded headline is logged with two child entries: the error text, then
                // whether Play services says the user can resolve this code.
                logContext.log((messageOut[0] as String).intern())
                    .withChild { log(errorString) }
                    .withChild { log(apiAvailability.isUserResolvableError(errorCode).toString()) }

                val result: PlatformCheckResult
                // Without a recovery intent the user has nothing to act on, so the failure becomes
                // an Error result. With an intent it becomes ActionRequired, which init starts as
                // an activity.
                if (recoveryIntent == null) {
                    val noIntentOut = arrayOfNulls<Any>(1)
                    decodeXorChars(
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        KeyEvent.getDeadChar(0, 0),
                        charArrayOf(),
                        noIntentOut
                    )
                    logContext.log((noIntentOut[0] as String).intern())
                    val e = try {
                        // Builds a plain Exception whose message is errorString through its String
                        // constructor, which has the same effect as Exception(errorString).
                        Exception::class.java.getDeclaredConstructor(String::class.java).newInstance(errorString)
                    } catch (t: Throwable) {
                        // Reflection wraps an exception thrown by the constructor, so the cause is
                        // rethrown when present and the original throwable otherwise; the helpers
                        // below repeat this pattern after every reflective call.
                        throw t.cause ?: t
                    }
                    result = PlatformCheckResult.Error(e)
                } else {
                    val intentOut = arrayOfNulls<Any>(1)
                    decodeXorChars(
                        (46993 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) - 409088078,
                        charArrayOf(),
                        intentOut
                    )
                    logContext.log((intentOut[0] as String).intern())
                    result = PlatformCheckResult.ActionRequired(recoveryIntent)
                }
                // Posted once per install failure, after the branch has chosen between the two
                // result types.
                ready.postValue(result)
            }
        })

        return ready
    }

    /**
     * Starts a new log entry whose text is the message followed by the exception's toString
     * output, which is its class name and message.
     */
    private fun logError(message: String, e: Exception) {
        logContext.start { log(message + e) }
    }

    private companion object {
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private const val NAME_SEED = 9
        private const val CHAR_KEY = 1640644190
        private const val ENCODED_TABLE_WIDTH = '\u50bd'
        private val ENCODED_TABLE: CharArray? = charArrayOf()
        private val LISTENER_NAME_BYTES: ByteArray? = byteArrayOf()
        private const val LISTENER_NAME_SEED = 0
        private const val XOR_LONG_KEY = 4620798273584901433L
        private const val XOR_INT_KEY = -1171367551
        private const val XOR_CHAR_KEY = '\u5981'

        // Decodes an obfuscated string into out[0]; reflective helpers are cached in ClassLookup.methodCache.
        private fun decodeWithKeyStream(
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int,
            cs: CharArray,
            out: Array<Any?>
        ) {
            // Shared by the per-character loop and by the later rotation and reversal, which read
            // and write its index and rotation fields.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = cs[state.index]
                result[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val c = result[position]
                val decoded = try {
                    // Method objects are looked up by class and name only on a cache miss and
                    // stored under a fixed key; the second and third lookups below share one key,
                    // so they resolve to the same cached Method.
                    var method = ClassLookup.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ClassLookup.loadClass(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 3,
                            ImageFormat.getBitsPerPixel(0) + 304,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameBytes(37, 0, 0, nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassLookup.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, c.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    var method = ClassLookup.methodCache.get(-1901586004)
                    if (method == null) {
                        val type = ClassLookup.loadClass(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                            407 - KeyEvent.getDeadChar(0, 0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeNameBytes((NAME_SEED shl 2).toByte().toInt(), 0, 0, nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ClassLookup.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left rotation by rotation places. For example, length 5, rotation 2 and "abcde": the
            // first copy puts "ab" at positions 3 and 4, the second puts "cde" at 0 to 2, which
            // gives "cdeab". A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reading from the far end reverses the text, so "cdeab" becomes "baedc". As in the
            // first loop, only the reflective call can advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method = ClassLookup.methodCache.get(-1901586004)
                        if (method == null) {
                            val type = ClassLookup.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 39,
                                407 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                TextUtils.indexOf("", "", 0).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeNameBytes((NAME_SEED shl 2).toByte().toInt(), 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ClassLookup.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // A fresh String is built from the finished array, so later changes to result do not
            // affect it.
            out[0] = String(result)
        }

        // Decodes an obfuscated string into out[0] using a character table read in pairs.
        private fun decodeWithKeyBytes(length: Int, cs: CharArray, key: Byte, out: Array<Any?>) {
            val state = PairState()
            // When ENCODED_TABLE is set, every entry is passed through a reflective Int-to-Char
            // method into a new array, and the pair lookups then read that array instead of the
            // field.
            var table = ENCODED_TABLE
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    decodedTable[i] = try {
                        var method = ClassLookup.methodCache.get(-575367556)
                        if (method == null) {
                            val type = ClassLookup.loadClass(
                                18 - (ViewConfiguration.getScrollBarSize() shr 8),
                                SystemClock.uptimeMillis().compareTo(0L) + 1284,
                                (7694 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeNameBytes((NAME_SEED - 3).toByte().toInt(), 0, 0, nameOut)
                            method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ClassLookup.methodCache.put(-575367556, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decodedTable
            }
            // The table width comes from the same cached method applied to ENCODED_TABLE_WIDTH. It
            // must be positive, since the same-row branch takes a remainder by it.
            val width = try {
                var method = ClassLookup.methodCache.get(-575367556)
                if (method == null) {
                    val type = ClassLookup.loadClass(
                        18 - TextUtils.getCapsMode("", 0, 0),
                        1284 - TextUtils.indexOf("", '0'),
                        (KeyEvent.getDeadChar(0, 0) + 7695).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeNameBytes((NAME_SEED - 3).toByte().toInt(), 0, 0, nameOut)
                    method = type.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ClassLookup.methodCache.put(-575367556, method)
                }
                ((method as Method).invoke(null, ENCODED_TABLE_WIDTH.code) as Char).code
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // With an odd length the last character has no partner, so it is decoded alone by
            // subtracting key. For example, length 5 handles pairs at 0 and 2 and then the single
            // character at 4.
            if (length % 2 != 0) {
                pairEnd = length - 1
                result[pairEnd] = (cs[pairEnd].code - key).toChar()
            } else {
                pairEnd = length
            }
            // A pair is only possible when at least two characters remain, so pairEnd values of 0
            // and 1 skip the loop.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    state.first = cs[state.index]
                    state.second = cs[state.index + 1]
                    // Two equal characters cannot be placed at two separate table positions, so
                    // each is just shifted down by key.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // The row and column fields of state read by the branches below are not
                        // written by this method before being read, so they come from this
                        // reflective call, which receives state and the width. Its return value is
                        // the first character's column.
                        val firstColumn = try {
                            var method = ClassLookup.methodCache.get(33825412)
                            if (method == null) {
                                val type = ClassLookup.loadClass(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                                    View.MeasureSpec.getMode(0) + 1612,
                                    (65419 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeNameBytes(0, 0, 0, nameOut)
                                method = type.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ClassLookup.methodCache.put(33825412, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Same column: the first index comes from another reflective call, and the
                        // second index is computed directly as row times width plus column.
                        if (firstColumn == state.secondColumn) {
                            val firstIndex = try {
                                var method = ClassLookup.methodCache.get(1801869758)
                                if (method == null) {
                                    method = (ClassLookup.loadClass(
                                        SystemClock.currentThreadTimeMillis().compareTo(-1L) + 16,
                                        38 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        ((ViewConfiguration.getWindowTouchSlop() shr 8) + 12036).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ClassLookup.methodCache.put(1801869758, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, width,
                                    width, state, state,
                                    width, width, state,
                                    width, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Applied to every position, including the odd trailing character and the equal pairs,
            // after all pairs are decoded.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            out[0] = String(result)
        }

        // Builds a reflective method name into out[0] from NAME_BYTES.
        private fun decodeNameBytes(i: Int, s: Short, s1: Short, out: Array<Any?>) {
            var value = 109 - i
            val source = NAME_BYTES
            val size = s1 * 3 + 1
            var index = 3 - s * 3
            val bytes = ByteArray(size)
            var position = 0
            // When the array is missing, the start value is replaced by index + size; any later
            // read would then fail on the non-null assertion, so only the one-byte case can
            // finish.
            if (source == null) {
                value = index + size
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                index++
                if (next == size) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned value, so
                    // negative bytes become characters 128 to 255.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val b = source!![index]
                position = next
                value += b
            }
        }

        // Decodes an obfuscated string into out[0] by xoring with a reflectively shifted key stream.
        private fun decodeXorChars(
            key: Char,
            keyChars: CharArray,
            workChars: CharArray,
            shift: Int,
            encoded: CharArray,
            out: Array<Any?>
        ) {
            val state = ShiftState()
            val keyLength = keyChars.size
            val keyCopy = CharArray(keyLength)
            val workLength = workChars.size
            val work = CharArray(workLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(workChars, 0, work, 0, workLength)
            keyCopy[0] = (keyCopy[0].code xor key.code).toChar()
            work[2] = work[2] + shift
            val encodedLength = encoded.size
            val output = CharArray(encodedLength)
            state.index = 0
            // This loop advances state.index itself, so the reflective calls only read state here.
            while (state.index < encodedLength) {
                val firstIndex: Int
                val secondIndex: Int
                try {
                    var method = ClassLookup.methodCache.get(1264827685)
                    if (method == null) {
                        val type = ClassLookup.loadClass(
                            Drawable.resolveOpacity(0, 0) + 14,
                            971 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.getOffsetBefore("", 0).toChar()
                        ) as Class<*>
                        val seed = LISTENER_NAME_SEED.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeListenerNameBytes(seed.toShort(), seed, seed.toInt(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java)
                        ClassLookup.methodCache.put(1264827685, method)
                    }
                    // Both indices come from reflective calls on state. They select positions in
                    // work and keyCopy, so they must fall inside those arrays.
                    firstIndex = (method as Method).invoke(null, state) as Int
                    var secondMethod = ClassLookup.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val type = ClassLookup.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 39,
                            View.resolveSize(0, 0) + 524,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val seed = LISTENER_NAME_SEED.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeListenerNameBytes(seed.toShort(), seed, (seed + 1).toByte().toInt(), nameOut)
                        secondMethod = type.getMethod(nameOut[0] as String, Any::class.java)
                        ClassLookup.methodCache.put(1116259111, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key position cycles through 0 to 3 as state.index rises, so keyCopy needs at
                // least four elements once four or more characters are decoded.
                val product = keyCopy[state.index % 4].code * 32718
                val c1 = work[firstIndex]
                try {
                    var method = ClassLookup.methodCache.get(-1432081152)
                    if (method == null) {
                        val type = ClassLookup.loadClass(
                            KeyEvent.getModifierMetaStateMask().toByte() + 24,
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 307,
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val seed = LISTENER_NAME_SEED.toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeListenerNameBytes(seed.toShort(), seed, (seed + 2).toByte().toInt(), nameOut)
                        method = type.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassLookup.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, product, c1.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[secondIndex].code * 32718
                val c2 = work[firstIndex]
                val mixed = try {
                    var method = ClassLookup.methodCache.get(350408302)
                    if (method == null) {
                        method = (ClassLookup.loadClass(
                            32 - KeyEvent.getModifierMetaStateMask().toByte(),
                            TextUtils.lastIndexOf("", '0') + 132,
                            (18514 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassLookup.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, secondProduct, c2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed character is written back into work, and state.value into keyCopy, so
                // each decoded character changes the key material used for the next one.
                work[secondIndex] = mixed
                keyCopy[secondIndex] = state.value
                val position = state.index
                val encodedChar = encoded[state.index]
                // After XORing with the updated key character, the three constant terms fold into
                // one fixed mask; toInt().toChar() keeps the low 16 bits, so the output is always
                // a single UTF-16 unit.
                output[position] = ((keyCopy[secondIndex].code xor encodedChar.code).toLong()
                        xor (XOR_LONG_KEY xor 0x71dff9d7ba2e5981L)
                        xor (XOR_INT_KEY.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (XOR_CHAR_KEY.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                state.index++
            }
            out[0] = String(output)
        }

        // Builds a reflective method name into out[0] from LISTENER_NAME_BYTES.
        private fun decodeListenerNameBytes(s: Short, b: Byte, i: Int, out: Array<Any?>) {
            val source = LISTENER_NAME_BYTES
            var value = i * 3 + 110
            val size = s * 2 + 1
            var index = b * 3 + 4
            val bytes = ByteArray(size)
            var position = 0
            // A missing array adds index to the start value and skips one position; as in
            // decodeNameBytes, only a one-byte result can then finish without failing the non-null
            // assertion.
            if (source == null) {
                val next = index + 1
                value = index + value
                index = next
            }
            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val b1 = source!![index]
                index++
                position = next
                value += b1
            }
        }
    }
}

/** Runs [block] once, with the first value that this LiveData holds. */
private fun <T> LiveData<T>.onReady(block: (T) -> Unit) = observeForever(object : Observer<T> {
    override fun onChanged(value: T) {
        // The observer removes itself before running block, so the block runs at most once and a
        // value set from inside block is not delivered to it again.
        removeObserver(this)
        block(value)
    }
})
