/*
 * Turns a hex-encoded reply APDU into a DecodedData node. The last four hex characters are treated
 * as the status word, and any body before them is TLV-decoded by the injected TLVDecoder. Elements
 * tagged PDOL, CDOL_1, CDOL_2 or DDOL are put into the DecodeSession. Display labels are built at
 * runtime by decryptString, which resolves helper methods by reflection through ClassResolver,
 * caches them in methodCache, and drives a shared CipherState through them one output character at
 * a time.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.EmvTags
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.TLVDecoder
import com.ixvaza.cps.others.tlv.binaryFoo.tlv.Tag
import support.CipherState
import support.ClassResolver
import java.lang.reflect.Method

class ReplyAPDUDecoder(private val tlvDecoder: TLVDecoder) {

	/**
	 * Indexes count bytes, so two hex characters make one index step. For example, "9000" at
	 * startIndex 10 spans 10 to 12.
	 */
	fun decode(replyApdu: String, startIndex: Int, session: DecodeSession): DecodedData {
		// The status word is the final two bytes (SW1 SW2). Input shorter than four characters
		// gives a negative index, and substring then throws.
		val statusStart = replyApdu.length - 4
		val stuffCaost: String
		val decoded: List<DecodedData>
		val endIndex: Int

		// A reply made only of a status word has no body. Its value is the ResponseCode hex, then
		// a runtime-decoded string, then the description.
		if (replyApdu.length == 4) {
			val statusCode: String = replyApdu.substring(statusStart)
			val responseCode = ResponseCode.lookup(statusCode)
			val hex = responseCode.hex
			val description = responseCode.description
			val middleKey = (55451 - (Process.myPid() shr 22)).toChar()
			val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
			// Any clock value of 0 or more falls into the last branch and adds 1. Only -1 adds 0,
			// and values below -1 add -1.
			val middleKeyLength =
				(if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 580549204
			stuffCaost = hex + decryptString(
				middleKey, charArrayOf(), charArrayOf(), middleKeyLength, charArrayOf('\uf3f3')
			).intern() + description
			decoded = emptyList()
			// Only the two status bytes are consumed.
			endIndex = startIndex + 2
		} else {
			// With a body present, the raw status hex becomes the value, and the body's TLV
			// elements become the children.
			stuffCaost = replyApdu.substring(statusStart)

			decoded = tlvDecoder.decode(replyApdu.substring(0, statusStart), startIndex, session)

			store(session, decoded, EmvTags.run {
				listOf(
					PDOL, CDOL_1, CDOL_2, DDOL
				)
			})

			// The end comes from the first top-level element plus the two status bytes. If that
			// element ends at 40, endIndex is 42.
			endIndex = decoded[0].endIndex + 2
		}

		val nameKey = (28388 - KeyEvent.keyCodeFromString("")).toChar()
		val nameKeyLength = ViewConfiguration.getKeyRepeatTimeout() shr 16
		val name = decryptString(nameKey, charArrayOf(), charArrayOf(), nameKeyLength, charArrayOf()).intern()
		// The child list is empty for a status-only reply. Otherwise it holds every top-level TLV
		// element of the body.
		return DecodedData.constructed(name, stuffCaost, startIndex, endIndex, decoded)
	}

	/**
	 * Walks the list depth-first in order. A matching element is stored whole with its
	 * fullDecodedData, and only non-matching composite elements are descended into.
	 */
	private fun store(session: DecodeSession, dataElements: List<DecodedData>, storeFor: List<Tag>): Unit {
		dataElements.forEach { element ->
			if (element.tag != null && storeFor.contains(element.tag!!)) {
				session.put(element.tag!!, element.fullDecodedData)
				// stored elements are not searched for nested tags
				return@forEach
			}
			if (element.isComposite) {
				store(session, element.children, storeFor)
			}
		}
	}

	companion object {
		private val lookupBytes: ByteArray = byteArrayOf()

		// Builds a reflective method name from a seed value and the lookup table.
		@JvmStatic

		private fun buildString(seed: Short, count: Byte, start: Int): String {
			// Produces read + 1 bytes. The first byte is 116 - seed * 3, and each later byte adds
			// the next lookupBytes entry to a running total. With count 0, read is 0, so the loop
			// stores one byte and returns before reading the table.
			val read = count * 2
			val length = 116 - seed * 3
			val readBytes: ByteArray? = lookupBytes
			var offset = start * 4 + 4
			val bArr = ByteArray(read + 1)
			var length2 = length
			var index = 0

			if (readBytes == null) {
				offset++
				length2 += read
			}
			while (true) {
				bArr[index] = length2.toByte()
				val next = index + 1
				if (index == read) {
					// This constructor widens each byte with a zero high byte. Every char
					// therefore falls in 0 to 255.
					return java.lang.String(bArr, 0).toString()
				}
				length2 += readBytes!![offset]
				offset++
				index = next
			}
		}

		// Decodes an obfuscated string, mixing the key arrays through reflectively resolved helpers.
		private fun decryptString(
			key: Char, digest: CharArray, username: CharArray, keyLength: Int,
			chunks: CharArray
		): String {
			// One CipherState is shared by every reflective helper in this call. Its position
			// selects the chunk being processed.
			val state = CipherState()
			// The inputs are copied, so the caller's arrays are never changed.
			val keyBytes = digest.copyOf()
			val usernameBytes = username.copyOf()
			keyBytes[0] = (keyBytes[0].code xor key.code).toChar()
			usernameBytes[2] = (usernameBytes[2].code + keyLength).toChar()
			// One output char is produced per input chunk.
			val dataArray = CharArray(chunks.size)
			state.position = 0
			while (state.position < chunks.size) {
				val digestIndex: Int
				val usernameIndex: Int
				try {
					// Each helper is resolved once under a fixed cache id, and later iterations
					// and calls reuse it.
					var digestMethod = ClassResolver.methodCache.get(1264827685)
					if (digestMethod == null) {
						val lookupStart = TextUtils.indexOf("", '0') + 15
						val complexToFloat = TypedValue.complexToFloat(0)
						val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
						val owner = ClassResolver.resolveClass(
							lookupStart,
							(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 971,
							(1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
						) as Class<*>
						val seed = (keyMask and 2).toByte()
						val count = (seed - 2).toByte()
						digestMethod = owner.getMethod(buildString(seed.toShort(), count, count.toInt()), Any::class.java)
						ClassResolver.methodCache.put(1264827685, digestMethod)
					}
					// Returns an index into usernameBytes that depends on the current state.
					digestIndex = (digestMethod as Method).invoke(null, state) as Int
					var usernameMethod = ClassResolver.methodCache.get(1116259111)
					if (usernameMethod == null) {
						val lookupStart = KeyEvent.normalizeMetaState(0) + 39
						val lookupLength = TextUtils.lastIndexOf("", '0', 0, 0) + 525
						val complexToFloat = TypedValue.complexToFloat(0)
						val owner = ClassResolver.resolveClass(
							lookupStart, lookupLength,
							(if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
						) as Class<*>
						val seed = (keyMask and 1).toByte()
						val count = (seed - 1).toByte()
						usernameMethod = owner.getMethod(buildString(seed.toShort(), count, count.toInt()), Any::class.java)
						ClassResolver.methodCache.put(1116259111, usernameMethod)
					}
					usernameIndex = (usernameMethod as Method).invoke(null, state) as Int
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) throw cause
					throw e
				}
				// Key slots rotate through the first four positions, so position 5 uses slot 1.
				val currentKeyByte = keyBytes[state.position % 4].code * 32718
				val currentUsernameByte = usernameBytes[digestIndex]
				try {
					var mixMethod = ClassResolver.methodCache.get(-1432081152)
					if (mixMethod == null) {
						val owner = ClassResolver.resolveClass(
							23 - View.combineMeasuredStates(0, 0),
							TextUtils.getCapsMode("", 0, 0) + 307,
							(TextUtils.lastIndexOf("", '0') + 1).toChar()
						) as Class<*>
						val seed: Byte = 0
						val count: Byte = seed
						mixMethod = owner.getMethod(
							buildString(seed.toShort(), count, count.toInt()),
							Any::class.java, Int::class.java, Int::class.java
						)
						ClassResolver.methodCache.put(-1432081152, mixMethod)
					}
					(mixMethod as Method).invoke(null, state, currentKeyByte, currentUsernameByte.code)
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) throw cause
					throw e
				}
				val nextKeyByte = keyBytes[usernameIndex].code * 32718
				val nextUsernameByte = usernameBytes[digestIndex]
				val mixedChar: Char
				try {
					var charMethod = ClassResolver.methodCache.get(350408302)
					if (charMethod == null) {
						val lookupStart = 33 - TextUtils.getOffsetBefore("", 0)
						val lookupLength = 131 - ExpandableListView.getPackedPositionType(0L)
						val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
						charMethod = (ClassResolver.resolveClass(
							lookupStart, lookupLength,
							(18515 - (if (convertQuartSecToDecDegrees > 0.0) 1
							else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
						) as Class<*>)
							.getMethod("", Int::class.java, Int::class.java)
						ClassResolver.methodCache.put(350408302, charMethod)
					}
					// Combines the chosen key and username values into the replacement username
					// char.
					mixedChar = (charMethod as Method).invoke(null, nextKeyByte, nextUsernameByte.code) as Char
				} catch (e: Throwable) {
					val cause = e.cause
					if (cause != null) throw cause
					throw e
				}
				usernameBytes[usernameIndex] = mixedChar
				// The key slot is overwritten with the carry left by the helpers. Later iterations
				// that pick this slot therefore see the updated value.
				keyBytes[usernameIndex] = state.carry
				val position = state.position
				val chunk = chunks[state.position]
				// The key slot is XORed with the chunk and then with three masked constants. The
				// toInt and toChar narrowings keep only their low bits, and the final toChar keeps
				// 16 bits.
				dataArray[position] = ((keyBytes[usernameIndex].code xor chunk.code).toLong()
						xor (keyVersion xor 0x71dff9d7ba2e5981L)
						xor (keyTag.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
						xor (keyPos.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
				// The position advances only after the char is written, because the helpers read
				// the same position.
				state.position++
			}
			return String(dataArray)
		}

		/**
		 * These constants are folded into every output character of decryptString.
		 */
		private val keyTag =
			-1171367551 as Int
		/**
		 * Only bits 0 and 1 of this value are read, to choose the helper method seeds.
		 */
		private val keyMask =
			239
		private val keyPos =
			'\u5981' as Char
		private val keyVersion =
			-3252533044632829452 as Long
	}
}
