/*
 * Koin definition that builds a PaymentsMoneyConverter for a Locale whose language and country
 * strings are decoded at call time. decode fills a DecodeState, calls reflectively resolved static
 * helpers for each char, and then narrows the results to chars. cachedMethod looks up those
 * helpers once per cache key in ReflectionCache, and methodName builds their names.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.model.utils.MoneyConverter
import com.ixvaza.payments.transaction.core.transaction.converter.PaymentsMoneyConverter

import java.lang.reflect.Method
import java.util.Locale


import support.DecodeState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.ReflectionCache

internal object MoneyConverterDefinition : Function2<Scope, ParametersHolder, MoneyConverter?> {
   /**
    * Only used XORed with a second constant in decode, which gives the mask applied to every
    * helper result.
    */
   private val decodeSeed = 4573763656497266203L
   private val nameTable = byteArrayOf()

   override fun invoke(definition: Scope, annotatedDefinition: ParametersHolder): MoneyConverter {
      val language = decode(TextUtils.indexOf("", "", 0) + 46133, charArrayOf('\u10a1', '\ua482')).intern()
      val minVolume = AudioTrack.getMinVolume()
      // The key depends on the sign of the minimum volume: above zero it is 43410, at zero 43411,
      // below zero 43412.
      val country = decode(43411 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
      charArrayOf('\u1085', '\ub905')).intern()
      // intern() returns the canonical String instances, so equal locale parts share one object.
      return PaymentsMoneyConverter(Locale(language, country))
   }

   // Runs every char through reflectively resolved helpers that share one decode state.
   private fun decode(key: Int, chars: CharArray): String {
      try {
         val state = DecodeState()
         state.key = key
         val length = chars.size
         val values = LongArray(length)
         state.index = 0
         // The loop never changes state.index itself, so it ends only through the second helper's
         // effect on the shared state.
         while (state.index < chars.size) {
            // The index is captured before the helper calls, so the result goes into the slot that
            // was just read.
            val position = state.index
            val value = cachedMethod(-524510709, 1, arrayOf(Int::class.java, Any::class.java, Any::class.java)) {
               ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 4, Color.red(0) + 1439,
               ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar())
            }.invoke(null, chars[state.index].code, state, state) as Long
            values[position] = value xor (decodeSeed xor 0x59298fe33e296edfL)
            cachedMethod(-1484494165, 0, arrayOf(Any::class.java, Any::class.java)) {
               ReflectionCache.loadClass(3 - ImageFormat.getBitsPerPixel(0), 1600 - TextUtils.indexOf("", "", 0, 0),
               (sign(ExpandableListView.getPackedPositionForChild(0, 0)) + 1).toChar())
            }.invoke(null, state, state)
         }
         val result = CharArray(length)
         state.index = 0
         while (state.index < chars.size) {
            // Only the low 16 bits of each masked Long become the output char.
            result[state.index] = values[state.index].toInt().toChar()
            cachedMethod(-1484494165, 0, arrayOf(Any::class.java, Any::class.java)) {
               ReflectionCache.loadClass(4 - sign(ExpandableListView.getPackedPositionForGroup(0)),
               1600 - (ViewConfiguration.getEdgeSlop() shr 16), View.MeasureSpec.makeMeasureSpec(0, 0).toChar())
            }.invoke(null, state, state)
         }
         return String(result)
      } catch (e: Throwable) {
         // Method.invoke wraps exceptions from a helper in InvocationTargetException, so the cause
         // is rethrown to surface the helper's own exception.
         throw e.cause ?: e
      }
   }

   // Resolves a helper method once and keeps it in the shared cache.
   private fun cachedMethod(cacheKey: Int, nameSeed: Short, parameterTypes: Array<out Class<*>>, owner: () -> Any?): Method {
      // Both calls with key -1484494165 share one cache entry, so the method resolved by whichever
      // call runs first serves both.
      var method: Any? = ReflectionCache.methods.get(cacheKey)
      if (method == null) {
         // The owner lambda runs only on a cache miss, and getMethod finds only public methods
         // with exactly these parameter types.
         method = (owner() as Class<*>).getMethod(methodName(nameSeed, 0, -1), *parameterTypes)
         ReflectionCache.methods.put(cacheKey, method)
      }
      return method as Method
   }

   // Builds a helper method name from the seeds and the name table.
   private fun methodName(seed: Short, lengthSeed: Short, start: Int): String {
      var offset = start + 4
      val table = nameTable
      var value = 102 - seed * 2
      val scaled = lengthSeed * 4
      // With lengthSeed 0 the array holds one byte and the loop returns on its first pass without
      // reading the table, so seed 1 gives a single char with code 100.
      val bytes = ByteArray(1 - scaled)
      val last = 0 - scaled
      var position = 0
      while (true) {
         offset++
         bytes[position] = value.toByte()
         if (position == last) {
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
         }
         val step = table[offset]
         position++
         value += step
      }
   }

   /**
    * Maps a Long to -1, 0 or 1 so that packed list positions feed small offsets.
    */
   private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
}
