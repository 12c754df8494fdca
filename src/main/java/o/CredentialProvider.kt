/*
 * Acts as a Koin factory that picks the OAuth credential set matching the current Environment.
 * credentialFor resolves a Context from the scope and decodes two strings with decodeString. It
 * passes them to SharedPrefsFacade.Preferences.read to load a stored Environment, falls back to
 * the scope's Environment binding, and maps the result to one of the OAuthCredentials values.
 * decodeString rebuilds text from the companion's key and table fields. It calls static helpers
 * found by reflection, whose names come from doFinal, and caches them in
 * DynamicClasses.methodCache under fixed integer keys. The companion init runs initKeys before
 * anything can decode, because every decode reads keyA, keyB, keyC and cipherBytes.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.config.OAuthCredentials
import com.ixvaza.network.host.Environment
import com.ixvaza.onboardingAuthenticationServicePublic.OAuthCredential
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeState
import support.DynamicClasses
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase

/**
 * Invoked by Koin with the resolution Scope and the ParametersHolder. Passing any other argument
 * types fails with a ClassCastException before a credential is built.
 */
internal class CredentialProvider : LambdaBase(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Reducing modulo 128 keeps stateA within 0..127 as long as stateB is non-negative; the
        // same pattern recurs for every state and counter field below.
        var next = stateB + 117
        stateA = next % 128
        val odd = next % 2
        val credential: Any? = credentialFor(
            p1 as Scope,
            p2 as ParametersHolder
        )
        if (odd != 0) {
            val trap = 99 / 0
        }
        next = stateB + 81
        stateA = next % 128
        return credential
    }

    /**
     * The steps run in a fixed order: resolve dependencies, decode the two strings needed as
     * arguments to read, load the stored Environment, and only then choose the credential. The
     * parameters argument is not read.
     */
    fun credentialFor(scope: Scope, parameters: ParametersHolder): OAuthCredential {
        val credential: OAuthCredential
        val store: SharedPrefsFacade.Preferences = scope.get(SharedPrefsFacade.Preferences::class, null, null) as SharedPrefsFacade.Preferences
        val context: Context = scope.get(Context::class, null, null) as Context
        // The anonymous TypeToken subclass captures Environment as a reflective Type, which read
        // receives as its fourth array element.
        val type: Type = object : TypeToken<Environment>() {}.type
        val nameParts = arrayOfNulls<Any>(1)
        // Each argument is a platform call on an empty string or zero that evaluates to a fixed
        // value. For example, lastIndexOf on "" returns -1, so the shift passed here is -61.
        decodeString(
            (TextUtils.lastIndexOf("", '0', 0) - 60).toShort(),
            -65 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
            ExpandableListView.getPackedPositionGroup(0L) + 992784053,
            Color.argb(0, 0, 0, 0).toByte(),
            MotionEvent.axisFromString("") + 1780315096,
            nameParts
        )
        // decodeString writes result[0] on every normal return, so slot 0 holds a String here.
        // intern() returns the canonical instance of that text.
        val name = (nameParts[0] as String).intern()
        val keyParts = arrayOfNulls<Any>(1)
        decodeString(
            (-82 - ExpandableListView.getPackedPositionGroup(0L)).toShort(),
            KeyEvent.getDeadChar(0, 0) - 65,
            TextUtils.getOffsetBefore("", 0) + 992784057,
            (TextUtils.indexOf("", '0', 0, 0) + 1).toByte(),
            1780315112 - ExpandableListView.getPackedPositionChild(0L),
            keyParts
        )
        // read gets its inputs packed into one Any? array (first decoded string, context, second
        // decoded string, type), followed by three ints. The last int is the current time
        // truncated to Int.
        var environment: Any? = SharedPrefsFacade.Preferences.read(
            arrayOf<Any?>(
                name,
                context,
                (keyParts[0] as String).intern(),
                type
            ),
            252053451,
            -252053450,
            System.currentTimeMillis().toInt()
        )
        // A null result means nothing usable was returned from storage, so the Environment bound
        // in the scope is used instead.
        if (environment == null) {
            val next = stateA + 61
            stateB = next % 128
            environment = scope.get(Environment::class, null, null)
        }
        // Matching uses reference equality (===), so only these exact constants are recognised;
        // any other value falls through to the sandbox credential.
        if (environment === Environment.PROD) {
            val next = stateA + 67
            stateB = next % 128
            if (next % 2 == 0) {
                OAuthCredentials.prodCredential
                throw NullPointerException()
            }
            credential = OAuthCredentials.prodCredential
        } else if (environment === Environment.DEV) {
            credential = OAuthCredentials.devCredential
        } else if (environment === Environment.TEST) {
            credential = OAuthCredentials.testCredential
        } else if (environment === Environment.PREPROD) {
            val next = stateB + 85
            stateA = next % 128
            if (next % 2 != 0) {
                OAuthCredentials.preprodCredential
                throw NullPointerException()
            }
            credential = OAuthCredentials.preprodCredential
        } else if (environment === Environment.CERT) {
            val next = stateA + 95
            stateB = next % 128
            if (next % 2 == 0) {
                credential = OAuthCredentials.certCredential
                val trap = 68 / 0
            } else {
                credential = OAuthCredentials.certCredential
            }
        } else {
            // Default branch: covers every environment not matched above.
            credential = OAuthCredentials.sandboxCredential
            val next = stateA + 53
            stateB = next % 128
        }
        return credential
    }

    companion object {
        /**
         * Each masked value is narrowed with toInt(), toByte() or toShort() after the xor, so only
         * the mask's low 32 bits or fewer affect any result.
         */
        private const val XOR_MASK = 0x38ded71b10092fc0L
        /**
         * Read by doFinal when it builds method names, and by decodeString to get the start byte
         * for one helper name.
         */
        private val decodeTable: ByteArray = byteArrayOf()
        private const val decodeLength: Int = 87
        private var counterA: Int = 0
        private var counterB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var keyA: Int = 0
        private var keyB: Int = 0
        private var keyC: Int = 0
        /**
         * Used as the character source in decodeString only when cipherBytes is null; entries are
         * unmasked with XOR_MASK before use.
         */
        private var shortTable: ShortArray? = null
        private var cipherBytes: ByteArray? = null

        @JvmField
        val instance: CredentialProvider

        /**
         * Must run before the first decodeString call, since decoding reads keyA, keyB, keyC and
         * cipherBytes; the companion init guarantees this ordering.
         */
        internal fun initKeys() {
            keyB = -2048154647
            keyC = 269037440
            cipherBytes = byteArrayOf()
            keyA = -723878322
        }

        /**
         * Keys are set before the singleton is constructed, so any call through instance sees
         * initialised keys.
         */
        init {
            initKeys()
            instance = CredentialProvider()
            val next = stateB + 71
            stateA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds a hidden string from the key tables; helper methods are resolved reflectively and cached.
        private fun decodeString(shift: Short, lengthSeed: Int, charSeed: Int, mask: Byte, position: Int, result: Array<Any?>) {
            val state = DecodeState()
            val builder = StringBuilder()
            val offsetKey = keyC
            // Length comes from a static (int, int) helper called with lengthSeed and keyC. The
            // Method is looked up once and cached under key -1932739849. The lookup at the same
            // key further down shares this cache entry.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthSeed, offsetKey)
                var method: Any? = DynamicClasses.methodCache.get(-1932739849)
                if (method == null) {
                    val type = DynamicClasses.loadClass(
                        4 - Color.argb(0, 0, 0, 0),
                        1636 - TextUtils.indexOf("", ""),
                        (30707 - TextUtils.getOffsetBefore("", 0)).toChar()
                    ) as Class<*>
                    val names = arrayOfNulls<Any>(1)
                    doFinal(0, 0, 0, names)
                    method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    DynamicClasses.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the helper's exception, so the cause is rethrown to surface the
                // helper's own exception rather than the wrapper.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from a table. adjust then becomes
            // 1, which also moves the starting read index one slot further at the state.index
            // assignment.
            val adjust = if (length == -1) 1 else 0
            if (adjust != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val next = counterB + 73
                        counterA = next % 128
                        // Each byte goes through a static (int) -> byte helper, resolved and
                        // cached under key -553899606 the same way as the length helper.
                        copy[index] = try {
                            val args = arrayOf<Any?>(bytes[index].toInt())
                            var method: Any? = DynamicClasses.methodCache.get(-553899606)
                            if (method == null) {
                                val classId = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = DynamicClasses.loadClass(
                                    classId,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1303,
                                    (ImageFormat.getBitsPerPixel(0) + 50761).toChar()
                                ) as Class<*>
                                val start = (-decodeTable[1]).toByte()
                                val names = arrayOfNulls<Any>(1)
                                doFinal(0, start, (start - 2).toByte().toShort(), names)
                                method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                                DynamicClasses.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                // With cipherBytes present, the length is read from it at an index returned by the
                // cached (int, int) helper applied to position and keyB. Otherwise it is read from
                // shortTable at position plus unmasked keyB.
                if (bytes != null) {
                    val source = cipherBytes
                    val tableIndex: Int = try {
                        val args = arrayOf<Any?>(position, keyB)
                        var method: Any? = DynamicClasses.methodCache.get(-1932739849)
                        if (method == null) {
                            val type = DynamicClasses.loadClass(
                                TextUtils.lastIndexOf("", '0') + 5,
                                TextUtils.getOffsetBefore("", 0) + 1636,
                                (KeyEvent.normalizeMetaState(0) + 30707).toChar()
                            ) as Class<*>
                            val names = arrayOfNulls<Any>(1)
                            doFinal(0, 0, 0, names)
                            method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            DynamicClasses.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The unmasked table entry plus unmasked keyC is narrowed to a byte, so a
                    // length taken from the byte table lies in -128..127; the short path below
                    // allows -32768..32767.
                    length = ((source!![tableIndex].toLong() xor XOR_MASK).toInt().toByte()
                            + (keyC.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![position + (keyB.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                            + (keyC.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // With a length of zero or less, nothing is appended and result[0] receives the
            // builder's contents as they stand.
            if (length > 0) {
                val next = counterB + 45
                counterA = next % 128
                // Sets the first table slot to read. Later reads walk backwards through the table
                // with index--, one slot per character.
                state.index = position + length - 2 + (keyB.toLong() xor XOR_MASK).toInt() + adjust
                val charKey = keyA
                // The first character comes from a static helper taking (state, charSeed, keyA,
                // builder). Its return value is cast to StringBuilder, and state.current is
                // appended to it.
                val first: Any? = try {
                    val args = arrayOf<Any?>(state, charSeed, charKey, builder)
                    var method: Any? = DynamicClasses.methodCache.get(1461278001)
                    if (method == null) {
                        val type = DynamicClasses.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            989 - TextUtils.indexOf("", ""),
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        doFinal(0, 1, 0, names)
                        method = type.getMethod(
                            names[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        DynamicClasses.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                // Each following character is computed as an offset from the one before, so
                // previous must always hold the last appended character.
                state.previous = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        copy[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = copy
                }
                // The source table is chosen once here: bytes exists exactly when cipherBytes is
                // non-null, so the loop reads cipherBytes, otherwise shortTable.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                // count starts at 1 because the helper already produced one character. For length
                // 3, the loop runs at count 1 and 2, giving 3 characters in total.
                while (state.count < length) {
                    if (useBytes != 0) {
                        var step = counterA + 51
                        counterB = step % 128
                        val value = (cipherBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each delta is the table value plus shift, narrowed to a byte and xored
                        // with mask. It is then added to the previous character's code, and toChar
                        // wraps the sum modulo 65536.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        step = counterA + 43
                        counterB = step % 128
                    } else {
                        // Same recurrence as the byte path, but the value plus shift is narrowed
                        // to a short, keeping 16 bits of the delta.
                        val value = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller reads the decoded text from slot 0 of its single-element array.
            result[0] = builder.toString()
        }

        // Builds the name of a reflected helper method from the name table.
        private fun doFinal(count: Byte, start: Byte, offset: Short, result: Array<Any?>) {
            // Reading starts at table index 4 - 2 * offset, because index is incremented before
            // its first use.
            var index = 3 - offset * 2
            var value = start + 104
            val table: ByteArray = decodeTable
            // The output holds count * 4 + 1 bytes. With count 0, as in every call here, the loop
            // stops after writing the first byte, so the table is never read.
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var position = -1
            if (table == null) {
                value = index + -last
            }
            while (true) {
                index++
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the character with the same unsigned value, so
                    // a negative byte becomes a character in 128..255.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -table[index]
            }
        }
    }
}
