/*
 * Applies per-request timeouts to an OkHttp call. intercept takes the chain's current connect,
 * read and write timeouts as defaults and reads three request headers. Each header with a
 * non-blank value is parsed as an integer that replaces the matching default. It then removes
 * three headers from a rebuilt request and proceeds with the new timeouts in milliseconds. The
 * header names come from decodeString, which runs a 16-round pair cipher over four char keys set
 * once by initChars, with each half-round computed through a method looked up by reflection and
 * cached in ReflectionRegistry.
 */
package com.ixvaza.cps.apiclient.interceptors

import android.graphics.ImageFormat
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeCursor
import support.ReflectionRegistry
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor
{

	// PPPP Public Attributes

	companion object
	{
		// Set once in the companion init from decodeString and interned, so each is a single
		// shared String instance.
		@JvmField
		val CONNECT_TIMEOUT: String
		@JvmField
		val READ_TIMEOUT: String
		@JvmField
		val WRITE_TIMEOUT: String
		private val byteSeed = 165
		// Counters rewritten in decodeString, init and intercept; each assignment reduces modulo
		// 128, keeping them in 0..127.
		private var stringCounter = 0
		private var stringCounterSeed = 1
		private var constLenIntRef2CharArr = 0
		private var intArrRefInputIdx = 1

		// Round keys used by decodeString, set by initChars
		private var key0: Char = '\u0000'
		private var key1: Char = '\u0000'
		private var key2: Char = '\u0000'
		private var key3: Char = '\u0000'

		private val encodedBytes = ByteArray(0)



		// initChars must run before any decodeString call, since every round reads key0 to key3.
		init
		{
			constLenIntRef2CharArr = 0
			intArrRefInputIdx = 1
			initChars()

			val wTO=decodeString(14-Math.signum(ViewConfiguration.getScrollFriction()).toInt(), CharArray(0))!!
			WRITE_TIMEOUT = wTO.intern()

			val rTO=decodeString(11-Math.signum(ExpandableListView.getPackedPositionForChild(0,0).toDouble()).toInt(), CharArray(0))!!
			READ_TIMEOUT = rTO.intern()

			val cTO=decodeString(15+(Process.getThreadPriority(0)+20 shr 6), CharArray(0))!!
			CONNECT_TIMEOUT = cTO.intern()

			constLenIntRef2CharArr = (intArrRefInputIdx + 25) % 128
		}

		private fun initChars() {
			key3 = '\ub7a5'
			key0 = '\u0399'
			key1 = '\u7e4d'
			key2 = '\ue50f'
		}

		// Decodes cs pair by pair in 16 rounds, each half-round computed by a method looked up by reflection
		private fun decodeString(len:Int,cs:CharArray):String?
		{
			// The cursor's position indexes the current pair, and the reflected step method moves
			// it forward.
			val cursor = DecodeCursor()
			val destination = CharArray(cs.size)
			cursor.position = 0

			val pair = CharArray(2)
			// Takes two chars per pass, so cs needs an even length; an odd length makes
			// cs[position + 1] go out of range.
			while (cursor.position < cs.size) {
				stringCounter = (stringCounterSeed + 51) % 128
				pair[0] = cs[cursor.position]
				pair[1] = cs[cursor.position + 1]
				// sum starts at 58224 and drops by 40503 each round, so after the first round it
				// is 17721, and it goes negative from the second round on.
				var sum = 58224
				for (round in 0 until 16) {
					val right = pair[1]
					val left = pair[0]
					// The left half is mixed with sum and its own value shifted left by 4 plus a
					// value derived from key0; its value shifted right by 5 is passed separately.
					val mixedLeft = (left.code + sum) xor
							((left.code shl 4) + (key0.code.toLong() xor -0x7DADE2C9F702B8BDL).toInt().toChar().code)
					val shiftedLeft = left.code ushr 5
					val newRight = try {
						// The Method is resolved on the first call only, then reused from the
						// cache under the same int key. Both half-rounds share key -1727891620, so
						// whichever runs first fills the cache for both.
						var method = ReflectionRegistry.methodCache.get(-1727891620)
						if (method == null) {
							val cls = ReflectionRegistry.loadClass(
									Math.signum(ViewConfiguration.getScrollFriction()).toInt() + 12,
									AndroidCharacter.getMirror('0').code + 1453,
									(ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
							) as Class<*>
							method = cls.getMethod(decodeBytes(0, 0, 1),
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionRegistry.methodCache.put(-1727891620, method)
						}
						(method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, key1.code) as Char
					} catch (e: Throwable) {
						// Unwraps the reflective wrapper so the invoked method's own exception
						// propagates.
						throw e.cause ?: e
					}
					// pair[1] is updated before the second half-round because that half reads
					// newRight.
					pair[1] = newRight

					val oldLeft = pair[0]
					val mixedRight = (newRight.code + sum) xor
							((newRight.code shl 4) + (key2.code.toLong() xor -0x7DADE2C9F702B8BDL).toInt().toChar().code)
					val shiftedRight = newRight.code ushr 5
					val rightKey = key3
					val newLeft = try {
						var method = ReflectionRegistry.methodCache.get(-1727891620)
						if (method == null) {
							val cls = ReflectionRegistry.loadClass(
									13 - KeyEvent.normalizeMetaState(0),
									1501 - TextUtils.getTrimmedLength(""),
									KeyEvent.getDeadChar(0, 0).toChar()
							) as Class<*>
							method = cls.getMethod(decodeBytes(0, 0, 1),
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
									Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
							ReflectionRegistry.methodCache.put(-1727891620, method)
						}
						(method as Method).invoke(null, oldLeft.code, mixedRight, shiftedRight, rightKey.code) as Char
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
					pair[0] = newLeft
					sum -= 40503
				}
				// Writes the pair into the same indices it was read from, so the output keeps the
				// input's order.
				destination[cursor.position + 0] = pair[0]
				destination[cursor.position + 1] = pair[1]

				// Advances the cursor to the next pair
				try {
					var method = ReflectionRegistry.methodCache.get(632818852)
					if (method == null) {
						val cls = ReflectionRegistry.loadClass(
								57 - TextUtils.getCapsMode("", 0, 0),
								1542 - ImageFormat.getBitsPerPixel(0),
								(ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
						) as Class<*>
						// This step method takes two Object parameters and gets the cursor for
						// both.
						method = cls.getMethod(decodeBytes(0, 0, 0), Any::class.java, Any::class.java)
						ReflectionRegistry.methodCache.put(632818852, method)
					}
					(method as Method).invoke(null, cursor, cursor)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}

				stringCounter = (stringCounterSeed + 11) % 128
			}
			// Only the first len chars of destination form the result.
			return String(destination, 0, len)
		}

		// Builds a method name from encodedBytes, one byte per char
		private fun decodeBytes(len:Short,off:Short,i:Int):String {
			var inIndex = 3 - len * 4
			var value = i * 4 + 107

			val encoded = encodedBytes
			val out = ByteArray(1 - off * 4)
			val end = 0 - off * 4
			var outIndex = 0

			if (encoded == null) {
				value = inIndex + -end
			}

			while (true) {
				inIndex++
				out[outIndex] = value.toByte()
				if (outIndex == end) break
				value += -encoded[inIndex]
				outIndex++
			}

			return String(out, Charsets.ISO_8859_1)
		}
	}



	// MMMM Public Methods

	@Throws(IOException::class)
	override fun intercept(chain: Interceptor.Chain): Response
	{
		val request = chain.request()

		// These defaults are kept for any header that is absent or blank.
		var timeout = chain.connectTimeoutMillis()
		var readTimeout = chain.readTimeoutMillis()
		var writeTimeout = chain.writeTimeoutMillis()

		val val2 = decodeString(14 - TextUtils.indexOf("", '0', 0), CharArray(0))
		val time = request.header(val2!!.intern())

		val val3 = decodeString(12-(ViewConfiguration.getDoubleTapTimeout() shr 16), CharArray(0))!!
		val readTime = request.header(val3.intern())

		val writeHeader = decodeString(Math.signum(ViewConfiguration.getScrollFriction()).toInt() + 12, CharArray(0))!!
		val writeTime = request.header(writeHeader.intern())

		if (time != null) {
			intArrRefInputIdx = (constLenIntRef2CharArr + 5) % 128
			// Kotlin's toInt throws NumberFormatException on any non-numeric value, and that
			// exception leaves intercept.
			if (!time.isBlank()) {
				val step = constLenIntRef2CharArr + 115
				intArrRefInputIdx = step % 128
				if (step % 2 == 0) {
					time.toInt()
					throw NullPointerException()
				}
				timeout = time.toInt()
			}
		}

		if (readTime != null) {
			constLenIntRef2CharArr = (intArrRefInputIdx + 65) % 128
			if (!readTime.isBlank()) {
				readTimeout = readTime.toInt()
				intArrRefInputIdx = (constLenIntRef2CharArr + 115) % 128
			}
		}

		if (writeTime != null && !writeTime.isBlank()) {
			intArrRefInputIdx = (constLenIntRef2CharArr + 79) % 128
			writeTimeout = writeTime.toInt()
		}

		// The rebuilt request drops these headers before proceed, so later interceptors and the
		// network never see them.
		with(request.newBuilder()) {
			val headerLength = 15-TextUtils.getOffsetBefore("",0)
			removeHeader(decodeString(headerLength, CharArray(0))!!.intern())
			removeHeader(decodeString(11-TextUtils.lastIndexOf("",'0',0,0),CharArray(0))!!.intern())
			removeHeader(decodeString(13-(ViewConfiguration.getDoubleTapTimeout() shr 16),CharArray(0))!!.intern())

			// Every header value is taken as milliseconds. Chain's with*Timeout methods return a
			// new chain, so the timeouts apply only to this call.
			val unit = TimeUnit.MILLISECONDS
			val response = chain.withConnectTimeout(timeout, unit)
					.withReadTimeout(readTimeout, unit)
					.withWriteTimeout(writeTimeout, unit)
					.proceed(build())

			val step = intArrRefInputIdx + 23
			constLenIntRef2CharArr = step % 128
			if (step % 2 != 0) {
				throw NullPointerException()
			}
			return response
		}
	}


}
