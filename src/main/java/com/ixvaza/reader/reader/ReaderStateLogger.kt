/*
 * Logs a card reader's state into a LogElement: when invoked, it writes the reader info, the
 * transaction request and the optional EMV app, each under a key text built at run time by
 * decodeString. decodeString takes the key text from a shared character table and passes chars
 * through methods found by reflection. cachedMethod resolves those methods once per cache key
 * through ReflectionRegistry, with decodeMethodName supplying their names. Every reflective call
 * is wrapped in unwrapping, so callers see the underlying exception.
 */
package com.ixvaza.reader.reader

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import support.DecodeCursor
import support.ReflectionRegistry

/**
 * Is itself a function of LogElement, so an instance can be passed wherever a logging callback is
 * expected.
 */
internal class ReaderStateLogger(
	private val info: ReaderInfo,
	private val request: ReaderTransactionRequest,
	private val app: EmvApp?
) : (LogElement) -> Unit {

	override fun invoke(p1: LogElement) {
		logReaderState(p1)
	}

	/**
	 * Each key is decoded into a fresh one-slot array and interned before use; app is passed even
	 * when it is null.
	 */
	private fun logReaderState(element: LogElement) {
		val infoKey = arrayOfNulls<Any>(1)
		decodeString(intArrayOf(), false, byteArrayOf(), infoKey)
		element.log((infoKey[0] as String).intern(), info)
		val requestKey = arrayOfNulls<Any>(1)
		decodeString(intArrayOf(), false, byteArrayOf(), requestKey)
		element.log((requestKey[0] as String).intern(), request)
		val appKey = arrayOfNulls<Any>(1)
		decodeString(intArrayOf(), false, byteArrayOf(), appKey)
		element.log((appKey[0] as String).intern(), app)
	}

	companion object {
		private val methodNameBytes = byteArrayOf()
		private val encodedChars: CharArray? = charArrayOf()

		// Decodes an encoded string into out[0]; key holds offset, length, shift and rotation.
		private fun decodeString(key: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
			val cursor = DecodeCursor()
			val offset = key[0]
			val length = key[1]
			val shift = key[2]
			val rotation = key[3]
			val source = encodedChars
			var table = source
			if (source != null) {
				val decoded = CharArray(source.size)
				for (i in source.indices) {
					decoded[i] = unwrapping {
						cachedMethod(-647888390, 4, 1435, { 1 }, Int::class.java)
							.invoke(null, source[i].code) as Char
					}
				}
				table = decoded
			}
			var chars = CharArray(length)
			// The key's offset and length pick a slice of the converted table, so both must lie
			// within it.
			System.arraycopy(table, offset, chars, 0, length)
			if (mask != null) {
				val masked = CharArray(length)
				cursor.index = 0
				var previous = '\u0000'
				while (cursor.index < length) {
					val position = cursor.index
					val current = chars[cursor.index]
					if (mask[cursor.index].toInt() == 1) {
						masked[position] = unwrapping {
							cachedMethod(-2099486902, 24, 1335, { 0 }, Int::class.java, Int::class.java)
								.invoke(null, current.code, previous.code) as Char
						}
					} else {
						masked[position] = unwrapping {
							cachedMethod(-195520454, 4, 1473, { methodNameBytes[0].toInt() }, Int::class.java, Int::class.java)
								.invoke(null, current.code, previous.code) as Char
						}
					}
					previous = masked[cursor.index]
					// Advances the cursor to the next position
					unwrapping {
						cachedMethod(470937585, 4, 1489, { 2 }, Any::class.java, Any::class.java)
							.invoke(null, cursor, cursor)
					}
				}
				chars = masked
			}
			// Moves the slice left by rotation places: with length 5 and rotation 2, "abcde"
			// becomes "cdeab".
			if (rotation > 0) {
				val copy = CharArray(length)
				System.arraycopy(chars, 0, copy, 0, length)
				val split = length - rotation
				System.arraycopy(copy, 0, chars, split, rotation)
				System.arraycopy(copy, rotation, chars, 0, split)
			}
			if (reverse) {
				val reversed = CharArray(length)
				cursor.index = 0
				while (cursor.index < length) {
					reversed[cursor.index] = chars[length - cursor.index - 1]
					cursor.index = cursor.index + 1
				}
				chars = reversed
			}
			// Lowers every char by key[2], so a shift of 3 turns 'd' into 'a'.
			if (shift > 0) {
				cursor.index = 0
				while (cursor.index < length) {
					chars[cursor.index] = chars[cursor.index] - key[2]
					cursor.index = cursor.index + 1
				}
			}
			out[0] = String(chars)
		}

		private fun cachedMethod(
			cacheKey: Int,
			classSeed: Int,
			classIndex: Int,
			nameSeed: () -> Int,
			vararg parameterTypes: Class<*>
		): Method {
			// The shared registry is checked first, so class resolution and name decoding run only
			// the first time a cache key is seen.
			var method = ReflectionRegistry.methods.get(cacheKey)
			if (method == null) {
				val owner = ReflectionRegistry.resolveClass(classSeed, classIndex, '\u0000') as Class<*>
				val name = arrayOfNulls<Any>(1)
				decodeMethodName(0, 0, nameSeed(), name)
				method = owner.getMethod(name[0] as String, *parameterTypes)
				ReflectionRegistry.methods.put(cacheKey, method)
			}
			return method as Method
		}

		/**
		 * Builds count*3+1 bytes: the first is seed+118, and each later byte adds the next entry
		 * of methodNameBytes, starting at index 4-start*3. With count 0, as cachedMethod passes
		 * it, the name is the single byte seed+118.
		 */
		private fun decodeMethodName(count: Int, start: Int, seed: Int, out: Array<Any?>) {
			val source = methodNameBytes
			var index = 4 - start * 3
			var value = seed + 118
			val last = count * 3
			val bytes = ByteArray(last + 1)
			var position = 0
			while (true) {
				bytes[position] = value.toByte()
				if (position == last) {
					out[0] = String(bytes, Charsets.ISO_8859_1)
					return
				}
				position++
				val step = source[index]
				index++
				value += step
			}
		}

		// Rethrows the underlying cause of a failed reflective call
		private inline fun <T> unwrapping(block: () -> T): T =
			try {
				block()
			} catch (e: Throwable) {
				// A throwable with no cause is rethrown unchanged.
				throw e.cause ?: e
			}
	}
}
