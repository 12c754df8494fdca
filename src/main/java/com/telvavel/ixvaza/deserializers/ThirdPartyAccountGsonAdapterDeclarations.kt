/*
 * Builds a Gson deserializer that turns a nested JSON object into a ValuePair of AccountDetails
 * and ThirdPartyOwner, and hands it out paired with its generic type in a TypedValue2. The
 * deserializer first reads a data object, then its account and owner sub-objects. Some member
 * names are produced at run time by decodeString. decodeString copies characters from a shared
 * table and passes each one through helper methods. Those helpers are found by reflection and
 * cached by integer id in ReflectionCache. It then may rotate, reverse and shift the result.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import o.AccountDetails
import o.AccountKey
import o.BankInfo
import support.CharIndex
import o.Payload
import support.ReflectionCache
import o.ThirdPartyOwner
import o.TypedValue2
import o.ValuePair
import java.lang.reflect.Method
import java.lang.reflect.Type

object ThirdPartyAccountGsonAdapterDeclarations {

  /**
   * Returns a new list on each call, holding one entry. The anonymous TypeToken subclass keeps the
   * ValuePair type arguments, which a plain class literal would erase, so the adapter matches only
   * that exact generic type.
   */
  fun getGsonAdapterAppliers(): List<TypedValue2> =
      mutableListOf<TypedValue2>().apply {
        add(TypedValue2(object : TypeToken<ValuePair<AccountDetails, ThirdPartyOwner>>() {}.type, ThirdPartyBankAccountDeserializer()))
      }

  private class ThirdPartyBankAccountDeserializer : JsonDeserializer<ValuePair<AccountDetails, ThirdPartyOwner>> {
    override fun deserialize(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext
    ): ValuePair<AccountDetails, ThirdPartyOwner> = parseValuePair(json, typeOfT, context)

    /**
     * Required members are read with get followed by asJsonObject or asString, so a missing
     * required member fails at that access. alias is the only member allowed to be absent, and it
     * stays null when getOptionalString yields null.
     */
    private fun parseValuePair(
      json: JsonElement,
      typeOfT: Type,
      context: JsonDeserializationContext
    ): ValuePair<AccountDetails, ThirdPartyOwner> {
      val data =
          json.asJsonObject.get(decodeString(intArrayOf(), false, byteArrayOf(0, 1, 1, 1)).intern()).asJsonObject
      val accountJson =
          data.get(decodeString(intArrayOf(), false, byteArrayOf()).intern())
              .asJsonObject
      val identifier =
          accountJson.get("identifier").asString
      // The alias is wrapped in AccountKey.Alias only when a value is present.
      val alias = accountJson.getOptionalString("alias")?.let { AccountKey.Alias(it) }
      // The bank name sits one level deeper, inside the bank object, rather than directly on the
      // account.
      val bank =
          accountJson.get("bank")
              .asJsonObject.get(decodeString(intArrayOf(), false, byteArrayOf()).intern()).asString
      val owner =
          data.get("owner").asJsonObject
      val fullName =
          owner.get(decodeString(intArrayOf(), false, byteArrayOf()).intern()).asString
      val fiscalId =
          owner.get("fiscal_id").asString
      // Builds the account from the identifier, alias and bank, and the owner from the full name
      // and a raw fiscal id.
      return ValuePair(
          AccountDetails(
              AccountKey.Identifier(
                  identifier),
              alias,
              BankInfo(
                  bank)),
          ThirdPartyOwner(
              fullName,
              Payload.Raw(
                  fiscalId)))
    }

    companion object {
      // Encoded character table used by decodeString.
      private val encodedChars: CharArray? = charArrayOf()

      // Encoded bytes used by decodeMethodName.
      private val nameBytes = byteArrayOf()

      // Looks up (and caches) a reflective helper method and invokes it statically,
      // rethrowing the underlying cause of any failure.
      private fun invokeCached(id: Int, lookup: () -> Method, vararg args: Any?): Any? =
          try {
            // Each integer id gets its own cache slot, so the lookup lambda runs only on the first
            // miss for that id, and later calls reuse the stored Method. Invoking with a null
            // receiver means the target must be static.
            var method = ReflectionCache.cache.get(id)
            if (method == null) {
              method = lookup()
              ReflectionCache.cache.put(id, method)
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause lets callers see the original exception.
            throw e.cause ?: e
          }

      // Decodes an obfuscated string literal from the shared character table.
      private fun decodeString(key: IntArray, reverse: Boolean, mask: ByteArray?): String {
        // This mutable index is shared with the reflective helper inside the mask loop, which is
        // passed it and advances it.
        val position = CharIndex()
        // key holds, in order, the start offset in the table, the length, the shift and the
        // rotation. Each is read before any table work.
        val offset = key[0]
        val length = key[1]
        val shift = key[2]
        val rotation = key[3]
        var table = encodedChars
        // Every table character goes through the one-argument helper, and the mapped copy replaces
        // the table before slicing.
        if (table != null) {
          val mapped = CharArray(table.size)
          for (i in table.indices) {
            mapped[i] = invokeCached(-647888390, {
              (ReflectionCache.resolveClass(
                  4 - Color.red(0),
                  TextUtils.indexOf("", "") + 1435,
                  TextUtils.getOffsetAfter("", 0).toChar()) as Class<*>)
                  .getMethod(decodeMethodName(0, 1, 0), Int::class.javaPrimitiveType)
            }, table[i].code) as Char
          }
          table = mapped
        }
        var chars = CharArray(length)
        // Takes length characters from the mapped table starting at offset, so offset plus length
        // must fit inside the table.
        System.arraycopy(table, offset, chars, 0, length)
        if (mask != null) {
          val masked = CharArray(length)
          position.index = 0
          var previous = '\u0000'
          // The loop ends only because the helper called at its bottom moves position.index
          // forward.
          while (position.index < length) {
            val index = position.index
            val current = chars[position.index]
            // A mask byte of 1 picks one two-argument helper, and any other value picks another.
            // Both receive the current character and the previous output character, so each result
            // depends on the one before it.
            if (mask[position.index].toInt() == 1) {
              masked[index] = invokeCached(-2099486902, {
                val minVolume = AudioTrack.getMinVolume()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                (ReflectionCache.resolveClass(
                    24 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    1336 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                    (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()) as Class<*>)
                    .getMethod(decodeMethodName(0, 0, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              }, current.code, previous.code) as Char
            } else {
              masked[index] = invokeCached(-195520454, {
                (ReflectionCache.resolveClass(
                    Color.blue(0) + 4,
                    1473 - Color.alpha(0),
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()) as Class<*>)
                    .getMethod(decodeMethodName(0, 3, 0), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
              }, current.code, previous.code) as Char
            }
            // previous takes the decoded output character, not the input, which chains the next
            // step to this result.
            previous = masked[position.index]
            // Advances position.index.
            invokeCached(470937585, {
              (ReflectionCache.resolveClass(
                  4 - Color.argb(0, 0, 0, 0),
                  View.resolveSize(0, 0) + 1489,
                  View.resolveSizeAndState(0, 0, 0).toChar()) as Class<*>)
                  .getMethod(decodeMethodName(0, 2, 0), Any::class.java, Any::class.java)
            }, position, position)
          }
          chars = masked
        }
        // Rotates left by rotation places. For example, length 5 with rotation 2 gives split 3, so
        // "abcde" becomes "cdeab". rotation must not exceed length.
        if (rotation > 0) {
          val copy = CharArray(length)
          System.arraycopy(chars, 0, copy, 0, length)
          val split = length - rotation
          System.arraycopy(copy, 0, chars, split, rotation)
          System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reverses the order, so "abc" becomes "cba".
        if (reverse) {
          val reversed = CharArray(length)
          position.index = 0
          while (position.index < length) {
            reversed[position.index] = chars[length - position.index - 1]
            position.index++
          }
          chars = reversed
        }
        // Subtracts the shift from every character code, so 'd' with a shift of 3 becomes 'a'.
        if (shift > 0) {
          position.index = 0
          while (position.index < length) {
            chars[position.index] = chars[position.index] - key[2]
            position.index++
          }
        }
        return String(chars)
      }

      // Decodes the name of a reflective helper method.
      private fun decodeMethodName(count: Byte, start: Int, offset: Byte): String {
        // Produces count * 3 + 1 characters. With count 0, as in every call here, last is 0, so
        // the loop returns right after storing one byte computed from start + 118, and nameBytes
        // is never read.
        val last = count * 3
        var value = start + 118
        var source = 4 - offset * 2
        val bytes = ByteArray(last + 1)
        var i = 0
        while (true) {
          bytes[i] = value.toByte()
          if (i == last) {
            // Masking with 0xff maps each byte to a character from 0 to 255 instead of a
            // sign-extended negative value.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
          }
          i++
          value = -nameBytes[source] + value
          source++
        }
      }
    }
  }
}
