/*
 * Provides the activity-result contract that opens the label-color chooser with an input string
 * and maps its result to an IntentResult. On RESULT_OK the chosen string is read from the result
 * intent under an extra key that is rebuilt at runtime, not kept as a literal. decodeExtraKey asks
 * decrypt to produce that key. decrypt decodes a char array one character at a time through two
 * methods found by reflection and cached in CipherCache. decodeName builds the name of one of
 * those methods from nameBytes.
 */
package com.ixvaza.features.utils.chooseColor.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.features.utils.chooseColor.presentation.MaterialChooseLabelColorActivity
import com.ixvaza.features.utils.chooseColorPublic.ChooseColorNavigation
import java.lang.reflect.Method
import support.CipherCache
import support.CipherState
import o.IntentResult

// seed bytes for decoding the name of the reflective decode method
private val nameBytes: ByteArray? = byteArrayOf()
/**
 * decrypt subtracts 3 from this value to get the seed it passes to decodeName.
 */
private const val NAME_BASE = 3
/**
 * Passed unchanged to every decode call, and XORed with a second constant before it goes to
 * CipherState.prepare.
 */
private const val CIPHER_KEY = 7338974125766702770L

class ToChooseColorNavigation : ChooseColorNavigation {
    /**
     * This is a getter, so each read returns a new contract object; both callbacks hand off to the
     * private helpers below.
     */
    override val chooseColorContract: ActivityResultContract<String, IntentResult<String>>
        get() {
            return object : ActivityResultContract<String, IntentResult<String>>() {
                override fun createIntent(context: Context, input: String): Intent {
                    return buildIntent(context, input)
                }

                override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<String> {
                    return buildResult(resultCode, intent)
                }
            }

        }


    // intent ///////////////////////////////////////////////////////////////////////////////
    private fun buildIntent(context: Context, input: String): Intent {
        return MaterialChooseLabelColorActivity.getIntentBuilder(input).build(context)
    }

    // result ///////////////////////////////////////////////////////////////////////////////
    private fun buildResult(resultCode: Int, intent: Intent?): IntentResult<String> {
        // Any result code other than RESULT_OK, including a cancel, maps to a Failure with no
        // payload.
        return if (resultCode == Activity.RESULT_OK) {
            // The !! throws if the intent is null or lacks the extra, so a successful result must
            // carry the string.
            IntentResult.Success(
                intent?.getStringExtra(decodeExtraKey())!!
            )
        } else {
            IntentResult.Failure()
        }
    }

}

// decodes the key under which the result is stored in the intent extras
private fun decodeExtraKey(): String {
    // A single-slot array used as an out parameter that decrypt fills.
    val out = arrayOfNulls<Any>(1)
    decrypt((Process.myPid() shr 22) + 1, charArrayOf(), out)
    // Interning returns the pooled canonical instance of the decoded key.
    return (out[0] as String).intern()
}

// decodes an encrypted char array through reflectively loaded helpers; the result is put in out[0]
private fun decrypt(length: Int, data: CharArray, out: Array<Any?>) {
    // The loop never changes state.index itself. It relies on the reflective advance call, which
    // gets the state, to move the index on.
    val state = CipherState()
    val chars = CipherState.prepare(CIPHER_KEY xor 0x6b41b274e570c68dL, data, length)
    // The first four chars act as a repeating mask: decoding starts at index 4, and each char is
    // XORed with the mask char at index mod 4.
    state.index = 4
    while (state.index < chars.size) {
        // position is the offset within the decoded text, so it starts at 0.
        state.position = state.index - 4
        val index = state.index
        val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
        val position = state.position.toLong()
        val key = CIPHER_KEY
        try {
            // Each method is looked up once and cached under a fixed id; a cache hit skips both
            // the class load and the method lookup.
            var decodeMethod = CipherCache.methods.get(-1235113930)
            if (decodeMethod == null) {
                val decoderClass = CipherCache.loadClass(
                    4 - Color.green(0),
                    KeyEvent.getDeadChar(0, 0) + 1435,
                    TextUtils.indexOf("", "").toChar()
                ) as Class<*>
                // NAME_BASE minus 3 gives a seed of 0, which is used for all three decodeName
                // arguments.
                val seed = (NAME_BASE - 3).toByte()
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(seed.toShort(), seed, seed.toInt(), nameOut)
                // The method takes three longs and is called with a null receiver, so it must be
                // static.
                decodeMethod = decoderClass.getMethod(
                    nameOut[0] as String,
                    Long::class.java,
                    Long::class.java,
                    Long::class.java
                )
                CipherCache.methods.put(-1235113930, decodeMethod)
            }
            // The boxed result is cast to Char and written back in place.
            chars[index] = (decodeMethod as Method).invoke(null, mixed, position, key) as Char

            var advanceMethod = CipherCache.methods.get(234402381)
            if (advanceMethod == null) {
                val classId = View.combineMeasuredStates(0, 0) + 9
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                advanceMethod = (CipherCache.loadClass(
                    classId,
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 173,
                    (726 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                CipherCache.methods.put(234402381, advanceMethod)
            }
            (advanceMethod as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Reflection wraps failures in InvocationTargetException; rethrowing the cause
            // surfaces the underlying exception.
            throw e.cause ?: e
        }
    }
    // The four-char mask is dropped; only the decoded tail becomes the string.
    out[0] = String(chars, 4, chars.size - 4)
}

// builds a method name from the seed bytes; the result is put in out[0]
private fun decodeName(seed: Short, count: Byte, shift: Int, out: Array<Any?>) {
    val source = nameBytes
    // With the seed of 0 that decrypt passes, last is 0 and bytes has one slot. The loop then
    // stores the start value and returns before it reads source.
    val last = count * 3
    var value = 122 - shift * 4
    var position = seed * 2 + 4
    val bytes = ByteArray(last + 1)
    var written = 0
    // A null source makes the start value last plus the starting position, and moves position on
    // by one.
    if (source == null) {
        val start = position
        position++
        value = last + start
    }
    while (true) {
        bytes[written] = value.toByte()
        if (written == last) {
            // With a hibyte of 0, this String constructor turns each byte into a char whose high
            // byte is zero.
            out[0] = java.lang.String(bytes, 0).toString()
            return
        }
        // Each later byte is the running value plus the next source byte, so source holds
        // differences, not the bytes themselves.
        val next = source!![position]
        written++
        position++
        value += next
    }
}
