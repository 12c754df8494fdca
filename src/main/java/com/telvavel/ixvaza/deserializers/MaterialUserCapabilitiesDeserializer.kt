/*
 * Turns a JSON object into a UserCapabilities value for Gson, copying each boolean flag that is
 * present and otherwise keeping the builder's default. Two flag names are built at run time by
 * decodeKey, and the name of a method called on the failure path is built by decodePairs. Both
 * decoders, and decodeMethodName which they call, reach helper methods by reflection through
 * DynamicClasses. They cache each Method under a fixed integer key and read the cipher and xor
 * keys that the companion's init block sets before any decoder can run.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.getOptionalBoolean
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import support.DecoderState
import support.DynamicClasses
import common.PairDecoderState
import common.UserCapabilities
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale

class MaterialUserCapabilitiesDeserializer : JsonDeserializer<UserCapabilities> {

	/**
	 * asJsonObject is called first, so an element that is not a JSON object fails before any flag
	 * is set, and no partial result is returned.
	 */
	@Throws(JsonParseException::class)
	override fun deserialize(element: JsonElement, type: Type, context: JsonDeserializationContext): UserCapabilities {
		val builder = UserCapabilities()
		val obj = element.asJsonObject
		// manualEntry wins over manualEntryAvailable: with both keys present only manualEntry is
		// read. With neither, the flag becomes false, whereas the other flags keep the builder's
		// value when absent.
		val manualEntryAllowed = when {
			obj.has("manualEntry") -> obj.get("manualEntry").asBoolean
			obj.has("manualEntryAvailable") -> obj.get("manualEntryAvailable").asBoolean
			else -> false
		}
		builder.manualEntry = manualEntryAllowed

		// A null from getOptionalBoolean counts as absent and leaves the builder untouched; each
		// following flag uses the same pattern.
		val historyOnly = obj.getOptionalBoolean("userHistory")
		if (historyOnly != null) {
			builder.userHistory = historyOnly
		}
		val cardHistory = obj.getOptionalBoolean("fullHistory")
		if (cardHistory != null) {
			builder.fullHistory = cardHistory
		}
		// decodeKey returns its result in slot 0 of this one-element array, which is cast to
		// String and interned before it is used as the JSON key.
		val primaryKey = arrayOfNulls<Any>(1)
		decodeKey(5689 - KeyEvent.keyCodeFromString(""), charArrayOf(), primaryKey)
		val primaryCapability = obj.getOptionalBoolean((primaryKey[0] as String).intern())
		if (primaryCapability != null) {
			builder.primaryHiddenCapability = primaryCapability
		}

		val secondaryKey = arrayOfNulls<Any>(1)
		// Same scheme as the primary key, with a different seed passed to decodeKey.
		decodeKey(TextUtils.getOffsetAfter("", 0) + 29327, charArrayOf(), secondaryKey)
		val secondaryCapability = obj.getOptionalBoolean((secondaryKey[0] as String).intern())
		if (secondaryCapability != null) {
			builder.secondaryHiddenCapability = secondaryCapability
		}
		val catalogAllowed = obj.getOptionalBoolean("catalogEditor")
		if (catalogAllowed != null) {
			builder.catalogEditor = catalogAllowed
		}
		val editClients = obj.getOptionalBoolean("editClients")
		if (editClients != null) {
			builder.editClients = editClients
		}
		val feedbackAchieved = obj.getOptionalBoolean("feedbackAvailable")
		if (feedbackAchieved != null) {
			builder.feedbackAvailable = feedbackAchieved
		}
		val batchClosureAllowed = obj.getOptionalBoolean("closeBatch")
		if (batchClosureAllowed != null) {
			builder.closeBatch = batchClosureAllowed
		}
		val uploadImage = obj.getOptionalBoolean("canUploadPhoto")
		if (uploadImage != null) {
			builder.canUploadPhoto = uploadImage
		}
		val createSubUsers = obj.getOptionalBoolean("createSubusers")
		if (createSubUsers != null) {
			builder.createSubusers = createSubUsers
		}
		val catalogVisibility = obj.getOptionalBoolean("catalogAvailable")
		if (catalogVisibility != null) {
			builder.catalogAvailable = catalogVisibility
		}
		val buyersVisibility = obj.getOptionalBoolean("buyersAvailable")
		if (buyersVisibility != null) {
			builder.buyersAvailable = buyersVisibility
		}
		val subUsersVisibility = obj.getOptionalBoolean("subusersAvailable")
		if (subUsersVisibility != null) {
			builder.subusersAvailable = subUsersVisibility
		}

		val shoppingCartVisibility = obj.getOptionalBoolean("isShoppingCartAvailable")
		if (shoppingCartVisibility != null) {
			builder.isShoppingCartAvailable = shoppingCartVisibility
		}

		// The mode flags are written only when amountEntryModes is present. A present value that
		// is not an array skips the let block, so both locals stay false and both flags are set
		// false.
		if (obj.has("amountEntryModes")) {
			var containsCatalog = false
			var containsFree = false
			val amountEntryModesJsonArray = obj.get("amountEntryModes").takeIf { it.isJsonArray }
			amountEntryModesJsonArray?.let {
				try {
					val arr = it.asJsonArray
					if (arr.size() > 0) {
						for (index in 0 until arr.size()) {
							// Each element is upper-cased with the default locale before
							// comparing, so "catalog" matches. An element that is not a JSON
							// string makes asString throw into the catch below. For example,
							// ["free","card"] sets only containsFree.
							if (arr.get(index).asString.uppercase(Locale.getDefault()) == "CATALOG") {
								containsCatalog = true
							}
							if (arr.get(index).asString.uppercase(Locale.getDefault()) == "FREE") {
								containsFree = true
							}
						}
					}
					// Without any recognised mode, both amount entry modes are allowed
					if (!containsFree && !containsCatalog) {
						// An empty array, or one like ["CARD"], reaches this point and ends with
						// both modes true.
						containsCatalog = true
						containsFree = true
					}
				} catch (e: Exception) {
					// The name from decodePairs is looked up as a public no-argument method of
					// Throwable and invoked on the caught exception. If that call or the lookup
					// throws, the cause (or the throwable itself) leaves deserialize. If it
					// returns normally, the flags below take whatever the loop had found before
					// the failure.
					try {
						val name = arrayOfNulls<Any>(1)
						decodePairs(15 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), name)
						Throwable::class.java.getMethod(name[0] as String).invoke(e)
					} catch (e1: Throwable) {
						throw e1.cause ?: e1
					}
				}
			}
			// Written whenever amountEntryModes exists, even when the value was not an array.
			builder.FREE_ALLOWED = containsFree
			builder.CATALOG_ALLOWED = containsCatalog
		}

		return builder
	}

	companion object {
		/**
		 * Each round key in decodePairs is a cipher key char xored with this mask, truncated to
		 * Int and then to a 16-bit char.
		 */
		private const val ROUND_KEY_MASK = -0x7dade2c9f702b8bdL

		/**
		 * Set once by initXorKey; decodeKey xors it with a second constant to mask each helper
		 * result.
		 */
		private var xorKey: Long = 0
		/**
		 * cipherKey0 and cipherKey2 feed the round keys in the mixes; cipherKey1 and cipherKey3
		 * are passed straight to the round helper.
		 */
		private var cipherKey0: Char = 0.toChar()
		private var cipherKey1: Char = 0.toChar()
		private var cipherKey2: Char = 0.toChar()
		private var cipherKey3: Char = 0.toChar()
		/**
		 * Supplies the per-byte increments that decodeMethodName adds after the first byte.
		 */
		private val methodNameBytes = byteArrayOf()

		/**
		 * Runs when the companion object is initialized, so the keys are set before any decoder
		 * reads them.
		 */
		init {
			initCipherKeys()
			initXorKey()
		}

		private fun initCipherKeys() {
			cipherKey3 = '\ub462'
			cipherKey0 = '\u6591'
			cipherKey1 = '\ud739'
			cipherKey2 = '\ub901'
		}

		private fun initXorKey() {
			xorKey = 540941576945410920L
		}

		// Decodes an obfuscated string through reflectively loaded helpers, one char at a time
		private fun decodeKey(seed: Int, encoded: CharArray, out: Array<Any?>) {
			// Two passes share one DecoderState carrying the seed. The first stores one masked
			// Long per input char; the second narrows each to a char. Neither loop changes
			// state.index itself, so each ends only when the stepping helper invoked with the
			// state advances it.
			val state = DecoderState()
			state.seed = seed
			val length = encoded.size
			val values = LongArray(length)
			state.index = 0
			while (state.index < encoded.size) {
				val position = state.index
				val ch = encoded[state.index]
				val value = try {
					val args = arrayOfNulls<Any>(3)
					args[2] = state
					args[1] = state
					args[0] = ch.code
					// The class load and name decoding happen only on a cache miss. The found
					// static method is then called with the char code and the state in both
					// remaining slots.
					var method = DynamicClasses.methodCache.get(-524510709)
					if (method == null) {
						val loaded = DynamicClasses.loadClass(
							(ViewConfiguration.getScrollDefaultDelay() shr 16) + 4,
							1439 - ((Process.getThreadPriority(0) + 20) shr 6),
							(TextUtils.indexOf("", '0') + 1).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeMethodName(0, 11, 0, name)
						method = loaded.getMethod(name[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
						DynamicClasses.methodCache.put(-524510709, method)
					}
					(method as Method).invoke(null, *args) as Long
				} catch (e: Throwable) {
					// Method.invoke wraps a helper's exception in InvocationTargetException;
					// rethrowing the cause surfaces the helper's own exception.
					throw e.cause ?: e
				}
				// The result is stored at the index read before the call, in case the helper
				// changes state.index.
				values[position] = value xor (xorKey xor 0x59298fe33e296edfL)
				try {
					val args = arrayOf<Any?>(state, state)
					var method = DynamicClasses.methodCache.get(-1484494165)
					if (method == null) {
						val loaded = DynamicClasses.loadClass(
							ImageFormat.getBitsPerPixel(0) + 5,
							((Process.getThreadPriority(0) + 20) shr 6) + 1600,
							TextUtils.getOffsetAfter("", 0).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						// decodeMethodName is called with start 9 here and with 11 above, giving
						// two different one-byte names.
						decodeMethodName(0, 9, 0, name)
						method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
						DynamicClasses.methodCache.put(-1484494165, method)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			val decoded = CharArray(length)
			state.index = 0
			while (state.index < encoded.size) {
				// toInt().toChar() keeps only the low 16 bits of each stored Long.
				decoded[state.index] = values[state.index].toInt().toChar()
				try {
					val args = arrayOf<Any?>(state, state)
					// Shares cache key -1484494165 with the first pass; a miss here loads with
					// other argument expressions but asks for the same name and signature.
					var method = DynamicClasses.methodCache.get(-1484494165)
					if (method == null) {
						val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
						val loaded = DynamicClasses.loadClass(
							(ViewConfiguration.getPressedStateDuration() shr 16) + 4,
							1648 - AndroidCharacter.getMirror('0').code,
							(if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeMethodName(0, 9, 0, name)
						method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
						DynamicClasses.methodCache.put(-1484494165, method)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			out[0] = String(decoded)
		}

		// Decodes an obfuscated string two chars at a time with a 16 round block cipher
		private fun decodePairs(length: Int, encoded: CharArray, out: Array<Any?>) {
			// Reads encoded two chars per block, so an even size is expected. length then chooses
			// how many leading decoded chars form the string and must not exceed encoded.size.
			val state = PairDecoderState()
			val decoded = CharArray(encoded.size)
			state.index = 0
			val block = CharArray(2)
			while (state.index < encoded.size) {
				block[0] = encoded[state.index]
				block[1] = encoded[state.index + 1]
				// sum starts at 58224 and drops by 40503 after every round, so it is 17721 in
				// round two and -22782 in round three.
				var sum = 58224
				var round = 0
				while (round < 16) {
					val right = block[1]
					val left = block[0]
					// The left half plus sum is xored with left shifted up 4 plus the cipherKey0
					// round key. The helper gets this, right, left shifted down 5 and cipherKey1,
					// and its Char becomes the new right half.
					val mixed = (left.code + sum) xor ((left.code shl 4) + (cipherKey0.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
					val shifted = left.code ushr 5
					val first = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = cipherKey1.code
						args[2] = shifted
						args[1] = mixed
						args[0] = right.code
						var method = DynamicClasses.methodCache.get(-1727891620)
						if (method == null) {
							val loaded = DynamicClasses.loadClass(
								MotionEvent.axisFromString("") + 14,
								KeyEvent.keyCodeFromString("") + 1501,
								(TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeMethodName(0, 0, 0, name)
							method = loaded.getMethod(
								name[0] as String,
								Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType
							)
							DynamicClasses.methodCache.put(-1727891620, method)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					block[1] = first
					val current = block[0]
					// The second half-round uses the new right half with cipherKey2 and
					// cipherKey3, and its result replaces the left half.
					val mixedSecond = (first.code + sum) xor ((first.code shl 4) + (cipherKey2.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
					val shiftedSecond = first.code ushr 5
					val second = try {
						val args = arrayOfNulls<Any>(4)
						args[3] = cipherKey3.code
						args[2] = shiftedSecond
						args[1] = mixedSecond
						args[0] = current.code
						var method = DynamicClasses.methodCache.get(-1727891620)
						if (method == null) {
							val loaded = DynamicClasses.loadClass(
								13 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
								TextUtils.indexOf("", "", 0) + 1501,
								Drawable.resolveOpacity(0, 0).toChar()
							) as Class<*>
							val name = arrayOfNulls<Any>(1)
							decodeMethodName(0, 0, 0, name)
							method = loaded.getMethod(
								name[0] as String,
								Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType,
								Int::class.javaPrimitiveType
							)
							DynamicClasses.methodCache.put(-1727891620, method)
						}
						(method as Method).invoke(null, *args) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					block[0] = second
					sum -= 40503
					round++
				}
				// After all 16 rounds the block is written back at the same two positions it was
				// read from.
				decoded[state.index] = block[0]
				decoded[state.index + 1] = block[1]
				try {
					val args = arrayOf<Any?>(state, state)
					// This stepping helper, cached under its own key, must move state.index past
					// the pair for the outer loop to end.
					var method = DynamicClasses.methodCache.get(632818852)
					if (method == null) {
						val loaded = DynamicClasses.loadClass(
							(ViewConfiguration.getScrollDefaultDelay() shr 16) + 57,
							1543 - View.MeasureSpec.getSize(0),
							(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
						) as Class<*>
						val name = arrayOfNulls<Any>(1)
						decodeMethodName(0, 4, 0, name)
						method = loaded.getMethod(name[0] as String, Any::class.java, Any::class.java)
						DynamicClasses.methodCache.put(632818852, method)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			out[0] = String(decoded, 0, length)
		}

		// Builds the name of a reflectively called helper method from the byte table
		private fun decodeMethodName(offset: Short, start: Int, count: Short, out: Array<Any?>) {
			// Produces count*4+1 bytes: the first is 111 - start, and each later byte adds the
			// next methodNameBytes entry starting at index 3 - offset*3. With count 0, as in every
			// call here, only the first byte is made and the table is never read, e.g. start 11
			// yields code 100.
			var position = 2 - offset * 3
			val last = count * 4
			val source = methodNameBytes
			var value = 111 - start
			val bytes = ByteArray(last + 1)
			var index = -1
			if (source == null) {
				value = last + value
			}
			while (true) {
				index++
				bytes[index] = value.toByte()
				if (index == last) {
					// Bytes are read as ISO-8859-1, so each byte maps to exactly one char.
					out[0] = String(bytes, Charsets.ISO_8859_1)
					return
				}
				position++
				value += source[position]
			}
		}
	}

}
