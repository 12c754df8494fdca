/*
 * Holds a battery reading, an optional percentage and a charging flag, and renders it as text.
 * toString builds that text from three fragments that the private companion routine decode
 * produces at run time rather than from literals. decode writes into a one-slot holder array and
 * picks one of three branches by companion flags. It fetches its per-character transforms as
 * static Methods through ReflectionRegistry, looking each one up on a cache miss and storing it
 * under a fixed int key. setupStringContext supplies the member names for those lookups, and the
 * companion's mutable counters are shared by every call without synchronization.
 */
package com.ixvaza.cps.model.model.transaction.reader

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionRegistry

data class BatteryInfo(val percentage: Double?, val isCharging: Boolean){

	/**
	 * Joins prefix, percentage, separator, isCharging and suffix; each fragment is read back from
	 * a one-element holder filled by decode, cast to String and interned, and a null percentage is
	 * appended by StringBuilder as the text null.
	 */
	override fun toString(): String {
		val builder = StringBuilder()
		val prefixHolder = arrayOfNulls<Any>(1)
		// The mode argument is computed from a platform call at run time instead of being written
		// as a constant.
		decode(126 - KeyEvent.getModifierMetaStateMask().toByte(), byteArrayOf(), null, null, prefixHolder)
		val withPercentage = builder.append((prefixHolder[0] as String).intern()).append(percentage)
		val separatorHolder = arrayOfNulls<Any>(1)
		decode(127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), byteArrayOf(), null, null, separatorHolder)
		val withCharging = withPercentage.append((separatorHolder[0] as String).intern()).append(isCharging)
		val suffixHolder = arrayOfNulls<Any>(1)
		decode(175 - AndroidCharacter.getMirror('0').code, byteArrayOf(-106), null, null, suffixHolder)
		return withCharging.append((suffixHolder[0] as String).intern()).toString()
	}

	private companion object {
		/**
		 * Counters shared by all decode calls; each loop step writes one from the other modulo
		 * 128, so both stay in the range 0 to 127.
		 */
		private var stateA = 0
		private var stateB = 1
		
		/**
		 * Source table that decode indexes; when non-null it is first mapped char by char into a
		 * fresh local array, and the field itself is left unchanged.
		 */
		private var encodedChars: CharArray? = CharArray(0)
		private var seedValue = -5208711
		/**
		 * Branch selectors for decode: useForward reads bytes, otherwise useReverse reads
		 * charArray, and if both are false intArray is read.
		 */
		private var useForward = true
		private var useReverse = true
		
		/**
		 * Step table that setupStringContext walks when it needs more than one output byte.
		 */
		private val emptyTable: ByteArray? = byteArrayOf()
		private const val SEED = 198
		
		// Decodes an obfuscated string into resultHolder[0].
		private fun decode(
			strMode: Int,
			bytes: ByteArray?,
			charArray: CharArray?,
			intArray: IntArray?, resultHolder: Array<Any?>
		) {
			// Holds length and index for the loops; the forward and reverse loops never advance
			// index themselves and depend on the reflective step call, which is passed this object
			// twice.
			val lclRes = DecodeCursor()
			var srcCharArray = encodedChars
			if (srcCharArray != null) {
				// For example, stateB 1 gives stateA 50.
				stateA = (stateB + 49) % 128
				val charsInterClean = srcCharArray.size
				val c2 = CharArray(charsInterClean)
				for (i in 0 until charsInterClean) {
					val ms = srcCharArray[i]
					val primitiveTypeResult = try {
						// On a miss the class is resolved and the Method stored under this key, so
						// later calls skip the reflective lookup.
						var method = ReflectionRegistry.methodCache.get(398342046)
						if (method == null) {
							method = (ReflectionRegistry.resolveClass(
								58 - AndroidCharacter.getMirror('0').code,
								74 - (ViewConfiguration.getTouchSlop() shr 8),
								((ViewConfiguration.getTapTimeout() shr 16) + 31282).toChar()
							) as Class<*>).getMethod("", Int::class.java)
							ReflectionRegistry.methodCache.put(398342046, method)
						}
						(method as Method).invoke(null, ms.code) as Char
					} catch (tExc: Throwable) {
						// Unwraps the reflection wrapper so callers see the invoked method's own
						// exception; with no cause the original is rethrown.
						throw tExc.cause ?: tExc
					}
					c2[i] = primitiveTypeResult
				}
				srcCharArray = c2
			}
			// An Int derived from seedValue by a reflective static call; the branches below divide
			// by it or subtract it, so a zero here makes the even forward case throw
			// ArithmeticException.
			val computedVal = try {
				var method = ReflectionRegistry.methodCache.get(-648424628)
				if (method == null) {
					val resolvedClass = ReflectionRegistry.resolveClass(
						4 - View.getDefaultSize(0, 0),
						1435 - KeyEvent.normalizeMetaState(0),
						(ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
					) as Class<*>
					val flag: Byte = 0
					val nameOffset: Byte = flag
					val nameHolder = arrayOfNulls<Any>(1)
					setupStringContext(flag, nameOffset.toShort(), nameOffset.toShort(), nameHolder)
					method = resolvedClass.getMethod(nameHolder[0] as String, Int::class.java)
					ReflectionRegistry.methodCache.put(-648424628, method)
				}
				(method as Method).invoke(null, seedValue) as Int
			} catch (tExc: Throwable) {
				throw tExc.cause ?: tExc
			}
			if (useForward) {
				// Throws NullPointerException if bytes is null while this branch is selected.
				lclRes.length = bytes!!.size
				val outCharArray = CharArray(lclRes.length)
				lclRes.index = 0
				while (lclRes.index < lclRes.length) {
					// Counter parity picks the per-character rule; for example stateA 50 gives
					// counter 157, which is odd, so the else branch runs and stateB becomes 29.
					val counter = stateA + 107
					stateB = counter % 128
					if (counter % 2 == 0) {
						outCharArray[lclRes.index] = (srcCharArray!![bytes[lclRes.length % 0
								+ lclRes.index].toInt() ushr strMode].code / computedVal).toChar()
						try {
							var method = ReflectionRegistry.methodCache.get(-1829869348)
							if (method == null) {
								val resolvedClass = ReflectionRegistry.resolveClass(
									Drawable.resolveOpacity(0, 0) + 4,
									(android.os.Process.myPid() shr 22) + 1489,
									(ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
								) as Class<*>
								val flag: Byte = 1
								val nameOffset = (flag - 1).toByte()
								val nameHolder = arrayOfNulls<Any>(1)
								setupStringContext(flag, nameOffset.toShort(), nameOffset.toShort(), nameHolder)
								method = resolvedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
								ReflectionRegistry.methodCache.put(-1829869348, method)
							}
							(method as Method).invoke(null, lclRes, lclRes)
						} catch (tExc: Throwable) {
							throw tExc.cause ?: tExc
						}
					} else {
						// Reads bytes from the end, so with length 3 index 0 reads bytes[2],
						// offsets it by strMode and subtracts computedVal from the table char.
						outCharArray[lclRes.index] = (srcCharArray!![bytes[lclRes.length - 1
								- lclRes.index] + strMode].code - computedVal).toChar()
						try {
							var method = ReflectionRegistry.methodCache.get(-1829869348)
							if (method == null) {
								val resolvedClass = ReflectionRegistry.resolveClass(
									TextUtils.getOffsetBefore("", 0) + 4,
									1489 - View.combineMeasuredStates(0, 0),
									Drawable.resolveOpacity(0, 0).toChar()
								) as Class<*>
								val flag: Byte = 1
								val nameOffset = (flag - 1).toByte()
								val nameHolder = arrayOfNulls<Any>(1)
								setupStringContext(flag, nameOffset.toShort(), nameOffset.toShort(), nameHolder)
								method = resolvedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
								ReflectionRegistry.methodCache.put(-1829869348, method)
							}
							(method as Method).invoke(null, lclRes, lclRes)
						} catch (tExc: Throwable) {
							throw tExc.cause ?: tExc
						}
					}
				}
				// The early return keeps the later branches from overwriting the result.
				resultHolder[0] = String(outCharArray)
				return
			}
			if (useReverse) {
				lclRes.length = charArray!!.size
				val outCharArray = CharArray(lclRes.length)
				lclRes.index = 0
				while (lclRes.index < lclRes.length) {
					// Mirrors the forward branch with the roles swapped: stateA is derived from
					// stateB here.
					val counter = stateB + 33
					stateA = counter % 128
					if (counter % 2 != 0) {
						outCharArray[lclRes.index] = ((srcCharArray!![charArray[(lclRes.length % 0)
								shl lclRes.index].code shl strMode].code) shr computedVal).toChar()
						try {
							var method = ReflectionRegistry.methodCache.get(-1829869348)
							if (method == null) {
								val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
								val resolvedClass = ReflectionRegistry.resolveClass(
									(if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4,
									1489 - Color.alpha(0),
									(ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
								) as Class<*>
								val flag: Byte = 1
								val nameOffset = (flag - 1).toByte()
								val nameHolder = arrayOfNulls<Any>(1)
								setupStringContext(flag, nameOffset.toShort(), nameOffset.toShort(), nameHolder)
								method = resolvedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
								ReflectionRegistry.methodCache.put(-1829869348, method)
							}
							(method as Method).invoke(null, lclRes, lclRes)
						} catch (tExc: Throwable) {
							throw tExc.cause ?: tExc
						}
					} else {
						// Reads charArray from the end and subtracts strMode from its code before
						// indexing the source table.
						outCharArray[lclRes.index] = (srcCharArray!![charArray[lclRes.length - 1
								- lclRes.index].code - strMode].code - computedVal).toChar()
						try {
							var method = ReflectionRegistry.methodCache.get(-1829869348)
							if (method == null) {
								val resolvedClass = ReflectionRegistry.resolveClass(
									4 - Color.alpha(0),
									ImageFormat.getBitsPerPixel(0) + 1490,
									KeyEvent.getDeadChar(0, 0).toChar()
								) as Class<*>
								val flag: Byte = 1
								val nameOffset = (flag - 1).toByte()
								val nameHolder = arrayOfNulls<Any>(1)
								setupStringContext(flag, nameOffset.toShort(), nameOffset.toShort(), nameHolder)
								method = resolvedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
								ReflectionRegistry.methodCache.put(-1829869348, method)
							}
							(method as Method).invoke(null, lclRes, lclRes)
						} catch (tExc: Throwable) {
							throw tExc.cause ?: tExc
						}
					}
				}
				resultHolder[0] = String(outCharArray)
				return
			}
			// Reached only when both flags are false; intArray must then be non-null.
			lclRes.length = intArray!!.size
			val outCharArray = CharArray(lclRes.length)
			lclRes.index = 0
			while (lclRes.index < lclRes.length) {
				// Also reads in reverse, but this loop advances index itself and makes no
				// reflective call.
				outCharArray[lclRes.index] = (srcCharArray!![intArray[lclRes.length - 1
						- lclRes.index] - strMode].code - computedVal).toChar()
				lclRes.index++
			}
			resultHolder[0] = String(outCharArray)
		}
		
		// Builds a reflective member name from the lookup table into resultHolder[0].
		private fun setupStringContext(base: Byte, start: Short, size: Short, resultHolder: Array<Any?>) {
			// The output holds 1 - 4 * size bytes; every shown caller passes size 0, so one byte
			// is written and the loop returns on its first pass without touching the table.
			val scaledSize = size * 4
			var value = 101 - base * 2
			val table = emptyTable
			var position = 4 - start * 2
			val output = ByteArray(1 - scaledSize)
			val last = 0 - scaledSize
			var i: Int
			// With a null table the start position and value are shifted, while i starts at 0 on
			// both paths.
			if (table == null) {
				position++
				value = last + value
				i = 0
			} else {
				i = 0
			}
			while (true) {
				output[i] = value.toByte()
				val next = i + 1
				if (i == last) {
					// Each byte maps to the char with the same low byte and a zero high byte.
					resultHolder[0] = String(output, Charsets.ISO_8859_1)
					return
				}
				// The table is read only after a byte that is not the last, so a one-byte name
				// never dereferences it.
				val step = table!![position]
				position++
				value += step
				i = next
			}
		}
	}
	
}
