/*
 * Builds the reason strings used by GwReversalJsonAdapter's Values.Reason. decodeReasonValue walks
 * the encoded chars with a StringState, a ring and a table, both copied from its arguments. For
 * each char it calls four static helpers found by reflection and cached in MethodCache: two read
 * indices from the state, one steps the state and one mixes a ring product with a table char.
 * decodeReasonMemberName builds those helpers' names.
 */
package com.ixvaza.payments.transaction.core.api.gsonAdapter

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import support.MethodCache
import support.StringState

private val reasonMemberNameBytes = byteArrayOf()
/**
 * Each key is XORed with REASON_KEY_MASK where it is used; the Int term is cut to 32 bits and the
 * Char term to 16 bits first.
 */
private val reasonKeyLong = 1829440381004990057L
private val reasonKeyInt = -1171367551
private val reasonKeyChar = '\u5981'
private const val REASON_KEY_MASK = 0x71dff9d7ba2e5981L

// Builds one of the reason values used by GwReversalJsonAdapter.Companion.Values.Reason.
internal fun decodeReasonValue(seed: Char, initialRing: CharArray, initialTable: CharArray, tableShift: Int, encoded: CharArray): String {
    val state = StringState()
    // The copies leave the caller's arrays unchanged. Since ring is read at index % 4 and table[2]
    // is written, ring needs four entries and table three.
    val ring = initialRing.copyOf()
    val table = initialTable.copyOf()
    ring[0] = (ring[0].code xor seed.code).toChar()
    table[2] = (table[2].code + tableShift.toChar().code).toChar()
    val decoded = CharArray(encoded.size)
    state.index = 0
    while (state.index < encoded.size) {
        // The try is per char, and an exception from a reflected call is unwrapped to its cause.
        try {
            var firstIndexMethod = MethodCache.cache.get(1264827685)
            if (firstIndexMethod == null) {
                val owner = MethodCache.loadClass(TextUtils.indexOf("", "", 0) + 14, 971 - Color.alpha(0),
                        TextUtils.getCapsMode("", 0, 0).toChar()) as Class<*>
                firstIndexMethod = owner.getMethod(decodeReasonMemberName(0, 0, 0), Any::class.java)
                MethodCache.cache.put(1264827685, firstIndexMethod)
            }
            val firstIndex = (firstIndexMethod as Method).invoke(null, state) as Int

            var secondIndexMethod = MethodCache.cache.get(1116259111)
            if (secondIndexMethod == null) {
                val minVolume = AudioTrack.getMinVolume()
                val owner = MethodCache.loadClass(39 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        524 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        TextUtils.getOffsetBefore("", 0).toChar()) as Class<*>
                secondIndexMethod = owner.getMethod(decodeReasonMemberName(1, 0, 0), Any::class.java)
                MethodCache.cache.put(1116259111, secondIndexMethod)
            }
            val secondIndex = (secondIndexMethod as Method).invoke(null, state) as Int

            val ringProduct = ring[state.index % 4].code * 32718
            val tableChar = table[firstIndex]
            // The step helper's result is ignored, so its only possible effect is on state, whose
            // value is read below.
            var stepMethod = MethodCache.cache.get(-1432081152)
            if (stepMethod == null) {
                val threadTime = SystemClock.currentThreadTimeMillis()
                val owner = MethodCache.loadClass(24 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 307,
                        KeyEvent.normalizeMetaState(0).toChar()) as Class<*>
                stepMethod = owner.getMethod(decodeReasonMemberName(2, 0, 0), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                MethodCache.cache.put(-1432081152, stepMethod)
            }
            (stepMethod as Method).invoke(null, state, ringProduct, tableChar.code)

            val secondProduct = ring[secondIndex].code * 32718
            // table is not written between the two reads, so this is the same char as tableChar.
            val secondTableChar = table[firstIndex]
            var mixMethod = MethodCache.cache.get(350408302)
            if (mixMethod == null) {
                mixMethod = (MethodCache.loadClass(33 - KeyEvent.getDeadChar(0, 0),
                        ExpandableListView.getPackedPositionChild(0L) + 132,
                        (18515 - Color.argb(0, 0, 0, 0)).toChar()) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                MethodCache.cache.put(350408302, mixMethod)
            }
            val mixed = (mixMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char

            // Writing back into table and ring makes each later char depend on earlier ones, so
            // chars must be decoded in order.
            table[secondIndex] = mixed
            ring[secondIndex] = state.value
            val position = state.index
            val encodedChar = encoded[state.index]
            // The final toInt().toChar() keeps the low 16 bits of the XOR of the ring char, the
            // encoded char and the three masked keys.
            decoded[position] = (ring[secondIndex].code.toLong() xor encodedChar.code.toLong()
                    xor (reasonKeyLong xor REASON_KEY_MASK)
                    xor (reasonKeyInt.toLong() xor REASON_KEY_MASK).toInt().toLong()
                    xor (reasonKeyChar.code.toLong() xor REASON_KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(decoded)
}

// Builds the name of a reflectively called helper method.
private fun decodeReasonMemberName(base: Int, offset: Int, size: Int): String {
    // Produces 1 - size * 3 bytes, so size 0 gives a single byte computed from base and no table
    // read. Later bytes would subtract reasonMemberNameBytes entries.
    val length = 1 - size * 3
    var position = 3 - offset * 3
    var current = base * 3 + 110
    val result = ByteArray(length)
    var i = 0
    while (true) {
        val next = i + 1
        result[i] = current.toByte()
        position++
        if (next == length) {
            return latin1String(result)
        }
        current = -reasonMemberNameBytes[position] + current
        i = next
    }
}

// Same as the String(byte[], int) constructor with a high byte of 0.
private fun latin1String(bytes: ByteArray): String =
        String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
