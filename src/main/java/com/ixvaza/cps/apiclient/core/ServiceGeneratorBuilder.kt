/*
 * Builds a ServiceGenerator: build creates a GsonBuilder, sets its date format from a string that
 * decodeString rebuilds, lets each GsonAdapterApplier change the builder in list order, then
 * passes the builder and the injected dependencies to ServiceGenerator and calls init before
 * returning it. decodeString reads and updates mutable companion state (key tables, offsets, seeds
 * and counters). It resolves helper methods through ReflectionHelper, caches them by integer key
 * and rebuilds the text one character at a time. decodeText produces the helper method names that
 * decodeString looks up. All of this state lives in the companion object, so every builder
 * instance shares it.
 */
package com.ixvaza.cps.apiclient.core

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.apiclient.config.ConsumerInterceptors
import com.ixvaza.cps.apiclient.config.EndpointProvider
import com.ixvaza.cps.apiclient.responseAdapter.NetworkResponseAdapterFactory
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.google.gson.GsonBuilder

import java.lang.reflect.Method

import support.DecodeState
import support.ReflectionHelper

/**
 * Holds the four dependencies that build hands unchanged to the ServiceGenerator it creates.
 */
class ServiceGeneratorBuilder(
  private val endpointProvider: EndpointProvider,
  private val gsonAdapterAppliers: List<GsonAdapterApplier>,
  private val consumerInterceptors: ConsumerInterceptors,
  private val responseAdapterFactory: NetworkResponseAdapterFactory
) {

  /**
   * The date format is set before the appliers run, so an applier that calls setDateFormat itself
   * replaces it; init runs before the generator is returned.
   */
  fun build(): ServiceGenerator {
    val start = 2 % 2
    val gsonBuilder = GsonBuilder()
    // The platform calls get constant inputs, so the keys are fixed: Color.blue(0) is 0, making
    // addKey 79; TextUtils.indexOf on an empty string is -1, making xorKey 0.
    val addKey = (79 - Color.blue(0)).toShort()
    val lookupKey = View.MeasureSpec.getMode(0) - 5
    val extraKey = 933635210 + ExpandableListView.getPackedPositionType(0L)
    val xorKey = (-1 - TextUtils.indexOf("", '0')).toByte()
    // convertQuartSecToDecDegrees(0) is 0.0, so the sign test picks 0 and startIndex is
    // -218712440.
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    val startIndex = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 218712440
    val decoded = arrayOfNulls<Any>(1)
    // decodeString returns through the one-slot array; intern gives the canonical String instance
    // for the format text.
    decodeString(addKey, lookupKey, extraKey, xorKey, startIndex, decoded)
    (decoded[0] as String).intern()
      .let { gsonBuilder.setDateFormat(it) }

    // map runs only for its side effects: each applier mutates the same gsonBuilder and the
    // resulting list is dropped. Nothing shown writes counterB, so counterA becomes (1 + 79) % 128
    // = 80.
    gsonAdapterAppliers.map {
      val step = counterB + 79
      counterA = step % 128
      val parity = step % 2
      it.apply(gsonBuilder)
    }

    val generator = ServiceGenerator(
      endpointProvider = endpointProvider,
      gsonBuilder = gsonBuilder,
      consumerInterceptors = consumerInterceptors,
      adapterFactory = responseAdapterFactory,
    ).apply { init() }
    // With counterB still 1, counterA becomes (1 + 45) % 128 = 46.
    val step = counterB + 45
    counterA = step % 128
    val parity = step % 2
    return generator
  }

  companion object {
    /**
     * Values are XORed with this mask as a Long and then narrowed, so only its low 32 bits reach
     * an Int and only its low byte reaches a Byte.
     */
    private const val MASK = 0x38ded71b10092fc0L

    /**
     * Read only when keyBytes is null; it starts null, so that path needs it to be set first.
     */
    private var shortTable: ShortArray? = null
    private val emptyBytes: ByteArray = byteArrayOf()
    private val shiftCount: Int = 24
    private var seedA: Int = 0
    private var seedB: Int = 1
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var keyOffset: Int = 486565560
    private var keyBase: Int = 269037508
    /**
     * Starts empty rather than null, so decodeString takes the keyBytes paths by default.
     */
    private var keyBytes: ByteArray? = ByteArray(0)
    private var decodeSalt: Int = -665783249

    /**
     * Writes an ISO-8859-1 string of 1 - 3*s bytes into output[0], the first byte being 106 - b.
     * Every call shown passes s = 0, so the result is a single character.
     */
    @JvmStatic
    private fun decodeText(
      s: Short,
      s1: Short,
      b: Byte,
      output: Array<Any?>,
    ) {
      val bytes: ByteArray = emptyBytes
      var acc = 106 - b
      val out = ByteArray(1 - s * 3)
      // last is the final index to fill. With s = 0 it is 0, so the loop stores one byte and
      // breaks before it reads bytes.
      val last = 0 - s * 3
      var idx = 0
      var pos = s1 + 4
      if (bytes == null) {
        idx = 0
        acc = pos + acc
      }
      while (true) {
        out[idx] = acc.toByte()
        pos++
        if (idx == last) {
          break
        }
        idx++
        acc += bytes[pos]
      }
      // ISO-8859-1 maps each byte to exactly one char, so the string length equals the array
      // length.
      output[0] = String(out, Charsets.ISO_8859_1)
    }

    // Rebuilds an encoded string from the key tables; lookup methods are resolved reflectively and cached.
    @JvmStatic
    private fun decodeString(
      addKey: Short,
      lookupKey: Int,
      extraKey: Int,
      xorKey: Byte,
      startIndex: Int,
      output: Array<Any?>,
    ) {
      val start = 2 % 2
      // DecodeState carries index, counter, current and previous between the reflective helper and
      // the loop below.
      val decodeState = DecodeState()
      val builder = StringBuilder()
      val base = keyBase

      // The length comes from a two-int helper applied to lookupKey and keyBase. Cache key
      // -1932739849 is shared with the lookup further down, so whichever path resolves the method
      // first fills it for both.
      var length: Int = try {
        var method = ReflectionHelper.methodCache[-1932739849]
        if (method == null) {
          val cls = ReflectionHelper.resolveClass(
            4 - View.resolveSizeAndState(0, 0, 0),
            Color.argb(0, 0, 0, 0) + 1636,
            (30707 - Color.red(0)).toChar(),
          ) as Class<*>
          val zero: Byte = 0
          val minusOne = (zero - 1).toByte()
          val name = arrayOfNulls<Any>(1)
          decodeText(zero.toShort(), minusOne.toShort(), (minusOne + 3).toByte(), name)
          method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
          ReflectionHelper.methodCache[-1932739849] = method
        }
        (method as Method).invoke(null, lookupKey, base) as Int
      } catch (e: Throwable) {
        // Reflection wraps the helper's exception; rethrowing its cause surfaces the real failure,
        // or the original when there is no cause.
        throw e.cause ?: e
      }

      // A result of -1 selects the fallback path below. missing is also added to the start index
      // later, shifting it by one in that case.
      val missing = if (length == -1) 1 else 0
      if (missing != 0) {
        val seed = seedA + 37
        var next = seed % 128
        seedB = next
        var table = keyBytes
        if (seed % 2 == 0) {
          val fault = 5 / 0
        }
        // Runs every byte through a one-int reflective helper into a copy. keyBytes itself is left
        // unchanged and only the local table is replaced.
        if (table != null) {
          next += 63
          seedA = next % 128
          val parity = next % 2
          val copy = ByteArray(table.size)
          for (index in 0 until table.size) {
            val value = table[index]
            copy[index] = try {
              var method = ReflectionHelper.methodCache[-553899606]
              if (method == null) {
                val cls = ReflectionHelper.resolveClass(
                  19 - TextUtils.indexOf("", '0'),
                  (ViewConfiguration.getLongPressTimeout() shr 16) + 1303,
                  ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50760).toChar(),
                ) as Class<*>
                val zero: Byte = 0
                val minusOne = (zero - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeText(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte(), name)
                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                ReflectionHelper.methodCache[-553899606] = method
              }
              (method as Method).invoke(null, value.toInt()) as Byte
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
          }
          table = copy
        }
        // table is non-null exactly when keyBytes is, so the shortTable branch runs only when
        // keyBytes is null.
        if (table != null) {
          val source = keyBytes
          val offset = keyOffset
          val position: Int = try {
            var method = ReflectionHelper.methodCache[-1932739849]
            if (method == null) {
              val cls = ReflectionHelper.resolveClass(
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4,
                TextUtils.getOffsetBefore("", 0) + 1636,
                (30706 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
              ) as Class<*>
              val zero: Byte = 0
              val minusOne = (zero - 1).toByte()
              val name = arrayOfNulls<Any>(1)
              decodeText(zero.toShort(), minusOne.toShort(), (minusOne + 3).toByte(), name)
              method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              ReflectionHelper.methodCache[-1932739849] = method
            }
            (method as Method).invoke(null, startIndex, offset) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          // The masked byte plus the masked keyBase is narrowed to a Byte, so the length always
          // falls in -128..127.
          length = ((source!![position].toLong() xor MASK).toInt().toByte() +
            (keyBase.toLong() xor MASK).toInt()).toByte().toInt()
        } else {
          // This path indexes shortTable relative to startIndex and narrows the sum to a Short.
          length = ((shortTable!![startIndex + (keyOffset.toLong() xor MASK).toInt()].toLong() xor MASK)
            .toInt().toShort() + (keyBase.toLong() xor MASK).toInt()).toShort().toInt()
          val step = seedB + 57
          seedA = step % 128
          val parity = step % 2
        }
      }

      // If length is zero or negative, nothing is appended and output[0] is the empty string.
      if (length > 0) {
        // The loop reads backwards from this index, moving down one entry per character.
        decodeState.index = startIndex + length - 2 + (keyOffset.toLong() xor MASK).toInt() + missing
        val salt = decodeSalt
        // The first character is whatever decodeState.current holds after this four-argument
        // helper, which also receives extraKey, decodeSalt and the builder.
        val target: Any? = try {
          var method = ReflectionHelper.methodCache[1461278001]
          if (method == null) {
            val first = Color.alpha(0) + 4
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val cls = ReflectionHelper.resolveClass(
              first,
              (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 989,
              (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
            ) as Class<*>
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            val name = arrayOfNulls<Any>(1)
            decodeText(zero.toShort(), minusOne.toShort(), (-minusOne).toByte(), name)
            method = cls.getMethod(
              name[0] as String,
              Any::class.java,
              Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Any::class.java,
            )
            ReflectionHelper.methodCache[1461278001] = method
          }
          (method as Method).invoke(null, decodeState, extraKey, salt, builder)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        (target as StringBuilder).append(decodeState.current)
        decodeState.previous = decodeState.current

        var keys = keyBytes
        if (keys != null) {
          val copy = ByteArray(keys.size)
          for (index in 0 until keys.size) {
            copy[index] = (keys[index].toLong() xor MASK).toInt().toByte()
          }
          keys = copy
        }

        // useKeys depends only on whether keyBytes is non-null. The loop reads keyBytes directly
        // and applies the mask to each byte itself.
        val useKeys = if (keys != null) 1 else 0
        // One character is already appended, so starting at 1 makes the loop add length - 1 more,
        // for length in all.
        decodeState.counter = 1

        while (decodeState.counter < length) {
          if (useKeys != 0) {
            val keyByte = (keyBytes!![decodeState.index--].toLong() xor MASK).toInt().toByte()
            // Each character is the previous one plus the masked entry after adding addKey,
            // narrowing and XORing with xorKey. For example, previous 65 and a step of 3 give 68.
            decodeState.current =
              (decodeState.previous.code + ((keyByte + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
          } else {
            val shortValue = (shortTable!![decodeState.index--].toLong() xor MASK).toInt().toShort()
            decodeState.current =
              (decodeState.previous.code + ((shortValue + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
          }
          builder.append(decodeState.current)
          decodeState.previous = decodeState.current
          decodeState.counter++
          val seed = seedA + 89
          seedB = seed % 128
          if (seed % 2 == 0) {
            val filler = 3 / 5
          }
        }
      }
      // Output is returned through the array, since the method itself returns nothing.
      output[0] = builder.toString()
    }
  }
}
