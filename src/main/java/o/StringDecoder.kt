/*
 * Turns encoded byte, char or int arrays into strings. Each value is mostly read from the end of
 * its array and offset by a string id. It is then looked up in a char table whose entries were
 * first mapped through a reflectively loaded method, and a shift from another reflective call is
 * subtracted. At load, initTables sets the keys and flags, then decode runs once to build a
 * charset name; that charset, US-ASCII and ISO-8859-1 become fields, while the UTF-32 charsets are
 * looked up lazily. Reflective methods are fetched once per integer key from ReflectionCache.cache
 * and reused, and their names come from decodeName.
 */
package o

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache
import support.DecodeState

/**
 * As a Kotlin object, init runs once on first access; if it throws, the JVM reports
 * ExceptionInInitializerError and later accesses fail with NoClassDefFoundError.
 */
object StringDecoder {
    private const val magicByte: Int = 0xF9
    private val emptyBytes: ByteArray = byteArrayOf()

    // counters that pick between the decoding variants
    private var stepCounter: Int = 0
    /**
     * Starting at 1, the first byte-path selector is 1 + 107 = 108, which is even, so the
     * reversed-index branch runs first.
     */
    private var branchCounter: Int = 1

    // key material come from defaults in initTables()
    private var shiftKey: Int = 0
    /**
     * decode never writes this field back; it maps a copy on every call, so the reflective mapping
     * is repeated each time.
     */
    private var alphabet: CharArray = charArrayOf()
    /**
     * Checked only after the byte path, which returns early, so with both flags true this path is
     * not reached.
     */
    private var useCharSource: Boolean = false
    /**
     * Takes priority over the char path; the int path runs only when both flags are false.
     */
    private var useByteSource: Boolean = false

    // decoded charsets (filled at init)
    val decodedCharset: Charset
    val asciiCharset: Charset
    val latin1Charset: Charset

    /** The decoded charset, under the name TlvHelper reads. */
    val charset: Charset get() = decodedCharset

    /**
     * Volatile so that a charset stored by one thread is seen by others; two racing threads may
     * each look it up, and either result is returned.
     */
    @Volatile private var cachedUtf32Le: Charset? = null
    @Volatile private var cachedUtf32Be: Charset? = null

    /**
     * initTables must run before decode, because decode reads alphabet, shiftKey and both source
     * flags.
     */
    init {
        initTables()

        // decode a payload into a charset name
        val decodedName = arrayOfNulls<Any>(1)
        // The result comes back through decodedName[0]. Passing null chars and ints works only
        // because the byte path returns before they are dereferenced.
        decode(
            stringId = AndroidCharacter.getMirror('0').code + 79,
            bytes = byteArrayOf(),
            chars = null,
            ints = null,
            params = decodedName,
        )
        // Every return path of decode sets params[0] to a String, so this cast holds.
        val charsetName = (decodedName[0] as String).intern()

        // Charset.forName throws if the decoded name is illegal or unsupported, which aborts the
        // whole init.
        decodedCharset = Charset.forName(charsetName)
        Intrinsics.checkNotNullExpressionValue(decodedCharset, "")

        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16"), "")
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16BE"), "")
        Intrinsics.checkNotNullExpressionValue(Charset.forName("UTF-16LE"), "")

        asciiCharset = Charset.forName("US-ASCII")
        Intrinsics.checkNotNullExpressionValue(asciiCharset, "")

        latin1Charset = Charset.forName("ISO-8859-1")
        Intrinsics.checkNotNullExpressionValue(latin1Charset, "")
    }

    fun utf32LeCharset(): Charset {
        // The volatile field is read once into a local so the null check and the return see the
        // same value.
        val existing = cachedUtf32Le
        return if (existing != null) existing else {
            val cs = Charset.forName("UTF-32LE")
            Intrinsics.checkNotNullExpressionValue(cs, "")
            cachedUtf32Le = cs
            cs
        }
    }

    fun utf32BeCharset(): Charset {
        val existing = cachedUtf32Be
        return if (existing != null) existing else {
            val cs = Charset.forName("UTF-32BE")
            Intrinsics.checkNotNullExpressionValue(cs, "")
            cachedUtf32Be = cs
            cs
        }
    }

    /**
     * Writes the decoded string to params[0]. stringId is an offset added to or subtracted from
     * each source value before the table lookup, depending on the path.
     */
    private fun decode(
        stringId: Int,
        bytes: ByteArray?,
        chars: CharArray?,
        ints: IntArray?,
        params: Array<Any?>,
    ) {
        // DecodeState carries length and index; the reflective advance step receives it, so the
        // loops depend on what that step does to st.index.
        val st = DecodeState()
        var localTable = alphabet

        // every table entry is translated through a reflectively loaded method
        val mapped = CharArray(localTable.size)
        for (i in localTable.indices) {
            try {
                val args = arrayOf<Any?>(localTable[i].code)
                // Only the first cache miss loads the class; later entries and later calls reuse
                // the stored Method.
                var method: Any? = ReflectionCache.cache.get(398342046)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    method = (ReflectionCache.loadClass(
                        10 - Color.green(0),
                        74 - TextUtils.getOffsetAfter("", 0),
                        (31283 - java.lang.Long.signum(elapsedRealtime)).toChar(),
                    ) as Class<*>).getMethod("", Integer.TYPE)
                    ReflectionCache.cache.put(398342046, method)
                }
                // Invoked with a null receiver, so the target has to be a static method taking one
                // int.
                mapped[i] = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Unwraps the InvocationTargetException so that the invoked method's own exception
                // reaches the caller.
                throw e.cause ?: e
            }
        }
        localTable = mapped

        val shift: Int = try {
            val args = arrayOf<Any?>(shiftKey)
            var method: Any? = ReflectionCache.cache.get(-648424628)
            if (method == null) {
                val owner = ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    1435 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                ) as Class<*>
                val methodName = arrayOfNulls<Any>(1)
                // With base 0 and step 0, decodeName returns a one-char name whose code is 101.
                decodeName(0, 0, 0, methodName)
                method = owner.getMethod(methodName[0] as String, Integer.TYPE)
                ReflectionCache.cache.put(-648424628, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        if (useByteSource) {
            st.length = bytes!!.size
            val buf = CharArray(st.length)
            st.index = 0
            // No increment appears in this loop; it ends only through the change advance makes to
            // st.index.
            while (st.index < st.length) {
                val selector = branchCounter + 107
                stepCounter = selector % 128
                if (selector % 2 != 0) {
                    buf[st.index] =
                        (localTable[bytes[(st.length % 1) shr st.index].toInt() shr stringId].code * shift).toChar()
                    advance(st) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        ReflectionCache.loadClass(
                            4 - (ViewConfiguration.getScrollBarSize() shr 8),
                            TextUtils.indexOf("", "", 0, 0) + 1489,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                        ) as Class<*>
                    }
                } else {
                    // For length 3, index 0 reads bytes[2]. Bytes are signed, so values at or
                    // above 0x80 are negative before stringId is added.
                    buf[st.index] =
                        (localTable[bytes[st.length - 1 - st.index] + stringId].code - shift).toChar()
                    advance(st) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        ReflectionCache.loadClass(
                            4 - (android.os.Process.myTid() shr 22),
                            1490 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                        ) as Class<*>
                    }
                }
                // Example: stepCounter 108 gives (108 + 111) % 128 = 91 for the next selector
                // base.
                val next = stepCounter + 111
                branchCounter = next % 128
            }
            params[0] = String(buf)
            return
        }

        if (useCharSource) {
            val selector = branchCounter + 33
            stepCounter = selector % 128
            val buf: CharArray
            // An odd selector starts at index 1, leaving buf[0] as the zero char. From
            // branchCounter 1, the selector is 34, which is even, so the loop starts at 0.
            if (selector % 2 != 0) {
                st.length = chars!!.size
                buf = CharArray(st.length)
                st.index = 1
            } else {
                st.length = chars!!.size
                buf = CharArray(st.length)
                st.index = 0
            }
            while (st.index < st.length) {
                buf[st.index] =
                    (localTable[chars[st.length - 1 - st.index].code - stringId].code - shift).toChar()
                advance(st) {
                    ReflectionCache.loadClass(
                        3 - ExpandableListView.getPackedPositionChild(0L),
                        1489 - KeyEvent.normalizeMetaState(0),
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    ) as Class<*>
                }
            }
            val decoded = String(buf)
            // Here the counters move once per call, not once per element as they do in the byte
            // path.
            val next = stepCounter + 87
            branchCounter = next % 128
            params[0] = decoded
            return
        }

        // The `!!` throws a NullPointerException if ints is null when both flags are false.
        st.length = ints!!.size
        val buf = CharArray(st.length)
        st.index = 0
        while (st.index < st.length) {
            buf[st.index] = (localTable[ints[st.length - 1 - st.index] - stringId].code - shift).toChar()
            // Unlike the other paths, this loop advances its own index.
            st.index++
            val next = branchCounter + 99
            stepCounter = next % 128
        }
        params[0] = String(buf)
    }

    // Calls the cached reflective step that moves st.index forward
    private fun advance(st: DecodeState, loadOwner: () -> Class<*>) {
        try {
            val args = arrayOf<Any?>(st, st)
            var method: Any? = ReflectionCache.cache.get(-1829869348)
            if (method == null) {
                val owner = loadOwner()
                val methodName = arrayOfNulls<Any>(1)
                decodeName(0, 0, 1, methodName)
                method = owner.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                ReflectionCache.cache.put(-1829869348, method)
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    private fun initTables() {
        shiftKey = -5208724
        useByteSource = true
        useCharSource = true
        alphabet = charArrayOf()
    }

    // Builds a method name from emptyBytes, one byte per char
    private fun decodeName(base: Int, step: Byte, start: Short, out: Array<Any?>) {
        // start 0 gives 101 and start 1 gives 99; base only moves where reading of source begins.
        var value = 101 - start * 2
        val scaled = step * 3
        val source = emptyBytes
        var sourceIndex = 4 - base * 2
        // The buffer length is 1 - 3 * step, so step 0 gives a single byte.
        val buffer = ByteArray(1 - scaled)
        val lastIndex = 0 - scaled
        var i = 0
        while (true) {
            buffer[i] = value.toByte()
            // With step 0, lastIndex is 0 and the method returns on the first pass, before source
            // (emptyBytes) is ever indexed.
            if (i == lastIndex) {
                // each byte becomes the char with the same low eight bits and a zero high byte
                out[0] = String(CharArray(buffer.size) { (buffer[it].toInt() and 0xFF).toChar() })
                return
            }
            i++
            value += source[sourceIndex]
            sourceIndex++
        }
    }
}
