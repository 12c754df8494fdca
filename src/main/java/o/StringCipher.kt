/*
 * Encrypts a string with DESede/ECB/PKCS5Padding and returns it as Base64 text, but gets the key
 * class, the cipher class, their method names and the password charset by decoding them at runtime
 * instead of writing them as literals. encrypt wraps encryptBytes, which builds a 24-byte key,
 * creates a key object and a cipher through reflection, initialises the cipher and runs its final
 * step. decodeChars and decodeString turn char arrays into strings using static methods that are
 * looked up once and then cached in ReflectionCache.methods; decodeMethodName builds those method
 * names from keyTable. Every call reads and rewrites the shared fields stateA, stateB, counterA
 * and counterB, and the decoders read the seed and char keys set in init, all in one object with
 * no locking.
 */
package o

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.security.Key
import support.ReflectionCache
import support.CharCursor
import support.BlockCursor

/**
 * A Kotlin object has one instance, and its init block runs on first access, so the seed and keys
 * are set before encrypt can run.
 */
object StringCipher {
    /**
     * Read by decodeMethodName as a table of byte steps, and negated at keyTable[2] to form a
     * decodeMethodName argument; it is assigned once in init.
     */
    private val keyTable: ByteArray
    /**
     * charKeyA to charKeyD are set only by initKeys; decodeString uses B and C in the first half
     * of each round and D and A in the second.
     */
    private var charKeyA: Char = 0.toChar()
    private var charKeyB: Char = 0.toChar()
    private var charKeyC: Char = 0.toChar()
    private var charKeyD: Char = 0.toChar()
    /**
     * Passed with every shifted char to the cached two-int method in decodeChars.
     */
    private var intSeed: Int = 0
    /**
     * Rolling counters changed on every decodeString round; the % 128 keeps them in 0..127 as long
     * as they stay non-negative.
     */
    private var counterA: Int = 0
    private var counterB: Int = 0
    /**
     * stateA and stateB are rewritten at fixed points in encrypt and encryptBytes, and the result
     * decides whether encrypt throws at its end.
     */
    private var stateA: Int = 0
    private var stateB: Int = 0
    private val byteSalt = 153

    /**
     * Initialisers run in declaration order, so keyTable and the counters already hold values when
     * this block runs; afterwards stateA is 0 and stateB is (0 + 17) % 128 = 17.
     */
    init {
        counterA = 0
        counterB = 1
        stateA = counterA
        stateB = counterB
        keyTable = byteArrayOf()
        // This must run before any decoding, because decodeChars reads intSeed and decodeString
        // reads the char keys.
        initSeed()
        initKeys()
        stateB = (stateA + 17) % 128
    }

    /**
     * Encrypts [plainText] with DESede/ECB/PKCS5Padding, keyed by the first 24 bytes of [password],
     * and returns the result Base64-encoded. Returns "" when encryption fails.
     */
    @JvmStatic
    fun encrypt(plainText: String, password: String): String {
        // On the success path, stateB ends up at (stateA + 81) % 128 measured from the start of
        // the call, so next has the same parity as stateA. The first call starts from 0, which
        // gives next = 84 and stores stateA = 84.
        stateB = (stateA + 29) % 128
        val encoded: String
        try {
            // Base64.DEFAULT wraps output lines at 76 chars and ends with a newline. Any exception
            // from encryptBytes, including a short password, lands in the catch below.
            encoded = Base64.encodeToString(encryptBytes(plainText, password), Base64.DEFAULT)
        } catch (e: Exception) {
            try {
                // rotation, length and offset come from platform calls and are passed to
                // decodeChars as the rotate amount, the output length and the per-char shift.
                val rotation = 13 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = 15 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                val offset = 266 - TextUtils.getOffsetAfter("", 0)
                val name = arrayOfNulls<Any>(1)
                decodeChars(rotation, charArrayOf(), length, offset, true, name)
                // Looks up a no-argument method on Throwable by its decoded name and calls it on
                // the caught exception; after that the method returns "" instead of throwing.
                Throwable::class.java.getMethod(name[0] as String).invoke(e)
                return ""
            } catch (t: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, and unwrapping the
                // cause rethrows the original exception. Every other reflective call in this
                // object uses the same pattern.
                throw t.cause ?: t
            }
        }
        val next = stateB + 3
        stateA = next % 128
        // Fails when the rolling counter comes out odd.
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return encoded
    }

    private fun encryptBytes(plainText: String, password: String): ByteArray? {
        stateB = (stateA + 41) % 128
        try {
            // The key is always 24 bytes. A password that encodes to 30 bytes contributes only
            // bytes 0..23. One that encodes to 20 bytes makes arraycopy throw
            // IndexOutOfBoundsException, which is not caught below, so encrypt returns "".
            val key = ByteArray(24)
            val charsetName = arrayOfNulls<Any>(1)
            // The charset used for the password is itself a string decoded by decodeString;
            // intern() then maps it to the canonical instance.
            decodeString(4 - ImageFormat.getBitsPerPixel(0), charArrayOf(), charsetName)
            val charset = Charset.forName((charsetName[0] as String).intern())
            val passwordBytes = password.toByteArray(charset)
            System.arraycopy(passwordBytes, 0, key, 0, 24)
            val keyInstance: Any? = try {
                // The key object is built through a (ByteArray, String) constructor of a class
                // named at runtime, with the raw key bytes and the algorithm "DESede".
                val keyArgs = arrayOf<Any?>(key, "DESede")
                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val rotation = 4 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1)
                val minVolume = AudioTrack.getMinVolume()
                val length = 31 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1)
                val offset = 262 - (ViewConfiguration.getScrollBarSize() shr 8)
                val className = arrayOfNulls<Any>(1)
                decodeChars(rotation, charArrayOf(), length, offset, true, className)
                Class.forName(className[0] as String)
                    .getDeclaredConstructor(ByteArray::class.java, String::class.java)
                    .newInstance(*keyArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // These state updates sit between steps, so the final stateB depends on every one of
            // them having run.
            stateA = (stateB + 107) % 128
            val cipher: Any? = try {
                // The cipher comes from a static, String-taking method of a runtime-named class.
                // Passing a null receiver to invoke only works for a static method.
                val transformation = arrayOf<Any?>("DESede/ECB/PKCS5Padding")
                val className = arrayOfNulls<Any>(1)
                decodeChars(
                    View.combineMeasuredStates(0, 0) + 3,
                    charArrayOf(),
                    Drawable.resolveOpacity(0, 0) + 19,
                    TextUtils.indexOf("", '0', 0, 0) + 264,
                    true,
                    className
                )
                // The class is resolved by name for each step rather than read from
                // cipher.javaClass, so each lookup decodes its own name.
                val cipherClass = Class.forName(className[0] as String)
                val rotation = 10 - TextUtils.getCapsMode("", 0, 0)
                val length = 11 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val maxVolume = AudioTrack.getMaxVolume()
                val offset = 267 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(rotation, charArrayOf(), length, offset, true, methodName)
                cipherClass.getMethod(methodName[0] as String, String::class.java).invoke(null, *transformation)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The cast fails with ClassCastException if the constructed object does not implement
            // java.security.Key.
            val secretKey = keyInstance as Key?
            try {
                // The slots are filled out of order, but the array is (1, secretKey), matching the
                // (Int, Key) signature looked up at 150.
                val initArgs = arrayOfNulls<Any>(2)
                initArgs[1] = secretKey
                initArgs[0] = 1
                val rotation = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3
                val length = 18 - TextUtils.indexOf("", '0')
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val offset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 262
                val className = arrayOfNulls<Any>(1)
                decodeChars(rotation, charArrayOf(), length, offset, true, className)
                val cipherClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(
                    2 - ImageFormat.getBitsPerPixel(0),
                    charArrayOf(),
                    View.getDefaultSize(0, 0) + 4,
                    271 - TextUtils.indexOf("", '0'),
                    true,
                    methodName
                )
                // This is invoked on the cipher instance returned above; its return value is not
                // used.
                cipherClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Key::class.java)
                    .invoke(cipher, *initArgs)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The plaintext is encoded with StringDecoder.charset, while the password was encoded
            // with the charset decoded at 87.
            val inputBytes = plainText.toByteArray(StringDecoder.charset)
            stateA = (stateB + 33) % 128
            val bytes: ByteArray? = try {
                val finalArgs = arrayOf<Any?>(inputBytes)
                val className = arrayOfNulls<Any>(1)
                decodeChars(
                    3 - Color.red(0),
                    charArrayOf(),
                    19 - Color.argb(0, 0, 0, 0),
                    (ViewConfiguration.getTouchSlop() shr 8) + 263,
                    true,
                    className
                )
                val cipherClass = Class.forName(className[0] as String)
                val rotation = ImageFormat.getBitsPerPixel(0) + 7
                val uptimeMillis = SystemClock.uptimeMillis()
                val length = 8 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                val offset = 263 - Color.red(0)
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(rotation, charArrayOf(), length, offset, true, methodName)
                // A single-ByteArray method is invoked on the cipher with the whole plaintext and
                // must return ByteArray?; that array is the method's result.
                cipherClass.getMethod(methodName[0] as String, ByteArray::class.java)
                    .invoke(cipher, *finalArgs) as ByteArray?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            stateB = (stateA + 7) % 128
            return bytes
        } catch (e: UnsupportedEncodingException) {
            // This branch mirrors encrypt's failure path: it calls a decoded Throwable method on
            // the exception and returns null.
            try {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                val rotation = 13 - (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1)
                val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15
                val offset = 265 - ExpandableListView.getPackedPositionChild(0L)
                val name = arrayOfNulls<Any>(1)
                decodeChars(rotation, charArrayOf(), length, offset, true, name)
                Throwable::class.java.getMethod(name[0] as String).invoke(e)
                return null
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
    }

    /** Decodes pairs of chars with 16 rounds of a runtime-resolved mixing step. */
    private fun decodeString(length: Int, chars: CharArray, out: Array<Any?>) {
        // BlockCursor.index walks the input two chars at a time. Nothing in this method increments
        // it; the reflected call at 303 must advance it.
        val o = BlockCursor()
        // The input is read in pairs at index and index + 1, so chars needs an even size.
        val rdt = CharArray(chars.size)
        o.index = 0
        val s = CharArray(2)
        while (o.index < chars.size) {
            s[0] = chars[o.index]
            s[1] = chars[o.index + 1]
            // This is a Feistel-style loop: each round rewrites one half of the pair from the
            // other. sum starts at 58224 and drops by 40503 per round, so it is 17721 after round
            // 1 and 58224 - 16 * 40503 = -589824 after round 16.
            var sum = 58224
            var round = 0
            while (round < 16) {
                counterA = (counterB + 115) % 128
                val high = s[1]
                val low = s[0]
                // After the xor with the 64-bit constant, toInt keeps the low 32 bits and toChar
                // keeps the low 16, so only 16 bits of the key term reach the sum.
                val mixed = (low.code + sum) xor
                    ((low.code shl 4) + (charKeyB.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val shifted = low.code ushr 5
                val keyC = charKeyC
                val charValue: Char = try {
                    // The arguments are (other half, mixed, shifted, key), in that order, for the
                    // static four-int method that returns the new half as a Char.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyC.code
                    args[2] = shifted
                    args[1] = mixed
                    args[0] = high.code
                    // On a cache miss, the class comes from ReflectionCache.loadClass and the name
                    // from decodeMethodName. The method is stored under the same key the second
                    // half uses, so whichever half misses first fills the cache for both.
                    var method: Any? = ReflectionCache.methods[-1727891620]
                    if (method == null) {
                        val classId = 13 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val classOffset = 1501 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val minVolume = AudioTrack.getMinVolume()
                        val loaded = ReflectionCache.loadClass(
                            classId,
                            classOffset,
                            (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, (-keyTable[2]).toByte().toInt(), 0, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1727891620] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new s[1] feeds the second half straight away, so the two halves cannot be
                // swapped or run in parallel.
                s[1] = charValue
                val current = s[0]
                val mixedNext = (charValue.code + sum) xor
                    ((charValue.code shl 4) + (charKeyD.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                val shiftedNext = charValue.code ushr 5
                val keyA = charKeyA
                val charValueNext: Char = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = keyA.code
                    args[2] = shiftedNext
                    args[1] = mixedNext
                    args[0] = current.code
                    var method: Any? = ReflectionCache.methods[-1727891620]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            View.getDefaultSize(0, 0) + 13,
                            1501 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            TextUtils.indexOf("", "", 0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, (-keyTable[2]).toByte().toInt(), 0, name)
                        method = loaded.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods[-1727891620] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // s[0] now holds this round's second result; the next round's sum is 40503 lower.
                s[0] = charValueNext
                sum -= 40503
                round++
                counterB = (counterA + 11) % 128
            }
            // The finished pair goes back into the same two positions, so rdt lines up with chars
            // one to one.
            rdt[o.index] = s[0]
            rdt[o.index + 1] = s[1]
            try {
                // The cursor is passed in both argument slots of a cached static (Any, Any)
                // method; the while loop at 204 can only end if this call moves o.index forward.
                val args = arrayOf<Any?>(o, o)
                var method: Any? = ReflectionCache.methods[632818852]
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        57 - KeyEvent.keyCodeFromString(""),
                        1543 - Color.alpha(0),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0x23, 0, name)
                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[632818852] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars are kept. For example, six decoded chars with length 5 drop
        // the last one; length larger than chars.size throws.
        out[0] = String(rdt, 0, length)
    }

    /** Shifts each char by [offset], mixes it with the seed, then optionally rotates and reverses the result. */
    private fun decodeChars(
        rotation: Int,
        keyByte: CharArray,
        length: Int,
        offset: Int,
        reverse: Boolean,
        OSv: Array<Any?>
    ) {
        // CharCursor carries index, current and shift for the loops below; index is advanced only
        // by the reflected call at 368 and at 406.
        val o = CharCursor()

        // keyByte is read at positions 0 until length, so it needs at least length entries.
        val hashKey = CharArray(length)
        o.index = 0
        while (o.index < length) {
            o.current = keyByte[o.index]
            // The shift adds offset to the char code and truncates to 16 bits; offset 264 with
            // code 10 gives 274.
            hashKey[o.index] = (offset + o.current.code).toChar()
            val index = o.index
            val c = hashKey[index]
            val seed = intSeed
            val charValue: Char = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seed
                args[0] = c.code
                // The shifted char and intSeed go to a cached static (Int, Int) method, whose Char
                // result replaces the entry.
                var method: Any? = ReflectionCache.methods[-697320721]
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 4,
                        KeyEvent.getModifierMetaStateMask().toByte() + 304,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 0, 0, name)
                    method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods[-697320721] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            hashKey[index] = charValue
            // Moves the cursor through a second cached method; the reverse loop below looks it up
            // under the same key, so either loop can fill the cache.
            try {
                val args = arrayOf<Any?>(o, o)
                var method: Any? = ReflectionCache.methods[-1901586004]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val loaded = ReflectionCache.loadClass(
                        (if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1) + 39,
                        406 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(0, 1, 0, name)
                    method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1901586004] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // This is a left rotation by rotation places, which must not exceed length. With length 5
        // and rotation 2, "abcde" becomes "cdeab".
        if (rotation > 0) {
            o.shift = rotation
            val vForKey = CharArray(length)
            System.arraycopy(hashKey, 0, vForKey, 0, length)
            System.arraycopy(vForKey, 0, hashKey, length - o.shift, o.shift)
            System.arraycopy(vForKey, o.shift, hashKey, 0, length - o.shift)
        }

        val keyL: CharArray
        // Reversal reads hashKey from the end, so "cdeab" becomes "baedc". When reverse is false,
        // the rotated array is used as it stands.
        if (reverse) {
            val keyM = CharArray(length)
            o.index = 0
            while (o.index < length) {
                keyM[o.index] = hashKey[length - o.index - 1]
                try {
                    val args = arrayOf<Any?>(o, o)
                    var method: Any? = ReflectionCache.methods[-1901586004]
                    if (method == null) {
                        val classId = (ViewConfiguration.getTouchSlop() shr 8) + 39
                        val minVolume = AudioTrack.getMinVolume()
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val loaded = ReflectionCache.loadClass(
                            classId,
                            407 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[-1901586004] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keyL = keyM
        } else {
            keyL = hashKey
        }

        // A copy of the final chars is the only output, written to slot 0 of OSv.
        OSv[0] = String(keyL)
    }

    /** Builds a name from [keyTable], one byte per step. */
    private fun decodeMethodName(start: Byte, initial: Int, size: Int, out: Array<Any?>) {
        // Every shown caller passes size 0, so count and last are 0 and bytes has one slot. The
        // loop stores (initial + 72).toByte() once and returns without reading table.
        var value = initial + 72
        val count = size * 3
        val table = keyTable
        var position = start * 3 + 4
        val bytes = ByteArray(1 - count)
        val last = 0 - count
        var index: Int
        if (table == null) {
            position++
            value = -value + last
            index = 0
        } else {
            index = 0
        }
        while (true) {
            // Each pass stores the current value, then subtracts the next table byte, starting at
            // position start * 3 + 4.
            bytes[index] = value.toByte()
            val nextIndex = index + 1
            if (index == last) {
                // ISO_8859_1 maps each byte to exactly one char in 0..255, so the name has as many
                // chars as bytes.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val step = table[position]
            position++
            value = -step + value
            index = nextIndex
        }
    }

    private fun initSeed() {
        // intSeed is read only by decodeChars, which passes it with each char to the mixing
        // method.
        intSeed = 1640644211
    }

    private fun initKeys() {
        // These four chars are the round keys for decodeString; changing any of them changes every
        // string it produces.
        charKeyA = '\ued91'
        charKeyB = '\u6f9e'
        charKeyC = '\u16db'
        charKeyD = '\u78d2'
    }
}
