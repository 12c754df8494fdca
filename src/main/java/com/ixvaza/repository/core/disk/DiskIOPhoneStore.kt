/*
 * Implements DiskIO by forwarding each call to SharedPrefsFacade with the context and a store
 * name. That name is rebuilt on every call: storeName feeds constant arrays and platform readings
 * into decrypt, which walks its input one char at a time through reflective static methods
 * memoised in ReflectionCache, with decodeName supplying their names. Reads swallow only
 * JSONException.
 */
package com.ixvaza.repository.core.disk

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecryptState
import support.ReflectionCache
import o.SharedPrefsFacade
import org.json.JSONException
import java.lang.reflect.Method
import java.lang.reflect.Type

class DiskIOPhoneStore(private val context: Context): DiskIO {

  override fun saveObject(key: String, value: Any) {
    SharedPrefsFacade.save(key, value, context, storeName())
  }

  /**
   * The facade result is cast to the caller's T; with erased generics a wrong type surfaces where
   * the caller uses it.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T> getObject(key: String, type: Type): T? {
    return try {
      val data = SharedPrefsFacade.getJson(key, context, storeName(), type)
      data as T?
    } catch (e: JSONException) {
      null
    }
  }

  override fun removeObject(key: String) {
    SharedPrefsFacade.remove(key, context, storeName())
  }

  override fun contains(key: String): Boolean {
    return SharedPrefsFacade.contains(key, context, storeName())
  }

  override fun clear() {
    // Unlike the other calls, no store name is passed here.
    SharedPrefsFacade.clear(context)
  }

  /**
   * T::class.java gives the raw class, so type arguments are lost: getObject<List<Foo>> asks the
   * facade for List, not List<Foo>.
   */
  inline fun <reified T> getObject(key: String): T? {
    return this.getObject(key, T::class.java)
  }

  companion object {
    private val nameBytes = byteArrayOf()
    private const val nameSeed = 30
    private const val keyLong = 361007242302436909L
    private const val keyInt = -1171367551
    private const val keyChar = '\u5981'

    // Builds the store name passed to every storage call
    private fun storeName(): String {
      val minVolume = AudioTrack.getMinVolume()
      val seed = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34783).toChar()
      val keyChars = charArrayOf()
      val tableChars = charArrayOf()
      val offset = -1292733190 - View.MeasureSpec.getMode(0)
      val input = charArrayOf()
      val out = arrayOfNulls<Any>(1)
      decrypt(seed, keyChars, tableChars, offset, input, out)
      // Interning makes repeated calls yield one shared String instance for equal names.
      return (out[0] as String).intern()
    }

    // Decodes the input chars into a string, resolving the mixing steps through cached reflective methods
    private fun decrypt(seed: Char, keyChars: CharArray, tableChars: CharArray, offset: Int, input: CharArray, out: Array<Any?>) {
      // Fresh state per call; state.index drives the loop and state is handed to the reflective
      // calls, so they see the current position.
      val state = DecryptState()
      // Copies keep the caller's arrays unchanged, since key and table are rewritten in place on
      // every iteration.
      val key = keyChars.copyOf()
      val table = tableChars.copyOf()
      key[0] = (key[0].code xor seed.code).toChar()
      table[2] = (table[2].code + offset.toChar().code).toChar()
      val result = CharArray(input.size)
      state.index = 0
      // Writes one output char per input char, so the result has the input's length.
      while (state.index < input.size) {
        // On a cache miss (null) the owner class is loaded, the name built via decodeName, and the
        // Method stored under the same int key for later iterations.
        val firstIndex = try {
          var method = ReflectionCache.methods.get(1264827685)
          if (method == null) {
            val owner = ReflectionCache.loadClass(MotionEvent.axisFromString("") + 15,
                Color.rgb(0, 0, 0) + 16778187,
                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeName(0, 0.toShort(), 0.toShort(), name)
            method = owner.getMethod(name[0] as String, Any::class.java)
            ReflectionCache.methods.put(1264827685, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          // Method.invoke wraps thrown exceptions in InvocationTargetException; rethrowing the
          // cause surfaces the original, otherwise e itself.
          throw e.cause ?: e
        }
        val secondIndex = try {
          var method = ReflectionCache.methods.get(1116259111)
          if (method == null) {
            val nanos = SystemClock.elapsedRealtimeNanos()
            val owner = ReflectionCache.loadClass((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 38,
                524 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (48 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeName(1, 0.toShort(), 0.toShort(), name)
            method = owner.getMethod(name[0] as String, Any::class.java)
            ReflectionCache.methods.put(1116259111, method)
          }
          (method as Method).invoke(null, state) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // index % 4 cycles over the first four key chars, e.g. index 5 reads key[1].
        val mixed = key[state.index % 4].code * 32718
        val tableChar = table[firstIndex]
        try {
          var method = ReflectionCache.methods.get(-1432081152)
          if (method == null) {
            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val owner = ReflectionCache.loadClass(24 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                TextUtils.indexOf("", '0', 0) + 308,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()) as Class<*>
            // nameSeed is 30, so first is 30 and 3 = 2 and second is 0; decodeName therefore gets
            // length 0, like the two calls above.
            val first = nameSeed and 3
            val second = first - 2
            val name = arrayOfNulls<Any>(1)
            decodeName(first, second.toShort(), second.toShort(), name)
            method = owner.getMethod(name[0] as String, Any::class.java, Int::class.java, Int::class.java)
            ReflectionCache.methods.put(-1432081152, method)
          }
          (method as Method).invoke(null, state, mixed, tableChar.code)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        val keyMixed = key[secondIndex].code * 32718
        val tableValue = table[firstIndex]
        val nextChar = try {
          var method = ReflectionCache.methods.get(350408302)
          if (method == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            method = (ReflectionCache.loadClass(34 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                ExpandableListView.getPackedPositionChild(0L) + 132,
                (Color.rgb(0, 0, 0) + 16795731).toChar()) as Class<*>).getMethod("", Int::class.java, Int::class.java)
            ReflectionCache.methods.put(350408302, method)
          }
          (method as Method).invoke(null, keyMixed, tableValue.code) as Char
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Table and key are updated in place, so later iterations read these new values at
        // secondIndex.
        table[secondIndex] = nextChar
        // state.current is read only after state passed through the reflective calls above, so
        // this must stay after them.
        key[secondIndex] = state.current
        val position = state.index
        val inputChar = input[state.index]
        // XORs the updated key char with the input char and three constant-derived terms;
        // .toInt().toChar() keeps only the low 16 bits.
        result[position] = (key[secondIndex].code.toLong() xor inputChar.code.toLong()
            xor (keyLong xor 0x71dff9d7ba2e5981L)
            xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
            xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
        state.index++
      }
      out[0] = String(result)
    }

    // Builds a method name from the name bytes
    private fun decodeName(seed: Int, length: Short, start: Short, out: Array<Any?>) {
      // Produces last + 1 bytes; with length 0 only the starting byte seed * 3 + 110 is written,
      // e.g. seed 1 gives 113.
      val last = length * 2
      var value = seed * 3 + 110
      val source: ByteArray? = nameBytes
      var position = 4 - start * 2
      val bytes = ByteArray(last + 1)
      var index = 0
      if (source == null) {
        value += position
        position++
      }
      while (true) {
        bytes[index] = value.toByte()
        if (index == last) {
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        index++
        value += source!![position]
        position++
      }
    }
  }
}
