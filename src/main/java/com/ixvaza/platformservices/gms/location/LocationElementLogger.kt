/*
 * Acts as a LogElement handler that logs a string rebuilt at run time instead of a literal.
 * logElement derives a key and a seed from the fling velocity and thread id, choosing the formula
 * by counter parity, and passes them to getinstance. getinstance builds one output char per input
 * char in a loop. Each turn calls four methods that are loaded once through ClassTable and then
 * cached, sharing a CipherState with them. decode builds the names of three of those methods. The
 * init block runs initConstants first, so the three decode fields are set before getinstance reads
 * them in its final XOR.
 */
package com.ixvaza.platformservices.gms.location

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.logger.context.LogElement
import java.lang.reflect.Method
import support.CipherState
import support.ClassTable

internal object LocationElementLogger : (LogElement) -> Unit {

    /**
     * These three fields are set by initConstants and are only read in the last mixing step of
     * getinstance, each XORed with the same 64-bit mask there.
     */
    private var decodelongValue: Long = 0L
    private var decodeintValue: Int = 0
    private var decodecharValue: Char = '\u0000'
    private val decodeTable: ByteArray? = byteArrayOf()
    private const val decodeSeed: Int = 88

    // Contadores de control de flujo.
    private var decryptCounter: Int = 0
    /**
     * Every update takes the value modulo 128, so each counter stays in 0..127, and branches test
     * its parity.
     */
    private var decryptCounterNext: Int = 1
    private var callCounter: Int = 0
    private var callCounterNext: Int = 1

    /**
     * This runs once, when the object is first used, so the constants exist before the first
     * decode pass.
     */
    init {
        initConstants()
        val next = callCounterNext + 81
        callCounter = next % 128
    }

    override fun invoke(element: LogElement) {
        val next = callCounterNext + 101
        callCounter = next % 128
        // All the logging work happens in logElement; the counter updates before and after the
        // call do not change what is logged.
        logElement(element)
        val after = callCounter + 1
        callCounterNext = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    fun logElement(element: LogElement) {
        val next = callCounterNext + 87
        callCounter = next % 128
        val message: Any?
        if (next % 2 != 0) {
            val key = (60943 - (ViewConfiguration.getMaximumFlingVelocity() shr 122)).toChar()
            val seed = 1844461830 shl (Process.myTid() - 116)
            val out = arrayOfNulls<Any>(1)
            // getinstance returns its text through the one-slot array out rather than as a return
            // value.
            getinstance(key, charArrayOf(), charArrayOf(), seed, charArrayOf(), out)
            message = out[0]
        } else {
            val key = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 60943).toChar()
            val seed = (Process.myTid() shr 22) + 1844461830
            val out = arrayOfNulls<Any>(1)
            getinstance(key, charArrayOf(), charArrayOf(), seed, charArrayOf(), out)
            message = out[0]
        }
        // The value in out[0] is cast to String, which throws ClassCastException if it is anything
        // else, and is interned before LogElement.log receives it.
        element.log((message as String).intern())
    }

    /** Arma el nombre de un método a partir de la tabla de bytes. */
    @JvmStatic
    private fun decode(count: Int, base: Int, start: Short, out: Array<Any?>) {
        // position starts 4 past start and moves forward once per byte. Each later byte adds
        // table[position] to the running value current, which begins at base*3+110. With count 0,
        // last is 0, so exactly one byte is written and the loop returns before it reads the
        // table.
        var position = start + 4
        val last = count * 2
        var current = base * 3 + 110
        val table = decodeTable
        val bytes = ByteArray(last + 1)
        var index: Int
        // When no table is present, current is replaced by position + last.
        if (table == null) {
            current = position + last
            index = 0
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = current.toByte()
            position++
            val nextIndex = index + 1
            if (index == last) {
                // ISO-8859-1 maps each byte to one char by its unsigned value, so the byte count
                // equals the name length.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            current += table!![position]
            index = nextIndex
        }
    }

    @JvmStatic
    internal fun initConstants() {
        // The same mask is XORed with each of these values in getinstance, so changing any
        // constant changes every char that getinstance produces.
        decodelongValue = 8205551751029217665L
        decodeintValue = -1171367551
        decodecharValue = '\u4f8e'
    }

    /** Descifra un texto con las claves de la clase y los métodos cargados por reflexión. */
    @JvmStatic
    private fun getinstance(c: Char, cArr: CharArray, cArr2: CharArray, i: Int, cArr3: CharArray, objArr: Array<Any?>) {
        // The CipherState object holds the loop index in signInfo and the value copied back into
        // cArr4 in carry, and it is passed to each reflected call.
        val state = CipherState()
        val length = cArr.size
        val cArr4 = CharArray(length)
        val length1 = cArr2.size
        val cArr5 = CharArray(length1)
        System.arraycopy(cArr, 0, cArr4, 0, length)
        System.arraycopy(cArr2, 0, cArr5, 0, length1)
        // Seeding cArr4[0] and cArr5[2] requires cArr to have at least 1 element and cArr2 at
        // least 3.
        cArr4[0] = (cArr4[0].code xor c.code).toChar()
        cArr5[2] = (cArr5[2].code + i).toChar()
        val length2 = cArr3.size
        val cArr6 = CharArray(length2)
        state.signInfo = 0
        val start = decryptCounter + 81
        decryptCounterNext = start % 128
        // One char is produced for each char of cArr3, so an empty cArr3 gives an empty string and
        // no reflection is done.
        while (state.signInfo < length2) {
            val step = decryptCounterNext + 117
            decryptCounter = step % 128
            val intValue = try {
                // Each method is found once from ClassTable.loadClass plus a decoded name, then
                // stored in methodCache under its integer key so later turns reuse it.
                var method = ClassTable.methodCache.get(1264827685)
                if (method == null) {
                    val cls = ClassTable.loadClass(MotionEvent.axisFromString("") + 15,
                            971 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            View.MeasureSpec.getMode(0).toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decode(0, 0, -1, name)
                    method = cls.getMethod(name[0] as String, Any::class.java)
                    ClassTable.methodCache.put(1264827685, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException; rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
            val intValue1 = try {
                var method = ClassTable.methodCache.get(1116259111)
                if (method == null) {
                    val cls = ClassTable.loadClass(39 - Color.alpha(0),
                            ExpandableListView.getPackedPositionType(0L) + 524,
                            TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decode(0, 1, -1, name)
                    method = cls.getMethod(name[0] as String, Any::class.java)
                    ClassTable.methodCache.put(1116259111, method)
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // intValue and intValue1 from the first two calls are used as array indexes below, so
            // they must fall within the bounds of cArr5 and cArr4.
            val i6 = cArr4[state.signInfo % 4].code * 32718
            val c1 = cArr5[intValue]
            try {
                var method = ClassTable.methodCache.get(-1432081152)
                if (method == null) {
                    val cls = ClassTable.loadClass(TextUtils.lastIndexOf("", '0') + 24,
                            ExpandableListView.getPackedPositionType(0L) + 307,
                            View.MeasureSpec.getMode(0).toChar()) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decode(0, 2, -1, name)
                    method = cls.getMethod(name[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassTable.methodCache.put(-1432081152, method)
                }
                (method as Method).invoke(null, state, i6, c1.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val i7 = cArr4[intValue1].code * 32718
            val c2 = cArr5[intValue]
            val charValue = try {
                var method = ClassTable.methodCache.get(350408302)
                if (method == null) {
                    val i8 = 33 - View.getDefaultSize(0, 0)
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = (ClassTable.loadClass(i8,
                            131 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                            (Color.alpha(0) + 18515).toChar()) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassTable.methodCache.put(350408302, method)
                }
                (method as Method).invoke(null, i7, c2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing the reflected char and state.carry back into slot intValue1 makes each turn
            // depend on the ones before it.
            cArr5[intValue1] = charValue
            cArr4[intValue1] = state.carry
            val i8 = state.signInfo
            val c3 = cArr3[state.signInfo]
            // The output char is the updated cArr4 slot XOR the input char, further XORed with the
            // three decode fields after each is masked and truncated as written.
            cArr6[i8] = ((cArr4[intValue1].code xor c3.code).toLong()
                    xor (decodelongValue xor 0x71dff9d7ba2e5981L)
                    xor (decodeintValue.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                    xor (decodecharValue.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
            state.signInfo = state.signInfo + 1
        }
        // The finished text is returned through objArr[0].
        objArr[0] = String(cArr6)
    }

}
