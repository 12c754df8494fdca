/*
 * Assembles a purchase analytics event as an Android Bundle. Callers chain the Builder's with*
 * methods, which write values into the builder's single Bundle, mostly under key strings rebuilt
 * at runtime, then call build(), which wraps the builder so that getParamsBundle hands back that
 * same Bundle. Keys come from routines in the two companion objects that rebuild characters from
 * tables and pass them through methods looked up by reflection and cached in
 * ReflectionHelper.cache. Both companions keep counters that methods advance modulo 128, and the
 * outer companion must set its key fields before its public constants are computed.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.CipherState
import support.Cursor
import support.KeyedCipher
import support.ReflectionHelper

/**
 * Purchase event.
 */

class SuccessfulSaleEvent private constructor(private val builder: Builder) : Event {

    /**
     * Returns the Bundle held by the builder this event was built from, not a copy, so values
     * added through that builder after build() also show up here. Around the lookup it steps
     * stateCursorA and stateCursorB, the shared companion counters.
     */
    override fun getParamsBundle(): Bundle {
        val `when` = 2 % 2
        // Each counter step adds a fixed amount and keeps the remainder modulo 128, so the
        // counters stay in 0..127. On the first call stateCursorA is still 1, which gives 1 + 113
        // = 114 for stateCursorB.
        val combineByteArrays = stateCursorA + 113
        stateCursorB = combineByteArrays % 128
        val ifFile3 = if (combineByteArrays.rem(2) != 0) {
            val paramsBundle = builder.bundle
            val unreachable = 36 / 0
            paramsBundle
        } else {
            builder.bundle
        }
        // Continuing the first-call trace, 114 + 115 = 229, so stateCursorA becomes 101 for the
        // next call.
        val not = stateCursorB + 115
        stateCursorA = not % 128
        if (not.rem(2) == 0) {
            throw NullPointerException()
        }
        return ifFile3

    }

    /**
     * Builder to construct [SuccessfulSaleEvent].
     *
     */

    data class Builder(val bundle: Bundle = Bundle()) {
        /**
         * Holds the Builder's decode tables and counters. It is shared by every Builder instance,
         * so the counters advance across all builders rather than per builder.
         */
        companion object {

            private const val builderMethodNameSeed: Int = 69

            /**
             * Byte table read by builderMethodName: each byte after the first output byte is
             * subtracted from the running value.
             */
            private val builderMethodNameBytes: ByteArray = byteArrayOf()

            /**
             * builderDecodeCursorA and builderDecodeCursorB are stepped by decodeString and
             * unscrambleBuilderKey and kept in 0..127 by the modulo.
             */
            private var builderDecodeCursorB: Int = 0

            private var builderDecodeCursorA: Int = 1

            /**
             * builderStateCursorA and builderStateCursorB are stepped by the Builder's public
             * methods. Their values play no part in what is stored in the bundle.
             */
            private var builderStateCursorB: Int = 0

            private var builderStateCursorA: Int = 1

            /**
             * Character table that unscrambleBuilderKey slices key strings from. It is read but
             * never reassigned in this class, so each call starts from the same contents.
             */
            private var builderKeyTable: CharArray? = charArrayOf()

            /**
             * Mixed with a fixed constant to form the block key for KeyedCipher.decodeBlock, and
             * also passed unchanged as the third argument of the per-character method in
             * decodeString.
             */
            private var builderStateCursorBase: Long = 5364806594817159180L

            // Decodes a string constant from the given cipher data.
            private fun decodeString(offset: Int, data: CharArray, out: Array<Any?>) {
                val unusedRemainder = 2 % 2
                // Fills out[0] with a string rebuilt from data. KeyedCipher.decodeBlock first
                // expands data at offset into a char array. Each char from index 4 on is then
                // replaced in place, and the first four chars are left out of the result. The
                // cipher object carries the loop position between this method and the cached
                // reflective calls.
                val cipher = KeyedCipher()
                val chars = KeyedCipher.decodeBlock(builderStateCursorBase xor 0x6b41b274e570c68dL, data, offset)
                cipher.index = 4
                // The loop body never increments cipher.index itself. The second cached method
                // receives the cipher, so the loop can only end once that call moves the index to
                // chars.size or beyond.
                while (cipher.index < chars.size) {
                    val counter = builderDecodeCursorA + 57
                    builderDecodeCursorB = counter % 128
                    counter.rem(2)
                    // position counts from 0 over the payload. For index 5 it is 1, and the next
                    // step XORs chars[5] with chars[1], so the four leading chars repeat as XOR
                    // partners across the rest of the array.
                    cipher.position = cipher.index - 4
                    val index = cipher.index
                    val mixed = (chars[cipher.index].code xor chars[cipher.index % 4].code).toLong()
                    val position = cipher.position.toLong()
                    val key = builderStateCursorBase
                    val decoded = try {
                        // Method lookup pattern used throughout: read ReflectionHelper.cache by a
                        // fixed int id. On a miss, load the owner class, build the method name,
                        // resolve it with the given parameter types and store it, so later calls
                        // skip the resolution. Several ids are also used by the outer companion,
                        // so the first resolution in either companion serves both.
                        var method = ReflectionHelper.cache[-1235113930]
                        if (method == null) {
                            val owner = ReflectionHelper.loadClass(52 - AndroidCharacter.getMirror('0').code,
                                Color.argb(0, 0, 0, 0) + 1435,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            builderMethodName(0, 0, builderMethodNameBytes.size.toByte(), name)
                            method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                            ReflectionHelper.cache[-1235113930] = method
                        }
                        (method as Method).invoke(null, mixed, position, key) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything the target throws in
                        // InvocationTargetException. Rethrowing the cause lets callers see the
                        // original exception, and failures without a cause are rethrown as they
                        // are.
                        throw e.cause ?: e
                    }
                    // The decoded char is written back into the same array, at the slot captured
                    // before the call.
                    chars[index] = decoded
                    try {
                        var method = ReflectionHelper.cache[234402381]
                        if (method == null) {
                            val owner = ReflectionHelper.loadClass(TextUtils.getOffsetAfter("", 0) + 9,
                                TextUtils.indexOf("", '0') + 175,
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 724).toChar()) as Class<*>
                            method = owner.getMethod("", Any::class.java, Any::class.java)
                            ReflectionHelper.cache[234402381] = method
                        }
                        (method as Method).invoke(null, cipher, cipher)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The four header chars are left out of the result. The decoded array must hold at
                // least four chars, or the length passed here is negative and the String
                // constructor throws.
                val result = String(chars, 4, chars.size - 4)
                val counter = builderDecodeCursorB + 121
                builderDecodeCursorA = counter % 128
                if (counter.rem(2) == 0) {
                    throw NullPointerException()
                }
                // Results go through a one-element out array instead of a return value. Every
                // caller reads out[0], casts it to String and interns it.
                out[0] = result
            }

            // Decodes a string constant from [builderKeyTable].
            private fun unscrambleBuilderKey(p0: IntArray, p1: Boolean, p2: ByteArray?, p3: Array<Any?>) {
                val lambda = 2 % 2
                val position = Cursor()
                // p0 carries four ints in order: start offset into the table, output length,
                // per-char subtraction amount and left-rotation count. p1 asks for reversal, p2
                // holds per-position mixing flags (or null to skip mixing), and the string goes to
                // p3[0]. The steps run in a fixed order: table mapping, slice, mixing, rotation,
                // reversal, subtraction. Reordering them changes the output.
                val start = p0[0]
                val length = p0[1]
                val shift = p0[2]
                val rotation = p0[3]
                var table = builderKeyTable
                if (table != null) {
                    val counter = builderDecodeCursorA + 71
                    builderDecodeCursorB = counter % 128
                    counter.rem(2)
                    // Table chars are mapped through the cached one-int method into a fresh array.
                    // Only the local reference is replaced, so builderKeyTable keeps its original
                    // contents for the next call.
                    val converted = CharArray(table.size)
                    for (index in table.indices) {
                        val sourceChar = table[index]
                        val mapped = try {
                            var method = ReflectionHelper.cache[-647888390]
                            if (method == null) {
                                val owner = ReflectionHelper.loadClass((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1435,
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                builderMethodName(0, 0, 1, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionHelper.cache[-647888390] = method
                            }
                            (method as Method).invoke(null, sourceChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = mapped
                    }
                    table = converted
                }
                var chars = CharArray(length)
                // Copies length chars starting at start. start + length must not exceed the table
                // size, or System.arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(table, start, chars, 0, length)
                if (p2 != null) {
                    val mixed = CharArray(length)
                    position.cursor = 0
                    val counter = builderDecodeCursorB + 75
                    builderDecodeCursorA = counter % 128
                    counter.rem(2)
                    var previous = '\u0000'
                    while (position.cursor < length) {
                        // A flag byte of 1 picks one cached two-int method; any other value picks
                        // the other.
                        if (p2[position.cursor].toInt() == 1) {
                            val index = position.cursor
                            val current = chars[position.cursor]
                            val mapped = try {
                                var method = ReflectionHelper.cache[-2099486902]
                                if (method == null) {
                                    val owner = ReflectionHelper.loadClass(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 23,
                                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 1334,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    builderMethodName(0, 0, 0, name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionHelper.cache[-2099486902] = method
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[index] = mapped
                        } else {
                            val index = position.cursor
                            val current = chars[position.cursor]
                            val mapped = try {
                                var method = ReflectionHelper.cache[-195520454]
                                if (method == null) {
                                    val owner = ReflectionHelper.loadClass(4 - TextUtils.getOffsetBefore("", 0),
                                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1473,
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar()) as Class<*>
                                    val name = arrayOfNulls<Any>(1)
                                    builderMethodName(0, 0, 3, name)
                                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionHelper.cache[-195520454] = method
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[index] = mapped
                        }
                        // The freshly mixed char becomes previous for the next position, so
                        // positions have to be processed in order.
                        previous = mixed[position.cursor]
                        // As in decodeString, this loop does not advance position.cursor itself.
                        // The cached method receives position twice, and the loop can only end if
                        // that call moves the cursor to length.
                        try {
                            var method = ReflectionHelper.cache[470937585]
                            if (method == null) {
                                val owner = ReflectionHelper.loadClass((Process.myPid() shr 22) + 4,
                                    1489 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                builderMethodName(0, 0, 2, name)
                                method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionHelper.cache[470937585] = method
                            }
                            (method as Method).invoke(null, position, position)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = mixed
                }
                // Left rotation. For "abcde" with rotation 2, split is 3: the first two chars move
                // to the end and the rest move to the front, giving "cdeab". rotation must not
                // exceed length, or split goes negative and arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reverses the buffer when p1 is true, so "cdeab" becomes "baedc". Reversal runs
                // after rotation, and swapping these two steps gives a different string.
                if (p1) {
                    val reversed = CharArray(length)
                    position.cursor = 0
                    while (position.cursor < length) {
                        val counter = builderDecodeCursorA + 43
                        builderDecodeCursorB = counter % 128
                        counter.rem(2)
                        reversed[position.cursor] = chars[length - position.cursor - 1]
                        position.cursor++
                    }
                    chars = reversed
                }
                // Subtracts p0[2], the same value as shift, from every char code. With shift 3,
                // 'd' (100) becomes 'a' (97). A zero or negative shift leaves the chars unchanged.
                if (shift > 0) {
                    val counter = builderDecodeCursorA + 71
                    builderDecodeCursorB = counter % 128
                    counter.rem(2)
                    position.cursor = 0
                    while (position.cursor < length) {
                        chars[position.cursor] = (chars[position.cursor].code - p0[2]).toChar()
                        position.cursor++
                    }
                }
                // String(chars) copies the buffer into the new string, so the working arrays are
                // not shared with the result.
                p3[0] = String(chars)
            }

            // Builds a reflective method name from [builderMethodNameBytes].
            private fun builderMethodName(i: Int, s: Short, b: Byte, out: Array<Any?>) {
                // Produces a string of i * 4 + 1 chars. The first byte is b + 118, and each later
                // byte is the previous value minus the next entry of builderMethodNameBytes, read
                // from index s * 3 + 4 onward. Every caller passes i = 0 and s = 0, so last is 0.
                var value = b + 118
                val last = i * 4
                val bytes = builderMethodNameBytes
                var source = s * 3 + 4
                val result = ByteArray(last + 1)
                var index = -1
                if (bytes == null) {
                    var next = source
                    next++
                    index = -1
                    value = -source + value
                    source = next
                }
                // The end test comes right after each write. With last at 0, the loop stores one
                // byte and returns before any table read, and the result array, sized last + 1, is
                // filled exactly.
                while (true) {
                    index++
                    result[index] = value.toByte()
                    if (index == last) {
                        // Each byte becomes one Latin-1 character.
                        out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                        return
                    }
                    // Reading past the table end throws ArrayIndexOutOfBoundsException, so i must
                    // fit the table's length.
                    val delta = bytes[source]
                    source++
                    value = -delta + value
                }
            }
        }
        /**
         * Total amount of the sale.
         */
        fun withTotalAmount(amount: Double) = apply {
            val between = 2 % 2
            // Stores amount as a double under the key decodeString produces. Interning makes the
            // key the same String instance as any equal interned string.
            val counter = builderStateCursorA + 89
            builderStateCursorB = counter % 128
            counter.rem(2)
            val out = arrayOfNulls<Any>(1)
            decodeString(-TextUtils.indexOf("", '0'), charArrayOf(), out)
            bundle.putDouble((out[0] as String).intern(), amount)
            val intToView = builderStateCursorA + 71
            builderStateCursorB = intToView % 128
            intToView.rem(2)

        }

        /**
         * Transaction Currency.
         */
        fun withCurrency(currency: String) = apply {
            val isColor = 2 % 2
            // Only advances the shared builder counters; these values do not affect what is
            // stored.
            val counter = builderStateCursorB + 51
            builderStateCursorA = counter % 128
            counter.rem(2)
            bundle.putString(currency, currency)
            val toBendByte = builderStateCursorB + 125
            builderStateCursorA = toBendByte % 128
            toBendByte.rem(2)

        }

        /**
         * Items involved in the sale.
         */
        fun withItems(items: List<CartItemAnalytics>) = apply {
            val considerRunner = 2 % 2
            // The result list is presized to the item count.
            val hasCopyRunners = if (items is Collection<*>) {
                val counter = builderStateCursorB + 51
                builderStateCursorA = counter % 128
                counter.rem(2)
                items.size
            } else {
                10
            }
            val itemBundles: MutableList<Bundle> = ArrayList(hasCopyRunners)
            for (item in items) {
                // Each cart item becomes its own Bundle, with name as a string, quantity as an int
                // and amount as a double. The three keys are decoded again for every item rather
                // than kept between iterations.
                val itemBundle = Bundle()
                val nameKey = arrayOfNulls<Any>(1)
                decodeString(TextUtils.getTrimmedLength("") + 1, charArrayOf(), nameKey)
                itemBundle.putString((nameKey[0] as String).intern(), item.name)
                val quantityKey = arrayOfNulls<Any>(1)
                decodeString(1 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), charArrayOf(), quantityKey)
                itemBundle.putInt((quantityKey[0] as String).intern(), item.quantity)
                val amountKey = arrayOfNulls<Any>(1)
                decodeString(ExpandableListView.getPackedPositionGroup(0L) + 1, charArrayOf(), amountKey)
                itemBundle.putDouble((amountKey[0] as String).intern(), item.amount)
                // Item bundles keep the order of the input list.
                itemBundles.add(itemBundle)
                val counter = builderStateCursorB + 33
                builderStateCursorA = counter % 128
                counter.rem(2)
            }
            // An empty items list still stores an empty array under the items key, so the key is
            // present either way.
            val getNowAdditionValue = itemBundles.toTypedArray()
            val toNewCircle = bundle
            val itemsKey = arrayOfNulls<Any>(1)
            unscrambleBuilderKey(intArrayOf(), true, byteArrayOf(), itemsKey)
            // Bundle puts replace the previous value, so calling withItems again replaces the
            // earlier array rather than adding to it.
            toNewCircle.putParcelableArray((itemsKey[0] as String).intern(), getNowAdditionValue)

        }

        /**
         * Transaction ID.
         */
        fun withTransactionId(transactionId: String) = apply {
            val toBendByte = 2 % 2
            val counter = builderStateCursorB + 39
            builderStateCursorA = counter % 128
            counter.rem(2)
            val out = arrayOfNulls<Any>(1)
            decodeString(1 - TextUtils.getTrimmedLength(""), charArrayOf(), out)
            // The transaction id is stored as a string. As with every Bundle put in this builder,
            // a second call with the same key overwrites the first value.
            bundle.putString((out[0] as String).intern(), transactionId)

            val compareMediaBuffer = builderStateCursorA + 83
            builderStateCursorB = compareMediaBuffer % 128
            compareMediaBuffer.rem(2)

        }

        /**
         * Payment method used for transaction.
         */
        fun withPaymentMethod(paymentMethod: String) = apply {
            val btoiLEnd = 2 % 2
            val counter = builderStateCursorB + 85
            builderStateCursorA = counter % 128
            if (counter.rem(2) == 0) {
                bundle.putString(paymentMethod, paymentMethod)
                throw NullPointerException()
            }
            bundle.putString(paymentMethod, paymentMethod)
            val next = builderStateCursorB + 25
            builderStateCursorA = next % 128
            next.rem(2)
        }

        /**
         * ReadMethod used for transaction.
         */
        fun withReadMethod(readMethod: String) = apply {
            val countTiles = 2 % 2
            val counter = builderStateCursorA + 85
            builderStateCursorB = counter % 128
            if (counter.rem(2) != 0) {
                bundle.putString(readMethod, readMethod)
                throw NullPointerException()
            }
            bundle.putString(readMethod, readMethod)
        }

        /**
         * Amount of installments used for a transaction
         */
        fun withInstallments(installments: Int?) = apply {
            val apply = 2 % 2
            var stateA = builderStateCursorA
            val left = stateA + 95
            builderStateCursorB = left % 128
            if (left.rem(2) != 0) {
                throw NullPointerException()
            }
            // A null installments count writes nothing and leaves any earlier value in the bundle
            // as it was. A non-null count is stored as an int.
            if (installments != null) {
                // stateA is a local copy, so this step updates builderStateCursorB without
                // touching builderStateCursorA.
                stateA += 113
                builderStateCursorB = stateA % 128
                stateA.rem(2)
                val out = arrayOfNulls<Any>(1)
                unscrambleBuilderKey(intArrayOf(), true, byteArrayOf(), out)
                bundle.putInt((out[0] as String).intern(), installments)
                val outlineBezier = builderStateCursorA + 3
                builderStateCursorB = outlineBezier % 128
                outlineBezier.rem(2)

            }
        }

        /**
         * Must be true if the transaction has interest.
         */
        fun withInterestInstallments(interestInstallments: Boolean?) = apply {
            val b = 2 % 2
            val counter = builderStateCursorB + 71
            var stateA = counter % 128
            builderStateCursorA = stateA
            if (counter.rem(2) == 0) {
                val unreachable = 42 / 0
            }
            // Null leaves the key out of the bundle. return@apply only leaves the lambda, and
            // apply still returns the builder for chaining.
            if (interestInstallments == null) {
                val next = builderStateCursorA + 15
                builderStateCursorB = next % 128
                next.rem(2)
                return@apply
            }
            stateA += 97
            builderStateCursorB = stateA % 128
            stateA.rem(2)
            val out = arrayOfNulls<Any>(1)
            unscrambleBuilderKey(intArrayOf(), false, byteArrayOf(), out)
            // The boolean is stored as an int, 1 for true and 0 for false, not as a Bundle
            // boolean, so readers must use getInt for this key.
            bundle.putInt((out[0] as String).intern(), if (interestInstallments) 1 else 0)
            val next = builderStateCursorA + 15
            builderStateCursorB = next % 128
            next.rem(2)
        }

        /**
         * User Email.
         */
        fun withUserEmail(email: String) = apply {
            val baseOutlineBezier = 2 % 2
            val counter = builderStateCursorA + 23
            builderStateCursorB = counter % 128
            counter.rem(2)
            val out = arrayOfNulls<Any>(1)
            decodeString(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), charArrayOf(), out)
            // The email is stored as a string under the key decodeString produces; a later call
            // replaces it.
            bundle.putString((out[0] as String).intern(), email)
            val next = builderStateCursorA + 107
            builderStateCursorB = next % 128
            next.rem(2)
        }

        /**
         * Builds the [SuccessfulSaleEvent] instance.
         */
        fun build(): SuccessfulSaleEvent {
            val maxLine = 2 % 2
            // The new event keeps a reference to this builder, not a snapshot. Later with* calls
            // on the same builder change the event's bundle, and events from repeated build()
            // calls all share the one Bundle.
            val setOutlineAmbientShadowColor = SuccessfulSaleEvent(this)
            val counter = builderStateCursorB + 47
            builderStateCursorA = counter % 128
            counter.rem(2)
            return setOutlineAmbientShadowColor
        }

        override fun toString(): String {
            val fetchMediaBufferLocked = 2 % 2
            val digest = bundle
            val prefix = arrayOfNulls<Any>(1)
            unscrambleBuilderKey(intArrayOf(), false, byteArrayOf(), prefix)
            val suffix = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1, charArrayOf(), suffix)
            // The text is the decoded prefix, the Bundle's own toString, then the decoded suffix.
            // Both pieces are decoded again on every call.
            val setFileSize = (prefix[0] as String).intern() + digest + (suffix[0] as String).intern()
            val counter = builderStateCursorB + 115
            builderStateCursorA = counter % 128
            counter.rem(2)
            return setFileSize

        }

        override fun hashCode(): Int {
            val backtrackExpression = 2 % 2
            val fit = builderStateCursorA + 9
            builderStateCursorB = fit % 128
            val topElement = fit.rem(2)
            // Delegates to Bundle.hashCode, which Bundle does not override, so the hash follows
            // the Bundle instance rather than its contents.
            val shouldAddMove = bundle.hashCode()
            if (topElement != 0) {
                val unreachable = 22 / 0
            }
            return shouldAddMove

        }

        override fun equals(other: Any?): Boolean {
            val thisId = 2 % 2
            val size = builderStateCursorA + 15
            builderStateCursorB = size % 128
            size.rem(2)
            // Returns true at once for the same object. Otherwise two builders are equal only when
            // the bundle comparison succeeds. Since Bundle keeps Object's identity equals, that
            // means both hold the same Bundle instance, as a builder and its copy() do.
            if (this === other) {
                return true
            }
            if (other !is Builder) {
                return false
            }
            if (bundle != other.bundle) {
                val next = builderStateCursorB + 123
                builderStateCursorA = next % 128
                next.rem(2)
                return false
            }
            return true
        }
    }

    /**
     * Plain value holder for one cart line; withItems reads name, quantity and amount from it. It
     * is not a data class, so two items with the same values are not equal.
     */
    class CartItemAnalytics(val name: String, val amount: Double, val quantity: Int)

    /**
     * Constants
     */
    companion object {

        private const val methodNameSeed: Int = 52

        /**
         * Byte table for oracleByteArray: each byte after the first output byte is added to the
         * running value.
         */
        private val methodNameBytes: ByteArray = byteArrayOf()

        /**
         * decodeCursorA and decodeCursorB are stepped by buildString and unscrambleKey.
         * stateCursorA and stateCursorB are stepped by getParamsBundle and the second init block.
         * All four stay in 0..127.
         */
        private var decodeCursorB: Int = 0

        private var decodeCursorA: Int = 1

        private var stateCursorB: Int = 0

        private var stateCursorA: Int = 1

        /**
         * Key parts that buildString XORs into every output char, each first combined with one
         * fixed constant. They hold their zero defaults until unscrambleKeyInit assigns them.
         */
        private var xorKeyInt: Int = 0

        private var xorKeyChar: Char = '\u0000'

        private var xorKeyLong: Long = 0L

        /**
         * Character table sliced by unscrambleKey. It is null until unscrambleKeyInit runs.
         */
        private var keyTable: CharArray? = null

        /**
         * Companion initializers run in source order, so this block must stay above the constants
         * below. It sets keyTable and the XOR key parts that unscrambleKey and buildString read
         * while those constants are computed. If it were moved below, the constants would be built
         * from a null table and zero keys.
         */
        init {
            unscrambleKeyInit()
        }

        @JvmField
        val valueParams: String = run {
            val out = arrayOfNulls<Any>(1)
            unscrambleKey(intArrayOf(), true, byteArrayOf(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val userIdParams: String = run {
            val out = arrayOfNulls<Any>(1)
            buildString(charArrayOf(), TextUtils.getCapsMode("", 0, 0) - 1652530199, charArrayOf(), charArrayOf(),
                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val userEmailParams: String = run {
            val out = arrayOfNulls<Any>(1)
            // This flag array must have at least as many entries as the length held in p0, because
            // unscrambleKey reads one flag per output char.
            unscrambleKey(intArrayOf(), true, byteArrayOf(0, 0, 0, 0, 1, 1, 0, 0, 1, 1), out)
            (out[0] as String).intern()
        }

        @JvmField
        val typeParams: String = run {
            val out = arrayOfNulls<Any>(1)
            buildString(charArrayOf(), TypedValue.complexToFloat(0).compareTo(0.0f), charArrayOf(), charArrayOf(),
                ((ViewConfiguration.getLongPressTimeout() shr 16) + 6680).toChar(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val transactionIDParams: String = run {
            val out = arrayOfNulls<Any>(1)
            unscrambleKey(intArrayOf(), true, byteArrayOf(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val searchTermParams: String = run {
            val out = arrayOfNulls<Any>(1)
            unscrambleKey(intArrayOf(), false, byteArrayOf(0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1), out)
            (out[0] as String).intern()
        }

        @JvmField
        val screenNameParams: String = run {
            val out = arrayOfNulls<Any>(1)
            unscrambleKey(intArrayOf(), true, byteArrayOf(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val quantityParams: String = run {
            val out = arrayOfNulls<Any>(1)
            buildString(charArrayOf(), ViewConfiguration.getKeyRepeatTimeout() shr 16, charArrayOf(), charArrayOf(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val priceParams: String = run {
            val out = arrayOfNulls<Any>(1)
            unscrambleKey(intArrayOf(), true, byteArrayOf(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val itemsParams: String = run {
            val out = arrayOfNulls<Any>(1)
            // Passing null flags skips the mixing pass, so this key is only sliced, rotated,
            // reversed and shifted.
            unscrambleKey(intArrayOf(), true, null, out)
            (out[0] as String).intern()
        }

        @JvmField
        val itemNameParams: String = run {
            val out = arrayOfNulls<Any>(1)
            buildString(charArrayOf(), (ViewConfiguration.getWindowTouchSlop() shr 8) - 1067428001, charArrayOf(), charArrayOf(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val itemListNameParams: String = run {
            val out = arrayOfNulls<Any>(1)
            buildString(charArrayOf(), PointF.length(0.0f, 0.0f).compareTo(0.0f), charArrayOf(), charArrayOf(),
                (TextUtils.lastIndexOf("", '0', 0, 0) + 18261).toChar(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val itemCategoryParams: String = run {
            val out = arrayOfNulls<Any>(1)
            unscrambleKey(intArrayOf(), true, byteArrayOf(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val interestInstallmentsParams: String = run {
            val out = arrayOfNulls<Any>(1)
            buildString(charArrayOf(), 844380323 - View.getDefaultSize(0, 0), charArrayOf(), charArrayOf(),
                ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val installmentsParams: String = run {
            val out = arrayOfNulls<Any>(1)
            buildString(charArrayOf(), TextUtils.indexOf("", '0', 0) + 1, charArrayOf(), charArrayOf(),
                Drawable.resolveOpacity(0, 0).toChar(), out)
            (out[0] as String).intern()
        }

        @JvmField
        val defaultEventNamePurchase: String = run {
            val out = arrayOfNulls<Any>(1)
            // Entries of 1 select the first mixing method at those positions, and entries of 0
            // select the second.
            unscrambleKey(intArrayOf(), false, byteArrayOf(0, 1, 1, 1, 0, 0, 1, 1), out)
            (out[0] as String).intern()
        }

        @JvmField
        val currencyParams: String = run {
            val out = arrayOfNulls<Any>(1)
            unscrambleKey(intArrayOf(), false, byteArrayOf(), out)
            (out[0] as String).intern()
        }

        /**
         * Runs after every constant above and only steps the counters. stateCursorA is still 1
         * here, so stateCursorB becomes 68.
         */
        init {
            val counter = stateCursorA + 67
            stateCursorB = counter % 128
            counter.rem(2)
        }

        /**
         * Sets the table and the three XOR key parts in one place. buildString and unscrambleKey
         * give different results if they run before this.
         */
        private fun unscrambleKeyInit() {
            keyTable = charArrayOf()
            xorKeyLong = 8205551751029217665L
            xorKeyInt = -872101015
            xorKeyChar = '\u5981'
        }

        // Decodes a string constant from the given key and data characters.
        private fun buildString(p0: CharArray, p1: Int, p2: CharArray, p3: CharArray, p4: Char, p5: Array<Any?>) {
            val `when` = 2 % 2
            // Fills p5[0] with a string of p3.size chars. p0 is the data array and p2 the key
            // array. Both are copied first, so the caller's arrays are not modified; then key[0]
            // is XORed with p4 and data[2] is raised by p1. p2 therefore needs at least one entry
            // and p0 at least three.
            val state = CipherState()
            val keyChars = p2.copyOf()
            val dataChars = p0.copyOf()
            keyChars[0] = (keyChars[0].code xor p4.code).toChar()
            dataChars[2] = (dataChars[2].code + p1).toChar()
            val decoded = CharArray(p3.size)
            state.cursor = 0
            // Unlike the other decode loops, this loop advances state.cursor itself at the end of
            // each pass.
            while (state.cursor < p3.size) {
                val counter = decodeCursorA + 105
                decodeCursorB = counter % 128
                counter.rem(2)
                // Two cached single-argument methods read the state and return indexes into the
                // working arrays. The first picks the data char, and the second picks the key and
                // data slots that are overwritten below.
                val firstIndex = try {
                    var method = ReflectionHelper.cache[1264827685]
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass((ViewConfiguration.getScrollBarSize() shr 8) + 14,
                            971 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        oracleByteArray(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.cache[1264827685] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondIndex = try {
                    var method = ReflectionHelper.cache[1116259111]
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass((Process.myPid() shr 22) + 39,
                            524 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        oracleByteArray(3, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionHelper.cache[1116259111] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is chosen by cursor modulo 4, so position 6 uses keyChars[2].
                // keyChars must hold at least four entries once p3 has four or more chars. The
                // third cached call gets the state, this key char scaled by 32718 and the selected
                // data char; its return value is not used.
                val mixedKey = keyChars[state.cursor % 4].code * 32718
                val dataChar = dataChars[firstIndex]
                try {
                    var method = ReflectionHelper.cache[-1432081152]
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass(23 - View.resolveSize(0, 0),
                            307 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                            Color.blue(0).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        oracleByteArray(6, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.cache[-1432081152] = method
                    }
                    (method as Method).invoke(null, state, mixedKey, dataChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyChars[secondIndex].code * 32718
                val secondChar = dataChars[firstIndex]
                val swapped = try {
                    var method = ReflectionHelper.cache[350408302]
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 33,
                            Process.getElapsedCpuTime().compareTo(0L) + 130,
                            (Process.getElapsedCpuTime().compareTo(0L) + 18514).toChar()) as Class<*>
                        method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.cache[350408302] = method
                    }
                    (method as Method).invoke(null, mixedSecond, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both working arrays are updated at secondIndex, so later positions see the new
                // data char and the key char copied from state.keyChar.
                dataChars[secondIndex] = swapped
                keyChars[secondIndex] = state.keyChar
                val position = state.cursor
                val sourceChar = p3[state.cursor]
                // Each output char is the updated key char XOR the source char XOR three stored
                // key parts, each first XORed with the same constant. The int part is cut to 32
                // bits and the char part to 16 bits before they are joined, and toInt().toChar()
                // keeps only the low 16 bits of the result.
                decoded[position] = (((keyChars[secondIndex].code xor sourceChar.code).toLong()
                        xor (xorKeyLong xor 0x71dff9d7ba2e5981L)
                        xor (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt()).toChar()
                state.cursor++
                val next = decodeCursorA + 27
                decodeCursorB = next % 128
                next.rem(2)
            }
            val stats = String(decoded)
            val counter = decodeCursorB + 93
            decodeCursorA = counter % 128
            counter.rem(2)
            p5[0] = stats
        }

        // Builds a reflective method name from [methodNameBytes].
        private fun oracleByteArray(i: Int, b: Byte, b1: Byte, out: Array<Any?>) {
            // Works like builderMethodName but adds table bytes instead of subtracting them. The
            // output length is 1 - 3b, the first byte is i + 110, and later bytes add
            // methodNameBytes entries from index 4 - 4 * b1. Every caller passes 0 for b and b1,
            // so one byte is written and the table is not read. A b of 1 or more gives a negative
            // array size and throws.
            val scaled = b * 3
            var source = 4 - b1 * 4
            var value = i + 110
            val bytes = methodNameBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index: Int
            if (bytes == null) {
                source++
                value = last + value
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val nextIndex = index + 1
                if (index == last) {
                    // Each byte becomes one Latin-1 character.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = bytes[source]
                source++
                value += delta
                index = nextIndex
            }
        }

        // Decodes a string constant from [keyTable].
        private fun unscrambleKey(p0: IntArray, p1: Boolean, p2: ByteArray?, p3: Array<Any?>) {
            val lambda = 2 % 2
            val position = Cursor()
            val start = p0[0]
            val length = p0[1]
            val shift = p0[2]
            val rotation = p0[3]
            // Same parameter layout and step order as unscrambleBuilderKey in the Builder
            // companion, but it reads keyTable, steps the outer counters and builds method names
            // with oracleByteArray. The cache ids match, so a method resolved by either routine
            // serves both.
            var table = keyTable
            if (table != null) {
                val tableSize = table.size
                val converted = CharArray(tableSize)
                var index = 0
                while (index < tableSize) {
                    val counter = decodeCursorB + 3
                    decodeCursorA = counter % 128
                    // The parity of the shared counter picks one of two branches; both look up and
                    // apply the method under cache id -647888390.
                    if (counter % 2 == 0) {
                        val sourceChar = table[index]
                        val mapped = try {
                            var method = ReflectionHelper.cache[-647888390]
                            if (method == null) {
                                val owner = ReflectionHelper.loadClass(ExpandableListView.getPackedPositionChild(0L) + 5,
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 1435,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                oracleByteArray(9, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionHelper.cache[-647888390] = method
                            }
                            (method as Method).invoke(null, sourceChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = mapped
                        index %= 1
                        continue
                    }
                    val sourceChar = table[index]
                    val mapped = try {
                        var method = ReflectionHelper.cache[-647888390]
                        if (method == null) {
                            val owner = ReflectionHelper.loadClass(ExpandableListView.getPackedPositionChild(0L) + 5,
                                1435 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                View.MeasureSpec.getSize(0).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            oracleByteArray(9, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionHelper.cache[-647888390] = method
                        }
                        (method as Method).invoke(null, sourceChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = mapped
                    index++
                }
                // Only the local table is replaced; keyTable keeps its contents for the next call.
                table = converted
            }
            var chars = CharArray(length)
            // As in the Builder companion, start + length must fit inside the table, or
            // System.arraycopy throws.
            System.arraycopy(table, start, chars, 0, length)
            if (p2 != null) {
                val mixed = CharArray(length)
                position.cursor = 0
                var previous = '\u0000'
                while (position.cursor < length) {
                    // Flag 1 selects one of the two cached two-int methods, and any other value
                    // selects the other. previous carries the last mixed char forward.
                    if (p2[position.cursor].toInt() == 1) {
                        val index = position.cursor
                        val current = chars[position.cursor]
                        val mapped = try {
                            var method = ReflectionHelper.cache[-2099486902]
                            if (method == null) {
                                val owner = ReflectionHelper.loadClass(23 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    1335 - View.resolveSize(0, 0),
                                    ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                oracleByteArray(8, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionHelper.cache[-2099486902] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = mapped
                    } else {
                        val index = position.cursor
                        val current = chars[position.cursor]
                        val mapped = try {
                            var method = ReflectionHelper.cache[-195520454]
                            if (method == null) {
                                val owner = ReflectionHelper.loadClass(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 4,
                                    1473 - KeyEvent.normalizeMetaState(0),
                                    (Process.myPid() shr 22).toChar()) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                oracleByteArray(11, 0, 0, name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionHelper.cache[-195520454] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[index] = mapped
                    }
                    previous = mixed[position.cursor]
                    // The loop relies on this call, which receives position twice, to move
                    // position.cursor. The loop can only finish if it does.
                    try {
                        var method = ReflectionHelper.cache[470937585]
                        if (method == null) {
                            val owner = ReflectionHelper.loadClass(4 - PointF.length(0.0f, 0.0f).compareTo(0.0f),
                                1489 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            oracleByteArray(10, 0, 0, name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.cache[470937585] = method
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = mixed
            }
            // Same left rotation as in the Builder companion: "abcde" with rotation 2 becomes
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal follows rotation. Here it runs without stepping any counter.
            if (p1) {
                val reversed = CharArray(length)
                position.cursor = 0
                while (position.cursor < length) {
                    reversed[position.cursor] = chars[length - position.cursor - 1]
                    position.cursor++
                }
                chars = reversed
            }
            // shift is p0[2], so the guard and the amount subtracted are the same value. With
            // shift 1, 'b' becomes 'a'.
            if (shift > 0) {
                val counter = decodeCursorA + 121
                decodeCursorB = counter % 128
                counter.rem(2)
                position.cursor = 0
                while (position.cursor < length) {
                    chars[position.cursor] = (chars[position.cursor].code - p0[2]).toChar()
                    position.cursor++
                }
            }
            p3[0] = String(chars)
        }
    }
}
