/*
 * Wraps another ClientsRepository so that the country list goes through a cache lookup under a
 * fixed key, with the wrapped repository as the fallback source. The key's name is not kept as a
 * literal. The nested Keys object builds it once, while it initializes, with a character-mixing
 * loop. That loop calls helper methods found by reflection and memoized in ReflectionCache.
 * getCountries reads Keys.COUNTRIES, so the first call triggers that initialization.
 */
package com.ixvaza.repository.clients

import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.RepositoryWithCacheTrait
import com.ixvaza.repository.core.cache.Cache
import com.ixvaza.repository.core.cache.CacheKey
import com.ixvaza.repository.core.cache.policy.PolicyEternal
import support.Country
import support.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Implements ClientsRepository itself and holds the wrapped one, so it can stand wherever the API
 * repository is expected.
 */
class ClientsRepositoryCache(private val repository: ClientsRepository, private val cache: Cache) :
    ClientsRepository, RepositoryWithCacheTrait {
    override fun getCountries(requestCode: Int, callback: DataCallback<in List<Country>>) {
        // The eternal policy and the key go to the trait helper. The lambda receives a callback
        // from the helper and forwards the original request code with it.
        retrieveFromCacheIfValid(
            cache,
            Keys.COUNTRIES,
            callback,
            PolicyEternal()
        ) { repository.getCountries(requestCode, it) }
    }

    private companion object {
        object Keys {
            private var xorLong = 0L
            private var xorInt = 0
            private var xorChar = '\u0000'
            private val nameBytes = byteArrayOf()
            private const val NAME_OFFSET = 2
            private var cycleSeed = 0
            private var cycleStep = 1
            private var keyCounter = 0
            private var keyState = 1
            /**
             * Built once in the init block and returned by the COUNTRIES getter.
             */
            private val countriesKey: CacheKey<List<Country>>

            /**
             * Order matters here: initKeys must run before decode, because decode folds xorLong,
             * xorInt and xorChar into every output character.
             */
            init {
                initKeys()
                // Thread priorities lie in -20..19, so adding 20 gives 0..39. Shifting right by 6
                // then yields 0, which makes the seed the zero character.
                val seed = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                // For any tap timeout below 65536 the shift gives 0, so the offset is just the
                // constant.
                val offset = (ViewConfiguration.getTapTimeout() shr 16) + 125991765
                // decode returns its string through this one-slot array, and the cast below
                // expects a String there.
                val out = arrayOfNulls<Any>(1)
                decode(seed, charArrayOf(), charArrayOf(), offset, charArrayOf(), out)
                // The key is typed by the raw List class. Interning makes every use share one
                // String instance for the name.
                countriesKey = CacheKey(List::class.java, (out[0] as String).intern())
                val next = keyCounter + 21
                keyState = next % 128
            }

            val COUNTRIES: CacheKey<List<Country>>
                get() {
                    // keyCounter is never assigned in the shown code, so next is 35, which is odd,
                    // and the getter returns countriesKey.
                    val next = keyCounter + 35
                    keyState = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    return countriesKey
                }

            /**
             * Each value set here is later xored with the same 64-bit constant inside decode
             * before it affects a character.
             */
            private fun initKeys() {
                xorLong = 8205551751029217665L
                xorInt = -1171367551
                xorChar = '\ufeec'
            }

            // Decodes an obfuscated string using helper methods resolved by reflection.
            private fun decode(
                seed: Char,
                key: CharArray,
                table: CharArray,
                offset: Int,
                data: CharArray,
                out: Array<Any?>
            ) {
                // DecoderState carries the running position and the current character between this
                // loop and the reflective helpers it passes the state to.
                val state = DecoderState()
                // Key and table are copied so that the writes below never reach the caller's
                // arrays.
                val keyCopy = CharArray(key.size)
                val tableCopy = CharArray(table.size)
                System.arraycopy(key, 0, keyCopy, 0, key.size)
                System.arraycopy(table, 0, tableCopy, 0, table.size)
                // Only slot 0 of the key copy and slot 2 of the table copy are adjusted. This
                // needs key to have at least 1 element and table at least 3.
                keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
                tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
                val result = CharArray(data.size)
                state.position = 0
                val start = cycleStep + 107
                cycleSeed = start % 128
                // Each pass produces one output character and advances state.position by one, so
                // the result has exactly data.size characters.
                while (state.position < data.size) {
                    val step = cycleSeed + 39
                    cycleStep = step % 128
                    val first = try {
                        // Each helper Method is looked up only once. It is stored under a fixed
                        // integer in ReflectionCache.methods and reused on later passes and later
                        // calls.
                        var method = ReflectionCache.methods[1264827685]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "") + 14,
                                TextUtils.getOffsetBefore("", 0) + 971,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            ) as Class<*>
                            val nameStart = (NAME_OFFSET - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameStart, NAME_OFFSET.toByte(), name)
                            // The helper is resolved as a static method taking one Object, which
                            // is why invoke is given a null receiver.
                            method = type.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods[1264827685] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause surfaces the helper's own exception, and any other
                        // failure is rethrown as is.
                        throw e.cause ?: e
                    }
                    val second = try {
                        var method = ReflectionCache.methods[1116259111]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                KeyEvent.keyCodeFromString("") + 39,
                                KeyEvent.getDeadChar(0, 0) + 524,
                                ExpandableListView.getPackedPositionGroup(0L).toChar()
                            ) as Class<*>
                            val nameStart = (NAME_OFFSET - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameStart, (nameStart + 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            ReflectionCache.methods[1116259111] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key copy is read at position modulo 4, cycling through slots 0 to 3 as
                    // the position grows.
                    val mixed = keyCopy[state.position % 4].code * 32718
                    // first and second come back from the helpers and are used directly as
                    // indexes, so they must fall within the table and key copies.
                    val tableChar = tableCopy[first]
                    try {
                        var method = ReflectionCache.methods[-1432081152]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                24 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                TextUtils.getTrimmedLength("") + 307,
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val nameStart = (NAME_OFFSET - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameStart.toInt(), nameStart, nameStart, name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            ReflectionCache.methods[-1432081152] = method
                        }
                        (method as Method).invoke(null, state, mixed, tableChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val mixedNext = keyCopy[second].code * 32718
                    val nextChar = tableCopy[first]
                    val decoded = try {
                        var method = ReflectionCache.methods[350408302]
                        if (method == null) {
                            val classIndex = (ViewConfiguration.getFadingEdgeLength() shr 16) + 33
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = (ReflectionCache.loadClass(
                                classIndex,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 130,
                                (18515 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                            ReflectionCache.methods[350408302] = method
                        }
                        (method as Method).invoke(null, mixedNext, nextChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Writing back into the table and key copies makes each later character depend
                    // on the earlier ones, so characters must be produced strictly in order.
                    tableCopy[second] = decoded
                    keyCopy[second] = state.current
                    val position = state.position
                    val dataChar = data[state.position]
                    // Only the low 16 bits survive the final toChar. The character is therefore
                    // the key character xor the data character xor one fixed 16-bit mask, formed
                    // from the three initKeys values and the constant, which appears three times.
                    result[position] = ((keyCopy[second].code xor dataChar.code).toLong()
                            xor (xorLong xor 0x71dff9d7ba2e5981L)
                            xor (xorInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                            xor (xorChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.position++
                    val after = cycleStep + 101
                    cycleSeed = after % 128
                }
                // A failure in any helper propagates out of decode and the Keys initializer before
                // this line, so out[0] is set only after a complete pass.
                out[0] = String(result)
            }

            // Builds a reflective method name from the byte table.
            private fun decodeName(length: Int, start: Byte, seed: Byte, out: Array<Any?>) {
                // All three callers pass 0 for length and start and differ only in seed. Seed
                // shifts the first byte value by multiples of 3.
                var index = start * 4 + 4
                val bytes: ByteArray? = nameBytes
                var value = 116 - seed * 3
                // With length 0, scaled is 0, so result holds one byte and last is 0. The loop
                // then stores the first value and returns on its first pass without reading
                // nameBytes.
                val scaled = length * 4
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position = 0
                if (bytes == null) {
                    val previous = index
                    index++
                    value = previous + last
                }
                // Each pass stores the running value and then adds the next table byte to it,
                // stopping once position reaches last.
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        // ISO_8859_1 maps each byte to the char with the same unsigned value, so
                        // no byte is lost or replaced.
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    val next = bytes!![index]
                    index++
                    value += next
                }
            }
        }
    }
}
