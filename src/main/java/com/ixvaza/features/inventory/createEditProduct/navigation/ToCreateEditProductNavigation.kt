/*
 * Provides the activity-result contract for creating or editing a product. createIntent builds the
 * launch Intent through MaterialCreateEditProductActivity's intent builder, and parseResult turns
 * the reply into an IntentResult. The result extra's key is computed at run time by decodeString,
 * a Feistel loop over int pairs whose round steps are Methods fetched by reflection. cachedMethod
 * resolves each of those Methods once per id through ReflectionCache, naming it with decodeName.
 * unwrapping wraps every reflective call, so callers see the invoked method's own exception.
 */
package com.ixvaza.features.inventory.createEditProduct.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.features.inventory.createEditProduct.presentation.MaterialCreateEditProductActivity
import com.ixvaza.features.inventory.createEditProductPublic.CreateEditProductNavigation
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductRequiredData
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductResult
import java.lang.reflect.Method
import kotlin.math.sign
import o.IntentResult
import o.KeyState
import support.ReflectionCache

class ToCreateEditProductNavigation : CreateEditProductNavigation {
    /**
     * Being a getter, each access returns a new anonymous contract instance.
     */
    override val createEditProductContract: ActivityResultContract<CreateEditProductRequiredData, IntentResult<CreateEditProductResult>> get() {
        return object : ActivityResultContract<CreateEditProductRequiredData, IntentResult<CreateEditProductResult>>() {

            override fun createIntent(context: Context, input: CreateEditProductRequiredData): Intent {
                return MaterialCreateEditProductActivity.getIntentBuilder(input).build(context)
            }

            override fun parseResult(
                resultCode: Int,
                intent: Intent?
            ): IntentResult<CreateEditProductResult> {
                // A cancelled result or a null Intent both become Failure, with no payload.
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The key is rebuilt by decodeString on every call, and intern() returns the
                    // pooled copy of that string.
                    val res = intent.getSerializableExtra(
                        decodeString(MotionEvent.axisFromString("") + 31, intArrayOf()).intern()
                    )
                    if (res != null) {
                        // An extra of another Serializable type throws ClassCastException here
                        // rather than yielding Failure.
                        IntentResult.Success(res as CreateEditProductResult)
                    } else {
                        IntentResult.Failure()
                    }
                } else {
                    IntentResult.Failure()
                }
            }
        }
    }
}

// Key material and name data of the string cipher below.
private val keySchedule = intArrayOf()
private val nameBytes = byteArrayOf()

// Rethrows the cause of a failed reflective call when there is one.
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Method.invoke wraps thrown exceptions in InvocationTargetException, whose cause is the
        // method's own exception; exceptions without a cause, such as NoSuchMethodException from
        // getMethod, are rethrown unchanged.
        throw e.cause ?: e
    }

private fun cachedMethod(
    id: Int,
    loadOwner: () -> Class<*>,
    nameShift: Byte,
    vararg parameterTypes: Class<*>?
): Method {
    // When methodCache already holds the id, the loadOwner lambda is skipped. So once the first
    // key loop stores -1936319349, the second loop's lambda no longer runs.
    var method: Any? = ReflectionCache.methodCache.get(id)
    if (method == null) {
        val owner = loadOwner()
        method = owner.getMethod(decodeName(0, 0, nameShift), *parameterTypes)
        ReflectionCache.methodCache.put(id, method)
    }
    return method as Method
}

// Block cipher over pairs of ints, 16 rounds with a reflectively resolved round step.
private fun decodeString(length: Int, data: IntArray): String {
    val state = KeyState()
    val block = CharArray(4)
    val out = CharArray(data.size * 2)

    // The first translation of the key only provides its length.
    val translatedKey = IntArray(keySchedule.size) { index ->
        unwrapping {
            val value = keySchedule[index]
            cachedMethod(-1936319349, {
                val first = (Process.myPid() shr 22) + 4
                val second = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1612
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                ReflectionCache.loadClass(first, second, (65420 - zoomControlsTimeout.sign).toChar()) as Class<*>
            }, 2, Int::class.javaPrimitiveType).invoke(null, value) as Int
        }
    }
    val keyLength = translatedKey.size
    val roundKeys = IntArray(keyLength)
    val sourceKey = IntArray(keySchedule.size) { index ->
        unwrapping {
            val value = keySchedule[index]
            cachedMethod(-1936319349, {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                ReflectionCache.loadClass(
                    5 - elapsedRealtime.sign,
                    Color.rgb(0, 0, 0) + 16778828,
                    (TextUtils.getOffsetAfter("", 0) + 65419).toChar()
                ) as Class<*>
            }, 2, Int::class.javaPrimitiveType).invoke(null, value) as Int
        }
    }
    // mixKey is later given roundKeys, a separate copy, so sourceKey never reaches it.
    System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength)

    state.index = 0
    // Each pass reads data[index] and data[index + 1], so an odd-sized data overruns the array.
    // Nothing here assigns state.index, so the loop advances only through the calls that receive
    // state.
    while (state.index < data.size) {
        block[0] = (data[state.index] shr 16).toChar()
        block[1] = data[state.index].toChar()
        block[2] = (data[state.index + 1] shr 16).toChar()
        block[3] = data[state.index + 1].toChar()
        // The two 16-bit halves rejoin the original int: for 0x00410042, block[0] is 0x0041,
        // block[1] is 0x0042, and left becomes 0x00410042 again.
        state.left = (block[0].code shl 16) + block[1].code
        state.right = (block[2].code shl 16) + block[3].code
        KeyState.mixKey(roundKeys)
        for (round in 0 until 16) {
            state.left = state.left xor roundKeys[round]
            val mixed = KeyState.roundFunction(state.left)
            val next = unwrapping {
                cachedMethod(1613117724, {
                    ReflectionCache.loadClass(
                        4 - Gravity.getAbsoluteGravity(0, 0),
                        1611 - TextUtils.lastIndexOf("", '0', 0),
                        (65467 - AndroidCharacter.getMirror('0').code).toChar()
                    ) as Class<*>
                }, 3, Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    .invoke(null, state, mixed, state, state) as Int
            }
            state.left = state.right
            state.right = next
        }
        // Swapping back undoes the final round's exchange. The whitening then uses roundKeys[16]
        // and roundKeys[17], so the key must hold at least 18 entries.
        val left = state.left
        state.left = state.right
        state.right = left
        state.right = state.right xor roundKeys[16]
        state.left = state.left xor roundKeys[17]
        block[0] = (state.left ushr 16).toChar()
        block[1] = state.left.toChar()
        block[2] = (state.right ushr 16).toChar()
        block[3] = state.right.toChar()
        KeyState.mixKey(roundKeys)
        // A block starting at index i fills out[2i] through out[2i + 3], so i = 2 writes
        // out[4..7].
        out[state.index * 2] = block[0]
        out[state.index * 2 + 1] = block[1]
        out[state.index * 2 + 2] = block[2]
        out[state.index * 2 + 3] = block[3]
        unwrapping {
            cachedMethod(-1698675553, {
                ReflectionCache.loadClass(
                    30 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    905 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    Color.blue(0).toChar()
                ) as Class<*>
            }, 0, Any::class.java, Any::class.java).invoke(null, state, state)
        }
    }
    // The length must not exceed data.size * 2. For example, 2 ints give 4 chars, and a length of
    // 3 drops the last one.
    return String(out, 0, length)
}

private fun decodeName(seed: Int, offset: Short, shift: Byte): String {
    val source = nameBytes
    val count = seed * 3 + 1
    var value = 117 - shift
    // An offset of 0 starts reading at nameBytes[4], and an offset of 1 starts at nameBytes[0].
    var position = 4 - offset * 4
    val out = ByteArray(count)
    var index = 0
    // Each byte after the first is the previous value minus the next source byte, truncated to 8
    // bits. With seed 1, count is 4, so three source bytes are read. With seed 0, as cachedMethod
    // passes, nameBytes is never read.
    while (true) {
        out[index] = value.toByte()
        if (++index == count) break
        val next = source[position]
        position++
        value = -next + value
    }
    // Each byte becomes one char of the same unsigned value.
    return String(out, Charsets.ISO_8859_1)
}
