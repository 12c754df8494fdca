/*
 * Provides six payment-method string constants. CARD and PAYMENT_WITH_ID are literals and QR is
 * empty, while CASH, DEBIT and PREPAID are produced in the init block by decode. decode walks its
 * data array one index at a time through a shared CipherState. At each index it calls four methods
 * loaded through RuntimeClassLoader, whose Method objects are cached in methodCache under fixed
 * ids. methodName builds the names of three of those methods from methodNameBytes. initKeys has to
 * run before any decode call, because every output character folds in the three key fields.
 */
package model

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import runtime.CipherState
import o.RuntimeClassLoader

object PaymentMethodConstants {
    /**
     * These key fields are assigned only in initKeys. decode reads all three for each output
     * character.
     */
    private var cipherKey: Long = 0L
    private var cipherKeyInt: Int = 0
    private var cipherKeyChar: Char = '\u0000'
    /**
     * Source bytes for methodName: each byte it reads is subtracted from a running value to give
     * the next name byte.
     */
    private val methodNameBytes: ByteArray = byteArrayOf()

    /**
     * Each constant is assigned once in init. The values that come from decode are interned, so
     * equal strings share one instance.
     */
    val CARD: String
    val CASH: String
    val DEBIT: String
    val PAYMENT_WITH_ID: String
    val PREPAID: String
    val QR: String

    init {
        // Must come before the decode calls below; until it runs, the key fields still hold their
        // defaults.
        initKeys()
        CARD = "CARD"
        CASH = decode(
            (Color.alpha(0) + 60789).toChar(),
            charArrayOf(),
            charArrayOf(),
            KeyEvent.normalizeMetaState(0),
            charArrayOf()
        ).intern()
        DEBIT = decode(
            (34749 - KeyEvent.getDeadChar(0, 0)).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1791321870 + TextUtils.lastIndexOf("", '0', 0, 0),
            charArrayOf()
        ).intern()
        PAYMENT_WITH_ID = "PAYMENT_WITH_ID"
        // The sign of this timeout picks the PREPAID seed as 1 minus its signum. A positive
        // timeout gives seed char 0, and a zero timeout gives char 1.
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        PREPAID = decode(
            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
            charArrayOf(),
            charArrayOf(),
            TextUtils.getOffsetBefore("", 0) + 2014093439,
            charArrayOf()
        ).intern()
        // QR is the empty literal and is not decoded.
        QR = ""
    }

    @JvmStatic
    internal fun initKeys() {
        cipherKey = 3961337087638311405L
        cipherKeyInt = -1171367551
        cipherKeyChar = '\u5981'
    }

    // Decodes an encrypted constant; the cipher steps are resolved reflectively and cached by id.
    private fun decode(seed: Char, key: CharArray, table: CharArray, offset: Int, data: CharArray): String {
        // A new CipherState is made for each call. It carries the loop index into every reflected
        // call, and its value field is read after them to refresh the key.
        val state = CipherState()
        // The in-place updates below work on copies, so the caller's key and table arrays stay
        // unchanged.
        val keyCopy = CharArray(key.size)
        val tableCopy = CharArray(table.size)
        System.arraycopy(key, 0, keyCopy, 0, key.size)
        System.arraycopy(table, 0, tableCopy, 0, table.size)
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        tableCopy[2] = (tableCopy[2].code + offset).toChar()
        val result = CharArray(data.size)
        // Produces one output char per data char, so the result is as long as data.
        state.index = 0
        while (state.index < data.size) {
            val sourceIndex: Int = try {
                // The first step returns the table index to read. Its Method is resolved once,
                // then reused from methodCache in later iterations and later calls.
                var method: Any? = RuntimeClassLoader.methodCache.get(1264827685)
                if (method == null) {
                    val cls = RuntimeClassLoader.loadClass(
                        13 - TextUtils.lastIndexOf("", '0', 0, 0),
                        TextUtils.lastIndexOf("", '0') + 972,
                        KeyEvent.normalizeMetaState(0).toChar()
                    ) as Class<*>
                    method = cls.getMethod(methodName(0, 0, 0), Any::class.java)
                    RuntimeClassLoader.methodCache.put(1264827685, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Rethrows the cause of the reflective failure, so the invoked method's own
                // exception propagates; a throwable with no cause is rethrown as is.
                throw e.cause ?: e
            }
            // The second step returns the slot in the key and table copies that this iteration
            // rewrites.
            val targetIndex: Int = try {
                var method: Any? = RuntimeClassLoader.methodCache.get(1116259111)
                if (method == null) {
                    val cls = RuntimeClassLoader.loadClass(
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 39,
                        Gravity.getAbsoluteGravity(0, 0) + 524,
                        TextUtils.indexOf("", "").toChar()
                    ) as Class<*>
                    method = cls.getMethod(methodName(0, 0, 1), Any::class.java)
                    RuntimeClassLoader.methodCache.put(1116259111, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key char is picked by index modulo 4, so index 5 uses keyCopy[1]. It is scaled
            // by 32718 before going to the third step.
            val rotatedKey = keyCopy[state.index % 4].code * 32718
            val sourceChar = tableCopy[sourceIndex]
            try {
                var method: Any? = RuntimeClassLoader.methodCache.get(-1432081152)
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    // The name length is 24 minus the signum of scroll friction, so a positive
                    // friction gives 23.
                    val nameLength = 24 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val nameOffset = (android.os.Process.myTid() shr 22) + 307
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val cls = RuntimeClassLoader.loadClass(
                        nameLength,
                        nameOffset,
                        ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
                    ) as Class<*>
                    // The third step takes the state and two ints. Its return is ignored, so its
                    // effect reaches the loop only through state.
                    method = cls.getMethod(
                        methodName(0, 0, 2),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    RuntimeClassLoader.methodCache.put(-1432081152, method)
                }
                (method as Method).invoke(null, state, rotatedKey, sourceChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val mixedKey = keyCopy[targetIndex].code * 32718
            val mixedChar = tableCopy[sourceIndex]
            val mixedValue: Char = try {
                var method: Any? = RuntimeClassLoader.methodCache.get(350408302)
                if (method == null) {
                    // The fourth step combines the scaled target key char with the source table
                    // char to give the new table char.
                    method = (RuntimeClassLoader.loadClass(
                        Color.alpha(0) + 33,
                        131 - Color.alpha(0),
                        (18514 - TextUtils.indexOf("", '0')).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    RuntimeClassLoader.methodCache.put(350408302, method)
                }
                (method as Method).invoke(null, mixedKey, mixedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The table slot takes the mixed char and the key slot takes state.value, so later
            // iterations see both changes.
            tableCopy[targetIndex] = mixedValue
            keyCopy[targetIndex] = state.value
            val position = state.index
            val encrypted = data[state.index]
            // XORs the updated key char with the data char, then with three values derived from
            // the key fields. Each field is first XORed with the same 64-bit mask, and the int and
            // char results are cut to 32 and 16 bits before folding in.
            result[position] = (keyCopy[targetIndex].code xor encrypted.code).toLong()
                .xor(cipherKey xor 0x71dff9d7ba2e5981L)
                .xor((cipherKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong())
                .xor((cipherKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                .toInt().toChar()
            // The index advances only here, after the output char is written.
            state.index++
        }
        return String(result)
    }

    // Builds the name of a reflectively resolved cipher method from the byte table.
    private fun methodName(length: Short, start: Byte, seed: Byte): String {
        // The read position starts at 4 - 4*start. The output holds 1 - 2*length bytes, and its
        // last index is -2*length.
        var position = 4 - start * 4
        val source = methodNameBytes
        val doubled = length * 2
        var value = seed * 3 + 110
        val out = ByteArray(1 - doubled)
        val last = 0 - doubled
        var index = 0
        while (true) {
            // With length 0, only the first byte, seed*3 + 110, is written, and the name is
            // returned at once because index equals last.
            out[index] = value.toByte()
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            index++
            val next = source[position]
            position++
            value = -next + value
        }
    }
}
