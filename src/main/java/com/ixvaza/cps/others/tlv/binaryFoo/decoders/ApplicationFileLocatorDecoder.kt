/*
 * Turns an Application File Locator hex string into one DecodedData per 4-byte entry. Each entry
 * is labelled with text holding the short file identifier and either a single record number or a
 * first-to-last range. The fixed label fragments come from decryptChars, which runs a 16-round
 * transform over character pairs. Its round and cursor helpers are found by reflection and cached
 * in ReflectionCache.methods. The companion counters callSeed/callState and cipherSeed/cipherState
 * are advanced along the way, and validate and getMaxLength only touch the counters.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.Decoder
import support.BlockCursor
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Decodes an Application File Locator.
 *
 * Each 4-byte entry names a short file identifier (the upper five bits of the first byte)
 * followed by the first and the last record to read.
 */
class ApplicationFileLocatorDecoder : Decoder {
	/**
	 * The input text is not examined; only the call counters change, and the result is null.
	 */
	override fun validate(input: String?): String? {
		val i = 2 % 2
		val i1 = callState + 49
		var i2 = i1 % 128
		callSeed = i2
		if (i1 % 2 != 0) {
			val i3 = 55 / 0
		}
		i2 += 3
		callState = i2 % 128
		val i3 = i2 % 2
		return null
	}

	/**
	 * Returns 0 whatever the counter values are.
	 */
	override fun getMaxLength(): Int {
		val i = 2 % 2
		val i1 = callSeed + 33
		callState = i1 % 128
		val i2 = i1 % 2
		return 0
	}

	/**
	 * input is hex, 8 characters per entry. offset is the byte position where input starts, so
	 * each entry reports the byte range it came from.
	 */
	override fun decode(input: String, offset: Int, session: DecodeSession): List<DecodedData> {
		val i = 2 % 2
		val list = ArrayList<DecodedData>()
		// Start of the last 8-character chunk. For 16 characters this is 8; for empty input it is
		// -1, so the loop is skipped and the list is empty. The length should be a multiple of 8,
		// or the final substring throws.
		val i1 = (0 until input.length step 8).last
		if (i1 >= 0) {
			var i2 = 0
			while (true) {
				val i3 = i2 + 8
				val s = input.substring(i2, i3)
				val s1 = s.substring(0, 2)
				// The first byte holds the short file identifier in its upper five bits. The
				// second byte is the first record, the third byte is the last record, and the
				// fourth byte is not read.
				val parseInt = Integer.parseInt(s1, 16)
				val s2 = s.substring(2, 4)
				val parseInt1 = Integer.parseInt(s2, 16)
				val s3 = s.substring(4, 6)
				val parseInt2 = Integer.parseInt(s3, 16)
				val s4: String
				// When the first and last records are equal, the label shows one record number;
				// otherwise it shows first, a separator fragment, then last.
				if (parseInt2 == parseInt1) {
					val builder = StringBuilder()
					val i4 = Color.rgb(0, 0, 0) + 16777223
					val cs = charArrayOf()
					val os = arrayOfNulls<Any>(1)
					decryptChars(i4, cs, os)
					s4 = builder.append((os[0] as String).intern()).append(parseInt1).toString()
				} else {
					val builder = StringBuilder()
					val i4 = (ViewConfiguration.getPressedStateDuration() shr 16) + 8
					val cs = charArrayOf()
					val os = arrayOfNulls<Any>(1)
					decryptChars(i4, cs, os)
					val builder1 = builder.append((os[0] as String).intern()).append(parseInt1)
					val i5 = Color.rgb(0, 0, 0) + 16777217
					val cs1 = charArrayOf('\u9db1', '\u929d')
					val os1 = arrayOfNulls<Any>(1)
					decryptChars(i5, cs1, os1)
					s4 = builder1.append((os1[0] as String).intern()).append(parseInt2).toString()
					val i6 = callSeed + 57
					callState = i6 % 128
					val i7 = i6 % 2
				}
				val builder = StringBuilder()
				val i4 = 4 - TextUtils.indexOf("", "", 0, 0)
				val cs = charArrayOf()
				val os = arrayOfNulls<Any>(1)
				decryptChars(i4, cs, os)
				// Drops the low three bits to get the identifier; 0x08 gives 1 and 0x10 gives 2.
				val builder1 = builder.append((os[0] as String).intern()).append(parseInt shr 3)
				val i5 = 1 - TextUtils.getTrimmedLength("")
				val cs1 = charArrayOf('\u5c1f', '\udb3d')
				val os1 = arrayOfNulls<Any>(1)
				decryptChars(i5, cs1, os1)
				val s5 = builder1.append((os1[0] as String).intern()).append(s4).toString()
				// Byte offset of the entry: the chunk starting at character 8, with offset 10,
				// covers bytes 14 to 18.
				val i6 = i2 / 2 + offset
				list.add(DecodedData.primitive("", s5, i6, i6 + 4))
				// Returns after handling the chunk that starts at i1, so no chunk past the end is
				// read.
				if (i2 == i1) {
					return list
				}
				val i7 = callState + 87
				callSeed = i7 % 128
				val i8 = i7 % 2
				i2 = i3
			}
		}
		return list
	}

	companion object {
		private val keyBytes: ByteArray = byteArrayOf()
		private const val KEY_SEED = 186
		private var cipherSeed = 0
		private var cipherState = 1
		private var callSeed = 0
		private var callState = 1
		/**
		 * Round key characters, each XORed with a fixed 64-bit constant and cut to 16 bits before
		 * it enters the round mix.
		 */
		private var key3 = '\uccc4'
		private var key0 = '\u3fbb'
		private var key1 = '\u4e75'
		private var key2 = '\u94db'

		// Decrypts character pairs over 16 rounds with a reflectively resolved round helper
		private fun decryptChars(length: Int, encrypted: CharArray, out: Array<Any?>) {
			val i1 = 2 % 2
			val cursor = BlockCursor()
			// Same size as encrypted; the length argument later trims the result, so the encrypted
			// text may hold padding past the real text.
			val decrypted = CharArray(encrypted.size)
			cursor.index = 0
			val block = CharArray(2)
			// Handles two characters per block; the loop ends only when the helper cached under
			// 632818852 moves cursor.index forward.
			while (cursor.index < encrypted.size) {
				val i2 = cipherSeed + 37
				cipherState = i2 % 128
				val i3 = i2 % 2
				// Round sum starts at 58224 and drops by 40503 after each round, using plain Int
				// arithmetic rather than 16-bit wrapping.
				var sum = 58224
				if (i3 == 0) {
					block[0] = encrypted[cursor.index]
					block[0] = encrypted[cursor.index]
				} else {
					block[0] = encrypted[cursor.index]
					block[1] = encrypted[cursor.index + 1]
				}
				var round = 0
				while (round < 16) {
					val c = block[1]
					val c1 = block[0]
					// Mixes the first half with the sum and with the first half shifted left by 4
					// plus key0; the first half shifted right by 5 is passed beside it to the
					// helper.
					val i6 = (c1.code + sum) xor
							((c1.code shl 4) + (key0.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
					val i7 = c1.code ushr 5
					val charValue = try {
						// The helper gets the half being updated, both mixed values and key1, and
						// returns the new second half as a Char.
						val args = arrayOf<Any?>(c.code, i6, i7, key1.code)
						var method = ReflectionCache.methods.get(-1727891620)
						if (method == null) {
							val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
							val i8 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 12
							val i9 = 1501 - (ViewConfiguration.getFadingEdgeLength() shr 16)
							val minVolume = AudioTrack.getMinVolume()
							val owner = ReflectionCache.loadClass(i8, i9,
									(if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()) as Class<*>
							val b = (keyBytes[3] + 1).toByte()
							val b1 = b
							val name = arrayOfNulls<Any>(1)
							lookupName(b.toShort(), b1, b1.toInt(), name)
							method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionCache.methods.put(-1727891620, method)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					block[1] = charValue
					// Uses the freshly updated second half to update the first half, so the two
					// half-steps must stay in this order.
					val c2 = block[0]
					val i8 = (charValue.code + sum) xor
							((charValue.code shl 4) + (key2.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
					val i9 = charValue.code ushr 5
					val charValue1 = try {
						val args = arrayOf<Any?>(c2.code, i8, i9, key3.code)
						var method = ReflectionCache.methods.get(-1727891620)
						if (method == null) {
							val owner = ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 14,
									1501 - View.resolveSize(0, 0),
									TextUtils.getCapsMode("", 0, 0).toChar()) as Class<*>
							val b = (keyBytes[3] + 1).toByte()
							val b1 = b
							val name = arrayOfNulls<Any>(1)
							lookupName(b.toShort(), b1, b1.toInt(), name)
							method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionCache.methods.put(-1727891620, method)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					block[0] = charValue1
					sum -= 40503
					round++
					val i10 = cipherState + 85
					cipherSeed = i10 % 128
					val i11 = i10 % 2
				}
				// Stores the finished pair at the block's own position, so output order matches
				// input order.
				decrypted[cursor.index] = block[0]
				decrypted[cursor.index + 1] = block[1]
				// Advances the cursor through the helper
				try {
					val args = arrayOf<Any?>(cursor, cursor)
					var method = ReflectionCache.methods.get(632818852)
					if (method == null) {
						val minVolume = AudioTrack.getMinVolume()
						val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
						val owner = ReflectionCache.loadClass(57
								- (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
								1543 - (if (convertQuartSecToDecDegrees > 0.0) 1
								else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
								View.resolveSize(0, 0).toChar()) as Class<*>
						// The name arguments here come from the negated keyBytes[3], unlike the
						// round helper, which uses keyBytes[3] + 1.
						val b = (-keyBytes[3]).toByte()
						val b1 = (b - 1).toByte()
						val name = arrayOfNulls<Any>(1)
						lookupName(b.toShort(), b1, b1.toInt(), name)
						method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
						ReflectionCache.methods.put(632818852, method)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Keeps only the first length characters; a length larger than the array makes the
			// String constructor throw.
			val s = String(decrypted, 0, length)
			val i2 = cipherState + 77
			cipherSeed = i2 % 128
			val i3 = i2 % 2
			out[0] = s
		}

		/**
		 * Builds size * 4 + 1 bytes: the first is 111 - base * 4, and each later byte adds
		 * table[keyIndex], starting at keyStart * 4 + 4. The bytes are read as ISO-8859-1, one
		 * character per byte. With size 0, only the first byte is produced.
		 */
		private fun lookupName(base: Short, keyStart: Byte, size: Int, out: Array<Any?>) {
			var value = 111 - base * 4
			var keyIndex = keyStart * 4 + 4
			val table = keyBytes
			val last = size * 4
			val bytes = ByteArray(last + 1)
			var index = -1
			if (table == null) {
				value = last + keyIndex
				keyIndex++
				index = -1
			}
			while (true) {
				index++
				bytes[index] = value.toByte()
				if (index == last) {
					out[0] = String(bytes, Charsets.ISO_8859_1)
					return
				}
				value += table[keyIndex]
				keyIndex++
			}
		}
	}
}
