/*
 * Turns a JSON object's "entryType" string into SelectableItem2.Credit or SelectableItem2.Debit,
 * and throws JsonParseException for any other value. Neither accepted string is a literal. Each
 * one is rebuilt at runtime by decryptString from the companion's tables and key fields, using
 * arguments mixed from Android API results. decryptString calls helper methods through reflection
 * and caches each Method in ReflectionHelper.methodCache under an integer key; decodeString builds
 * those method names. Two pairs of companion counters, flowState/flowSeed and
 * decodeFlowState/decodeFlowSeed, are advanced on every call, and their parity picks between
 * branches.
 */
package com.telvavel.ixvaza.deserializers.v2

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.ReflectionHelper
import o.SelectableItem2
import support.StringDecoderState

/**
 * The class has no instance state. All counters and tables live in the companion object, so every
 * instance shares them.
 */
class MovementEntryTypeDeserializer : JsonDeserializer<SelectableItem2> {

	/**
	 * Adds 39 to flowState, stores the sum mod 128 in flowSeed, and uses its parity to pick a
	 * branch. On an even sum it runs deserializeEntryType and then throws NullPointerException. On
	 * an odd sum it returns that result. Example: after init flowState is 104, so the sum is 143
	 * and flowSeed becomes 15. Since 143 is odd, the parsed value is returned.
	 */
	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SelectableItem2 {
		val step = flowState + 39
		flowSeed = step % 128
		if (step % 2 == 0) {
			deserializeEntryType(json, typeOfT, context)
			throw NullPointerException()
		}
		return deserializeEntryType(json, typeOfT, context)
	}

	/**
	 * Reads the "entryType" field as a string. A non-object element makes asJsonObject throw, and
	 * a missing field gives a null element that cannot yield a string. The value is tested against
	 * the decoded credit name first and the debit name second.
	 */
	fun deserializeEntryType(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SelectableItem2 {
		val step = flowSeed + 81
		flowState = step % 128

		val jsonObject = json.asJsonObject

		val entryTypeString = jsonObject["entryType"].asString

		// Each decryptString argument is a fixed constant shifted by the sign of an API result.
		// For example, PointF.length(0, 0) is 0, so creditShift comes out as -50.
		val pointLength = PointF.length(0.0F, 0.0F)
		val creditShift = ((if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) - 50).toShort()
		val nanos = SystemClock.elapsedRealtimeNanos()
		val creditLengthKey = (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 20
		val creditFirstCharKey = -2045458663 - TextUtils.indexOf("", '0')
		val creditMask = (Color.red(0) + 102).toByte()
		val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
		val creditStart = 278409574 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
		val creditName = arrayOfNulls<Any>(1)
		decryptString(creditShift, creditLengthKey, creditFirstCharKey, creditMask, creditStart, creditName)
		// Kotlin's != on strings compares contents, so intern() has no effect on the outcome.
		if (entryTypeString != (creditName[0] as String).intern()) {
			val debitShift = (Color.rgb(0, 0, 0) + 16777309).toShort()
			val debitLengthKey = -21 - TextUtils.lastIndexOf("", '0', 0)
			val uptime = SystemClock.uptimeMillis()
			val debitFirstCharKey = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 2045458662
			val debitMask = (-56 - Gravity.getAbsoluteGravity(0, 0)).toByte()
			val debitStart = (ViewConfiguration.getTapTimeout() shr 16) + 278409578
			val debitName = arrayOfNulls<Any>(1)
			decryptString(debitShift, debitLengthKey, debitFirstCharKey, debitMask, debitStart, debitName)
			if (entryTypeString != (debitName[0] as String).intern()) {
				// The message includes the raw value that matched neither name, to help trace bad
				// input.
				throw JsonParseException("Unknown MovementEntryType : $entryTypeString")
			}
			val debitStep = flowSeed + 25
			flowState = debitStep % 128
			return SelectableItem2.Debit
		}
		// Continuing the trace, flowState is 96 at this point. 96 + 117 = 213 is odd, so the
		// branch below is skipped and Credit is returned.
		val creditStep = flowState + 117
		flowSeed = creditStep % 128
		if (creditStep % 2 == 0) {
			throw NullPointerException()
		}
		return SelectableItem2.Credit
	}

	companion object {

		private val nameData = byteArrayOf()
		private const val NAME_SEED = 166
		/**
		 * These tables hold the encoded characters that decryptString reads.
		 */
		private var encodedBytes: ByteArray? = null
		private var encodedShorts: ShortArray? = null
		private var decodeKey = 0
		private var charOffset = 0
		private var indexOffset = 0
		/**
		 * This counter pair is advanced only inside decryptString. The flowState/flowSeed pair
		 * below is shared by deserialize, deserializeEntryType and init.
		 */
		private var decodeFlowState = 0
		private var decodeFlowSeed = 1
		private var flowState = 0
		private var flowSeed = 1

		/**
		 * initTables runs first, so the tables and keys are set before any decryptString call.
		 * With flowSeed at 1 the step is 104, which is even, so no exception is thrown and
		 * flowState becomes 104.
		 */
		init {
			initTables()
			val step = flowSeed + 103
			flowState = step % 128
			if (step % 2 != 0) {
				throw NullPointerException()
			}
		}

		@JvmStatic
		private fun initTables() {
			indexOffset = -9510565
			charOffset = 269037529
			encodedBytes = byteArrayOf()
			decodeKey = 1776424681
		}

		// Builds a reflection method name from nameData into result[0].
		private fun decodeString(nameOffset: Short,
					nameLength: Byte,
					nameBase: Byte,
					result: Array<Any?>) {
			// Builds the name as a running total. The first byte is 106 - nameBase, and each later
			// byte adds the next entry of nameData, read from index 4 - 3 * nameOffset. The loop
			// writes nameLength * 3 + 1 bytes in all.
			var index = 4 - nameOffset * 3
			val data: ByteArray? = nameData
			var count = 106 - nameBase
			val last = nameLength * 3
			val name = ByteArray(last + 1)
			var position = 0
			if (data == null) {
				index++
				count += last
			}
			while (true) {
				name[position] = count.toByte()
				val next = position + 1
				// The length check comes before any read from data. So when nameLength is 0, the
				// loop returns one character without touching nameData.
				if (position == last) {
					// Masking with 0xff maps each signed byte to a char in the range 0 to 255.
					result[0] = String(CharArray(name.size) { name[it].toInt().and(0xff).toChar() })
					return
				}
				val step = data!![index]
				index++
				count += step
				position = next
			}
		}

		// Decodes an obfuscated string from the encoded tables into result[0].
		@JvmStatic
		private fun decryptString(charShift: Short,
					lengthKey: Int,
					firstCharKey: Int,
					charMask: Byte,
					startIndex: Int,
					result: Array<Any?>) {
			// state carries the read index, the current and previous characters, and the character
			// count between the reflected helper and the loop below.
			val state = StringDecoderState()
			val builder = StringBuilder()
			val offset = charOffset
			// The character count comes from a reflected two-int helper called with lengthKey and
			// charOffset. The Method is cached under -1932739849, so the class lookup and name
			// decoding happen only on the first call.
			var length: Int = try {
				var method: Any? = ReflectionHelper.methodCache.get(-1932739849)
				if (method == null) {
					val owner = ReflectionHelper.loadClass(3 - KeyEvent.getModifierMetaStateMask().toByte(),
							AndroidCharacter.getMirror('0').code + 1588,
							(30706 - TextUtils.indexOf("", '0', 0, 0)).toChar()) as Class<*>
					val nameSeed: Byte = 0
					val name = arrayOfNulls<Any>(1)
					decodeString(nameSeed.toShort(), nameSeed, (nameSeed + 2).toByte(), name)
					method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
					ReflectionHelper.methodCache.put(-1932739849, method)
				}
				(method as Method).invoke(null, lengthKey, offset) as Int
			} catch (e: Throwable) {
				// Reflection wraps the helper's exception. Rethrowing the cause lets the helper's
				// own exception reach the caller.
				throw e.cause ?: e
			}
			// A count of -1 means the real length is read from a table, and fromTable stays 1 for
			// the later index adjustment.
			val fromTable = if (length == -1) 1 else 0
			if (fromTable == 1) {
				val step = decodeFlowSeed + 125
				decodeFlowState = step % 128
				var bytes: ByteArray?
				if (step % 2 != 0) {
					bytes = encodedBytes
					val trap = 98 / 0
				} else {
					bytes = encodedBytes
				}
				// Each byte is passed through a second reflected one-int helper, cached under
				// -553899606, to form a decoded copy.
				if (bytes != null) {
					val size = bytes.size
					val decoded = ByteArray(size)
					var position = 0
					while (position < size) {
						val value = bytes[position]
						val decodedValue = try {
							var method: Any? = ReflectionHelper.methodCache.get(-553899606)
							if (method == null) {
								val owner = ReflectionHelper.loadClass(19 - TextUtils.lastIndexOf("", '0'),
										(KeyEvent.getMaxKeyCode() shr 16) + 1303,
										(50760 - ExpandableListView.getPackedPositionType(0L)).toChar()) as Class<*>
								val nameSeed: Byte = 0
								val name = arrayOfNulls<Any>(1)
								decodeString(nameSeed.toShort(), nameSeed, nameSeed, name)
								method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
								ReflectionHelper.methodCache.put(-553899606, method)
							}
							(method as Method).invoke(null, value.toInt()) as Byte
						} catch (e: Throwable) {
							throw e.cause ?: e
						}
						decoded[position] = decodedValue
						position++
					}
					bytes = decoded
				}
				if (bytes != null) {
					val table = encodedBytes
					val tableOffset = indexOffset
					// The table position comes from the same cached two-int helper, this time
					// called with startIndex and indexOffset.
					val tableIndex = try {
						var method: Any? = ReflectionHelper.methodCache.get(-1932739849)
						if (method == null) {
							val classKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
							val classIndex = 1636 - Color.green(0)
							val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
							val owner = ReflectionHelper.loadClass(classKey, classIndex,
									(30707 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()) as Class<*>
							val nameSeed: Byte = 0
							val name = arrayOfNulls<Any>(1)
							decodeString(nameSeed.toShort(), nameSeed, (nameSeed + 2).toByte(), name)
							method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionHelper.methodCache.put(-1932739849, method)
						}
						(method as Method).invoke(null, startIndex, tableOffset) as Int
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					length = ((table!![tableIndex].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
							+ (charOffset.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
				} else {
					length = ((encodedShorts!![startIndex + (indexOffset.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
							xor 0x38ded71b10092fc0L).toInt().toShort()
							+ (charOffset.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
				}
			}
			// When the count is zero or negative, nothing is appended and result[0] becomes an
			// empty string.
			if (length > 0) {
				var flow = decodeFlowState
				val step = flow + 53
				decodeFlowSeed = step % 128
				val start = if (step % 2 == 0) {
					((startIndex shl length) * 5) % (indexOffset / 4097949222186856384L).toInt()
				} else {
					startIndex + length - 2 + (indexOffset.toLong() xor 0x38ded71b10092fc0L).toInt()
				}
				val adjust: Int
				if (fromTable == 0) {
					adjust = 0
				} else {
					flow += 107
					decodeFlowSeed = flow % 128
					adjust = 1
				}
				// On the table path the start index is moved one step further.
				state.index = start + adjust
				val key = decodeKey
				// A reflected four-argument helper, cached under 1461278001, receives state,
				// firstCharKey, decodeKey and builder. It returns the builder and sets
				// state.current, which is appended as the first character.
				val firstResult = try {
					var method: Any? = ReflectionHelper.methodCache.get(1461278001)
					if (method == null) {
						val classKey = 4 - (ViewConfiguration.getEdgeSlop() shr 16)
						val classIndex = View.MeasureSpec.getSize(0) + 989
						val nanos = SystemClock.elapsedRealtimeNanos()
						val owner = ReflectionHelper.loadClass(classKey, classIndex,
								(1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()) as Class<*>
						val nameSeed: Byte = 0
						val name = arrayOfNulls<Any>(1)
						decodeString(nameSeed.toShort(), nameSeed, (nameSeed + 1).toByte(), name)
						method = owner.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType, Any::class.java)
						ReflectionHelper.methodCache.put(1461278001, method)
					}
					(method as Method).invoke(null, state, firstCharKey, key, builder)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				(firstResult as StringBuilder).append(state.current)
				state.previous = state.current
				var bytes = encodedBytes
				if (bytes != null) {
					val bytesStep = decodeFlowSeed + 69
					decodeFlowState = bytesStep % 128
					val size = bytes.size
					val decoded = ByteArray(size)
					var position = 0
					while (position < size) {
						val loopStep = decodeFlowState + 33
						decodeFlowSeed = loopStep % 128
						if (loopStep % 2 == 0) {
							decoded[position] = (bytes[position].toLong() % 4097949222186856384L).toInt().toByte()
							continue
						}
						decoded[position] = (bytes[position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
						position++
					}
					bytes = decoded
				}
				// useBytes selects whether the loop below reads encodedBytes (byte-wide values) or
				// encodedShorts (short-wide values).
				val useBytes: Int
				if (bytes != null) {
					val useStep = decodeFlowState + 109
					decodeFlowSeed = useStep % 128
					useBytes = 1
				} else {
					useBytes = 0
				}
				state.count = 1
				// Each remaining character is read while state.index counts downward, so the table
				// is walked backward. Every character is a delta from the previous one. For
				// example, with previous 'A' (65), raw + charShift = 3 and charMask 0, the new
				// character is 68, 'D'.
				while (state.count < length) {
					val loopStep = decodeFlowState + 105
					decodeFlowSeed = loopStep % 128
					if (loopStep % 2 == 0) {
						throw NullPointerException()
					}
					if (useBytes != 0) {
						val raw = (encodedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
						// The toByte cast wraps raw + charShift into -128..127 before the mask is
						// applied.
						state.current = (state.previous.code + ((raw + charShift).toByte().toInt() xor charMask.toInt())).toChar()
					} else {
						val raw = (encodedShorts!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
						state.current = (state.previous.code + ((raw + charShift).toShort().toInt() xor charMask.toInt())).toChar()
					}
					builder.append(state.current)
					state.previous = state.current
					state.count++
				}
			}
			// result[0] is always written, so callers can cast it to String without a null check.
			result[0] = builder.toString()
		}
	}
}
