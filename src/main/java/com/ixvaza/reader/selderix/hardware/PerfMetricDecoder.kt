/*
 * Builds three strings at runtime and logs each one, after interning it, on the LogElement passed
 * to invoke. invoke hands the element to decodeBuildProp, which works out five parameters per
 * string and passes them to decodeString. decodeString gets its length and its first character
 * from helper methods found by reflection. It names those methods through decodeLookupName and
 * caches each Method in ReflectionCache under a fixed integer key. The companion counters stateA
 * to stateD are shared by all these methods, and their parity decides some branches and whether an
 * exception is thrown; initKeys must run, as the companion init ensures, before any string is
 * decoded.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/** @suppress */
internal class PerfMetricDecoder : (LogElement) -> Unit {
  /**
   * Advances stateC from stateD before and after decodeBuildProp and throws on an odd counter at
   * either point. On the first call after init, stateD is 31, so the counter is 42 and even;
   * decodeBuildProp leaves stateD at 97, so the second counter is 122 and also even.
   */
  override fun invoke(element: LogElement) {
    val counter = stateD + 11
    stateC = counter % 128
    val parity = counter % 2
    decodeBuildProp(element)
    if (parity != 0) {
      throw NullPointerException()
    }
    val next = stateD + 25
    stateC = next % 128
    if (next % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
  }

  companion object {
    /**
     * Applied by XOR to Long-widened table entries and keys, which are then truncated to Int, Byte
     * or Short, so only its low bits affect the values used.
     */
    private const val MASK = 0x38DED71B10092FC0L
    private const val stringTableLength = 34
    /**
     * Source of the per-byte deltas that decodeLookupName subtracts when a name is longer than one
     * byte.
     */
    private val stringTable: ByteArray? = byteArrayOf()

    /**
     * Each counter is rewritten as another counter plus a positive constant, modulo 128, so all
     * stay within 0..127.
     */
    private var stateA = 0
    private var stateB = 1
    private var stateC = 0
    private var stateD = 1

    /**
     * Zero until initKeys runs; decodeString passes keyA and keyB to reflective helpers and XORs
     * keyA, keyB and MASK into lengths and indexes.
     */
    private var keyA = 0
    private var keyB = 0
    private var keyC = 0

    /**
     * decodeString reads byte entries from tableB on its table path, and reads tableC when tableB
     * is null or the helper-given length is used.
     */
    private var tableB: ByteArray? = null
    private var tableC: ShortArray? = null

    /**
     * The shared decoder, which PERF_METRIC_LOG_ACTION attaches as a child of a LogElement.
     */
    val instance: PerfMetricDecoder

    /**
     * initKeys must run before instance is built, so that the keys are set before any decoding.
     * stateC is 0 here, so the counter is 31, which is odd: no exception is thrown and stateD
     * becomes 31.
     */
    init {
      initKeys()
      instance = PerfMetricDecoder()
      val counter = stateC + 31
      stateD = counter % 128
      if (counter % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
    }

    /**
     * Sets the keys and replaces tableB; decodeString reads all of these.
     */
    internal fun initKeys() {
      keyB = 1819287759
      keyA = 269037469
      tableB = byteArrayOf()
      keyC = 1522803887
    }

    /**
     * Decodes an obfuscated string into result[0]; the helper methods it needs are
     * resolved reflectively and cached by id.
     */
    private fun decodeString(
      shift: Short,
      lengthSeed: Int,
      builderSeed: Int,
      xorKey: Byte,
      tableIndex: Int,
      result: Array<Any?>
    ) {
      // Carries index, count, prevChar and outChar between the reflective character helper and the
      // loop below.
      val state = DecodeState()
      val builder = StringBuilder()
      val seedKey = keyA
      var length: Int = try {
        // On a cache miss, the helper class is loaded from three computed arguments and the method
        // name is decoded with step 0. The Method is then stored, so later calls skip the loading.
        var method = ReflectionCache.methodCache[-1932739849]
        if (method == null) {
          val scrollFriction = ViewConfiguration.getScrollFriction()
          val helper = ReflectionCache.loadClass(
            (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 3,
            1636 - ExpandableListView.getPackedPositionGroup(0L),
            (Color.blue(0) + 30707).toChar()
          ) as Class<*>
          val seed: Byte = 0
          val name = arrayOfNulls<Any>(1)
          decodeLookupName(seed.toInt(), seed, seed, name)
          method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionCache.methodCache[-1932739849] = method
        }
        (method as Method).invoke(null, lengthSeed, seedKey) as Int
      } catch (e: Throwable) {
        // Unwraps the exception that reflection wraps around it, so the helper's own exception
        // reaches the caller; with no cause, the original is rethrown.
        throw e.cause ?: e
      }
      // A helper result of exactly -1 selects the table path, where length is recomputed from
      // table entries.
      val tableLookup = length == -1
      if (tableLookup) {
        var table = tableB
        if (table != null) {
          val size = table.size
          val mapped = ByteArray(size)
          restart@ while (true) {
            // On an even counter, each byte of tableB is mapped through the helper cached under
            // -553899606 into a new array; tableB itself is not changed. On an odd counter, the
            // mapped byte is stored and continue@restart starts the pass again at position 0.
            for (pos in 0 until size) {
              val counter = stateB + 125
              stateA = counter % 128
              if (counter % 2 != 0) {
                val source = table[pos]
                val value: Byte = try {
                  var method = ReflectionCache.methodCache[-553899606]
                  if (method == null) {
                    val first = 19 - TextUtils.indexOf("", '0')
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val helper = ReflectionCache.loadClass(
                      first,
                      1304 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                      ((ViewConfiguration.getTapTimeout() shr 16) + 50760).toChar()
                    ) as Class<*>
                    val seed: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeLookupName(seed.toInt(), seed, (seed + 2).toByte(), name)
                    method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-553899606] = method
                  }
                  (method as Method).invoke(null, source.toInt()) as Byte
                } catch (e: Throwable) {
                  throw e.cause ?: e
                }
                mapped[pos] = value
                continue@restart
              }
              val source = table[pos]
              val value: Byte = try {
                var method = ReflectionCache.methodCache[-553899606]
                if (method == null) {
                  val helper = ReflectionCache.loadClass(
                    Color.alpha(0) + 20,
                    1303 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (Color.rgb(0, 0, 0) + 16827976).toChar()
                  ) as Class<*>
                  val seed: Byte = 0
                  val name = arrayOfNulls<Any>(1)
                  decodeLookupName(seed.toInt(), seed, (seed + 2).toByte(), name)
                  method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                  ReflectionCache.methodCache[-553899606] = method
                }
                (method as Method).invoke(null, source.toInt()) as Byte
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              mapped[pos] = value
            }
            break
          }
          table = mapped
        }
        if (table != null) {
          val staticTable = tableB
          val baseKey = keyB
          // A second helper call, given tableIndex and keyB, picks the tableB entry that fixes the
          // length.
          val position: Int = try {
            var method = ReflectionCache.methodCache[-1932739849]
            if (method == null) {
              val helper = ReflectionCache.loadClass(
                TextUtils.getCapsMode("", 0, 0) + 4,
                1636 - Color.blue(0),
                (30707 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
              ) as Class<*>
              val seed: Byte = 0
              val name = arrayOfNulls<Any>(1)
              decodeLookupName(seed.toInt(), seed, seed, name)
              method = helper.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              ReflectionCache.methodCache[-1932739849] = method
            }
            (method as Method).invoke(null, tableIndex, baseKey) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The sum is truncated to a signed byte, so the length lies in -128..127.
          length = ((staticTable!![position].toLong() xor MASK).toInt().toByte() +
              (keyA.toLong() xor MASK).toInt()).toByte().toInt()
        } else {
          // Same rule with short entries, giving -32768..32767.
          length = ((tableC!![tableIndex + (keyB.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort() +
              (keyA.toLong() xor MASK).toInt()).toShort().toInt()
        }
      }
      // A zero or negative length skips decoding, and result[0] becomes an empty string.
      if (length > 0) {
        val startIndex = tableIndex + length - 2 + (keyB.toLong() xor MASK).toInt()
        val adjust: Int
        // The table path starts one position higher than the helper path.
        if (tableLookup) {
          val counter = stateA + 63
          stateB = counter % 128
          adjust = 1
        } else {
          adjust = 0
        }
        state.index = startIndex + adjust
        val builderKey = keyC
        // The helper cached under 1461278001 receives the state, builderSeed, keyC and builder,
        // and sets state.outChar; its return value is cast to StringBuilder and that first
        // character is appended to it.
        val target: Any? = try {
          var method = ReflectionCache.methodCache[1461278001]
          if (method == null) {
            val helper = ReflectionCache.loadClass(
              TextUtils.indexOf("", "", 0) + 4,
              KeyEvent.getModifierMetaStateMask().toByte() + 990,
              View.MeasureSpec.getMode(0).toChar()
            ) as Class<*>
            val seed: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeLookupName(seed.toInt(), seed, (seed + 1).toByte(), name)
            method = helper.getMethod(
              name[0] as String,
              Any::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Any::class.java
            )
            ReflectionCache.methodCache[1461278001] = method
          }
          (method as Method).invoke(null, state, builderSeed, builderKey, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (target as StringBuilder).append(state.outChar)
        state.prevChar = state.outChar
        // hasTable records only whether tableB exists. The loop reads tableB itself and XORs each
        // byte on its own.
        var decodedTable = tableB
        if (decodedTable != null) {
          val size = decodedTable.size
          val decoded = ByteArray(size)
          for (pos in 0 until size) {
            val counter = stateB + 3
            stateA = counter % 128
            decoded[pos] = (decodedTable[pos].toLong() xor MASK).toInt().toByte()
          }
          decodedTable = decoded
        }
        val hasTable = decodedTable != null
        state.count = 1
        // Produces length minus one more characters, because the helper supplied the first one.
        // For length 3, count takes the values 1 and 2. Each character is derived from prevChar
        // and a table value, and on most paths index moves down by one each time.
        while (state.count < length) {
          var counter = stateA
          val next = counter + 93
          stateB = next % 128
          if (hasTable) {
            counter += 101
            stateB = counter % 128
            val code: Int
            // The even branch divides instead of adding and leaves index where it is.
            if (counter % 2 == 0) {
              state.index = state.index
              val tableByte = (tableB!![state.index].toLong() or MASK).toInt().toByte()
              code = state.prevChar.code / ((tableByte.toInt() shl shift.toInt()).toByte().toInt() xor xorKey.toInt())
            } else {
              val tableByte = (tableB!![state.index--].toLong() xor MASK).toInt().toByte()
              code = state.prevChar.code + ((tableByte + shift).toByte().toInt() xor xorKey.toInt())
            }
            state.outChar = code.toChar()
          } else {
            // Same step as the odd branch, but on short entries from tableC.
            val tableShort = (tableC!![state.index--].toLong() xor MASK).toInt().toShort()
            state.outChar = (state.prevChar.code + ((tableShort + shift).toShort().toInt() xor xorKey.toInt())).toChar()
          }
          builder.append(state.outChar)
          state.prevChar = state.outChar
          state.count++
        }
      }
      // result serves as an out parameter, since the method returns Unit.
      result[0] = builder.toString()
    }

    /** Decodes the name of a reflectively resolved helper method into result[0]. */
    private fun decodeLookupName(seed: Int, shift: Byte, step: Byte, result: Array<Any?>) {
      // When shift is 0, span and last are 0 and out holds a single byte. The loop then writes
      // value and returns on its first pass without reading source, so every caller gets a
      // one-character name fixed by step alone.
      var index = seed * 3 + 4
      val span = shift * 3
      val source = stringTable
      var value = step + 104
      val out = ByteArray(1 - span)
      val last = 0 - span
      var pos: Int
      if (source == null) {
        val previous = index
        index++
        value = previous + -last
        pos = 0
      } else {
        pos = 0
      }
      while (true) {
        out[pos] = value.toByte()
        val nextPos = pos + 1
        if (pos == last) {
          // ISO_8859_1 turns each byte into exactly one character.
          result[0] = String(out, Charsets.ISO_8859_1)
          return
        }
        // For longer names, each further byte is the previous value minus the next source byte.
        val delta = source!![index]
        index++
        value += -delta
        pos = nextPos
      }
    }

    private fun decodeBuildProp(element: LogElement) {
      // Moves stateD to 97 on the first call after init: stateC is then 42, and 42 + 55 = 97.
      val counter = stateC + 55
      stateD = counter % 128

      // Each string's parameters combine fixed constants with results of Android static calls, so
      // a change to any of these calls changes the decoded text.
      val firstShift = (ImageFormat.getBitsPerPixel(0) + 1).toShort()
      val scrollFriction = ViewConfiguration.getScrollFriction()
      val firstLengthSeed = -55 - (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1)
      val firstBuilderSeed = -1254951724 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
      val firstKey = (KeyEvent.getMaxKeyCode() shr 16).toByte()
      val firstIndex = View.getDefaultSize(0, 0) - 2088308495
      val first = arrayOfNulls<Any>(1)
      decodeString(firstShift, firstLengthSeed, firstBuilderSeed, firstKey, firstIndex, first)
      // The strings are logged in fixed order; intern returns the canonical instance of equal
      // text.
      element.log((first[0] as String).intern())

      val secondShift = (ViewConfiguration.getJumpTapTimeout() shr 16).toShort()
      val secondLengthSeed = TextUtils.getOffsetBefore("", 0) - 85
      val secondBuilderSeed = Color.alpha(0) - 1254951724
      val secondKey = TextUtils.getOffsetBefore("", 0).toByte()
      val secondIndex = -2088308460 - TextUtils.lastIndexOf("", '0')
      val second = arrayOfNulls<Any>(1)
      decodeString(secondShift, secondLengthSeed, secondBuilderSeed, secondKey, secondIndex, second)
      element.log((second[0] as String).intern())

      val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val thirdShift = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toShort()
      val thirdLengthSeed = -64 - KeyEvent.keyCodeFromString("")
      val thirdBuilderSeed = KeyEvent.keyCodeFromString("") - 1254951721
      val thirdKey = (ViewConfiguration.getTapTimeout() shr 16).toByte()
      val thirdIndex = -2088308452 - TextUtils.getOffsetBefore("", 0)
      val third = arrayOfNulls<Any>(1)
      decodeString(thirdShift, thirdLengthSeed, thirdBuilderSeed, thirdKey, thirdIndex, third)
      element.log((third[0] as String).intern())

      // On the first call, stateD is 97, so next is 192 and even, stateC becomes 64, and no
      // exception is thrown.
      val next = stateD + 95
      stateC = next % 128
      if (next % 2 != 0) {
        throw NullPointerException()
      }
    }
  }
}
