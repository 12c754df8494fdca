/*
 * Keeps a list of LiveData observables, each holding an EventItem with an id and a called flag,
 * and broadcasts a call by marking each one called in list order. Observers must be registered
 * through createObservable before call can reach them. consume resets every item and stops a call
 * loop in progress, and consumeSingle resets one item by id. A nested call made while call is
 * running throws IllegalArgumentException, whose message is built by decodeString.
 */
package com.ixvaza.cps.utils.viewModel

import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import support.ReflectionCache
import o.TokenDecoder
import java.lang.reflect.Method

/**
 * Delivers one call to every observable it created, until the event is consumed
 * as a whole or every observable has consumed it.
 */

class ViewModelEvent{

    private companion object {
        private val arr: ByteArray = byteArrayOf()
        private val decodeKey: Long = -7906402019510443300L

        // Rebuilds an encoded string; the result is written to out[0]
        private fun decodeString(offset: Int, data: CharArray, out: Array<Any?>) {
            val decoder = TokenDecoder()
            val chars = TokenDecoder.decode(decodeKey xor 0x6b41b274e570c68dL, data, offset)
            decoder.index = 4
            // Only characters from index 4 on are rewritten, each mixed with one of the first four
            // characters chosen by index % 4.
            while (decoder.index < chars.size) {
                decoder.position = decoder.index - 4
                val index = decoder.index
                val mixed = (chars[decoder.index].code xor chars[decoder.index % 4].code).toLong()
                val position = decoder.position.toLong()
                val decoded: Char = try {
                    val args = arrayOf<Any?>(mixed, position, decodeKey)
                    // Resolved Method objects are cached under fixed keys, so the reflective
                    // lookup runs only on a cache miss.
                    var method = ReflectionCache.cache.get(-1235113930)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.resolveClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                            1435 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.cache.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause so an exception raised inside the invoked method surfaces
                    // instead of the reflection wrapper.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                try {
                    val args = arrayOf<Any?>(decoder, decoder)
                    var method = ReflectionCache.cache.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            9 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            174 - (ViewConfiguration.getScrollBarSize() shr 8),
                            (725 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The first four characters only serve the mixing above and are left out of the
            // result.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds a name from the encoded bytes; the result is written to out[0]
        private fun decodeName(first: Short, count: Int, start: Short, out: Array<Any?>) {
            // Each byte after the first is the previous value plus the next entry of arr read from
            // start*4+4, giving count*4+1 bytes in all.
            var value = first * 3 + 122
            var index = start * 4 + 4
            val length = count * 4 + 1
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += arr[index]
                index++
            }
        }
    }

    /**
     * Only ever incremented, so every observable created by one instance gets a distinct id.
     */
    private var eventId: Int = 0

    /**
     * Set only for the length of call, so a call made from inside delivery is detected.
     */
    private var calling = false

    /**
     * Read by the call loop before each step, so setting it during delivery stops the remaining
     * observables from being marked.
     */
    private var consumedAll = false

    private val events = arrayListOf<MutableLiveData<EventItem>>()

    /**
     * singleOrNull changes nothing when no item, or more than one item, has the id; on an empty
     * list the count 0 reaches size 0, so consumedAll is set.
     */
    internal fun consumeSingle(id: Int) {
        events.singleOrNull { it.value?.id == id }?.apply {
            value = value!!.consumed()
        }
        if (events.count { it.value?.called == true } >= events.size) {
            consumedAll = true
        }
    }

    /**
     * The !! relies on every observable holding a value, which createObservable sets.
     */
    fun consume() {
        consumedAll = true
        events.forEach {
            it.value = it.value!!.consumed()
        }
    }

    fun call() {
        if (calling) {
            val out = arrayOfNulls<Any>(1)
            decodeString(-TextUtils.indexOf("", '0', 0, 0), charArrayOf(), out)
            throw IllegalArgumentException((out[0] as String).intern().toString())
        }
        consumedAll = false
        calling = true

        // An explicit iterator lets the consumedAll check end delivery part way; with observables
        // A and B, consume run while A is notified leaves B unmarked.
        val it = events.iterator()
        while (it.hasNext() && !consumedAll) {
                val event = it.next()
                event.value = event.value!!.called()
        }

        calling = false
    }

    internal fun createObservable(): LiveData<EventItem> {
        // Starts uncalled, so a new observer does not see an earlier call.
        val observable = MutableLiveData<EventItem>().apply { value = EventItem(eventId, false) }
        events.add(observable)
        eventId++
        return observable
    }

    class EventItem(
        val id: Int,
        var called: Boolean
    ) {
        /**
         * Returns a new instance rather than mutating, so each setValue holds a distinct object.
         */
        internal fun consumed(): EventItem = EventItem(this.id, false)
        internal fun called(): EventItem = EventItem(this.id,true)
    }
}
