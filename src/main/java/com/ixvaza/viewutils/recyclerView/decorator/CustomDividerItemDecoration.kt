/*
 * Draws a drawable divider after each child of a RecyclerView and reserves matching space for it,
 * along the bottom edge for vertical lists or the right edge for horizontal ones. The constructor
 * reads the theme's list divider attribute, logs when it is missing and validates the orientation.
 * getItemOffsets then adds the divider's intrinsic height or width to each item, and onDraw paints
 * the divider inside that reserved strip. showLastDivider decides whether the final item also gets
 * a divider. The companion object builds the log tag and messages at runtime by decoding character
 * tables through helper methods looked up by reflection and cached by integer keys.
 */
package com.ixvaza.viewutils.recyclerView.decorator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Method
import support.DecodeIndex
import support.DecodeState
import support.ReflectionCache

/**
 * orientation is validated through setOrientation during init, while showLastDivider stays fixed
 * for the life of the instance.
 */
class CustomDividerItemDecoration(context: Context, orientation: Int, private val showLastDivider: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * Null when the theme has no list divider and no drawable was set; the drawing and offset
     * paths check it first, so a missing drawable yields no space and no drawing.
     */
    private var divider: Drawable?
    private var orientation: Int = 0

    /**
     * Only HORIZONTAL (0) or VERTICAL (1), the LinearLayout constants, are accepted; any other
     * value throws with a decoded message and leaves the current orientation unchanged.
     */
    fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            // The decoder writes its result into this one-element array, which is read back and
            // cast to String.
            val out = arrayOfNulls<Any>(1)
            decodeCipher(charArrayOf(), -1504477253 - View.resolveSize(0, 0), charArrayOf(), charArrayOf(),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(), out)
            throw IllegalArgumentException((out[0] as String).intern())
        }
        this.orientation = orientation
    }


    /**
     * Runs after the divider property declaration and reads android.R.attr.listDivider from the
     * context's theme.
     */
    init {
        val styledAttributes = context.obtainStyledAttributes(ATTRS)
        // Index 0 matches the single attribute in ATTRS.
        divider = styledAttributes.getDrawable(0)
        if (divider == null) {
            val out = arrayOfNulls<Any>(1)
            decodeCipher(charArrayOf(), View.combineMeasuredStates(0, 0), charArrayOf(), charArrayOf(),
                    (48 - AndroidCharacter.getMirror('0').code).toChar(), out)
            Log.w(TAG, (out[0] as String).intern())
        }
        // The TypedArray is recycled before setOrientation, so it is already released if that call
        // throws.
        styledAttributes.recycle()
        // This is the constructor parameter, not the property, which until here holds its default
        // 0.
        setOrientation(orientation)
    }


    /**
     * Replacing the drawable does not invalidate or relayout the list here, so new offsets and
     * drawing apply once RecyclerView next lays out and draws.
     */
    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    /**
     * Without a layout manager there are no decorated bounds to read, so nothing is drawn.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == VERTICAL) {
            drawVertical(canvas, parent)
        }
        else{
            drawHorizontal(canvas, parent)
        }
    }


    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        // save and restore keep the clip set below from affecting later drawing on this canvas.
        c.save()
        val left: Int
        val right: Int
        // Before Lollipop the padding clip is not applied and the divider spans the full width.
        val clipToPadding = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) parent.clipToPadding else false

        if (clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right,
                    parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        // When the last divider is hidden, the last attached child is skipped; with no children
        // the count is -1 and the range is empty.
        val childCount = if (showLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Adding the rounded translation lets the divider follow items while they animate.
            val top = parent.layoutManager!!.getDecoratedBottom(child) + Math.round(child.translationY)
            // Example: decorated bottom 200, translationY 0 and divider height 2 give bounds from
            // 198 to 200, the strip getItemOffsets added below the item; here the variable top
            // holds the lower edge and bottom the upper one.
            val bottom = top - divider!!.intrinsicHeight
            divider!!.setBounds(left, bottom, right, top)
            divider!!.draw(c)
        }
        c.restore()
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        c.save()
        val top: Int
        val bottom: Int
        // Same padding rule as drawVertical, but the clip limits the divider's height instead of
        // its width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && parent.clipToPadding) {
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
            c.clipRect(parent.paddingLeft, top, parent.width - parent.paddingRight, bottom)
        } else {
            top = 0
            bottom = parent.height
        }

        val childCount = if (showLastDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Example: decorated right 300, translationX 0.4 rounding to 0 and divider width 3
            // give bounds from 297 to 300 across the full or padded height.
            val right = parent.layoutManager!!.getDecoratedRight(child) + Math.round(child.translationX)
            val left = right - divider!!.intrinsicWidth
            divider!!.setBounds(left, top, right, bottom)
            divider!!.draw(c)
        }
        c.restore()
    }

    /**
     * Space is added only after the item, at its bottom or right, matching where onDraw paints.
     */
    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            rect.setEmpty()
            return
        }
        // Uses the layout position and state.itemCount, so the adapter's last item is recognized
        // even when it is not the last attached child.
        val itemPosition = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val itemCount = state.itemCount
        if (showLastDivider) {
            if (orientation == VERTICAL) {
                rect.set(0, 0, 0, divider!!.intrinsicHeight)
            } else {
                rect.set(0, 0, divider!!.intrinsicWidth, 0)
            }
        } else {
            // Example: with 5 items and showLastDivider false, position 4 gets no space while
            // positions 0 to 3 get the divider size.
            if (itemPosition == itemCount - 1) {
                rect.setEmpty()
            } else {
                if (orientation == VERTICAL) {
                    rect.set(0, 0, 0, divider!!.intrinsicHeight)
                } else {
                    rect.set(0, 0, divider!!.intrinsicWidth, 0)
                }
            }
        }
    }

    companion object {


        const val HORIZONTAL = LinearLayout.HORIZONTAL

        const val VERTICAL = LinearLayout.VERTICAL

        /**
         * Byte table that buildMethodName reads only when it builds more than one byte.
         */
        private val methodNameBytes = byteArrayOf()

        // Tables and masks used by the string decoders below
        private var encodedChars = charArrayOf()
        /**
         * indexKey is passed to the second helper in decodeChars, and the three masks are each
         * combined with a fixed constant in decodeCipher.
         */
        private var indexKey = 9138549121309972615L
        private var longMask = 8205551751029217665L
        private var intMask = -1171367551
        private var charMask = '\u5dcc'

        /**
         * Set once in the companion init from decodeChars and interned.
         */
        private val TAG: String

        /**
         * Companion properties initialize in source order, so the tables and masks above are ready
         * before decodeChars runs here; ATTRS is assigned afterwards, but still before any
         * instance can read it.
         */
        init {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The start index, length and key are computed from framework calls with fixed
            // arguments instead of being stored as literals.
            val start = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1
            val length = 10 - android.os.Process.getGidForName("")
            val key = ((ViewConfiguration.getTouchSlop() shr 8) + 11770).toChar()
            val out = arrayOfNulls<Any>(1)
            decodeChars(start, length, key, out)
            TAG = (out[0] as String).intern()
        }

        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        // Decodes a slice of encodedChars through reflectively resolved helper methods
        private fun decodeChars(start: Int, length: Int, key: Char, out: Array<Any?>) {
            // nothing in this loop changes cursor.index except the third helper call, which
            // receives cursor, so that call is what moves the loop forward.
            val cursor = DecodeIndex()
            // Two passes: the first fills values with decoded longs, the second narrows each one
            // to a char.
            val values = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val slot = cursor.index
                val encoded = encodedChars[start + cursor.index]
                val mixed = try {
                    val args = arrayOf<Any?>(encoded.code)
                    // Each helper Method is resolved once, stored in ReflectionCache.methods under
                    // a fixed int key, and reused on later calls and by other code sharing the
                    // same key.
                    var method: Any? = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(Color.blue(0) + 54,
                                1047 - (android.os.Process.myTid() shr 22),
                                ExpandableListView.getPackedPositionGroup(0L).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 1, name)
                        // invoke is called with a null receiver below, so the resolved method must
                        // be static and take one int.
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing its cause surfaces the original exception, or the reflection
                    // error itself when there is no cause.
                    throw e.cause ?: e
                }
                val position = cursor.index.toLong()
                val currentIndexKey = indexKey
                val decodedValue = try {
                    // The first helper's result, the current position, indexKey and the key char
                    // are combined by the second helper.
                    val args = arrayOf<Any?>(mixed, position, currentIndexKey, key.code)
                    var method: Any? = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                                4 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1620,
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 2, name)
                        method = owner.getMethod(name[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(755399885, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // slot was captured before the helper calls, so the result lands at this pass's
                // position.
                values[slot] = decodedValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = ReflectionCache.loadClass(
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 16,
                                TextUtils.getOffsetBefore("", 0) + 935,
                                KeyEvent.keyCodeFromString("").toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Each long is cut to its low 16 bits to form a char.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // This uses the same cache key as the first loop, so the lookup normally hits
                    // the cached Method and skips the class load.
                    var method: Any? = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionCache.loadClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 18,
                                934 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        // Decodes the encoded chars by mixing them with the given key tables and masks
        private fun decodeCipher(keyChars: CharArray, offset: Int, seedChars: CharArray, encoded: CharArray,
                                 key: Char, out: Array<Any?>) {
            // DecodeState carries index and current, which the reflective helpers receive and can
            // change.
            val state = DecodeState()
            val seedLength = seedChars.size
            val mixing = CharArray(seedLength)
            val keyLength = keyChars.size
            val table = CharArray(keyLength)
            // Working copies leave the caller's arrays unchanged while mixing and table are
            // rewritten during the loop.
            System.arraycopy(seedChars, 0, mixing, 0, seedLength)
            System.arraycopy(keyChars, 0, table, 0, keyLength)
            // The key changes the first seed char and the offset changes the third table char
            // before any output is produced.
            mixing[0] = (mixing[0].code xor key.code).toChar()
            table[2] = (table[2].code + offset.toChar().code).toChar()
            val encodedLength = encoded.size
            val result = CharArray(encodedLength)
            state.index = 0
            while (state.index < encodedLength) {
                val first = try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val timeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(Color.blue(0) + 14,
                                KeyEvent.normalizeMetaState(0) + 971,
                                ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 0x2c, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val second = try {
                    val args = arrayOf<Any?>(state)
                    var method: Any? = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(87 - AndroidCharacter.getMirror('0').code,
                                (android.os.Process.myPid() shr 22) + 524,
                                Color.argb(0, 0, 0, 0).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 0x2f, name)
                        method = owner.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The seed slot cycles through positions 0 to 3 by index modulo 4.
                val product = mixing[state.index % 4].code * 32718
                val tableChar = table[first]
                try {
                    // state.current, copied into mixing below, can be changed only inside the
                    // helpers that receive state.
                    val args = arrayOf<Any?>(state, product, tableChar.code)
                    var method: Any? = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(22 - TextUtils.lastIndexOf("", '0', 0, 0),
                                307 - ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        buildMethodName(0, 0, 0x32, name)
                        method = owner.getMethod(name[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = mixing[second].code * 32718
                val secondTableChar = table[first]
                val mixedChar = try {
                    val args = arrayOf<Any?>(secondProduct, secondTableChar.code)
                    var method: Any? = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(33 - TextUtils.getCapsMode("", 0, 0),
                                131 - KeyEvent.normalizeMetaState(0),
                                (View.getDefaultSize(0, 0) + 18515).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixed char replaces table[second] and state.current replaces mixing[second],
                // so later positions depend on earlier ones.
                table[second] = mixedChar
                mixing[second] = state.current
                val slot = state.index
                val encodedChar = encoded[state.index]
                // Each output char is the low 16 bits of mixing[second] xored with the encoded
                // char and with the three masks, each first xored with the same 64-bit constant
                // and narrowed to long, int or char width.
                result[slot] = (mixing[second].code.toLong() xor encodedChar.code.toLong()
                        xor (longMask xor 0x71dff9d7ba2e5981L)
                        xor (intMask.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                        xor (charMask.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked up helper method
        private fun buildMethodName(seed: Byte, count: Short, base: Byte, out: Array<Any?>) {
            // value starts at base plus 66, and each later byte subtracts the next methodNameBytes
            // entry.
            var value = base + 66
            // Example: every caller in this class passes count 0, so length is 1 and the loop
            // writes only the starting value before returning, without reading methodNameBytes.
            val length = count * 3 + 1
            val bytes: ByteArray? = methodNameBytes
            // position starts at 4 minus twice the seed, which is the first index read when more
            // than one byte is written.
            var position = 4 - seed * 2
            val result = ByteArray(length)
            var written = 0
            if (bytes == null) {
                value = -value + length
                position++
            }
            while (true) {
                result[written] = value.toByte()
                if (++written == length) {
                    // The java.lang.String(byte[], int) constructor uses hibyte 0 here, so each
                    // char is the unsigned value of its byte.
                    out[0] = java.lang.String(result, 0)
                    return
                }
                value = -bytes!![position] + value
                position++
            }
        }
    }
}
