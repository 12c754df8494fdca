/*
 * Holds a tag metadata table that joins the EMV metadata with a second table loaded from a string
 * decoded when the object is initialized. The init block fills the key schedule, decodes the table
 * source through decryptString and builds metadata before METADATA can be read. decryptString runs
 * a 16-round loop over pairs of ints, XORing one half with a key entry and swapping halves each
 * round, and calls static helper methods found by reflection and cached in
 * ReflectiveCache.methodCache under fixed int keys. methodName rebuilds those method names from
 * nameBytes. The step and metadata counters are shared across calls, kept in 0..127 by % 128, and
 * their sums choose branches by parity.
 */
package com.ixvaza.cps.others.tlv.binaryFoo

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import support.CipherState
import support.ReflectiveCache
import java.lang.reflect.Method

@Suppress("unused")
object UpiTags {
  /**
   * Set by initKeySchedule and read twice by decryptString, which maps every entry through a
   * reflective int-to-int call; decryptString dereferences the mapped schedule with !!, so this
   * must be non-null before any decode.
   */
  private var keySchedule: IntArray? = null
  private val nameBytes = byteArrayOf()
  private const val NAME_SEED = 122
  /**
   * Shared with decryptString, where each update takes a sum modulo 128, and the parity of the sum
   * picks the branch in the schedule and round loops.
   */
  private var stepCounter = 0
  private var stepState = 1
  /**
   * Updated by init and by the METADATA getter; the getter's parity check reads metadataState.
   */
  private var metadataCounter = 0
  private var metadataState = 1
  /**
   * Assigned once in init and returned unchanged by METADATA.
   */
  private val metadata: TagMetaData

  init {
    // Runs first because decryptString reads keySchedule and needs the schedule it sets.
    initKeySchedule()
    val emvMetadata = EmvTags.METADATA
    // Number of chars kept from the decoded output: a platform value shifted right by 8, plus 8.
    val size = (ViewConfiguration.getScrollBarSize() shr 8) + 8
    val encoded = intArrayOf()
    val result = arrayOfNulls<Any>(1)
    decryptString(size, encoded, result)
    // decryptString always writes result[0] before it returns, so the cast holds; intern lets
    // equal strings share one instance before the loaded table is joined onto the EMV metadata.
    metadata = emvMetadata.join(TagMetaData.load((result[0] as String).intern()))
    val next = metadataState + 121
    metadataCounter = next % 128
    val nextParity = next % 2
  }

  // Decodes the packed cipher blocks in [encoded] with the key schedule and stores the first [length] chars in result[0].
  private fun decryptString(length: Int, encoded: IntArray, result: Array<Any?>) {
    val zero = 2 % 2
    val state = CipherState()
    val block = CharArray(4)
    // Two chars per input int, since each int is split into two 16-bit chars; for example 4 ints
    // give 8 chars, or two blocks of 4.
    val output = CharArray(encoded.size * 2)
    var schedule = keySchedule
    // First pass: builds transformed, a copy of the schedule with each entry mapped by the static
    // int-to-int method cached under -1936319349.
    if (schedule != null) {
      val first = stepState + 101
      stepCounter = first % 128
      val firstParity = first % 2
      val scheduleSize = schedule.size
      val transformed = IntArray(scheduleSize)
      val second = stepCounter + 105
      stepState = second % 128
      val secondParity = second % 2
      var position = 0
      while (position < scheduleSize) {
        val step = stepCounter + 69
        stepState = step % 128
        // Both branches fetch the same cached method; they differ only in the platform values used
        // to compute the resolveClass arguments.
        if (step % 2 == 0) {
          val entry = schedule[position]
          val value = try {
            val args = arrayOf<Any?>(entry)
            // The Method is resolved and cached on the first miss, so later entries and later
            // calls skip the class lookup and name building.
            var method: Any? = ReflectiveCache.methodCache.get(-1936319349)
            if (method == null) {
              val classSize = TextUtils.indexOf("", '0', 0, 0) + 5
              val classOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1612
              val maxVolume = AudioTrack.getMaxVolume()
              val cls = ReflectiveCache.resolveClass(classSize, classOffset,
                (65420 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()) as Class<*>
              val nameByte = nameBytes[3]
              val nameOut = arrayOfNulls<Any>(1)
              methodName(nameByte.toInt(), nameByte.toShort(), (nameByte + 1).toByte().toShort(), nameOut)
              method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
              ReflectiveCache.methodCache.put(-1936319349, method)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            // Unwraps the invocation wrapper so callers see the helper's own exception, or
            // rethrows the original when it has no cause.
            throw e.cause ?: e
          }
          transformed[position] = value
          position %= 0
        } else {
          val entry = schedule[position]
          val value = try {
            val args = arrayOf<Any?>(entry)
            var method: Any? = ReflectiveCache.methodCache.get(-1936319349)
            if (method == null) {
              val cls = ReflectiveCache.resolveClass(4 - Gravity.getAbsoluteGravity(0, 0),
                1612 - KeyEvent.normalizeMetaState(0),
                (Color.argb(0, 0, 0, 0) + 65419).toChar()) as Class<*>
              val nameByte = nameBytes[3]
              val nameOut = arrayOfNulls<Any>(1)
              methodName(nameByte.toInt(), nameByte.toShort(), (nameByte + 1).toByte().toShort(), nameOut)
              method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
              ReflectiveCache.methodCache.put(-1936319349, method)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          transformed[position] = value
          position++
        }
        val tail = stepCounter + 5
        stepState = tail % 128
        val tailParity = tail % 2
      }
      val end = stepState + 39
      stepCounter = end % 128
      val endParity = end % 2
      // After this, the mapped schedule is used only for its size, which fixes the key length.
      schedule = transformed
    }
    val scheduleLength = schedule!!.size
    val key = IntArray(scheduleLength)
    // Second pass maps keySchedule again with the same cached method; this mapped copy, not
    // transformed, is what gets copied into key.
    var source = keySchedule
    if (source != null) {
      val sourceSize = source.size
      val copy = IntArray(sourceSize)
      for (index in 0 until sourceSize) {
        val step = stepCounter + 11
        stepState = step % 128
        val stepParity = step % 2
        val entry = source[index]
        val value = try {
          val args = arrayOf<Any?>(entry)
          var method: Any? = ReflectiveCache.methodCache.get(-1936319349)
          if (method == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val cls = ReflectiveCache.resolveClass(
              (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 3,
              1613 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
              ((ViewConfiguration.getScrollBarSize() shr 8) + 65419).toChar()) as Class<*>
            val nameByte = nameBytes[3]
            val nameOut = arrayOfNulls<Any>(1)
            methodName(nameByte.toInt(), nameByte.toShort(), (nameByte + 1).toByte().toShort(), nameOut)
            method = cls.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
            ReflectiveCache.methodCache.put(-1936319349, method)
          }
          (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        copy[index] = value
      }
      source = copy
    }
    // Both arrays hold scheduleLength entries because both are mapped from the same keySchedule.
    System.arraycopy(source, 0, key, 0, scheduleLength)
    state.index = 0
    // Each iteration takes two ints as one block; state.index changes in the body only through the
    // reflective call at the end, which receives state, so the loop depends on that call to move
    // it forward.
    while (state.index < encoded.size) {
      // Splits each int into its high and low 16 bits; for example 0x00410042 gives chars 0x0041
      // and 0x0042.
      block[0] = (encoded[state.index] shr 16).toChar()
      block[1] = encoded[state.index].toChar()
      block[2] = (encoded[state.index + 1] shr 16).toChar()
      block[3] = encoded[state.index + 1].toChar()
      // A char code is 0..65535, so shifting the high char by 16 and adding the low one rebuilds
      // the original int, e.g. 0x0041 shl 16 + 0x0042 = 0x00410042.
      state.left = (block[0].code shl 16) + block[1].code
      state.right = (block[2].code shl 16) + block[3].code
      // reorderKey runs on key before and after each block's rounds.
      CipherState.reorderKey(key)
      var round = 0
      // Rounds read key[0] to key[15], and key[16] and key[17] are read after the loop, so key
      // needs at least 18 entries.
      while (round < 16) {
        val step = stepState + 109
        stepCounter = step % 128
        if (step % 2 != 0) {
          state.left = state.left xor key[round]
          val mixed = CipherState.feistel(state.left)
          // The helper gets state, the mixed value and state twice; its int result becomes the new
          // right half while the old right half moves to the left.
          val value = try {
            val args = arrayOfNulls<Any>(4)
            args[3] = state
            args[2] = state
            args[1] = mixed
            args[0] = state
            var method: Any? = ReflectiveCache.methodCache.get(1613117724)
            if (method == null) {
              val cls = ReflectiveCache.resolveClass(TextUtils.getCapsMode("", 0, 0) + 4,
                1612 - Color.green(0),
                (TextUtils.indexOf("", "", 0) + 65419).toChar()) as Class<*>
              val nameByte = nameBytes[3]
              val nameOut = arrayOfNulls<Any>(1)
              methodName(nameByte.toInt(), nameByte.toShort(), nameByte.toShort(), nameOut)
              method = cls.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                Any::class.java, Any::class.java)
              ReflectiveCache.methodCache.put(1613117724, method)
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          state.left = state.right
          state.right = value
          round += 126
          continue
        }
        state.left = state.left xor key[round]
        val mixed = CipherState.feistel(state.left)
        val value = try {
          val args = arrayOfNulls<Any>(4)
          args[3] = state
          args[2] = state
          args[1] = mixed
          args[0] = state
          var method: Any? = ReflectiveCache.methodCache.get(1613117724)
          if (method == null) {
            val cls = ReflectiveCache.resolveClass(Gravity.getAbsoluteGravity(0, 0) + 4,
              1612 - (ViewConfiguration.getFadingEdgeLength() shr 16),
              (65419 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()) as Class<*>
            val nameByte = nameBytes[3]
            val nameOut = arrayOfNulls<Any>(1)
            methodName(nameByte.toInt(), nameByte.toShort(), nameByte.toShort(), nameOut)
            method = cls.getMethod(nameOut[0] as String, Any::class.java, Int::class.javaPrimitiveType,
              Any::class.java, Any::class.java)
            ReflectiveCache.methodCache.put(1613117724, method)
          }
          (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        state.left = state.right
        state.right = value
        round++
      }
      // Undoes the last round's swap, then XORs the right half with key[16] and the left half with
      // key[17].
      val swap = state.left
      state.left = state.right
      state.right = swap
      state.right = state.right xor key[16]
      state.left = state.left xor key[17]
      val leftOut = state.left
      val rightOut = state.right
      // Splits the result back into four 16-bit chars, high half first, in the same order as the
      // input split.
      block[0] = (state.left ushr 16).toChar()
      block[1] = state.left.toChar()
      block[2] = (state.right ushr 16).toChar()
      block[3] = state.right.toChar()
      CipherState.reorderKey(key)
      // Block index i writes chars i*2 to i*2+3, so index 0 fills 0..3 and index 2 fills 4..7.
      output[state.index * 2] = block[0]
      output[state.index * 2 + 1] = block[1]
      output[state.index * 2 + 2] = block[2]
      output[state.index * 2 + 3] = block[3]
      try {
        // Helper cached under -1698675553 takes state twice and returns nothing used here.
        val args = arrayOf<Any?>(state, state)
        var method: Any? = ReflectiveCache.methodCache.get(-1698675553)
        if (method == null) {
          val pointLength = PointF.length(0.0f, 0.0f)
          val cls = ReflectiveCache.resolveClass(
            30 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            (android.os.Process.myTid() shr 22) + 905,
            Color.argb(0, 0, 0, 0).toChar()) as Class<*>
          val nameByte = nameBytes[3]
          val nameOut = arrayOfNulls<Any>(1)
          methodName(nameByte.toInt(), nameByte.toShort(), (nameByte + 3).toByte().toShort(), nameOut)
          method = cls.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
          ReflectiveCache.methodCache.put(-1698675553, method)
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // length must not exceed output.size or the String constructor throws; with 4 input ints and
    // length 5, the first 5 of the 8 chars are kept.
    result[0] = String(output, 0, length)
  }

  internal fun initKeySchedule() {
    keySchedule = intArrayOf()
  }

  /**
   * Throws NullPointerException when metadataState + 9 is odd; with metadataState at its initial 1
   * the sum is 10, even, so metadata is returned.
   */
  val METADATA: TagMetaData
    get() {
      val zero = 2 % 2
      val step = metadataState + 9
      metadataCounter = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      return metadata
    }

  // Builds a reflective method name from the name bytes, one running sum per byte.
  private fun methodName(base: Int, offset: Short, start: Short, result: Array<Any?>) {
    // First output byte is start + 114, truncated to a byte.
    var current = start + 114
    // Index of the first delta read from nameBytes.
    var position = offset * 2 + 4
    val source = nameBytes
    val doubled = base * 2
    // last = -2 * base is the final index, so the name has 1 - 2 * base bytes; base -3 gives 7
    // bytes, indices 0 to 6.
    val bytes = ByteArray(1 - doubled)
    val last = 0 - doubled
    var index: Int
    if (source == null) {
      var next = position
      next++
      index = 0
      current = position + last
      position = next
    } else {
      index = 0
    }
    while (true) {
      // Each following byte is the previous running value plus nameBytes[position], truncated to a
      // byte.
      bytes[index] = current.toByte()
      if (index == last) {
        // ISO-8859-1 maps each byte to exactly one char, so the name length equals the byte count.
        result[0] = String(bytes, Charsets.ISO_8859_1)
        return
      }
      index++
      val delta = source[position]
      position++
      current = delta + current
    }
  }
}
