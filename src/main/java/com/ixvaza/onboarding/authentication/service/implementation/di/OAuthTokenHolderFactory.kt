/*
 * Koin factory function that produces the OAuth token holder: it resolves a HeaderInterceptor
 * under a string qualifier, wraps it in an OAuthTokenHolder and preloads any tokens that
 * tryToObtainOAuthToken returns for the scope's Storage. The qualifier text is rebuilt at run time
 * by decodeString, which pushes character pairs through sixteen rounds whose arithmetic and
 * position update come from methods looked up by reflection and cached in
 * ReflectionLookup.methodCache. decodeMemberName supplies those method names from encodedBytes.
 * The top-level keys and counters are shared by every call in the file.
 */
package com.ixvaza.onboarding.authentication.service.implementation.di

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.HeaderInterceptor
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokenHolder
import com.ixvaza.onboarding.authentication.service.implementation.model.OAuthTokens
import com.ixvaza.storage.Storage
import java.lang.reflect.Method
import kotlin.math.sign
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import support.DecodeState
import support.ReflectionLookup
import o.StorageHandle

/**
 * Per-round keys: A and B are passed as the last argument of the round method, while C and D are
 * folded into the shift term of the first and second halves.
 */
private val charKeyA: Char = '\ufe3c'
private val charKeyB: Char = '\u3de1'
private val charKeyC: Char = '\u1894'
private val charKeyD: Char = '\uf217'
private val encodedBytes: ByteArray = byteArrayOf()
private val byteMask: Int = 190
/**
 * Counters kept in 0..127 by their modulo-128 updates; stateIndexA and stateIndexB change every
 * decode round, flagA and flagB on factory calls.
 */
private var stateIndexA: Int = 1
private var stateIndexB: Int = 0
private var flagA: Int = 0
private var flagB: Int = 1

internal object OAuthTokenHolderFactory : Function2<Scope, ParametersHolder, StorageHandle> {
  init {
    flagA = (flagB + 121) % 128
  }

  override fun invoke(
    p1: Scope,
    p2: ParametersHolder,
  ): StorageHandle {
    flagA = (flagB + 117) % 128

    val oAuthTokenHolder = createOAuthTokenHolder(p1, p2)
    flagB = (flagA + 29) % 128

    return oAuthTokenHolder
  }

  /**
   * The qualified HeaderInterceptor is resolved before Storage, so a missing interceptor binding
   * fails before any token lookup happens.
   */
  fun createOAuthTokenHolder(p1: Scope, p2: ParametersHolder): StorageHandle {
    val decoded = arrayOfNulls<Any>(1)
    // The length argument evaluates to 23, because getDefaultSize(0, 0) returns the spec size 0;
    // the decoded text is interned and becomes the qualifier name.
    decodeString(23 - View.getDefaultSize(0, 0), charArrayOf(), decoded)
    val qualifierName = (decoded[0] as String).intern()
    val qualifier: Qualifier = StringQualifier(qualifierName)
    val headerInterceptor: HeaderInterceptor = p1.get(
      HeaderInterceptor::class,
      qualifier,
      null,
    )
    // Inside apply, oAuthTokens is assigned only when tryToObtainOAuthToken returns non-null
    // tokens; otherwise the holder keeps whatever it was constructed with.
    val holder = OAuthTokenHolder(headerInterceptor).apply {

      val tokens:OAuthTokens? = tryToObtainOAuthToken(p1.get(Storage::class, null, null))
      if (tokens != null) {
        flagA = (flagB + 19) % 128
        oAuthTokens = tokens
      }
    }

    val counter = flagB + 101
    flagA = counter % 128
    if (counter % 2 != 0) {
      throw NullPointerException()
    }

    return holder
  }

}

/**
 * Decodes an obfuscated string of [length] characters into `out[0]`: every character pair runs
 * through 16 rounds, each round computed by a reflectively resolved method.
 */
private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
  val decodeState = DecodeState()
  val decoded = CharArray(encoded.size)
  decodeState.data = 0
  val pair = CharArray(2)
  // Each pass reads the characters at data and data + 1, so encoded is taken two at a time; the
  // position moves only through the reflective advance call at the end of the pass.
  while (decodeState.data < encoded.size) {
    pair[0] = encoded[decodeState.data]
    pair[1] = encoded[decodeState.data + 1]
    // sum starts at 58224 and drops by 40503 per round, e.g. 17721 in round two and -22782 in
    // round three, giving each round a different additive term.
    var sum = 58224
    repeat(16) {
      stateIndexA = (stateIndexB + 97) % 128
      val second = pair[1]
      val first = pair[0]
      // First half: (first + sum) xor ((first shl 4) + the low 16 bits of charKeyC xor the 64-bit
      // constant), plus first ushr 5, all passed with the second char to the round method.
      val mixedFirst = (first.code + sum) xor
        ((first.code shl 4) + (charKeyC.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
      val shiftedFirst = first.code ushr 5
      val newSecond = try {
        // Both halves share this cache key, so whichever resolves first stores the Method and the
        // other reuses it.
        var roundMethod = ReflectionLookup.methodCache[-1727891620]
        if (roundMethod == null) {
          val roundClass = ReflectionLookup.resolveClass(
            Color.blue(0) + 13,
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1501,
            (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
          ) as Class<*>
          val name = arrayOfNulls<Any>(1)
          decodeMemberName(0, 0, 0, name)
          roundMethod = roundClass.getMethod(
            name[0] as String,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
          )
          ReflectionLookup.methodCache[-1727891620] = roundMethod
        }
        (roundMethod as Method).invoke(null, second.code, mixedFirst, shiftedFirst, charKeyA.code) as Char
      } catch (e: Throwable) {
        // Rethrows the cause so callers see the round method's own exception rather than the
        // reflection wrapper.
        throw e.cause ?: e
      }
      // The second char is replaced before the other half is computed, so that half's mixing uses
      // the new value.
      pair[1] = newSecond
      val firstAgain = pair[0]
      val mixedSecond = (newSecond.code + sum) xor
        ((newSecond.code shl 4) + (charKeyD.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
      val shiftedSecond = newSecond.code ushr 5
      val newFirst = try {
        var roundMethod = ReflectionLookup.methodCache[-1727891620]
        if (roundMethod == null) {
          val roundClass = ReflectionLookup.resolveClass(
            13 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            1500 - MotionEvent.axisFromString(""),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
          ) as Class<*>
          val name = arrayOfNulls<Any>(1)
          decodeMemberName(0, 0, 0, name)
          roundMethod = roundClass.getMethod(
            name[0] as String,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
          )
          ReflectionLookup.methodCache[-1727891620] = roundMethod
        }
        (roundMethod as Method).invoke(null, firstAgain.code, mixedSecond, shiftedSecond, charKeyB.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      pair[0] = newFirst
      sum -= 40503
      stateIndexB = (stateIndexA + 93) % 128
    }
    // The pair is written back at its original positions, so decoded keeps the same layout as
    // encoded.
    decoded[decodeState.data] = pair[0]
    decoded[decodeState.data + 1] = pair[1]
    // Advances the decode position through a reflectively resolved method.
    try {
      // The advance method receives decodeState as both arguments and is what moves data forward;
      // the loop relies on it to terminate.
      var advanceMethod = ReflectionLookup.methodCache[632818852]
      if (advanceMethod == null) {
        val uptimeMillis = SystemClock.uptimeMillis()
        val advanceClass = ReflectionLookup.resolveClass(
          57 - Color.red(0),
          TextUtils.getTrimmedLength("") + 1543,
          (uptimeMillis.sign - 1).toChar(),
        ) as Class<*>
        val name = arrayOfNulls<Any>(1)
        decodeMemberName(0, 1, 0, name)
        advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
        ReflectionLookup.methodCache[632818852] = advanceMethod
      }
      (advanceMethod as Method).invoke(null, decodeState, decodeState)
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
  }
  // Only the first length characters become the result, regardless of how many pairs were decoded.
  out[0] = String(decoded, 0, length)
}

/** Builds a reflective member name from [encodedBytes] into `out[0]`. */
private fun decodeMemberName(indexSeed: Int, valueSeed: Short, halfLength: Short, out: Array<Any?>) {
  // The result holds halfLength * 2 + 1 bytes; with halfLength 0, as in every call here, a single
  // byte is written and the loop returns before reading source.
  val lastIndex = halfLength * 2
  // The first byte is 111 minus four times valueSeed, and each later byte subtracts the next
  // source byte from the running value.
  var value = 111 - valueSeed * 4
  val source = encodedBytes
  var sourceIndex = 3 - indexSeed * 4
  val result = ByteArray(lastIndex + 1)
  var index = 0
  if (source == null) {
    value += -lastIndex
  }
  while (true) {
    result[index] = value.toByte()
    // sourceIndex steps before the end check, so the first source byte read sits at 4 - indexSeed
    // * 4.
    sourceIndex++
    if (index == lastIndex) {
      // ISO-8859-1 maps each byte to one character, so the string length equals the byte count.
      out[0] = String(result, Charsets.ISO_8859_1)
      return
    }
    val next = source[sourceIndex]
    index++
    value += -next
  }
}
