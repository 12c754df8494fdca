/*
 * Wraps a Plan so it can be written to and read from an Android Parcel, reaching each Plan field
 * through InjectionUtil with a field name decoded at runtime. writeToParcel passes the wrapped
 * plan to the companion write, and CREATOR passes each incoming parcel to read. Both sides use one
 * IdentityCollection per top-level call, so an instance seen before is written as its integer key
 * only. Each Plan goes out as an identity key, then the installment list (count, then each
 * Installment through Installment$$Parcelable), a string and an Int, and read takes them back in
 * that same order. initKeys has to set the decode masks before any name is decoded, and the
 * companion init does this first.
 */
package com.model.ixvaza.settings.payment_terms.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import org.parceler.ParcelerRuntimeException
import support.DecodeState
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import support.MethodCache

/** @noinspection all*/
open class `Plan$$Parcelable` : Parcelable, ParcelWrapper<Any?> {
    /**
     * The wrapped instance, nullable; getParcel and getWrappedPlan return it as it is and
     * writeToParcel hands it to write.
     */
    private var plan: Plan?


    constructor(plan: Plan?) {
        this.plan = plan
    }

    /**
     * Meets the ParcelWrapper contract by handing back the plan through getWrappedPlan rather than
     * reading the field directly.
     */
    override fun getParcel(): Any? {
        val unused = 2 % 2
        val next = slotNext + 29
        slot = next % 128
        val unused2 = next % 2
        val plan = getWrappedPlan()
        val next1 = slot + 19
        slotNext = next1 % 128
        if (next1 % 2 == 0) {
            throw NullPointerException()
        }
        return plan
    }

    /**
     * Returns the plan held by this wrapper, either the one given to the constructor or the one
     * CREATOR rebuilt with read.
     */
    fun getWrappedPlan(): Plan? {
        val unused = 2 % 2
        val current = slot
        val next = current + 91
        slotNext = next % 128
        val unused2 = next % 2
        val plan = this.plan
        val next1 = current + 9
        slotNext = next1 % 128
        if (next1 % 2 == 0) {
            val crash = 75 / 0
        }
        return plan
    }

    /**
     * Returns 0 because the written data holds only ints, strings and nested installments, with no
     * file descriptors.
     */
    override fun describeContents(): Int {
        val unused = 2 % 2
        val next = slotNext + 47
        slot = next % 128
        val unused2 = next % 2
        return 0
    }

    /**
     * A fresh IdentityCollection per top-level write means identity keys are shared only within
     * this plan's own graph, its installments included.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val unused = 2 % 2
        write(plan, dest, flags, IdentityCollection())
        val next = slotNext + 13
        slot = next % 128
        val unused2 = next % 2
    }

    companion object {
        // Key material for decode(), set by initKeys().
        private var decodeMaskLong: Long = 0L
        private var decodeMaskChar: Char = '\u0000'
        private var decodeMaskInt: Int = 0
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int = 117
        private var loopSlot = 0
        private var loopSlotNext = 1
        private var slot = 0
        private var slotNext = 1

        /**
         * Runs when the companion is first initialized, so the masks hold their assigned values
         * before write or read can reach decode.
         */
        init {
            initKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Plan$$Parcelable`> = object : Parcelable.Creator<`Plan$$Parcelable`> {
            // Each incoming parcel gets its own identity map, matching the single map that
            // writeToParcel opens for the matching write.
            override fun createFromParcel(parcel: Parcel): `Plan$$Parcelable` {
                return `Plan$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Plan$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        init {
            val next = slotNext + 75
            slot = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Writes one plan into parcel, recording it in identityMap; nested installments share the
         * same map so repeated instances collapse to keys.
         */
        @JvmStatic
        fun write(plan: Plan?, parcel: Parcel, flags: Int, identityMap: IdentityCollection) {
            val unused = 2 % 2
            // getKey gives -1 for an instance not yet in the map; any other value means this plan
            // was already written in this graph, so only its key goes out and read hands back that
            // same object.
            val key = identityMap.getKey(plan)
            if (key != -1) {
                val next = slot + 13
                slotNext = next % 128
                if (next % 2 == 0) {
                    parcel.writeInt(key)
                    val crash = 20 / 0
                } else {
                    parcel.writeInt(key)
                }
                val next1 = slot + 77
                slotNext = next1 % 128
                if (next1 % 2 == 0) {
                    throw NullPointerException()
                }
                return
            }
            // Registers the plan and writes its new key before any field, so a later reference to
            // this same instance within the graph is written as that key instead of being written
            // again.
            parcel.writeInt(identityMap.put(plan))
            InjectionUtil.GenericType<Any?>()
            val listName = arrayOfNulls<Any>(1)
            // Decodes into listName the name of the field read on the next line; every field
            // access in write and read goes through a decoded name like this one and
            // InjectionUtil.
            decode(Gravity.getAbsoluteGravity(0, 0).toChar(), charArrayOf(), charArrayOf(),
                    ViewConfiguration.getFadingEdgeLength() shr 16, charArrayOf(), listName)
            // A null list is written as the single marker -1, which read recognises through its
            // count < 0 test and restores as a null list.
            if (InjectionUtil.getField(Any::class.java, Plan::class.java, plan, (listName[0] as String).intern()) == null) {
                val next = slotNext + 85
                slot = next % 128
                if (next % 2 != 0) {
                    parcel.writeInt(-1)
                    val crash = 21 / 0
                } else {
                    parcel.writeInt(-1)
                }
            } else {
                InjectionUtil.GenericType<Any?>()
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val elapsedCpuKey = (1 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val sizeName = arrayOfNulls<Any>(1)
                decode(elapsedCpuKey, charArrayOf(), charArrayOf(),
                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1,
                        charArrayOf(), sizeName)
                // The element count goes ahead of the elements so read can size its ArrayList and
                // loop that many times; for example a list of 3 writes 3 followed by three
                // installment records.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, Plan::class.java, plan,
                        (sizeName[0] as String).intern()) as ArrayList<*>).size)
                InjectionUtil.GenericType<Any?>()
                val itemsName = arrayOfNulls<Any>(1)
                decode((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), charArrayOf(), charArrayOf(),
                        -1 - TextUtils.lastIndexOf("", '0', 0), charArrayOf(), itemsName)
                // Each installment is written through its own wrapper with this same identity map,
                // so an installment shared within the graph is written once and then as a key.
                @Suppress("UNCHECKED_CAST")
                for (installment in InjectionUtil.getField(Any::class.java, Plan::class.java, plan,
                        (itemsName[0] as String).intern()) as ArrayList<Installment>) {
                    `Installment$$Parcelable`.write(installment, parcel, flags, identityMap)
                }
            }
            val textName = arrayOfNulls<Any>(1)
            decode((63886 - TextUtils.getCapsMode("", 0, 0)).toChar(), charArrayOf(), charArrayOf(),
                    ViewConfiguration.getMaximumFlingVelocity() shr 16, charArrayOf(), textName)
            // The string field follows the list; read takes a string from the same position and
            // sets it on the matching decoded field.
            parcel.writeString(InjectionUtil.getField(Any::class.java, Plan::class.java, plan,
                    (textName[0] as String).intern()) as String?)
            val numberName = arrayOfNulls<Any>(1)
            decode((KeyEvent.getDeadChar(0, 0) + 39176).toChar(), charArrayOf(), charArrayOf(),
                    android.os.Process.myTid() shr 22, charArrayOf('\u3071', '\u9890'), numberName)
            // The cast to Int needs a non-null value; this Int is the last item written, matching
            // the final readInt in read.
            parcel.writeInt(InjectionUtil.getField(Any::class.java, Plan::class.java, plan,
                    (numberName[0] as String).intern()) as Int)
        }

        /**
         * Rebuilds one Plan from the format write produces, resolving identity keys through
         * identityMap so repeated references come back as the same object.
         */
        @JvmStatic
        fun read(parcel: Parcel, identityMap: IdentityCollection): Plan? {
            val unused = 2 % 2
            val next = slotNext + 31
            slot = next % 128
            val unused2 = next % 2
            val readInt = parcel.readInt()
            // A known key is either a finished object, returned as that very instance, or a key
            // reserved for an object still being built, which means a reference cycle this reader
            // cannot resolve, so it throws.
            if (identityMap.containsKey(readInt)) {
                val next1 = slotNext + 109
                slot = next1 % 128
                val unused3 = next1 % 2
                if (identityMap.isReserved(readInt)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                val next2 = slot + 115
                slotNext = next2 % 128
                val unused4 = next2 % 2
                return identityMap.get<Plan?>(readInt)
            }
            // Reserves a key and registers the still-empty Plan under it before reading the nested
            // installments; the put under readInt at the end maps the written key to the finished
            // plan.
            val reservedKey = identityMap.reserve()
            val plan = Plan()
            identityMap.put(reservedKey, plan)
            val count = parcel.readInt()
            val list: ArrayList<Installment?>?
            if (count < 0) {
                val next1 = slotNext + 113
                slot = next1 % 128
                val unused3 = next1 % 2
                list = null
            } else {
                // Sized from count; the element type is nullable because
                // Installment$$Parcelable.read returns a nullable Installment.
                list = ArrayList(count)
                var index = 0
                while (index < count) {
                    val next1 = slotNext + 93
                    slot = next1 % 128
                    if (next1 % 2 != 0) {
                        list.add(`Installment$$Parcelable`.read(parcel, identityMap))
                        index += 127
                        continue
                    }
                    list.add(`Installment$$Parcelable`.read(parcel, identityMap))
                    index++
                }
            }
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val listName = arrayOfNulls<Any>(1)
            // Fields are set in the order they were written: the list first, then the string, then
            // the Int, so the parcel position stays in step with write.
            decode((1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                    charArrayOf(), charArrayOf(), ExpandableListView.getPackedPositionGroup(0L), charArrayOf(), listName)
            InjectionUtil.setField(Plan::class.java, plan, (listName[0] as String).intern(), list)
            val textName = arrayOfNulls<Any>(1)
            decode((Color.rgb(0, 0, 0) + 16841102).toChar(), charArrayOf(), charArrayOf(),
                    -1 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), textName)
            InjectionUtil.setField(Plan::class.java, plan, (textName[0] as String).intern(),
                    parcel.readString())
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val numberName = arrayOfNulls<Any>(1)
            decode(((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 39176).toChar(),
                    charArrayOf(), charArrayOf(), TextUtils.indexOf("", "", 0, 0), charArrayOf('\u3071', '\u9890'), numberName)
            InjectionUtil.setField(Plan::class.java, plan, (numberName[0] as String).intern(),
                    parcel.readInt())
            // Maps the key read at the start to the finished plan so any later reference with that
            // key in this parcel resolves to this instance.
            identityMap.put(readInt, plan)
            val next1 = slotNext + 5
            slot = next1 % 128
            val unused3 = next1 % 2
            return plan
        }

        // Decodes an obfuscated string into out[0].
        private fun decode(key: Char, seed: CharArray, table: CharArray, shift: Int, data: CharArray, out: Array<Any?>) {
            val unused = 2 % 2
            // DecodeState carries the loop index and a value that the reflective helpers update;
            // the loop reads state.index and state.value after those calls.
            val state = DecodeState()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // Working copies leave the caller's arrays untouched, because the seed and table are
            // changed in place by the key, the shift and every character step.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The key is folded into the first seed char and the shift is added to the third table
            // char once, before the per-character loop.
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val next = loopSlot + 7
                loopSlotNext = next % 128
                val unused2 = next % 2
                // Each helper is looked up once through MethodCache.loadClass plus a name from
                // decodeName, then cached under its integer key so later characters and later
                // calls skip the reflective lookup.
                val tableIndex = try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = MethodCache.methods.get(1264827685)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = MethodCache.loadClass(15
                                - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                KeyEvent.normalizeMetaState(0) + 971, (Color.rgb(0, 0, 0) + 16777216).toChar()) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toShort(), zero.toShort(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java)
                        MethodCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the helper throws in an
                    // InvocationTargetException; rethrowing the cause passes on the helper's own
                    // exception, and anything without a cause is rethrown as it is.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val seedIndex = try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = MethodCache.methods.get(1116259111)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = MethodCache.loadClass(40
                                - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                ExpandableListView.getPackedPositionGroup(0L) + 524,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toShort(), (zero + 1).toByte().toShort(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java)
                        MethodCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val mixed = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                // This helper returns nothing; it updates state from mixed and tableChar, and its
                // effect is read back through state.value further down.
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = mixed
                    args[0] = state
                    var method: Any? = MethodCache.methods.get(-1432081152)
                    if (method == null) {
                        val first = 23 - KeyEvent.keyCodeFromString("")
                        val second = 307 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = MethodCache.loadClass(first, second,
                                (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()) as Class<*>
                        val zero: Byte = 0
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(zero.toShort(), zero.toShort(), (zero + 2).toByte().toShort(), nameOut)
                        method = type.getMethod(nameOut[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val seedMixed = seedCopy[seedIndex].code * 32718
                val seedTableChar = tableCopy[tableIndex]
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = seedTableChar.code
                    args[0] = seedMixed
                    var method: Any? = MethodCache.methods.get(350408302)
                    if (method == null) {
                        val first = (ViewConfiguration.getScrollBarSize() shr 8) + 33
                        val second = 131 - View.MeasureSpec.getMode(0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (MethodCache.loadClass(first, second,
                                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 18515).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing back the returned char and state.value at seedIndex makes each character
                // change the seed and table used by the characters after it.
                tableCopy[seedIndex] = charValue
                seedCopy[seedIndex] = state.value
                val position = state.index
                val dataChar = data[state.index]
                // Each output char is the updated seed char XOR the input char XOR terms taken
                // from the three masks set in initKeys, then cut to 16 bits by the conversion to
                // Char.
                result[position] = ((seedCopy[seedIndex].code xor dataChar.code).toLong()
                        xor (decodeMaskLong xor 0x71dff9d7ba2e5981L)
                        xor (decodeMaskInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (decodeMaskChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
                val next1 = loopSlot + 123
                loopSlotNext = next1 % 128
                val unused3 = next1 % 2
            }
            // The string has exactly one char per element of data, since result is sized from
            // data.size and each index is filled once.
            out[0] = String(result)
        }

        @JvmStatic
        internal fun initKeys() {
            decodeMaskLong = 8205551751029217665L
            decodeMaskInt = -1171367551
            decodeMaskChar = '\u82b6'
        }

        // Builds a reflective member name into out[0].
        private fun decodeName(start: Short, length: Short, seed: Short, out: Array<Any?>) {
            // The start index, the byte count and the first byte value come from start, length and
            // seed; each later byte is the previous value plus the next nameBytes entry.
            var index = 4 - start * 2
            val size = 1 - length * 3
            var value = seed * 3 + 110
            val bytes = nameBytes
            val result = ByteArray(size)
            var position: Int
            if (bytes == null) {
                value = size + value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val nextPosition = position + 1
                result[position] = value.toByte()
                // Returns once size bytes are stored, so with length 0 the size is 1, only the
                // seed-derived first byte is written, and nameBytes is never read.
                if (nextPosition == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the resulting name has
                    // size chars.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[index]
                index++
                position = nextPosition
            }
        }
    }

}
