/*
 * Adapts a device-level Pinpad object to the PinPad interface by forwarding last-error queries,
 * DUKPT PIN entry and PEK encryption to it, and wrapping each request's listener in
 * ListenerAdapter. Each public method writes one log entry through the shared LogContext before
 * the device call and one after. The labels passed to logContext.start are built at runtime by
 * decodeString or buildDecodedString, not taken from literals. Those builders read the companion's
 * tables and seeds and call helpers resolved by reflection, cached in
 * ReflectionRegistry.methodCache under fixed integer keys, so only the first use of a key pays for
 * the lookup. The companion's counters are shared by every instance and change on each call.
 */
package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.reader.selderix.hardware.services.PinPad
import support.CharCipherState
import common.PinInputCallbacks
import o.Pinpad
import support.ReflectionRegistry
import common.TableDecodeState
import java.lang.reflect.Method

/**
 * Holds no PIN state of its own; pinpad does the work and logContext records entry and exit of
 * each call.
 */
class PinPadAdapter(private val pinpad: Pinpad, logContextFactory: LogContextFactory) :
    PinPad {
    /**
     * Companion state is static, so every adapter instance reads and advances the same tables,
     * counters and seeds.
     */
    private companion object {
        /**
         * Starts non-null, so the branches in buildDecodedString that test it for null take the
         * byte path unless it is reassigned.
         */
        private var payloadBytes: ByteArray? = byteArrayOf()
        private val encodedLength: Int = 0x83
        private val encodedBytes: ByteArray = byteArrayOf()
        /**
         * Read with !! only when payloadBytes is null, so it must be set whenever payloadBytes is
         * cleared.
         */
        private var shortTable: ShortArray? = null

        /**
         * Each update reads one of slotA and slotB and writes the other as (value + k) % 128, so
         * both stay in 0..127 from these non-negative starts.
         */
        private var slotA = 0
        private var slotB = 1
        /**
         * The public methods advance branchState and branchSeed from each other modulo 128.
         */
        private var branchState = 0
        private var branchSeed = 1
        /**
         * The seeds are XOR-masked before use as table offsets, length adjustments and helper
         * arguments, so changing one changes every string the builders produce.
         */
        private var seedA = 588166054
        private var seedB = 269037456
        private var seedC = -1765023959
        private var seedLong = 9146990859712983624L
    }

    /**
     * Built during construction, so the reflective lookups in both builders run here, and any
     * exception they throw escapes the constructor.
     */
    private val logContext: LogContext = logContextFactory.getLogContext(
        buildDecodedStringHolder().intern(), LogLevel.Info,
        buildDecodedStringHolder2()
    )

    /**
     * The result comes back in slot 0 of a one-element array, the calling convention used by every
     * builder in this class.
     */
    private fun buildDecodedStringHolder(): String {
        val decodedBuffer = arrayOfNulls<Any>(1)
        buildDecodedString(
            ((67 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toShort()),
            (View.MeasureSpec.getSize(0) - 58),
            ((2034044779 + TextUtils.indexOf("", '0')).toInt()),
            ((Process.myTid() shr 22).toByte()),
            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) - 856136806).toInt(),
            decodedBuffer
        )
        // The cast holds because buildDecodedString stores decoded.toString() unless it throws
        // first.
        return (decodedBuffer[0] as String)
    }

    private fun buildDecodedStringHolder2(): String {
        val decodedBuffer = arrayOfNulls<Any>(1)
        // Only the sign of minVolume matters: it is reduced to -1, 0 or 1 before being subtracted
        // when delta3 is formed.
        val minVolume = AudioTrack.getMinVolume()
        buildDecodedString(
            (77 - ExpandableListView.getPackedPositionGroup(0L)).toShort(),
            (TextUtils.getCapsMode("", 0, 0) - 30),
            ((2034044740 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24))).toInt(),
            ((TextUtils.indexOf("", '0', 0) + 1).toByte()),
            -856136785 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            decodedBuffer
        )
        // Interned here, whereas the first builder's result is interned by its caller when the
        // LogContext is created.
        return (decodedBuffer[0] as String).intern()
    }

    /**
     * Logs an opening label, fetches the error text once, then logs again with a lambda that
     * yields the same text, so the device is queried only once.
     */
    override fun getLastError(): String {
        this.logContext.start((1 + TextUtils.getOffsetBefore("", 0)).let {
            val s: kotlin.String
            val decodedBuffer = arrayOfNulls<kotlin.Any?>(1)
            decodeString(
                it,
                charArrayOf(),
                decodedBuffer
            )
            s = (decodedBuffer[0] as kotlin.String)
            s.intern()
        })
        val lastError: String = this.pinpad.getLastError()
        this.logContext.start(SystemClock.uptimeMillis().let {
            val s: kotlin.String
            val decodedBuffer = arrayOfNulls<kotlin.Any?>(1)
            decodeString(
                (if (it < 0L) -1 else (if (it == 0L) 0 else 1)),
                charArrayOf(),
                decodedBuffer
            )
            s = (decodedBuffer[0] as kotlin.String)
            s.intern()
        }) { lastError }
        // branchState becomes (branchSeed + 115) % 128; with the initial branchSeed of 1 that is
        // 116.
        val step = branchSeed + 115
        branchState = step % 128
        if (step % 2 != 0) {
            val unreachable = 42 / 0
        }
        return lastError
    }

    /**
     * Nothing is returned; the device reports keypresses, errors, the PIN block or cancellation
     * through the ListenerAdapter wrapped around request.listener.
     */
    override fun getDukptPinBlock(request: PinPad.PinBlockRequest) {
        this.logContext.start((1 + ExpandableListView.getPackedPositionGroup(0L)).let {
            val s: kotlin.String
            val decodedBuffer = arrayOfNulls<kotlin.Any?>(1)
            decodeString(
                it,
                charArrayOf(),
                decodedBuffer
            )
            s = (decodedBuffer[0] as kotlin.String)
            s.intern()
        }) { request.toString() }
        // Arguments are positional, and minLen, maxLen and cardLen are all Int, so swapping two of
        // them would still compile but would change the entry limits the device enforces.
        this.pinpad.startPinEntry(
            request.isOnlinePin,
            request.keyIndex,
            request.minLen,
            request.maxLen,
            request.cardLen,
            request.cardNo,
            request.bypass,
            request.waitTimeoutMs,
            request.bundle.toBundle(),
            ListenerAdapter(request.listener)
        )
        // This closing label comes from buildDecodedString rather than decodeString, and its
        // lambda supplies no message text.
        this.logContext.start(Unit.let {
            val s: kotlin.String
            val decodedBuffer = arrayOfNulls<kotlin.Any?>(1)
            buildDecodedString(
                (3 + View.getDefaultSize(0, 0)).toShort(),
                (-56 - (Process.getThreadPriority(0) + 20 shr 6)),
                ((2034044762 + TextUtils.getTrimmedLength("")).toInt()),
                TextUtils.getOffsetAfter("", 0).toByte(),
                (-872913952 - Color.rgb(0, 0, 0)),
                decodedBuffer
            )
            s = (decodedBuffer[0] as kotlin.String)
            s.intern()
        }) { "" }
        // Continuing the example, (116 + 77) % 128 gives branchSeed 65.
        val step = branchState + 77
        branchSeed = step % 128
    }

    /**
     * A RemoteException from the device call is not caught and reaches the caller after only the
     * opening log entry.
     */
    @Throws(RemoteException::class)
    override fun encryptWithPEK(request: PinPad.EncryptWithPekRequest): Int {
        this.logContext.start((1 - TextUtils.getCapsMode("", 0, 0)).let {
            val s: kotlin.String
            val decodedBuffer = arrayOfNulls<kotlin.Any?>(1)
            decodeString(
                it,
                charArrayOf(),
                decodedBuffer
            )
            s = (decodedBuffer[0] as kotlin.String)
            s.intern()
        }) { request.toString() }
        // Input data, output buffers and their length fields all come from the request. The
        // device's Int status is returned unchanged after the closing log.
        val result = this.pinpad.encryptWithPEK(
            request.keyType, request.keySetNum, request.rawData, request.rawDataLen,
            request.outData, request.outDataLen, request.outKsn,
            request.outKsnLen
        )
        this.logContext.start((-TextUtils.indexOf("", '0', 0)).let {
            val s: kotlin.String
            val decodedBuffer = arrayOfNulls<kotlin.Any?>(1)
            decodeString(
                it,
                charArrayOf(),
                decodedBuffer
            )
            s = (decodedBuffer[0] as kotlin.String)
            s.intern()
        }) { request.toString() }
        val step = branchState + 35
        branchSeed = step % 128
        return result
    }

    // Decodes an encrypted char sequence; each char is transformed by a reflectively resolved helper
    private fun decodeString(
        param: Int,
        seed: CharArray,
        holder: Array<Any?>
    ) {
        // localHelper carries index and offset between this loop and the second reflective helper,
        // which receives it as both arguments.
        val localHelper = CharCipherState()
        // The returned array holds a four-char key followed by the payload; each payload char is
        // XORed with key char index % 4, so the array must have at least four chars or the final
        // String constructor throws.
        val encoded = CharCipherState.decode(
            seedLong xor 0x6b41b274e570c68dL,
            seed, param
        )
        // Starting at 4 leaves the key chars unchanged, so later reads of encoded[index % 4]
        // always see the original key.
        localHelper.index = 4
        // The loop body never changes localHelper.index. Progress depends on the second reflective
        // call, which is passed localHelper.
        while (localHelper.index < encoded.size) {
            val step = slotA + 9
            slotB = step % 128
            // offset is the char's position in the output string; index 4 maps to offset 0.
            localHelper.offset = localHelper.index - 4
            val idx: Int = localHelper.index
            // Index 6 is XORed with key char 2, index 9 with key char 1.
            val a: Long = (encoded[localHelper.index].code xor encoded[localHelper.index % 4].code).toLong()

            val b: Long = localHelper.offset.toLong()

            val c: Long = seedLong
            val decodedChar: Char = try {
                // On a cache miss the class is loaded through ReflectionRegistry, its method name
                // comes from decodeName, and the static method taking three longs is stored so
                // later chars skip the lookup.
                var method: Any? = ReflectionRegistry.methodCache.get(-1235113930)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val targetClass = ReflectionRegistry.loadClass(
                        4 - ExpandableListView.getPackedPositionType(0L),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1435,
                        (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, nameHolder)
                    method = targetClass.getMethod(
                        nameHolder[0] as String, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                    )
                    ReflectionRegistry.methodCache.put(-1235113930, method)
                }
                (method as Method).invoke(null, a, b, c) as Char
            } catch (th: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException, so the cause
                // is rethrown to surface the real error; the Throwable itself is rethrown when
                // there is no cause.
                throw th.cause ?: th
            }
            // The char is written back in place, so the final String is built from the updated
            // array.
            encoded[idx] = decodedChar
            try {
                var method: Any? = ReflectionRegistry.methodCache.get(234402381)
                if (method == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    method = (ReflectionRegistry.loadClass(
                        (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 8,
                        Drawable.resolveOpacity(0, 0) + 174,
                        ((ViewConfiguration.getEdgeSlop() shr 16) + 725).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionRegistry.methodCache.put(234402381, method)
                }
                (method as Method).invoke(null, localHelper, localHelper)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        // Drops the four key chars, so the string holds size - 4 chars.
        val result = String(encoded, 4, encoded.size - 4)
        val step = slotA + 109
        slotB = step % 128
        holder[0] = result
    }

    // Decodes a string from the byte table or, when it is missing, from the short table
    private fun buildDecodedString(
        delta1: Short,
        srcOffset: Int,
        xorKey: Int,
        delta2: Byte,
        delta3: Int,
        holder: Array<Any?>
    ) {
        // helper carries position, outChar and prevChar between this method and the reflective
        // char helper.
        val helper = TableDecodeState()
        val decoded = StringBuilder()
        val lengthSeed = seedB

        // The length helper takes srcOffset and seedB; a result of -1 means the length must
        // instead be read from a table.
        var len: Int = try {
            var method: Any? = ReflectionRegistry.methodCache.get(-1932739849)
            if (method == null) {
                val targetClass = ReflectionRegistry.loadClass(
                    Color.blue(0) + 4,
                    ExpandableListView.getPackedPositionType(0L) + 1636,
                    (30707 - Color.alpha(0)).toChar()
                ) as Class<*>
                val nameHolder = arrayOfNulls<Any>(1)
                decodeName(18, 0, 0, nameHolder)
                method = targetClass.getMethod(nameHolder[0] as String, Integer.TYPE, Integer.TYPE)
                ReflectionRegistry.methodCache.put(-1932739849, method)
            }
            (method as Method).invoke(null, srcOffset, lengthSeed) as Int
        } catch (th: Throwable) {
            throw th.cause ?: th
        }

        val usedTable = len == -1
        if (usedTable) {
            var table: ByteArray? = payloadBytes
            if (table != null) {
                // The starting index of j depends on parity: from slotA 0 the step is 51, which is
                // odd, so j starts at 0; an even step starts at 1 and leaves index 0 of the copy
                // as 0.
                val step = slotA + 51
                slotB = step % 128
                val length = table.size
                val decodedTable = ByteArray(length)
                var j = if (step % 2 == 0) 1 else 0
                while (j < length) {
                    val innerStep = slotB + 69
                    slotA = innerStep % 128
                    val value = table[j]
                    val byteValue: Byte = try {
                        var method: Any? = ReflectionRegistry.methodCache.get(-553899606)
                        if (method == null) {
                            val targetClass = ReflectionRegistry.loadClass(
                                AndroidCharacter.getMirror('0').code - 28,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1303,
                                (50759 - TextUtils.lastIndexOf("", '0')).toChar()
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(16, 0, 0, nameHolder)
                            method = targetClass.getMethod(nameHolder[0] as String, Integer.TYPE)
                            ReflectionRegistry.methodCache.put(-553899606, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    // The transformed copy only decides which branch sets len below; the length
                    // byte itself is read from payloadBytes.
                    decodedTable[j] = byteValue
                    j++
                }
                table = decodedTable
            }
            // toInt().toByte() keeps the low 8 bits of the mask, and the sum is cut back to a
            // byte, so len read here falls in -128..127.
            len = if (table != null) {
                val source = payloadBytes
                val indexSeed = seedA
                val index: Int = try {
                    var method: Any? = ReflectionRegistry.methodCache.get(-1932739849)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val targetClass = ReflectionRegistry.loadClass(
                            4 - ExpandableListView.getPackedPositionGroup(0L),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1635,
                            (TextUtils.lastIndexOf("", '0', 0) + 30708).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(18, 0, 0, nameHolder)
                        method = targetClass.getMethod(nameHolder[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionRegistry.methodCache.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, delta3, indexSeed) as Int
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                ((source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (seedB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
            } else {
                ((shortTable!![delta3 + (seedA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor 0x38ded71b10092fc0L)
                    .toInt().toShort() + (seedB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
            }
        }

        // When len is 0 or negative no char is produced, and the holder receives a string of
        // length zero.
        if (len > 0) {
            // Chars are read backwards from this position, which moves down by one per char, so
            // the table must hold entries from start - (len - 2) up to start.
            val start = delta3 + len - 2 + (seedA.toLong() xor 0x38ded71b10092fc0L).toInt()
            // The extra 1 is added only when the length came from the table, which moves the first
            // read one entry higher.
            val adjust = if (usedTable) {
                val step = slotA + 125
                slotB = step % 128
                1
            } else {
                0
            }
            helper.position = start + adjust
            val charSeed = seedC
            // The helper must set helper.outChar and return the builder it was passed, because the
            // result is cast to StringBuilder and outChar is appended to it.
            val appended: Any? = try {
                var method: Any? = ReflectionRegistry.methodCache.get(1461278001)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val targetClass = ReflectionRegistry.loadClass(
                        4 - (Process.myTid() shr 22),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 989,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(17, 0, 0, nameHolder)
                    method = targetClass.getMethod(
                        nameHolder[0] as String, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java
                    )
                    ReflectionRegistry.methodCache.put(1461278001, method)
                }
                (method as Method).invoke(null, helper, xorKey, charSeed, decoded)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            (appended as StringBuilder).append(helper.outChar)
            // From here on each char is the previous char plus a decoded delta, so a wrong first
            // char shifts every later one.
            helper.prevChar = helper.outChar

            // This masked copy only sets hasPayload. The loop below reads payloadBytes directly
            // and applies the mask itself.
            var buffer: ByteArray? = payloadBytes
            if (buffer != null) {
                val base = slotB
                slotA = (base + 3) % 128
                val length = buffer.size
                val decodedTable = ByteArray(length)
                slotA = (base + 85) % 128
                for (k in 0 until length) {
                    decodedTable[k] = (buffer[k].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                }
                buffer = decodedTable
            }
            val hasPayload = buffer != null

            // Index starts at 1 because the first char was already appended, so the loop adds len
            // - 1 more and the string ends with len chars.
            helper.index = 1
            slotA = (slotB + 23) % 128
            while (helper.index < len) {
                if (hasPayload) {
                    val encodedByte = (payloadBytes!![helper.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    // The byte plus delta1 wraps to -128..127 before the XOR. For example,
                    // prevChar 'A' (65), byte 3, delta1 2 and delta2 0 give 65 + 5 = 70, 'F'.
                    helper.outChar = (helper.prevChar.code + ((encodedByte + delta1).toByte().toInt() xor delta2.toInt())).toChar()
                } else {
                    // Same rule as the byte path, but the sum wraps to a 16-bit short instead.
                    val encodedShort = (shortTable!![helper.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                    helper.outChar = (helper.prevChar.code + ((encodedShort + delta1).toShort().toInt() xor delta2.toInt())).toChar()
                }
                decoded.append(helper.outChar)
                helper.prevChar = helper.outChar
                helper.index++
            }
        }
        holder[0] = decoded.toString()
    }

    // Builds a short name whose chars are the running sum of the encoded bytes
    private fun decodeName(
        delta1: Byte,
        delta2: Short,
        delta3: Byte,
        holder: Array<Any?>
    ) {
        // The buffer size is 1 - 4 * delta2, so delta2 must be 0 or negative. Every call in this
        // class passes 0, giving a one-byte buffer.
        val scaled = delta2 * 4
        var startOffset: Int = 4 - delta3 * 4
        var readValue = 122 - delta1
        val encodedName: ByteArray? = encodedBytes
        val byteBuffer = ByteArray(1 - scaled)
        val lastIndex = 0 - scaled
        // Only when encodedBytes is null does readValue restart at lastIndex plus the initial
        // offset, which is 4 when delta3 is 0.
        if (encodedName == null) {
            val first = startOffset
            startOffset++
            readValue = lastIndex + first
        }
        var i: Int = 0
        while (true) {
            // With a one-byte buffer this store is followed directly by the return, so
            // encodedBytes is not read.
            byteBuffer[i] = readValue.toByte()
            val next = i + 1

            // Once the buffer is full, return as string
            if (i == lastIndex) {
                // ISO_8859_1 maps each byte to exactly one char, so the name has the buffer's
                // length.
                holder[0] = String(byteBuffer, Charsets.ISO_8859_1)
                return
            }
            // Otherwise, keep drifting the character code
            val drift = encodedName!![startOffset]
            startOffset++
            readValue += drift
            i = next
        }
    }

    /**
     * Passes each device callback straight to the wrapped PinPad.Listener with the same arguments,
     * nullable arrays included.
     */
    private class ListenerAdapter(private val listener: PinPad.Listener) : PinInputCallbacks.PinInputListener() {

        override fun onInput(keyId: Int, keyCode: Int) {
            listener.onInput(keyId, keyCode)
        }

        override fun onError(errorCode: Int) {
            listener.onError(errorCode)
        }

        /**
         * The PIN block and key serial number reach the listener as the same array references,
         * with no copy made.
         */
        override fun onConfirmDukpt(pinBlock: ByteArray?, keySerial: ByteArray?) {
            listener.onConfirmDukpt(pinBlock, keySerial)
        }

        override fun onConfirm(pinBlock: ByteArray?, isNoPin: Boolean) {
            listener.onConfirm(pinBlock, isNoPin)
        }

        override fun onCancel() {
            listener.onCancel()
        }

    }

}
