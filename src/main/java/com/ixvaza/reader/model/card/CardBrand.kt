/*
 * Wraps a raw card-brand string and, on construction, classifies it as a SupportedCardBrand.
 * Classification uppercases the input, picks a candidate by hash code, and confirms it by
 * comparing against a name that the private decode routine builds at runtime. toString and
 * fromSupportedCardBrand also get their fixed text from the decode routines. Both decode routines
 * step through a per-character loop: helper methods, found through ClassResolver and cached by
 * integer id, read and update a shared DecoderState. decodeMethodName and decodeString build the
 * short Latin-1 names used to look up those helpers.
 */
package com.ixvaza.reader.model.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.Serializable
import java.lang.reflect.Method

import support.ClassResolver
import support.DecoderState

/**
 * Only brand is a primary-constructor property, so equals, hashCode, copy and component1 ignore
 * getCardBrand. Java serialization stores getCardBrand's backing field, and init does not run
 * again on deserialization.
 */
data class CardBrand(val brand: String) : Serializable {

  /**
   * Assigned once in init and never reassigned; it is fixed for the object's lifetime.
   */
  val getCardBrand: SupportedCardBrand

  init {
    // Kotlin's uppercase() is locale-invariant, so inputs that differ only in letter case reach
    // the same branch.
    val brandUpper = brand.uppercase()

    // The hash picks the candidate brand, whose encoded name is then decoded and compared
    this.getCardBrand = when (brandUpper.hashCode()) {
      -2027938206 -> {
        // decode returns Unit and writes its result into element 0, so a one-slot array acts as an
        // out parameter.
        val name = arrayOfNulls<Any>(1)
        decode(
          (Color.red(0) + 49737).toChar(),
          charArrayOf(),
          charArrayOf(),
          -1 - TextUtils.indexOf("", '0', 0),
          charArrayOf(),
          name
        )
        // A hash match alone is not trusted: a different string with the same hashCode fails this
        // structural == check and yields UNKNOWN. Interning does not affect the comparison result.
        if (brandUpper == (name[0] as String).intern()) SupportedCardBrand.MASTERCARD else SupportedCardBrand.UNKNOWN
      }
      2012639 -> {
        // Inside decode, the first argument is XORed into key[0] and the fourth is added to
        // table[2]. These platform calls only supply those two values.
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val name = arrayOfNulls<Any>(1)
        decode(
          (packedPositionForGroup.compareTo(0L) + 332).toChar(),
          charArrayOf(),
          charArrayOf(),
          TextUtils.getCapsMode("", 0, 0),
          charArrayOf(),
          name
        )
        if (brandUpper == (name[0] as String).intern()) SupportedCardBrand.AMEX else SupportedCardBrand.UNKNOWN
      }
      2634817 -> {
        val name = arrayOfNulls<Any>(1)
        decode(
          ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 174).toChar(),
          charArrayOf(),
          charArrayOf(),
          ViewConfiguration.getTapTimeout() shr 16,
          charArrayOf(),
          name
        )
        if (brandUpper == (name[0] as String).intern()) SupportedCardBrand.VISA else SupportedCardBrand.UNKNOWN
      }
      1055811561 -> {
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val name = arrayOfNulls<Any>(1)
        decode(
          (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
          charArrayOf(),
          charArrayOf(),
          View.getDefaultSize(0, 0),
          charArrayOf(),
          name
        )
        if (brandUpper == (name[0] as String).intern()) SupportedCardBrand.DISCOVER else SupportedCardBrand.UNKNOWN
      }
      else -> SupportedCardBrand.UNKNOWN
    }
  }

  /**
   * Each call runs decode twice, once for the text before brand and once for the text after it.
   * Nothing is cached, so the full loop repeats on every toString.
   */
  override fun toString(): String {
    val prefix = arrayOfNulls<Any>(1)
    decode(
      (13909 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
      charArrayOf(),
      charArrayOf(),
      View.resolveSizeAndState(0, 0, 0),
      charArrayOf(),
      prefix
    )
    val suffix = arrayOfNulls<Any>(1)
    decode(
      (30193 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
      charArrayOf(),
      charArrayOf(),
      (ViewConfiguration.getKeyRepeatDelay() shr 16) - 1071792944,
      charArrayOf('\u968e'),
      suffix
    )
    return (prefix[0] as String).intern() + brand + (suffix[0] as String).intern()
  }

  companion object {
    /**
     * Delta table read by decodeMethodName, starting at offset 4 - i1 * 2.
     */
    private val encodedBytes = byteArrayOf()
    /**
     * Delta table read by decodeString; each entry is subtracted from the running value.
     */
    private val companionEncodedBytes = byteArrayOf()

    /**
     * decodeWithCompanionKeys uses xorKeyInt2, xorKeyLong and xorKeyChar2. decode uses xorKeyInt,
     * xorKeyLongA and xorKeyChar. Each value is XORed with 0x71dff9d7ba2e5981 before it is applied
     * as a mask.
     */
    private var xorKeyInt2 = -1171367551
    private var xorKeyLong = 8205551751029217665L
    private var xorKeyChar2 = '\u0bd2'

    private var xorKeyChar = '\uf2ed'
    private var xorKeyInt = -1171367551
    private var xorKeyLongA = 8205551751029217665L

    // Decodes an obfuscated string with the brand keys; the mixing steps are looked up reflectively
    private fun decode(
      c: Char,
      cs: CharArray,
      cs1: CharArray,
      i: Int,
      cs2: CharArray,
      objectRef: Array<Any?>
    ) {
      // The loop counter lives in state.index rather than a local, so the reflected helpers can
      // read it. resultChar in the same object carries a helper's output back to the loop.
      val state = DecoderState()
      // key and table are copies because both are written below; the caller's arrays stay
      // untouched.
      val key = CharArray(cs.size)
      val table = CharArray(cs1.size)
      System.arraycopy(cs, 0, key, 0, cs.size)
      System.arraycopy(cs1, 0, table, 0, cs1.size)

      key[0] = (key[0].code xor c.code).toChar()
      table[2] = (table[2].code + i).toChar()
      // There is one output char per char of cs2, so an empty cs2 skips the loop and the result is
      // empty.
      val decoded = CharArray(cs2.size)

      state.index = 0
      while (state.index < cs2.size) {
        val first = try {
          // decodeWithCompanionKeys uses the same cache ids. Whichever routine runs first fills
          // the entry, and the other reuses that Method without evaluating its own resolveClass
          // arguments.
          var method = ClassResolver.methodCache.get(1264827685)
          if (method == null) {
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val resolved = ClassResolver.resolveClass(
              elapsedCpuTime.compareTo(0L) + 13,
              971 - ExpandableListView.getPackedPositionGroup(0L),
              (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(0, 2, 0, name)
            // getMethod finds only public methods; the helper takes one Object and is invoked with
            // a null receiver, so it must be static.
            method = resolved.getMethod(name[0] as String, Any::class.java)
            ClassResolver.methodCache.put(1264827685, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Reflection wraps a helper's exception in InvocationTargetException, so the cause is
          // rethrown. Errors without a cause, such as NoSuchMethodException, are rethrown
          // unchanged.
          throw e.cause ?: e
        }

        val second = try {
          var method = ClassResolver.methodCache.get(1116259111)
          if (method == null) {
            val resolved = ClassResolver.resolveClass(
              (ViewConfiguration.getJumpTapTimeout() shr 16) + 39,
              View.MeasureSpec.makeMeasureSpec(0, 0) + 524,
              View.MeasureSpec.getSize(0).toChar()
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(0, 1, 0, name)
            method = resolved.getMethod(name[0] as String, Any::class.java)
            ClassResolver.methodCache.put(1116259111, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        // The key index wraps modulo 4: at index 5 this reads key[1], and the product with 32718
        // stays an Int.
        val keyPart = key[state.index % 4].code * 32718
        val tableChar = table[first]
        try {
          var method = ClassResolver.methodCache.get(-1432081152)
          if (method == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val complexToFloat = TypedValue.complexToFloat(0)
            val resolved = ClassResolver.resolveClass(
              elapsedRealtime.compareTo(0L) + 22,
              TextUtils.indexOf("", '0', 0) + 308,
              (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(0, 0, 0, name)
            method = resolved.getMethod(
              name[0] as String,
              Any::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType
            )
            ClassResolver.methodCache.put(-1432081152, method)
          }
          (method as Method).invoke(null, state, keyPart, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        val mixed = key[second].code * 32718
        val mixedChar = table[first]
        val charValue = try {
          var method = ClassResolver.methodCache.get(350408302)
          if (method == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            method = (ClassResolver.resolveClass(
              (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 32,
              View.combineMeasuredStates(0, 0) + 131,
              (18515 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            ClassResolver.methodCache.put(350408302, method)
          }
          (method as Method).invoke(null, mixed, mixedChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        // table[second] and key[second] are overwritten on each iteration, so every char depends
        // on all earlier steps. Reordering these writes or the helper calls changes the output.
        table[second] = charValue
        key[second] = state.resultChar
        val position = state.index
        val encoded = cs2[state.index]
        // The output char is key[second] XOR the input char XOR three masks. The Int and Char
        // masks are narrowed by toInt() and toChar() before widening, and the final
        // toInt().toChar() keeps the low 16 bits: a Long of 0x12345 becomes char 0x2345.
        decoded[position] = (key[second].code.toLong() xor encoded.code.toLong()
            xor (xorKeyLongA xor 0x71dff9d7ba2e5981L)
            xor (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
            xor (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
      }

      // String(CharArray) copies decoded, so the scratch array is not shared with the result.
      objectRef[0] = String(decoded)
    }

    // Same scheme as decode, with the companion keys and lookup parameters
    private fun decodeWithCompanionKeys(
      c: Char,
      cs: CharArray,
      cs1: CharArray,
      i: Int,
      cs2: CharArray,
      objectRef: Array<Any?>
    ) {
      // Same loop as decode. The differences are the three key fields masked in the output and
      // decodeString in place of decodeMethodName for the helper names.
      val state = DecoderState()
      val key = CharArray(cs.size)
      val table = CharArray(cs1.size)
      System.arraycopy(cs, 0, key, 0, cs.size)
      System.arraycopy(cs1, 0, table, 0, cs1.size)

      key[0] = (key[0].code xor c.code).toChar()
      table[2] = (table[2].code + i).toChar()
      val decoded = CharArray(cs2.size)

      state.index = 0
      while (state.index < cs2.size) {
        val first = try {
          var method = ClassResolver.methodCache.get(1264827685)
          if (method == null) {
            val resolved = ClassResolver.resolveClass(
              14 - TextUtils.getOffsetAfter("", 0),
              TextUtils.getCapsMode("", 0, 0) + 971,
              View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            // decodeString(0, 0, 0) gives a one-byte name starting from 110. The later calls pass
            // s = 1 and s = 2, giving 113 and 116.
            decodeString(0, 0, 0, name)
            method = resolved.getMethod(name[0] as String, Any::class.java)
            ClassResolver.methodCache.put(1264827685, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        val second = try {
          var method = ClassResolver.methodCache.get(1116259111)
          if (method == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val resolved = ClassResolver.resolveClass(
              Color.red(0) + 39,
              525 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
              (1 - currentThreadTimeMillis.compareTo(-1L)).toChar()
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeString(1, 0, 0, name)
            method = resolved.getMethod(name[0] as String, Any::class.java)
            ClassResolver.methodCache.put(1116259111, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        val keyPart = key[state.index % 4].code * 32718
        val tableChar = table[first]
        try {
          var method = ClassResolver.methodCache.get(-1432081152)
          if (method == null) {
            val resolved = ClassResolver.resolveClass(
              TextUtils.getOffsetBefore("", 0) + 23,
              307 - TextUtils.indexOf("", "", 0),
              Color.red(0).toChar()
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeString(2, 0, 0, name)
            method = resolved.getMethod(
              name[0] as String,
              Any::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType
            )
            ClassResolver.methodCache.put(-1432081152, method)
          }
          (method as Method).invoke(null, state, keyPart, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        val mixed = key[second].code * 32718
        val mixedChar = table[first]
        val charValue = try {
          var method = ClassResolver.methodCache.get(350408302)
          if (method == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            method = (ClassResolver.resolveClass(
              View.resolveSizeAndState(0, 0, 0) + 33,
              ExpandableListView.getPackedPositionChild(0L) + 132,
              (globalActionKeyTimeout.compareTo(0L) + 18514).toChar()
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            ClassResolver.methodCache.put(350408302, method)
          }
          (method as Method).invoke(null, mixed, mixedChar.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }

        table[second] = charValue
        key[second] = state.resultChar
        val position = state.index
        val encoded = cs2[state.index]
        // Uses xorKeyLong, xorKeyInt2 and xorKeyChar2, so with equal inputs this routine can
        // produce different text from decode.
        decoded[position] = (key[second].code.toLong() xor encoded.code.toLong()
            xor (xorKeyLong xor 0x71dff9d7ba2e5981L)
            xor (xorKeyInt2.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
            xor (xorKeyChar2.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
      }

      objectRef[0] = String(decoded)
    }

    /**
     * Produces i * 2 + 1 bytes: the first is 116 - b * 3, and each next one adds
     * encodedBytes[offset]. With i = 0, as in every call here, it returns after one byte without
     * reading the table; for example, b = 2 gives 116 - 6 = 110.
     */
    private fun decodeMethodName(i: Int, b: Byte, i1: Int, objectRef: Array<Any?>) {
      var offset = 4 - i1 * 2
      var value = 116 - b * 3
      val last = i * 2
      val result = ByteArray(last + 1)
      var position = 0

      while (true) {
        // toByte() wraps values above 127 to negatives, and ISO_8859_1 maps each byte back to code
        // points 0 to 255 one to one.
        result[position] = value.toByte()
        // The length check comes before the table read, so the last byte never consumes a delta.
        if (position == last) {
          objectRef[0] = String(result, Charsets.ISO_8859_1)
          return
        }

        val delta = encodedBytes[offset]
        position++
        offset++
        value += delta
      }
    }

    private fun decodeString(s: Short, b: Byte, i: Int, objectRef: Array<Any?>) {
      // Starts at s * 3 + 110 and produces b * 4 + 1 bytes. With b = 0, as at every call, the
      // result is a single byte and companionEncodedBytes is not read.
      var value: Int = s * 3 + 110
      val bytes: ByteArray = companionEncodedBytes
      val length = b * 4 + 1
      val result = ByteArray(length)
      var position: Int = 0
      var offset = 4 - i * 3

      while (true) {
        result[position] = value.toByte()
        // The pre-increment means the byte just written counts toward length before the next delta
        // is applied.
        if (++position == length) {
          objectRef[0] = String(result, Charsets.ISO_8859_1)
          return
        }

        value += -bytes[offset]
        ++offset
      }
    }

    /**
     * Maps each enum constant to a fresh CardBrand, whose init classifies the decoded name again.
     * UNKNOWN and null both map to null.
     */
    fun fromSupportedCardBrand(cardBrand: SupportedCardBrand?): CardBrand? {
      // This when is used as an expression with no else, so adding a constant to
      // SupportedCardBrand makes it non-exhaustive and stops compilation until a branch is added.
      return when (cardBrand) {
        SupportedCardBrand.VISA -> {
          val name = arrayOfNulls<Any>(1)
          decodeWithCompanionKeys(
            (ImageFormat.getBitsPerPixel(0) + 58387).toChar(),
            charArrayOf(),
            charArrayOf(),
            View.getDefaultSize(0, 0),
            charArrayOf(),
            name
          )
          CardBrand((name[0] as String).intern())
        }
        SupportedCardBrand.MASTERCARD -> {
          val name = arrayOfNulls<Any>(1)
          decodeWithCompanionKeys(
            (Color.rgb(0, 0, 0) + 16825608).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1 - KeyEvent.getModifierMetaStateMask().toByte(),
            charArrayOf(),
            name
          )
          CardBrand((name[0] as String).intern())
        }
        SupportedCardBrand.AMEX -> {
          val name = arrayOfNulls<Any>(1)
          decodeWithCompanionKeys(
            (61332 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
            charArrayOf(),
            charArrayOf(),
            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
            charArrayOf(),
            name
          )
          CardBrand((name[0] as String).intern())
        }
        SupportedCardBrand.DISCOVER -> {
          val name = arrayOfNulls<Any>(1)
          decodeWithCompanionKeys(
            Color.blue(0).toChar(),
            charArrayOf(),
            charArrayOf(),
            View.MeasureSpec.makeMeasureSpec(0, 0),
            charArrayOf(),
            name
          )
          CardBrand((name[0] as String).intern())
        }
        SupportedCardBrand.UNKNOWN -> null
        null -> null
      }
    }
  }
}
