package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

internal class ReaderInfoPerfMetricLogger(private val info: ReaderInfo) : (LogElement) -> Unit {
	override fun invoke(element: LogElement) {
		val prefix = arrayOfNulls<Any>(1)
		decrypt(
			-1 - TextUtils.lastIndexOf("", '0'),
			Color.rgb(0, 0, 0) + 16777227,
			((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 38113).toChar(),
			prefix
		)
		element.log((prefix[0] as String).intern() + info)
	}

	private companion object {
		private const val NAME_SEED = 102
		private val NAME_DATA = byteArrayOf()
		private val CIPHER_CHARS = charArrayOf()
		private const val CIPHER_KEY = 2821431133539995991L

		// Decodes an encrypted string through helper methods resolved by reflection.
		private fun decrypt(offset: Int, length: Int, key: Char, out: Array<Any?>) {
			val holder = IndexHolder()
			val values = LongArray(length)
			holder.index = 0
			while (holder.index < length) {
				val index = holder.index
				val encrypted = CIPHER_CHARS[offset + holder.index]
				val charValue = try {
					var method = ReflectionCache.methods[-1345157123]
					if (method == null) {
						val zero = PointF.length(0.0f, 0.0f)
						val type = ReflectionCache.resolveClass(
							(ViewConfiguration.getFadingEdgeLength() shr 16) + 54,
							1047 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
							(if (zero > 0.0f) 1 else if (zero == 0.0f) 0 else -1).toChar()
						) as Class<*>
						val first: Byte = 1
						val second = (-first).toByte()
						val name = arrayOfNulls<Any>(1)
						decodeName(first.toInt(), second.toShort(), (second + 1).toByte(), name)
						method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
						ReflectionCache.methods[-1345157123] = method
					}
					(method as Method).invoke(null, encrypted.code) as Long
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
				val position = holder.index.toLong()
				val transformed = try {
					var method = ReflectionCache.methods[755399885]
					if (method == null) {
						val type = ReflectionCache.resolveClass(
							TextUtils.indexOf("", "") + 4,
							TextUtils.getTrimmedLength("") + 1620,
							(-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
						) as Class<*>
						val first: Byte = 0
						val second = (first - 1).toByte()
						val name = arrayOfNulls<Any>(1)
						decodeName(first.toInt(), second.toShort(), (second + 1).toByte(), name)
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
						val elapsedRealtime = SystemClock.elapsedRealtime()
						val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
						val type = ReflectionCache.resolveClass(
							18 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
							935 - (ViewConfiguration.getWindowTouchSlop() shr 8),
							(1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
						) as Class<*>
						val first = (NAME_SEED and 0xb).toByte()
						val second = (first - 3).toByte()
						val name = arrayOfNulls<Any>(1)
						decodeName(first.toInt(), second.toShort(), (second + 1).toByte(), name)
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
			while (holder.index < length) {
				chars[holder.index] = values[holder.index].toInt().toChar()
				try {
					var method = ReflectionCache.methods[-688781509]
					if (method == null) {
						val type = ReflectionCache.resolveClass(
							17 - ((Process.getThreadPriority(0) + 20) shr 6),
							(ViewConfiguration.getTapTimeout() shr 16) + 935,
							(ViewConfiguration.getPressedStateDuration() shr 16).toChar()
						) as Class<*>
						val first = (NAME_SEED and 0xb).toByte()
						val second = (first - 3).toByte()
						val name = arrayOfNulls<Any>(1)
						decodeName(first.toInt(), second.toShort(), (second + 1).toByte(), name)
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
		private fun decodeName(base: Int, offset: Short, count: Byte, out: Array<Any?>) {
			val step = count * 4
			var value = 68 - base
			var position = offset + 4
			val data = NAME_DATA
			val result = ByteArray(1 - step)
			val last = 0 - step
			var index = 0
			while (true) {
				position++
				result[index] = value.toByte()
				val next = index + 1
				if (index == last) {
					out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
					return
				}
				value += data[position]
				index = next
			}
		}
	}

}
