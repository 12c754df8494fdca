/*
 * Supplies a ReceiptConfig for Koin. Before returning, it takes a value either from a static store
 * or from a fresh computation, checks it and passes it on. Classes come from
 * ReflectionRegistry.isValidPerfMetric, and methods found on them are kept in
 * ReflectionRegistry.methodCache under fixed int keys, so each lookup runs once per key. Member
 * names are assembled at run time by decodeString, decodeFieldName and decodeMethodName from the
 * key and name tables. Two counter pairs are advanced modulo 128 as calls proceed, and the parity
 * of some steps decides whether a NullPointerException is thrown.
 */
package com.ixvaza.payments.withpos.di

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.IndexHolder
import o.ReceiptConfig
import support.ReflectionRegistry
import java.lang.reflect.Method

/**
 * The object is used directly as the ReceiptConfig factory function, so its invoke runs on every
 * Koin resolution and its counters persist across calls.
 */
internal object ReflectiveNavigation : (Scope, ParametersHolder) -> ReceiptConfig {

    /**
     * decodeString maps every character of this key table through a looked-up method whenever the
     * table is non-null. The mapped result is a new array, so the table itself is never replaced.
     */
    private var keyChars: CharArray? = null
    private val methodNameTable: ByteArray = byteArrayOf()
    /**
     * Only its low two bits are read, in decodeString, where 157 and 3 gives seed 1 and offset 0
     * for decodeMethodName.
     */
    private val methodNameSeed: Int = 157
    /**
     * decodeString advances this pair: each update sets one counter to the other plus a constant,
     * modulo 128, so both stay in 0..127.
     */
    private var decodeCounterA: Int = 0
    private var decodeCounterB: Int = 1
    /**
     * Both name decoders start from a base value and add table entries to it; fixed positions 19
     * and 22 of this table also supply the seeds for decodeFieldName.
     */
    private val fieldNameTable: ByteArray = byteArrayOf()
    private val fieldNameSeed: Int = 251
    /**
     * invoke and isValidPerfMetric advance this pair with the same plus-constant, modulo-128
     * pattern.
     */
    private var invokeCounterA: Int = 0
    private var invokeCounterB: Int = 1

    /**
     * The key table must exist before any decodeString call. With invokeCounterB at 1,
     * invokeCounterA starts at 36.
     */
    init {
        initKeyChars()
        val step = invokeCounterB + 35
        invokeCounterA = step % 128
    }

    /**
     * Always returns ReceiptConfig.Legacy; the scope and parameters are not read. Each call moves
     * the invoke counters, e.g. invokeCounterA 104 gives invokeCounterB 47 and then invokeCounterA
     * 86.
     */
    fun isValidPerfMetric(scope: Scope, parameters: ParametersHolder): ReceiptConfig {
        val entryStep = invokeCounterA + 71
        invokeCounterB = entryStep % 128
        val config = ReceiptConfig.Legacy
        val exitStep = invokeCounterB + 39
        invokeCounterA = exitStep % 128
        return config
    }

    /**
     * Resolves the stored-or-created value, checks it, hands it to the wrap method, and then
     * returns whatever isValidPerfMetric produces.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ReceiptConfig {
        // On the first call invokeCounterA is 36, so entryStep is 39; that is odd, so the call
        // goes on, and invokeCounterA becomes 66. An even entryStep makes the call fail at once.
        val entryStep = invokeCounterA + 3
        var step = entryStep % 128
        invokeCounterB = step
        if (entryStep % 2 == 0) {
            throw NullPointerException()
        }
        step += 27
        invokeCounterA = step % 128
        val names = fieldNameTable
        // The stamp comes from a static long field. Any failure is replaced by a bare
        // RuntimeException that carries neither message nor cause.
        val stamp: Long = try {
            // Each argument is computed from a platform call on empty or zero input. For example,
            // TextUtils.indexOf on an empty string returns -1, so the index is 23.
            val holderIndex = TextUtils.indexOf("", '0') + 24
            val minVolume = AudioTrack.getMinVolume()
            val holderClass = ReflectionRegistry.isValidPerfMetric(
                holderIndex,
                307 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                (MotionEvent.axisFromString("") + 1).toChar()
            ) as Class<*>
            // The order of positions 22 and 19 selects the name. Both stamp accesses use 22 then
            // 19, while both accesses to the stored value use 19 then 22.
            val first = names[22]
            val second = names[19]
            val out = arrayOfNulls<Any>(1)
            decodeFieldName(first.toShort(), second.toShort(), first.toInt(), out)
            holderClass.getField(out[0] as String).getLong(null)
        } catch (e: Exception) {
            throw RuntimeException()
        }

        // A stored value younger than the threshold is reused, otherwise a new one is created and stored
        var reuseStored = false
        // A stamp of -1 means nothing has been stored, so the create branch runs.
        if (stamp != -1L) {
            val stampStep = invokeCounterB + 65
            invokeCounterA = stampStep % 128
            // For example, a stamp of 10000 gives a threshold of 12001: a clock reading at or
            // below 12001 reuses the stored value, and a later one recreates it.
            val threshold = stamp + 2001L
            // The clock is a static no-argument method that returns a Long; its class and method
            // names come from decodeString, and any failure becomes a bare RuntimeException.
            val now: Long = try {
                val classOut = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), true, byteArrayOf(), classOut)
                val clockClass = Class.forName((classOut[0] as String).intern())
                val methodOut = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), true, byteArrayOf(), methodOut)
                clockClass.getDeclaredMethod((methodOut[0] as String).intern()).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            reuseStored = threshold >= now
        }

        // Whichever branch runs, its result is what the final getter checks and the wrap call
        // receive.
        val config: Any? = if (reuseStored) {
            // This field name uses the same position order as the create branch's store, so reuse
            // reads the value that branch last wrote.
            val storeClass = ReflectionRegistry.isValidPerfMetric(
                MotionEvent.axisFromString("") + 24,
                307 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (AndroidCharacter.getMirror('0').code - 48).toChar()
            ) as Class<*>
            val first = names[19]
            val second = names[22]
            val out = arrayOfNulls<Any>(1)
            decodeFieldName(first.toShort(), second.toShort(), first.toInt(), out)
            val stored = storeClass.getField(out[0] as String).get(null)
            try {
                // The key 216077037 is shared with the final section, so whichever section runs
                // first fills the cache for the other.
                var mixMethod = ReflectionRegistry.methodCache.get(216077037)
                if (mixMethod == null) {
                    val classIndex = 71 - AndroidCharacter.getMirror('0').code
                    val classOffset = 306 - TextUtils.indexOf("", '0', 0, 0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val mixClass = ReflectionRegistry.isValidPerfMetric(
                        classIndex,
                        classOffset,
                        (threadTime.compareTo(-1L) - 1).toChar()
                    ) as Class<*>
                    val nameFirst = names[22]
                    val nameSecond = names[19]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(nameFirst.toShort(), nameSecond.toShort(), nameFirst.toInt(), nameOut)
                    mixMethod = mixClass.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionRegistry.methodCache.put(216077037, mixMethod)
                }
                // The mix method receives the fixed constant 1383377855 and 0; the create branch
                // passes the same constant to the combine method.
                val mixed = (mixMethod as Method).invoke(null, 1383377855, 0) as Int
                var wrapMethod = ReflectionRegistry.methodCache.get(882119952)
                if (wrapMethod == null) {
                    // The wrap method is looked up by its literal name, with a parameter of a
                    // registry-resolved class followed by an int, and is cached under 882119952.
                    wrapMethod = (ReflectionRegistry.isValidPerfMetric(
                        View.MeasureSpec.getMode(0) + 33,
                        1814 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                        TextUtils.indexOf("", "", 0).toChar()
                    ) as Class<*>).getMethod(
                        "isValidPerfMetric",
                        ReflectionRegistry.isValidPerfMetric(
                            TextUtils.getCapsMode("", 0, 0) + 23,
                            Drawable.resolveOpacity(0, 0) + 1791,
                            (ExpandableListView.getPackedPositionChild(0L) + 15882).toChar()
                        ) as Class<*>,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionRegistry.methodCache.put(882119952, wrapMethod)
                }
                (wrapMethod as Method).invoke(null, stored, mixed)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in its cause, so rethrowing the cause gives
                // the caller the original exception; e itself is rethrown when there is no cause.
                throw e.cause ?: e
            }
        } else {
            // The mask passed here sends each 1 entry to the xor-style method and each 0 entry to
            // the plain method inside decodeString.
            val classOut = arrayOfNulls<Any>(1)
            decodeString(
                intArrayOf(),
                true,
                byteArrayOf(1, 0, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1),
                classOut
            )
            val hashClass = Class.forName((classOut[0] as String).intern())
            val methodOut = arrayOfNulls<Any>(1)
            decodeString(
                intArrayOf(),
                true,
                byteArrayOf(1, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1),
                methodOut
            )
            // The method found here is static, takes one Object and returns an Int; this object is
            // its argument, and the result seeds the new value.
            val hash = hashClass.getMethod((methodOut[0] as String).intern(), Any::class.java)
                .invoke(null, this) as Int
            // The combine method takes the hash and the constant 1383377855 and is cached under
            // its own key, separate from the mix method.
            val created = try {
                var combineMethod = ReflectionRegistry.methodCache.get(-117555138)
                if (combineMethod == null) {
                    val classIndex = ImageFormat.getBitsPerPixel(0) + 24
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val combineClass = ReflectionRegistry.isValidPerfMetric(
                        classIndex,
                        packedPosition.compareTo(0L) + 308,
                        TextUtils.indexOf("", "", 0).toChar()
                    ) as Class<*>
                    val nameFirst = names[19]
                    val nameSecond = names[22]
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeFieldName(nameFirst.toShort(), nameSecond.toShort(), nameFirst.toInt(), nameOut)
                    combineMethod = combineClass.getMethod(
                        nameOut[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ReflectionRegistry.methodCache.put(-117555138, combineMethod)
                }
                (combineMethod as Method).invoke(null, hash, 1383377855)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The new value is written before the stamp. If the clock read that follows fails, the
            // value is already stored while the stamp keeps its old content.
            val storeIndex = 23 - Color.alpha(0)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val storeClass = ReflectionRegistry.isValidPerfMetric(
                storeIndex,
                306 - packedPosition.compareTo(0L),
                (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
            ) as Class<*>
            val storeFirst = names[19]
            val storeSecond = names[22]
            val storeOut = arrayOfNulls<Any>(1)
            decodeFieldName(storeFirst.toShort(), storeSecond.toShort(), storeFirst.toInt(), storeOut)
            storeClass.getField(storeOut[0] as String).set(null, created)
            // This clock read uses the same decodeString calls as the one in the stamp check.
            val now: Long = try {
                val clockOut = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), true, byteArrayOf(), clockOut)
                val clockClass = Class.forName((clockOut[0] as String).intern())
                val clockMethodOut = arrayOfNulls<Any>(1)
                decodeString(intArrayOf(), true, byteArrayOf(), clockMethodOut)
                clockClass.getDeclaredMethod((clockMethodOut[0] as String).intern()).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampClass = ReflectionRegistry.isValidPerfMetric(
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 23,
                307 - View.combineMeasuredStates(0, 0),
                (MotionEvent.axisFromString("") + 1).toChar()
            ) as Class<*>
            val stampFirst = names[22]
            val stampSecond = names[19]
            val stampOut = arrayOfNulls<Any>(1)
            decodeFieldName(stampFirst.toShort(), stampSecond.toShort(), stampFirst.toInt(), stampOut)
            // With the stamp written, a later invoke within 2001 clock units takes the reuse
            // branch.
            stampClass.getField(stampOut[0] as String).set(null, now)
            created
        }

        // The first two getters on config must return equal ints; otherwise a RuntimeException
        // whose message is the actual value stops the call.
        try {
            var expectedMethod = ReflectionRegistry.methodCache.get(-627081223)
            if (expectedMethod == null) {
                val classIndex = (ViewConfiguration.getEdgeSlop() shr 16) + 23
                val classOffset = 1791 - Color.argb(0, 0, 0, 0)
                val cpuTime = Process.getElapsedCpuTime()
                expectedMethod = (ReflectionRegistry.isValidPerfMetric(
                    classIndex,
                    classOffset,
                    (15882 - cpuTime.compareTo(0L)).toChar()
                ) as Class<*>).getMethod("JCERSAPublicKey")
                ReflectionRegistry.methodCache.put(-627081223, expectedMethod)
            }
            // Getter methods are looked up by literal name with no parameters and are called on
            // config itself, not statically.
            val expected = (expectedMethod as Method).invoke(config) as Int
            var actualMethod = ReflectionRegistry.methodCache.get(1813076922)
            if (actualMethod == null) {
                val classIndex = 71 - AndroidCharacter.getMirror('0').code
                val maxVolume = AudioTrack.getMaxVolume()
                actualMethod = (ReflectionRegistry.isValidPerfMetric(
                    classIndex,
                    1792 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (15881 - TextUtils.getTrimmedLength("")).toChar()
                ) as Class<*>).getMethod("addByteArrays")
                ReflectionRegistry.methodCache.put(1813076922, actualMethod)
            }
            val actual = (actualMethod as Method).invoke(config) as Int
            if (actual != expected) {
                throw RuntimeException(actual.toString())
            }
            var sourceMethod = ReflectionRegistry.methodCache.get(1411154984)
            if (sourceMethod == null) {
                sourceMethod = (ReflectionRegistry.isValidPerfMetric(
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 23,
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1791,
                    (15881 - Color.green(0)).toChar()
                ) as Class<*>).getMethod("createTranslationAppearAnimator")
                ReflectionRegistry.methodCache.put(1411154984, sourceMethod)
            }
            // The source getter's value is mixed with 0 through the shared mix method, and config
            // is then passed to the wrap method along with that result.
            val source = (sourceMethod as Method).invoke(config) as Int
            var mixMethod = ReflectionRegistry.methodCache.get(216077037)
            if (mixMethod == null) {
                val classIndex = 23 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val length = PointF.length(0.0f, 0.0f)
                val mixClass = ReflectionRegistry.isValidPerfMetric(
                    classIndex,
                    307 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    View.MeasureSpec.getMode(0).toChar()
                ) as Class<*>
                val nameFirst = names[22]
                val nameSecond = names[19]
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(nameFirst.toShort(), nameSecond.toShort(), nameFirst.toInt(), nameOut)
                mixMethod = mixClass.getMethod(
                    nameOut[0] as String,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                )
                ReflectionRegistry.methodCache.put(216077037, mixMethod)
            }
            val mixed = (mixMethod as Method).invoke(null, source, 0) as Int
            var wrapMethod = ReflectionRegistry.methodCache.get(882119952)
            if (wrapMethod == null) {
                wrapMethod = (ReflectionRegistry.isValidPerfMetric(
                    ImageFormat.getBitsPerPixel(0) + 34,
                    View.resolveSize(0, 0) + 1814,
                    (MotionEvent.axisFromString("") + 1).toChar()
                ) as Class<*>).getMethod(
                    "isValidPerfMetric",
                    ReflectionRegistry.isValidPerfMetric(
                        TextUtils.lastIndexOf("", '0') + 24,
                        (ViewConfiguration.getTouchSlop() shr 8) + 1791,
                        (15929 - AndroidCharacter.getMirror('0').code).toChar()
                    ) as Class<*>,
                    Int::class.javaPrimitiveType
                )
                ReflectionRegistry.methodCache.put(882119952, wrapMethod)
            }
            (wrapMethod as Method).invoke(null, config, mixed)
        } catch (e: Throwable) {
            // As in the earlier sections, the reflective cause is rethrown, so a failed check or a
            // target exception propagates unchanged.
            throw e.cause ?: e
        }
        // The returned object is ReceiptConfig.Legacy from isValidPerfMetric; config is used only
        // by the checks and the wrap call before this point.
        return isValidPerfMetric(scope, parameters)
    }

    // Rebuilds a string from the key table: mapping, masking, rotation, reversal and shift
    private fun decodeString(layout: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
        // The layout array supplies start, length, shift and rotation in that order. The holder's
        // addByteArrays field serves as the loop index throughout.
        val holder = IndexHolder()
        val start = layout[0]
        val length = layout[1]
        val shift = layout[2]
        val rotation = layout[3]
        // The key table starts as an empty array, so this mapping loop runs zero times until the
        // table holds characters.
        var chars = keyChars
        if (chars != null) {
            val size = chars.size
            val mapped = CharArray(size)
            val tableStep = decodeCounterA + 39
            decodeCounterB = tableStep % 128
            for (index in 0 until size) {
                val charStep = decodeCounterA + 65
                decodeCounterB = charStep % 128
                val current = chars[index]
                val mappedChar: Char = try {
                    var mapMethod = ReflectionRegistry.methodCache.get(-647888390)
                    if (mapMethod == null) {
                        val mapClass = ReflectionRegistry.isValidPerfMetric(
                            (Process.myTid() shr 22) + 4,
                            1435 - Color.alpha(0),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val seed = 2.toByte()
                        val offset = (seed - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(seed.toInt(), offset, offset.toInt(), nameOut)
                        // The map method takes one int, the character code, and returns a Char.
                        // Its name comes from decodeMethodName with seed 2.
                        mapMethod = mapClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(-647888390, mapMethod)
                    }
                    (mapMethod as Method).invoke(null, current.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[index] = mappedChar
            }
            val doneStep = decodeCounterB + 25
            decodeCounterA = doneStep % 128
            chars = mapped
        }
        // The slice is taken from the key table after mapping: length characters starting at
        // start.
        var result = CharArray(length)
        System.arraycopy(chars, start, result, 0, length)
        // Each masked character is passed, together with the previously decoded character, to one
        // of two cached methods, so every output depends on the one before it.
        if (mask != null) {
            val decoded = CharArray(length)
            holder.addByteArrays = 0
            var previous = '\u0000'
            while (holder.addByteArrays < length) {
                val loopStep = decodeCounterB + 7
                decodeCounterA = loopStep % 128
                // A mask entry of 1 selects the method cached under -2099486902; any other entry
                // selects the one cached under -195520454.
                if (mask[holder.addByteArrays].toInt() == 1) {
                    val branchStep = decodeCounterA + 109
                    decodeCounterB = branchStep % 128
                    // On an even branchStep the character is computed and stored, and then a
                    // NullPointerException ends the decode; only odd steps continue.
                    if (branchStep % 2 == 0) {
                        val index = holder.addByteArrays
                        val current = result[holder.addByteArrays]
                        val value: Char = try {
                            var xorMethod = ReflectionRegistry.methodCache.get(-2099486902)
                            if (xorMethod == null) {
                                val xorClass = ReflectionRegistry.isValidPerfMetric(
                                    TextUtils.indexOf("", '0') + 25,
                                    1335 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                                ) as Class<*>
                                val seed = 3.toByte()
                                val offset = (seed - 3).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(seed.toInt(), offset, offset.toInt(), nameOut)
                                xorMethod = xorClass.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ReflectionRegistry.methodCache.put(-2099486902, xorMethod)
                            }
                            (xorMethod as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        throw NullPointerException()
                    }
                    val index = holder.addByteArrays
                    val current = result[holder.addByteArrays]
                    val value: Char = try {
                        var xorMethod = ReflectionRegistry.methodCache.get(-2099486902)
                        if (xorMethod == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val uptime = SystemClock.uptimeMillis()
                            val xorClass = ReflectionRegistry.isValidPerfMetric(
                                cpuTime.compareTo(0L) + 23,
                                1336 - uptime.compareTo(0L),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            ) as Class<*>
                            val seed = 3.toByte()
                            val offset = (seed - 3).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(seed.toInt(), offset, offset.toInt(), nameOut)
                            xorMethod = xorClass.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(-2099486902, xorMethod)
                        }
                        (xorMethod as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                } else {
                    val index = holder.addByteArrays
                    val current = result[holder.addByteArrays]
                    val value: Char = try {
                        var plainMethod = ReflectionRegistry.methodCache.get(-195520454)
                        if (plainMethod == null) {
                            val plainClass = ReflectionRegistry.isValidPerfMetric(
                                (Process.myPid() shr 22) + 4,
                                ExpandableListView.getPackedPositionChild(0L) + 1474,
                                View.getDefaultSize(0, 0).toChar()
                            ) as Class<*>
                            // Seed 0 and offset 0 make decodeMethodName build its name with no
                            // table reads.
                            val seed = 0.toByte()
                            val offset = seed
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeMethodName(seed.toInt(), offset, offset.toInt(), nameOut)
                            plainMethod = plainClass.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(-195520454, plainMethod)
                        }
                        (plainMethod as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                // The decoded character, not the raw one, is carried forward, so each step is
                // chained to the previous decoded output.
                previous = decoded[holder.addByteArrays]
                // The looked-up method advances the holder's index
                try {
                    var advanceMethod = ReflectionRegistry.methodCache.get(470937585)
                    if (advanceMethod == null) {
                        val classIndex = 4 - View.MeasureSpec.getSize(0)
                        val classOffset = 1489 - TextUtils.getOffsetAfter("", 0)
                        val cpuTime = Process.getElapsedCpuTime()
                        val advanceClass = ReflectionRegistry.isValidPerfMetric(
                            classIndex,
                            classOffset,
                            (cpuTime.compareTo(0L) - 1).toChar()
                        ) as Class<*>
                        // With methodNameSeed 157, this gives seed 1 and offset 0; the advance
                        // method takes two Objects and receives the holder twice.
                        val seed = (methodNameSeed and 3).toByte()
                        val offset = (seed - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(seed.toInt(), offset, offset.toInt(), nameOut)
                        advanceMethod = advanceClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(470937585, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = decoded
        }
        var position = 0
        // This rotates left by rotation places: with length 5 and rotation 2, abcde becomes cdeab,
        // because the first two characters move to the end.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, result, split, rotation)
            System.arraycopy(copy, rotation, result, 0, split)
        }
        // The holder index walks from 0 to length - 1, and each output slot takes its character
        // from the mirrored position.
        if (reverse) {
            val reversed = CharArray(length)
            while (true) {
                holder.addByteArrays = position
                if (holder.addByteArrays >= length) {
                    break
                }
                reversed[holder.addByteArrays] = result[length - holder.addByteArrays - 1]
                position = holder.addByteArrays + 1
            }
            result = reversed
        }
        // Each character code is lowered by the shift, e.g. a shift of 3 turns d into a. No
        // wrap-around is applied.
        if (shift > 0) {
            var shiftPosition = 0
            while (true) {
                holder.addByteArrays = shiftPosition
                if (holder.addByteArrays >= length) {
                    break
                }
                result[holder.addByteArrays] = result[holder.addByteArrays] - layout[2]
                shiftPosition = holder.addByteArrays + 1
            }
        }
        val decodedString = String(result)
        // An odd endStep throws before out is set, so callers receive the string only when the
        // step is even.
        val endStep = decodeCounterB + 123
        decodeCounterA = endStep % 128
        if (endStep % 2 != 0) {
            throw NullPointerException()
        }
        out[0] = decodedString
    }

    /**
     * The key table is set to an empty array here and is never reassigned.
     */
    private fun initKeyChars() {
        keyChars = charArrayOf()
    }

    // Builds a field or method name from running sums over the field name table
    private fun decodeFieldName(seed: Short, offset: Short, step: Int, out: Array<Any?>) {
        var index = 33 - step * 30
        val shifted = offset * 16
        var value = seed * 25 + 74
        val table: ByteArray? = fieldNameTable
        val bytes = ByteArray(31 - shifted)
        val last = 30 - shifted
        val position0 = 0
        var position = position0
        // When the table reference is null, the start value is adjusted by the index instead.
        if (table == null) {
            value = index + value - 1
        }
        while (true) {
            index++
            bytes[position] = value.toByte()
            if (position == last) {
                // Masking with 0xff turns each byte into a character code in 0..255, so negative
                // bytes do not produce negative codes.
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            position++
            value = value + table!![index] - 1
        }
    }

    // Builds a method name from running sums over the method name table
    private fun decodeMethodName(seed: Int, offset: Byte, count: Int, out: Array<Any?>) {
        val last = count * 3
        val table: ByteArray? = methodNameTable
        var index = offset * 4 + 4
        var value = 121 - seed
        val bytes = ByteArray(last + 1)
        var position = 0
        if (table == null) {
            value = last + value
            index++
        }
        while (true) {
            bytes[position] = value.toByte()
            val nextPosition = position + 1
            // A count of 0 stores only the first value, so the name has one character and no table
            // entry is read.
            if (position == last) {
                out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                return
            }
            value += table!![index]
            index++
            position = nextPosition
        }
    }
}
