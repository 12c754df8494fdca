/*
 * Defines the input field for the OTP code. Sanitizing and formatting leave the text unchanged,
 * and the code is valid only when the whole text matches a regex. The regex pattern is rebuilt on
 * every validation by decodeString, which fills a one-slot output array. decodeString moves
 * through the encoded chars with a DecryptState cursor that it shares with helper methods found by
 * reflection. Those helpers are resolved once and kept in ReflectionCache under fixed integer
 * keys, and decodeName produces their names. A failed match returns the invalid-OTP string
 * resource as the error.
 */
package com.ixvaza.featurePaymentWithId.ui.inputCode.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import com.ixvaza.featurePaymentWithId.R
import support.DecryptState
import o.FieldValidator as InputFormBase
import o.FieldValidator.ValidationResult
import support.ReflectionCache
import java.lang.reflect.Method

class OTPInputForm(initialValue: String) : InputFormBase<String>(initialValue) {

  override fun getSanitized(value: String): String {
    return value
  }

  override fun getFormatted(value: String): String {
    return value
  }

  /**
   * Because getSanitized returns its input, the pattern is matched against the text exactly as
   * typed.
   */
  override fun isValidValue(valueSanitized: String): ValidationResult {
    return validateOtp(valueSanitized)
  }

  private fun validateOtp(valueSanitized: String): ValidationResult {
    val decodedPattern = arrayOfNulls<Any>(1)
    decodeString(
      View.combineMeasuredStates(0, 0).toChar(),
      charArrayOf(),
      charArrayOf(),
      MotionEvent.axisFromString("") + 1,
      charArrayOf(),
      decodedPattern
    )
    // The cast relies on decodeString having put a String in slot 0; the result is interned before
    // it is compiled.
    val patternStr = (decodedPattern[0] as String).intern()
    val pattern = Regex(patternStr)
    // Regex.matches requires the entire value to fit the pattern, so a matching substring alone
    // does not pass.
    if (pattern.matches(valueSanitized))
      return ValidationResult(true)
    return ValidationResult(false,
      R.string.payment_with_id_input_id_error_invalid_otp)
  }

  // Decodes an obfuscated string into out[0]; the mixing steps are looked up by reflection and cached.
  private fun decodeString(
    mask: Char,
    keyChars: CharArray,
    mixChars: CharArray,
    shift: Int,
    encoded: CharArray,
    out: Array<Any?>
  ) {
    // The state object carries the loop index and the current value, and it is handed by reference
    // to every reflected helper. That lets the helpers read and advance the same cursor this loop
    // uses.
    val state = DecryptState()
    val keyLength = keyChars.size
    // Working copies keep the caller's arrays unchanged while the loop rewrites entries in place.
    // Index 0 of the key and index 2 of the mix array must exist for the adjustments that follow.
    val keyCopy = CharArray(keyLength)
    val mixLength = mixChars.size
    val mixCopy = CharArray(mixLength)
    System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
    System.arraycopy(mixChars, 0, mixCopy, 0, mixLength)
    keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
    mixCopy[2] = mixCopy[2] + shift.toChar().code
    val encodedLength = encoded.size
    val decoded = CharArray(encodedLength)
    state.index = 0
    while (state.index < encodedLength) {
      val first: Int
      val second: Int
      try {
        // On a cache miss the method is looked up and stored, so later chars and later validations
        // skip the reflective lookup.
        var firstMethod = ReflectionCache.methodCache[1264827685]
        if (firstMethod == null) {
          val owner = ReflectionCache.loadClass(
            Color.alpha(0) + 14,
            ImageFormat.getBitsPerPixel(0) + 972,
            View.MeasureSpec.getMode(0).toChar()
          ) as Class<*>
          // NAME_SEED 195 masked with 0xe gives 2, so seed is 2 and seedOffset is 0. That makes
          // decodeName build a name of length 1.
          val seed = (NAME_SEED and 0xe).toByte()
          val seedOffset = (seed - 2).toByte()
          val name = arrayOfNulls<Any>(1)
          decodeName(seed.toShort(), seedOffset.toShort(), seedOffset, name)
          firstMethod = owner.getMethod(name[0] as String, Any::class.java)
          ReflectionCache.methodCache[1264827685] = firstMethod
        }
        first = (firstMethod as Method).invoke(null, state) as Int
        var secondMethod = ReflectionCache.methodCache[1116259111]
        if (secondMethod == null) {
          val owner = ReflectionCache.loadClass(
            ExpandableListView.getPackedPositionType(0L) + 39,
            View.MeasureSpec.getSize(0) + 524,
            TextUtils.getOffsetBefore("", 0).toChar()
          ) as Class<*>
          val seed = (NAME_SEED and 5).toByte()
          val seedOffset = (seed - 1).toByte()
          val name = arrayOfNulls<Any>(1)
          decodeName(seed.toShort(), seedOffset.toShort(), seedOffset, name)
          secondMethod = owner.getMethod(name[0] as String, Any::class.java)
          ReflectionCache.methodCache[1116259111] = secondMethod
        }
        second = (secondMethod as Method).invoke(null, state) as Int
      } catch (e: Throwable) {
        // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause is
        // rethrown to surface the helper's own exception.
        throw e.cause ?: e
      }
      // The key index cycles through the first four key entries, so index 5 uses keyCopy[1]; the
      // key therefore needs at least four chars.
      val scrambled = keyCopy[state.index % 4].code * 32718
      val mixed = mixCopy[first]
      try {
        var stepMethod = ReflectionCache.methodCache[-1432081152]
        if (stepMethod == null) {
          val classId = 23 - View.MeasureSpec.getMode(0)
          val threadTime = SystemClock.currentThreadTimeMillis()
          val owner = ReflectionCache.loadClass(
            classId,
            308 - threadTime.compareTo(-1L),
            (android.os.Process.myPid() shr 22).toChar()
          ) as Class<*>
          val seed: Byte = 0
          val seedOffset = seed
          val name = arrayOfNulls<Any>(1)
          decodeName(seed.toShort(), seedOffset.toShort(), seedOffset, name)
          stepMethod = owner.getMethod(
            name[0] as String,
            Any::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType
          )
          ReflectionCache.methodCache[-1432081152] = stepMethod
        }
        (stepMethod as Method).invoke(null, state, scrambled, mixed.code)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val scrambledSecond = keyCopy[second].code * 32718
      val mixedSecond = mixCopy[first]
      val nextChar: Char
      try {
        var charMethod = ReflectionCache.methodCache[350408302]
        if (charMethod == null) {
          val classId = Gravity.getAbsoluteGravity(0, 0) + 33
          val classOffset = 130 - TextUtils.indexOf("", '0', 0, 0)
          val uptime = SystemClock.uptimeMillis()
          charMethod = (ReflectionCache.loadClass(
            classId,
            classOffset,
            (uptime.compareTo(0L) + 18514).toChar()
          ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionCache.methodCache[350408302] = charMethod
        }
        nextChar = (charMethod as Method).invoke(null, scrambledSecond, mixedSecond.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Writing back into the working arrays carries state forward, so each later char depends on
      // every char before it.
      mixCopy[second] = nextChar
      keyCopy[second] = state.current
      val position = state.index
      val encodedChar = encoded[state.index]
      // Each output char is the updated key char XORed with the encoded char and with a term
      // folded from the companion constants. The result is narrowed to a Char, which keeps its low
      // 16 bits.
      decoded[position] = ((keyCopy[second].code xor encodedChar.code).toLong() xor
        (KEY_LONG xor KEY_MASK) xor
        (KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
        (KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
      state.index++
    }
    out[0] = String(decoded)
  }

  // Decodes the name of a reflected method into out[0].
  private fun decodeName(first: Short, second: Short, lengthKey: Byte, out: Array<Any?>) {
    // Each byte after the first adds the next source byte to a running total, with the source
    // index incremented before it is read.
    val source = nameBytes
    var value = 116 - first * 3
    // A lengthKey of 0 gives length 1, so the loop returns after writing the first byte and never
    // reads source.
    val length = 1 - lengthKey * 4
    var sourceIndex = 3 - second * 2
    val bytes = ByteArray(length)
    var position: Int
    if (source == null) {
      position = 0
      value = length + value
    } else {
      position = 0
    }
    while (true) {
      sourceIndex++
      bytes[position] = value.toByte()
      if (++position == length) {
        // ISO_8859_1 maps each byte to exactly one char in the range 0 to 255, so the name has
        // exactly length chars.
        out[0] = String(bytes, Charsets.ISO_8859_1)
        return
      }
      value += source[sourceIndex]
    }
  }

  companion object {
    /**
     * nameBytes is the source table that decodeName reads, and the KEY constants combine into the
     * XOR term applied to every decoded char.
     */
    private val nameBytes = byteArrayOf()
    private const val NAME_SEED = 195
    private const val KEY_LONG = 8205551751029217665L
    private const val KEY_INT = -1171367551
    private const val KEY_CHAR = '\ue40b'
    private const val KEY_MASK = 0x71dff9d7ba2e5981L
  }
}
