/*
 * Logs a card reader's info object and its configuration object onto a LogElement when the
 * instance is called as a one-argument function. invoke hands the element to logSettings, which
 * produces two key strings with decode and logs readerInfo under the first and configuration under
 * the second. decode adds an offset to each char, passes it through a helper method found by
 * reflection and cached in ReflectionCache under a fixed id, then can rotate and reverse the
 * result. decodeName builds those helper method names from encodedBytes. The companion counters
 * are shared by all instances and rewritten on every call.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.model.device.ReaderInfo

import java.lang.reflect.Method


import support.DecodeState
import kotlin.Unit
import support.LambdaBase
import kotlin.jvm.internal.Intrinsics
import support.ReflectionCache

internal class MposReaderLogAction(private val readerInfo: ReaderInfo, private val configuration: ReaderConfiguration) : LambdaBase(1), Function1<LogElement, Unit> {
   /**
    * Derives invokeState from invokeCounter before delegating to logSettings, then returns Unit so
    * the instance fits Function1<LogElement, Unit>.
    */
   override fun invoke(element: LogElement): Unit {
      val parity = 2 % 2
      val next = invokeCounter + 33
      invokeState = next % 128
      val branch = next % 2
      logSettings(element)
      val terminated = Unit
      if (branch == 0) {
         val trap = 65 / 0
      }
      return terminated
   }

   private fun logSettings(element: LogElement) {
      val parity = 2 % 2
      val next = invokeCounter + 81
      invokeState = next % 128
      val branch = next % 2
      // Throws before anything is logged if a Java caller passes a null element.
      Intrinsics.checkNotNullParameter(element, "")
      val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
      // elapsedRealtimeNanos counts from boot and so is positive, which makes the sign term 1 and
      // the length 12.
      val infoLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 11
      // Any long-press timeout below 65536 ms shifts down to 0, which leaves the offset at 119.
      val infoOffset = 119 - (ViewConfiguration.getLongPressTimeout() shr 16)
      val elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos()
      // Same sign trick as the length above, giving a rotation of 6.
      val infoRotation = (if (elapsedRealtimeNanos1 < 0L) -1 else if (elapsedRealtimeNanos1 == 0L) 0 else 1) + 5
      val infoChars = charArrayOf()
      val infoOut = arrayOfNulls<Any>(1)
      decode(infoLength, infoOffset, true, infoRotation, infoChars, infoOut)
      // The decoded key is interned and readerInfo is logged under it.
      element.log((infoOut[0] as String).intern(), readerInfo)
      val configLength = 19 - ExpandableListView.getPackedPositionGroup(0L)
      val configOffset = KeyEvent.getModifierMetaStateMask().toByte() + 133
      val configRotation = 4 - KeyEvent.getDeadChar(0, 0)
      val configChars = charArrayOf()
      val configOut = arrayOfNulls<Any>(1)
      decode(configLength, configOffset, false, configRotation, configChars, configOut)
      // The second key, decoded without reversal, labels the configuration entry.
      element.log((configOut[0] as String).intern(), configuration)
      // Writes back into invokeCounter so the next invoke starts from a different value.
      val after = invokeState + 99
      invokeCounter = after % 128
      val afterBranch = after % 2
   }

   companion object {
      private val encodedBytes = byteArrayOf()

      private val byteSeed = 180

      private var decodeCounter = 0

      private var decodeState = 1

      private var invokeCounter = 0

      private var invokeState = 1

      /**
       * Passed unchanged as the second int argument to the per-char helper for every char decode
       * handles.
       */
      private var charKey = 1640644301

      // Decodes a char table into a string, transforming each char through reflectively resolved helpers.
      private fun decode(length: Int, charOffset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
         val parity = 2 % 2
         val state = DecodeState()
         // Sized by length, not by chars, so chars must hold at least length entries.
         var result = CharArray(length)
         state.index = 0
         while (state.index < length) {
            val next = decodeCounter + 75
            decodeState = next % 128
            val branch = next % 2
            state.current = chars[state.index]
            result[state.index] = (charOffset + state.current.code).toChar()
            val position = state.index
            val shifted = result[position]
            val key = charKey
            try {
               val args = arrayOfNulls<Any>(2)
               args[1] = key
               args[0] = shifted.code
               // The helper is looked up by reflection once and then served from the cache under
               // this id on later calls.
               var method = ReflectionCache.methods.get(-697320721)
               if (method == null) {
                  val helperClass = ReflectionCache.loadClass(4 - View.resolveSize(0, 0),
                        KeyEvent.keyCodeFromString("") + 303,
                        KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                  val seed = encodedBytes[3]
                  val negated = (-seed).toByte()
                  val nameOut = arrayOfNulls<Any>(1)
                  decodeName((seed + 1).toByte().toShort(), negated.toInt(), (negated - 1).toByte().toShort(), nameOut)
                  // The helper is static, takes two ints and returns a boxed Char, so it is
                  // invoked with a null receiver.
                  method = helperClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                  ReflectionCache.methods.put(-697320721, method)
               }
               result[position] = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
               // Reflection wraps a helper's exception in InvocationTargetException. Rethrowing
               // the cause surfaces the helper's own exception, and the wrapper itself is thrown
               // only when there is no cause.
               val cause = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            // Advances state.index.
            try {
               // Nothing else in the loop changes state.index, so the loop ends only because this
               // helper advances it.
               val args = arrayOf<Any?>(state, state)
               var method = ReflectionCache.methods.get(-1901586004)
               if (method == null) {
                  val helperClass = ReflectionCache.loadClass(((Process.getThreadPriority(0) + 20) shr 6) + 39,
                        407 - View.combineMeasuredStates(0, 0), Color.green(0).toChar()) as Class<*>
                  val seed = (encodedBytes[3] + 1).toByte()
                  val seedCopy = seed
                  val nameOut = arrayOfNulls<Any>(1)
                  decodeName(seed.toShort(), seedCopy.toInt(), seedCopy.toShort(), nameOut)
                  method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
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
         // This is a left rotation by shift. For "abcde" with shift 2, copy[0..2) lands at
         // result[3..5) and copy[2..5) at result[0..3), giving "cdeab". A shift larger than length
         // makes arraycopy throw, and a rotation of zero or less is skipped.
         if (rotation > 0) {
            val next = decodeCounter + 53
            decodeState = next % 128
            val branch = next % 2
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
         }
         if (reverse) {
            val next = decodeCounter + 55
            decodeState = next % 128
            val branch = next % 2
            val reversed = CharArray(length)
            // The first loop left state.index at length, so it must be reset before the reverse
            // pass.
            state.index = 0
            while (state.index < length) {
               val step = decodeCounter + 13
               decodeState = step % 128
               val stepBranch = step % 2
               reversed[state.index] = result[length - state.index - 1]
               try {
                  val args = arrayOf<Any?>(state, state)
                  // Shares the cache id with the first loop's index helper, so whichever pass
                  // resolves it first serves both.
                  var method = ReflectionCache.methods.get(-1901586004)
                  if (method == null) {
                     val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                     val helperClass = ReflectionCache.loadClass((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 39,
                           TextUtils.indexOf("", "", 0, 0) + 407, (-1 - ImageFormat.getBitsPerPixel(0)).toChar()) as Class<*>
                     val seed = (encodedBytes[3] + 1).toByte()
                     val seedCopy = seed
                     val nameOut = arrayOfNulls<Any>(1)
                     decodeName(seed.toShort(), seedCopy.toInt(), seedCopy.toShort(), nameOut)
                     method = helperClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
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
            result = reversed
         }
         out[0] = String(result)
      }

      // Builds a method name from the encoded byte table.
      private fun decodeName(sizeSeed: Short, valueSeed: Int, indexSeed: Short, out: Array<Any?>) {
         var value = 73 - valueSeed
         val size = 1 - sizeSeed * 2
         val bytes = encodedBytes
         var index = 4 - indexSeed * 3
         val decoded = ByteArray(size)
         var position: Int
         if (bytes == null) {
            value = -value + index
            index++
            position = 0
         } else {
            position = 0
         }
         while (true) {
            decoded[position] = value.toByte()
            if (++position == size) {
               // The hibyte constructor turns each byte into the char with that low byte and a
               // zero high byte, so every char falls in 0..255.
               out[0] = java.lang.String(decoded, 0).toString()
               return
            }
            // Subtracting the table entry from the running value chains each byte to the one
            // before it, so an error in one entry shifts every byte after it.
            value = -bytes[index] + value
            index++
         }
      }
   }
}
