/*
 * Holds a card's bin, scheme and type as a serializable value and renders them in toString, with
 * the separator text between them produced at runtime by the companion's decodeString. Each
 * separator call passes an offset computed from platform calls plus a byte array; decodeString
 * maps the input entries, taken from last to first, through a char table and subtracts a shift
 * returned by a reflected method. Reflected methods are stored in ReflectionCache under fixed
 * integer keys, so later calls reuse them, and decodeMethodName rebuilds the names those lookups
 * need from the companion's byte table.
 */
package com.ixvaza.payments.services.installmentsPublic.models

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.DecodeState
import support.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method

data class CardData(
	val bin: String,
	val scheme: String,
	val type: String
) : Serializable {
	/**
	 * Appends four decoded pieces with bin, scheme and type between them in declaration order;
	 * each decoded piece is interned before it is appended.
	 */
	override fun toString(): String {
		return StringBuilder()
			.append((127 - (ViewConfiguration.getScrollBarSize() shr 8)).let { y ->
	val out = arrayOfNulls<Any>(1)
	decodeString(y, byteArrayOf(), null, null, out)
	out[0] as String
}.intern()).append(bin)
			.append((127 - Gravity.getAbsoluteGravity(0, 0)).let { y ->
	val out = arrayOfNulls<Any>(1)
	decodeString(y, byteArrayOf(), null, null, out)
	out[0] as String
}.intern()).append(scheme)
			.append((Color.red(0) + 127).let { y ->
	val out = arrayOfNulls<Any>(1)
	decodeString(y, byteArrayOf(), null, null, out)
	out[0] as String
}.intern()).append(type)
			.append((KeyEvent.getDeadChar(0, 0) + 127).let { y ->
	val out = arrayOfNulls<Any>(1)
	decodeString(y, byteArrayOf(-107), null, null, out)
	out[0] as String
}.intern())
			.toString()
	}

	companion object {
		private val methodNameBytes = byteArrayOf()
		private const val METHOD_NAME_SEED = 135
		/**
		 * Read at the start of every decodeString call; the per-call remapped copy is kept in a
		 * local and never written back here.
		 */
		private var charTable: CharArray? = charArrayOf()
		/**
		 * Checked only after useByteInput; neither flag is reassigned in this class, so the byte
		 * branch is the one that runs.
		 */
		private var useCharInput = true
		/**
		 * Passed as the argument of the reflected call that yields the shift subtracted from every
		 * output char.
		 */
		private var charShift = -5208605
		private var useByteInput = true

		// Decodes an encoded string: each input index, read back to front, selects a char from the table,
		// which is then shifted by a value obtained through reflection.
		private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
			// Carries the loop index and length so that a reflected call can advance the loop.
			val state = DecodeState()
			var table = charTable
			// Each table char goes through a reflected static method taking an int, and the
			// results replace only the local table.
			if (table != null) {
				val length = table.size
				val mapped = CharArray(length)
				var i = 0
				while (i < length) {
					val c = table[i]
					val mappedChar: Char
					try {
						var method = ReflectionCache.cache.get(398342046)
						if (method == null) {
							method = (ReflectionCache.loadClass(TextUtils.getTrimmedLength("") + 10,
								View.MeasureSpec.makeMeasureSpec(0, 0) + 74,
								(31282 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()) as Class<*>)
								.getMethod("", Int::class.javaPrimitiveType)
							ReflectionCache.cache.put(398342046, method)
						}
						mappedChar = (method as Method).invoke(null, c.code) as Char
					} catch (e: Throwable) {
						// Rethrows the cause, so a failure inside an invoked method surfaces as
						// its own exception rather than wrapped.
						throw e.cause ?: e
					}
					mapped[i] = mappedChar
					i++
				}
				table = mapped
			}
			val shift: Int
			try {
				var method = ReflectionCache.cache.get(-648424628)
				if (method == null) {
					val cls = ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() shr 16) + 4,
						1434 - KeyEvent.getModifierMetaStateMask().toByte(),
						(android.os.Process.myTid() shr 22).toChar()) as Class<*>
					// METHOD_NAME_SEED is odd, so seed is 1 and start is 0; with count 0,
					// decodeMethodName writes a single byte and returns without reading
					// methodNameBytes.
					val seed = (METHOD_NAME_SEED and 1).toByte()
					val start = (seed - 1).toByte()
					val nameOut = arrayOfNulls<Any>(1)
					decodeMethodName(seed.toInt(), start.toShort(), start.toShort(), nameOut)
					method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
					ReflectionCache.cache.put(-648424628, method)
				}
				// Computed once per call and applied to every output char.
				shift = (method as Method).invoke(null, charShift) as Int
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			if (useByteInput) {
				state.length = bytes!!.size
				val result = CharArray(state.length)
				state.index = 0
				while (state.index < state.length) {
					// Reads input from the end: for three bytes, result[0] comes from bytes[2];
					// each byte plus offset is the table index.
					result[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
					// advances the state's index
					try {
						// This loop has no increment of its own and ends only because the
						// reflected call moves state.index forward.
						var method = ReflectionCache.cache.get(-1829869348)
						if (method == null) {
							val cls = ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 5,
								1489 - KeyEvent.keyCodeFromString(""),
								(ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
							val seed = 0.toByte()
							val start = seed
							val nameOut = arrayOfNulls<Any>(1)
							decodeMethodName(seed.toInt(), start.toShort(), start.toShort(), nameOut)
							method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							ReflectionCache.cache.put(-1829869348, method)
						}
						(method as Method).invoke(null, state, state)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				out[0] = String(result)
				return
			}
			if (useCharInput) {
				state.length = chars!!.size
				val result = CharArray(state.length)
				state.index = 0
				while (state.index < state.length) {
					// Unlike the byte branch, the offset is subtracted from each char code before
					// indexing the table.
					result[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
					// advances the state's index
					try {
						var method = ReflectionCache.cache.get(-1829869348)
						if (method == null) {
							val cls = ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
								1489 - (ViewConfiguration.getLongPressTimeout() shr 16),
								(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()) as Class<*>
							val seed = 0.toByte()
							val start = seed
							val nameOut = arrayOfNulls<Any>(1)
							decodeMethodName(seed.toInt(), start.toShort(), start.toShort(), nameOut)
							method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
							ReflectionCache.cache.put(-1829869348, method)
						}
						(method as Method).invoke(null, state, state)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				out[0] = String(result)
				return
			}
			state.length = ints!!.size
			val result = CharArray(state.length)
			state.index = 0
			while (state.index < state.length) {
				// The only branch that advances its index directly.
				result[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
				state.index++
			}
			out[0] = String(result)
		}

		// Builds a method name from the encoded byte table.
		private fun decodeMethodName(seed: Int, start: Short, count: Short, out: Array<Any?>) {
			val data = methodNameBytes
			// Each later byte equals the previous value minus data[pos]; the result holds count *
			// 4 + 1 bytes, built from position start * 3 + 4 onward.
			var value = seed * 2 + 99
			val last = count * 4
			var pos = start * 3 + 4
			val result = ByteArray(last + 1)
			var index: Int
			// With no table, the start value is lowered by the starting position and that position
			// is skipped.
			if (data == null) {
				value += -pos
				pos++
				index = 0
			} else {
				index = 0
			}
			while (true) {
				result[index] = value.toByte()
				if (index == last) {
					// each byte becomes one char with a zero high byte
					out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
					return
				}
				index++
				value += -data[pos]
				pos++
			}
		}
	}
}
