/*
 * Resolves host names for the HTTP client through the operating system's resolver, behind a
 * one-method interface so callers can supply their own lookup. The built-in implementation returns
 * the addresses from InetAddress.getAllByName and turns a NullPointerException from the platform
 * into an UnknownHostException carrying the original error. Linking the two exceptions uses a
 * Throwable method whose name is built at runtime by decodeString. decodeString transforms a
 * character table through helpers found by reflection, caches them in
 * ReflectionSupport.methodCache under fixed integer keys, and gets their names from decodeName.
 */
package okhttp3

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import java.net.InetAddress
import java.net.UnknownHostException
import support.DecodeCursor
import support.ReflectionSupport

/**
 * Domain name service. The default implementation, [SYSTEM], resolves host names with
 * [InetAddress.getAllByName].
 */
interface Dns {
  /** Returns the IP addresses of `hostname`. */
  @Throws(UnknownHostException::class)
  fun lookup(hostname: String): List<InetAddress>

  companion object {
    /** A DNS that uses [InetAddress.getAllByName] to ask the underlying operating system to lookup IP addresses. */
    @JvmField
    val SYSTEM: Dns = DnsSystem()

    // Keeps no per-call state beyond the tables in its own companion, so the single SYSTEM
    // instance can serve every caller.
    private class DnsSystem : Dns {
      override fun lookup(hostname: String): List<InetAddress> {
        try {
          // Keeps the order getAllByName returns; an UnknownHostException from the lookup passes
          // straight through, since only NullPointerException is caught here.
          return InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
          // Built before the reflective call because it is both the object that call acts on and
          // the exception thrown afterwards.
          val unknownHost = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
          val cause: Throwable = e
          try {
            val arguments = arrayOf<Any?>(cause)
            val mask = byteArrayOf(0, 1, 0, 0, 0, 0, 0, 1, 1)
            val params = intArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            // Fills decoded[0] with the method name; entries of 1 in mask choose which of the two
            // per-character helpers in decodeString produces that position.
            decodeString(mask, params, false, decoded)
            // Calls a reflectively resolved Throwable method on the new exception with the original one.
            Throwable::class.java.getMethod(decoded[0] as String, Throwable::class.java)
              .invoke(unknownHost, *arguments)
          } catch (t: Throwable) {
            // Unwraps the exception that reflection wraps around a failure inside the invoked
            // method, so the underlying error is thrown in place of unknownHost.
            throw t.cause ?: t
          }
          // Reached only when the reflective call returned normally, so the caller sees an
          // UnknownHostException instead of the NullPointerException.
          throw unknownHost
        }
      }

      companion object {
        /**
         * Byte table that decodeName reads from index 4 onward when it builds more than one byte.
         */
        private val keyBytes: ByteArray = byteArrayOf()
        private val decodeSeed: Int = 181
        /**
         * Character table that decodeString slices using the offset and length taken from params.
         */
        private var encodedChars: CharArray? = charArrayOf()

        /** Decodes a string from [encodedChars] using reflectively resolved helpers and stores it in `out[0]`. */
        private fun decodeString(mask: ByteArray?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
          // One cursor drives the mask, reverse and shift loops; each later loop resets position
          // to 0 before reusing it.
          val cursor = DecodeCursor()
          // params needs at least four entries: start offset and length of the slice, the amount
          // later subtracted from every character, and the left-rotation distance.
          val offset = params[0]
          val length = params[1]
          val shift = params[2]
          val rotation = params[3]
          // Works on a local reference and writes results into a new array, so the shared
          // encodedChars table is left unchanged between calls.
          var source = encodedChars
          if (source != null) {
            val size = source.size
            val converted = CharArray(size)
            for (i in 0 until size) {
              val c = source[i]
              val result: Char = try {
                val args = arrayOf<Any?>(c.code)
                // A helper is resolved and stored under its fixed key on first use; later calls
                // take it from methodCache and skip the class and name lookup.
                var method = ReflectionSupport.methodCache.get(-647888390)
                if (method == null) {
                  val target = ReflectionSupport.resolveClass(
                    4 - TextUtils.indexOf("", "", 0),
                    1435 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar()
                  ) as Class<*>
                  val name = arrayOfNulls<Any>(1)
                  decodeName(0, 0, 1, name)
                  method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                  ReflectionSupport.methodCache.put(-647888390, method)
                }
                (method as Method).invoke(null, *args) as Char
              } catch (t: Throwable) {
                throw t.cause ?: t
              }
              converted[i] = result
            }
            source = converted
          }
          // Copies length characters starting at offset; offset plus length must not exceed the
          // table size or arraycopy throws IndexOutOfBoundsException.
          var chars = CharArray(length)
          System.arraycopy(source, offset, chars, 0, length)
          if (mask != null) {
            val decoded = CharArray(length)
            cursor.position = 0
            var previous = '\u0000'
            while (cursor.position < length) {
              // mask is indexed by output position, so it needs at least length entries; each
              // entry picks which two-argument helper computes that character.
              if (mask[cursor.position] == 1.toByte()) {
                val index = cursor.position
                val current = chars[cursor.position]
                val result: Char = try {
                  val args = arrayOfNulls<Any>(2)
                  args[1] = previous.code
                  args[0] = current.code
                  var method = ReflectionSupport.methodCache.get(-2099486902)
                  if (method == null) {
                    val target = ReflectionSupport.resolveClass(
                      android.os.Process.getGidForName("") + 25,
                      (ViewConfiguration.getLongPressTimeout() shr 16) + 1335,
                      View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0, name)
                    method = target.getMethod(
                      name[0] as String,
                      Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType
                    )
                    ReflectionSupport.methodCache.put(-2099486902, method)
                  }
                  (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                  throw t.cause ?: t
                }
                decoded[index] = result
              } else {
                val index = cursor.position
                val current = chars[cursor.position]
                val result: Char = try {
                  val args = arrayOfNulls<Any>(2)
                  args[1] = previous.code
                  args[0] = current.code
                  var method = ReflectionSupport.methodCache.get(-195520454)
                  if (method == null) {
                    val target = ReflectionSupport.resolveClass(
                      (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                      (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1473,
                      (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 3, name)
                    method = target.getMethod(
                      name[0] as String,
                      Int::class.javaPrimitiveType,
                      Int::class.javaPrimitiveType
                    )
                    ReflectionSupport.methodCache.put(-195520454, method)
                  }
                  (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                  throw t.cause ?: t
                }
                decoded[index] = result
              }
              // Chains the characters: every helper call receives the previous output character,
              // and the first call receives code 0.
              previous = decoded[cursor.position]
              // The resolved helper advances the cursor.
              try {
                val args = arrayOf<Any?>(cursor, cursor)
                var method = ReflectionSupport.methodCache.get(470937585)
                if (method == null) {
                  val elapsed = SystemClock.elapsedRealtimeNanos()
                  val complex = TypedValue.complexToFloat(0)
                  val target = ReflectionSupport.resolveClass(
                    5 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 1489,
                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                  ) as Class<*>
                  val name = arrayOfNulls<Any>(1)
                  decodeName(0, 0, 2, name)
                  method = target.getMethod(name[0] as String, Any::class.java, Any::class.java)
                  ReflectionSupport.methodCache.put(470937585, method)
                }
                (method as Method).invoke(null, *args)
              } catch (t: Throwable) {
                throw t.cause ?: t
              }
            }
            chars = decoded
          }
          // Rotates left by rotation places; for "abcde" with rotation 2, split is 3, copy[0..1]
          // lands at 3..4 and copy[2..4] at 0..2, giving "cdeab". Rotation must not exceed length.
          if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
          }
          // Runs after the rotation, so the two steps compose; "abc" becomes "cba".
          if (reverse) {
            val reversed = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
              reversed[cursor.position] = chars[length - cursor.position - 1]
              cursor.position = cursor.position + 1
            }
            chars = reversed
          }
          // Subtracts params[2] from every character code, so 'e' with a shift of 2 becomes 'c'.
          if (shift > 0) {
            cursor.position = 0
            while (cursor.position < length) {
              chars[cursor.position] = chars[cursor.position] - params[2]
              cursor.position = cursor.position + 1
            }
          }
          // The caller reads the result from out[0] and casts it to String.
          out[0] = String(chars)
        }

        /** Builds a method name from [keyBytes] and stores it in `out[0]`. */
        private fun decodeName(first: Int, second: Int, third: Short, out: Array<Any?>) {
          // Every call in this file passes 0 for first and second, so position starts at 4, the
          // array holds one byte and last is 0; the loop stores value once and returns before
          // reading keyBytes.
          var position = first * 2 + 4
          val scaled = second * 3
          // That single byte is third + 118 truncated to a byte, so the third arguments 0 to 3
          // used here give four distinct one-character names.
          var value = third + 118
          val key = keyBytes
          // Each unit of negative second adds three bytes to the result; a positive second would
          // make the size negative and throw NegativeArraySizeException.
          val bytes = ByteArray(1 - scaled)
          val last = 0 - scaled
          var index = -1
          if (key == null) {
            value = position + -value
            position++
          }
          while (true) {
            index++
            bytes[index] = value.toByte()
            if (index == last) {
              // ISO-8859-1 maps each byte to the character with the same code, so the name has
              // exactly one character per byte.
              out[0] = String(bytes, Charsets.ISO_8859_1)
              return
            }
            // Each later byte comes from subtracting the next keyBytes entry from the running
            // value, starting at index 4.
            value += -key[position]
            position++
          }
        }
      }
    }
  }
}
