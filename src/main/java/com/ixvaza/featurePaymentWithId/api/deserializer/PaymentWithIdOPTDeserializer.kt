/*
 * Reads a two-level JSON value with Gson. deserialize takes a nested object from the root, reads
 * one string member from it and wraps that string in PaymentWithIdOTP. Neither member key appears
 * as a literal: decodeString rebuilds each key at call time from numeric arguments and from static
 * keys that initDecodeKeys sets when the companion loads. decodeString calls helper methods found
 * by reflection through RuntimeLookup, with names built by decodeMethodName. Each Method is cached
 * in RuntimeLookup.methodCache, and the companion's counters are static state shared by every
 * instance.
 */
package com.ixvaza.featurePaymentWithId.api.deserializer

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.featurePaymentWithId.api.model.PaymentWithIdOTP
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DecodeState
import support.RuntimeLookup

/**
 * Holds no instance state. Keys, caches and counters all live in the companion, so every instance
 * shares them.
 */
class PaymentWithIdOPTDeserializer : JsonDeserializer<PaymentWithIdOTP> {

	companion object {
		/**
		 * indexKey, lengthKey and decodeKey get their values only in initDecodeKeys. Before
		 * indexKey and lengthKey are used as offsets, decodeString XORs each with a fixed 64-bit
		 * constant and truncates it to Int.
		 */
		private var indexKey = 0
		private var decodeKey = 0
		/**
		 * initDecodeKeys sets this to an empty array. decodeString takes its byte path whenever
		 * this is non-null and reads encodedShorts only when it is null.
		 */
		private var encodedBytes: ByteArray? = null
		private var lengthKey = 0
		private var encodedShorts: ShortArray? = null
		/**
		 * Every call shown passes count 0 to decodeMethodName, so no entry of this table is read.
		 */
		private val methodNameBytes: ByteArray = byteArrayOf()
		private val methodNameSeed = 13
		/**
		 * Counters are kept mod 128. decodeString writes decodeStep and decodeParity and picks
		 * between copy branches by their parity. flowParity is only read, so it stays 1.
		 */
		private var decodeStep = 0
		private var decodeParity = 1
		private var flowStep = 0
		private var flowParity = 1

		/**
		 * Runs once when the companion loads, so the keys are set before the first decode. With
		 * flowParity at 1, next is 12, which is even, so flowStep becomes 12 and nothing is
		 * thrown.
		 */
		init {
			initDecodeKeys()
			val next = flowParity + 11
			flowStep = next % 128
			if (next % 2 != 0) {
				throw NullPointerException()
			}
		}

		private fun initDecodeKeys() {
			indexKey = -520226060
			lengthKey = 269037553
			encodedBytes = byteArrayOf()
			decodeKey = 1666951275
		}

		// Decodes an encoded string constant and stores it in out[0].
		private fun decodeString(shift: Short, lengthSeed: Int, key: Int, mask: Byte, start: Int, out: Array<Any?>) {
			// The same DecodeState is passed to the four-argument reflected helper and then drives
			// the character loop through index, position, previous and current.
			val state = DecodeState()
			val builder = StringBuilder()
			val lengthKeyValue = lengthKey
			// The reflected two-int helper cached under -1932739849 turns lengthSeed and lengthKey
			// into the encoded length. Later, the same helper turns start and indexKey into an
			// index.
			var length: Int = try {
				val args = arrayOfNulls<Any>(2)
				args[1] = lengthKeyValue
				args[0] = lengthSeed
				// Each reflected call checks the cache first. Only on a miss does it load the
				// owner class, build the name, resolve the Method and store it, so each lookup
				// happens once per cache key.
				var method: Any? = RuntimeLookup.methodCache[-1932739849]
				if (method == null) {
					val classIndex = TextUtils.getOffsetAfter("", 0) + 4
					val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
					val elapsedNanos = SystemClock.elapsedRealtimeNanos()
					val owner = RuntimeLookup.loadClass(
						classIndex,
						packedPosition.compareTo(0L) + 1637,
						(30708 - elapsedNanos.compareTo(0L)).toChar()
					) as Class<*>
					val name = arrayOfNulls<Any>(1)
					decodeMethodName(0, 0, 2.toByte(), name)
					method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
					RuntimeLookup.methodCache[-1932739849] = method
				}
				(method as Method).invoke(null, *args) as Int
			} catch (e: Throwable) {
				// Method.invoke wraps a helper's exception in InvocationTargetException.
				// Rethrowing the cause surfaces the helper's own exception, while lookup failures
				// propagate unchanged.
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			}
			// A length of -1 sends the code to read the real length from the encoded table. flag
			// remembers this and adds one to the starting index below.
			val flag = if (length == -1) 1 else 0
			if (flag != 0) {
				// Each byte goes through a one-int reflected helper into a fresh copy, so
				// encodedBytes itself is left unchanged. Both parity branches allocate the same
				// size.
				var bytes = encodedBytes
				if (bytes != null) {
					val step = decodeParity + 105
					decodeStep = step % 128
					val size: Int
					val copy: ByteArray
					if (step % 2 != 0) {
						size = bytes.size
						copy = ByteArray(size)
					} else {
						size = bytes.size
						copy = ByteArray(size)
					}
					for (i in 0 until size) {
						val loopStep = decodeStep + 69
						decodeParity = loopStep % 128
						val value = bytes[i]
						val decoded: Byte = try {
							val args = arrayOf<Any?>(value.toInt())
							var method: Any? = RuntimeLookup.methodCache[-553899606]
							if (method == null) {
								val classIndex = View.resolveSize(0, 0) + 20
								val classOffset = 1303 - Color.red(0)
								val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
								val owner = RuntimeLookup.loadClass(
									classIndex,
									classOffset,
									(packedPosition.compareTo(0L) + 50761).toChar()
								) as Class<*>
								val name = arrayOfNulls<Any>(1)
								decodeMethodName(0, 0, 0.toByte(), name)
								method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
								RuntimeLookup.methodCache[-553899606] = method
							}
							(method as Method).invoke(null, *args) as Byte
						} catch (e: Throwable) {
							val cause = e.cause
							if (cause != null) {
								throw cause
							}
							throw e
						}
						copy[i] = decoded
					}
					bytes = copy
				}
				if (bytes != null) {
					val storedBytes = encodedBytes
					val indexKeyValue = indexKey
					val index: Int = try {
						val args = arrayOfNulls<Any>(2)
						args[1] = indexKeyValue
						args[0] = start
						var method: Any? = RuntimeLookup.methodCache[-1932739849]
						if (method == null) {
							val classIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 4
							val classOffset = 1636 - View.combineMeasuredStates(0, 0)
							val elapsed = SystemClock.elapsedRealtime()
							val owner = RuntimeLookup.loadClass(
								classIndex,
								classOffset,
								(30708 - elapsed.compareTo(0L)).toChar()
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeMethodName(0, 0, 2.toByte(), name)
							method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							RuntimeLookup.methodCache[-1932739849] = method
						}
						(method as Method).invoke(null, *args) as Int
					} catch (e: Throwable) {
						val cause = e.cause
						if (cause != null) {
							throw cause
						}
						throw e
					}
					// This reads the stored table, not the copy just built. The entry and
					// lengthKey are each XORed and truncated, then summed and narrowed to a byte,
					// so the length falls in -128..127.
					length = ((storedBytes!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
							(lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
				} else {
					// The short path works the same way, offset by the XORed indexKey, and narrows
					// to a short, so its range is -32768..32767.
					length = ((encodedShorts!![start + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
							xor 0x38ded71b10092fc0L).toInt().toShort() +
							(lengthKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
				}
			}
			// A zero or negative length skips decoding, and out[0] receives whatever the empty
			// builder holds.
			if (length > 0) {
				// The table is walked backwards from this index, which is start plus length minus
				// 2, adjusted by the XORed indexKey and by flag.
				state.index = start + length - 2 + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt() + flag
				val decodeKeyValue = decodeKey
				// The helper receives state, key, decodeKey and builder. Its return value is used
				// as the StringBuilder that takes state.current as the first character.
				val target: Any? = try {
					val args = arrayOfNulls<Any>(4)
					args[3] = builder
					args[2] = decodeKeyValue
					args[1] = key
					args[0] = state
					var method: Any? = RuntimeLookup.methodCache[1461278001]
					if (method == null) {
						val owner = RuntimeLookup.loadClass(
							3 - KeyEvent.getModifierMetaStateMask().toByte(),
							(ViewConfiguration.getLongPressTimeout() shr 16) + 989,
							(ViewConfiguration.getScrollBarSize() shr 8).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeMethodName(0, 0, 1.toByte(), name)
						method = owner.getMethod(
							name[0] as String,
							Any::class.java,
							Int::class.javaPrimitiveType,
							Int::class.javaPrimitiveType,
							Any::class.java
						)
						RuntimeLookup.methodCache[1461278001] = method
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) {
						throw cause
					}
					throw e
				}
				(target as StringBuilder).append(state.current)
				state.previous = state.current
				// Only whether this copy exists matters later, because it sets useBytes. The loop
				// below reads encodedBytes directly, not the copy.
				var bytes = encodedBytes
				if (bytes != null) {
					val step = decodeStep + 29
					decodeParity = step % 128
					val size: Int
					val copy: ByteArray
					var i: Int
					if (step % 2 == 0) {
						size = bytes.size
						copy = ByteArray(size)
						i = 1
					} else {
						size = bytes.size
						copy = ByteArray(size)
						i = 0
					}
					while (i < size) {
						copy[i] = (bytes[i].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
						i++
					}
					bytes = copy
				}
				val useBytes = if (bytes != null) 1 else 0
				state.position = 1
				// Position starts at 1 because one character is already appended, so the result
				// has length characters. Each later character is the previous one plus the entry
				// after adding shift and XORing mask. For example, previous code 100, entry 5,
				// shift 3 and mask 0 give 108.
				while (state.position < length) {
					if (useBytes != 0) {
						val value = (encodedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
						state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
						val step = decodeStep + 65
						decodeParity = step % 128
					} else {
						val value = (encodedShorts!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
						state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
					}
					builder.append(state.current)
					state.previous = state.current
					state.position++
				}
			}
			// Results go back through the one-slot out array, the same convention decodeMethodName
			// uses.
			out[0] = builder.toString()
		}

		// Builds the name of a reflectively looked-up method and stores it in out[0].
		private fun decodeMethodName(count: Int, offset: Int, seed: Byte, out: Array<Any?>) {
			val source = methodNameBytes
			// The output is count*4+1 bytes. With count 0, as in every call here, only the first
			// byte, 106 minus seed, is written before returning. So seeds 0, 1 and 2 give three
			// distinct one-character names, and seed 2 yields 104.
			val end = count * 4
			var index = offset * 4 + 4
			var value = 106 - seed
			val result = ByteArray(end + 1)
			var position: Int
			if (source == null) {
				value = index++ + -value
				position = 0
			} else {
				position = 0
			}
			while (true) {
				result[position] = value.toByte()
				val next = position + 1
				if (position == end) {
					out[0] = String(result, Charsets.ISO_8859_1)
					return
				}
				// For larger counts, each further byte is the previous value minus the next source
				// entry.
				val current = source[index]
				index++
				value += -current
				position = next
			}
		}
	}

	/**
	 * Both keys are decoded again on every call, but the reflected helpers are resolved only once
	 * thanks to the cache. A missing member or a value of the wrong JSON type raises an exception
	 * that propagates to the caller.
	 */
	@Throws(JsonParseException::class)
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): PaymentWithIdOTP {
		val root = json.asJsonObject
		val firstKey = arrayOfNulls<Any>(1)
		decodeString(
			((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 73).toShort(),
			ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 46,
			ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1934788424,
			(-28 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
			(ViewConfiguration.getKeyRepeatTimeout() shr 16) + 252390092,
			firstKey
		)
		// The first decoded key selects a nested object, and the second key is looked up inside
		// that object.
		val jsonElement = root.get((firstKey[0] as String).intern()).asJsonObject
		val secondKey = arrayOfNulls<Any>(1)
		decodeString(
			(-24 - Color.argb(0, 0, 0, 0)).toShort(),
			SystemClock.currentThreadTimeMillis().compareTo(-1L) - 35,
			(ViewConfiguration.getScrollBarSize() shr 8) - 1934788409,
			(KeyEvent.normalizeMetaState(0) - 13).toByte(),
			252390095 - (ViewConfiguration.getScrollBarSize() shr 8),
			secondKey
		)
		val otp = jsonElement.get((secondKey[0] as String).intern()).asString

		val result = PaymentWithIdOTP( otp )
		// flowParity is still 1, so next is 34, which is even. flowStep becomes 34 and the result
		// is returned.
		val next = flowParity + 33
		flowStep = next % 128
		if (next % 2 != 0) {
			throw NullPointerException()
		}
		return result
	}
}
