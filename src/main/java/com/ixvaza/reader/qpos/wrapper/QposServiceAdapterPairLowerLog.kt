/*
 * Writes two log lines to a log element, each made of a rebuilt text prefix followed by one of two
 * stored strings. The invoke method calls writeLog, and writeLog calls decode once per line to
 * rebuild each prefix. Decode resolves two static methods by reflection, stores them in
 * ReflectionLoader.methodCache and uses that cache on later calls. Every instance shares the
 * companion's counters and cached state.
 */
package com.ixvaza.reader.qpos.wrapper

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.LambdaBase
import support.ReflectionLoader
import kotlin.Unit
import java.lang.reflect.Method

internal class QposServiceAdapterPairLowerLog(
  private val firstValue: String,
  private val secondValue: String,
) : LambdaBase(1), Function1<LogElement, Any> {
  override fun invoke(p1: LogElement): Any {
    // The counters live in the companion object, so every instance reads and writes the same
    // stateA and stateB.
    val step = stateA + 97
    stateB = step % 128
    val parity = step % 2
    // Logging runs before the parity check, so both lines are written even if the throw below is
    // reached.
    writeLog(p1)
    // stateA is never written, so the step stays odd and this never throws
    if (parity == 0) {
      throw NullPointerException()
    }
    val result = Unit
    // The result is captured first so the counter update is the last step before returning.
    stateB = (stateA + 111) % 128
    return result
  }

  private fun writeLog(element: LogElement) {
    val firstPrefix = arrayOfNulls<Any>(1)
    // Decode returns its text through the one-element array, and its arguments are computed from
    // platform calls at call time.
    decode(
      11 - ExpandableListView.getPackedPositionGroup(0L),
      211 - (Process.myPid() shr 22),
      false,
      7 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
      charArrayOf(),
      firstPrefix,
    )
    // The logged line is the interned prefix followed directly by firstValue, with no separator
    // added.
    element.log((firstPrefix[0] as String).intern() + firstValue)
    val quartDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val secondPrefix = arrayOfNulls<Any>(1)
    // The second prefix is rebuilt the same way, but with its own length and rotation expressions.
    decode(
      12 - (if (quartDegrees > 0.0) 1 else if (quartDegrees == 0.0) 0 else -1),
      211 - (ViewConfiguration.getFadingEdgeLength() shr 16),
      false,
      5 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
      charArrayOf(),
      secondPrefix,
    )
    element.log((secondPrefix[0] as String).intern() + secondValue)
    stateB = ((stateA + 43) % 128)
  }

  companion object {
    private val encryptedData: ByteArray = byteArrayOf()
    private val dataKey: Int = 35
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    private var stateA = 0
    private var stateB = 1
    private val mixKey = 1640644269

    // Rebuilds a text from its encoded characters through reflectively loaded helpers,
    // then optionally rotates and reverses it
    private fun decode(
      length: Int,
      offset: Int,
      reverse: Boolean,
      rotation: Int,
      encoded: CharArray,
      out: Array<Any?>,
    ) {
      // DecodeState carries the loop index, current character and rotation, and it is passed to
      // the reflected advance method.
      val state = DecodeState()
      var decoded = CharArray(length)
      state.index = 0
      try {
        while (state.index < length) {
          decodeCounterA = (decodeCounterB + 113) % 128
          state.current = encoded[state.index]
          // Each output character starts as the encoded character's code plus offset, then is
          // replaced below by the mixing method's result.
          decoded[state.index] = (offset + state.current.code).toChar()
          val position = state.index
          val value = decoded[position]
          // The mixing method is resolved once with the name from decodeName and two int
          // parameters, then reused from the cache.
          var mixMethod = ReflectionLoader.methodCache[-697320721]
          if (mixMethod == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            val type = ReflectionLoader.loadClass(
              (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
              (Process.myPid() shr 22) + 303,
              (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
            ) as Class<*>
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeName(zero.toInt(), zero.toShort(), zero.toShort(), name)
            mixMethod = type.getMethod(
              name[0] as String,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
            )
            ReflectionLoader.methodCache[-697320721] = mixMethod
          }
          decoded[position] = (mixMethod as Method).invoke(null, value.code, mixKey) as Char
          // Nothing else in this loop changes state.index, so the loop ends only if this reflected
          // call advances it.
          var advanceMethod = ReflectionLoader.methodCache[-1901586004]
          if (advanceMethod == null) {
            val first = (ViewConfiguration.getEdgeSlop() shr 16) + 39
            val second = Process.getGidForName("") + 408
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val type = ReflectionLoader.loadClass(
              first,
              second,
              (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
            ) as Class<*>
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeName(zero.toInt(), zero.toShort(), (zero + 1).toShort(), name)
            advanceMethod = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionLoader.methodCache[-1901586004] = advanceMethod
          }
          (advanceMethod as Method).invoke(null, state, state)
        }
        if (rotation > 0) {
          state.rotation = rotation
          val copy = CharArray(length)
          System.arraycopy(decoded, 0, copy, 0, length)
          // Rotates left by rotation. For example, with length 5 and rotation 2, "abcde" becomes
          // "cdeab". The rotation must not exceed length.
          System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
          System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
        }
        if (reverse) {
          val reversed = CharArray(length)
          state.index = 0
          while (state.index < length) {
            decodeCounterB = (decodeCounterA + 85) % 128
            // Reverses the text by copying from the end. The index again advances only through the
            // reflected call.
            reversed[state.index] = decoded[length - state.index - 1]
            var advanceMethod = ReflectionLoader.methodCache[-1901586004]
            if (advanceMethod == null) {
              val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              val type = ReflectionLoader.loadClass(
                40 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                407 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
              ) as Class<*>
              val zero: Byte = 0
              val name = arrayOfNulls<Any>(1)
              decodeName(zero.toInt(), zero.toShort(), (zero + 1).toShort(), name)
              advanceMethod = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
              ReflectionLoader.methodCache[-1901586004] = advanceMethod
            }
            (advanceMethod as Method).invoke(null, state, state)
          }
          decoded = reversed
        }
        out[0] = String(decoded)
      } catch (e: Throwable) {
        // Reflective calls wrap failures, so the underlying cause is rethrown when present.
        throw e.cause ?: e
      }
    }

    // Builds a method name from the byte table
    private fun decodeName(seed: Int, start: Short, base: Short, out: Array<Any?>) {
      val table: ByteArray? = encryptedData
      // The output holds seed * 3 + 1 bytes, and the first byte is derived from base.
      val last = seed * 3
      var value = base + 72
      var position = 4 - start * 2
      val bytes = ByteArray(last + 1)
      var index: Int
      var delta: Int
      if (table == null) {
        delta = position
        index = 0
      } else {
        bytes[0] = value.toByte()
        index = 1
        if (last == 0) {
          // With seed 0 only the first byte is produced. The hibyte constructor maps each byte to
          // a char whose high byte is 0.
          out[0] = java.lang.String(bytes, 0).toString()
          return
        }
        delta = table[position].toInt()
      }
      // Each further byte is the previous value minus the next table entry, and the loop stops
      // once index reaches last.
      while (true) {
        position++
        value -= delta
        bytes[index] = value.toByte()
        if (index++ == last) {
          break
        }
        delta = table!![position].toInt()
      }
      out[0] = java.lang.String(bytes, 0).toString()
    }
  }
}
