/*
 * Caches repository results: retrieveFromCacheIfValid reads the SyncCache entry for a key and
 * either returns its item or hands off to proceedOnInvalid, which runs the supplied block and
 * stores a successful payload under the policy the provider derives from that payload. Responses
 * that are not a Success pass through without being written to the cache. The companion holds
 * private string helpers: decryptString turns a char array into a String through a grid-based pair
 * substitution and a final XOR, using methods found by reflection and memoised in ReflectionCache,
 * and unpackString builds the method names those lookups need from keyBytes.
 */
package com.ixvaza.repository.core

import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.CachePolicyProvider
import com.ixvaza.repository.core.cache.CacheResponse
import com.ixvaza.repository.core.cache.SyncCache
import java.lang.reflect.Method
import internal.PairCipherState
import support.ReflectionCache

/**
 * Serves repository responses from a [SyncCache], fetching and caching a fresh response
 * when the cached item cannot be used.
 */
open class RepositoryWithSyncCacheTrait {
	/**
	 * Returns the cached item when it is valid, or when it is expired and [force] is set;
	 * otherwise runs [block] and caches a successful result.
	 */
	suspend fun <E : Any, T : Any> retrieveFromCacheIfValid(cache: SyncCache, key: CacheKey<T>, cachePolicyProvider: CachePolicyProvider<T>, force: Boolean = false, block: suspend () -> RepositoryResponse<E, T>): RepositoryResponse<E, T> {
		// One lookup decides the path; with force = false an Expired entry is handled exactly like
		// an Invalid one and triggers block.
		val cachedResponse = cache.get(key)
		// The when is an expression with no else branch, so the compiler requires these three
		// cases to cover every CacheResponse variant, and adding a variant forces a new branch
		// here.
		return when (cachedResponse) {
			is CacheResponse.Valid -> RepositoryResponse.Success<E, T>(cachedResponse.item)
			is CacheResponse.Invalid -> proceedOnInvalid(cache, key, cachePolicyProvider, block)
			is CacheResponse.Expired -> if (force) RepositoryResponse.Success<E, T>(cachedResponse.item)
			else proceedOnInvalid(cache, key, cachePolicyProvider, block)
		}
	}

	/**
	 * Runs block exactly once and returns its response unchanged; only a Success is written back,
	 * so any other response leaves the cache untouched by this method, and an exception thrown by
	 * block propagates with nothing stored.
	 */
	private suspend fun <E : Any, T : Any> proceedOnInvalid(cache: SyncCache, key: CacheKey<T>, cachePolicyProvider: CachePolicyProvider<T>, block: suspend () -> RepositoryResponse<E, T>): RepositoryResponse<E, T> {
		val resultFromProvider = block()
		if (resultFromProvider is RepositoryResponse.Success<*, *>) {
			// The star-projected check cannot verify E and T, so this cast is unchecked and relies
			// on block being typed to return RepositoryResponse<E, T>.
			val successfulPayload = resultFromProvider as RepositoryResponse.Success<E, T>
			// The policy is chosen from the payload itself, so different values stored under the
			// same key can get different cache policies.
			cache.put(key, successfulPayload.data, cachePolicyProvider.provideFor(successfulPayload.data))
		}
		return resultFromProvider
	}

	companion object {
		/**
		 * Source bytes for unpackString; each output byte after the first subtracts the next entry
		 * from the running value.
		 */
		private val keyBytes: ByteArray = byteArrayOf()

		private val seed: Int = 1

		/**
		 * The two counters are shared across calls and rewritten by decryptString, each from the
		 * other: the first loop sets iterCounterB from iterCounterA + 91 and the last loop sets
		 * iterCounterA from iterCounterB + 63, both mod 128.
		 */
		private var iterCounterA: Int = 0
		private var iterCounterB: Int = 1
		/**
		 * Mapped through the same reflective char method as charTable; the mapped char's code
		 * becomes the grid width clen2.
		 */
		private var fallbackChar: Char = '\u50be'
		/**
		 * Grid of substitution chars, read row-major once mapped.
		 */
		private var charTable: CharArray? = charArrayOf()

		/**
		 * Decodes the first i chars of cs with offset b and stores the resulting String in os[0];
		 * chars are handled in pairs, and an odd trailing char or a pair of equal chars is only
		 * shifted down by b.
		 */
		private fun decryptString(cs: CharArray, b: Byte, i: Int, os: Array<Any?>) {
			val obj = PairCipherState()
			var __cipherChars: CharArray? = charTable
			if (__cipherChars != null) {
				val clen = __cipherChars.size
				val charLookup = CharArray(clen)
				var ci = 0
				while (ci < clen) {
					val step = iterCounterA + 91
					iterCounterB = step % 128
					val idx = __cipherChars[ci].code
					val mapped = try {
						// The reflective method is resolved once and memoised under this int key;
						// later iterations and the fallback mapping below reuse it.
						var v: Any? = ReflectionCache.methods.get(-575367556)
						if (v == null) {
							val elapsedRealtime = SystemClock.elapsedRealtime()
							val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
							val owner = ReflectionCache.loadClass(
								MotionEvent.axisFromString("") + 19,
								elapsedRealtime.compareTo(0L) + 1284,
								(7694 - packedPositionForChild.compareTo(0L)).toChar()
							) as Class<*>
							val b1 = (seed - 1).toByte()
							val b2 = b1
							val name = arrayOfNulls<Any>(1)
							unpackString(b1.toInt(), b2, b2.toShort(), name)
							v = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
							ReflectionCache.methods.put(-575367556, v)
						}
						(v as Method).invoke(null, idx) as Char
					} catch (t: Throwable) {
						// Method.invoke wraps the target's exception in an
						// InvocationTargetException, so the cause is rethrown to surface the
						// original failure.
						throw t.cause ?: t
					}
					charLookup[ci] = mapped
					// Never taken: the two counters always keep opposite parity.
					if (step % 2 == 0) {
						ci = 0
						continue
					}
					ci++
				}
				// The pair loop reads this mapped copy; charTable itself is never reassigned or
				// modified.
				__cipherChars = charLookup
			}
			val fallbackCode = fallbackChar.code
			val _fallback = try {
				var v: Any? = ReflectionCache.methods.get(-575367556)
				if (v == null) {
					val owner = ReflectionCache.loadClass(
						18 - TextUtils.getOffsetAfter("", 0),
						1284 - TextUtils.indexOf("", '0', 0),
						(KeyEvent.getDeadChar(0, 0) + 7695).toChar()
					) as Class<*>
					val b1 = (seed - 1).toByte()
					val b2 = b1
					val name = arrayOfNulls<Any>(1)
					unpackString(b1.toInt(), b2, b2.toShort(), name)
					v = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
					ReflectionCache.methods.put(-575367556, v)
				}
				(v as Method).invoke(null, fallbackCode) as Char
			} catch (t: Throwable) {
				throw t.cause ?: t
			}
			// Width of the row-major grid: the cell at row r, column c sits at index r * clen2 +
			// c.
			val clen2 = _fallback.code
			val decoded = CharArray(i)
			var effectiveLen = i
			// Odd lengths decode the last char on its own; for example i = 5 shifts cs[4] by b and
			// leaves four chars for the pair loop.
			if (i % 2 != 0) {
				val last = i - 1
				decoded[last] = ((cs.get(last).code) - b).toChar()
				effectiveLen = last
			}
			if (effectiveLen > 1) {
				obj.index = 0
				while (obj.index < effectiveLen) {
					obj.first = cs.get(obj.index).code
					obj.second = cs.get(obj.index + 1).code
					if (obj.first == obj.second) {
						decoded[obj.index] =
							(obj.first - b).toChar()
						decoded[obj.index + 1] =
							(obj.second - b).toChar()
					} else {
						// The reflective call receives obj and the grid width; its Int result is
						// compared with obj.secondColumn to choose one of three cases: same
						// column, same row, or neither.
						val firstColumn = try {
							var v: Any? = ReflectionCache.methods.get(33825412)
							if (v == null) {
								val owner = ReflectionCache.loadClass(
									4 - (ViewConfiguration.getTouchSlop() shr 8),
									View.MeasureSpec.getSize(0) + 1612,
									(65419 - (Process.myPid() shr 22)).toChar()
								) as Class<*>
								val b1 = seed.toByte()
								val b2 = (b1 - 1).toByte()
								val name = arrayOfNulls<Any>(1)
								unpackString(b1.toInt(), b2, b2.toShort(), name)
								val objectClass = Any::class.java
								val intClass = Int::class.javaPrimitiveType
								v = owner.getMethod(
									name[0] as String,
									objectClass,
									objectClass,
									intClass,
									objectClass,
									objectClass,
									intClass,
									objectClass,
									objectClass,
									intClass,
									objectClass,
									objectClass,
									intClass,
									objectClass
								)
								ReflectionCache.methods.put(33825412, v)
							}
							(v as Method).invoke(
								null,
								obj,
								obj,
								clen2,
								obj,
								obj,
								clen2,
								obj,
								obj,
								clen2,
								obj,
								obj,
								clen2,
								obj
							) as Int
						} catch (t: Throwable) {
							throw t.cause ?: t
						}
						if (firstColumn == obj.secondColumn) {
							val firstIndex = try {
								var v: Any? = ReflectionCache.methods.get(1801869758)
								if (v == null) {
									val length = PointF.length(0.0F, 0.0F)
									val objectClass = Any::class.java
									val intClass = Int::class.javaPrimitiveType
									v = (ReflectionCache.loadClass(
										(if (length > 0.0F) 1 else if (length == 0.0F) 0 else -1) + 17,
										View.resolveSize(0, 0) + 38,
										((ViewConfiguration.getTouchSlop() shr 8) + 12036).toChar()
									) as Class<*>).getMethod(
										"",
										objectClass,
										objectClass,
										intClass,
										intClass,
										objectClass,
										objectClass,
										intClass,
										intClass,
										objectClass,
										intClass,
										objectClass
									)
									ReflectionCache.methods.put(1801869758, v)
								}
								(v as Method).invoke(
									null,
									obj,
									obj,
									clen2,
									clen2,
									obj,
									obj,
									clen2,
									clen2,
									obj,
									clen2,
									obj
								) as Int
							} catch (t: Throwable) {
								throw t.cause ?: t
							}
							// Same column: the second cell comes straight from obj's row and
							// column, while the first index comes from a further reflective call.
							val secondIndex = obj.secondRow * clen2 + obj.secondColumn
							decoded[obj.index] = __cipherChars!![firstIndex]
							decoded[obj.index + 1] = __cipherChars!![secondIndex]
						} else if (obj.firstRow == obj.secondRow) {
							// Same row: each column moves one step left with wraparound; adding
							// clen2 before the modulo keeps it non-negative, e.g. width 5 turns
							// column 0 into (0 + 5 - 1) % 5 = 4.
							obj.firstColumn = (obj.firstColumn + clen2 - 1) % clen2
							obj.secondColumn = (obj.secondColumn + clen2 - 1) % clen2
							decoded[obj.index] =
								__cipherChars!![obj.firstRow * clen2 + obj.firstColumn]
							decoded[obj.index + 1] =
								__cipherChars!![obj.secondRow * clen2 + obj.secondColumn]
						} else {
							// Different row and column: each char keeps its own row and takes the
							// other's column, the opposite corners of the rectangle the pair
							// spans.
							decoded[obj.index] =
								__cipherChars!![obj.firstRow * clen2 + obj.secondColumn]
							decoded[obj.index + 1] =
								__cipherChars!![obj.secondRow * clen2 + obj.firstColumn]
						}
					}
					// Advances by a whole pair; effectiveLen is even here, so index + 1 stays in
					// range.
					obj.index += 2
				}
			}
			var idx = 0
			while (idx < i) {
				val step = iterCounterB + 63
				iterCounterA = step % 128
				// Never taken: the two counters always keep opposite parity.
				if (step % 2 != 0) {
					decoded[idx] = (decoded[idx].code xor 0x2b93).toChar()
					idx += 45
					continue
				}
				// The step parity, not the char, picks the branch, so each char here is XORed with
				// the same constant.
				decoded[idx] = (decoded[idx].code xor 0x359a).toChar()
				idx++
			}
			os[0] = String(decoded)
		}

		/**
		 * Writes a string of s * 2 + 1 chars into os[0]: the first byte is i * 6 + 103, truncated
		 * to a byte, and each later byte is the running value minus the next keyBytes entry, read
		 * from index b * 2 + 4 onward; for example s = 2 gives five bytes using keyBytes[b * 2 +
		 * 4] through keyBytes[b * 2 + 7].
		 */
		private fun unpackString(i: Int, b: Byte, s: Short, os: Array<Any?>) {
			var result = i * 6 + 103
			val jb = keyBytes
			var pos = b * 2 + 4
			val resLen = s * 2 + 1
			val buf = ByteArray(resLen)
			var j: Int
			if (jb == null) {
				var next = pos
				next++
				result = resLen + -pos
				pos = next
				j = 0
			} else {
				j = 0
			}
			while (true) {
				buf[j] = result.toByte()
				if (++j == resLen) {
					// Each byte becomes one char with a zero high byte.
					os[0] = String(CharArray(resLen) { (buf[it].toInt() and 0xff).toChar() })
					return
				}
				val v = jb[pos]
				pos++
				result += -v
			}
		}
	}
}
