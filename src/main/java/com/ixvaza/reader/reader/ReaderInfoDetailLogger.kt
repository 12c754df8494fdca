/*
 * Logs a ReaderInfo into a LogElement under a key string that is decoded at run time. invoke runs
 * logReaderInfo, which builds the key with decrypt and passes it, with the ReaderInfo, to the
 * element. decrypt runs a character stream cipher: its index and mixing steps are methods loaded
 * through DynamicLoader by reflection, cached in methodCache and named by decodeName. The counters
 * live in the companion object, so every instance shares them and every call updates them.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.DynamicLoader
import support.LambdaBase
import support.StreamCipherState

/**
 * Holds the ReaderInfo given at construction and logs that same object each time it is invoked as
 * a Function1.
 */
internal class ReaderInfoDetailLogger(private val readerInfo: ReaderInfo) :
    LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(input: LogElement) {
        // Starting from invokeCounter 0, first is 11 (odd), logReaderInfo then sets invokeParity
        // to 21, so second is 102. invokeCounter therefore stays even from call to call, which
        // keeps first odd.
        val first = invokeCounter + 11;
        invokeParity = first % 128;
        val firstParity = first % 2;
        // Logging happens before either guard, so it has already run even when a guard throws.
        logReaderInfo(input);
        // Parity guards; the counter arithmetic keeps them false.
        if (firstParity == 0) {
            throw NullPointerException();
        }
        val second = invokeParity + 81;
        invokeCounter = second % 128;
        if (second % 2 != 0) {
            throw NullPointerException();
        }
    }

    private fun logReaderInfo(element: LogElement) {
        val step = invokeCounter + 21;
        invokeParity = step % 128;
        // With invokeCounter even, step is odd and parity is 1, so the else branch is the one
        // taken.
        val parity = step % 2;
        val key: Any?;
        if (parity == 0) {
            val out = arrayOfNulls<Any>(1);
            decrypt(
                (ViewConfiguration.getJumpTapTimeout() / 121).toChar(),
                charArrayOf(),
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(1, 0),
                charArrayOf(),
                out
            );
            key = out[0];
        } else {
            val out = arrayOfNulls<Any>(1);
            decrypt(
                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                charArrayOf(),
                charArrayOf(),
                View.MeasureSpec.makeMeasureSpec(0, 0),
                charArrayOf(),
                out
            );
            key = out[0];
        }
        // decrypt sets out[0] to a String unless it throws, so the cast holds. intern makes
        // repeated calls share one canonical key instance.
        element.log((key as String).intern(), this.readerInfo);
    }

    private companion object {
        /**
         * Deltas that decodeName adds to its running value, one for each output byte after the
         * first.
         */
        private val nameData = byteArrayOf();
        private var decodeCounter = 0;
        private var decodeParity = 1;
        private var invokeCounter = 0;
        private var invokeParity = 1;
        /**
         * decrypt XORs each of these three values with the same long mask before mixing them into
         * every output character.
         */
        private var outputKey = 8205551751029217665L;
        private var outputMask = -1171367551;
        private var outputChar = '\u8c01';

        // Decodes an embedded string with a keyed stream cipher whose mixing steps are loaded reflectively.
        private fun decrypt(
            seed: Char,
            keyData: CharArray,
            tableData: CharArray,
            offset: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            val state = StreamCipherState();
            // The copies take the mixing writes made later in the loop, so the caller's arrays
            // stay unchanged.
            val keys = CharArray(keyData.size);
            val table = CharArray(tableData.size);
            System.arraycopy(keyData, 0, keys, 0, keyData.size);
            System.arraycopy(tableData, 0, table, 0, tableData.size);
            // The seed changes only the first key char and the offset only table[2], so both
            // arrays need at least those entries.
            keys[0] = (keys[0].code xor seed.code).toChar();
            table[2] = (table[2].code + offset.toChar().code).toChar();
            val result = CharArray(data.size);
            state.position = 0;
            val start = decodeParity + 71;
            decodeCounter = start % 128;
            // Each pass produces one output char at state.position, and the loop ends when
            // position reaches data.size. Empty data yields an empty string.
            while (state.position < data.size) {
                val step = decodeCounter + 97;
                decodeParity = step % 128;
                val readIndex = try {
                    val args = arrayOf<Any?>(state);
                    // Each reflected method is resolved once per cache key and reused from
                    // methodCache on later passes and later calls.
                    var method: Any? = DynamicLoader.methodCache.get(1264827685);
                    if (method == null) {
                        val indexClass = DynamicLoader.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 14,
                            TextUtils.lastIndexOf("", '0', 0) + 972,
                            Color.green(0).toChar()
                        ) as Class<*>;
                        val firstByte: Byte = 0;
                        val secondByte = firstByte;
                        val name = arrayOfNulls<Any>(1);
                        decodeName(firstByte.toInt(), secondByte, (secondByte + 2).toShort(), name);
                        method = indexClass.getMethod(name[0] as String, Any::class.java);
                        DynamicLoader.methodCache.put(1264827685, method);
                    }
                    (method as Method).invoke(null, *args) as Int;
                } catch (e: Throwable) {
                    // Method.invoke wraps the callee's exception in InvocationTargetException.
                    // Rethrowing the cause lets the original exception reach the caller.
                    throw e.cause ?: e;
                }
                val writeIndex = try {
                    val args = arrayOf<Any?>(state);
                    var method: Any? = DynamicLoader.methodCache.get(1116259111);
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        val indexClass = DynamicLoader.loadClass(
                            39 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            524 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            (-1 - MotionEvent.axisFromString("")).toChar()
                        ) as Class<*>;
                        val firstByte: Byte = 0;
                        val secondByte = firstByte;
                        val name = arrayOfNulls<Any>(1);
                        decodeName(firstByte.toInt(), secondByte, (secondByte + 1).toShort(), name);
                        method = indexClass.getMethod(name[0] as String, Any::class.java);
                        DynamicLoader.methodCache.put(1116259111, method);
                    }
                    (method as Method).invoke(null, *args) as Int;
                } catch (e: Throwable) {
                    throw e.cause ?: e;
                }
                // position % 4 cycles through keys[0..3], so keys needs four entries once data is
                // four or more chars long.
                val scaledKey = keys[state.position % 4].code * 32718;
                val tableChar = table[readIndex];
                try {
                    val args = arrayOf<Any?>(state, scaledKey, tableChar.code);
                    var method: Any? = DynamicLoader.methodCache.get(-1432081152);
                    if (method == null) {
                        val mixClass = DynamicLoader.loadClass(
                            23 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 307,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>;
                        val firstByte: Byte = 0;
                        val secondByte = firstByte;
                        val name = arrayOfNulls<Any>(1);
                        decodeName(firstByte.toInt(), secondByte, secondByte.toShort(), name);
                        method = mixClass.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        );
                        DynamicLoader.methodCache.put(-1432081152, method);
                    }
                    (method as Method).invoke(null, *args);
                } catch (e: Throwable) {
                    throw e.cause ?: e;
                }
                val scaledWriteKey = keys[writeIndex].code * 32718;
                val readChar = table[readIndex];
                val mixed = try {
                    val args = arrayOf<Any?>(scaledWriteKey, readChar.code);
                    var method: Any? = DynamicLoader.methodCache.get(350408302);
                    if (method == null) {
                        method = (DynamicLoader.loadClass(
                            (android.os.Process.myTid() shr 22) + 33,
                            131 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            ((KeyEvent.getMaxKeyCode() shr 16) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType);
                        DynamicLoader.methodCache.put(350408302, method);
                    }
                    (method as Method).invoke(null, *args) as Char;
                } catch (e: Throwable) {
                    throw e.cause ?: e;
                }
                table[writeIndex] = mixed;
                // The key slot takes state.current, and the next line's XOR uses this updated key.
                keys[writeIndex] = state.current;
                val position = state.position;
                val source = data[state.position];
                // Only the low 16 bits of each term survive the final toChar. The three constant
                // terms therefore act as one fixed 16-bit value XORed into every character, along
                // with the key and source chars.
                result[position] = (keys[writeIndex].code.toLong() xor
                        source.code.toLong() xor
                        (outputKey xor 0x71dff9d7ba2e5981L) xor
                        (outputMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (outputChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar();
                state.position++;
            }
            out[0] = String(result);
        }

        private fun decodeName(first: Int, second: Byte, third: Short, out: Array<Any?>) {
            // The output length is 1 - 2*second, and last is its final index.
            val doubled = second * 2;
            // The first byte is 116 - 3*third. Each later byte adds the next nameData delta, read
            // from offset 4 - 4*first onward.
            var value = 116 - third * 3;
            val source = nameData;
            var offset = 4 - first * 4;
            val bytes = ByteArray(1 - doubled);
            val last = 0 - doubled;
            var index = 0;
            if (source == null) {
                value = offset++ + value;
            }
            while (true) {
                // toByte keeps only the low 8 bits of the running value.
                bytes[index] = value.toByte();
                val next = index + 1;
                // When second is 0, last is 0, so the loop returns after one byte without reading
                // nameData. The name is then a single character.
                if (index == last) {
                    // One char per byte, high byte zero.
                    out[0] = String(bytes, Charsets.ISO_8859_1);
                    return;
                }
                val delta = source[offset];
                offset++;
                value += delta;
                index = next;
            }
        }
    }
}
