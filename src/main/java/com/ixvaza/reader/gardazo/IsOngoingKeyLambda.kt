package com.ixvaza.reader.gardazo

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityFunction
import support.BlockCipherState
import support.ReflectionCache
import kotlin.Unit

/**
 * Used only through the companion's INSTANCE. It is a Function1 so it can be passed where a
 * (LogElement) -> Unit is expected; IsOngoingLambda.logMessage passes it to withLowerChild.
 */
internal class IsOngoingKeyLambda : ArityFunction(1), Function1<LogElement, Unit> {
  override fun invoke(element: LogElement): Unit {
    val unusedRemainder = 2 % 2
    // Starting from invokeParity = 1, step is 6, so invokeCounter becomes 6 and parity is 0.
    val step = invokeParity + 5
    invokeCounter = step % 128
    // parity is taken before logMessage runs, so the counter changes that logMessage makes do not
    // affect the check below.
    val parity = step % 2
    logMessage(element)
    if (parity != 0) {
      val terminated = Unit
      (null as Any?)!!.hashCode()
      throw NullPointerException()
    }
    return Unit
  }

  companion object {
    /**
     * The four key chars are read by every round of decodeChars and only get values in initKeys.
     */
    private var secondTailKey: Char = '\u0000'
    private var firstShiftKey: Char = '\u0000'
    private var secondShiftKey: Char = '\u0000'
    private var firstTailKey: Char = '\u0000'
    /**
     * Read by decodeMethodName.
     */
    private val methodNameData = byteArrayOf()
    private val methodNameSeed = 159
    private var cipherCounter = 0
    private var cipherParity = 1
    private var invokeCounter = 0
    private var invokeParity = 1

    @JvmField
    val INSTANCE: IsOngoingKeyLambda

    init {
      initKeys()
      INSTANCE = IsOngoingKeyLambda()
      val step = invokeParity + 105
      invokeCounter = step % 128
      val parity = step % 2
    }

    // Decodes an obfuscated string two chars at a time; the round primitives are resolved reflectively and cached.
    private fun decodeChars(length: Int, input: CharArray, output: Array<Any?>) {
      val unusedRemainder = 2 % 2
      val state = BlockCipherState()
      val decoded = CharArray(input.size)
      state.index = 0
      val block = CharArray(2)
      // The loop body never increments state.index itself. state is handed to the reflected helper
      // near the end of each pass.
      while (state.index < input.size) {
        val outerStep = cipherCounter + 65
        cipherParity = outerStep % 128
        val outerParity = outerStep % 2
        // Reads input in pairs, so input must have an even length or index + 1 runs past the end.
        block[0] = input[state.index]
        block[1] = input[state.index + 1]
        // sum drops by 40503 each round, so after the 16 rounds it is 58224 - 648048 = -589824.
        // Being an Int, it never wraps within one block.
        var sum = 58224
        var round = 0
        while (round < 16) {
          val innerStep = cipherParity + 77
          cipherCounter = innerStep % 128
          val innerParity = innerStep % 2
          val right = block[1]
          val left = block[0]
          // The xor with the 64-bit constant is narrowed with toInt and then toChar, so only its
          // low 16 bits reach the mix.
          val mixed = (left.code + sum) xor
            ((left.code shl 4) + (firstShiftKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
          val shifted = left.code ushr 5
          val tailKey = firstTailKey
          val newRight = try {
            val args = arrayOf<Any?>(right.code, mixed, shifted, tailKey.code)
            // The round function is looked up once under this key. Both halves of a round use the
            // same key, so the lookup at the second half normally hits the cache.
            var method: Any? = ReflectionCache.methods.get(-1727891620)
            if (method == null) {
              // MeasureSpec.getSize(0) and getDefaultSize(0, 0) are 0, and a long-press timeout
              // below 65536 ms shifts to 0. The arguments are therefore (13, 1501, char 0).
              val cipherClass = ReflectionCache.resolveClass(
                13 - View.MeasureSpec.getSize(0),
                1501 - (ViewConfiguration.getLongPressTimeout() shr 16),
                View.getDefaultSize(0, 0).toChar()
              ) as Class<*>
              // methodNameSeed and 1 is 1, so the seed is 1 and the offset and length are 0.
              val seed = (methodNameSeed and 1).toByte()
              val offset = (seed - 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeMethodName(seed, offset.toInt(), offset.toShort(), name)
              method = cipherClass.getMethod(
                name[0] as String,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
              )
              ReflectionCache.methods.put(-1727891620, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target. The cause is rethrown so
            // callers see the original exception.
            val cause = e.cause
            if (cause != null) {
              throw cause
            }
            throw e
          }
          // The right half is replaced first. The left half is then mixed from this new right
          // value, not the old one.
          block[1] = newRight
          val currentLeft = block[0]
          val mixedRight = (newRight.code + sum) xor
            ((newRight.code shl 4) + (secondShiftKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
          val shiftedRight = newRight.code ushr 5
          val secondKey = secondTailKey
          val newLeft = try {
            val args = arrayOf<Any?>(currentLeft.code, mixedRight, shiftedRight, secondKey.code)
            var method: Any? = ReflectionCache.methods.get(-1727891620)
            if (method == null) {
              val scrollFriction = ViewConfiguration.getScrollFriction()
              val cipherClass = ReflectionCache.resolveClass(
                14 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                (KeyEvent.getMaxKeyCode() shr 16) + 1501,
                (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
              ) as Class<*>
              val seed = (methodNameSeed and 1).toByte()
              val offset = (seed - 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeMethodName(seed, offset.toInt(), offset.toShort(), name)
              method = cipherClass.getMethod(
                name[0] as String,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
              )
              ReflectionCache.methods.put(-1727891620, method)
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
              throw cause
            }
            throw e
          }
          block[0] = newLeft
          sum -= 40503
          round++
        }
        // The pair is stored only after all 16 rounds, at the same positions it was read from.
        decoded[state.index] = block[0]
        decoded[state.index + 1] = block[1]
        try {
          val args = arrayOf<Any?>(state, state)
          var method: Any? = ReflectionCache.methods.get(632818852)
          if (method == null) {
            // keyCodeFromString("") yields 0, giving 57. indexOf over the empty range 0..0 returns
            // -1, giving 1543.
            val first = 57 - KeyEvent.keyCodeFromString("")
            val second = TextUtils.indexOf("", '0', 0, 0) + 1544
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val cipherClass = ReflectionCache.resolveClass(
              first,
              second,
              (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
            ) as Class<*>
            // Seed 0 differs from the seed 1 used for the round function, so decodeMethodName
            // produces a different name.
            val seed = 0.toByte()
            val offset = seed
            val name = arrayOfNulls<Any>(1)
            decodeMethodName(seed, offset.toInt(), offset.toShort(), name)
            method = cipherClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(632818852, method)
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
      // Only the first length chars of the decoded buffer become the string.
      output[0] = String(decoded, 0, length)
    }

    @JvmStatic
    internal fun initKeys() {
      // Called from the companion init before INSTANCE exists, so every decodeChars call sees
      // these keys.
      secondTailKey = '\udd99'
      firstShiftKey = '\u2181'
      firstTailKey = '\u60ca'
      secondShiftKey = '\ub9f2'
    }

    private fun logMessage(element: LogElement) {
      val unusedRemainder = 2 % 2
      val step = invokeCounter + 123
      invokeParity = step % 128
      val parity = step % 2
      val minVolume = AudioTrack.getMinVolume()
      // getMinVolume returns 0.0f, so the sign term is 0 and length is 14.
      val length = 14 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
      val encoded = charArrayOf()
      val decoded = arrayOfNulls<Any>(1)
      decodeChars(length, encoded, decoded)
      // The interned decoded string is the only text this function logs.
      element.log((decoded[0] as String).intern())
      val nextStep = invokeParity + 95
      invokeCounter = nextStep % 128
      val nextParity = nextStep % 2
    }

    // Rebuilds a reflected method name from the seed and the name data bytes.
    private fun decodeMethodName(seed: Byte, offset: Int, length: Short, result: Array<Any?>) {
      val data = methodNameData
      // With seed 1 and offset 0, value starts at 111 and position at 4.
      var value = seed * 4 + 107
      var position = offset * 3 + 4
      val doubled = length * 2
      // The buffer holds 1 - 2 * length bytes. With length 0 it is one byte, and last is 0.
      val bytes = ByteArray(1 - doubled)
      val last = 0 - doubled
      var index: Int
      if (data == null) {
        value = -value + position
        position++
        index = 0
      } else {
        index = 0
      }
      while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        // The check runs after the byte is written. With last = 0 the method returns after one
        // byte and never reads data.
        if (index == last) {
          result[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        // Each later byte is the previous value minus the next data byte.
        value = -data[position] + value
        position++
        index = next
      }
    }
  }
}
