/*
 * Supplies a log action that rebuilds one string by XOR-ing each encrypted char with a changing
 * key, then logs the interned result. invoke passes the element to logDecrypted, which builds the
 * inputs, calls decryptWithKeys and reads a one-slot result array. decryptWithKeys works on copies
 * of two key arrays. For each char, reflected helpers read a read index and a write index from a
 * shared CipherState and update that state. One char in each key array is then replaced, and the
 * updated key char is XOR-ed with the input char and three fixed key fields. Each reflected Method
 * is cached in ReflectLookup under a fixed int.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import runtime.CipherState
import support.ReflectLookup
import java.lang.reflect.Method

/**
 * A singleton function object; its counters are object-wide state shared by every call, with no
 * synchronization.
 */
internal object DecryptedLogAction : (LogElement) -> Unit {

    // Source bytes from which reflected method names are rebuilt.
    private val nameData = byteArrayOf()

    // Counters driving the obfuscator's opaque predicates.
    private var decodeCursorA = 0
    private var decodeCursorB = 1

    /**
     * Kept in 0..127 by modulo 128 in init, invoke and logDecrypted.
     */
    private var cursorA = 0
    private var cursorB = 1

    /**
     * Three keys XOR-ed into every output char, each first combined with the same 64-bit constant.
     */
    private var longKey = 0L

    private var intKey = 0

    private var charKey = '\u0000'

    /**
     * initKeys has to run before decryptWithKeys, since every output char depends on these fields.
     */
    init {
        initKeys()
        cursorA = (cursorB + 35) % 128
    }

    override fun invoke(e: LogElement) {
        // The count from cursorB sets cursorA, which logDecrypted then reads for its own cursor
        // update.
        val count = cursorB + 105
        cursorA = count % 128
        logDecrypted(e)
        if (count % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Internal, so other code in the module can also set the three keys to these values, not only
     * init.
     */
    internal fun initKeys() {
        longKey = 8205551751029217665L
        intKey = -1171367551
        charKey = '\uc4c5'
    }

    /**
     * Decodes an obfuscated string with two key arrays; the key schedule steps are resolved by reflection.
     *
     * @param reportedLostChar char
     * @param array0 arrayKey
     * @param array1 arrayKey2
     * @param arrayKeyChar keyChar
     * @param arrayEncripted arrayEncripted
     * @param decode arrayDecode
     */
    private fun decryptWithKeys(
        reportedLostChar: Char,
        array0: CharArray,
        array1: CharArray,
        arrayKeyChar: Int,
        arrayEncripted: CharArray,
        decode: Array<Any?>
    ) {
        // Shared per-call state: index is the loop position, and value is what the reflected
        // update leaves for the next arrayKey write.
        val state = CipherState()
        val length = array0.size
        // Working copies, so the per-char key updates do not change the caller's arrays.
        val arrayKey = CharArray(length)
        val length1 = array1.size
        val arrayKey2 = CharArray(length1)
        System.arraycopy(array0, 0, arrayKey, 0, length)
        System.arraycopy(array1, 0, arrayKey2, 0, length1)
        // arrayKey[0] takes reportedLostChar and arrayKey2[2] takes arrayKeyChar, so arrayKey
        // needs at least one element and arrayKey2 at least three.
        arrayKey[0] = (arrayKey[0].code xor reportedLostChar.code).toChar()
        arrayKey2[2] = (arrayKey2[2].code + arrayKeyChar.toChar().code).toChar()
        val length2 = arrayEncripted.size
        val decodeChars = CharArray(length2)
        state.index = 0
        // Produces one output char per input char; state.index moves forward by one at the end of
        // each pass.
        while (state.index < length2) {
            decodeCursorA = (decodeCursorB + 105) % 128
            val readIndex: Int
            val writeIndex: Int
            try {
                // Two reflected getters on state give readIndex and writeIndex, which index the
                // key arrays directly and so must be in range.
                val args = arrayOf<Any?>(state)
                var method: Any? = ReflectLookup.cache[1264827685]
                if (method == null) {
                    val first = 13 - ExpandableListView.getPackedPositionChild(0L)
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectLookup.findClass(
                        first,
                        971 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                        (TextUtils.indexOf("", '0') + 1).toChar()
                    ) as Class<*>
                    val nameFirst: Byte = 2
                    val nameSecond = (nameFirst - 3).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // nameSecond + 1 is 0 here, so decodeName builds 0 * 4 + 1 = 1 byte; the two
                    // calls below work the same way.
                    decodeName(nameFirst.toInt(), nameSecond.toShort(), (nameSecond + 1).toByte().toInt(), name)
                    method = type.getMethod(name[0] as String, Any::class.java)
                    ReflectLookup.cache[1264827685] = method
                }
                readIndex = (method as Method).invoke(null, *args) as Int
                val args2 = arrayOf<Any?>(state)
                var method2: Any? = ReflectLookup.cache[1116259111]
                if (method2 == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val type = ReflectLookup.findClass(
                        40 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        524 - ExpandableListView.getPackedPositionType(0L),
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                    ) as Class<*>
                    val nameFirst: Byte = 1
                    val nameSecond = (-nameFirst).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameFirst.toInt(), nameSecond.toShort(), (nameSecond + 1).toByte().toInt(), name)
                    method2 = type.getMethod(name[0] as String, Any::class.java)
                    ReflectLookup.cache[1116259111] = method2
                }
                writeIndex = (method2 as Method).invoke(null, *args2) as Int
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // arrayKey[index % 4] cycles through positions 0 to 3, so index 5 reads arrayKey[1];
            // arrayKey needs at least four elements.
            val mixed = arrayKey[state.index % 4].code * 32718
            val keyChar = arrayKey2[readIndex]
            // The reflected update gets state, mixed and keyChar and returns nothing; its effect
            // is on state, whose value is read further down.
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = keyChar.code
                args[1] = mixed
                args[0] = state
                var method: Any? = ReflectLookup.cache[-1432081152]
                if (method == null) {
                    val type = ReflectLookup.findClass(
                        23 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        ExpandableListView.getPackedPositionType(0L) + 307,
                        Color.alpha(0).toChar()
                    ) as Class<*>
                    val nameFirst: Byte = 0
                    val nameSecond = (nameFirst - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameFirst.toInt(), nameSecond.toShort(), (nameSecond + 1).toByte().toInt(), name)
                    method = type.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectLookup.cache[-1432081152] = method
                }
                (method as Method).invoke(null, *args)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // mixed2 reads arrayKey[writeIndex] before that slot is overwritten below.
            val mixed2 = arrayKey[writeIndex].code * 32718
            val keyChar2 = arrayKey2[readIndex]
            // This step turns mixed2 and keyChar2 into the char that replaces
            // arrayKey2[writeIndex].
            val charReplace = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = keyChar2.code
                args[0] = mixed2
                var method: Any? = ReflectLookup.cache[350408302]
                if (method == null) {
                    method = (ReflectLookup.findClass(
                        32 - TextUtils.indexOf("", '0', 0, 0),
                        TextUtils.getOffsetBefore("", 0) + 131,
                        (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 18515).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectLookup.cache[350408302] = method
                }
                (method as Method).invoke(null, *args) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            // Both arrays change at writeIndex, so later iterations read the new values; arrayKey
            // takes state.value as set by the update above.
            arrayKey2[writeIndex] = charReplace
            arrayKey[writeIndex] = state.value
            val position = state.index
            val encryptedChar = arrayEncripted[state.index]
            // The output char is the new arrayKey char XOR the input char XOR the three keys, each
            // combined with the constant first; intKey is cut to 32 bits, charKey to 16, and the
            // final toChar keeps the low 16 bits.
            decodeChars[position] = ((arrayKey[writeIndex].code xor encryptedChar.code).toLong()
                    xor (longKey xor 0x71dff9d7ba2e5981L)
                    xor (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        }
        // Uses every decoded char, so the result has the same length as arrayEncripted.
        val result = String(decodeChars)
        decodeCursorA = (decodeCursorB + 19) % 128
        decode[0] = result
    }

    private fun logDecrypted(e: LogElement) {
        cursorB = (cursorA + 93) % 128
        // View.MeasureSpec.getMode(0) is 0, so reportedLostChar is char 0 and the XOR into
        // arrayKey[0] leaves it unchanged.
        val reportedLostChar = View.MeasureSpec.getMode(0).toChar()
        val array0 = charArrayOf()
        val array1 = charArrayOf()
        val capsMode = TextUtils.getCapsMode("", 0, 0)
        val arrayEncripted = charArrayOf()
        val decode = arrayOfNulls<Any>(1)
        decryptWithKeys(reportedLostChar, array0, array1, capsMode, arrayEncripted, decode)
        // Reads the string from the one-slot array and logs its interned instance.
        e.log((decode[0] as String).intern())
        val count = cursorB + 41
        cursorA = count % 128
        if (count % 2 != 0) {
            throw NullPointerException()
        }
    }

    // Rebuilds a reflected method name from nameData.
    private fun decodeName(first: Int, second: Short, third: Int, out: Array<Any?>) {
        // Builds third * 4 + 1 bytes: the first byte is 116 - first * 3, and each later byte adds
        // the next nameData byte, read from second + 5 onward.
        var value = 116 - first * 3
        var position = second + 4
        val data = nameData
        val last = third * 4
        val bytes = ByteArray(last + 1)
        var index = -1
        if (data == null) {
            value = last + position
            index = -1
        }
        while (true) {
            index++
            bytes[index] = value.toByte()
            if (index == last) {
                // ISO-8859-1 maps each byte to exactly one char.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            position++
            value += data[position]
        }
    }
}
