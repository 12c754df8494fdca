/*
 * Registers six Gson adapter entries into a Koin Module, each under a name computed at runtime.
 * invoke runs declareAdapters, which calls decodeString once per entry and hands the interned
 * result and the matching entry object to gsonAdapterApplier. decodeString turns a slice of
 * encodedChars into a string through three static methods found by reflection. Their names come
 * from decodeMethodName, and the methods are cached in ReflectionCache.methodCache. The flowState
 * counters are shared state in this singleton, advanced on every call and tested for parity.
 */
package com.ixvaza.payments.services.transaction.start.di

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.IndexHolder
import org.koin.core.module.Module
import support.ReflectionCache
import com.ixvaza.cps.utils.koin.gsonAdapterApplier as registerGsonAdapter

internal object GsonAdapterApplierModuleSetup : (Module) -> Unit {
	/**
	 * Byte table read by decodeMethodName, which subtracts each byte after the first from the
	 * running character code.
	 */
	private val nameTable: ByteArray? = byteArrayOf()
	private var decodeStateLow = 0
	private var decodeStateHigh = 1
	/**
	 * flowStateA and flowStateB carry one counter across init, invoke and declareAdapters. Each
	 * step adds a constant and keeps the result modulo 128.
	 */
	private var flowStateA = 0
	private var flowStateB = 1
	/**
	 * Source characters for decodeString. Each call reads length entries starting at index start,
	 * so start plus length must stay within the array.
	 */
	private var encodedChars = CharArray(0)
	private var encodedKey = 0L

	init {
		initKeys()
		val step = flowStateA + 51
		flowStateB = step % 128
	}

	/**
	 * Traced from a fresh object, init leaves flowStateB at 51, so step is 116 and even.
	 * declareAdapters then sets flowStateB to 87, which makes nextStep 158, also even, so neither
	 * throw fires. Later calls start from the values left here.
	 */
	override fun invoke(module: Module) {
		val step = flowStateB + 65
		flowStateA = step % 128
		val parity = step % 2
		declareAdapters(module)
		if (parity != 0) {
			throw NullPointerException()
		}
		val nextStep = flowStateB + 71
		flowStateA = nextStep % 128
		if (nextStep % 2 != 0) {
			throw NullPointerException()
		}
	}

	/**
	 * The six decode-and-register pairs run in a fixed order. An exception from decoding leaves
	 * the remaining entries unregistered.
	 */
	fun declareAdapters(module: Module) {
		val step = flowStateA + 99
		flowStateB = step % 128

		// This single-slot array is an out-parameter, because decodeString returns nothing and
		// writes its string to slot 0.
		val transactionInfoName = arrayOfNulls<Any>(1)
		decodeString(
			ViewConfiguration.getFadingEdgeLength() shr 16,
			(ViewConfiguration.getMaximumFlingVelocity() shr 16) + 27,
			(25862 - Color.alpha(0)).toChar(),
			transactionInfoName,
		)
		module.registerGsonAdapter((transactionInfoName[0] as String).intern(), TransactionInfoAdapterEntry)

		val paymentName = arrayOfNulls<Any>(1)
		decodeString(
			View.resolveSizeAndState(0, 0, 0) + 27,
			((android.os.Process.getThreadPriority(0) + 20) shr 6) + 29,
			(ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
			paymentName,
		)
		module.registerGsonAdapter((paymentName[0] as String).intern(), PaymentSerializerEntry)

		val refundName = arrayOfNulls<Any>(1)
		decodeString(
			TypedValue.complexToFloat(0).compareTo(0.0f) + 56,
			28 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
			(ViewConfiguration.getScrollFriction().compareTo(0.0f) + 25998).toChar(),
			refundName,
		)
		module.registerGsonAdapter((refundName[0] as String).intern(), RefundSerializerEntry)

		val cardDataName = arrayOfNulls<Any>(1)
		decodeString(
			(ViewConfiguration.getWindowTouchSlop() shr 8) + 84,
			TypedValue.complexToFloat(0).compareTo(0.0f) + 37,
			(1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
			cardDataName,
		)
		module.registerGsonAdapter((cardDataName[0] as String).intern(), CardDataSerializerEntry)

		val deviceName = arrayOfNulls<Any>(1)
		decodeString(
			122 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
			36 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
			(ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
			deviceName,
		)
		module.registerGsonAdapter((deviceName[0] as String).intern(), DeviceSerializerEntry)

		val installmentName = arrayOfNulls<Any>(1)
		decodeString(
			KeyEvent.getDeadChar(0, 0) + 156,
			22 - TextUtils.lastIndexOf("", '0', 0),
			KeyEvent.keyCodeFromString("").toChar(),
			installmentName,
		)
		module.registerGsonAdapter((installmentName[0] as String).intern(), InstallmentDeserializerEntry)

		val endStep = flowStateB + 123
		flowStateA = endStep % 128
		if (endStep % 2 != 0) {
			throw NullPointerException()
		}
	}

	// Decodes a name from the encoded character table through reflectively resolved helpers.
	private fun decodeString(start: Int, length: Int, key: Char, out: Array<Any?>) {
		// IndexHolder is a mutable box, so the reflective advance call can move the loop index.
		// values holds one decoded long per output character.
		val holder = IndexHolder()
		val values = LongArray(length)
		holder.index = 0
		val step = decodeStateHigh + 45
		decodeStateLow = step % 128
		while (holder.index < length) {
			val position = holder.index
			val encoded = encodedChars[start + holder.index]
			val mixed = try {
				val arguments = arrayOf<Any?>(encoded.code)
				// On a cache miss, the class is resolved through ReflectionCache.resolveClass and
				// the method name through decodeMethodName. The method is then stored under this
				// key, so later characters and later calls skip the lookup.
				var method = ReflectionCache.methodCache.get(-1345157123)
				if (method == null) {
					val classIndex = 54 - View.MeasureSpec.getMode(0)
					val classOffset = 1047 - View.resolveSize(0, 0)
					val pointLength = PointF.length(0.0f, 0.0f)
					val type = ReflectionCache.resolveClass(
						classIndex,
						classOffset,
						pointLength.compareTo(0.0f).toChar(),
					) as Class<*>
					val first: Byte = 0
					val second = (first + 1).toByte()
					val names = arrayOfNulls<Any>(1)
					decodeMethodName(first.toInt(), second, (second - 1).toByte(), names)
					method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType)
					ReflectionCache.methodCache.put(-1345157123, method)
				}
				(method as Method).invoke(null, *arguments) as Long
			} catch (e: Throwable) {
				// Method.invoke wraps exceptions from the callee in InvocationTargetException, and
				// rethrowing its cause surfaces the original exception.
				throw e.cause ?: e
			}
			val index = holder.index.toLong()
			val keyValue = encodedKey
			val decodedValue = try {
				// The first result is combined with the character index, encodedKey and the key
				// char for this string. The returned Long is the value stored for the character.
				val arguments = arrayOf<Any?>(mixed, index, keyValue, key.code)
				var method = ReflectionCache.methodCache.get(755399885)
				if (method == null) {
					val classIndex = 3 - KeyEvent.getModifierMetaStateMask().toByte()
					val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
					val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
					val type = ReflectionCache.resolveClass(
						classIndex,
						elapsedRealtimeNanos.compareTo(0L) + 1619,
						(1 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
					) as Class<*>
					val first: Byte = 0
					val second: Byte = first
					val names = arrayOfNulls<Any>(1)
					decodeMethodName(first.toInt(), second, second, names)
					method = type.getMethod(
						names[0] as String,
						Long::class.javaPrimitiveType,
						Long::class.javaPrimitiveType,
						Long::class.javaPrimitiveType,
						Int::class.javaPrimitiveType,
					)
					ReflectionCache.methodCache.put(755399885, method)
				}
				(method as Method).invoke(null, *arguments) as Long
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
			values[position] = decodedValue
			// Nothing else in this loop changes holder.index, so the loop ends only if this call
			// advances it. That is why position was captured before the call.
			try {
				val arguments = arrayOf<Any?>(holder, holder)
				var method = ReflectionCache.methodCache.get(-688781509)
				if (method == null) {
					val classIndex = 17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
					val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
					val type = ReflectionCache.resolveClass(
						classIndex,
						packedPositionForGroup.compareTo(0L) + 935,
						(ViewConfiguration.getEdgeSlop() shr 16).toChar(),
					) as Class<*>
					val first: Byte = 0
					val second = (first + 2).toByte()
					val names = arrayOfNulls<Any>(1)
					decodeMethodName(first.toInt(), second, (second - 2).toByte(), names)
					method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
					ReflectionCache.methodCache.put(-688781509, method)
				}
				(method as Method).invoke(null, *arguments)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		val chars = CharArray(length)
		// The second pass restarts at 0 and reuses the advance method under the same cache key.
		// When length is positive, the first pass has already stored that method.
		holder.index = 0
		while (holder.index < length) {
			val innerStep = decodeStateHigh + 79
			decodeStateLow = innerStep % 128
			// The Long-to-Int-to-Char conversion keeps only the low 16 bits of each decoded value.
			chars[holder.index] = values[holder.index].toInt().toChar()
			try {
				val arguments = arrayOf<Any?>(holder, holder)
				var method = ReflectionCache.methodCache.get(-688781509)
				if (method == null) {
					val type = ReflectionCache.resolveClass(
						android.os.Process.getGidForName("") + 18,
						935 - (ViewConfiguration.getEdgeSlop() shr 16),
						(ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
					) as Class<*>
					val first: Byte = 0
					val second = (first + 2).toByte()
					val names = arrayOfNulls<Any>(1)
					decodeMethodName(first.toInt(), second, (second - 2).toByte(), names)
					method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
					ReflectionCache.methodCache.put(-688781509, method)
				}
				(method as Method).invoke(null, *arguments)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}
		out[0] = String(chars)
	}

	/**
	 * Called from init, so both fields are set before the first decodeString. Calling it again
	 * resets them to the same values.
	 */
	internal fun initKeys() {
		encodedChars = charArrayOf()
		encodedKey = -5123627800366412810L
	}

	/**
	 * Every caller here passes size 0, so decoded holds one byte and the loop returns after
	 * storing it. The name is therefore a single character whose code is 68 minus offset.
	 */
	private fun decodeMethodName(seed: Int, offset: Byte, size: Byte, out: Array<Any?>) {
		var tableIndex = 3 - seed * 3
		val doubledSize = size * 2
		var current = 68 - offset
		val table = nameTable
		val decoded = ByteArray(1 - doubledSize)
		val last = 0 - doubledSize
		var position: Int
		if (table == null) {
			position = 0
			current += -last
		} else {
			position = 0
		}
		while (true) {
			tableIndex++
			decoded[position] = current.toByte()
			if (position == last) {
				// This String constructor uses its second argument as the high byte of each char,
				// so with 0 each byte maps to a char from 0 to 255.
				out[0] = java.lang.String(decoded, 0).toString()
				return
			}
			position++
			current += -table!![tableIndex]
		}
	}
}
