/*
 * Supplies the Host that network calls should use, letting an environment stored in preferences
 * override the one given at construction. On creation it reads a value from
 * SharedPrefsFacade.Preferences with a key and name built by decryptString. If that value is an
 * Environment, it is resolved through THosts into the cached host. provideHost returns the cached
 * host, or falls back to resolving the constructor environment while the cache is still a null
 * host. updateEnvironment replaces the cached host, and the companion holds decoding helpers and
 * counters that every instance shares.
 */
package com.ixvaza.network.host

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.reflect.TypeToken
import support.DecryptState
import support.ReflectionCache
import o.SharedPrefsFacade
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * thosts and environment are kept for later lookups, while context is only passed to the
 * preference read in init.
 */
class EditableHostProvider(
    private val thosts: THosts,
    private val environment: Environment,
    preferences: SharedPrefsFacade.Preferences,
    context: Context
) : HostProvider {
    /**
     * Starts as a null host so provideHost can tell that neither a stored nor an updated
     * environment has been applied yet.
     */
    private var host: Host = Host.NullHost()

    init {
        // The Environment type token is passed to the preference read along with the key, context
        // and name.
        val type: Type = object : TypeToken<Environment>() {
        }.type
        // The preference key is built at runtime by decryptString and interned rather than written
        // as a literal.
        val key: String = decryptString(
            (32730 - TextUtils.indexOf("", "")).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1 - MotionEvent.axisFromString(""),
            charArrayOf()
        ).intern()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val name: String = decryptString(
            (packedPosition.compareTo(0L) + 1).toChar(),
            charArrayOf(),
            charArrayOf(),
            1 - elapsedCpuTime.compareTo(0L),
            charArrayOf()
        ).intern()
        // The result is typed Any?, so it is checked for null and for Environment before use; any
        // other value leaves host as the null host.
        val objFind: Any? = SharedPrefsFacade.Preferences.read(
            arrayOf(key, context, name, type),
            252053451,
            -252053450,
            System.currentTimeMillis().toInt()
        )
        if (objFind != null) {
            if (objFind is Environment) {
                stateB = (stateA + 31) % 128
                host = thosts.getHostAccording(objFind as Environment)
            }
        }
        stateA = (stateB + 89) % 128
    }

    override fun provideHost(): Host {
        stateA = (stateB + 29) % 128
        if (stateA % 2 != 0) {
            this.host.isNull
            throw NullPointerException()
        }
        // A real cached host wins; otherwise the constructor environment is resolved again on
        // every call, and that result is not stored.
        val hostAccording: Host =
            if (this.host.isNull) thosts.getHostAccording(
                environment
            ) else this.host
        stateA = (stateB + 37) % 128
        return hostAccording
    }

    /**
     * Overwrites the cached host, so later provideHost calls stop falling back to the constructor
     * environment unless THosts returns a null host here.
     */
    fun updateEnvironment(environment: Environment) {
        stateA = (stateB + 39) % 128
        if (stateA % 2 != 0) {
            host = thosts.getHostAccording(environment)
            throw NullPointerException()
        }
        host = thosts.getHostAccording(environment)
        stateA = (stateB + 69) % 128
    }

    companion object {
        /**
         * These are companion-level, so all instances and the companion init update the same
         * counters.
         */
        private var stateA = 0
        private var stateB = 1
        private var decryptSeed = 0
        private var decryptCounter = 1

        private val encodedBytes = byteArrayOf()

        private const val encodedBytesLength = 237

        /**
         * Each key is XORed with the same 64-bit constant inside decryptString before it affects
         * any output character.
         */
        private var xorKeyLong: Long = 8205551751029217665L // Clave para Long
        private var xorKeyInt: Int = -1171367551 // Clave para Int
        private var xorKeyChar: Char = '\u6eb4' // Clave para Char

        /**
         * Decoded once when the companion is initialized and exposed to Java as a plain static
         * field.
         */
        @JvmField
        val customEnvironment: String = decryptString(
            (32730 - TextUtils.getCapsMode("", 0, 0)).toChar(),
            charArrayOf(),
            charArrayOf(),
            Gravity.getAbsoluteGravity(0, 0),
            charArrayOf()
        ).intern()

        init {
            stateA = (stateB + 49) % 128
            if (stateA % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodifica una cadena a partir de las tablas de claves y los caracteres cifrados
        private fun decryptString(blah: Char, foo: CharArray, baz: CharArray, bar: Int, nuu: CharArray): String {
            // Output length equals nuu.size, and each output char is nuu[i] XORed with the
            // evolving mooData entry and then with three key-derived masks.
            val state = DecryptState()

            // The copies let the loop mutate its working arrays without changing the caller's
            // arrays.
            val mooData = foo.copyOf(); val loo = baz.copyOf()

            // Seeds the working state by mixing blah into the first char and offsetting the third
            // loo entry by bar.
            mooData[0] = (mooData[0].code xor blah.code).toChar(); loo[2] += bar

            val shouldNotBe = CharArray(nuu.size); state.index = 0
            while (state.index < shouldNotBe.size) {
                decryptCounter = (decryptSeed + 41) % 128
                // The first two cached helpers take state and return indices: malValue selects
                // from loo, and botValue selects from both mooData and loo.
                val malValue = invokeCached(1264827685, arrayOf(state)) {
                    (ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0) + 14,
                        971 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        View.MeasureSpec.getMode(0).toChar()
                    ) as Class<*>).getMethod(decodeName(0, 2, 0), Any::class.java)
                } as Int
                val botValue = invokeCached(1116259111, arrayOf(state)) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    (ReflectionCache.loadClass(
                        TextUtils.getOffsetBefore("", 0) + 39,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 524,
                        (-1 - MotionEvent.axisFromString("")).toChar()
                    ) as Class<*>).getMethod(decodeName(0, 1, 0), Any::class.java)
                } as Int
                val foooClicked = mooData[state.index % 4].code * 32718
                // The return value of this helper is not used; lastChar, read below, is taken from
                // state after these calls.
                invokeCached(-1432081152, arrayOf(state, foooClicked, loo[malValue].code)) {
                    (ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollBarSize() shr 8) + 23,
                        307 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    ) as Class<*>).getMethod(
                        decodeName(0, 0, 0),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                }
                val barNewVal = mooData[botValue].code * 32718
                // The combined char from the scaled mooData entry and loo[malValue] is written
                // back into loo, so later iterations see it.
                loo[botValue] = invokeCached(350408302, arrayOf(barNewVal, loo[malValue].code)) {
                    val complexFloat = TypedValue.complexToFloat(0)
                    (ReflectionCache.loadClass(
                        View.MeasureSpec.getSize(0) + 33,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 131,
                        ((if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 18515).toChar()
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                } as Char

                mooData[botValue] = state.lastChar
                val xorValue = mooData[botValue].code xor nuu[state.index].code

                // In each stage the key is masked with the constant first; the Int and Char stages
                // truncate to 32 and 16 bits before widening.
                val ex1 = xorValue.toLong() xor (xorKeyLong xor 0x71dff9d7ba2e5981L)
                val ex2 = ex1 xor (xorKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                val ex3 = ex2 xor (xorKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()
                // Only the low 16 bits of the combined value survive the conversion to Char.
                shouldNotBe[state.index] = ex3.toInt().toChar()
                state.index++
            }
            decryptCounter = (decryptSeed + 123) % 128
            return String(shouldNotBe)
        }

        // Invoca un método estático resuelto por reflexión y guardado en caché
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? {
            // Resolves the Method only on the first use of each key and caches it; later calls
            // reuse it and invoke it statically with a null receiver.
            try {
                var method: Any? = ReflectionCache.methodCache.get(key)
                if (method == null) {
                    method = lookup()
                    ReflectionCache.methodCache.put(key, method)
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Rethrows the wrapped cause when there is one, so callers see the helper's own
                // exception instead of the reflection wrapper.
                throw e.cause ?: e
            }
        }

        // Decodifica un nombre de método a partir de encodedBytes
        private fun decodeName(first: Short, second: Int, third: Short): String {
            // Writes last+1 bytes, starting at 116 minus 3*second; each further byte subtracts the
            // next encodedBytes entry. When first is 0, it returns after one byte without reading
            // data.
            val data = encodedBytes
            var position = 3 - third * 3
            val last = first * 2
            var current = 116 - second * 3
            val out = ByteArray(last + 1)
            var written = 0
            while (true) {
                position++
                out[written] = current.toByte()
                if (written == last) {
                    // ISO_8859_1 maps each byte to exactly one char.
                    return String(out, Charsets.ISO_8859_1)
                }
                written++
                current += -data[position]
            }
        }

    }
}
