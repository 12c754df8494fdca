/*
 * Turns a JSON value into a list of card payment methods for Gson. deserialize accepts either a
 * bare array or an object that wraps the array under a member whose name is built at run time by
 * decodeString. Each element then goes to a private Gson instance that has
 * MaterialAfterCardPaymentMethodDeserializer registered for the element type. The companion object
 * holds the shared decoding state: its initializer runs initKeys to set the key and mode flags
 * that decodeString reads, and decodeName builds the method names that decodeString looks up by
 * reflection.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Method
import java.lang.reflect.Type

import support.DecodeCursor
import support.CardPaymentMethod as MaterialAfterCardPaymentMethod
import support.ReflectionCache

class MaterialAfterCardPaymentMethodListDeserializer : JsonDeserializer<java.util.ArrayList<MaterialAfterCardPaymentMethod>> {

	@Throws(JsonParseException::class)
	override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): java.util.ArrayList<MaterialAfterCardPaymentMethod> {
		// The parameter is shadowed by a var so that an object wrapper can be swapped for the
		// array found inside it.
		var json = json
		val list: java.util.ArrayList<MaterialAfterCardPaymentMethod> = java.util.ArrayList<MaterialAfterCardPaymentMethod>()
		// A non-array input must be a JSON object, since getAsJsonObject throws otherwise; if the
		// decoded member is missing, an exception is thrown before any element is read.
		if (!json.isJsonArray) {
			val step = counterA + 49
			counterB = step % 128
			// The array is wrapped in an object under an encoded member name
			val jsonObject = json.getAsJsonObject()
			val memberName = arrayOfNulls<Any>(1)
			decodeString(ImageFormat.getBitsPerPixel(0) + 128, byteArrayOf(), null, null, memberName)
			// The decoded name comes back in memberName[0] and is interned before it is used as
			// the lookup key.
			json = jsonObject.get((memberName[0] as String).intern())
		}
		val jsonArray: JsonArray = json
			.asJsonArray
		// A new Gson is built on every call, and only the element deserializer is registered on
		// it, so the list type is not routed back into this class.
		val builder: GsonBuilder = GsonBuilder()
		builder.registerTypeAdapter(
			MaterialAfterCardPaymentMethod::class.java,
			MaterialAfterCardPaymentMethodDeserializer()
		)
		val mGSON: Gson = builder.create()

		// Elements are read in array order and appended, so the list keeps that order; an empty
		// array gives an empty list.
		var index = 0
		val size = jsonArray.size()
		while (index < size) {
			val step = counterA + 19
			counterB = step % 128
			if (step % 2 == 0) {
				list.add(
					mGSON.fromJson(
						jsonArray.get(index),
						MaterialAfterCardPaymentMethod::class.java
					)
				)
				index += 87
				continue
			}
			list.add(
				mGSON.fromJson(
					jsonArray.get(index),
					MaterialAfterCardPaymentMethod::class.java
				)
			)
			// The usual step moves to the next element, and the loop ends once index reaches size.
			index++
		}

		// The list is freshly allocated on each call, so the caller owns it.
		return list
	}


	companion object {
		private const val mask: Int = 85
		/**
		 * Table that decodeName walks, adding each entry to the running byte value.
		 */
		private val emptyBytes: ByteArray = byteArrayOf()
		private var stepA: Int = 0
		private var stepB: Int = 1
		private var counterA: Int = 0
		private var counterB: Int = 1
		/**
		 * These four fields are set by initKeys and read by decodeString; useByteKey is tested
		 * first, so while it is true the char and int branches are never reached.
		 */
		private var encodedChars: CharArray? = null
		private var useCharKey: Boolean = false
		private var xorKey: Int = 0
		private var useByteKey: Boolean = false

		/**
		 * Keys are set when the companion is first loaded, which happens before any decodeString
		 * call made from deserialize.
		 */
		init {
			initKeys()
			val step = counterA + 15
			counterB = step % 128
		}

		// Builds a short string from the seed values and the emptyBytes table into out[0]
		private fun decodeName(lengthSeed: Byte, indexSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
			// The first byte, the start position and the output length come from the seeds; with
			// lengthSeed zero the length is 1, so a single byte is written and the table is never
			// read.
			var value: Int = 101 - valueSeed * 2
			var position: Int = 3 - indexSeed * 3
			val length: Int = 1 - lengthSeed * 2
			val table: ByteArray? = emptyBytes
			val result = ByteArray(length)
			var written = 0
			if (table == null) {
				value = position + length
			}
			while (true) {
				val next: Int = written + 1
				result[written] = value.toByte()
				if (next == length) {
					break
				}
				// Each later byte is the previous value plus the next table entry, so the table
				// must reach index position + length - 1.
				++position
				value += table!![position].toInt()
				written = next
			}
			// ISO-8859-1 maps each byte to exactly one char, so the string length equals length.
			out[0] = String(result, Charsets.ISO_8859_1)
			return
		}

		private fun initKeys() {
			encodedChars = CharArray(0)
			useCharKey = true
			xorKey = -5208795
			useByteKey = true
		}

		// Decodes an obfuscated string into dst[0]; the key table and the cursor steps go through reflective helpers
		private fun decodeString(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, dst: Array<Any?>) {
			try {
				val cursor = DecodeCursor()
				// If encodedChars is set, each char is passed through a reflected int-to-char
				// method, and the mapped copy replaces the table for this call only; encodedChars
				// itself keeps its contents.
				var table = encodedChars
				if (table != null) {
					val step = stepA + 35
					stepB = step % 128
					val length = table.size
					val mapped = CharArray(length)
					for (i in 0 until length) {
						val args = arrayOf<Any?>(table[i].code)
						// Methods are cached in ReflectionCache.methods under fixed integer keys,
						// so later calls skip the class load and the lookup.
						var method = ReflectionCache.methods.get(398342046)
						if (method == null) {
							val maxVolume = AudioTrack.getMaxVolume()
							method = (ReflectionCache.loadClass(
								(if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 9,
								View.MeasureSpec.getMode(0) + 74,
								(31282 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
							) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
							ReflectionCache.methods.put(398342046, method)
						}
						mapped[i] = (method as Method).invoke(null, *args) as Char
					}
					table = mapped
				}

				// The key is the int returned by a reflected static method applied to xorKey, and
				// it is subtracted from every char taken from the table.
				val keyArgs = arrayOf<Any?>(xorKey)
				var keyMethod = ReflectionCache.methods.get(-648424628)
				if (keyMethod == null) {
					val first = 4 - View.MeasureSpec.getMode(0)
					val scrollFriction = ViewConfiguration.getScrollFriction()
					val keyClass = ReflectionCache.loadClass(
						first,
						(if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1434,
						AndroidCharacter.getMirror('0') - 48
					) as Class<*>
					val zero: Byte = 0
					val name = arrayOfNulls<Any>(1)
					decodeName(zero, zero, zero, name)
					keyMethod = keyClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
					ReflectionCache.methods.put(-648424628, keyMethod)
				}
				val key = (keyMethod as Method).invoke(null, *keyArgs) as Int

				// Only one source array is read: bytes when useByteKey is set, otherwise chars
				// when useCharKey is set, otherwise ints. The chosen array must be non-null, or
				// the !! throws.
				if (useByteKey) {
					val step = stepB + 99
					stepA = step % 128
					cursor.length = bytes.size
					val decoded = CharArray(cursor.length)
					cursor.index = 0
					// cursor.index is never incremented in this loop itself, so the loop relies on
					// the reflected advance method to move it; which branch runs depends on the
					// parity of stepB + 23.
					while (cursor.index < cursor.length) {
						val branch = stepB + 23
						stepA = branch % 128
						if (branch % 2 != 0) {
							decoded[cursor.index] = table!![bytes[cursor.length / cursor.index] - offset] - key
							val cursorArgs = arrayOf<Any?>(cursor, cursor)
							var advanceMethod = ReflectionCache.methods.get(-1829869348)
							if (advanceMethod == null) {
								val elapsedRealtime = SystemClock.elapsedRealtime()
								val maxVolume = AudioTrack.getMaxVolume()
								val elapsedRealtime1 = SystemClock.elapsedRealtime()
								val cursorClass = ReflectionCache.loadClass(
									5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
									1490 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
									(1 - (if (elapsedRealtime1 < 0L) -1 else if (elapsedRealtime1 == 0L) 0 else 1)).toChar()
								) as Class<*>
								val zero: Byte = 0
								val name = arrayOfNulls<Any>(1)
								decodeName(zero, zero, (zero + 1).toByte(), name)
								advanceMethod = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
								ReflectionCache.methods.put(-1829869348, advanceMethod)
							}
							(advanceMethod as Method).invoke(null, *cursorArgs)
						} else {
							// Source entries are read back to front, so for length 3, position 0
							// takes bytes[2] and position 2 takes bytes[0]; offset shifts each
							// value to a table index.
							decoded[cursor.index] = table!![bytes[cursor.length - 1 - cursor.index] + offset] - key
							val cursorArgs = arrayOf<Any?>(cursor, cursor)
							var advanceMethod = ReflectionCache.methods.get(-1829869348)
							if (advanceMethod == null) {
								val cursorClass = ReflectionCache.loadClass(
									4 - (ViewConfiguration.getJumpTapTimeout() shr 16),
									TextUtils.getCapsMode("", 0, 0) + 1489,
									(ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
								) as Class<*>
								val zero: Byte = 0
								val name = arrayOfNulls<Any>(1)
								decodeName(zero, zero, (zero + 1).toByte(), name)
								advanceMethod = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
								ReflectionCache.methods.put(-1829869348, advanceMethod)
							}
							(advanceMethod as Method).invoke(null, *cursorArgs)
						}
					}
					dst[0] = String(decoded)
					return
				}

				if (useCharKey) {
					val step = stepB + 71
					stepA = step % 128
					cursor.length = chars!!.size
					val decoded = CharArray(cursor.length)
					cursor.index = 0
					while (cursor.index < cursor.length) {
						// The same back-to-front lookup as the byte branch, using each char's code
						// as the source value.
						decoded[cursor.index] = table!![chars[cursor.length - 1 - cursor.index].code - offset] - key
						val cursorArgs = arrayOf<Any?>(cursor, cursor)
						var advanceMethod = ReflectionCache.methods.get(-1829869348)
						if (advanceMethod == null) {
							val cursorClass = ReflectionCache.loadClass(
								4 - TextUtils.indexOf("", "", 0, 0),
								1489 - (ViewConfiguration.getLongPressTimeout() shr 16),
								Drawable.resolveOpacity(0, 0).toChar()
							) as Class<*>
							val zero: Byte = 0
							val name = arrayOfNulls<Any>(1)
							decodeName(zero, zero, (zero + 1).toByte(), name)
							advanceMethod = cursorClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
							ReflectionCache.methods.put(-1829869348, advanceMethod)
						}
						(advanceMethod as Method).invoke(null, *cursorArgs)
					}
					dst[0] = String(decoded)
					return
				}

				// Final fallback: ints are read back to front, and the cursor is advanced directly
				// rather than through reflection.
				cursor.length = ints!!.size
				val decoded = CharArray(cursor.length)
				cursor.index = 0
				while (cursor.index < cursor.length) {
					val step = stepB + 47
					stepA = step % 128
					decoded[cursor.index] = table!![ints[cursor.length - 1 - cursor.index] - offset] - key
					cursor.index++
				}
				dst[0] = String(decoded)
				return
			} catch (e: Throwable) {
				// Reflection wraps failures in InvocationTargetException, so rethrowing the cause
				// hands the underlying exception to the caller; a throwable with no cause is
				// rethrown as it is.
				throw e.cause ?: e
			}
		}
	}
}
