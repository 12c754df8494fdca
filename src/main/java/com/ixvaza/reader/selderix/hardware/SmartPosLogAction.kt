/*
 * Turns a log element into a log entry: invoke hands the element to logElement, which decrypts a
 * message prefix with decryptToString, appends the service's string form and passes the text to
 * LogElement.log. decryptToString builds round keys from keyTable through a static int-to-int
 * method found by reflection. It then runs each two-int block of its input through a 16-round
 * Feistel network whose round function is another reflected method. Method names for those lookups
 * come from decodeMethodName, and resolved Method objects are kept in ReflectionCache.methods
 * under fixed integer keys, so each is loaded once and reused. The companion counters are shared
 * mutable state, rewritten modulo 128 as the methods run.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.hardware.selderix.services.SmartPosService
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Implements the function type from LogElement to Unit, so an instance can be passed wherever such
 * a lambda is expected; service is read each time an entry is logged.
 */
internal class SmartPosLogAction(private var service: SmartPosService) : (LogElement) -> Unit {


   companion object {
      /**
       * counterA to counterD are always assigned as some step % 128, so after their first update
       * each holds a value in 0..127.
       */
      private var counterA = 0
      /**
       * Source of the round keys; decryptToString reads indices 0 through 17 of the transformed
       * copy, so this must hold at least 18 entries.
       */
      private var keyTable = intArrayOf()
      private var counterB = 1
      private const val encodedLength = 148
      /**
       * Read by decodeMethodName only when its count argument is above zero; every call in this
       * file passes zero.
       */
      private val encodedBytes = byteArrayOf()
      private var counterC = 0
      private var counterD = 1

      /**
       * Decrypts data into out[0], keeping the first length chars; every two ints of data yield
       * four chars, so data must have an even size and length can be at most data.size * 2.
       */
      private fun decryptToString(length: Int, data: IntArray, out: Array<Any?>) {
         val cipher = CipherState()
         val chars = CharArray(4)
         val result = CharArray(data.size * 2)

         // Each key table entry is passed through a reflectively resolved transform
         var keys = keyTable
         val transformed = IntArray(keys.size)
         var k = 0
         while (k < keys.size) {
            val step = counterB + 121
            counterA = step % 128
            if (step % 2 != 0) {
               val entry = keys[k]
               transformed[k] = try {
                  // The reflected int-to-int transform is cached under this key; on a miss its
                  // class is loaded and its name decoded once, then stored for every later entry.
                  var method = ReflectionCache.methods.get(-1936319349)
                  if (method == null) {
                     val owner = ReflectionCache.loadClass(
                        View.resolveSize(0, 0) + 4,
                        TextUtils.indexOf("", '0', 0) + 1613,
                        (View.MeasureSpec.getMode(0) + 65419).toChar()
                     ) as Class<*>
                     val seed: Byte = -1
                     val next = (-seed).toByte()
                     val name = arrayOfNulls<Any>(1)
                     decodeMethodName(seed, next.toInt(), (next - 1).toByte(), name)
                     method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                     ReflectionCache.methods.put(-1936319349, method)
                  }
                  (method as Method).invoke(null, entry) as Int
               } catch (e: Throwable) {
                  // Method.invoke wraps any exception thrown by the target in
                  // InvocationTargetException, so the underlying cause is rethrown instead of the
                  // wrapper.
                  throw e.cause ?: e
               }
               continue
            }
            val entry = keys[k]
            transformed[k] = try {
               var method = ReflectionCache.methods.get(-1936319349)
               if (method == null) {
                  val packed = ExpandableListView.getPackedPositionForGroup(0)
                  val owner = ReflectionCache.loadClass(
                     4 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                     (ViewConfiguration.getTouchSlop() shr 8) + 1612,
                     (android.os.Process.getGidForName("") + 65420).toChar()
                  ) as Class<*>
                  val seed: Byte = -1
                  val next = (-seed).toByte()
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(seed, next.toInt(), (next - 1).toByte(), name)
                  method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                  ReflectionCache.methods.put(-1936319349, method)
               }
               (method as Method).invoke(null, entry) as Int
            } catch (e: Throwable) {
               throw e.cause ?: e
            }
            k++
         }
         keys = transformed

         // Equals keyTable.size, since transformed was allocated with that size.
         val keyCount = keys.size
         val roundKeys = IntArray(keyCount)
         var source = keyTable
         val step = counterA + 9
         counterB = step % 128
         val sourceCount = source.size
         val copied = IntArray(sourceCount)
         // Second pass over keyTable through the same cached transform; these results, not
         // transformed, become the round keys.
         for (s in 0 until sourceCount) {
            val sourceStep = counterA + 13
            counterB = sourceStep % 128
            val entry = source[s]
            copied[s] = try {
               var method = ReflectionCache.methods.get(-1936319349)
               if (method == null) {
                  val first = 4 - View.MeasureSpec.makeMeasureSpec(0, 0)
                  val second = View.MeasureSpec.makeMeasureSpec(0, 0) + 1612
                  val pointLength = PointF.length(0.0f, 0.0f)
                  val owner = ReflectionCache.loadClass(
                     first, second,
                     (65419 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                  ) as Class<*>
                  val seed: Byte = -1
                  val next = (-seed).toByte()
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(seed, next.toInt(), (next - 1).toByte(), name)
                  method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                  ReflectionCache.methods.put(-1936319349, method)
               }
               (method as Method).invoke(null, entry) as Int
            } catch (e: Throwable) {
               throw e.cause ?: e
            }
         }
         source = copied
         System.arraycopy(source, 0, roundKeys, 0, keyCount)

         cipher.index = 0
         while (cipher.index < data.size) {
            // Each int is split into its high and low 16 bits; for example a data value of
            // 0x00410042 gives chars 0x0041 and 0x0042, which are rejoined as (0x41 shl 16) + 0x42
            // = 0x00410042. Reading data[index + 1] requires index + 1 to be in range.
            chars[0] = (data[cipher.index] shr 16).toChar()
            chars[1] = data[cipher.index].toChar()
            chars[2] = (data[cipher.index + 1] shr 16).toChar()
            chars[3] = data[cipher.index + 1].toChar()

            cipher.left = (chars[0].code shl 16) + chars[1].code
            cipher.right = (chars[2].code shl 16) + chars[3].code

            // Called with roundKeys before the rounds and again after the block has been
            // decrypted.
            CipherState.schedule(roundKeys)

            // 16 rounds, each swapping the two halves
            var round = 0
            while (round < 16) {
               // The half is combined with this round's subkey before mixing; the round function's
               // result becomes the new right half while the old right half moves left.
               cipher.left = cipher.left xor roundKeys[round]
               val mixed = CipherState.mix(cipher.left)
               val value = try {
                  // The round function is a four-argument static method cached under its own key,
                  // given the cipher state and the mixed left half.
                  var method = ReflectionCache.methods.get(1613117724)
                  if (method == null) {
                     val owner = ReflectionCache.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                        ImageFormat.getBitsPerPixel(0) + 1613,
                        (65419 - TextUtils.getTrimmedLength("")).toChar()
                     ) as Class<*>
                     val seed: Byte = -1
                     val next = (seed + 1).toByte()
                     val name = arrayOfNulls<Any>(1)
                     decodeMethodName(seed, next.toInt(), next, name)
                     method = owner.getMethod(
                        name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                        Any::class.java, Any::class.java
                     )
                     ReflectionCache.methods.put(1613117724, method)
                  }
                  (method as Method).invoke(null, cipher, mixed, cipher, cipher) as Int
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               cipher.left = cipher.right
               cipher.right = value
               round++
               val roundStep = counterA + 103
               counterB = roundStep % 128
            }

            // Undoes the swap made by the last round, then the final two subkeys are folded in, so
            // roundKeys needs indices 16 and 17.
            val tmp = cipher.left
            cipher.left = cipher.right
            cipher.right = tmp

            cipher.right = cipher.right xor roundKeys[16]
            cipher.left = cipher.left xor roundKeys[17]

            // ushr keeps the top half unsigned when splitting each 32-bit half back into two
            // chars.
            chars[0] = (cipher.left ushr 16).toChar()
            chars[1] = cipher.left.toChar()
            chars[2] = (cipher.right ushr 16).toChar()
            chars[3] = cipher.right.toChar()

            CipherState.schedule(roundKeys)

            // Output goes to index * 2 onward, four chars per block, which is why result was sized
            // data.size * 2.
            result[cipher.index * 2] = chars[0]
            result[cipher.index * 2 + 1] = chars[1]
            result[cipher.index * 2 + 2] = chars[2]
            result[cipher.index * 2 + 3] = chars[3]

            // Advances the block position held by the cipher state
            try {
               // Nothing else in this loop body assigns cipher.index, so only a call given cipher
               // can move it forward; the loop ends once it reaches data.size.
               var method = ReflectionCache.methods.get(-1698675553)
               if (method == null) {
                  val uptime = SystemClock.uptimeMillis()
                  val owner = ReflectionCache.loadClass(
                     (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 29,
                     904 - KeyEvent.getModifierMetaStateMask().toByte(),
                     (MotionEvent.axisFromString("") + 1).toChar()
                  ) as Class<*>
                  val seed: Byte = -1
                  val next = (seed + 4).toByte()
                  val name = arrayOfNulls<Any>(1)
                  decodeMethodName(seed, next.toInt(), (next - 3).toByte(), name)
                  method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                  ReflectionCache.methods.put(-1698675553, method)
               }
               (method as Method).invoke(null, cipher, cipher)
            } catch (e: Throwable) {
               throw e.cause ?: e
            }
         }

         // Chars beyond length are dropped.
         out[0] = String(result, 0, length)
      }

      /**
       * Builds count * 3 + 1 bytes: the first is base + 114, and byte i after it is the previous
       * byte minus encodedBytes[start + 4 + i]. With count 0, as in every call here, a single byte
       * is produced and encodedBytes is never read.
       */
      private fun decodeMethodName(start: Byte, base: Int, count: Byte, out: Array<Any?>) {
         val source = encodedBytes
         var value = base + 114
         val last = count * 3
         var position = start + 4
         val bytes = ByteArray(last + 1)
         var written = -1
         while (true) {
            written++
            bytes[written] = value.toByte()
            position++
            if (written == last) {
               // The String constructor taking a high byte of 0 maps each byte to the char with
               // that unsigned value.
               out[0] = java.lang.String(bytes, 0).toString()
               return
            }
            value += -source[position]
         }
      }
   }


   /**
    * Delegates the formatting and logging to logElement.
    */
   override fun invoke(p1: LogElement) {
      val step = counterD + 13
      counterC = step % 128
      val parity = step % 2
      logElement(p1)
      if (parity != 0) {
         throw NullPointerException()
      }
   }

   /**
    * The message is the decrypted prefix, interned so equal prefixes share one String instance,
    * followed by service's toString, and is handed to entry.log.
    */
   private fun logElement(entry: LogElement) {
      val service = service
      val builder = StringBuilder()
      val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 9
      val data = intArrayOf()
      val out = arrayOfNulls<Any>(1)
      decryptToString(length, data, out)
      entry.log(builder.append((out[0] as String).intern()).append(service).toString())
      val step = counterC + 33
      counterD = step % 128
      if (step % 2 == 0) {
         throw NullPointerException()
      }
   }

}
