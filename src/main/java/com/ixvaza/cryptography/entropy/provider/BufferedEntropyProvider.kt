/*
 * Keeps a pool of entropy bytes in an EntropyBuffer, filled from a wrapped EntropyProvider, and
 * serves requests from that pool while itself acting as an EntropyProvider. getEntropy consumes
 * from the buffer. On success it may schedule a background refill when the remaining bytes fall
 * below config.threshold. On a low-entropy result it fills in line with retries and then calls
 * itself again. Every fill goes through fillBufferWithRetries, which wraps a backoff loop around
 * fillBuffer; fillBuffer either appends provider output or logs and throws a private exception.
 * The log tags, the log text and the require messages are built at run time by the companion's
 * decoding helpers, which return through one-element arrays and share two counter fields.
 */
package com.ixvaza.cryptography.entropy.provider

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogContext
import com.ixvaza.cps.logger.context.LogContextFactory
import com.ixvaza.cps.logger.context.LogLevel
import com.ixvaza.cps.utils.time.ExponentialBackoff
import com.ixvaza.cryptography.entropy.buffer.EntropyBuffer
import com.ixvaza.cryptography.entropy.buffer.EntropyBufferResult
import java.lang.reflect.Method
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import support.DecodeCursor
import support.DecodeState
import support.ReflectionCache

class BufferedEntropyProvider(
    private val config: BufferedEntropyProviderConfiguration,
    private val buffer: EntropyBuffer,
    private val entropyProvider: EntropyProvider,
    private val scope: CoroutineScope,
    logContextFactory: LogContextFactory
) : EntropyProvider {

    /**
     * Set once in init from a decoded tag and sub-tag at Error level, and written to only by
     * fillBuffer when the wrapped provider returns an error.
     */
    private val logContext: LogContext

    init {
        // The decoders return their text through index 0 of the array they are given rather than
        // as a return value, so each call needs a fresh one-element holder that is read and cast
        // to String afterwards.
        val tagHolder = arrayOfNulls<Any>(1)
        // Every argument is computed from a platform call at run time and feeds the decoding, so
        // changing any of these expressions changes the decoded tag.
        decodeChained(
            ((ViewConfiguration.getJumpTapTimeout() shr 16) - 38).toShort(),
            TextUtils.getOffsetAfter("", 0) - 58,
            2147450322 - MotionEvent.axisFromString(""),
            (Color.rgb(0, 0, 0) + 16777216).toByte(),
            -197028976 - MotionEvent.axisFromString(""),
            tagHolder
        )
        // Only the sign of the uptime matters: it is reduced to -1, 0 or 1 and subtracted from 51,
        // so a positive uptime passes a length of 50 to decodeBlocks.
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val subTagHolder = arrayOfNulls<Any>(1)
        decodeBlocks(
            51 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
            charArrayOf(),
            subTagHolder
        )
        // intern() returns the canonical String instance, so equal tags built by separate decodes
        // share one object.
        logContext = logContextFactory.getLogContext(
            (tagHolder[0] as String).intern(),
            LogLevel.Error,
            (subTagHolder[0] as String).intern()
        )

        // The require message lambdas run only when a check fails, so the decoding cost is paid
        // only for an invalid configuration, which makes the constructor throw
        // IllegalArgumentException.
        require(config.bufferSize > 0) {
            val messageHolder = arrayOfNulls<Any>(1)
            decodeBlocks(39 - Color.red(0), charArrayOf(), messageHolder)
            (messageHolder[0] as String).intern()
        }
        require(config.threshold > 0) {
            val messageHolder = arrayOfNulls<Any>(1)
            decodeBlocks(ExpandableListView.getPackedPositionType(0L) + 37, charArrayOf(), messageHolder)
            (messageHolder[0] as String).intern()
        }
        // With threshold below bufferSize, a buffer filled to bufferSize sits at or above the
        // threshold, so a full buffer does not trigger a refill at once; for example bufferSize 64
        // and threshold 16 pass, while 64 and 64 fail.
        require(config.threshold < config.bufferSize) {
            val messageHolder = arrayOfNulls<Any>(1)
            decodeChained(
                (49 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                KeyEvent.getDeadChar(0, 0) - 58,
                2147450341 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                -197028952 - View.MeasureSpec.makeMeasureSpec(0, 0),
                messageHolder
            )
            (messageHolder[0] as String).intern()
        }

        // The first fill is launched on scope, so the constructor returns before any entropy is
        // buffered, and an early getEntropy may meet an empty buffer and fill in line instead.
        scope.launch {
            // When shouldFillOnInit is false the fill is still started, but with a size of 0;
            // deltaSize is evaluated inside the coroutine, after construction has finished.
            val bytesToFill = if (config.shouldFillOnInit) deltaSize() else 0
            // Only EntropyGenerationException is swallowed here; any other exception escapes into
            // scope's own handling.
            try {
                fillBufferWithRetries(bytesToFill)
            } catch (exception: EntropyGenerationException) {
                // Filling on start is best effort
            }
        }
    }

    /**
     * Entry point for entropy pushed from outside. The append runs in a coroutine on scope, so the
     * caller never suspends, and appends from separate calls happen in whatever order scope
     * schedules them.
     */
    fun onNewEntropyReceived(byteArray: ByteArray) {
        scope.launch {
            // The bytes are stored under entropyProvider, the same key that getEntropy passes to
            // consume, so pushed bytes can satisfy later requests.
            buffer.append(entropyProvider, byteArray)
        }
    }

    /**
     * A request must lie in 1..config.bufferSize, or an IllegalArgumentException is thrown before
     * the buffer is touched.
     */
    override suspend fun getEntropy(bytes: Int): EntropyProviderResult {
        require(bytes > 0) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val messageHolder = arrayOfNulls<Any>(1)
            decodeChained(
                (-68 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toShort(),
                -58 - Color.blue(0),
                2147450340 - Drawable.resolveOpacity(0, 0),
                ExpandableListView.getPackedPositionType(0L).toByte(),
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) - 197028781,
                messageHolder
            )
            (messageHolder[0] as String).intern()
        }
        // The failure message ends with the configured bufferSize appended to the decoded text.
        require(bytes <= config.bufferSize) {
            val bufferSize = config.bufferSize
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val messageHolder = arrayOfNulls<Any>(1)
            decodeChained(
                (-10 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toShort(),
                View.combineMeasuredStates(0, 0) - 58,
                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) +
                    2147450340,
                View.MeasureSpec.getMode(0).toByte(),
                -197028834 - View.getDefaultSize(0, 0),
                messageHolder
            )
            (messageHolder[0] as String).intern() + bufferSize
        }

        // consume has three outcomes: data is returned and a refill is checked, low entropy leads
        // to a fill and a retry, and a missing provider maps straight to EntropyNotAvailable.
        return when (val result = buffer.consume(entropyProvider, bytes)) {
            is EntropyBufferResult.EntropyBufferState -> {
                // The result is wrapped before the refill check, so a refill that starts
                // afterwards cannot change the bytes already handed out.
                val entropy = EntropyProviderResult.Entropy(result.data)
                // This suspends only long enough to read the remaining count; any actual refill is
                // launched and not awaited.
                refillBufferIfNecessary()
                entropy
            }

            is EntropyBufferResult.Error.LowEntropy -> try {
                // fillBufferWithRetries suspends until its retries succeed or give up. The
                // recursive getEntropy then consumes again, so if the buffer still reports
                // LowEntropy, another fill-and-retry cycle follows.
                fillBufferWithRetries(bytes)
                getEntropy(bytes)
            } catch (exception: EntropyGenerationException) {
                // Reached once the last retry inside fillBufferWithRetries has failed, and also
                // when a nested getEntropy call lets the exception propagate.
                EntropyProviderResult.Error.EntropyNotAvailable
            }

            is EntropyBufferResult.Error.ProviderNotFound -> EntropyProviderResult.Error.EntropyNotAvailable
        }
    }

    // Asks the buffer for zero bytes to read how many bytes it still holds
    private suspend fun remainingBytesInBuffer(): Int =
        when (val result = buffer.consume(entropyProvider, 0)) {
            is EntropyBufferResult.EntropyBufferState -> result.remainingBytes
            is EntropyBufferResult.Error -> 0
        }

    /**
     * Returns how many bytes would bring the buffer back to bufferSize, clamped at 0. For example,
     * bufferSize 64 with 20 remaining gives 44, and 70 remaining gives 0 rather than -6.
     */
    private suspend fun deltaSize(): Int {
        val bufferSize = config.bufferSize
        val delta = bufferSize - remainingBytesInBuffer()
        return if (delta >= 0) delta else 0
    }

    /**
     * For example, with threshold 16 a remaining count of 15 launches a refill, while 16 does not.
     */
    private suspend fun refillBufferIfNecessary() {
        if (remainingBytesInBuffer() < config.threshold) {
            scope.launch {
                try {
                    // deltaSize is computed when the launched job runs, not when it is scheduled,
                    // so appends made in between shrink the fill.
                    fillBufferWithRetries(deltaSize())
                } catch (exception: EntropyGenerationException) {
                    // The next request tries again
                }
            }
        }
    }

    /**
     * Bridges a launched coroutine into suspendCoroutine: the caller stays suspended until the
     * continuation is resumed with success or with the last failure. The default backoff is
     * created once per outer call, and nested retries receive that same object, so its state
     * carries across attempts.
     */
    private suspend fun fillBufferWithRetries(
        bytes: Int,
        backoff: ExponentialBackoff = ExponentialBackoff(
            config.retriesStartDelayInMs,
            config.retriesMinTimeoutInMs
        )
    ): Unit = suspendCoroutine<Unit> { continuation ->
        scope.launch {
            try {
                fillBuffer(bytes)
                // A successful fill resumes the caller with Unit; the continuation is resumed
                // exactly once, on this path or in the catch.
                continuation.resume(Unit)
            } catch (exception: EntropyGenerationException) {
                // Waits for the next backoff step before trying again; after the longest wait, tries once more and gives up
                val wait = backoff.nextDelay()
                // delay suspends only the launched coroutine, not a thread; the caller is still
                // parked in suspendCoroutine.
                delay(wait)
                // runCatching turns a failure of the final attempt into a failed Result, so
                // resumeWith rethrows it to whoever awaited the fill, and that is how getEntropy's
                // catch receives it.
                continuation.resumeWith(runCatching {
                    // The stop test compares the delay just waited against retriesMinTimeoutInMs.
                    // At or above it, one plain fillBuffer decides the outcome; below it, a nested
                    // retry runs with the shared backoff.
                    if (wait >= config.retriesMinTimeoutInMs) fillBuffer(bytes) else fillBufferWithRetries(bytes, backoff)
                })
            }
        }
    }

    /**
     * Asks the wrapped provider for exactly bytes bytes and either appends them under its own key
     * or fails. This is the only place that writes to logContext.
     */
    private suspend fun fillBuffer(bytes: Int) {
        when (val result = entropyProvider.getEntropy(bytes)) {
            is EntropyProviderResult.Entropy -> buffer.append(entropyProvider, result.byteArray)
            is EntropyProviderResult.Error -> {
                // simpleName comes from the runtime classes, so the log shows the concrete
                // provider and the concrete error subtype.
                val providerName = entropyProvider.javaClass.simpleName
                val resultName = result.javaClass.simpleName
                val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val prefixHolder = arrayOfNulls<Any>(1)
                decodeChained(
                    (Color.blue(0) + 14).toShort(),
                    -58 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                    2147450324 - KeyEvent.normalizeMetaState(0),
                    Color.argb(0, 0, 0, 0).toByte(),
                    -197028859 - View.resolveSize(0, 0),
                    prefixHolder
                )
                // The logged line is the decoded prefix, then the provider name, then the decoded
                // separator, then the error type name.
                val separatorHolder = arrayOfNulls<Any>(1)
                decodeBlocks(TextUtils.indexOf("", "") + 9, charArrayOf(), separatorHolder)
                logContext.log(
                    (prefixHolder[0] as String).intern() + providerName +
                        (separatorHolder[0] as String).intern() + resultName
                )
                // Throwing lets fillBufferWithRetries catch the failure and schedule the next
                // backoff step.
                throw EntropyGenerationException()
            }
        }
    }

    /**
     * Private, so nothing outside this class can throw or catch it by type. As a RuntimeException
     * it needs no declaration on suspend functions.
     */
    private class EntropyGenerationException : RuntimeException()

    /**
     * The fields are shared by every instance. pathCounter and branchCounter are rewritten as
     * (counter + constant) % 128 across all three decoders, and their parity chooses between
     * branches.
     */
    private companion object {
        /**
         * Read only by decodeChained, and only on the paths taken when byteTable is null.
         */
        private val shortTable: ShortArray? = null
        /**
         * Supplies the per-byte deltas for decodeMemberName, and its size also serves as a seed in
         * decodeBlocks.
         */
        private val methodNameData: ByteArray = byteArrayOf()
        private const val methodNameSeed = 22
        private var pathCounter = 0
        private var branchCounter = 1
        /**
         * tableOffsetKey and lengthKey are passed to the reflected two-int method and are also
         * xor-combined with the same 64-bit constant to form table offsets and length corrections.
         */
        private const val tableOffsetKey = 464995247
        private const val lengthKey = 269037561
        private val byteTable: ByteArray? = byteArrayOf()
        private const val seedKey = -1878413905
        /**
         * The four key words feed the 16-round loop in decodeBlocks: keyWord1 and keyWord3 are
         * mixed into the shifted halves, and keyWord2 and keyWord0 are passed as the fourth
         * reflected argument.
         */
        private const val keyWord0 = '\u54eb'
        private const val keyWord1 = '\u1ef3'
        private const val keyWord2 = '\u52e4'
        private const val keyWord3 = '\ub31b'

        // Decodes a protected text stored as 16-round block pairs
        private fun decodeBlocks(length: Int, data: CharArray, result: Array<Any?>) {
            // cursor.position is never incremented here; the loop relies on the reflected call
            // after each block to move it forward.
            val cursor = DecodeCursor()
            val decoded = CharArray(data.size)
            cursor.position = 0
            val block = CharArray(2)
            val entryStep = branchCounter + 43
            pathCounter = entryStep % 128
            while (cursor.position < data.size) {
                val pairStep = branchCounter + 25
                pathCounter = pairStep % 128
                // The parity of branchCounter + 25 chooses the pair. With branchCounter 1 the sum
                // is 26, which is even, so two consecutive chars are read; an odd sum reads the
                // same char into both halves.
                if (pairStep % 2 != 0) {
                    block[0] = data[cursor.position]
                    block[1] = data[cursor.position]
                } else {
                    block[0] = data[cursor.position]
                    block[1] = data[cursor.position + 1]
                }
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, for example
                // to 17721 after the first round, and it is added into both mixing steps.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The left half's code plus sum is xored with the left code shifted left by 4
                    // plus a key-derived char code; this value becomes the second reflected
                    // argument.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (keyWord1.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // The first half of a round is computed by a reflected static method taking
                    // four ints and returning a Char, which then replaces block[1].
                    val firstHalf = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, keyWord2.code)
                        // On a cache miss the class is loaded, the method name is decoded and
                        // getMethod is called, and the Method is stored under this int key, so
                        // later rounds skip the lookup.
                        var cached = ReflectionCache.methodCache.get(-1727891620)
                        if (cached == null) {
                            val target = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 13,
                                ((Process.getThreadPriority(0) + 20) shr 6) + 1501,
                                View.combineMeasuredStates(0, 0).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeMemberName(nameSeed, nameLength, nameLength, nameHolder)
                            cached = target.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, cached)
                        }
                        (cached as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[1] = firstHalf
                    // The second half uses the updated block[1] from this round, so the two
                    // reflected calls must stay in this order.
                    val secondLeft = block[0]
                    val rightMix = (firstHalf.code + sum) xor
                        ((firstHalf.code shl 4) + (keyWord3.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val rightShift = firstHalf.code ushr 5
                    val secondHalf = try {
                        val args = arrayOf<Any?>(secondLeft.code, rightMix, rightShift, keyWord0.code)
                        // This uses the same cache key as the first half, so whichever half fills
                        // the cache first serves both.
                        var cached = ReflectionCache.methodCache.get(-1727891620)
                        if (cached == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val target = ReflectionCache.loadClass(
                                14 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                1502 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                (Process.myTid() shr 22).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val nameLength: Byte = nameSeed
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeMemberName(nameSeed, nameLength, nameLength, nameHolder)
                            cached = target.getMethod(
                                nameHolder[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1727891620, cached)
                        }
                        (cached as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = secondHalf
                    sum -= 40503
                    round++
                }
                // Each pass writes a pair of decoded chars at the current cursor position and the
                // slot after it, mirroring the two input slots.
                decoded[cursor.position] = block[0]
                decoded[cursor.position + 1] = block[1]
                // The cursor is passed as both arguments to a reflected two-object method, and
                // this call is what advances cursor.position for the loop condition.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var cached = ReflectionCache.methodCache.get(632818852)
                    if (cached == null) {
                        val target = ReflectionCache.loadClass(
                            57 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            1543 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        // The name seed depends on methodNameData.size, and the length passed is
                        // that seed minus 4, narrowed to a byte.
                        val nameSeed = methodNameData.size.toByte()
                        val nameLength = (nameSeed - 4).toByte()
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMemberName(nameSeed, nameLength, nameLength, nameHolder)
                        cached = target.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(632818852, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Only the first length chars of the decoded array become the result.
            result[0] = String(decoded, 0, length)
        }

        // Decodes a protected text where each character is chained to the previous one
        private fun decodeChained(
            mix: Short,
            encodedLength: Int,
            firstSeed: Int,
            mask: Byte,
            start: Int,
            result: Array<Any?>
        ) {
            // state carries index, count, current and previous between this method and the
            // reflected helper that produces the first character.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The initial count comes from a reflected two-int method applied to encodedLength and
            // lengthKey.
            var count: Int = try {
                val args = arrayOf<Any?>(encodedLength, lengthKeyValue)
                var cached = ReflectionCache.methodCache.get(-1932739849)
                if (cached == null) {
                    val target = ReflectionCache.loadClass(
                        4 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        1636 - (Process.myTid() shr 22),
                        (TextUtils.indexOf("", '0', 0) + 30708).toChar()
                    ) as Class<*>
                    val nameLength: Byte = 0
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeMemberName(7, nameLength, nameLength, nameHolder)
                    cached = target.getMethod(
                        nameHolder[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionCache.methodCache.put(-1932739849, cached)
                }
                (cached as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val tableMode: Int
            // A count of -1 switches to table mode, where the real count is read from byteTable or
            // shortTable instead.
            if (count == -1) {
                val step = branchCounter + 89
                pathCounter = step % 128
                tableMode = 1
            } else {
                tableMode = 0
            }
            if (tableMode != 0) {
                // Each byte of byteTable is run through a reflected one-int method into a new
                // array, and table then refers to that copy; byteTable itself is never modified.
                var table: ByteArray? = byteTable
                if (table != null) {
                    val length = table.size
                    val decodedTable = ByteArray(length)
                    for (index in 0 until length) {
                        val step = pathCounter + 49
                        branchCounter = step % 128
                        val encoded = table[index]
                        val decodedByte = try {
                            val args = arrayOf<Any?>(encoded.toInt())
                            var cached = ReflectionCache.methodCache.get(-553899606)
                            if (cached == null) {
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val target = ReflectionCache.loadClass(
                                    20 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                                    1303 - Color.alpha(0),
                                    (50759 - ImageFormat.getBitsPerPixel(0)).toChar()
                                ) as Class<*>
                                val nameSeed = (methodNameSeed ushr 2).toByte()
                                val nameLength = (nameSeed - 5).toByte()
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeMemberName(nameSeed, nameLength, nameLength, nameHolder)
                                cached = target.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, cached)
                            }
                            (cached as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decodedTable[index] = decodedByte
                    }
                    table = decodedTable
                }
                // The parity of pathCounter + 9 chooses a modulo-based or an xor-based formula.
                // Both read from byteTable at a position returned by the reflected call on start
                // and tableOffsetKey.
                if (table != null) {
                    val step = pathCounter + 9
                    branchCounter = step % 128
                    val value: Int
                    if (step % 2 == 0) {
                        val source = byteTable
                        val keyValue = tableOffsetKey
                        val position = try {
                            val args = arrayOf<Any?>(start, keyValue)
                            var cached = ReflectionCache.methodCache.get(-1932739849)
                            if (cached == null) {
                                val target = ReflectionCache.loadClass(
                                    3 - TextUtils.indexOf("", '0', 0),
                                    1636 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 30707).toChar()
                                ) as Class<*>
                                val nameLength: Byte = 0
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeMemberName(7, nameLength, nameLength, nameHolder)
                                cached = target.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-1932739849, cached)
                            }
                            (cached as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        value = (source!![position].toLong() % 4097949222186856384L).toInt().toByte() -
                            (lengthKey.toLong() % 4097949222186856384L).toInt()
                    } else {
                        val source = byteTable
                        val keyValue = tableOffsetKey
                        val position = try {
                            val args = arrayOf<Any?>(start, keyValue)
                            var cached = ReflectionCache.methodCache.get(-1932739849)
                            if (cached == null) {
                                val target = ReflectionCache.loadClass(
                                    Color.alpha(0) + 4,
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 1636,
                                    (Color.rgb(0, 0, 0) + 16807923).toChar()
                                ) as Class<*>
                                val nameLength: Byte = 0
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeMemberName(7, nameLength, nameLength, nameHolder)
                                cached = target.getMethod(
                                    nameHolder[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionCache.methodCache.put(-1932739849, cached)
                            }
                            (cached as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        value = (source!![position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                    }
                    // The count is narrowed through toByte, so in this mode it falls in -128..127.
                    count = value.toByte().toInt()
                } else {
                    // Without a byte table, the count is read from shortTable at start shifted by
                    // the decoded table offset, and then corrected by the decoded lengthKey.
                    count = (
                        (shortTable!![start + (tableOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                            xor 0x38ded71b10092fc0L).toInt().toShort() +
                            (lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                        ).toShort().toInt()
                }
            }
            // A count of 0 or below skips all decoding, and the result becomes an empty string.
            if (count > 0) {
                // Characters are read backwards starting from this index, which is moved one slot
                // further in table mode.
                val base = start + count - 2 + (tableOffsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()
                val adjustment: Int
                if (tableMode != 0) {
                    val step = pathCounter + 19
                    branchCounter = step % 128
                    adjustment = 1
                } else {
                    adjustment = 0
                }
                state.index = base + adjustment
                val seedValue = seedKey
                // The reflected four-argument call receives state, firstSeed, seedKey and the
                // builder; state.current is then appended to the builder it returns, giving the
                // first character.
                val appended = try {
                    val args = arrayOf<Any?>(state, firstSeed, seedValue, builder)
                    var cached = ReflectionCache.methodCache.get(1461278001)
                    if (cached == null) {
                        val target = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 5,
                            988 - TextUtils.indexOf("", '0', 0),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameSeed = (methodNameSeed and 0xf).toByte()
                        val nameLength: Byte = 0
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeMemberName(nameSeed, nameLength, nameLength, nameHolder)
                        cached = target.getMethod(
                            nameHolder[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(1461278001, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // A second decoded copy is made by xor. Below, only whether table is null is used,
                // and the loop reads byteTable directly.
                var table: ByteArray? = byteTable
                if (table != null) {
                    val length = table.size
                    val decodedTable = ByteArray(length)
                    var index = 0
                    while (index < length) {
                        decodedTable[index] = (table[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        index++
                        val step = branchCounter + 113
                        pathCounter = step % 128
                    }
                    table = decodedTable
                }
                val hasTable = if (table != null) 1 else 0
                state.count = 1
                val loopStep = pathCounter + 119
                branchCounter = loopStep % 128
                // Each pass appends one more char derived from the previous char, mix and mask, so
                // a count of 3 gives the helper's char plus two chained chars.
                while (state.count < count) {
                    var step = branchCounter
                    val nextStep = step + 59
                    pathCounter = nextStep % 128
                    if (hasTable != 0) {
                        step += 51
                        pathCounter = step % 128
                        val mixed: Int
                        // The odd branch combines the previous char by modulo and leaves
                        // state.index unchanged, while the even branch adds an xor-decoded value
                        // and steps the index back by one.
                        if (step % 2 != 0) {
                            val encoded = (byteTable!![state.index].toLong() * 4097949222186856384L).toInt().toByte()
                            mixed = state.previous.code % ((encoded * mix).toByte().toInt() xor mask.toInt())
                        } else {
                            val encoded = (byteTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            mixed = state.previous.code + ((encoded + mix).toByte().toInt() xor mask.toInt())
                        }
                        state.current = mixed.toChar()
                    } else {
                        // The short-table path always steps state.index back, reading entries from
                        // high to low.
                        val encoded = (shortTable!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current =
                            (state.previous.code + ((encoded + mix).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Written on every path, so callers can always read index 0; it is empty when no
            // characters were produced.
            result[0] = builder.toString()
        }

        // Decodes the name of a member that is looked up by reflection
        private fun decodeMemberName(seed: Byte, length: Byte, offset: Byte, result: Array<Any?>) {
            // Produces length * 4 + 1 bytes starting from 111 - seed, reading deltas from offset *
            // 4 + 4 onward. With length 0 the size is 1, so only the first byte is written and
            // methodNameData is not read.
            var value = 111 - seed
            val data: ByteArray? = methodNameData
            var position = offset * 4 + 4
            val size = length * 4 + 1
            val bytes = ByteArray(size)
            var delta = 0
            var written: Int
            var finished = false
            // The null branch uses the start position itself as the first delta and writes nothing
            // up front, though methodNameData as declared is never null.
            if (data == null) {
                delta = position
                written = 0
            } else {
                written = 1
                bytes[0] = value.toByte()
                if (written == size) {
                    finished = true
                } else {
                    delta = data[position].toInt()
                }
            }
            if (!finished) {
                while (true) {
                    // Each later byte is the previous value minus the delta, and the next delta is
                    // read from the following position.
                    position++
                    value += -delta
                    bytes[written++] = value.toByte()
                    if (written == size) {
                        break
                    }
                    delta = data!![position].toInt()
                }
            }
            // The hibyte constructor of java.lang.String builds each char as (0 << 8) | (b &
            // 0xff), so every byte maps to a char in 0..255.
            result[0] = java.lang.String(bytes, 0).toString()
        }
    }
}
