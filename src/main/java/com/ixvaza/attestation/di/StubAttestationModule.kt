/*
 * Builds a Koin module that binds an empty interceptor list under a qualifier whose name
 * decodeText produces at runtime. decodeText shifts each input char by an offset and passes it,
 * with seed, through a static method found by reflection, then may rotate and reverse the result.
 * fillDecodedName builds the method names used for those lookups. Each Method found is kept in
 * MethodCacheHolder.methodCache under a fixed key, so each lookup runs once. The file-level
 * counters are mutable state shared by every call.
 */
package com.ixvaza.attestation.di

import android.os.Process
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import support.DecodeState
import support.MethodCacheHolder

private val tableMask = 217
private val encodedChars = byteArrayOf()
private var seed = 1640644323
private var stateA = 0
private var stateB = 1
private var flowA = 0
private var flowB = 1

val stubAttestationModule: Module = module {
	val step = flowB + 75
	flowA = step % 128
	// parity decides whether the throw at the end of the module body runs.
	val parity = step % 2
	val nameHolder = arrayOfNulls<Any>(1)
	decodeText(
		24 - ((Process.getThreadPriority(0) + 20) shr 6),
		129 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
		false,
		ExpandableListView.getPackedPositionType(0L) + 22,
		charArrayOf(),
		nameHolder
	)
	// intern returns the pooled String instance equal to the decoded name.
	val qualifierName = (nameHolder[0] as String).intern()
	// Any consumer must resolve with the same qualifier string, since Koin matches named
	// qualifiers by value; it then gets an empty list and adds no OkHttp interceptors.
	single<List<Interceptor>>(named(qualifierName)) { emptyList() }
	if (parity != 0) {
		throw NullPointerException()
	}
}

private fun decodeText(
	tableSize: Int,
	offset: Int,
	reverse: Boolean,
	shift: Int,
	encoded: CharArray,
	out1: Array<Any?>
) {
	// state holds the loop index, the current char and the rotation amount. The reflective helper
	// reads and updates it, so the same object is passed as both arguments.
	val state = DecodeState()
	var stringBuilder = CharArray(tableSize)
	state.i = 0
	stateB = (stateA + 77) % 128
	// The reflectively loaded helper advances state.i after each character
	while (state.i < tableSize) {
		stateA = (stateB + 99) % 128
		state.currentByte = encoded[state.i]
		// Each encoded char is first shifted by offset; for example, offset 3 turns 'a' (97) into
		// 'd' (100).
		stringBuilder[state.i] = (offset + state.currentByte.code).toChar()
		val index = state.i
		val current = stringBuilder[index]
		val key = seed
		val decoded: Char
		try {
			// On a cache miss the class is loaded, the name is built and the Method is stored, so
			// later calls skip reflection.
			var method = MethodCacheHolder.methodCache[-697320721]
			if (method == null) {
				val complexToFloat = TypedValue.complexToFloat(0)
				val holder = MethodCacheHolder.loadClass(
					(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4,
					303 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
					View.resolveSize(0, 0).toChar()
				) as Class<*>
				val name = arrayOfNulls<Any>(1)
				fillDecodedName(0, 0, 0, name)
				method = holder.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
				MethodCacheHolder.methodCache[-697320721] = method
			}
			// The helper takes the shifted char code and seed, and its Char result replaces the
			// shifted char.
			decoded = (method as Method).invoke(null, current.code, key) as Char
		} catch (e: Throwable) {
			// Reflection wraps the helper's exceptions in InvocationTargetException, so the cause
			// is rethrown in its place.
			throw e.cause ?: e
		}
		stringBuilder[index] = decoded
		try {
			var method = MethodCacheHolder.methodCache[-1901586004]
			if (method == null) {
				val elapsedRealtime = SystemClock.elapsedRealtime()
				val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
				val holder = MethodCacheHolder.loadClass(
					38 - MotionEvent.axisFromString(""),
					(if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 406,
					((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) - 1).toChar()
				) as Class<*>
				val first = (tableMask and 7).toByte()
				val second = (first - 1).toByte()
				val name = arrayOfNulls<Any>(1)
				fillDecodedName(first.toInt(), second, second.toInt(), name)
				method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
				MethodCacheHolder.methodCache[-1901586004] = method
			}
			(method as Method).invoke(null, state, state)
		} catch (e: Throwable) {
			throw e.cause ?: e
		}
	}
	// Rotates left by shift; shift must not exceed tableSize or arraycopy throws. With tableSize 5
	// and shift 2, "abcde" becomes "cdeab".
	if (shift > 0) {
		stateB = (stateA + 45) % 128
		state.remainder = shift
		val super_lValue = CharArray(tableSize)
		System.arraycopy(stringBuilder, 0, super_lValue, 0, tableSize)
		System.arraycopy(
			super_lValue,
			0,
			stringBuilder,
			tableSize - state.remainder,
			state.remainder
		)
		System.arraycopy(super_lValue, state.remainder, stringBuilder, 0, tableSize - state.remainder)
	}
	// Reverses into a new array. The helper call inside the loop is what advances state.i, so the
	// loop depends on it to end.
	if (reverse) {
		val target = CharArray(tableSize)
		state.i = 0
		while (state.i < tableSize) {
			target[state.i] = stringBuilder[tableSize - state.i - 1]
			try {
				// This is the same key as in the first loop, so a Method cached there is reused
				// here.
				var method = MethodCacheHolder.methodCache[-1901586004]
				if (method == null) {
					val elapsedCpuTime = Process.getElapsedCpuTime()
					val holder = MethodCacheHolder.loadClass(
						39 - (ViewConfiguration.getWindowTouchSlop() shr 8),
						407 - (ViewConfiguration.getTapTimeout() shr 16),
						((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
					) as Class<*>
					val first = (tableMask and 7).toByte()
					val second = (first - 1).toByte()
					val name = arrayOfNulls<Any>(1)
					fillDecodedName(first.toInt(), second, second.toInt(), name)
					method = holder.getMethod(name[0] as String, Any::class.java, Any::class.java)
					MethodCacheHolder.methodCache[-1901586004] = method
				}
				(method as Method).invoke(null, state, state)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			stateB = (stateA + 69) % 128
		}
		stringBuilder = target
	}
	// The result is passed back through out1[0].
	out1[0] = String(stringBuilder)
}

/**
 * Builds a string of length*4+1 bytes. The first byte is initial+72, and each later byte adds a
 * delta read from encodedChars, starting at index 4 - 2*initialRemaining.
 */
private fun fillDecodedName(
	initial: Int,
	initialRemaining: Byte,
	length: Int,
	out: Array<Any?>
) {
	val s: ByteArray? = encodedChars
	var b = initial + 72
	val r = length * 4
	var remaining = 4 - initialRemaining * 2
	val byteArray = ByteArray(r + 1)
	var index: Int
	if (s == null) {
		val next = remaining
		index = 0
		b = remaining + r
		remaining = next + 1
	} else {
		index = 0
	}
	while (true) {
		// Each byte is written before the end check, so r+1 bytes are filled and a length of 0
		// yields one byte.
		byteArray[index] = b.toByte()
		if (index == r) break
		index++
		val delta = s!![remaining]
		remaining++
		b += delta
	}
	// ISO-8859-1 maps each byte to the char of equal value.
	out[0] = String(byteArray, 0, byteArray.size, Charsets.ISO_8859_1)
}
