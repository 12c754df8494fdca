/*
 * Models a smart-card status word as SW1, SW2, a type and a description, and resolves a
 * four-character hex string to one of these entries. When the class loads, the companion's init
 * block reads lines from a classpath resource, splits each line at fixed columns and fills the
 * codes list. lookup then scans that list in order. String literals are rebuilt at run time by
 * decodeLiteral and decodeIntString. Both decoders call helper methods through invokeCached, which
 * keeps each resolved Method in ReflectionCache under an integer id.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.res.ClasspathIO
import support.CipherState
import support.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method

data class ResponseCode(
    val sw1: String,
    val sw2: String,
    val type: String,
    val description: String
) {

	/**
	 * Concatenates the two bytes, so sw1 "90" and sw2 "00" give "9000", the same form that lookup
	 * splits apart again.
	 */
	val hex: String
		get() = sw1 + sw2

	companion object {

		/**
		 * Masked values are narrowed with toInt(), and further to Byte or Short in places, so only
		 * the low 32, 16 or 8 bits of this mask affect a result.
		 */
		private const val XOR_MASK = 0x38ded71b10092fc0L

		/**
		 * Key constants are passed to the reflective helpers or XORed with XOR_MASK to offset
		 * indices and lengths in decodeLiteral.
		 */
		private val offsetKey: Int = 1650575685
		private val lengthKey: Int = 269037540
		private val stateKey: Int = 306449526
		/**
		 * decodeLiteral reads from this table while it is non-null and falls back to tableShorts
		 * only when it is null.
		 */
		private val tableBytes: ByteArray? = byteArrayOf()
		private val tableShorts: ShortArray? = null
		private val nameTable: ByteArray = byteArrayOf()
		private val keyNameTable: ByteArray = byteArrayOf()
		private val blockKeys: IntArray? = intArrayOf()

		// Looks up a static method by id in the shared cache, resolving it on first use,
		// and invokes it; exceptions are rethrown as their cause where one exists.
		private fun invokeCached(
			id: Int,
			owner: () -> Any?,
			name: () -> String,
			parameterTypes: Array<Class<*>>,
			vararg args: Any?
		): Any? {
			try {
				// Cache entries are keyed only by id, so one id must always name the same method;
				// the owner and name lambdas run only on a cache miss.
				var method = ReflectionCache.methods.get(id)
				if (method == null) {
					method = (owner() as Class<*>).getMethod(name(), *parameterTypes)
					ReflectionCache.methods.put(id, method)
				}
				// A null receiver means every cached method must be static.
				return (method as Method).invoke(null, *args)
			} catch (e: Throwable) {
				// Rethrowing the cause unwraps the reflection wrapper, so callers see the invoked
				// method's own exception.
				throw e.cause ?: e
			}
		}

		// Builds a method name from the name table.
		private fun decodeName(count: Short, start: Byte, base: Int): String {
			val table = nameTable
			// The first byte is 117 minus base, and each later byte adds the next table delta.
			// With count 0 the size is 1, so the loop returns after one byte and never reads the
			// table.
			var position = start * 2 + 4
			val size = count * 3 + 1
			var value = 117 - base
			val bytes = ByteArray(size)
			var filled = 0
			while (true) {
				bytes[filled] = value.toByte()
				if (++filled == size) {
					return String(bytes, Charsets.ISO_8859_1)
				}
				val step = table[position]
				position++
				value += step
			}
		}

		// Builds a method name from the key name table.
		private fun decodeKeyName(start: Byte, base: Int, count: Int): String {
			val last = count * 3
			val table = keyNameTable
			// position is incremented before each check, so the first delta is read from index 4
			// minus start*4. With count 0 only the initial byte base+114 is produced.
			var position = 3 - start * 4
			var value = base + 114
			val bytes = ByteArray(last + 1)
			var filled = 0
			while (true) {
				bytes[filled] = value.toByte()
				position++
				if (filled == last) {
					return String(bytes, Charsets.ISO_8859_1)
				}
				filled++
				value += -table[position]
			}
		}

		// Decodes an encoded string literal from block-enciphered int pairs.
		private fun decodeIntString(length: Int, data: IntArray): String {
			val state = CipherState()
			val block = CharArray(4)
			// Each input int yields two 16-bit chars, so a pair of ints makes one 64-bit block of
			// four chars.
			val chars = CharArray(data.size * 2)
			var keys = blockKeys
			if (keys != null) {
				val mapped = IntArray(keys.size)
				for (index in keys.indices) {
					mapped[index] = invokeCached(-1936319349, {
						ReflectionCache.loadClass(
							(ViewConfiguration.getScrollBarSize() shr 8) + 4,
							1612 - TextUtils.getOffsetBefore("", 0),
							(65419 - View.getDefaultSize(0, 0)).toChar()
						)
					}, { decodeKeyName(0, 1, 0) }, arrayOf(Int::class.java), keys[index]) as Int
				}
				keys = mapped
			}
			// The schedule needs at least 18 entries, because the rounds use indices 0 to 15 and
			// the final whitening uses 16 and 17; keys!! throws if blockKeys is null.
			val schedule = IntArray(keys!!.size)
			var copyKeys = blockKeys
			if (copyKeys != null) {
				val mapped = IntArray(copyKeys.size)
				for (index in copyKeys.indices) {
					mapped[index] = invokeCached(-1936319349, {
						ReflectionCache.loadClass(
							(ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
							1613 - Process.getElapsedCpuTime().compareTo(0L),
							(65420 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()
						)
					}, { decodeKeyName(0, 1, 0) }, arrayOf(Int::class.java), copyKeys[index]) as Int
				}
				copyKeys = mapped
			}
			System.arraycopy(copyKeys!!, 0, schedule, 0, schedule.size)
			state.index = 0
			// Nothing in this loop advances state.index itself. Output goes to chars[2i..2i+3], so
			// the index must step by two per pair to fill chars contiguously.
			while (state.index < data.size) {
				block[0] = (data[state.index] shr 16).toChar()
				block[1] = data[state.index].toChar()
				block[2] = (data[state.index + 1] shr 16).toChar()
				block[3] = data[state.index + 1].toChar()
				// The four 16-bit chars are packed back into two 32-bit halves for a Feistel-style
				// round structure.
				state.left = (block[0].code shl 16) + block[1].code
				state.right = (block[2].code shl 16) + block[3].code
				// swapKeys runs once before the rounds and once after the output is written,
				// bracketing each block.
				CipherState.swapKeys(schedule)
				for (round in 0 until 16) {
					// In each of the 16 rounds, left is XORed with that round's key and mixed, the
					// helper combines the result into the new right, and the old right becomes the
					// new left.
					state.left = state.left xor schedule[round]
					val mixed = CipherState.mix(state.left)
					val next = invokeCached(1613117724, {
						ReflectionCache.loadClass(
							AndroidCharacter.getMirror('0').code - 44,
							ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 1612,
							(65420 - Process.getElapsedCpuTime().compareTo(0L)).toChar()
						)
					}, { decodeKeyName(0, 0, 0) },
						arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
						state, mixed, state, state) as Int
					state.left = state.right
					state.right = next
				}
				// This swap undoes the exchange left by the last round before the final two keys
				// are applied.
				val swapped = state.left
				state.left = state.right
				state.right = swapped
				state.right = state.right xor schedule[16]
				state.left = state.left xor schedule[17]
				// ushr keeps the upper 16 bits free of sign extension when a half is split back
				// into chars.
				block[0] = (state.left ushr 16).toChar()
				block[1] = state.left.toChar()
				block[2] = (state.right ushr 16).toChar()
				block[3] = state.right.toChar()
				CipherState.swapKeys(schedule)
				chars[state.index * 2] = block[0]
				chars[state.index * 2 + 1] = block[1]
				chars[state.index * 2 + 2] = block[2]
				chars[state.index * 2 + 3] = block[3]
				invokeCached(-1698675553, {
					ReflectionCache.loadClass(
						29 - TextUtils.lastIndexOf("", '0'),
						905 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
						ExpandableListView.getPackedPositionGroup(0L).toChar()
					)
				}, { decodeKeyName(0, 3, 0) }, arrayOf(Any::class.java, Any::class.java), state, state)
			}
			// length drops trailing padding from the last block, so it must not exceed
			// data.size*2.
			return String(chars, 0, length)
		}

		// Decodes an encoded string literal from the byte or short table.
		private fun decodeLiteral(shift: Short, lengthSeed: Int, stateSeed: Int, mask: Byte, offset: Int): String {
			val state = DecoderState()
			val builder = StringBuilder()
			// A helper result of -1 means the literal's length is stored in the table rather than
			// derived from the seeds.
			var length = invokeCached(-1932739849, {
				ReflectionCache.loadClass(
					4 - TextUtils.getTrimmedLength(""),
					1636 - TypedValue.complexToFloat(0).compareTo(0.0f),
					((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 30707).toChar()
				)
			}, { decodeName(0, 0, 0 or 0xd) }, arrayOf(Int::class.java, Int::class.java), lengthSeed, lengthKey) as Int
			val fromTable = if (length == -1) 1 else 0
			if (fromTable != 0) {
				var table = tableBytes
				if (table != null) {
					val mapped = ByteArray(table.size)
					for (index in table.indices) {
						mapped[index] = invokeCached(-553899606, {
							ReflectionCache.loadClass(
								20 - (ViewConfiguration.getWindowTouchSlop() shr 8),
								(Process.myPid() shr 22) + 1303,
								(50760 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
							)
						}, { decodeName(0, 0, 0 or 0xb) }, arrayOf(Int::class.java), table[index].toInt()) as Byte
					}
					table = mapped
				}
				// When tableBytes is null, the length is read from tableShorts at the masked
				// offset instead.
				length = if (table != null) {
					val index = invokeCached(-1932739849, {
						ReflectionCache.loadClass(
							4 - Gravity.getAbsoluteGravity(0, 0),
							(Process.myPid() shr 22) + 1636,
							((ViewConfiguration.getPressedStateDuration() shr 16) + 30707).toChar()
						)
					}, { decodeName(0, 0, 0 or 0xd) }, arrayOf(Int::class.java, Int::class.java), offset, offsetKey) as Int
					((tableBytes!![index].toLong() xor XOR_MASK).toInt().toByte() + (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
				} else {
					((tableShorts!![offset + (offsetKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
				}
			}
			if (length > 0) {
				// position starts at the literal's last element and is decremented, so the table
				// is read backwards. The extra 1 skips the stored length entry when the length
				// came from the table.
				state.position = offset + length - 2 + (offsetKey.toLong() xor XOR_MASK).toInt() +
					if ((fromTable xor 1) == 1) 0 else 1
				// The helper seeds state.current with the first character and returns the builder
				// it is given.
				val text = invokeCached(1461278001, {
					ReflectionCache.loadClass(
						5 - SystemClock.uptimeMillis().compareTo(0L),
						SystemClock.elapsedRealtime().compareTo(0L) + 988,
						(ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
					)
				}, { decodeName(0, 0, 0 or 0xc) },
					arrayOf(Any::class.java, Int::class.java, Int::class.java, Any::class.java),
					state, stateSeed, stateKey, builder) as StringBuilder
				text.append(state.current)
				state.previous = state.current
				val source = tableBytes
				var decoded: ByteArray? = source
				if (source != null) {
					val bytes = ByteArray(source.size)
					for (index in source.indices) {
						bytes[index] = (source[index].toLong() xor XOR_MASK).toInt().toByte()
					}
					decoded = bytes
				}
				// Only the null check matters here, so the byte path is taken whenever tableBytes
				// exists.
				val hasBytes = decoded != null
				state.count = 1
				// Characters are delta-coded: each one equals the previous char plus ((value +
				// shift) xor mask). For example, previous 97 with value 1, shift 0 and mask 0
				// gives 98.
				while (state.count < length) {
					if (hasBytes) {
						val value = (tableBytes!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
						state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
					} else {
						val value = (tableShorts!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
						state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
					}
					builder.append(state.current)
					state.previous = state.current
					state.count++
				}
			}
			return builder.toString()
		}

		/**
		 * Filled once in init and scanned in file order, so the first matching line wins.
		 */
		private val codes: ArrayList<ResponseCode>

		@JvmStatic
		fun lookup(hex: String): ResponseCode {
			// hex needs at least four characters or substring throws; anything after the fourth is
			// ignored.
			val _sw1 = hex.substring(0, 2)
			val _sw2 = hex.substring(2, 4)

			codes.forEach {
				// An entry matches when sw1 is equal and either its sw2 equals the first decoded
				// literal, or its sw2 differs from the second decoded literal and equals the
				// requested SW2.
				if (_sw1 == it.sw1 && (decodeIntString(Gravity.getAbsoluteGravity(0, 0) + 2, intArrayOf(1206118171, 13169199)).intern() == it.sw2 ||
						(decodeIntString(2 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf(-2028733030, -1568897728)).intern() != it.sw2 && _sw2 == it.sw2)))
					return it
			}

			// With no match, the result keeps the requested bytes, has an empty type and uses a
			// decoded default description.
			return ResponseCode(_sw1, _sw2, "", decodeIntString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 6, intArrayOf()).intern())
		}

		init {
			codes = ArrayList()
			// Each resource line uses fixed columns: SW1 at 0–1, SW2 at 3–4, a one-character type
			// at 6 and the description from column 8. Shorter lines make substring throw and abort
			// class initialisation.
			ClasspathIO.readLines(
				decodeLiteral(
					(Process.getGidForName("") + 1).toShort(),
					View.getDefaultSize(0, 0) - 37,
					-38609732 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
					(ViewConfiguration.getScrollBarSize() shr 8).toByte(),
					-1919477382 + ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
				).intern()
			).forEach {
				codes.add(
					ResponseCode(
						it.substring(0, 2),
						it.substring(3, 5),
						it.substring(6, 7),
						it.substring(8)
					)
				)
			}
		}
	}
}
