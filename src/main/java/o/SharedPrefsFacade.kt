/*
 * Wraps Android SharedPreferences reads and writes in static helpers, each of which opens a named
 * file in private mode, plus JSON storage through Gson and a stream-to-file copy. The default
 * file's name and the stream method names are not held as literals. They are rebuilt on every call
 * by decoding char arrays through helper methods that invokeCached looks up once by reflection and
 * keeps in CipherRuntime.methodCache. copyToFile then calls the stream methods by name through
 * invokeNamed. Preferences.read adapts an argument array to getJson.
 */
package o

import android.content.Context
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.lang.reflect.Type
import support.StreamCursor
import support.PairCursor

/**
 * Holds no state of its own; every operation lives in the companion PrefsCodec or in the
 * Preferences object.
 */
class SharedPrefsFacade {

    /** The mode the facade's preference files are opened in: each read and write here opens them private. */
    enum class Mode { PRIVATE }

    companion object PrefsCodec {

        /** The mode the facade opens its files in unless told otherwise. */
        val defaultMode: Mode = Mode.PRIVATE

        // Ключи шифра для имени файла настроек по умолчанию
        private const val FIRST_ADD_KEY = '\uc996'
        /**
         * The MIX keys reach the round helper as plain char codes, while the ADD keys first pass
         * through roundKey.
         */
        private const val FIRST_MIX_KEY = '\uded0'
        private const val SECOND_ADD_KEY = '\u6739'
        private const val SECOND_MIX_KEY = '\ud7a9'
        /**
         * Only the low 16 bits of this mask reach the cipher, since roundKey narrows the XOR
         * result to a Char.
         */
        private const val ROUND_KEY_MASK = -0x7dade2c9f702b8bdL

        // Ключи шифра для имён методов потоков
        private const val STREAM_KEY = 950673789812623214L
        /**
         * Used only as STREAM_KEY xor STREAM_MASK, so changing one without the other changes every
         * decoded value.
         */
        private const val STREAM_MASK = 0x59298fe33e296edfL

        // Ключи кэша найденных методов
        private const val ROUND_METHOD_KEY = -1727891620
        /**
         * These are keys into CipherRuntime.methodCache, and each must stay distinct: whatever
         * method is cached first under a key is reused for every later call with that key.
         */
        private const val PAIR_STEP_METHOD_KEY = 632818852
        private const val STREAM_VALUE_METHOD_KEY = -524510709
        private const val STREAM_STEP_METHOD_KEY = -1484494165

        /** Таблица байтов для имён вспомогательных методов */
        private val NAME_TABLE = byteArrayOf()

        /**
         * Int::class.java is the primitive int, so the helpers must declare primitive parameters;
         * reflection unboxes the boxed arguments.
         */
        private val ROUND_PARAMS = arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
        private val STEP_PARAMS = arrayOf<Class<*>>(Any::class.java, Any::class.java)
        private val STREAM_VALUE_PARAMS = arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)

        /* ------------------------------- Строки/добавление ------------------------------- */
        @JvmStatic
        fun putString(name: String, value: String?, prefs: String, context: Context) {
            // The core-ktx edit applies asynchronously by default, so a read right after sees the
            // new value in memory while the disk write may still be pending.
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            sp.edit { putString(name, value) }
        }

        /**
         * Performs the same write as putString; putDefaultString routes through this one.
         */
        @JvmStatic
        fun putStringAlt(name: String, value: String?, prefs: String, context: Context) {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            sp.edit { putString(name, value) }
        }

        @JvmStatic
        fun getString(name: String, prefs: String, context: Context): String? {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            // A missing key yields an empty string rather than null.
            return sp.getString(name, "")
        }

        /* -------------------------------- Числа/флаги -------------------------------- */
        @JvmStatic
        fun putInt(name: String, value: Int, prefs: String, context: Context) {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            sp.edit { putInt(name, value) }
        }

        @JvmStatic
        fun getInt(name: String, prefs: String, context: Context): Int {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            // A missing key reads as 0, the same as a stored zero; use contains to tell them
            // apart.
            return sp.getInt(name, 0)
        }

        fun putBoolean(name: String, value: Boolean, prefs: String, context: Context) {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            sp.edit { putBoolean(name, value) }
        }

        fun getBoolean(name: String, prefs: String, context: Context): Boolean {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            // A missing key reads as false.
            return sp.getBoolean(name, false)
        }

        @JvmStatic
        fun putFalse(name: String, prefs: String, context: Context) =
            putBoolean(name, false, prefs, context)

        /* --------------------------------- JSON --------------------------------- */
        @JvmStatic
        fun putJson(name: String, obj: Any, context: Context, prefs: String) {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            // A new Gson with default settings serialises obj, and the result is stored as an
            // ordinary string, so getString on the same key returns the raw JSON.
            sp.edit { putString(name, Gson().toJson(obj)) }
        }

        @JvmStatic
        @JvmOverloads
        fun getJson(name: String, context: Context, prefs: String, type: Type, builder: GsonBuilder = GsonBuilder()): Any? {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            // When the key is missing, Gson receives an empty string and returns null. A stored
            // value that does not fit the JSON shape makes Gson throw.
            return builder.create().fromJson(sp.getString(name, ""), type)
        }

        /* ------------------------------- Удобные обёртки ------------------------------- */

        /** Читает строку из файла настроек по умолчанию */
        @JvmStatic
        fun getDefaultString(name: String, context: Context): String? =
            getString(name, defaultPrefsName(), context)

        /** Сохраняет строку в файл настроек по умолчанию */
        @JvmStatic
        fun putDefaultString(name: String, value: String?, context: Context) =
            putStringAlt(name, value, defaultPrefsName(), context)

        /* The same reads and writes under the names com.ixvaza.model's managers call. */
        @JvmStatic
        fun readString(name: String, prefs: String, context: Context): String? = getString(name, prefs, context)

        @JvmStatic
        fun readString(name: String, context: Context): String? = getDefaultString(name, context)

        @JvmStatic
        fun writeString(name: String, value: String?, prefs: String, context: Context) = putString(name, value, prefs, context)

        @JvmStatic
        fun writeString(name: String, value: String?, context: Context) = putDefaultString(name, value, context)

        @JvmStatic
        fun save(name: String, obj: Any, context: Context, prefs: String) = putJson(name, obj, context, prefs)

        @JvmStatic
        fun saveToFile(stream: InputStream?, file: File): File = copyToFile(stream, file)

        /** Очищает файл настроек по умолчанию */
        fun clear(context: Context) {
            // Clears only the default file; files named by callers keep their keys.
            val sp = context.getSharedPreferences(defaultPrefsName(), Context.MODE_PRIVATE)
            sp.edit { clear() }
        }

        fun remove(name: String, context: Context, prefs: String) {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            sp.edit { remove(name) }
        }

        @JvmStatic
        fun contains(name: String, context: Context, prefs: String): Boolean {
            val sp = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
            // Unlike getString and getInt, this separates an absent key from one that holds the
            // default.
            return sp.contains(name)
        }

        /**
         * Копирует поток в файл блоками по 100 байт. Ошибки печатаются и не пробрасываются,
         * потоки закрываются в любом случае.
         */
        @JvmStatic
        fun copyToFile(stream: InputStream?, file: File): File {
            // Decoded once and used to close both streams in finally.
            val closeName = decodeStream(54319, charArrayOf())
            var output: OutputStream? = null
            try {
                // Example: a 250-byte stream is copied as blocks of 100, 100 and 50 bytes before a
                // read result of -1 ends the loop.
                val buffer = ByteArray(100)
                output = FileOutputStream(file)
                while (true) {
                    // Calls a public InputStream method that takes a byte array. A null stream
                    // fails here with a NullPointerException that the catch absorbs, so the file,
                    // already created by FileOutputStream, comes back empty.
                    val count = invokeNamed(
                        InputStream::class.java, decodeStream(23431, charArrayOf()),
                        arrayOf(ByteArray::class.java), stream!!, buffer
                    ) as Int
                    if (count == -1) {
                        break
                    }
                    // Writes only the first count bytes, so the stale tail of the buffer left by a
                    // longer earlier block is never copied.
                    invokeNamed(
                        OutputStream::class.java, decodeStream(49297, charArrayOf()),
                        arrayOf(ByteArray::class.java, Int::class.java, Int::class.java), output, buffer, 0, count
                    )
                }
                // A no-argument OutputStream method runs once, after the last block.
                invokeNamed(OutputStream::class.java, decodeStream(44777, charArrayOf()), emptyArray(), output)
            } catch (e: Exception) {
                // The exception is passed to a no-argument Throwable method and is not rethrown,
                // so callers get the file back unless that call itself throws.
                invokeNamed(Throwable::class.java, decodeStream(38669, charArrayOf()), emptyArray(), e)
            } finally {
                // Each non-null stream is closed here even after a failure; output is null only if
                // FileOutputStream threw.
                try {
                    if (stream != null) {
                        invokeNamed(InputStream::class.java, closeName, emptyArray(), stream)
                    }
                    if (output != null) {
                        invokeNamed(OutputStream::class.java, closeName, emptyArray(), output)
                    }
                } catch (e: Exception) {
                    invokeNamed(Throwable::class.java, decodeStream(38669, charArrayOf()), emptyArray(), e)
                }
            }
            // The returned file is the argument itself, whether or not the copy succeeded.
            return file
        }

        /* -------------------------------------------------------------------------------- */
        /* ----------------------------------- Внутреннее ----------------------------------- */
        /* -------------------------------------------------------------------------------- */

        // Имя файла настроек хранится зашифрованным и расшифровывается при каждом обращении
        private fun defaultPrefsName(): String = decodePairs(8, charArrayOf()).intern()

        // Вызов метода по имени; из InvocationTargetException пробрасывается исходная причина
        private fun invokeNamed(owner: Class<*>, name: String, parameterTypes: Array<Class<*>>, target: Any?, vararg args: Any?): Any? =
            try {
                // getMethod finds only public methods, inherited ones included, whose parameter
                // types match parameterTypes exactly.
                owner.getMethod(name, *parameterTypes).invoke(target, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so rethrowing
                // the cause surfaces the method's own exception. Lookup errors that have no cause
                // are rethrown unchanged.
                throw e.cause ?: e
            }

        // Вызов статического метода вспомогательного класса с кэшированием найденного метода
        private fun invokeCached(cacheKey: Int, classId: Int, classOffset: Int, nameOffset: Int, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? =
            try {
                // The lookup is keyed only by cacheKey, so classId, classOffset and nameOffset
                // matter only on the first call for that key.
                var method = CipherRuntime.methodCache[cacheKey]
                if (method == null) {
                    val owner = CipherRuntime.loadClass(classId, classOffset, '\u0000') as Class<*>
                    method = owner.getMethod(methodName(0, 0, nameOffset), *parameterTypes)
                    CipherRuntime.methodCache[cacheKey] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Имя вспомогательного метода из таблицы байтов (символы со старшим байтом 0)
        private fun methodName(start: Int, length: Int, offset: Int): String {
            // Trace for the calls here, with start 0 and length 0: tableIndex is 3, last is 0 and
            // the array holds one byte. The loop stops at i 0, so the name is the single character
            // whose code is the low byte of offset + 100, and NAME_TABLE is not read.
            var tableIndex = 3 - start * 2
            var value = offset + 100
            val last = 0 - length * 3
            val bytes = ByteArray(1 - length * 3)
            var i = 0
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Each byte is masked with 0xFF, so bytes above 127 become chars 128 to 255
                    // instead of negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                tableIndex++
                i++
                value = -NAME_TABLE[tableIndex] + value
            }
        }

        /**
         * The XOR is done in Long, then narrowing to Int and then Char keeps the low 16 bits, so
         * the result lies in 0..65535.
         */
        private fun roundKey(key: Char): Int =
            (key.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code

        // Расшифровка по парам символов, 16 раундов на пару
        private fun decodePairs(length: Int, chars: CharArray): String {
            // The index is advanced by the cached step helper, not by this loop, so the loop ends
            // only once that helper moves index to or past chars.size.
            val cursor = PairCursor()
            val decoded = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                // Reads two chars per pass, so chars needs an even size; an odd size would read
                // past the end at index + 1.
                pair[0] = chars[cursor.index]
                pair[1] = chars[cursor.index + 1]
                // sum falls by 40503 each round, giving 58224, 17721, -22782 and so on across 16
                // rounds, and reaches -589824 after the last subtraction.
                var sum = 58224
                for (round in 0 until 16) {
                    val left = pair[0]
                    // The new right half depends on the left half as it was before this round, and
                    // the left half is then updated from the new right half, so the two steps must
                    // keep this order.
                    val mixedLeft = (left.code + sum) xor ((left.code shl 4) + roundKey(FIRST_ADD_KEY))
                    // Both half-updates share ROUND_METHOD_KEY and so go through the same four-int
                    // helper, whose result is cast to Char.
                    pair[1] = invokeCached(
                        ROUND_METHOD_KEY, 13, 1501, 0xb, ROUND_PARAMS,
                        pair[1].code, mixedLeft, left.code ushr 5, FIRST_MIX_KEY.code
                    ) as Char
                    val right = pair[1]
                    val mixedRight = (right.code + sum) xor ((right.code shl 4) + roundKey(SECOND_ADD_KEY))
                    pair[0] = invokeCached(
                        ROUND_METHOD_KEY, 13, 1501, 0xb, ROUND_PARAMS,
                        pair[0].code, mixedRight, right.code ushr 5, SECOND_MIX_KEY.code
                    ) as Char
                    sum -= 40503
                }
                // The decoded pair is written at the same indices it was read from, before the
                // step helper moves the cursor.
                decoded[cursor.index] = pair[0]
                decoded[cursor.index + 1] = pair[1]
                invokeCached(PAIR_STEP_METHOD_KEY, 57, 1543, 7, STEP_PARAMS, cursor, cursor)
            }
            // Keeps only the first length characters of decoded.
            return String(decoded, 0, length)
        }

        // Посимвольная расшифровка имён методов потоков
        private fun decodeStream(seed: Int, chars: CharArray): String {
            val cursor = StreamCursor()
            // The seed is set before the first helper call, which receives the cursor and may read
            // it.
            cursor.seed = seed
            val length = chars.size
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < chars.size) {
                // The index is saved first because the step helper below advances the cursor
                // before the next pass.
                val position = cursor.index
                val value = invokeCached(
                    STREAM_VALUE_METHOD_KEY, 4, 1439, 0, STREAM_VALUE_PARAMS,
                    chars[cursor.index].code, cursor, cursor
                ) as Long
                // Only the low 16 bits of each XORed value survive the narrowing in the second
                // pass.
                values[position] = value xor (STREAM_KEY xor STREAM_MASK)
                invokeCached(STREAM_STEP_METHOD_KEY, 4, 1600, 2, STEP_PARAMS, cursor, cursor)
            }
            val decoded = CharArray(length)
            // Resetting the index lets the same step helper drive the second pass over values.
            cursor.index = 0
            while (cursor.index < chars.size) {
                decoded[cursor.index] = values[cursor.index].toInt().toChar()
                invokeCached(STREAM_STEP_METHOD_KEY, 4, 1600, 2, STEP_PARAMS, cursor, cursor)
            }
            return String(decoded)
        }
    }

    /**
     * The preferences as Koin hands them to EditableHostProvider: read(key, context, prefs, type)
     * gives the JSON object stored under the key, or null.
     */
    object Preferences {
        /**
         * Casts args[0] to the key, args[1] to the Context, args[2] to the file name and args[3]
         * to the Type, then calls getJson with a default GsonBuilder. An element of the wrong type
         * throws ClassCastException.
         */
        @JvmStatic
        fun read(args: Array<Any?>, first: Int, second: Int, third: Int): Any? =
            getJson(args[0] as String, args[1] as Context, args[2] as String, args[3] as Type)
    }
}
