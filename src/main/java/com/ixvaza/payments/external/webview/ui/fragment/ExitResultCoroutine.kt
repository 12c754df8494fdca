// SuspendLambda is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixvaza.payments.external.webview.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.external.model.ExternalPaymentResult
import com.ixvaza.utils.TransitionHelper
import support.IndexHolder
import support.ReflectionHelper
import java.io.Serializable
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Runs the exit step of a payment web view as a two-argument suspend lambda. invoke takes a
 * Boolean and a continuation, create builds a fresh instance holding that Boolean, and
 * invokeSuspend runs at once on that new instance. When the flag is true, it finishes the
 * fragment's host activity with a result intent that carries ExternalPaymentResult.GoBack under a
 * key built at runtime. decodeIntString builds that key by slicing, transforming, rotating,
 * reversing and shifting characters through helper methods found by reflection, and
 * decodeByteString supplies those helpers' method names.
 */
internal class ExitResultCoroutine(
    private val fragment: PaymentWebviewFragment,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Only create assigns this flag, and it does so on the new instance. The instance that
     * receives invoke keeps its default false.
     */
    private var goBack = false

    /**
     * The body has no suspension point, so it finishes in one pass and returns Unit rather than a
     * suspended marker.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure delivered by the resuming continuation is rethrown here before any work
        // happens.
        result.getOrThrow()
        if (goBack) {
            val intent: Intent = Intent()
            val extraKey = arrayOfNulls<String>(1)
            // decodeIntString returns nothing, so the decoded key comes back through extraKey[0].
            // Calling intern() on it yields the canonical instance of that string.
            decodeIntString(intArrayOf(), false, byteArrayOf(), extraKey)
            intent.putExtra(
                extraKey[0]!!.intern(),
                ExternalPaymentResult.GoBack as Serializable
            )
            val activity = fragment.activity
            // Once the fragment is detached, activity is null and the prepared intent is simply
            // dropped.
            if (activity != null) {
                // Result code 0 is Activity.RESULT_CANCELED. The slide transition is applied after
                // finish.
                activity.setResult(0, intent)
                activity.finish()
                TransitionHelper.slideOverOutRightTransition(activity)
            }
        }
        return Unit
    }

    private fun runWith(goBack: Boolean, continuation: Continuation<*>): Any? {
        // Each call runs on a new instance, so goBack on the receiver is never changed.
        // Result.success(Unit) starts that instance as a fresh run.
        return (this.create(goBack, continuation) as ExitResultCoroutine).invokeSuspend(Result.success<Any?>(Unit))
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The casts throw ClassCastException if the arguments are not a Boolean and a
        // Continuation.
        return this.runWith(p1 as Boolean, p2 as Continuation<*>)
    }

    /**
     * completion becomes the parent continuation of the new instance, and value must be a Boolean.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val exitResultCoroutine = ExitResultCoroutine(fragment, completion)
        exitResultCoroutine.goBack = value as Boolean
        return exitResultCoroutine
    }

    /**
     * Builds a string of length 1 - 3*lengthSeed from a running value that starts at valueSeed +
     * 118. Each later byte comes from subtracting the next entry of byteData, starting at index
     * indexSeed*2 + 4. Every call in this class passes lengthSeed 0, so length is 1 and the loop
     * returns before reading byteData.
     */
    private fun decodeByteString(indexSeed: Int, lengthSeed: Int, valueSeed: Int): String {
        val data = byteData
        val length = 1 - lengthSeed * 3
        var value = valueSeed + 118
        var index = indexSeed * 2 + 4
        val decoded = ByteArray(length)
        var position: Int
        // With no byte data, index moves one step forward and value drops by the old index. For
        // example, indexSeed 0 gives index 4, so value falls by 4 and index becomes 5.
        if (data == null) {
            var next = index
            next++
            position = 0
            value = -index + value
            index = next
        } else {
            position = 0
        }
        while (true) {
            decoded[position] = value.toByte()
            if (++position == length) {
                // Each byte becomes the char with the same low 8 bits
                return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
            }
            // Only multi-byte strings reach this line. value keeps an Int, and it is cut to 8 bits
            // only when stored.
            val step = data!![index]
            index++
            value = -step + value
        }
    }

    /**
     * spec is read as start, length, key and rotation, and the result goes out through out[0]. The
     * stages run in a fixed order: translate the whole source table, slice, apply the mask,
     * rotate, reverse, then shift. Reordering them changes the output.
     */
    private fun decodeIntString(spec: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<String?>) {
        val holder = IndexHolder()
        val start: Int = spec[0]
        val length: Int = spec[1]
        val key: Int = spec[2]
        val rotation: Int = spec[3]
        var source: CharArray? = encodedChars
        // Each call translates the whole table, passing every char through a static helper that
        // takes one Int.
        if (source != null) {
            val size = source.size
            val translated = CharArray(size)
            for (i in 0 until size) {
                val c: Char = source[i]
                translated[i] = try {
                    // On a cache miss, the class is loaded and the method resolved, then stored
                    // under the same key for later calls.
                    var method = ReflectionHelper.methodCache.get(-647888390)
                    if (method == null) {
                        val cls = ReflectionHelper.loadClass(
                            TextUtils.indexOf("", '0') + 5,
                            1435 - (Process.myTid() shr 22),
                            Color.red(0).toChar()
                        ) as Class<*>
                        method = cls.getMethod(decodeByteString(0, 0, 1), Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-647888390, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps the helper's exceptions in InvocationTargetException.
                    // Rethrowing the cause surfaces the helper's own exception.
                    throw e.cause ?: e
                }
            }
            source = translated
        }
        var chars = CharArray(length)
        // This throws if start + length runs past the end of source.
        System.arraycopy(source, start, chars, 0, length)
        if (mask != null) {
            val unmasked = CharArray(length)
            holder.index = 0
            var previous = '\u0000'
            // The loop never increments holder.index itself. Progress depends on the reflective
            // call below that receives holder.
            while (holder.index < length) {
                val index = holder.index
                val current = chars[index]
                // A mask byte of 1 selects one two-argument helper, and any other value selects
                // the other. Both helpers receive the current char and the previous output char.
                if (mask[index].toInt() == 1) {
                    unmasked[index] = try {
                        var method = ReflectionHelper.methodCache.get(-2099486902)
                        if (method == null) {
                            val cls = ReflectionHelper.loadClass(
                                24 - View.MeasureSpec.getSize(0),
                                (Process.myPid() shr 22) + 1335,
                                TextUtils.getCapsMode("", 0, 0).toChar()
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeByteString(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-2099486902, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    unmasked[index] = try {
                        var method = ReflectionHelper.methodCache.get(-195520454)
                        if (method == null) {
                            val cls = ReflectionHelper.loadClass(
                                3 - ExpandableListView.getPackedPositionChild(0L),
                                Process.getElapsedCpuTime().compareTo(0L) + 1472,
                                TextUtils.getTrimmedLength("").toChar()
                            ) as Class<*>
                            method = cls.getMethod(
                                decodeByteString(0, 0, 3),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-195520454, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // previous is the output char, not the input char, so each result depends on the
                // decoded char before it.
                previous = unmasked[holder.index]
                try {
                    var method = ReflectionHelper.methodCache.get(470937585)
                    if (method == null) {
                        val cls = ReflectionHelper.loadClass(
                            4 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1489,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        method = cls.getMethod(decodeByteString(0, 0, 2), Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(470937585, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = unmasked
        }
        // Performs a left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A
        // rotation larger than length makes i7 negative, and arraycopy then throws.
        if (rotation > 0) {
            val cArr4 = CharArray(length)
            System.arraycopy(chars, 0, cArr4, 0, length)
            val i7 = length - rotation
            System.arraycopy(cArr4, 0, chars, i7, rotation)
            System.arraycopy(cArr4, rotation, chars, 0, i7)
        }
        // Reverses the chars, so "abc" becomes "cba".
        if (reverse) {
            val cArr5 = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                cArr5[holder.index] = chars[length - holder.index - 1]
                holder.index = holder.index + 1
            }
            chars = cArr5
        }
        // Subtracts key from every char code, so key 3 turns 'd' into 'a'.
        if (key > 0) {
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = chars[holder.index] - spec[2]
                holder.index = holder.index + 1
            }
        }
        out[0] = String(chars)
    }

    companion object {
        private val byteData: ByteArray? = byteArrayOf()
        private const val BYTE_SEED = 74
        /**
         * This field is mutable and shared by every instance. When it is null, the translation
         * stage is skipped.
         */
        private var encodedChars: CharArray? = charArrayOf()
    }
}
