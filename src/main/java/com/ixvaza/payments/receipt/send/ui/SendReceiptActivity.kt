/*
 * Shows a screen built from SendReceiptActivityBinding, and lets callers build an intent builder
 * that targets this activity and carries one string extra. The key of that extra is not written in
 * the code: getIntentBuilder asks decryptString to rebuild it at runtime into a one-slot array.
 * decryptString gets its helper methods by reflection, caching each Method in ReflectionCache
 * under a fixed integer key, and uses decodeBytes to produce their names. The companion counters
 * stateA, stateB, slotA and slotB are mutable state shared by every call, and each update keeps
 * them in the range 0..127.
 */
package com.ixvaza.payments.receipt.send.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.receipt.send.databinding.SendReceiptActivityBinding
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.lang.reflect.Method
import support.DecryptState
import o.IntentBuilder
import support.ReflectionCache

/**
 * The lifecycle overrides below only call super, so all of the screen's content comes from the
 * inflated binding.
 */
class SendReceiptActivity : AppCompatActivity() {

    /**
     * Assigned only in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SendReceiptActivityBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be stored before setContentView so that later code can reach the same
        // root view through the field.
        val binding = SendReceiptActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(this.binding.root)
    }

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * The caller's string becomes the value of the single bundle entry, and decryptString
         * supplies its key. If ActivityIntentBuilder is not an IntentBuilder, the cast after apply
         * throws ClassCastException.
         */
        fun getIntentBuilder(intentBuilder: String): IntentBuilder {
            val result = ActivityIntentBuilder().apply {
                setClass(SendReceiptActivity::class.java)
                val bundle = Bundle()
                val key = arrayOfNulls<Any>(1)
                // Each `shr 16` term drops to 0 while the platform value stays below 65536.
                // TextUtils.indexOf on an empty string gives -1, and Color.rgb(0, 0, 0) plus
                // 16777216 wraps to 0 as a Short, so the arguments are fixed on such devices.
                decryptString(
                    (Color.rgb(0, 0, 0) + 16777216).toShort(),
                    -10 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    TextUtils.indexOf("", '0') + 2030928342,
                    (ViewConfiguration.getTapTimeout() shr 16).toByte(),
                    600727923 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    key
                )
                // decryptString always writes a String into key[0], so the cast holds; intern then
                // returns the canonical instance of that key.
                bundle.putString((key[0] as String).intern(), intentBuilder)
                setData(bundle)
            } as IntentBuilder
            // With the starting slotB of 1, step is 56, so slotA becomes 56; only slotA changes
            // here.
            val step = slotB + 55
            slotA = step % 128
            if (step % 2 != 0) {
                59 / 0
            }
            return result
        }

        /**
         * Read only when the table checked in decryptString is null.
         */
        private val shortTable: ShortArray? = null

        private val encodedBytes: ByteArray = byteArrayOf()

        /**
         * maskBits and 3 is 1 (245 is binary 11110101). That makes the name byte at the third
         * reflective lookup 1 and its paired short -1.
         */
        private val maskBits: Int = 245

        /**
         * These counters are only written, always modulo 128, and the shown code never reads them
         * to choose a result.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var slotA: Int = 0
        private var slotB: Int = 1

        private val keyA: Int = -868699827
        private val keyB: Int = 269037550
        /**
         * A non-null empty array: the `table != null` checks in decryptString see it as present,
         * so they take the byte path and not shortTable.
         */
        private val byteTable: ByteArray? = ByteArray(0)

        private val keyC: Int = -1761914546

        // Builds a reflected method name from encodedBytes; the result goes into result[0].
        private fun decodeBytes(inputByte: Int, inputShort: Short, inputInt: Int, result: Array<Any?>) {
            // The running value starts at inputByte + 104, and each later byte is the previous
            // value minus the next source byte.
            var acc = inputByte + 104
            val source = encodedBytes
            val doubled = inputInt * 2
            var idx = inputShort + 4
            // The array holds 1 - 2*inputInt bytes and the loop stops at index last = -2*inputInt.
            // Every call passes inputInt 0, giving one byte and a return on the first pass, before
            // source is ever read.
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var decodeStateB: Int
            if (source == null) {
                acc = -acc + last
                decodeStateB = 0
            } else {
                decodeStateB = 0
            }

            while (true) {
                // idx is raised before any read, so the first source byte used would be at
                // inputShort + 5.
                idx++
                decoded[decodeStateB] = acc.toByte()
                if (decodeStateB == last) {
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                decodeStateB++
                acc = -source[idx] + acc
            }
        }

        // Rebuilds an obfuscated string from the tables through reflected helpers; the result goes into result[0].
        private fun decryptString(
            addend: Short,
            lengthSeed: Int,
            mixSeed: Int,
            xorMask: Byte,
            startIndex: Int,
            result: Array<Any?>
        ) {
            val state = DecryptState()
            val sb = StringBuilder()

            val stackKey = keyB

            // A reflected (Int, Int) -> Int helper, called with lengthSeed and keyB, gives the
            // number of characters to produce. A result of -1 switches to the fallback below.
            var localPool = try {
                val argStore1 = arrayOf<Any?>(lengthSeed, stackKey)
                var cached: Any? = ReflectionCache.cache.get(-1932739849)
                if (cached == null) {
                    val kClass = ReflectionCache.findClass(
                        3 - TextUtils.indexOf("", '0', 0, 0),
                        (KeyEvent.getMaxKeyCode() shr 16) + 1636,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30707).toChar()
                    ) as Class<*>
                    val nameByte: Byte = 0
                    val nameShort = (nameByte - 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(nameByte.toInt(), nameShort.toShort(), (nameShort + 1).toByte().toInt(), name)
                    cached = kClass.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                    )
                    // This cache key is shared with the lookup at the fallback pick, so whichever
                    // runs first stores the Method and the other reuses it.
                    ReflectionCache.cache.put(-1932739849, cached)
                }
                (cached as Method).invoke(null, *argStore1) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps the helper's own exceptions, so the cause is rethrown to
                // surface the real failure.
                throw e.cause ?: e
            }

            val useFallback = localPool == -1

            if (useFallback) {
                val step = stateB + 63
                stateA = step % 128
                var table = byteTable
                if (table != null) {
                    // Each table byte is passed through a reflected one-Int helper, and the copy
                    // replaces table, so the original companion array is left unchanged.
                    val inverted = ByteArray(table.size)
                    for (i in 0 until table.size) {
                        val value = table[i]
                        inverted[i] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var cached: Any? = ReflectionCache.cache.get(-553899606)
                            if (cached == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val kClass = ReflectionCache.findClass(
                                    View.getDefaultSize(0, 0) + 20,
                                    1303 - View.resolveSize(0, 0),
                                    (50760 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                                ) as Class<*>
                                val nameByte: Byte = 2
                                val nameShort = (nameByte - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeBytes(nameByte.toInt(), nameShort.toShort(), (nameShort + 1).toByte().toInt(), name)
                                cached = kClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.cache.put(-553899606, cached)
                            }
                            (cached as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = inverted
                }

                // A non-null table reads the length from byteTable at a reflected index; otherwise
                // it is read from shortTable offset by a key-derived amount. Both are masked with
                // the same 64-bit constant and narrowed.
                localPool = if (table != null) {
                    val otherKey = keyA
                    val pick = try {
                        val argStore2 = arrayOf<Any?>(startIndex, otherKey)
                        var cached: Any? = ReflectionCache.cache.get(-1932739849)
                        if (cached == null) {
                            val elapsed = SystemClock.elapsedRealtime()
                            val kClass = ReflectionCache.findClass(
                                4 - TextUtils.getTrimmedLength(""),
                                Drawable.resolveOpacity(0, 0) + 1636,
                                (30708 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val nameByte: Byte = 0
                            val nameShort = (nameByte - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeBytes(nameByte.toInt(), nameShort.toShort(), (nameShort + 1).toByte().toInt(), name)
                            cached = kClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                            ReflectionCache.cache.put(-1932739849, cached)
                        }
                        (cached as Method).invoke(null, *argStore2) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((byteTable!![pick].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![startIndex + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }

            // When the length is 0 or negative, no characters are produced and result[0] receives
            // an empty string.
            if (localPool > 0) {
                val step = stateB + 39
                stateA = step % 128
                val absStart = startIndex + localPool - 2 + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()
                val extra = if (useFallback) {
                    stateB = (stateA + 73) % 128
                    1
                } else {
                    0
                }
                // The read position begins one further along on the fallback path, because extra
                // is 1 there and 0 otherwise.
                state.index = absStart + extra

                val xorStored = keyC

                // The four-argument helper gets the state, mixSeed, keyC and the builder. It must
                // return a StringBuilder and set state.outChar, because both are used directly
                // after the call.
                val appended = try {
                    val args = arrayOf<Any?>(state, mixSeed, xorStored, sb)
                    var cached: Any? = ReflectionCache.cache.get(1461278001)
                    if (cached == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.findClass(
                            4 - KeyEvent.getDeadChar(0, 0),
                            988 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (android.os.Process.myPid() shr 22).toChar()
                        ) as Class<*>
                        val nameByte = (maskBits and 3).toByte()
                        val nameShort = (-nameByte).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(nameByte.toInt(), nameShort.toShort(), (nameShort + 1).toByte().toInt(), name)
                        cached = cls.getMethod(
                            name[0] as String,
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.cache.put(1461278001, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.outChar)
                // Every later character is built relative to the one before it, so prevChar must
                // be seeded with the first output.
                state.prevChar = state.outChar

                // Only the nullness of this masked copy is used afterwards; it picks the byte or
                // short source in the loop.
                var reverseTable = byteTable
                if (reverseTable != null) {
                    val tableStep = stateA + 49
                    stateB = tableStep % 128
                    val xored = ByteArray(reverseTable.size)
                    for (i in 0 until reverseTable.size) {
                        xored[i] = (reverseTable[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    reverseTable = xored
                }

                val prevCodeExists = reverseTable != null
                // Counting starts at 1 because the first character is already appended, so the
                // loop adds localPool - 1 more.
                state.pos = 1

                while (state.pos < localPool) {
                    if (prevCodeExists) {
                        // index is post-decremented, so the tables are walked backwards from the
                        // start position. Each character is prevChar plus ((value + addend)
                        // narrowed, then xor xorMask), which makes the output a running sum.
                        val poolVal = (byteTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.outChar = (state.prevChar.code + ((poolVal + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val s = (shortTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.outChar = (state.prevChar.code + ((s + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    sb.append(state.outChar)
                    state.prevChar = state.outChar
                    state.pos++
                }
            }

            // result[0] is the output channel for the caller; getIntentBuilder reads it back as
            // the bundle key.
            result[0] = sb.toString()
        }
    }
}
