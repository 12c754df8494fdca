package com.ixvaza.viewutils.customviews

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

// Byte table used to build reflected method names.
private val NAME_TABLE = byteArrayOf()

// Key passed to the per-character decode step.
private const val DECODE_KEY = 1640644208

/**
 * Applies the color as a SRC_ATOP filter on the view's background drawable only; a view with no
 * background is left unchanged because of the safe call.
 */
@BindingAdapter(value = ["backgroundColorFilter"])
public fun backgroundColorFilter(view: View, color: Int) {
    // API 29 and above use BlendModeColorFilter, while older levels take the deprecated PorterDuff
    // overload with the same SRC_ATOP mode.
    if (Build.VERSION.SDK_INT >= 29) {
        view.background?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        view.background?.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

@BindingAdapter(value = ["srcDrawable"])
public fun srcDrawable(view: AppCompatImageView, resourceId: Int) {
    // resourceId goes straight to setImageResource, so the bound value must name a drawable
    // resource.
    view.setImageResource(resourceId)
}

/**
 * Chooses bold when the bound string equals the decoded style name and normal otherwise, passing a
 * null base typeface so only the style changes.
 */
@BindingAdapter("android:typeface")
public fun setTypeface(view: TextView, typeface: String?) {
    val decoded = arrayOfNulls<Any>(1)
    // Every argument is computed from platform values at run time, and the decoded text comes back
    // through decoded[0].
    decodeString(
        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
        264 - View.resolveSizeAndState(0, 0, 0),
        true,
        3 - KeyEvent.getModifierMetaStateMask().toByte(),
        charArrayOf(),
        decoded
    )
    val styleName = (decoded[0] as String).intern()
    // Kotlin == is equals here, so a null typeface never matches and falls to the normal branch.
    if (typeface == styleName) {
        view.setTypeface(null, android.graphics.Typeface.BOLD)
    } else {
        view.setTypeface(null, android.graphics.Typeface.NORMAL)
    }
}

/**
 * Either attribute may be bound alone, and a null value leaves that dimension as it was.
 */
@BindingAdapter(value = ["layout_height", "layout_width"], requireAll = false)
public fun setLayoutHeight(view: View,
    height: Float?,
    width: Float?
) {
    val lp = view.layoutParams
    if (height != null) {
        // toInt truncates toward zero, so 12.7 becomes 12, and the value is used as raw pixels
        // with no density conversion.
        lp.height = height.toInt()
    }
    if (width != null) {
        lp.width = width.toInt()
    }
    // Reassigning layoutParams makes the view request a new layout, which changing fields on the
    // existing object alone would not.
    view.layoutParams = lp
}

// Decodes an obfuscated string: shifts each char, runs it through a reflected
// transform, then optionally rotates and reverses the result.
private fun decodeString(
    length: Int,
    offset: Int,
    reverse: Boolean,
    rotation: Int,
    chars: CharArray,
    out: Array<Any?>
) {
    // DecodeState holds the loop index, current char and rotation, and only advanceState moves the
    // index, so both loops depend on it to finish.
    val state = DecodeState()
    var result = CharArray(length)
    state.index = 0
    while (state.index < length) {
        state.currentChar = chars[state.index]
        // Each char is first shifted by offset, then replaced by the result of the reflected
        // two-int method applied to it and DECODE_KEY.
        result[state.index] = (offset + state.currentChar.code).toChar()
        val position = state.index
        val transformed: Char
        try {
            // The Method is resolved once and stored in ReflectionCache under a fixed key, so
            // later chars skip class loading and name decoding.
            var method = ReflectionCache.methodCache[-697320721]
            if (method == null) {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val owner = ReflectionCache.loadClass(
                    4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    303 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                    (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                ) as Class<*>
                val name = arrayOfNulls<Any>(1)
                decodeName(-1, 0, 0, name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache[-697320721] = method
            }
            transformed = (method as Method).invoke(null, result[position].code, DECODE_KEY) as Char
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException, and rethrowing the cause
            // surfaces the underlying exception instead.
            throw e.cause ?: e
        }
        result[position] = transformed
        advanceState(state)
    }
    // Rotates left by rotation; for example, length 5 and rotation 2 turn abcde into cdeab, and
    // the copy keeps the second arraycopy from reading chars the first already overwrote.
    if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(result, 0, copy, 0, length)
        System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
    }
    // Reversal runs after rotation, so the result is the rotated text read backwards.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = result[length - state.index - 1]
            advanceState(state)
        }
        result = reversed
    }
    out[0] = String(result)
}

// Moves the decode state to the next character through a reflected helper.
private fun advanceState(state: DecodeState) {
    try {
        // Same cache-then-resolve pattern as decodeString under its own key; the resolved method
        // takes two Object parameters and receives the state for both.
        var method = ReflectionCache.methodCache[-1901586004]
        if (method == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val owner = ReflectionCache.loadClass(
                39 - TextUtils.getCapsMode("", 0, 0),
                408 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                TextUtils.indexOf("", "", 0, 0).toChar()
            ) as Class<*>
            val name = arrayOfNulls<Any>(1)
            decodeName(-1, 0, 1, name)
            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
            ReflectionCache.methodCache[-1901586004] = method
        }
        (method as Method).invoke(null, state, state)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Builds a method name from the byte table.
private fun decodeName(start: Int, count: Short, base: Short, out: Array<Any?>) {
    val table = NAME_TABLE
    // Starts at base+72 and adds the table byte at each next position; the name is count*4+1 chars
    // long, so count 0 yields one char and never reads the table.
    var value = base + 72
    val size = count * 4 + 1
    var position = start + 4
    val bytes = ByteArray(size)
    var written = 0
    while (true) {
        position++
        bytes[written] = value.toByte()
        written++
        if (written == size) {
            // Masking with 0xff maps negative bytes to 128–255 instead of sign-extending them into
            // large char values.
            out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
            return
        }
        value += table[position]
    }
}
