/*
 * Wraps one reference string as a serializable value whose equality and hash depend only on that
 * string, while its text form puts the reference between a prefix and a suffix that are built at
 * run time. Both affixes come from decryptToString, which turns pairs of ints into chars through
 * keyed rounds driven by a shared CipherState. The key-word mapping, the round combine and a
 * per-block step are static methods reached by reflection, and their Method objects are kept in
 * ReflectionHelper.methodCache so later calls skip the lookup. The names used for those lookups
 * come from decodeSegment, which builds bytes as a running sum.
 */
package com.ixvaza.featurePaymentWithId.api.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import java.io.Serializable
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionHelper

/**
 * The explicit equals and hashCode below replace the generated ones but still compare only
 * referenceNumber.
 */
data class PaymentWithIdOTP(val referenceNumber: String) : Serializable {

	override fun toString(): String {
		val reference = referenceNumber
		val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
		// A one-slot array serves as an out-parameter: decryptToString writes its result into slot
		// 0, so both calls must finish before the builder reads the slots.
		val prefix = arrayOfNulls<Any>(1)
		// The output length is 32 adjusted by the clock's sign: -1 if negative, 0 if zero, +1 if
		// positive.
		decryptToString(
			(if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 32,
			intArrayOf(),
			prefix
		)
		val suffix = arrayOfNulls<Any>(1)
		// For any key-repeat timeout below 65536 the shift yields 0, so the length is 1. One block
		// of two ints decrypts to 4 chars, and only the first is kept.
		decryptToString(
			(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1,
			intArrayOf(461398035, 1491879984),
			suffix
		)
		return StringBuilder()
			.append((prefix[0] as String).intern())
			.append(reference)
			.append((suffix[0] as String).intern())
			.toString()
	}

	override fun hashCode(): Int {
		return referenceNumber.hashCode()
	}

	override fun equals(o : Any?): Boolean {
			// The identity check short-circuits, and the type check rejects null and other types
			// before the string compare.
			if(this === o) return true
        if(o !is PaymentWithIdOTP) return false
        val paymentWithIdOTP: PaymentWithIdOTP = o
        return referenceNumber == paymentWithIdOTP.referenceNumber
    }

	companion object {
		private val encodedBytes = byteArrayOf()

		private val byteMask = 248

		/**
		 * Each word is mapped into the key. Indexes 16 and 17 are read after the rounds, so the
		 * mapped key needs at least 18 words.
		 */
		private var keyData = intArrayOf()

		// Block decryption of [encoded] (two ints per block, 16 Feistel rounds) with a key derived from [keyData].
		private fun decryptToString(outLength: Int, encoded: IntArray, output: Array<Any?>) {
			// The shared state carries the block index and the two 32-bit halves, and it is passed
			// by reference to the reflective calls.
			val state = CipherState()
			val chars = CharArray(4)
			val decrypted = CharArray(encoded.size * 2)
			// Each keyData word is passed through a reflected static int-to-int method. An
			// exception from the call is rethrown as its cause, so the underlying error surfaces.
			var source = keyData
			if (source != null) {
				val mapped = IntArray(source.size)
				for (index in source.indices) {
					val word: Int
					try {
						var method = ReflectionHelper.methodCache[-1936319349]
						if (method == null) {
							val owner = ReflectionHelper.resolveClass(
								4 - Color.red(0),
								1612 - TextUtils.getOffsetBefore("", 0),
								(ImageFormat.getBitsPerPixel(0) + 65420).toChar()
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeSegment(1, 0, 0, name)
							method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
							ReflectionHelper.methodCache[-1936319349] = method
						}
						word = (method as Method).invoke(null, source[index]) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					mapped[index] = word
				}
				source = mapped
			}
			val keyLength = source.size
			val key = IntArray(keyLength)
			// This repeats the same mapping on a second copy, and that copy fills the key.
			// keyLength comes from the first pass, so the two arrays match in size.
			var expanded = keyData
			if (expanded != null) {
				val mapped = IntArray(expanded.size)
				for (index in expanded.indices) {
					val word: Int
					try {
						var method = ReflectionHelper.methodCache[-1936319349]
						if (method == null) {
							val owner = ReflectionHelper.resolveClass(
								(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
								TextUtils.lastIndexOf("", '0', 0, 0) + 1613,
								(65419 - TextUtils.getTrimmedLength("")).toChar()
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeSegment(1, 0, 0, name)
							method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
							ReflectionHelper.methodCache[-1936319349] = method
						}
						word = (method as Method).invoke(null, expanded[index]) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					mapped[index] = word
				}
				expanded = mapped
			}
			System.arraycopy(expanded, 0, key, 0, keyLength)
			state.index = 0
			while (state.index < encoded.size) {
				// Each int is split into high and low 16-bit chars and then rejoined. For example,
				// 0x00010002 gives chars 1 and 2, so left becomes 0x10002 again.
				chars[0] = (encoded[state.index] shr 16).toChar()
				chars[1] = encoded[state.index].toChar()
				chars[2] = (encoded[state.index + 1] shr 16).toChar()
				chars[3] = encoded[state.index + 1].toChar()
				state.left = (chars[0].code shl 16) + chars[1].code
				state.right = (chars[2].code shl 16) + chars[3].code
				// expandKey runs on the key both before and after each block.
				CipherState.expandKey(key)
				// Each round XORs left with key[round], mixes it, gets the new right half from the
				// reflected combine, and moves the old right half to the left.
				for (round in 0 until 16) {
					state.left = state.left xor key[round]
					val mixed = CipherState.roundFunction(state.left)
					val next: Int
					try {
						var method = ReflectionHelper.methodCache[1613117724]
						if (method == null) {
							val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
							val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
							val owner = ReflectionHelper.resolveClass(
								5 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
								1613 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
								((ViewConfiguration.getTapTimeout() shr 16) + 65419).toChar()
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeSegment(0, 0, 0, name)
							method = owner.getMethod(
								name[0] as String,
								Any::class.java,
								Int::class.javaPrimitiveType,
								Any::class.java,
								Any::class.java
							)
							ReflectionHelper.methodCache[1613117724] = method
						}
						next = (method as Method).invoke(null, state, mixed, state, state) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					state.left = state.right
					state.right = next
				}
				// This undoes the last round's swap, then XORs the halves with key[16] and
				// key[17].
				val swapped = state.left
				state.left = state.right
				state.right = swapped
				state.right = state.right xor key[16]
				state.left = state.left xor key[17]
				chars[0] = (state.left ushr 16).toChar()
				chars[1] = state.left.toChar()
				chars[2] = (state.right ushr 16).toChar()
				chars[3] = state.right.toChar()
				CipherState.expandKey(key)
				// Each block writes 4 chars starting at index*2, which lines up with blocks of two
				// ints when index steps by 2.
				decrypted[state.index * 2] = chars[0]
				decrypted[state.index * 2 + 1] = chars[1]
				decrypted[state.index * 2 + 2] = chars[2]
				decrypted[state.index * 2 + 3] = chars[3]
				try {
					var method = ReflectionHelper.methodCache[-1698675553]
					if (method == null) {
						val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
						val owner = ReflectionHelper.resolveClass(
							30 - TextUtils.getTrimmedLength(""),
							(ViewConfiguration.getKeyRepeatDelay() shr 16) + 905,
							(if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeSegment(3, 0, 0, name)
						method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
						ReflectionHelper.methodCache[-1698675553] = method
					}
					(method as Method).invoke(null, state, state)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Only the first outLength chars are kept, so outLength may not exceed twice
			// encoded.size.
			output[0] = String(decrypted, 0, outLength)
		}

		/**
		 * Produces count*3+1 bytes. With count 0, as in every call here, a single byte of base+114
		 * is written and encodedBytes is never read.
		 */
		private fun decodeSegment(base: Int, keyOffset: Int, count: Byte, output: Array<Any?>) {
			var value = base + 114
			val last = count * 3
			var readIndex = 4 - keyOffset * 4
			val source = encodedBytes
			val decoded = ByteArray(last + 1)
			var position: Int
			if (source == null) {
				value = last + value
				readIndex++
				position = 0
			} else {
				position = 0
			}
			while (true) {
				// toByte keeps only the low 8 bits of the running sum.
				decoded[position] = value.toByte()
				val nextPosition = position + 1
				if (position == last) {
					// Each byte becomes one char, as with String(byte[], 0).
					output[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xFF).toChar() })
					return
				}
				// Each following byte adds the next source byte to the sum. Reading starts at 4
				// minus four times keyOffset.
				value += source[readIndex]
				readIndex++
				position = nextPosition
			}
		}

	}
}
