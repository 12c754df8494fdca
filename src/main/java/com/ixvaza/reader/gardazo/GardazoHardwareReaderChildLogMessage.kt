/*
 * Builds a log line: invoke restores a prefix with decode and logs it, interned, followed by the
 * suffix given at construction. decode restores one character per loop pass, calling four static
 * helper methods through reflection and sharing a CipherState with them. The state's position
 * picks the character and ends the loop. Each helper is cached in ReflectionCache.methodCache
 * under its own numeric key, so later characters and later calls skip the lookup. decodeName
 * builds three of the helper names from nameBytes.
 */
package com.ixvaza.reader.gardazo

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

internal class GardazoHardwareReaderChildLogMessage(private val suffix: String) :
  (LogElement) -> Unit {
  override operator fun invoke(element: LogElement) {
    // The prefix is rebuilt on every invoke; across calls only the reflected helpers are cached.
    val prefix = decode(
      TextUtils.indexOf("", "").toChar(),
      charArrayOf(),
      charArrayOf(),
      1161122950 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
      charArrayOf(),
    )
    // intern() returns the pooled instance of the prefix before the suffix is appended.
    element.log(prefix.intern() + suffix)
  }

  private companion object {
    private val nameBytes = byteArrayOf()
    /**
     * Each of these three constants is XORed with KEY_MASK inside decode, never used alone.
     */
    private const val LONG_KEY = 8205551751029217665L
    private const val INT_KEY = -1171367551
    private const val CHAR_KEY = '\ua6ac'
    private const val KEY_MASK = 0x71dff9d7ba2e5981L

    // Restores an encoded string; the helper methods are resolved by reflection and cached by numeric key.
    private fun decode(
      xorKey: Char,
      keyChars: CharArray,
      tableChars: CharArray,
      tableShift: Int,
      encoded: CharArray,
    ): String {
      // position indexes both encoded and result, and state is passed to each helper.
      val state = CipherState()
      // Copies leave the caller's arrays untouched while keys and table are overwritten each step.
      val keys = keyChars.copyOf()
      val table = tableChars.copyOf()
      keys[0] = (keys[0].code xor xorKey.code).toChar()
      table[2] = (table[2].code + tableShift.toChar().code).toChar()
      val result = CharArray(encoded.size)
      state.position = 0
      while (state.position < encoded.size) {
        try {
          // On a cache miss the class comes from ReflectionCache.loadClass and the method is
          // resolved by name, then stored.
          val firstLookup = ReflectionCache.methodCache.get(1264827685) as Method?
            ?: (ReflectionCache.loadClass(
              ExpandableListView.getPackedPositionType(0L) + 14,
              970 - TextUtils.lastIndexOf("", '0', 0),
              Gravity.getAbsoluteGravity(0, 0).toChar(),
            ) as Class<*>).getMethod(decodeName(-1, 0, 0), Any::class.java)
              .also { ReflectionCache.methodCache.put(1264827685, it) }
          val tableIndex = firstLookup.invoke(null, state) as Int

          val secondLookup = ReflectionCache.methodCache.get(1116259111) as Method?
            ?: run {
              val maxVolume = AudioTrack.getMaxVolume()
              (ReflectionCache.loadClass(
                39 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                525 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                TextUtils.getCapsMode("", 0, 0).toChar(),
              ) as Class<*>).getMethod(decodeName(-1, 0, 1), Any::class.java)
            }.also { ReflectionCache.methodCache.put(1116259111, it) }
          val keyIndex = secondLookup.invoke(null, state) as Int

          // position % 4 cycles through the first four key slots; position 5 reads keys[1].
          val scrambled = keys[state.position % 4].code * 32718
          val tableChar = table[tableIndex]
          val stepLookup = ReflectionCache.methodCache.get(-1432081152) as Method?
            ?: (ReflectionCache.loadClass(
              (ViewConfiguration.getDoubleTapTimeout() shr 16) + 23,
              307 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
              (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
            ) as Class<*>).getMethod(
              decodeName(-1, 0, 2),
              Any::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
            ).also { ReflectionCache.methodCache.put(-1432081152, it) }
          // The step helper's return value is ignored.
          stepLookup.invoke(null, state, scrambled, tableChar.code)

          val keyScrambled = keys[keyIndex].code * 32718
          val nextTableChar = table[tableIndex]
          val charLookup = ReflectionCache.methodCache.get(350408302) as Method?
            ?: run {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              (ReflectionCache.loadClass(
                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 33,
                131 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                (18514 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
              ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            }.also { ReflectionCache.methodCache.put(350408302, it) }
          // This helper gets two ints but not state, and its Char replaces table[keyIndex].
          val nextChar = charLookup.invoke(null, keyScrambled, nextTableChar.code) as Char

          table[keyIndex] = nextChar
          keys[keyIndex] = state.keyChar
          // The int and char terms are narrowed to 32 and 16 bits before widening. The final
          // toInt().toChar() keeps only the low 16 bits of the combined XOR.
          result[state.position] = (
            encoded[state.position].code.toLong()
              xor keys[keyIndex].code.toLong()
              xor (LONG_KEY xor KEY_MASK)
              xor (INT_KEY.toLong() xor KEY_MASK).toInt().toLong()
              xor (CHAR_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
            ).toInt().toChar()
          state.position++
        } catch (e: Throwable) {
          // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown, or the throwable itself when it has none.
          throw e.cause ?: e
        }
      }
      return String(result)
    }

    // Builds a reflective method name from the encoded name bytes.
    private fun decodeName(offset: Int, length: Byte, seed: Short): String {
      // out holds length*4+1 bytes. Each pass stores value, then subtracts the next source byte.
      // With length 0 one byte is written and source is never read.
      val last = length * 4
      var position = offset + 4
      val source: ByteArray? = nameBytes
      var value = seed * 3 + 110
      val out = ByteArray(last + 1)
      if (source == null) {
        value = position - value
      }
      var index = 0
      while (true) {
        position++
        out[index] = value.toByte()
        if (index == last) {
          // Masking with 0xff maps each byte to a char from 0 to 255 instead of a sign-extended
          // value.
          return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        index++
        value -= source!![position]
      }
    }
  }
}
