/*
 * Writes one decoded string to a LogElement's log, then passes IsOngoingKeyLambda.INSTANCE to
 * withLowerChild. decodeString works one char at a time. It adds an offset, passes the result and
 * cipherKey to a reflected two-int method, and moves the index forward through a second reflected
 * helper. It then rotates the chars left and reverses them. The reflected Method objects are
 * cached in ReflectionCache.methods. The companion init calls initKeys first so that cipherKey is
 * set.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityFunction
import support.CharCipherState
import support.ReflectionCache
import kotlin.Unit

/**
 * Reached through INSTANCE. invoke logs and then attaches the other lambda's singleton.
 */
internal class IsOngoingLambda : ArityFunction(1), Function1<LogElement, Unit> {
  override fun invoke(element: LogElement): Unit {
    val unusedRemainder = 2 % 2
    // The counters are only read back as step and parity values; neither affects what gets logged.
    val step = invokeCounter + 111
    invokeParity = step % 128
    val parity = step % 2
    logMessage(element)
    val terminated = Unit
    val nextStep = invokeCounter + 83
    invokeParity = nextStep % 128
    val nextParity = nextStep % 2
    return terminated
  }

  companion object {
    /**
     * Stays 0 until initKeys runs. It is passed as the second int to the unmask method.
     */
    private var cipherKey = 0
    private val methodNameData = byteArrayOf()
    private val methodNameSeed = 188
    private var cipherCounter = 0
    private var cipherParity = 1
    private var invokeCounter = 0
    private var invokeParity = 1

    @JvmField
    val INSTANCE: IsOngoingLambda

    init {
      initKeys()
      INSTANCE = IsOngoingLambda()
      // invokeCounter is still 0 here, so step is 19 and invokeParity becomes 19.
      val step = invokeCounter + 19
      invokeParity = step % 128
      if (step % 2 == 0) {
        val unreachable = 43 / 0
      }
    }

    // Decodes an obfuscated string: shifts and unmasks each char, then optionally rotates and reverses the result.
    private fun decodeString(
      length: Int,
      offset: Int,
      reverse: Boolean,
      rotation: Int,
      encoded: CharArray,
      result: Array<Any?>
    ) {
      val unusedRemainder = 2 % 2
      val state = CharCipherState()
      // The output is sized from length, not encoded.size, so encoded must hold at least length
      // chars.
      var decoded = CharArray(length)
      state.index = 0
      while (state.index < length) {
        val step = cipherCounter + 57
        cipherParity = step % 128
        val parity = step % 2
        state.current = encoded[state.index]
        // Adds offset to the char code. For example, offset 133 on a char with code 10 gives 143.
        decoded[state.index] = (offset + state.current.code).toChar()
        val position = state.index
        val shifted = decoded[position]
        val key = cipherKey
        val unmasked = try {
          val args = arrayOf<Any?>(shifted.code, key)
          var method: Any? = ReflectionCache.methods.get(-697320721)
          if (method == null) {
            val cipherClass = ReflectionCache.resolveClass(
              4 - (android.os.Process.myPid() shr 22),
              Color.blue(0) + 303,
              Color.blue(0).toChar()
            ) as Class<*>
            // Seed, offset and length are all 0, so decodeMethodName builds a one-byte name
            // starting from value 72.
            val seed = 0.toByte()
            val nameOffset = seed
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(seed.toInt(), nameOffset.toShort(), nameOffset, name)
            method = cipherClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(-697320721, method)
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
        decoded[position] = unmasked
        try {
          // Nothing else in this loop moves state.index. The reflected helper receives state as
          // both arguments.
          val args = arrayOf<Any?>(state, state)
          var method: Any? = ReflectionCache.methods.get(-1901586004)
          if (method == null) {
            // Color.rgb(0, 0, 0) is -16777216 as an Int, giving 39. getMirror('0') returns '0'
            // (48), giving 407. The lookup in the reverse loop also arrives at 39 and 407.
            val first = Color.rgb(0, 0, 0) + 16777255
            val second = 455 - AndroidCharacter.getMirror('0').code
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val cipherClass = ReflectionCache.resolveClass(
              first,
              second,
              (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            ) as Class<*>
            val seed = 1.toByte()
            val nameOffset = (seed - 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(seed.toInt(), nameOffset.toShort(), nameOffset, name)
            method = cipherClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(-1901586004, method)
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          val cause = e.cause
          if (cause != null) {
            throw cause
          }
          throw e
        }
      }
      // Rotates left by rotation. For example, "abcde" with rotation 2 becomes "cdeab". rotation
      // must not exceed length, or arraycopy gets a negative length.
      if (rotation > 0) {
        val step = cipherCounter + 103
        cipherParity = step % 128
        val parity = step % 2
        state.shift = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        System.arraycopy(copy, 0, decoded, length - state.shift, state.shift)
        System.arraycopy(copy, state.shift, decoded, 0, length - state.shift)
        val nextStep = cipherCounter + 9
        cipherParity = nextStep % 128
        val nextParity = nextStep % 2
      }
      if (reverse) {
        // Reversal reads decoded from the end. For example, "cdeab" becomes "baedc".
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
          val step = cipherParity + 3
          cipherCounter = step % 128
          val parity = step % 2
          reversed[state.index] = decoded[length - state.index - 1]
          try {
            val args = arrayOf<Any?>(state, state)
            var method: Any? = ReflectionCache.methods.get(-1901586004)
            if (method == null) {
              val first = 39 - Color.green(0)
              val second = ImageFormat.getBitsPerPixel(0) + 408
              val complexToFloat = TypedValue.complexToFloat(0)
              val cipherClass = ReflectionCache.resolveClass(
                first,
                second,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
              ) as Class<*>
              val seed = 1.toByte()
              val nameOffset = (seed - 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeMethodName(seed.toInt(), nameOffset.toShort(), nameOffset, name)
              method = cipherClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.methods.put(-1901586004, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
              throw cause
            }
            throw e
          }
        }
        val step = cipherParity + 83
        cipherCounter = step % 128
        val parity = step % 2
        // decoded is a var so the reversed array can replace it before the String is built.
        decoded = reversed
      }
      result[0] = String(decoded)
    }

    @JvmStatic
    internal fun initKeys() {
      cipherKey = 1640644340
    }

    private fun logMessage(element: LogElement) {
      val unusedRemainder = 2 % 2
      val step = invokeCounter + 113
      invokeParity = step % 128
      val parity = step % 2
      // keyCodeFromString("") is 0, Color.alpha(0) is 0 and getPackedPositionGroup(0L) is 0. The
      // call therefore uses length 33, offset 133, rotation 21, and reverse true.
      val length = KeyEvent.keyCodeFromString("") + 33
      val offset = 133 - Color.alpha(0)
      val rotation = 21 - ExpandableListView.getPackedPositionGroup(0L)
      val encoded = charArrayOf()
      val decoded = arrayOfNulls<Any>(1)
      decodeString(length, offset, true, rotation, encoded, decoded)
      element.log((decoded[0] as String).intern())
      // Runs after log, so the decoded message is recorded before the other lambda's singleton is
      // attached.
      element.withLowerChild(IsOngoingKeyLambda.INSTANCE)
      val nextStep = invokeParity + 33
      invokeCounter = nextStep % 128
      val nextParity = nextStep % 2
    }

    // Rebuilds a reflected method name from the seed and the name data bytes.
    private fun decodeMethodName(seed: Int, offset: Short, length: Byte, result: Array<Any?>) {
      // Same scheme as in IsOngoingKeyLambda, with different starting constants. A seed of 0
      // starts value at 72; offset 0 starts position at 4.
      var value = seed + 72
      var position = offset * 2 + 4
      val data = methodNameData
      val scaled = length * 3
      // The buffer holds 1 - 3 * length bytes. Both callers pass length 0, so one byte is written
      // and the method returns before indexing data.
      val bytes = ByteArray(1 - scaled)
      val last = 0 - scaled
      var index = -1
      if (data == null) {
        var nextPosition = position
        nextPosition++
        value = last + -position
        position = nextPosition
        index = -1
      }
      while (true) {
        index++
        bytes[index] = value.toByte()
        if (index == last) {
          result[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        val current = data[position]
        position++
        value += -current
      }
    }
  }
}
