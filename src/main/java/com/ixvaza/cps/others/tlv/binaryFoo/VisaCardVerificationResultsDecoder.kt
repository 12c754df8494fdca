/*
 * Supplies EmvBitStringDecoder with a name decoded from a char array and the flag false.
 * decoderName passes a key and the encoded chars to decryptString. In a first pass, decryptString
 * maps each char through a reflective call to a long and XORs it with a fixed mask; in a second
 * pass it turns each long back into a char. After each char in both passes, a second reflective
 * helper receives the shared state. Helper methods are found by class lookup and by names built in
 * methodName, and are cached in ReflectiveCache.methodCache.
 */
package com.ixvaza.cps.others.tlv.binaryFoo

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.EmvBitStringDecoder
import support.DecryptState
import support.ReflectiveCache
import java.lang.reflect.Method

/**
 * The name is computed in the superclass constructor argument, before an instance exists, which is
 * why the helpers sit in the companion object.
 */
class VisaCardVerificationResultsDecoder : EmvBitStringDecoder(decoderName(), false) {
  companion object {
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 244
    private var stepCounter = 0
    private var stepState = 1
    /**
     * XORed with a fixed constant for every char; it is never reassigned in the code shown, so
     * each char gets the same mask.
     */
    private var keyMask = -8352826272076770796L

    private fun decoderName(): String {
      val key = View.MeasureSpec.getMode(0) + 54151
      val encoded = charArrayOf()
      val result = arrayOfNulls<Any>(1)
      decryptString(key, encoded, result)
      return (result[0] as String).intern()
    }

    // Decodes each char of [encoded] through the reflective transform and stores the string in result[0].
    private fun decryptString(key: Int, encoded: CharArray, result: Array<Any?>) {
      val zero = 2 % 2
      val state = DecryptState()
      // The key is kept in state, which is passed to each reflective helper.
      state.key = key
      val length = encoded.size
      // One long per input char, filled by the first pass and read by the second.
      val decoded = LongArray(length)
      state.index = 0
      // The first pass runs while state.index < encoded.size; once it reaches the end, the second
      // pass builds the output and returns. Empty input skips both passes and gives an empty
      // string.
      while (true) {
        if (state.index >= encoded.size) {
          val output = CharArray(length)
          // Reset so the second pass starts again at the first char.
          state.index = 0
          while (state.index < encoded.size) {
            val step = stepCounter + 121
            stepState = step % 128
            val stepParity = step % 2
            // Only the low 16 bits of each decoded long survive the conversion to char.
            output[state.index] = decoded[state.index].toInt().toChar()
            try {
              val args = arrayOf<Any?>(state, state)
              var method: Any? = ReflectiveCache.methodCache.get(-1484494165)
              if (method == null) {
                val classSize = 4 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val classOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1600
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val cls = ReflectiveCache.resolveClass(classSize, classOffset,
                  (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()) as Class<*>
                val nameByte: Byte = 0
                val nameOut = arrayOfNulls<Any>(1)
                methodName(nameByte.toInt(), nameByte.toInt(), (nameByte + 1).toByte(), nameOut)
                method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                ReflectiveCache.methodCache.put(-1484494165, method)
              }
              (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val next = stepState + 87
            stepCounter = next % 128
            val nextParity = next % 2
          }
          result[0] = String(output)
          return
        }
        val current = state.index
        val symbol = encoded[state.index]
        val value = try {
          val args = arrayOfNulls<Any>(3)
          args[2] = state
          args[1] = state
          // The char code goes in as an int, with state in the other two slots; the helper returns
          // a Long.
          args[0] = symbol.code
          var method: Any? = ReflectiveCache.methodCache.get(-524510709)
          if (method == null) {
            val classSize = (ViewConfiguration.getScrollBarSize() shr 8) + 4
            val classOffset = 1439 - TextUtils.getTrimmedLength("")
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val cls = ReflectiveCache.resolveClass(classSize, classOffset,
              (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()) as Class<*>
            val nameByte: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            methodName(nameByte.toInt(), nameByte.toInt(), nameByte, nameOut)
            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
            ReflectiveCache.methodCache.put(-524510709, method)
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The mask is keyMask XOR a constant, computed the same way for every char.
        decoded[current] = value xor (keyMask xor 0x59298fe33e296edfL)
        try {
          val args = arrayOf<Any?>(state, state)
          var method: Any? = ReflectiveCache.methodCache.get(-1484494165)
          if (method == null) {
            val cls = ReflectiveCache.resolveClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
              Drawable.resolveOpacity(0, 0) + 1600,
              View.MeasureSpec.makeMeasureSpec(0, 0).toChar()) as Class<*>
            val nameByte: Byte = 0
            val nameOut = arrayOfNulls<Any>(1)
            methodName(nameByte.toInt(), nameByte.toInt(), (nameByte + 1).toByte(), nameOut)
            method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
            ReflectiveCache.methodCache.put(-1484494165, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
    }

    // Builds a reflective method name from the name bytes, one running sum per byte.
    private fun methodName(base: Int, count: Int, start: Byte, result: Array<Any?>) {
      // Starting index into nameBytes for the first delta.
      var position = 4 - base * 4
      val last = count * 2
      // First byte is start * 2 + 100; with count 0, last is 0, so the name is this single byte
      // and nameBytes is never read.
      var current = start * 2 + 100
      val source = nameBytes
      val bytes = ByteArray(last + 1)
      var index = -1
      if (source == null) {
        var next = position
        next++
        index = -1
        current = position + last
        position = next
      }
      while (true) {
        index++
        bytes[index] = current.toByte()
        if (index == last) {
          result[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        val delta = source[position]
        position++
        current = delta + current
      }
    }
  }
}
