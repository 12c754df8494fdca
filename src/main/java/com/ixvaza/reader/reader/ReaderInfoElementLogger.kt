package com.ixvaza.reader.reader

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.BlockCipherState
import support.DynamicLoader
import support.LambdaBase

internal class ReaderInfoElementLogger(
    private val readerInfo: ReaderInfo
) : LambdaBase(1), Function1<LogElement, Unit> {
    override fun invoke(input: LogElement) {
        val first = invokeCounter + 123;
        invokeParity = first % 128;
        val firstParity = first % 2;
        logReaderInfo(input);
        // Parity guards; the counter arithmetic keeps them false.
        if (firstParity == 0) {
            val unreachable = 76 / 0;
        }
        val second = invokeParity + 119;
        invokeCounter = second % 128;
        if (second % 2 != 0) {
            throw NullPointerException();
        }
    }

    private fun logReaderInfo(element: LogElement) {
        val step = invokeParity + 103;
        invokeCounter = step % 128;
        val parity = step % 2;
        val key: Any?;
        if (parity != 0) {
            val out = arrayOfNulls<Any>(1);
            decrypt(View.getDefaultSize(1, 1) * 73, charArrayOf(), out);
            key = out[0];
        } else {
            val out = arrayOfNulls<Any>(1);
            decrypt(12 - View.getDefaultSize(0, 0), charArrayOf(), out);
            key = out[0];
        }
        element.log((key as String).intern(), this.readerInfo);
    }

    private companion object {
        private val nameData = byteArrayOf();
        private var decodeCounter = 0;
        private var decodeParity = 1;
        private var invokeCounter = 0;
        private var invokeParity = 1;
        private var key0 = '\uda85';
        private var key1 = '\ubdc0';
        private var key2 = '\uc9f0';
        private var key3 = '\ube7d';

        // Decodes an embedded string with a 16-round block cipher whose round steps are loaded reflectively.
        private fun decrypt(length: Int, data: CharArray, out: Array<Any?>) {
            val state = BlockCipherState();
            val result = CharArray(data.size);
            state.index = 0;
            val block = CharArray(2);
            var counter = decodeCounter + 97;
            while (true) {
                decodeParity = counter % 128;
                if (state.index >= data.size) {
                    break;
                }
                block[0] = data[state.index];
                block[1] = data[state.index + 1];
                var sum = 58224;
                for (round in 0 until 16) {
                    val right = block[1];
                    val left = block[0];
                    val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (key0.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code);
                    val leftShift = left.code ushr 5;
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, key1.code);
                        var method: Any? = DynamicLoader.methodCache.get(-1727891620);
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            val roundClass = DynamicLoader.loadClass(
                                13 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                1500 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (android.os.Process.myTid() shr 22).toChar()
                            ) as Class<*>;
                            val firstByte: Byte = 0;
                            val secondByte = (firstByte + 1).toByte();
                            val name = arrayOfNulls<Any>(1);
                            decodeName(firstByte, secondByte, (secondByte - 1).toByte(), name);
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            );
                            DynamicLoader.methodCache.put(-1727891620, method);
                        }
                        (method as Method).invoke(null, *args) as Char;
                    } catch (e: Throwable) {
                        throw e.cause ?: e;
                    }
                    block[1] = newRight;
                    val leftValue = block[0];
                    val rightMix = (newRight.code + sum) xor
                            ((newRight.code shl 4) + (key2.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code);
                    val rightShift = newRight.code ushr 5;
                    val newLeft = try {
                        val args = arrayOf<Any?>(leftValue.code, rightMix, rightShift, key3.code);
                        var method: Any? = DynamicLoader.methodCache.get(-1727891620);
                        if (method == null) {
                            val complexValue = TypedValue.complexToFloat(0);
                            val roundClass = DynamicLoader.loadClass(
                                13 - View.resolveSize(0, 0),
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1) + 1501,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            ) as Class<*>;
                            val firstByte: Byte = 0;
                            val secondByte = (firstByte + 1).toByte();
                            val name = arrayOfNulls<Any>(1);
                            decodeName(firstByte, secondByte, (secondByte - 1).toByte(), name);
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            );
                            DynamicLoader.methodCache.put(-1727891620, method);
                        }
                        (method as Method).invoke(null, *args) as Char;
                    } catch (e: Throwable) {
                        throw e.cause ?: e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                result[state.index] = block[0];
                result[state.index + 1] = block[1];
                try {
                    val args = arrayOf<Any?>(state, state);
                    var method: Any? = DynamicLoader.methodCache.get(632818852);
                    if (method == null) {
                        val stepClass = DynamicLoader.loadClass(
                            57 - Color.alpha(0),
                            1543 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>;
                        val firstByte: Byte = 0;
                        val secondByte = firstByte;
                        val name = arrayOfNulls<Any>(1);
                        decodeName(firstByte, secondByte, secondByte, name);
                        method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java);
                        DynamicLoader.methodCache.put(632818852, method);
                    }
                    (method as Method).invoke(null, *args);
                } catch (e: Throwable) {
                    throw e.cause ?: e;
                }
                counter = decodeCounter + 37;
            }
            out[0] = String(result, 0, length);
        }

        private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            val last = third * 4;
            var value = second * 4 + 107;
            var offset = 3 - first * 4;
            val source = nameData;
            val bytes = ByteArray(last + 1);
            var index = 0;
            if (source == null) {
                value = offset + -last;
            }
            while (true) {
                offset++;
                bytes[index] = value.toByte();
                if (index == last) {
                    // One char per byte, high byte zero.
                    out[0] = String(bytes, Charsets.ISO_8859_1);
                    return;
                }
                index++;
                value += -source[offset];
            }
        }
    }
}
