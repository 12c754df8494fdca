/*
 * Wraps a PaymentMethodPlan so Android can carry it in a Parcel, writing and reading its plan
 * list, a string field and the selected plan in one fixed order. write and read share an
 * IdentityCollection. The first time an object is met, its new key is written before its contents,
 * and later meetings write only that key, so read can return the same instance. The field names
 * used for reflective access come from decodeString. It runs pairs of chars through sixteen
 * rounds, using the four key chars and static methods found by reflection and cached. The counters
 * in the companion are shared by every instance, and each call changes them.
 */
package com.model.ixvaza.settings.payment_terms.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import org.parceler.ParcelerRuntimeException
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import support.ParcelIndexHolder
import support.ParcelReflectionCache
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Holds the wrapped plan, which getParcel and getPaymentMethodPlan return and writeToParcel
 * serializes; a null plan is passed on as is.
 */
open class `PaymentMethodPlan$$Parcelable`(private val plan: PaymentMethodPlan?): Parcelable, ParcelWrapper<Any?> {

    companion object {

        /**
         * The key chars start as zero and keep that value until initChars runs from the companion
         * init; decodeString reads all four.
         */
        private var key0: Char = '\u0000'

        private var key1: Char = '\u0000'

        private var key2: Char = '\u0000'

        private var key3: Char = '\u0000'

        /**
         * Delta table that decodeTable reads once it has written the first byte.
         */
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val encodedSize: Int = 201

        /**
         * cipherIndex and cipherStep are changed by decodeString, and opIndex and opStep by read,
         * write and the instance methods; each is kept in 0..127 by taking the remainder of 128.
         */
        private var cipherIndex: Int = 0

        private var cipherStep: Int = 1

        private var opIndex: Int = 0

        private var opStep: Int = 1

        /**
         * Platform entry point for unparceling; each createFromParcel starts a fresh
         * IdentityCollection, so back-references resolve only within one parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<`PaymentMethodPlan$$Parcelable`>

        /**
         * initChars has to run before anything can reach decodeString, which is why it comes first
         * in the companion init, ahead of CREATOR.
         */
        init {
            initChars()
            CREATOR = object: Parcelable.Creator<`PaymentMethodPlan$$Parcelable`>{
                override fun createFromParcel(source: Parcel): `PaymentMethodPlan$$Parcelable` = `PaymentMethodPlan$$Parcelable`(read(source, IdentityCollection()))
                override fun newArray(size: Int): Array<`PaymentMethodPlan$$Parcelable`?> = arrayOfNulls<`PaymentMethodPlan$$Parcelable`?>(size)
            }
            val step = opIndex + 3
            opStep = step % 128
            val parity = step % 2
        }

        // Builds a short name from the seeds and writes it into out[0]
        private fun decodeTable(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Byte, out: Array<Any?>) {
            // The first byte is valueSeed * 4 + 107, and each later byte adds the next table
            // delta, so the name has lengthSeed * 2 + 1 chars; with seeds 0, 1, 0 the loop stores
            // the single byte 111 and returns before it touches the table.
            var value: Int = valueSeed * 4 + 107
            val table: ByteArray = encodedBytes
            val last: Int = lengthSeed * 2
            // Table reading starts at index 4 - offsetSeed * 2, so an offsetSeed of 0 starts at
            // index 4.
            var offset: Int = 4 - offsetSeed * 2
            val bytes = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                value = last + offset++
            }
            while (true) {
                bytes[position] = value.toByte()
                // The length check comes before the table read, so the final byte is stored
                // without taking one more delta.
                if (position == last) {
                    // every byte becomes one char with a zero high byte
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                position++
                val delta = table[offset]
                offset++
                value += delta
            }
        }

        /**
         * Assigns fixed values to the four key chars; calling it again writes the same values and
         * changes nothing.
         */
        private fun initChars() {
            key3 = '\u0d86'
            key0 = '\u9bf1'
            key1 = '\uc8d9'
            key2 = '\ubacd'
        }

        // Decodes an encoded string of the given length into out[0]
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            // The holder carries the read position so that it can be handed by reference to the
            // reflective step at the end of each pair.
            val holder = ParcelIndexHolder()
            // The output is the same size as the input; only its first length chars become the
            // string at the end.
            val decoded = CharArray(encoded.size)
            holder.index = 0
            val block = CharArray(2)
            val step = cipherIndex + 5
            cipherStep = step % 128
            val parity = step % 2
            // Chars are taken two at a time, so the input needs an even length; this loop never
            // advances holder.index itself, and only the reflected call at the end of each pair
            // receives the holder.
            while (holder.index < encoded.size) {
                block[0] = encoded[holder.index]
                block[1] = encoded[holder.index + 1]
                // sum begins at 58224 and drops by 40503 after each of the 16 rounds, so it ends
                // at 58224 - 16 * 40503 = -589824 once a pair is done.
                var sum = 58224
                var round = 0
                // Each round replaces the right half first, then uses that new right half to
                // compute the new left half.
                while (round < 16) {
                    val roundStep = cipherStep + 57
                    cipherIndex = roundStep % 128
                    val roundParity = roundStep % 2
                    val right = block[1]
                    val left = block[0]
                    // Mixes the left half with sum and with a shifted copy of itself plus key0,
                    // folded through a fixed mask and cut to 16 bits; this value, the right half,
                    // left >>> 5 and key1 become the four int arguments.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + (key0.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val leftKey = key1
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, leftKey.code)
                        // Both half-rounds use cache key -1727891620, so by the time the second
                        // half-round looks it up, this one has already stored the method.
                        var method = ParcelReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            // The class is picked from three numbers built from platform values,
                            // each first reduced to a sign or shifted down.
                            val cls = ParcelReflectionCache.resolveClass(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 12,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1501,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = (b + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            // Seeds 0, 1, 0 give the one-char name traced at decodeTable; the
                            // method must be static, since it is invoked on null, and must take
                            // four ints.
                            decodeTable(b, b1, (b1 - 1).toByte(), names)
                            method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ParcelReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps anything the target throws, so the cause is rethrown to
                        // surface the original error; with no cause, the caught error itself is
                        // thrown.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val leftAgain = block[0]
                    // Same mixing as the left half, now applied to the new right half with key2,
                    // and key3 is passed as the fourth argument.
                    val mixedRight = (newRight.code + sum) xor ((newRight.code shl 4) + (key2.code.toLong() xor -0x7dade2c9f702b8bdL).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val rightKey = key3
                    val newLeft = try {
                        val args = arrayOf<Any?>(leftAgain.code, mixedRight, shiftedRight, rightKey.code)
                        var method = ParcelReflectionCache.methodCache.get(-1727891620)
                        if (method == null) {
                            val cls = ParcelReflectionCache.resolveClass(
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 13,
                                Color.rgb(0, 0, 0) + 16778717,
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = (b + 1).toByte()
                            val names = arrayOfNulls<Any>(1)
                            decodeTable(b, b1, (b1 - 1).toByte(), names)
                            method = cls.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ParcelReflectionCache.methodCache.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The pair is stored only after all 16 rounds, at the same index it was read from.
                decoded[holder.index] = block[0]
                decoded[holder.index + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    // The step method is cached under its own key and takes two Object parameters;
                    // the holder is passed for both.
                    var method = ParcelReflectionCache.methodCache.get(632818852)
                    if (method == null) {
                        val cls = ParcelReflectionCache.resolveClass(
                            57 - KeyEvent.normalizeMetaState(0),
                            (android.os.Process.myTid() shr 22) + 1543,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val names = arrayOfNulls<Any>(1)
                        // Seeds 0, 0, 0 give a one-byte name whose byte is 107, so this lookup
                        // never reads the table.
                        decodeTable(b, b1, b1, names)
                        method = cls.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ParcelReflectionCache.methodCache.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Chars past length are dropped, so length may not exceed the decoded size.
            out[0] = String(decoded, 0, length)
        }


        /**
         * Must consume values in exactly the order write produced them: the identity, the list
         * size and items, the string field, then selectedPlan.
         */
        @JvmStatic
        fun read(parcel: Parcel, registry: IdentityCollection): PaymentMethodPlan? {
            val zero = 2 % 2
            val step = opStep + 53
            opIndex = step % 128
            val parity = step % 2
            var plans: ArrayList<Plan?>? = null
            if (parity != 0) {
                parcel.readInt()
                registry.containsKey(0)
                throw NullPointerException()
            }
            // A known identity means this object was written earlier in the same parcel and only
            // its key was stored. A key that is still reserved belongs to an object being built
            // further up the stack, and that case ends in the exception below instead of returning
            // a half-filled instance.
            val identity = parcel.readInt()
            if (registry.containsKey(identity)) {
                val hitStep = opIndex + 67
                opStep = hitStep % 128
                val current = opStep
                val hitParity = hitStep % 2
                val checkStep = current + 49
                opIndex = checkStep % 128
                if (checkStep % 2 != 0) {
                    val reserved = registry.isReserved(identity)
                    val crash = 97 / 0
                    if (!reserved) {
                        return registry.get<PaymentMethodPlan?>(identity)
                    }
                } else if (!registry.isReserved(identity)) {
                    return registry.get<PaymentMethodPlan?>(identity)
                }
                throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
            }
            // The empty instance is stored in a reserved slot before any field is read, and is
            // stored under the parcel's identity only at the end.
            val reservation = registry.reserve()
            val paymentMethodPlan = PaymentMethodPlan()
            registry.put(reservation, paymentMethodPlan)
            // write stores -1 for a null list, so a negative size leaves plans null, while 0 gives
            // an empty list.
            val size = parcel.readInt()
            if (size >= 0) {
                plans = ArrayList(size)
                var index = 0
                while (index < size) {
                    val loopStep = opIndex + 27
                    opStep = loopStep % 128
                    if (loopStep % 2 == 0) {
                        plans.add(`Plan$$Parcelable`.read(parcel, registry))
                        index += 25
                        continue
                    }
                    // Each element is read with the same registry, so a Plan that appeared earlier
                    // comes back as the same object.
                    plans.add(`Plan$$Parcelable`.read(parcel, registry))
                    index++
                }
            }
            val listLength = 4 - KeyEvent.getModifierMetaStateMask().toByte()
            val listChars = charArrayOf()
            val listName = arrayOfNulls<Any>(1)
            decodeString(listLength, listChars, listName)
            // Fields are assigned directly by reflection under names produced by decodeString, not
            // through the internal setters.
            InjectionUtil.setField(PaymentMethodPlan::class.java, paymentMethodPlan,
                (listName[0] as String).intern(), plans)
            val stringLength = View.getDefaultSize(0, 0) + 4
            val stringChars = charArrayOf()
            val stringName = arrayOfNulls<Any>(1)
            decodeString(stringLength, stringChars, stringName)
            // This reads the value that write stored with writeString, and a null written there
            // reads back as null.
            InjectionUtil.setField(PaymentMethodPlan::class.java, paymentMethodPlan,
                (stringName[0] as String).intern(), parcel.readString())
            // selectedPlan is named literally rather than decoded, and is read after the string to
            // match write.
            InjectionUtil.setField(PaymentMethodPlan::class.java, paymentMethodPlan, "selectedPlan",
                `Plan$$Parcelable`.read(parcel, registry))
            // Registering under the identity lets later back-references in the same parcel resolve
            // to this instance.
            registry.put(identity, paymentMethodPlan)
            return paymentMethodPlan
        }

        /**
         * Mirrors read field for field, so any change to the order or count of values here needs
         * the same change in read.
         */
        @JvmStatic
        fun write(paymentMethodPlan: PaymentMethodPlan?, parcel: Parcel, flags: Int, registry: IdentityCollection) {
            val zero = 2 % 2
            val step = opStep + 101
            opIndex = step % 128
            if (step % 2 != 0) {
                registry.getKey(paymentMethodPlan)
                throw NullPointerException()
            }
            // getKey gives -1 for an object not yet written; any other value means it went out
            // earlier, so only its key is written.
            val identity = registry.getKey(paymentMethodPlan)
            if (identity != -1) {
                val hitStep = opIndex + 25
                opStep = hitStep % 128
                val hitParity = hitStep % 2
                parcel.writeInt(identity)
                return
            }
            // The key from put is written before the contents, so nested references to this same
            // object become back-references.
            parcel.writeInt(registry.put(paymentMethodPlan))
            InjectionUtil.GenericType<Any?>()
            val checkLength = TextUtils.indexOf("", '0') + 6
            val checkChars = charArrayOf()
            val checkName = arrayOfNulls<Any>(1)
            decodeString(checkLength, checkChars, checkName)
            // A null list is marked with -1, which read treats as null rather than as a count.
            if (InjectionUtil.getField(Any::class.java, PaymentMethodPlan::class.java, paymentMethodPlan, (checkName[0] as String).intern()) == null) {
                parcel.writeInt(-1)
                val nullStep = opIndex + 79
                opStep = nullStep % 128
                val nullParity = nullStep % 2
            } else {
                InjectionUtil.GenericType<Any?>()
                val sizeLength = KeyEvent.getModifierMetaStateMask().toByte() + 6
                val sizeChars = charArrayOf()
                val sizeName = arrayOfNulls<Any>(1)
                decodeString(sizeLength, sizeChars, sizeName)
                // The size goes out before the items, so read can size its list and stop after
                // that many Plans.
                parcel.writeInt((InjectionUtil.getField(Any::class.java, PaymentMethodPlan::class.java, paymentMethodPlan,
                    (sizeName[0] as String).intern()) as List<*>).size)
                InjectionUtil.GenericType<Any?>()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val iteratorLength = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 4
                val iteratorChars = charArrayOf()
                val iteratorName = arrayOfNulls<Any>(1)
                decodeString(iteratorLength, iteratorChars, iteratorName)
                val iterator = (InjectionUtil.getField(Any::class.java, PaymentMethodPlan::class.java, paymentMethodPlan,
                    (iteratorName[0] as String).intern()) as List<*>).iterator()
                while (iterator.hasNext()) {
                    val loopStep = opIndex + 45
                    opStep = loopStep % 128
                    if (loopStep % 2 == 0) {
                        `Plan$$Parcelable`.write(iterator.next() as Plan?, parcel, flags, registry)
                        val crash = 72 / 0
                        continue
                    }
                    // Each Plan goes through the shared registry and flags, so a Plan that repeats
                    // is written once and referenced by key after that.
                    `Plan$$Parcelable`.write(iterator.next() as Plan?, parcel, flags, registry)
                }
            }
            val stringLength = -16777212 - Color.rgb(0, 0, 0)
            val stringChars = charArrayOf()
            val stringName = arrayOfNulls<Any>(1)
            decodeString(stringLength, stringChars, stringName)
            // writeString accepts null, and readString in read returns it as null.
            parcel.writeString(InjectionUtil.getField(Any::class.java, PaymentMethodPlan::class.java, paymentMethodPlan,
                (stringName[0] as String).intern()) as String?)
            // selectedPlan may be the same object as a list element, and in that case the registry
            // writes only its key.
            `Plan$$Parcelable`.write(InjectionUtil.getField(Any::class.java, PaymentMethodPlan::class.java, paymentMethodPlan,
                "selectedPlan") as Plan?, parcel, flags, registry)
        }
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        val zero = 2 % 2
        val index = opIndex
        val firstStep = index + 7
        opStep = firstStep % 128
        val firstParity = firstStep % 2
        val secondStep = index + 109
        opStep = secondStep % 128
        if (secondStep % 2 == 0) {
            throw NullPointerException()
        }
        return 0
    }

    /**
     * Returns the wrapped plan through getPaymentMethodPlan, as ParcelWrapper callers expect when
     * they unwrap.
     */
    override fun getParcel(): Any? {
        val zero = 2 % 2
        val step = opStep + 53
        opIndex = step % 128
        if (step % 2 != 0) {
            getPaymentMethodPlan()
            throw NullPointerException()
        }
        val parcel = getPaymentMethodPlan()
        val checkStep = opStep + 93
        opIndex = checkStep % 128
        if (checkStep % 2 != 0) {
            throw NullPointerException()
        }
        return parcel
    }

    /**
     * Returns the wrapped plan, which may be null, and also advances the shared counters.
     */
    fun getPaymentMethodPlan(): PaymentMethodPlan? {
        val zero = 2 % 2
        val step = opIndex + 113
        opStep = step % 128
        val parity = step % 2
        val result = plan
        if (parity == 0) {
            val crash = 42 / 0
        }
        return result
    }

    /**
     * Each top-level write starts a new IdentityCollection, so sharing is tracked only within this
     * one parcel, matching the fresh collection CREATOR uses on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val zero = 2 % 2
        write(plan, parcel, flags, IdentityCollection())
        val step = opStep + 121
        opIndex = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }
}
