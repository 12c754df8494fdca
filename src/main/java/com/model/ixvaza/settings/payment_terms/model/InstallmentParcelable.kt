/*
 * Carries an Installment through an Android Parcel, writing and reading its fields in one fixed
 * order: number, then a String field, then commission. An IdentityCollection shared across one
 * top-level write or read maps each instance to an integer id, so an instance seen again is
 * written as its id alone and read back as the same object. The String field's name is not held
 * literally: write and read each decode it at call time with decryptName. decryptName reaches its
 * helper methods by reflection through MethodCache, and buildMethodName produces those methods'
 * names. CREATOR rebuilds the wrapper by calling read.
 */
package com.model.ixvaza.settings.payment_terms.model

import android.graphics.Color
import android.graphics.PointF
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherBlock
import support.MethodCache
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import java.lang.reflect.Method

/**
 * The wrapped instance is fixed at construction, and getParcel returns that same object.
 */
class `Installment$$Parcelable`(private val installment: Installment) : Parcelable, ParcelWrapper<Installment> {

    override fun getParcel(): Installment {
        return   installment
    }

    /**
     * A fresh IdentityCollection per call means back-references only span this one top-level
     * write.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        `Installment$$Parcelable`.write(installment, dest, flags, IdentityCollection())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Delta table that buildMethodName walks, starting at offset*4+4.
         */
        private val methodNameBytes = byteArrayOf()
        /**
         * Keys for decryptName, assigned by initCipherKeys in the companion's init block. Each use
         * first maps every entry through a reflectively loaded int-to-int method.
         */
        private var cipherKeys: IntArray? = null

        /**
         * Runs when the companion is first loaded, before CREATOR, write or read can reach
         * decryptName.
         */
        init {
            initCipherKeys()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<`Installment$$Parcelable`> = object : Parcelable.Creator<`Installment$$Parcelable`> {
            override fun createFromParcel(dest: Parcel): `Installment$$Parcelable` {
                // Like writeToParcel, each top-level read starts its own IdentityCollection.
                return `Installment$$Parcelable`(`Installment$$Parcelable`.read(dest, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`Installment$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun write(installment: Installment, dest: Parcel, flags: Int, parcelDestination: IdentityCollection) {
            // getKey gives -1 for an instance not yet written. Otherwise only its id goes out, and
            // read resolves that id to the object it already built.
            val i = parcelDestination.getKey(installment)
            if (i != -1) {
                dest.writeInt(i)
            } else {
                // The new id is written before any field, so read can reserve a slot for it first.
                // The field order below (int, String, double) must match read exactly, or every
                // later value is misread.
                dest.writeInt(parcelDestination.put(installment))
                dest.writeInt(InjectionUtil.getField(Any::class.java, Installment::class.java, installment, "number") as Int)
                // Becomes the decoded name's length. A positive timeout has signum 1, so 5 - 1
                // gives 4.
                val nameLength = 5 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())
                // decryptName takes two ints per block and yields four chars per block, so these
                // two ints give room for 4 characters.
                val encoded = intArrayOf(-753405920, -1965928823)
                // One-element array used as an out parameter for the decoded name.
                val fieldName = arrayOfNulls<Any>(1)
                decryptName(nameLength, encoded, fieldName)
                // The decoded name selects which String field is read by reflection.
                dest.writeString(InjectionUtil.getField(Any::class.java, Installment::class.java, installment, (fieldName[0] as String).intern()) as String)
                dest.writeDouble(InjectionUtil.getField(Any::class.java, Installment::class.java, installment, "commission") as Double)
            }
        }

        @JvmStatic
        fun read(dest: Parcel, parcelDestination: IdentityCollection): Installment {
            // The first int is either a new id or a back-reference, both as produced by write.
            val id = dest.readInt()
            if (parcelDestination.containsKey(id)) {
                // A reserved id that is still unfilled means this instance is being read inside
                // its own construction, so reading cannot go on.
                if (parcelDestination.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    return parcelDestination.get<Installment>(id)
                }
            } else {
                // The object is placed in the reserved slot before its fields are read, so nested
                // reads of the same id would find it.
                val pos = parcelDestination.reserve()
                val `object` = Installment()
                parcelDestination.put(pos, `object`)
                InjectionUtil.setField(Installment::class.java, `object`, "number", dest.readInt())
                // Must yield the same length as in write, or the decoded name differs. If the
                // packed position is negative, 3 - (-1) gives 4.
                val nameLength = 3 - java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0))
                val encoded = intArrayOf(-753405920, -1965928823)
                val fieldName = arrayOfNulls<Any>(1)
                decryptName(nameLength, encoded, fieldName)
                // The String is read before commission, mirroring the write order.
                InjectionUtil.setField(Installment::class.java, `object`, (fieldName[0] as String).intern(), dest.readString())
                InjectionUtil.setField(Installment::class.java, `object`, "commission", dest.readDouble())
                // Registering under the stream's id lets later back-references with that id return
                // this same object.
                parcelDestination.put(id, `object`)
                return `object`
            }
        }

        // Decodes an encoded field name with a block cipher keyed by cipherKeys; reflective failures rethrow their cause
        private fun decryptName(length: Int, encoded: IntArray, output: Array<Any?>) {
            // block carries the loop index and the two 32-bit halves of the current block, and is
            // handed to the reflective helpers.
            val block = CipherBlock()
            val chars = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            // Only this transformed copy's size is used later. The round keys themselves come from
            // the second transform below.
            var keys = cipherKeys
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (i in keys.indices) {
                    val args = arrayOf<Any?>(keys[i])
                    transformed[i] = try {
                        // Lookups are cached under an integer key, so loadClass and getMethod run
                        // once per process for each helper.
                        var method = MethodCache.cache.get(-1936319349)
                        if (method == null) {
                            val type = MethodCache.loadClass(
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                                1612 - TextUtils.indexOf("", "", 0, 0),
                                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 65419).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            // With count 0, buildMethodName stores one byte, 117 - 2, and returns
                            // before reading methodNameBytes, so the name is one character long.
                            buildMethodName(0, 0, 2, methodName)
                            method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the original exception.
                        throw e.cause ?: e
                    }
                }
                keys = transformed
            }
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val transformed = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    val args = arrayOf<Any?>(sourceKeys[i])
                    transformed[i] = try {
                        var method = MethodCache.cache.get(-1936319349)
                        if (method == null) {
                            val type = MethodCache.loadClass(
                                5 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                                1612 - (KeyEvent.getMaxKeyCode() shr 16),
                                (65419 - View.getDefaultSize(0, 0)).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            buildMethodName(0, 0, 2, methodName)
                            method = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = transformed
            }
            // Copies size entries of the transformed keys into the working round keys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            block.index = 0
            // No line here assigns block.index. For the decoded writes at block.index*2 through +3
            // to tile without gaps, it must step by 2 through the helpers that receive block.
            while (block.index < encoded.size) {
                // Each int is split into high and low 16-bit chars and then recombined, which
                // restores the same 32-bit value in left and right.
                chars[0] = (encoded[block.index] shr 16).toChar()
                chars[1] = encoded[block.index].toChar()
                chars[2] = (encoded[block.index + 1] shr 16).toChar()
                chars[3] = encoded[block.index + 1].toChar()
                block.left = (chars[0].code shl 16) + chars[1].code
                block.right = (chars[2].code shl 16) + chars[3].code
                // The order is reversed for this block and restored at the end of the body, so
                // every block starts from the same key order.
                CipherBlock.reverseKeys(roundKeys)
                var round = 0
                // Sixteen rounds each XOR the left half with a round key, mix it, and swap halves.
                // Together with the final XORs this uses key indices 0 through 17, so at least 18
                // keys are needed.
                while (round < 16) {
                    block.left = block.left xor roundKeys[round]
                    val mixed = CipherBlock.roundFunction(block.left)
                    val next = try {
                        // Argument order (block, mixed, block, block) must match the looked-up
                        // signature (Object, int, Object, Object).
                        val args = arrayOfNulls<Any>(4)
                        args[3] = block
                        args[2] = block
                        args[1] = mixed
                        args[0] = block
                        var method = MethodCache.cache.get(1613117724)
                        if (method == null) {
                            val type = MethodCache.loadClass(
                                (ViewConfiguration.getTapTimeout() shr 16) + 4,
                                Color.green(0) + 1612,
                                (65420 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            // The seed comes from methodNameBytes[3], negated.
                            buildMethodName(0, 0, (-methodNameBytes[3]).toByte().toShort(), methodName)
                            method = type.getMethod(methodName[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                Any::class.java, Any::class.java)
                            MethodCache.cache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block.left = block.right
                    block.right = next
                    round++
                }
                // Swapping back undoes the last round's swap before the two final key XORs.
                val swap = block.left
                block.left = block.right
                block.right = swap
                block.right = block.right xor roundKeys[16]
                block.left = block.left xor roundKeys[17]
                // ushr keeps the high half unsigned when it is cut into a char.
                chars[0] = (block.left ushr 16).toChar()
                chars[1] = block.left.toChar()
                chars[2] = (block.right ushr 16).toChar()
                chars[3] = block.right.toChar()
                CipherBlock.reverseKeys(roundKeys)
                decoded[block.index * 2] = chars[0]
                decoded[block.index * 2 + 1] = chars[1]
                decoded[block.index * 2 + 2] = chars[2]
                decoded[block.index * 2 + 3] = chars[3]
                try {
                    val args = arrayOf<Any?>(block, block)
                    var method = MethodCache.cache.get(-1698675553)
                    if (method == null) {
                        // PointF.length(0, 0) is 0, so the if chain passes char 0 to loadClass.
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val type = MethodCache.loadClass(
                            30 - (android.os.Process.myPid() shr 22),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 905,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 0, methodName)
                        method = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        MethodCache.cache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. Two encoded ints give 4 decoded chars, and a
            // length of 4 keeps them all.
            output[0] = String(decoded, 0, length)
        }

        private fun initCipherKeys() {
            cipherKeys = intArrayOf()
        }

        // Builds a method name from methodNameBytes as a running sum of byte deltas
        private fun buildMethodName(count: Int, offset: Int, seed: Short, output: Array<Any?>) {
            // Starts from 117 - seed. The output has count*2 + 1 bytes, and each byte after the
            // first adds the next delta to the running value.
            var value = 117 - seed
            val last = count * 2
            var index = offset * 4 + 4
            val source = methodNameBytes
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                // toByte keeps only the low 8 bits, so the running sum wraps modulo 256.
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255.
                    output[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = source[index]
                position++
                index++
                value += delta
            }
        }
    }
}
