/*
 * Configures firmware on a card reader. configureOn asks the bundle handler for the firmware
 * binary that matches the reader info, and a MagicPosHardwareReader then receives that file
 * through configureFirmwareWithFile. A reader of another type, a missing bundle or an unparseable
 * bundle each become an already-completed LiveData that holds Operation.Error with
 * ReaderErrorType.ConfigurationInvalid, while other exceptions propagate. Error texts are built at
 * run time by companion helpers that rebuild strings from static tables. Those helpers call static
 * methods looked up by reflection through ClassResolver and cached in its methodCache under fixed
 * int keys. Companion counters are updated modulo 128 on each pass, and their parity picks between
 * branches.
 */
package com.ixvaza.reader.magicpos.configuration

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.ixvaza.cps.utils.operations.Operation
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleFileNotFoundException
import com.ixvaza.reader.configuration.model.exceptions.ConfigurationBundleParseException
import com.ixvaza.reader.hardware.HardwareReader
import com.ixvaza.reader.magicpos.hardware.MagicPosHardwareReader
import com.ixvaza.reader.model.configuration.ReaderConfigurator
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.operation.ReaderError
import com.ixvaza.reader.model.operation.ReaderErrorType
import java.lang.reflect.Method
import support.ClassResolver
import kotlin.Unit
import support.DecodeState
import support.IndexHolder
import androidx.lifecycle.MutableLiveData

/**
 * Implements ReaderConfigurator; the internal constructor keeps construction inside the module,
 * and the injected bundle handler is the only source of firmware binaries.
 */
class MagicPosFirmwareConfigurator internal constructor(
    private val bundleHandler: MagicPosConfigurationBundleHandler
) : ReaderConfigurator {

    /**
     * The bundle lookup runs before the reader type check, so a missing or broken bundle is
     * reported as a bundle error even when the reader is not a MagicPosHardwareReader.
     */
    override fun configureOn(reader: HardwareReader, info: ReaderInfo): LiveData<Operation<ReaderError, Unit>> {
        // configureToggle is assigned only in the companion init, so with its initial value 1 this
        // stores 120 in configureSlot on every call.
        val entryCounter = configureToggle + 119
        configureSlot = entryCounter % 128
        try {
            // May throw ConfigurationBundleFileNotFoundException or
            // ConfigurationBundleParseException, which the catch block below turns into an error
            // result instead of letting them propagate.
            val binFile = bundleHandler.getBinFile(info)
            // Only MagicPosHardwareReader exposes configureFirmwareWithFile, so any other reader
            // gets an error result without any call reaching the hardware.
            if (reader !is MagicPosHardwareReader) {
                val type = ReaderErrorType.ConfigurationInvalid
                // These five values mix fixed numbers with platform calls and go to
                // decryptByteString, which writes the finished message text into decoded[0].
                val modulo = (-67 - (ViewConfiguration.getEdgeSlop() shr 16)).toShort()
                val lengthIndex = Color.blue(0) - 39
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val hex = 1858684119 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val slotMask = (-116 - TextUtils.indexOf("", "")).toByte()
                val targetIndex = Color.alpha(0) + 469273164
                val decoded = arrayOfNulls<Any>(1)
                decryptByteString(modulo, lengthIndex, hex, slotMask, targetIndex, decoded)
                // The cast relies on decryptByteString always storing a String in slot 0; intern
                // returns the canonical pooled instance of that text.
                val message = (decoded[0] as String).intern()
                // The LiveData is created already holding its value, so an observer receives the
                // error as soon as it subscribes and nothing is posted later.
                return MutableLiveData(
                    Operation.Error<ReaderError, Unit>(
                        ReaderError(type, message)
                    )
                )
            }
            // With configureToggle at its initial 1, branchCounter is 38, which is even, so the
            // call below returns the reader's own LiveData.
            val branchCounter = configureToggle + 37
            configureSlot = branchCounter % 128
            if (branchCounter % 2 == 0) {
                // Progress and the final result then come entirely from the reader's LiveData;
                // this class adds no mapping of its own.
                return reader.configureFirmwareWithFile(binFile)
            }
            reader.configureFirmwareWithFile(binFile)
            // The odd counter path always ends in a NullPointerException
            throw NullPointerException()
        } catch (exception: Exception) {
            // Only the two bundle exceptions are converted into results; every other exception,
            // including the NullPointerException thrown in the try block, is rethrown unchanged.
            if (exception !is ConfigurationBundleFileNotFoundException && exception !is ConfigurationBundleParseException) {
                throw exception
            }
            val type = ReaderErrorType.ConfigurationInvalid
            // Reads the exception text through a method resolved by its decoded name
            val exceptionText: String? = try {
                val ints = intArrayOf()
                val selectors = byteArrayOf(0, 0, 0, 0, 0, 0, 0, 1, 1, 0)
                val methodName = arrayOfNulls<Any>(1)
                // decryptCharString writes a method name into methodName[0]; getMethod then finds
                // a public no-argument method of Throwable with that name, and it is invoked on
                // the caught exception.
                decryptCharString(true, ints, selectors, methodName)
                // The result is cast to String?, so a null text is accepted here and flows into
                // the builder below.
                Throwable::class.java.getMethod(methodName[0] as String).invoke(exception) as String?
            } catch (e: Throwable) {
                // Unwraps an InvocationTargetException so the exception raised inside the invoked
                // method propagates, not the reflection wrapper; e itself is rethrown when it has
                // no cause.
                throw e.cause ?: e
            }
            // StringBuilder.append with a null String appends the four characters "null", so a
            // missing exception text still yields a message.
            val builder = StringBuilder().append(exceptionText)

            // The first fragment is rebuilt from these arguments and placed after the exception
            // text.
            val firstModulo = (TextUtils.getCapsMode("", 0, 0) - 106).toShort()
            val firstLengthIndex = -110 - TextUtils.indexOf("", '0', 0, 0)
            val firstHex = 1858684068 - (android.os.Process.myPid() shr 22)
            val firstSlotMask = (5 - View.combineMeasuredStates(0, 0)).toByte()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val firstTargetIndex = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 469273233
            val firstPart = arrayOfNulls<Any>(1)
            decryptByteString(firstModulo, firstLengthIndex, firstHex, firstSlotMask, firstTargetIndex, firstPart)
            // append(info) goes through ReaderInfo's toString, so the message reads: exception
            // text, first fragment, info, second fragment.
            val withInfo = builder.append((firstPart[0] as String).intern()).append(info)

            // The second fragment uses different arguments but the same helper, and it closes the
            // message.
            val secondModulo = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 60).toShort()
            val secondLengthIndex = Color.alpha(0) - 106
            val secondHex = 1858684082 - (ViewConfiguration.getTouchSlop() shr 8)
            val secondSlotMask = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 91).toByte()
            val secondTargetIndex = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 469273234
            val secondPart = arrayOfNulls<Any>(1)
            decryptByteString(secondModulo, secondLengthIndex, secondHex, secondSlotMask, secondTargetIndex, secondPart)
            val message = withInfo.append((secondPart[0] as String).intern()).toString()

            // The caller receives a completed error exactly as on the wrong-reader path above.
            return MutableLiveData(
                Operation.Error<ReaderError, Unit>(
                    ReaderError(type, message)
                )
            )
        }
    }

    /**
     * State here is shared by every instance and every call; the counters and tables are static
     * fields that any configureOn call may read and update.
     */
    companion object {

        /**
         * Set to a new array by initTables; decryptCharString reads it and transforms a copy, so
         * the field itself is never altered by reading.
         */
        private var charTable: CharArray? = null
        /**
         * Source of the per-step differences that decodeStringBytes subtracts when it builds names
         * longer than one char.
         */
        private val stringTable: ByteArray
        /**
         * Read by decryptByteString only on paths where byteTable is null, as both the length
         * source and the source of cursor values.
         */
        private var shortTable: ShortArray? = null
        /**
         * Passed as the index argument to decodeStringBytes when resolving the length-lookup
         * method.
         */
        private val keyOffset: Int
        /**
         * keyA and keyB are the second arguments to the length-lookup method, and XORed with the
         * 64-bit constant and truncated to Int they also shift indexes and lengths.
         */
        private val keyA: Int
        private val keyB: Int
        /**
         * When non-null, decryptByteString reads its values from this byte array instead of
         * shortTable.
         */
        private var byteTable: ByteArray?
        private val keyC: Int
        /**
         * stateSlot and stateToggle feed each other across decryptByteString calls, and their
         * parity picks the table-length path and the start-position formula.
         */
        private var stateSlot: Int
        private var stateToggle: Int
        /**
         * configureSlot and configureToggle play the same role for configureOn's branch choice.
         */
        private var configureSlot: Int
        private var configureToggle: Int

        /**
         * charTable is declared with a null initializer above this block, so initTables must run
         * here, after that initializer, or its array would be overwritten with null.
         */
        init {
            stringTable = byteArrayOf()
            keyOffset = 17
            stateSlot = 0
            stateToggle = 1
            configureSlot = 0
            configureToggle = 1
            initTables()
            keyA = -200385932
            keyB = 269037486
            byteTable = byteArrayOf()
            keyC = -2126539588
        }

        @JvmStatic
        internal fun initTables() {
            charTable = charArrayOf()
        }

        /**
         * Rebuilds a string from charTable. ints supplies offset, length, shift and rotation in
         * slots 0 to 3. The steps are: map every table char through a resolved method, copy the
         * slice, chain-mix it per char, rotate left, optionally reverse, then subtract shift. The
         * result goes into slot 0 of the out array. Preconditions: ints holds at least four
         * entries, offset plus length fits the table, shortBuffer has length entries and rotation
         * is at most length.
         */
        private fun decryptCharString(
            toUpperCase: Boolean,
            ints: IntArray,
            shortBuffer: ByteArray?,
            obfuscation: Array<Any?>
        ) {
            // The IndexHolder serves as the mixing loop index so it can be handed to the resolved
            // advance method below; the loop has no other increment.
            val xorCounter = IndexHolder()
            val offset = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            // charTable is set by initTables during companion init, so it is non-null here unless
            // something later cleared it, in which case the arraycopy below throws.
            var workingCharTable = charTable

            // Decrypt main char table
            if (workingCharTable != null) {
                val newTable = CharArray(workingCharTable.size)
                for (i in 0 until workingCharTable.size) {
                    val source = workingCharTable[i]
                    val decodedChar: Char = try {
                        val arguments = arrayOf<Any?>(source.code)
                        // On a cache miss, the class comes from ClassResolver.loadClass with three
                        // computed arguments and the method name from decodeStringBytes, and the
                        // method is stored under this key so later chars skip the lookup.
                        var method = ClassResolver.methodCache.get(-647888390)
                        if (method == null) {
                            val resolvedClass = ClassResolver.loadClass(
                                4 - TextUtils.indexOf("", "", 0, 0),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1435,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val step = (base + 2).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeStringBytes(base.toShort(), step.toInt(), (step - 2).toByte().toShort(), methodName)
                            method = resolvedClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(-647888390, method)
                        }
                        (method as Method).invoke(null, *arguments) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    newTable[i] = decodedChar
                }
                workingCharTable = newTable
            }

            // Copy slice
            var chars = CharArray(length)
            // Copies chars offset until offset plus length; arraycopy throws if that range runs
            // past the table.
            System.arraycopy(workingCharTable, offset, chars, 0, length)

            // Char mixing
            if (shortBuffer != null) {
                val mixed = CharArray(length)
                xorCounter.index = 0
                var key: Char = 0.toChar()
                while (xorCounter.index < length) {
                    // A selector byte of 1 routes the char through one resolved two-int method;
                    // any other value uses the other method. Both receive the char and the running
                    // key.
                    if (shortBuffer[xorCounter.index].toInt() == 1) {
                        val position = xorCounter.index
                        val source = chars[xorCounter.index]
                        val mixedChar: Char = try {
                            val arguments = arrayOfNulls<Any>(2)
                            arguments[1] = key.code
                            arguments[0] = source.code
                            var method = ClassResolver.methodCache.get(-2099486902)
                            if (method == null) {
                                val resolvedClass = ClassResolver.loadClass(
                                    24 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                    ImageFormat.getBitsPerPixel(0) + 1336,
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val step = (base + 3).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeStringBytes(base.toShort(), step.toInt(), (step - 3).toByte().toShort(), methodName)
                                method = resolvedClass.getMethod(
                                    methodName[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-2099486902, method)
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = mixedChar
                    } else {
                        val position = xorCounter.index
                        val source = chars[xorCounter.index]
                        val mixedChar: Char = try {
                            val arguments = arrayOfNulls<Any>(2)
                            arguments[1] = key.code
                            arguments[0] = source.code
                            var method = ClassResolver.methodCache.get(-195520454)
                            if (method == null) {
                                val classArgument = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4
                                val codeArgument = 1473 - View.getDefaultSize(0, 0)
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val resolvedClass = ClassResolver.loadClass(
                                    classArgument,
                                    codeArgument,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val step = base
                                val methodName = arrayOfNulls<Any>(1)
                                decodeStringBytes(base.toShort(), step.toInt(), step.toShort(), methodName)
                                method = resolvedClass.getMethod(
                                    methodName[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-195520454, method)
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = mixedChar
                    }
                    // The key becomes the char just produced, so each output depends on the
                    // previous one; the first char is mixed with key 0.
                    key = mixed[xorCounter.index]
                    // Advances the shared counter
                    try {
                        val arguments = arrayOf<Any?>(xorCounter, xorCounter)
                        var method = ClassResolver.methodCache.get(470937585)
                        if (method == null) {
                            val resolvedClass = ClassResolver.loadClass(
                                Color.alpha(0) + 4,
                                1489 - TextUtils.getCapsMode("", 0, 0),
                                Color.argb(0, 0, 0, 0).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val step = (base + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeStringBytes(base.toShort(), step.toInt(), (step - 1).toByte().toShort(), methodName)
                            method = resolvedClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(470937585, method)
                        }
                        (method as Method).invoke(null, *arguments)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }

            // Rotate if needed
            if (rotation > 0) {
                // Rotates left by rotation. For example, "abcde" with rotation 2 gives "cdeab":
                // temp chars 0 and 1 move to the end and chars 2 to 4 move to the front.
                val tempChars = CharArray(chars.size)
                System.arraycopy(chars, 0, tempChars, 0, tempChars.size)
                System.arraycopy(tempChars, 0, chars, chars.size - rotation, rotation)
                System.arraycopy(tempChars, rotation, chars, 0, chars.size - rotation)
            }

            // Optional reverse
            if (toUpperCase) {
                val reversed = CharArray(chars.size)
                xorCounter.index = 0
                while (xorCounter.index < chars.size) {
                    reversed[xorCounter.index] = chars[chars.size - xorCounter.index - 1]
                    xorCounter.index++
                }
                chars = reversed
            }

            // Decrement
            if (shift > 0) {
                for (i in chars.indices) {
                    // ints[2] equals shift, so each code drops by shift; for example, code 100
                    // with shift 3 becomes 97.
                    chars[i] = (chars[i].code - ints[2]).toChar()
                }
            }

            obfuscation[0] = String(chars)
        }

        /**
         * Builds a string of slot chars. The length comes from a resolved method, or from a table
         * when that method yields -1. The first char is produced by a resolved four-argument
         * method working on ctx and sb. Each further char adds a transformed table value to the
         * previous char while the cursor walks backward. The result goes into slot 0 of the out
         * array, and it is empty when the length is not positive.
         */
        private fun decryptByteString(
            modulo: Short,
            stringLengthIndex: Int,
            hex: Int,
            slotMaskRaw: Byte,
            targetIndex: Int,
            obfuscation: Array<Any?>
        ) {
            val ctx = DecodeState()
            val sb = StringBuilder()

            // Resolve the string length through a resolved method
            var slot: Int = try {
                val arguments = arrayOfNulls<Any>(2)
                arguments[1] = keyB
                // The length-lookup method receives stringLengthIndex and keyB; its cache key is
                // also used by the table-index lookup below, so whichever runs first resolves the
                // method for both.
                arguments[0] = stringLengthIndex
                var method = ClassResolver.methodCache.get(-1932739849)
                if (method == null) {
                    val classArgument = TextUtils.getOffsetAfter("", 0) + 4
                    val codeArgument = TextUtils.lastIndexOf("", '0') + 1637
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val resolvedClass = ClassResolver.loadClass(
                        classArgument,
                        codeArgument,
                        (30707 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    val base: Byte = 0
                    val step = keyOffset.toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringBytes(base.toShort(), step.toInt(), base.toShort(), methodName)
                    method = resolvedClass.getMethod(
                        methodName[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *arguments) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // A length of -1 means the length is read from the tables
            val readsFromTable: Int
            // With stateToggle at its initial 1 the counter is 126, which is even, so a -1 length
            // is then read from a table; an odd counter leaves readsFromTable at 0 and slot at -1.
            if (slot == -1) {
                val counter = stateToggle + 125
                stateSlot = counter % 128
                readsFromTable = if (counter % 2 == 0) 1 else 0
            } else {
                readsFromTable = 0
            }

            // When byteTable is present, the length is one byteTable entry at an index from the
            // resolved method, combined with keyB; otherwise it is a shortTable entry at
            // targetIndex offset by a keyA-derived value.
            if (readsFromTable != 0) {
                var tableRef = byteTable
                if (tableRef != null) {
                    val decodedTable = ByteArray(tableRef.size)
                    for (i in 0 until tableRef.size) {
                        val source = tableRef[i]
                        val decodedByte: Byte = try {
                            val arguments = arrayOf<Any?>(source.toInt())
                            var method = ClassResolver.methodCache.get(-553899606)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val minVolume = AudioTrack.getMinVolume()
                                val resolvedClass = ClassResolver.loadClass(
                                    21 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                    1303 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (50760 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                                ) as Class<*>
                                val base: Byte = 0
                                val methodName = arrayOfNulls<Any>(1)
                                decodeStringBytes(base.toShort(), (base.toInt() or 0xf), base.toShort(), methodName)
                                method = resolvedClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ClassResolver.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *arguments) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[i] = decodedByte
                    }
                    tableRef = decodedTable
                }
                if (tableRef != null) {
                    val tableIndex: Int = try {
                        val arguments = arrayOfNulls<Any>(2)
                        arguments[1] = keyA
                        arguments[0] = targetIndex
                        var method = ClassResolver.methodCache.get(-1932739849)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val classArgument = 4 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            val codeArgument = (KeyEvent.getMaxKeyCode() shr 16) + 1636
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val resolvedClass = ClassResolver.loadClass(
                                classArgument,
                                codeArgument,
                                (30708 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                            ) as Class<*>
                            val base: Byte = 0
                            val step = keyOffset.toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeStringBytes(base.toShort(), step.toInt(), base.toShort(), methodName)
                            method = resolvedClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *arguments) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Truncation to Byte keeps only the low eight bits of each XOR, so the sum
                    // wraps into -128..127 and can come out zero or negative, which yields an
                    // empty result.
                    slot = ((byteTable!![tableIndex].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // The same combination as above, but wrapped to a 16-bit Short.
                    slot = ((shortTable!![targetIndex + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                        (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }

            // A slot of zero or less skips all of this, leaving sb empty, so the result is an
            // empty string.
            if (slot > 0) {
                // Prepare decryption state
                val counter = stateSlot + 31
                stateToggle = counter % 128
                val start: Int
                val tableFlag: Int
                if (counter % 2 == 0) {
                    // keyA has a smaller magnitude than the Long divisor, so the remainder is keyA
                    // itself; the Int product may wrap on overflow.
                    start = (targetIndex - slot + 5) * (keyA % 4097949222186856384L).toInt()
                    tableFlag = if (readsFromTable == 0) 0 else 1
                } else {
                    start = targetIndex + slot - 2 + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()
                    tableFlag = if (readsFromTable == 0) 0 else 1
                }
                // tableFlag adds 1 to the start position when the length was read from a table.
                ctx.position = start + tableFlag

                // The result is cast to StringBuilder and ctx.current is appended to it, so the
                // resolved method must return a StringBuilder and leave the first char in
                // ctx.current.
                val appended: Any? = try {
                    val arguments = arrayOfNulls<Any>(4)
                    arguments[3] = sb
                    arguments[2] = keyC
                    arguments[1] = hex
                    arguments[0] = ctx
                    var method = ClassResolver.methodCache.get(1461278001)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val resolvedClass = ClassResolver.loadClass(
                            (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 4,
                            988 - TextUtils.lastIndexOf("", '0'),
                            (android.os.Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringBytes(base.toShort(), (base.toInt() or 0x10), base.toShort(), methodName)
                        method = resolvedClass.getMethod(
                            methodName[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ClassResolver.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(ctx.current)
                ctx.previous = ctx.current  // store previous decrypted char

                var tableRef = byteTable
                if (tableRef != null) {
                    val decodedTable = ByteArray(tableRef.size)
                    for (i in 0 until tableRef.size) {
                        val stepCounter = stateToggle + 5
                        stateSlot = stepCounter % 128
                        decodedTable[i] = (tableRef[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    tableRef = decodedTable
                }

                // Cursor values come from byteTable when it is set, and from shortTable otherwise.
                val useBytes = tableRef != null
                // The count starts at 1 because the first char is already appended, so the loop
                // adds slot minus 1 more chars.
                ctx.count = 1
                val loopCounter = stateToggle + 107
                stateSlot = loopCounter % 128

                while (ctx.count < slot) {
                    if (useBytes) {
                        val stepCounter = stateToggle + 43
                        stateSlot = stepCounter % 128
                        // position-- reads and then moves down, so values are taken in reverse
                        // order. For example, previous 65, value 10, modulo 5 and mask 3 give 15
                        // xor 3 = 12, so the next char code is 77.
                        val cipherByte = (byteTable!![ctx.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // Decrypt: ((byteVal + modulo) xor slotMask) + lastDecryptedChar
                        ctx.current = ctx.previous + ((cipherByte + modulo).toByte().toInt() xor slotMaskRaw.toInt())
                    } else {
                        // The same step with 16-bit values; the sum with modulo wraps at the Short
                        // range before the XOR.
                        val cipherShort = (shortTable!![ctx.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        ctx.current = ctx.previous + ((cipherShort + modulo).toShort().toInt() xor slotMaskRaw.toInt())
                    }

                    sb.append(ctx.current)

                    // Set previous char for next iteration
                    ctx.previous = ctx.current
                    ctx.count++
                }
            }

            obfuscation[0] = sb.toString()
        }

        /**
         * Builds a string of length times 3 plus 1 chars. The first code is 121 minus index, and
         * each later code subtracts the next stringTable entry, starting at entry 4 minus 3 times
         * start. Every caller in this file passes length 0, which gives a single char and reads no
         * table entry; for example, index 5 gives code 116. A negative length makes the array size
         * negative and throws.
         */
        private fun decodeStringBytes(
            start: Short,
            index: Int,
            length: Short,
            obfuscation: Array<Any?>
        ) {
            val table = stringTable
            val lastIndex = length * 3
            var charAsInt = 121 - index
            var tableIndex = 3 - start * 3
            val bytes = ByteArray(lastIndex + 1)
            var repeat = 0
            while (true) {
                // toByte wraps codes outside -128..127, and the mask in the conversion below turns
                // negative bytes back into codes 128 to 255.
                bytes[repeat] = charAsInt.toByte()
                val next = repeat + 1
                if (repeat == lastIndex) {
                    // Each byte becomes one char with a zero high byte
                    obfuscation[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // The index is incremented before the read, so the entry at 3 minus 3 times start
                // is never used.
                tableIndex++
                val decrement = table[tableIndex]
                repeat = next
                charAsInt = -decrement + charAsInt
            }
        }
    }
}
