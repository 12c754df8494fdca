/*
 * Writes an approved online EMV chip result to a LogElement, prefixed by a text label that is
 * decrypted at run time from int tables. invoke works out the label length, calls decode, and logs
 * the label followed by the Approved value's string form. decode first passes keyTable through a
 * reflected method to get round keys, then runs pairs of ints through sixteen Feistel-style
 * rounds, a final swap and two key XORs, and turns the result into chars. Each reflected method is
 * looked up once and kept in MethodCache under a fixed int key, and methodName builds the method
 * names from nameBytes. The companion's two counter fields are shared mutable state that each
 * decode call rewrites.
 */
package com.ixvaza.reader.selderix.hardware

import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.card.ReadCardResult.Emv.Chip.OnlineResult.Approved
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.CipherBlock
import support.MethodCache

/**
 * Holds one Approved result and, when called as a log callback, writes one line for it.
 */
internal class EmvApprovedLogLine(private val approved: Approved) : (LogElement) -> Unit {
   override fun invoke(data: LogElement) {
      val current: Approved = this.approved
      val packed = ExpandableListView.getPackedPositionForChild(0, 0)
      // The label length is 10 plus the sign (-1, 0 or 1) of the packed position, so it is 9, 10
      // or 11.
      val length = (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 10
      val encoded = intArrayOf()
      val decoded = arrayOfNulls<Any>(1)
      decode(length, encoded, decoded)
      // The decoded label is interned and joined directly to the Approved value's string form,
      // with no separator.
      data.log("${(decoded[0] as String).intern()}$current")
   }

   private companion object {
      private const val NAME_SEED = 101
      private val nameBytes: ByteArray? = byteArrayOf()
      /**
       * decodeCounter and decodeToggle are each set from the other plus a constant, modulo 128,
       * and the parity of those sums picks a branch in decode.
       */
      private var decodeCounter = 0
      private var decodeToggle = 1
      /**
       * Raw key material: decode passes every entry through a reflected method, and the block
       * rounds read round keys 0 to 17, so at least 18 entries are needed.
       */
      private var keyTable: IntArray? = intArrayOf()

      // Decrypts [data] block by block with the key table and stores the first [length] chars in out[0].
      private fun decode(length: Int, data: IntArray, out: Array<Any?>) {
         // state carries the read position (index) and the two 32-bit halves (left, right) of the
         // block being worked on.
         val state = CipherBlock()
         val block = CharArray(4)
         val chars = CharArray(data.size * 2)
         val table = keyTable
         var keys: IntArray? = table
         // When keyTable is null, keys stays null and the !! further down throws a
         // NullPointerException.
         if (table != null) {
            val size = table.size
            val unwrapped = IntArray(size)
            var position = 0
            while (position < size) {
               val step = decodeToggle + 87
               decodeCounter = step % 128
               // An odd sum takes this branch. Both branches pass the entry through the same
               // cached method, stored under key -1936319349.
               if (step % 2 != 0) {
                  val value = table[position]
                  val result = try {
                     // Cache miss path: the owner class is loaded from three arguments, each a
                     // fixed base adjusted by the sign of a platform reading, and the method is
                     // found by the name methodName builds.
                     var method = MethodCache.methods.get(-1936319349)
                     if (method == null) {
                        val uptime = SystemClock.uptimeMillis()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val owner = MethodCache.loadClass(
                           5 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                           (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1612,
                           (65419 - View.MeasureSpec.getSize(0)).toChar()
                        ) as Class<*>
                        val first = (NAME_SEED and 3).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(first.toShort(), second, second, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodCache.methods.put(-1936319349, method)
                     }
                     (method as Method).invoke(null, value) as Int
                  } catch (e: Throwable) {
                     // Reflection wraps the callee's exception, so its cause is rethrown to let
                     // callers see the callee's own exception.
                     throw e.cause ?: e
                  }
                  unwrapped[position] = result
                  position = position ushr 1
                  continue
               }
               val value = table[position]
               val result = try {
                  var method = MethodCache.methods.get(-1936319349)
                  if (method == null) {
                     val first0 = 4 - ExpandableListView.getPackedPositionType(0L)
                     val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                     val owner = MethodCache.loadClass(
                        first0,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1612,
                        (65418 - android.os.Process.getGidForName("")).toChar()
                     ) as Class<*>
                     val first = (NAME_SEED and 3).toByte()
                     val second = (first - 1).toByte()
                     val name = arrayOfNulls<Any>(1)
                     methodName(first.toShort(), second, second, name)
                     method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                     MethodCache.methods.put(-1936319349, method)
                  }
                  (method as Method).invoke(null, value) as Int
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               unwrapped[position] = result
               position++
            }
            keys = unwrapped
         }
         // The number of round keys comes from the unwrapped table, so the second pass below must
         // give at least this many entries.
         val keyCount = keys!!.size
         val roundKeys = IntArray(keyCount)
         val sourceTable = keyTable
         var source: IntArray? = sourceTable
         // A second pass over keyTable through the same cached method builds the array whose first
         // keyCount entries become roundKeys.
         if (sourceTable != null) {
            val step = decodeToggle + 67
            decodeCounter = step % 128
            val copy: IntArray
            val sourceSize: Int
            if (step % 2 != 0) {
               sourceSize = sourceTable.size
               copy = IntArray(sourceSize)
            } else {
               sourceSize = sourceTable.size
               copy = IntArray(sourceSize)
            }
            for (position in 0 until sourceSize) {
               val loopStep = decodeCounter + 69
               decodeToggle = loopStep % 128
               val value = sourceTable[position]
               val result = try {
                  var method = MethodCache.methods.get(-1936319349)
                  if (method == null) {
                     val cpuTime = android.os.Process.getElapsedCpuTime()
                     val owner = MethodCache.loadClass(
                        5 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1612,
                        (KeyEvent.keyCodeFromString("") + 65419).toChar()
                     ) as Class<*>
                     val first = (NAME_SEED and 3).toByte()
                     val second = (first - 1).toByte()
                     val name = arrayOfNulls<Any>(1)
                     methodName(first.toShort(), second, second, name)
                     method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                     MethodCache.methods.put(-1936319349, method)
                  }
                  (method as Method).invoke(null, value) as Int
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               copy[position] = result
            }
            source = copy
         }
         // roundKeys is its own array, so the reversals done per block do not touch keys or
         // source.
         System.arraycopy(source!!, 0, roundKeys, 0, keyCount)
         state.index = 0
         // Nothing in this loop changes state.index except the reflected call at its end, which
         // gets state as both arguments.
         while (state.index < data.size) {
            // Two ints make one 64-bit block: each is split into a high and a low 16-bit char, and
            // the chars are rejoined into the left and right halves.
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // The round keys are reversed before the rounds and reversed again once the output
            // chars are built.
            CipherBlock.reverseKeys(roundKeys)
            val step = decodeCounter + 57
            decodeToggle = step % 128
            // Each round XORs the left half with the next key, puts it through roundFunction, and
            // the reflected method turns that value and state into the new right half while the
            // old right becomes the left.
            for (round in 0 until 16) {
               state.left = state.left xor roundKeys[round]
               val mixed = CipherBlock.roundFunction(state.left)
               val result = try {
                  var method = MethodCache.methods.get(1613117724)
                  if (method == null) {
                     val owner = MethodCache.loadClass(
                        4 - (ViewConfiguration.getScrollBarSize() shr 8),
                        1612 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (65419 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                     ) as Class<*>
                     val first: Byte = 0
                     val second = first
                     val name = arrayOfNulls<Any>(1)
                     methodName(first.toShort(), second, second, name)
                     method = owner.getMethod(
                        name[0] as String,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                     )
                     MethodCache.methods.put(1613117724, method)
                  }
                  (method as Method).invoke(null, state, mixed, state, state) as Int
               } catch (e: Throwable) {
                  throw e.cause ?: e
               }
               state.left = state.right
               state.right = result
            }
            // This swap undoes the half exchange made at the end of the last round; keys 16 and 17
            // are then XORed into the right and left halves.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor roundKeys[16]
            state.left = state.left xor roundKeys[17]
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            CipherBlock.reverseKeys(roundKeys)
            // Each block fills four chars starting at twice the current index.
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            try {
               var method = MethodCache.methods.get(-1698675553)
               if (method == null) {
                  val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                  val owner = MethodCache.loadClass(
                     (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 31,
                     MotionEvent.axisFromString("") + 906,
                     (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                  ) as Class<*>
                  val first: Byte = 3
                  val second = (first - 3).toByte()
                  val name = arrayOfNulls<Any>(1)
                  methodName(first.toShort(), second, second, name)
                  method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                  MethodCache.methods.put(-1698675553, method)
               }
               (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
               throw e.cause ?: e
            }
         }
         // Only the first length chars are kept, so anything the blocks produce past that is
         // dropped.
         val text = String(chars, 0, length)
         val endStep = decodeCounter + 79
         decodeToggle = endStep % 128
         out[0] = text
      }

      // Builds a reflective method name from nameBytes and stores it in out[0].
      private fun methodName(seed: Short, offset: Byte, lengthByte: Byte, out: Array<Any?>) {
         val source = nameBytes
         // The read position starts at offset * 2 + 4 and the running value at seed + 114.
         var position = offset * 2 + 4
         var value = seed + 114
         // The name length is 1 - lengthByte * 2. Every caller here passes 0 for lengthByte, so
         // the length is 1: one byte is written and the loop returns before it reads source.
         val size = 1 - lengthByte * 2
         val result = ByteArray(size)
         var written: Int
         // When nameBytes is null, the position and value are still advanced, but the source!!
         // read in the loop throws once more than one byte is needed.
         if (source == null) {
            val previous = position
            position++
            value += previous
            written = 0
         } else {
            written = 0
         }
         while (true) {
            // Each further byte is the previous value plus the next source byte, cut to 8 bits
            // when stored.
            val next = written + 1
            result[written] = value.toByte()
            if (next == size) {
               // This constructor uses 0 as the high byte, so each byte becomes one char from 0 to
               // 255.
               out[0] = java.lang.String(result, 0).toString()
               return
            }
            val current = source!![position]
            position++
            value = current + value
            written = next
         }
      }
   }
}
