/*
 * Logs a wrapped file's name behind a decoded text prefix whenever it is invoked on a log element.
 * The prefix comes from decrypt, which walks CIPHER_CHARS and runs each entry through three helper
 * methods found by reflection. The first helper turns the char into a long, the second mixes that
 * long with its position, CIPHER_KEY and the key char, and the third steps a shared IndexHolder.
 * Each resolved Method is kept in ReflectionCache under a fixed int id, so later calls skip the
 * lookup. Helper names come from decodeName, and results are returned through one-element arrays.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.io.FileWrapper
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

internal class FileNameLogger(private val wrapper: FileWrapper) : (LogElement) -> Unit {
	override fun invoke(element: LogElement) {
		val name = wrapper.name
		// decrypt writes its result into slot 0 of this array instead of returning it.
		val prefix = arrayOfNulls<Any>(1)
		decrypt(
			TextUtils.getCapsMode("", 0, 0),
			KeyEvent.getModifierMetaStateMask().toByte() + 9,
			(12168 - Color.blue(0)).toChar(),
			prefix
		)
		// The decoded prefix is interned and joined directly to the file name as a single log
		// entry.
		element.log((prefix[0] as String).intern() + name)
	}

	private companion object {
		private val NAME_DATA = byteArrayOf()
		private val CIPHER_CHARS = charArrayOf()
		/**
		 * Fixed key passed to the mixing helper along with every character.
		 */
		private const val CIPHER_KEY = -589972265018578433L

		// Decodes an encrypted string through helper methods resolved by reflection.
		private fun decrypt(offset: Int, length: Int, key: Char, out: Array<Any?>) {
			// Shared loop counter passed to the reflected helpers, so the index lives in an object
			// rather than a local.
			val holder = IndexHolder()
			// Holds one transformed long per output character until the second loop narrows them.
			val values = LongArray(length)
			holder.index = 0
			// Nothing in this body increments holder.index directly, so the loop ends only if the
			// reflected call at the end changes it.
			while (holder.index < length) {
				val index = holder.index
				val encrypted = CIPHER_CHARS[offset + holder.index]
				val charValue = try {
					// A cache hit skips class resolution and name decoding, and the id must match
					// the one used when storing below.
					var method = ReflectionCache.methods[-1345157123]
					if (method == null) {
						val type = ReflectionCache.resolveClass(
							(ViewConfiguration.getTouchSlop() shr 8) + 54,
							Color.rgb(0, 0, 0) + 16778263,
							(TextUtils.indexOf("", '0') + 1).toChar()
						) as Class<*>
						val first: Byte = 0
						val second = first
						val name = arrayOfNulls<Any>(1)
						// Count 0 makes decodeName produce a one-byte name from the seed alone.
						decodeName(first, second, (second + 1).toByte(), name)
						method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						ReflectionCache.methods[-1345157123] = method
					}
					(method as Method).invoke(null, encrypted.code) as Long
				} catch (e: Throwable) {
					// Reflection wraps a helper's own exception in InvocationTargetException, and
					// rethrowing the cause surfaces the original error.
					throw e.cause ?: e
				}
				// The position is read before the counter is advanced, so each value is mixed with
				// its own index.
				val position = holder.index.toLong()
				val transformed = try {
					var method = ReflectionCache.methods[755399885]
					if (method == null) {
						val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
						val type = ReflectionCache.resolveClass(
							(if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3,
							1619 - TextUtils.lastIndexOf("", '0'),
							((Process.getThreadPriority(0) + 20) shr 6).toChar()
						) as Class<*>
						val first: Byte = 0
						val second = first
						val name = arrayOfNulls<Any>(1)
						// Same one-byte decoding, but seed 2 gives a different name than the call
						// above.
						decodeName(first, second, (second + 2).toByte(), name)
						method = type.getMethod(
							name[0] as String,
							Long::class.javaPrimitiveType,
							Long::class.javaPrimitiveType,
							Long::class.javaPrimitiveType,
							Int::class.javaPrimitiveType
						)
						ReflectionCache.methods[755399885] = method
					}
					(method as Method).invoke(null, charValue, position, CIPHER_KEY, key.code) as Long
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				values[index] = transformed
				try {
					var method = ReflectionCache.methods[-688781509]
					if (method == null) {
						val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
						val type = ReflectionCache.resolveClass(
							(if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 16,
							(ViewConfiguration.getPressedStateDuration() shr 16) + 935,
							TextUtils.getOffsetAfter("", 0).toChar()
						) as Class<*>
						val first: Byte = 0
						val second = first
						val name = arrayOfNulls<Any>(1)
						// Seed 0 gives the third distinct one-byte name.
						decodeName(first, second, second, name)
						method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
						ReflectionCache.methods[-688781509] = method
					}
					(method as Method).invoke(null, holder, holder)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			val chars = CharArray(length)
			holder.index = 0
			// Second pass keeps the low 16 bits of each long as a char, again relying on the
			// reflected helper to advance holder.index.
			while (holder.index < length) {
				chars[holder.index] = values[holder.index].toInt().toChar()
				try {
					// The first loop already stored this id whenever length is above zero, so this
					// lookup block runs only if that loop never ran.
					var method = ReflectionCache.methods[-688781509]
					if (method == null) {
						val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
						val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
						val type = ReflectionCache.resolveClass(
							(ViewConfiguration.getFadingEdgeLength() shr 16) + 17,
							935 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
							((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
						) as Class<*>
						val first: Byte = 0
						val second = first
						val name = arrayOfNulls<Any>(1)
						decodeName(first, second, second, name)
						method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
						ReflectionCache.methods[-688781509] = method
					}
					(method as Method).invoke(null, holder, holder)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			out[0] = String(chars)
		}

		// Builds a reflected method name from the encoded byte table.
		private fun decodeName(base: Byte, count: Byte, seed: Byte, out: Array<Any?>) {
			// The first output byte is seed + 66, and each later byte adds the next NAME_DATA
			// entry to a running total, starting at index 4 - 4 * base. Size is count * 2 + 1, so
			// count 0 gives 1 byte and never reads NAME_DATA, while count 3 gives 7 bytes.
			var position = 3 - base * 4
			val data = NAME_DATA
			var value = seed + 66
			val size = count * 2 + 1
			val result = ByteArray(size)
			var index = 0
			while (true) {
				result[index] = value.toByte()
				index++
				position++
				if (index == size) {
					// Masking with 0xff maps each byte to 0..255, so bytes above 127 do not become
					// negative char codes.
					out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
					return
				}
				value += data[position]
			}
		}
	}

}
