/*
 * Holds one logged network request (url, body, method) that Gson serializes under fixed names,
 * plus a type value set once at construction. The type value and the toString separators come from
 * decodeString, which runs each input character through a transform method resolved by reflection
 * and cached in ReflectionCache, stepping a shared DecoderState with advance between characters.
 * Equality and hashing use only the three constructor fields.
 */
package com.ixvaza.cps.apiclient.logging

import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import com.telvavel.ixvaza.logging.NetworkMessage
import java.lang.reflect.Method
import kotlin.math.sign
import support.DecoderState
import support.ReflectionCache

data class Request(
	@SerializedName("url") override val url: String,
	@SerializedName("body") val body: String,
	@SerializedName("method") val method: String
) : NetworkMessage {
	
	/**
	 * Serialized with the other fields but left out of equals and hashCode.
	 */
	@SerializedName("type") val type: String
	
	init {
		// Long.sign is -1, 0 or 1, so the key is one of three adjacent values depending on elapsed
		// CPU time.
		type = decodeString(Process.getElapsedCpuTime().sign + 60820, charArrayOf()).intern()
	}
	
	/**
	 * Output alternates decoded separators with url, body and method, in that order.
	 */
	override fun toString(): String {
		return StringBuilder().apply {
			append(decodeString(TextUtils.getOffsetAfter("", 0) + 64489, charArrayOf()).intern())
			append(url)
			append(decodeString(View.MeasureSpec.getSize(0) + 9371, charArrayOf()).intern())
			append(body)
			append(decodeString(11657 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf()).intern())
			append(method)
			append(decodeString(Process.getGidForName("") + 6030, charArrayOf('\u0691')).intern())
		}.toString()
	}
	
	override fun hashCode(): Int {
		var result = url.hashCode()
		result = (result * 31) + body.hashCode()
		result = (result * 31) + method.hashCode()
		return result
	}
	
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Request) return false
		
		if (url != other.url) return false
		if (body != other.body) return false
		if (method != other.method) return false
		
		return true
	}
	
	companion object {
		private val NAME_BYTES: ByteArray = byteArrayOf()
		private const val DECODE_KEY: Long = -5612010411432843161L

		// Decodes a string through transformation methods that are looked up at runtime and cached.
		private fun decodeString(key: Int, chars: CharArray): String {
			// Reflective calls wrap failures, so the catch rethrows the underlying cause when
			// there is one.
			try {
				val state = DecoderState()
				state.key = key
				val length = chars.size
				val values = LongArray(length)
				state.index = 0
				while (state.index < chars.size) {
					val index = state.index
					val c = chars[state.index]
					// The method is looked up by reflection only on a cache miss, then stored
					// under the same key.
					var transform = ReflectionCache.methodCache.get(-524510709)
					if (transform == null) {
						val owner = ReflectionCache.loadClass(4, 1439, '\u0000') as Class<*>
						transform = owner.getMethod(
							decodeMethodName(0, 0, 1),
							Int::class.javaPrimitiveType,
							Any::class.java,
							Any::class.java
						)
						ReflectionCache.methodCache.put(-524510709, transform)
					}
					val value = (transform as Method).invoke(null, c.code, state, state) as Long
					// Each transformed value is masked with the XOR of two fixed constants before
					// storing.
					values[index] = value xor (DECODE_KEY xor 0x59298fe33e296edfL)
					advance(state)
				}
				val decoded = CharArray(length)
				// The index is reset because advance moved it through the first pass.
				state.index = 0
				while (state.index < chars.size) {
					// Only the low 16 bits of each value survive the conversion to Char.
					decoded[state.index] = values[state.index].toInt().toChar()
					advance(state)
				}
				return String(decoded)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		// Moves the decoder state on to the next character.
		private fun advance(state: DecoderState) {
			var step = ReflectionCache.methodCache.get(-1484494165)
			if (step == null) {
				val owner = ReflectionCache.loadClass(4, 1600, '\u0000') as Class<*>
				step = owner.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
				ReflectionCache.methodCache.put(-1484494165, step)
			}
			(step as Method).invoke(null, state, state)
		}

		private fun decodeMethodName(length: Int, sourceStart: Int, seed: Int): String {
			val source = NAME_BYTES
			// Reading starts at 4 - sourceStart * 4 and covers length * 3 deltas; with length 0
			// the loop writes one byte and returns without reading NAME_BYTES.
			var sourceIndex = 4 - sourceStart * 4
			var value = 102 - seed * 2
			val last = length * 3
			val out = ByteArray(last + 1)
			var outIndex = 0
			while (true) {
				out[outIndex] = value.toByte()
				if (outIndex == last) {
					return String(out, Charsets.ISO_8859_1)
				}
				outIndex++
				val delta = source[sourceIndex]
				sourceIndex++
				value += delta
			}
		}

	}
}
