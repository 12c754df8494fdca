package com.ixvaza.reader.qpos.wrapper

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityLambda
import support.DecodeCursor
import support.ReflectionCache
import kotlin.Unit

internal class CacheHitPayloadLogger(private val payload: ByteArray) : ArityLambda(1), Function1<LogElement, Unit> {

  override fun invoke(p1: LogElement): Unit {
    val step = flagCounter + 19
    stateCounter = step % 128
    val parity = step % 2
    logCacheHit(p1)
    val result = Unit
    if (parity != 0) {
      throw NullPointerException()
    }
    return result
  }

  private fun logCacheHit(element: LogElement) {
    element.log(decodeString(127 - (ViewConfiguration.getScrollDefaultDelay() shr 16), byteArrayOf(), null, null).intern())
    element.withLowerChild(CacheHitChild(payload))
    val step = stateCounter + 39
    flagCounter = step % 128
    step % 2
  }

  companion object {
    private var stateCounter = 0
    private var flagCounter = 1
    private var toggleIndexA = 0
    private var toggleIndexB = 1
    private var charKey: CharArray? = CharArray(0)
    private val emptyBytes = byteArrayOf()
    private var useFirstPath = true
    private var seedValue = -5208716
    private val tableLength = 60
    private var useSecondPath = true

    // Builds a string from index data through a reflectively mapped key table.
    private fun decodeString(offset: Int, byteIndexes: ByteArray?, charIndexes: CharArray?, indexes: IntArray?): String {
      return try {
        val cursor = DecodeCursor()
        val source = charKey
        val table = if (source != null) {
          val mapped = CharArray(source.size)
          for (position in source.indices) {
            val mapChar = ReflectionCache.methods.get(398342046) as Method?
              ?: (ReflectionCache.loadClass(
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                75 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                (31281 - TextUtils.indexOf("", '0')).toChar()
              ) as Class<*>)
                .getMethod("", Int::class.javaPrimitiveType)
                .also { ReflectionCache.methods.put(398342046, it) }
            mapped[position] = mapChar.invoke(null, source[position].code) as Char
          }
          mapped
        } else {
          source
        }
        val keyMethod = ReflectionCache.methods.get(-648424628) as Method?
          ?: (ReflectionCache.loadClass(
            TextUtils.indexOf("", '0', 0) + 5,
            ExpandableListView.getPackedPositionChild(0L) + 1436,
            TypedValue.complexToFraction(0, 0.0f, 0.0f).let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar()
          ) as Class<*>)
            .getMethod(decodeLiteral(0, 0, 1), Int::class.javaPrimitiveType)
            .also { ReflectionCache.methods.put(-648424628, it) }
        val delta = keyMethod.invoke(null, seedValue) as Int
        when {
          useSecondPath -> {
            toggleIndexB = (toggleIndexA + 71) % 128
            cursor.length = byteIndexes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            toggleIndexA = (toggleIndexB + 87) % 128
            while (cursor.index < cursor.length) {
              val step = toggleIndexB + 39
              toggleIndexA = step % 128
              if (step % 2 != 0) {
                decoded[cursor.index] = (table!![byteIndexes[0].toInt() shl offset].code % delta).toChar()
                val advance = ReflectionCache.methods.get(-1829869348) as Method?
                  ?: (ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    1489 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    TextUtils.indexOf("", "", 0, 0).toChar()
                  ) as Class<*>)
                    .getMethod(decodeLiteral(0, 0, 0), Any::class.java, Any::class.java)
                    .also { ReflectionCache.methods.put(-1829869348, it) }
                advance.invoke(null, cursor, cursor)
              } else {
                decoded[cursor.index] = (table!![byteIndexes[cursor.length - 1 - cursor.index] + offset].code - delta).toChar()
                val advance = ReflectionCache.methods.get(-1829869348) as Method?
                  ?: (ReflectionCache.loadClass(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                    1489 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                  ) as Class<*>)
                    .getMethod(decodeLiteral(0, 0, 0), Any::class.java, Any::class.java)
                    .also { ReflectionCache.methods.put(-1829869348, it) }
                advance.invoke(null, cursor, cursor)
              }
            }
            String(decoded)
          }
          useFirstPath -> {
            toggleIndexA = (toggleIndexB + 71) % 128
            cursor.length = charIndexes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
              val step = toggleIndexA + 25
              toggleIndexB = step % 128
              if (step % 2 == 0) {
                decoded[cursor.index] = (table!![charIndexes[cursor.length - cursor.index].code - offset].code / delta).toChar()
                val advance = ReflectionCache.methods.get(-1829869348) as Method?
                  ?: (ReflectionCache.loadClass(
                    3 - MotionEvent.axisFromString(""),
                    TextUtils.getTrimmedLength("") + 1489,
                    TextUtils.indexOf("", "", 0, 0).toChar()
                  ) as Class<*>)
                    .getMethod(decodeLiteral(0, 0, 0), Any::class.java, Any::class.java)
                    .also { ReflectionCache.methods.put(-1829869348, it) }
                advance.invoke(null, cursor, cursor)
              } else {
                decoded[cursor.index] = (table!![charIndexes[cursor.length - 1 - cursor.index].code - offset].code - delta).toChar()
                val advance = ReflectionCache.methods.get(-1829869348) as Method?
                  ?: (ReflectionCache.loadClass(
                    4 - KeyEvent.getDeadChar(0, 0),
                    1490 - ViewConfiguration.getScrollFriction().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 },
                    TextUtils.indexOf("", "", 0).toChar()
                  ) as Class<*>)
                    .getMethod(decodeLiteral(0, 0, 0), Any::class.java, Any::class.java)
                    .also { ReflectionCache.methods.put(-1829869348, it) }
                advance.invoke(null, cursor, cursor)
              }
            }
            String(decoded)
          }
          else -> {
            cursor.length = indexes!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
              decoded[cursor.index] = (table!![indexes[cursor.length - 1 - cursor.index] - offset].code - delta).toChar()
              cursor.index++
            }
            String(decoded)
          }
        }
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }

    // Builds a method name from the seed values and the byte table.
    private fun decodeLiteral(count: Int, start: Int, seed: Int): String {
      var value = seed * 2 + 99
      val data: ByteArray? = emptyBytes
      var position = 4 - start * 3
      val length = count * 4 + 1
      val out = ByteArray(length)
      var written: Int
      var step: Int
      if (data == null) {
        written = 0
        step = length
        value = position
      } else {
        written = 1
        out[0] = value.toByte()
        if (written == length) {
          return String(out, Charsets.ISO_8859_1)
        }
        step = data[position].toInt()
      }
      while (true) {
        position++
        value -= step
        out[written++] = value.toByte()
        if (written == length) {
          break
        }
        step = data!![position].toInt()
      }
      return String(out, Charsets.ISO_8859_1)
    }
  }
}
