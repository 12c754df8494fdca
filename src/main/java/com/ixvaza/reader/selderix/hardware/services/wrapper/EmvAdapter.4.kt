package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeCursor
import support.LogElementSupport
import support.ReflectionCache

class EmvAdapter {

  // Log entry with a child element that writes both values.
  internal fun valuesLog(firstValue: Long, secondValue: Long): (LogElement) -> Unit = { element ->
    LogElementSupport.tag(element, "")
    element.withLowerChild { child: LogElement ->
      val step = ValueLabels.invokeCounter + 39
      ValueLabels.invokeMirror = step % 128
      val parity = step % 2
      ValueLabels.logValues(child, firstValue, secondValue)
      if (parity == 0) {
        throw NullPointerException()
      }
    }
  }
}

// Decodes the labels written in front of the logged values.
private object ValueLabels {
  private val seedBytes: ByteArray = byteArrayOf()
  private const val SEED_SHIFT = 58
  private var decodeCounter = 0
  private var decodeMirror = 1
  var invokeCounter = 0
  var invokeMirror = 1
  private var alphabet: CharArray = charArrayOf()
  private var useCharInput = true
  private var alphabetKey = -5208800
  private var useByteInput = true

  fun logValues(element: LogElement, firstValue: Long, secondValue: Long) {
    LogElementSupport.tag(element, "")
    val first = firstValue
    val firstBuilder = StringBuilder()
    val firstShift = 127 - ((Process.getThreadPriority(0) + 20) shr 6)
    val firstBytes = byteArrayOf()
    val firstLabel = arrayOfNulls<Any>(1)
    decode(firstShift, firstBytes, null, null, firstLabel)
    element.log(firstBuilder.append((firstLabel[0] as String).intern()).append(first).toString())
    val second = secondValue
    val secondBuilder = StringBuilder()
    val secondShift = 127 - Color.green(0)
    val secondBytes = byteArrayOf()
    val secondLabel = arrayOfNulls<Any>(1)
    decode(secondShift, secondBytes, null, null, secondLabel)
    element.log(secondBuilder.append((secondLabel[0] as String).intern()).append(second).toString())
    val step = invokeCounter + 109
    invokeMirror = step % 128
    if (step % 2 == 0) {
      throw NullPointerException()
    }
  }

  private fun decode(shift: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
    val cursor = DecodeCursor()
    var table = alphabet
    if (table != null) {
      val step = decodeMirror + 11
      val turn = step % 128
      decodeCounter = turn
      val length: Int
      val decoded: CharArray
      var index: Int
      if (step % 2 != 0) {
        length = table.size
        decoded = CharArray(length)
        index = 1
      } else {
        length = table.size
        decoded = CharArray(length)
        index = 0
      }
      decodeMirror = (turn + 1) % 128
      while (index < length) {
        val loopStep = decodeCounter + 67
        decodeMirror = loopStep % 128
        val source = table[index]
        val mapped = try {
          var cached: Any? = ReflectionCache.methods.get(398342046)
          if (cached == null) {
            val classIndex = 10 - (Process.myTid() shr 22)
            val nameIndex = 74 - KeyEvent.getDeadChar(0, 0)
            val elapsed = SystemClock.elapsedRealtimeNanos()
            cached = (ReflectionCache.loadClass(
              classIndex, nameIndex,
              (31283 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(398342046, cached)
          }
          (cached as Method).invoke(null, source.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        decoded[index] = mapped
        index++
      }
      val done = decodeMirror + 101
      decodeCounter = done % 128
      table = decoded
    }
    val key = alphabetKey
    val offset = try {
      var cached: Any? = ReflectionCache.methods.get(-648424628)
      if (cached == null) {
        val ratio = TypedValue.complexToFloat(0)
        val owner = ReflectionCache.loadClass(
          (if (ratio > 0.0f) 1 else if (ratio == 0.0f) 0 else -1) + 4,
          KeyEvent.normalizeMetaState(0) + 1435,
          (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
        ) as Class<*>
        val first: Byte = 0
        val second = (first + 1).toByte()
        val names = arrayOfNulls<Any>(1)
        decodeName(first.toInt(), second.toInt(), (second - 1).toByte().toInt(), names)
        cached = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
        ReflectionCache.methods.put(-648424628, cached)
      }
      (cached as Method).invoke(null, key) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    if (useByteInput) {
      val step = decodeCounter + 95
      decodeMirror = step % 128
      cursor.length = bytes.size
      val decoded = CharArray(cursor.length)
      cursor.position = 0
      while (cursor.position < cursor.length) {
        decoded[cursor.position] = table[bytes[cursor.length - 1 - cursor.position] + shift] - offset
        try {
          var cached: Any? = ReflectionCache.methods.get(-1829869348)
          if (cached == null) {
            val owner = ReflectionCache.loadClass(
              ImageFormat.getBitsPerPixel(0) + 5,
              1489 - View.MeasureSpec.makeMeasureSpec(0, 0),
              (Process.myPid() shr 22).toChar()
            ) as Class<*>
            val first: Byte = 0
            val second = first
            val names = arrayOfNulls<Any>(1)
            decodeName(first.toInt(), second.toInt(), second.toInt(), names)
            cached = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methods.put(-1829869348, cached)
          }
          (cached as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val after = decodeMirror + 111
        decodeCounter = after % 128
      }
      out[0] = String(decoded)
      return
    }
    if (useCharInput) {
      cursor.length = chars!!.size
      val decoded = CharArray(cursor.length)
      cursor.position = 0
      while (cursor.position < cursor.length) {
        val step = decodeMirror + 25
        decodeCounter = step % 128
        if (step % 2 != 0) {
          decoded[cursor.position] =
            table[chars[(cursor.length ushr 1) shl cursor.position].code - shift] - offset
          try {
            var cached: Any? = ReflectionCache.methods.get(-1829869348)
            if (cached == null) {
              val classIndex = TextUtils.getTrimmedLength("") + 4
              val ratio = TypedValue.complexToFloat(0)
              val owner = ReflectionCache.loadClass(
                classIndex,
                1489 - (if (ratio > 0.0f) 1 else if (ratio == 0.0f) 0 else -1),
                TextUtils.getOffsetBefore("", 0).toChar()
              ) as Class<*>
              val first: Byte = 0
              val second = first
              val names = arrayOfNulls<Any>(1)
              decodeName(first.toInt(), second.toInt(), second.toInt(), names)
              cached = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.methods.put(-1829869348, cached)
            }
            (cached as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        } else {
          decoded[cursor.position] =
            table[chars[cursor.length - 1 - cursor.position].code - shift] - offset
          try {
            var cached: Any? = ReflectionCache.methods.get(-1829869348)
            if (cached == null) {
              val owner = ReflectionCache.loadClass(
                4 - (ViewConfiguration.getTapTimeout() shr 16),
                1489 - Color.alpha(0),
                View.combineMeasuredStates(0, 0).toChar()
              ) as Class<*>
              val first: Byte = 0
              val second = first
              val names = arrayOfNulls<Any>(1)
              decodeName(first.toInt(), second.toInt(), second.toInt(), names)
              cached = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
              ReflectionCache.methods.put(-1829869348, cached)
            }
            (cached as Method).invoke(null, cursor, cursor)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
      }
      out[0] = String(decoded)
      return
    }
    cursor.length = ints!!.size
    val decoded = CharArray(cursor.length)
    cursor.position = 0
    val step = decodeMirror + 99
    decodeCounter = step % 128
    while (cursor.position < cursor.length) {
      decoded[cursor.position] = table[ints[cursor.length - 1 - cursor.position] - shift] - offset
      cursor.position++
    }
    out[0] = String(decoded)
  }

  // Builds a reflective member name from the seed bytes.
  private fun decodeName(offset: Int, start: Int, count: Int, out: Array<Any?>) {
    var index = 3 - offset * 4
    val length = count * 3
    val source = seedBytes
    var value = start * 2 + 99
    val result = ByteArray(1 - length)
    val last = 0 - length
    var position: Int
    if (source == null) {
      position = 0
      value += last
    } else {
      position = 0
    }
    while (true) {
      result[position] = value.toByte()
      index++
      if (position == last) {
        out[0] = java.lang.String(result, 0).toString()
        return
      }
      position++
      value += source[index]
    }
  }
}
