/*
 * Turns a reader configuration update into a Gson JSON element: serialize puts the current and
 * target versions, status and description into an attributes object and passes it with the
 * update's id to JsonApi.asJsonApiBody, while a null update gives an empty object. Property names,
 * the resource type and status labels all come from decode, a 16-round Feistel cipher over pairs
 * of ints whose key is first passed through a reflectively loaded helper. callCached finds such
 * helpers by a name from decodeMethodName, caches them in DynamicClasses.methodCache and invokes
 * them statically.
 */
package com.ixvaza.featureReaderConfig.api.gsonadapter

import com.telvavel.ixvaza.core.JsonApi
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.model.ixvaza.model.reader.ReaderConfigurationUpdate
import com.model.ixvaza.model.reader.ReaderVersionNumber
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.DynamicClasses
import support.FeistelState

/**
 * Holds no instance state; all shared data lives in the companion object.
 */
class ReaderUpdateDataSerializer : JsonSerializer<ReaderConfigurationUpdate> {
  override fun serialize(update: ReaderConfigurationUpdate?, type: Type, context: JsonSerializationContext): JsonElement {
    if (update != null) {
      val body = JsonObject().apply {
        addProperty(decode(20, intArrayOf()).intern(), versionString(update.currentVersion))
        addProperty(decode(19, intArrayOf()).intern(), versionString(update.targetVersion))
        addProperty(decode(15, intArrayOf()).intern(), statusString(update.status))
        addProperty(decode(5, intArrayOf()).intern(), update.description)
      }
      // The elvis turns a null result from asJsonApiBody into an empty object, so serialize never
      // returns null.
      return JsonApi.asJsonApiBody(body, decode(7, intArrayOf()).intern(), update.id)?:JsonObject()
    }
    return JsonObject()
  }
  private fun statusString(status: ReaderConfigurationUpdate.ReaderStatus): String {
    // Branches on the ordinal rather than the enum constant, so reordering the enum's constants
    // changes which label each status gets; an ordinal above 2 throws
    // NoWhenBranchMatchedException.
    return when (status.ordinal) {
      2 -> decode(9, intArrayOf()).intern()
      1 -> decode(10, intArrayOf()).intern()
      0 -> decode(16, intArrayOf()).intern()
      else -> throw NoWhenBranchMatchedException()
    }
  }
  /**
   * The JSON carries whatever format ReaderVersionNumber.toString produces.
   */
  private fun versionString(version: ReaderVersionNumber): String = version.toString()
  companion object {
    private val methodNameBytes: ByteArray = byteArrayOf()
    private val cipherKey: IntArray = intArrayOf()

    // Decodes an embedded string: the encoded ints are taken two at a time and run through
    // 16 Feistel rounds with a key that is unmasked through reflectively loaded helpers.
    private fun decode(length: Int, encoded: IntArray): String {
      val state = FeistelState()
      val block = CharArray(4)
      val output = CharArray(encoded.size * 2)
      // The key is copied into a fresh array because transformKey changes it in place, once before
      // and once after each block.
      val key = IntArray(unmask(cipherKey).size)
      System.arraycopy(unmask(cipherKey), 0, key, 0, key.size)
      state.index = 0
      // Reads encoded[index + 1], so encoded must hold an even number of ints.
      while (state.index < encoded.size) {
        // Each int splits into its high and low 16-bit halves as chars, and each pair of chars is
        // rejoined as a 32-bit half. For example, 0x00410042 gives chars 0x41 and 0x42.
        block[0] = (encoded[state.index] shr 16).toChar()
        block[1] = encoded[state.index].toChar()
        block[2] = (encoded[state.index + 1] shr 16).toChar()
        block[3] = encoded[state.index + 1].toChar()
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        FeistelState.transformKey(key)
        for (round in 0 until 16) {
          state.left = state.left xor key[round]
          val mixed = FeistelState.roundFunction(state.left)
          // The helper returns the new right half from the state and the round function's output,
          // and the old right half becomes the new left.
          val next = callCached(
            1613117724, 4, 1612, '\uFF8B', 3,
            arrayOf(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java),
            state, mixed, state, state
          ) as Int
          state.left = state.right
          state.right = next
        }
        // Undoes the last round's swap and whitens with key words 16 and 17, so the key needs at
        // least 18 ints.
        val swapped = state.left
        state.left = state.right
        state.right = swapped
        state.right = state.right xor key[16]
        state.left = state.left xor key[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        FeistelState.transformKey(key)
        // Each block writes four chars starting at index * 2 into an array sized encoded.size * 2.
        output[state.index * 2] = block[0]
        output[state.index * 2 + 1] = block[1]
        output[state.index * 2 + 2] = block[2]
        output[state.index * 2 + 3] = block[3]
        // moves the state on to the next block
        callCached(-1698675553, 30, 905, '\u0000', 0, arrayOf(Any::class.java, Any::class.java), state, state)
      }
      // Keeps only the first length chars, which drops the padding from the last block.
      return String(output, 0, length)
    }

    private fun unmask(values: IntArray): IntArray {
      val result = IntArray(values.size)
      for (i in values.indices) {
        // Uses the same class arguments as the round helper, but with name offset 2 and its own
        // cache key.
        result[i] = callCached(-1936319349, 4, 1612, '\uFF8B', 2, arrayOf(Int::class.javaPrimitiveType!!), values[i]) as Int
      }
      return result
    }

    // Looks up (and caches) a static helper method on a dynamically loaded class and invokes it,
    // rethrowing the underlying cause of a failed invocation.
    private fun callCached(
      cacheKey: Int,
      classId: Int,
      classOffset: Int,
      classChar: Char,
      nameOffset: Int,
      parameterTypes: Array<Class<*>>,
      vararg args: Any?
    ): Any? {
      try {
        // A cache hit skips class loading and name decoding, so each cache key must map to only
        // one method.
        var method = DynamicClasses.methodCache.get(cacheKey)
        if (method == null) {
          val owner = DynamicClasses.load(classId, classOffset, classChar) as Class<*>
          method = owner.getMethod(decodeMethodName(0, -1, nameOffset), *parameterTypes)
          DynamicClasses.methodCache.put(cacheKey, method)
        }
        return (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        // An invocation failure wraps the helper's own exception, so throwing its cause brings up
        // that error; lookup failures with no cause are rethrown unchanged.
        throw e.cause ?: e
      }
    }

    // Builds a name of 1 - seed * 4 bytes; with seed 0 it is one byte, equal to 117 minus offset.
    private fun decodeMethodName(seed: Byte, start: Short, offset: Int): String {
      var current = 117 - offset
      var position = start + 4
      val source: ByteArray? = methodNameBytes
      val count = seed * 4
      val bytes = ByteArray(1 - count)
      val last = 0 - count
      var written = -1
      if (source == null) {
        current += -last
      }
      while (true) {
        position++
        written++
        bytes[written] = current.toByte()
        // Masking with 0xff maps negative bytes to chars 128 to 255.
        if (written == last) {
          return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each later byte subtracts the next source byte from the running value; with seed 0 the
        // loop returns before this line runs.
        current += -source!![position]
      }
    }
  }
}
