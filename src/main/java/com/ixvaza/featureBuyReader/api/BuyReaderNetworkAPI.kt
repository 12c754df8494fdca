/*
 * Declares the Retrofit call that fetches the buy-reader URL, plus a nested holder whose
 * BUY_READER string is built once, when that holder is first loaded. Building it runs initKey,
 * then decode, which turns each encoded char into a long through a helper method found by
 * reflection, masks it with the key, and in a second pass narrows each long back to a char. Helper
 * methods are looked up by a name that methodName produces, then stored in ReflectionCache under
 * fixed keys so later calls skip the lookup.
 */
package com.ixvaza.featureBuyReader.api

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.responseAdapter.NetworkResponse
import com.ixvaza.featureBuyReader.model.BuyReaderURL
import support.DecodeState
import common.ErrorResponse
import support.ReflectionCache
import java.lang.reflect.Method
import retrofit2.http.GET

internal interface BuyReaderNetworkAPI {

    /**
     * The path is relative and is resolved against the Retrofit base URL; as a suspend function it
     * must be called from a coroutine.
     */
    @GET("external/buy-reader")
    suspend fun getBuyReaderURL(): NetworkResponse<ErrorResponse, BuyReaderURL>

    companion object {
        object Resource {
            object External {
                /**
                 * Starts at 0 and is set only by initKey; decode reads it for its mask.
                 */
                private var cipherKey: Long = 0
                /**
                 * Source of methodName's later bytes; with a size of 1 no byte is ever read from
                 * it.
                 */
                private val nameBytes = byteArrayOf()
                private val nameSeed: Int = 24
                private var branchState: Int = 0
                private var branchSeed: Int = 1
                private var initState: Int = 0
                private var initSeed: Int = 1

                /**
                 * JvmField exposes this as a plain static field with no getter; it is assigned
                 * once, in init.
                 */
                @JvmField
                val BUY_READER: String

                /**
                 * Runs when External is first touched; the property initializers above have
                 * already run, since Kotlin initializes in declaration order.
                 */
                init {
                    initKey()
                    ViewConfiguration.getMinimumFlingVelocity()
                    val seed = 29959 - KeyEvent.getDeadChar(0, 0)
                    val encoded = charArrayOf()
                    val result = arrayOfNulls<Any>(1)
                    // decode writes its string into result[0] rather than returning it; the seed
                    // passed here becomes state.key for the helpers.
                    decode(seed, encoded, result)
                    // intern returns the pooled canonical instance, so identity comparisons with
                    // an equal literal hold.
                    BUY_READER = (result[0] as String).intern()
                    // With initSeed at 1, next is 80, initState becomes 80, and the even sum skips
                    // the throw.
                    val next = initSeed + 79
                    initState = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                }

                // Rebuilds the string from the encoded characters through reflectively resolved helpers.
                private fun decode(key: Int, encoded: CharArray, out: Array<Any?>) {
                    val parity = 2 % 2
                    // A single DecodeState carries key and index through both passes and is passed
                    // to every helper call, so the helpers read and change it in place.
                    val state = DecodeState()
                    state.key = key
                    val length = encoded.size
                    // Holds the first pass's output for each position; the second pass reads it
                    // back.
                    val values = LongArray(length)
                    state.index = 0
                    try {
                        // Nothing in this loop body changes state.index except the advance helper,
                        // so the loop ends only if that helper moves the index forward.
                        while (state.index < encoded.size) {
                            // Captured before the helpers run, so the result lands in the slot of
                            // the char just read even after the index moves.
                            val position = state.index
                            val c = encoded[state.index]
                            // Cached under a fixed key: the first call resolves the helper class
                            // and method and stores them, and later iterations and later decodes
                            // reuse that Method.
                            var transform = ReflectionCache.methods.get(-524510709)
                            if (transform == null) {
                                val helperClass = ReflectionCache.resolveClass(
                                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1439,
                                    (android.os.Process.myPid() shr 22).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                // methodName writes a one-character name into names[0]; this third
                                // argument selects a name distinct from the advance helper's.
                                methodName(zero, zero.toInt(), zero, names)
                                // invoke is called with a null receiver below, which Java
                                // reflection accepts only for a static method.
                                transform = helperClass.getMethod(
                                    names[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                ReflectionCache.methods.put(-524510709, transform)
                            }
                            // The char code and the shared state go in, and the helper's boxed
                            // Long comes back and is unboxed by the cast.
                            val value = (transform as Method).invoke(null, c.code, state, state) as Long
                            // The mask is cipherKey XORed with a fixed constant, so it is the same
                            // for every position.
                            values[position] = value xor (cipherKey xor 0x59298fe33e296edfL)
                            // Both call sites use the same cache key, so whichever site resolves
                            // advance first serves both loops.
                            var advance = ReflectionCache.methods.get(-1484494165)
                            if (advance == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val helperClass = ReflectionCache.resolveClass(
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3,
                                    1601 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                methodName(zero, zero.toInt(), (zero + 1).toByte(), names)
                                advance = helperClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1484494165, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                            val step = branchState + 51
                            branchSeed = step % 128
                            val stepParity = step % 2
                        }
                        val decoded = CharArray(length)
                        // Resetting the index lets advance walk the same positions again in the
                        // second pass.
                        state.index = 0
                        val next = branchSeed + 115
                        branchState = next % 128
                        if (next % 2 != 0) {
                            val half = 5 / 2
                        }
                        while (state.index < encoded.size) {
                            val step = branchSeed + 5
                            branchState = step % 128
                            val stepParity = step % 2
                            // toInt then toChar keeps only the low 16 bits of each long, so the
                            // mask's upper bits never reach the char.
                            decoded[state.index] = values[state.index].toInt().toChar()
                            var advance = ReflectionCache.methods.get(-1484494165)
                            if (advance == null) {
                                val helperClass = ReflectionCache.resolveClass(
                                    4 - View.getDefaultSize(0, 0),
                                    TextUtils.getOffsetAfter("", 0) + 1600,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                                ) as Class<*>
                                val zero: Byte = 0
                                val names = arrayOfNulls<Any>(1)
                                methodName(zero, zero.toInt(), (zero + 1).toByte(), names)
                                advance = helperClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                                ReflectionCache.methods.put(-1484494165, advance)
                            }
                            (advance as Method).invoke(null, state, state)
                        }
                        out[0] = String(decoded)
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's own exception in
                        // InvocationTargetException; rethrowing its cause lets callers see the
                        // original exception, and a Throwable without a cause is rethrown as is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }

                /**
                 * Must run before decode; otherwise decode would mask with the default of 0.
                 */
                private fun initKey() {
                    cipherKey = 5223667417831721524L
                }

                // Builds a short method name from the seed bytes.
                private fun methodName(first: Byte, second: Int, third: Byte, out: Array<Any?>) {
                    val source = nameBytes
                    var sourceIndex = second * 2 + 4
                    // size is the name's length: with first at 0 it is 1, so the loop below
                    // returns after writing one byte and never indexes source.
                    val size = 1 - first * 4
                    // Each step of third moves the starting code by two, so callers passing 0 and
                    // 1 get different one-character names.
                    var current = third * 2 + 100
                    val bytes = ByteArray(size)
                    var written: Int
                    if (source == null) {
                        var next = sourceIndex
                        next++
                        written = 0
                        current = sourceIndex + current
                        sourceIndex = next
                    } else {
                        written = 0
                    }
                    while (true) {
                        val next = written + 1
                        bytes[written] = current.toByte()
                        if (next == size) {
                            // ISO_8859_1 maps each byte to the char with the same code, so every
                            // byte becomes exactly one char.
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        val value = source[sourceIndex]
                        sourceIndex++
                        written = next
                        // For longer names, each next code is the previous code plus the next
                        // source byte, a running sum.
                        current = value + current
                    }
                }
            }
        }
    }
}
