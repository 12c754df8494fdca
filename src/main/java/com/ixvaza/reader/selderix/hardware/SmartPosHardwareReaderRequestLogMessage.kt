/*
 * Logs one line made of a decoded prefix followed by the request's string form. decodeString
 * builds the prefix in two passes over a ReportFragment whose CipherOutputStream field acts as the
 * loop index. In the first pass, each charTable character becomes a Long through one reflected
 * helper. A second helper then combines that Long with its position, decodeKey and the key char,
 * and a third helper advances the index. The second pass narrows each Long to a Char. Reflected
 * methods are cached in ReflectionCache.methodCache under fixed ids, and two counter pairs are
 * stepped modulo 128.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.reader.ReaderTransactionRequest
import support.ReflectionCache
import o.ReportFragment
import java.lang.reflect.Method

/**
 * Implements the function type, so it can be passed directly to LogElement.withLowerChild.
 */
internal class SmartPosHardwareReaderRequestLogMessage(private val request: ReaderTransactionRequest?) : (LogElement) -> Unit {
   override fun invoke(element: LogElement) {
      val ignored = 2 % 2
      // Both steps in invoke read flowCounter, which invoke never writes, so only flowSeed changes
      // here.
      val step = flowCounter + 43
      flowSeed = step % 128
      val parity = step % 2
      logRequest(element)
      val nextStep = flowCounter + 55
      flowSeed = nextStep % 128
      val nextParity = nextStep % 2
   }

   private fun logRequest(element: LogElement) {
      val ignored = 2 % 2
      val transactionRequest = request
      val builder = StringBuilder()
      // resolveOpacity returns its argument when both are equal, so start is 0.
      val start = Drawable.resolveOpacity(0, 0)
      // argb of all zeros is 0, so the prefix is 9 characters long.
      val length = Color.argb(0, 0, 0, 0) + 9
      // The shift gives 0 for any jump-tap timeout below 65536, which leaves the key char at code
      // 14166.
      val key = (14166 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
      val result = arrayOfNulls<Any>(1)
      decodeString(start, length, key, result)
      // StringBuilder.append(Any?) writes "null" when the request is null, so the line is still
      // logged.
      element.log(builder.append((result[0] as String).intern()).append(transactionRequest).toString())
      val step = flowCounter + 41
      flowSeed = step % 128
      if (step % 2 == 0) {
         throw NullPointerException()
      }
   }

   companion object {
      private val methodNameData: ByteArray = byteArrayOf()
      private val methodNameKey: Int = 123
      private var decodeCounter: Int = 0
      private var decodeSeed: Int = 1
      private var flowCounter: Int = 0
      private var flowSeed: Int = 1
      /**
       * Source characters for decodeString, indexed from start.
       */
      private var charTable: CharArray = charArrayOf()
      /**
       * Passed unchanged to the combining helper for every position.
       */
      private var decodeKey: Long = -247223232676962451L

      // Decodes an encoded string through the character table; the result is stored in result[0].
      private fun decodeString(start: Int, length: Int, key: Char, result: Array<Any?>) {
         val ignored = 2 % 2
         // Used only as a holder for the loop index CipherOutputStream; neither loop increments it
         // directly, because the reflected helper moves it forward.
         val fragment = ReportFragment()
         // First pass stores one Long per output character.
         val values = LongArray(length)
         fragment.CipherOutputStream = 0
         while (fragment.CipherOutputStream < length) {
            // Captures the index before the helpers run, so the result lands in the slot for this
            // iteration even after the helper advances the index.
            val position = fragment.CipherOutputStream
            val c = charTable[start + fragment.CipherOutputStream]
            val mapped = try {
               val args = arrayOf<Any?>(c.code)
               // Looks up the Method once and then reuses it from the cache under this id.
               var method: Any? = ReflectionCache.methodCache.get(-1345157123)
               if (method == null) {
                  val decoderClass = ReflectionCache.loadClass(
                     TextUtils.getTrimmedLength("") + 54,
                     (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1047,
                     Color.alpha(0).toChar()
                  ) as Class<*>
                  val first = (methodNameKey and 5).toByte()
                  val second = (-first).toByte()
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(first.toShort(), second, (second + 1).toByte().toInt(), name)
                  method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                  ReflectionCache.methodCache.put(-1345157123, method)
               }
               (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
               // Rethrows the helper's own exception that reflection wrapped; otherwise the
               // original throwable propagates.
               val cause = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            // Widened to Long to match the helper's long parameters.
            val index = fragment.CipherOutputStream.toLong()
            val currentKey = decodeKey
            val decoded = try {
               // Argument order is the mapped value, position, decodeKey and key code, matching
               // the signature of three longs and an int given to getMethod below.
               val args = arrayOfNulls<Any>(4)
               args[3] = key.code
               args[2] = currentKey
               args[1] = index
               args[0] = mapped
               var method: Any? = ReflectionCache.methodCache.get(755399885)
               if (method == null) {
                  val decoderClass = ReflectionCache.loadClass(
                     Color.alpha(0) + 4,
                     TextUtils.getOffsetAfter("", 0) + 1620,
                     ExpandableListView.getPackedPositionGroup(0L).toChar()
                  ) as Class<*>
                  val first: Byte = 0
                  val second = (first - 1).toByte()
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(first.toShort(), second, (second + 1).toByte().toInt(), name)
                  method = decoderClass.getMethod(
                     name[0] as String,
                     Long::class.javaPrimitiveType,
                     Long::class.javaPrimitiveType,
                     Long::class.javaPrimitiveType,
                     Int::class.javaPrimitiveType
                  )
                  ReflectionCache.methodCache.put(755399885, method)
               }
               (method as Method).invoke(null, *args) as Long
            } catch (e: Throwable) {
               val cause = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            values[position] = decoded
            // The helper method advances the fragment's index.
            try {
               // Passes the same fragment as both arguments; the helper must advance
               // CipherOutputStream, otherwise the loop does not end.
               val args = arrayOf<Any?>(fragment, fragment)
               var method: Any? = ReflectionCache.methodCache.get(-688781509)
               if (method == null) {
                  val decoderClass = ReflectionCache.loadClass(
                     17 - (ViewConfiguration.getLongPressTimeout() shr 16),
                     935 - TextUtils.indexOf("", "", 0, 0),
                     TextUtils.getOffsetBefore("", 0).toChar()
                  ) as Class<*>
                  val first = (methodNameKey and 6).toByte()
                  val second = (first - 3).toByte()
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(first.toShort(), second, (second + 1).toByte().toInt(), name)
                  method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                  ReflectionCache.methodCache.put(-688781509, method)
               }
               (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
               val cause = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            val step = decodeCounter + 21
            decodeSeed = step % 128
            val parity = step % 2
         }
         // Second pass resets the shared index and turns each Long into a Char.
         val chars = CharArray(length)
         fragment.CipherOutputStream = 0
         while (fragment.CipherOutputStream < length) {
            val step = decodeCounter + 79
            decodeSeed = step % 128
            if (step % 2 == 0) {
               chars[fragment.CipherOutputStream] = values[fragment.CipherOutputStream].toInt().toChar()
               try {
                  val args = arrayOf<Any?>(fragment, fragment)
                  var method: Any? = ReflectionCache.methodCache.get(-688781509)
                  if (method == null) {
                     val decoderClass = ReflectionCache.loadClass(
                        16 - TextUtils.lastIndexOf("", '0', 0),
                        Gravity.getAbsoluteGravity(0, 0) + 935,
                        View.MeasureSpec.getSize(0).toChar()
                     ) as Class<*>
                     val first = (methodNameKey and 6).toByte()
                     val second = (first - 3).toByte()
                     val name = arrayOfNulls<Any>(1)
                     decodeMethodName(first.toShort(), second, (second + 1).toByte().toInt(), name)
                     method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                     ReflectionCache.methodCache.put(-688781509, method)
                  }
                  (method as Method).invoke(null, *args)
               } catch (e: Throwable) {
                  val cause = e.cause
                  if (cause != null) {
                     throw cause
                  }
                  throw e
               }
               throw NullPointerException()
            }
            // Narrowing keeps the low 16 bits; for example, 65601 (0x10041) becomes 'A' (0x41).
            chars[fragment.CipherOutputStream] = values[fragment.CipherOutputStream].toInt().toChar()
            try {
               val args = arrayOf<Any?>(fragment, fragment)
               var method: Any? = ReflectionCache.methodCache.get(-688781509)
               if (method == null) {
                  val decoderClass = ReflectionCache.loadClass(
                     17 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                     Process.getGidForName("") + 936,
                     TextUtils.getCapsMode("", 0, 0).toChar()
                  ) as Class<*>
                  val first = (methodNameKey and 6).toByte()
                  val second = (first - 3).toByte()
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(first.toShort(), second, (second + 1).toByte().toInt(), name)
                  method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                  ReflectionCache.methodCache.put(-688781509, method)
               }
               (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
               val cause = e.cause
               if (cause != null) {
                  throw cause
               }
               throw e
            }
            val nextStep = decodeCounter + 55
            decodeSeed = nextStep % 128
            val nextParity = nextStep % 2
         }
         // Writes the finished prefix to the single output slot read by logRequest.
         result[0] = String(chars)
      }

      // Builds a reflective method name from the encoded name data; the result is stored in result[0].
      private fun decodeMethodName(base: Short, shift: Byte, count: Int, result: Array<Any?>) {
         // Output length is 1 - 4*count, so count must be 0 or below, for example 0 gives one byte
         // and -1 gives five. The first byte is 68 - base, and each later byte is the previous
         // value minus data[index], with index starting at shift + 5.
         var index = shift + 4
         val data = methodNameData
         var value = 68 - base
         val size = 1 - count * 4
         val bytes = ByteArray(size)
         var position: Int
         if (data == null) {
            position = 0
            value = index + -size
         } else {
            position = 0
         }
         while (true) {
            index++
            val nextPosition = position + 1
            bytes[position] = value.toByte()
            if (nextPosition == size) {
               // Reads each byte as unsigned, so values 128..255 become chars U+0080..U+00FF.
               result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
               return
            }
            val delta = data[index]
            position = nextPosition
            value += -delta
         }
      }
   }
}
