/*
 * A vertical LinearLayout that inflates a tick image, a text label and two spacers, styles them
 * from a SensoryConfig, and plays a timed show-then-hide sequence. bind must run first, because
 * animate and updateVisibility read the lateinit config. show posts an ElementTask built from this
 * element onto the view's queue. On the completion path in animate, the element either hides at
 * once when the mode is NONE, or turns visible, sets its children's visibility on the next queue
 * pass and hides everything again after 667 ms before calling the callback. decodeString rebuilds
 * strings character by character through methods that are looked up by reflection and cached in
 * DecoderCache.
 */
package com.pelvinex.internal

import android.content.Context
import android.content.res.ColorStateList
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import java.lang.reflect.Method
import o.DecoderCache
import o.ElementTask
import o.FontLoader
import o.LogoView
import o.ResourceIds as R
import o.SensoryConfig
import support.StringDecoder
import o.CheckmarkMode as VisibilityMode

class CheckmarkElement @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs), LogoView {

    private lateinit var config: SensoryConfig

    /**
     * Maps the fontFamily names carried by language entries to font resource IDs. A name missing
     * from this map leaves the label on the system typeface.
     */
    private var fontMap = mapOf(
        "noto_sans_arabic" to R.font.noto_sans_arabic,
        "noto_sans_georgian" to R.font.noto_sans_georgian,
        "noto_sans_hebrew" to R.font.noto_sans_hebrew,
        "noto_sans_japanese" to R.font.noto_sans_japanese,
        "noto_sans_khmer" to R.font.noto_sans_khmer,
        "noto_sans_korean" to R.font.noto_sans_korean,
        "noto_sans_simplified_chinese" to R.font.noto_sans_simplified_chinese,
        "noto_sans_thai" to R.font.noto_sans_thai,
        "noto_sans_traditional_chinese" to R.font.noto_sans_traditional_chinese,
        "visa_font" to R.font.visa_font
    )

    /**
     * The child views are found once in init and their visibility is changed by hide and
     * updateVisibility.
     */
    private var tickView: ImageView
    private lateinit var spaceView: View
    private lateinit var textView: TextView
    private var topSpacer: Space
    private var bottomSpacer: Space


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.checkmark_layer, this, true)
        tickView = view.findViewById(R.id.checkmark_tick)
        spaceView = view.findViewById(R.id.checkmark_space)
        textView = view.findViewById(R.id.checkmark_text)
        topSpacer = view.findViewById(R.id.checkmark_top_spacer)
        bottomSpacer = view.findViewById(R.id.checkmark_bottom_spacer)

        //  Auto-sizing text view
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, 1, 2048, 1, 1)

        //  Make the container invisible by default
        this.orientation = VERTICAL
        // The container stays GONE until showAfterLayout runs, so an element that is inflated but
        // never shown takes no space.
        this.visibility = View.GONE
    }

    /**
     * Stores the config for later reads by animate and updateVisibility. Showing before bind would
     * throw on the uninitialized lateinit property.
     */
    override fun bind(config: SensoryConfig) {
        this.config = config

        //  Apply color
        val color = ColorStateList.valueOf(config.foregroundColor)
        tickView.imageTintList = color
        textView.setTextColor(config.foregroundColor)

        //  Apply language specific parameters
        var language = config.languages.languages[config.languageCode]
        // If languageCode has no entry, a second lookup uses a key produced by decodeString. The
        // !! throws NullPointerException if that key is missing too.
        if (language == null) {
            decodeString(ViewConfiguration.getPressedStateDuration() shr 16, charArrayOf()).intern()
            language = config.languages.languages[
                decodeString(ExpandableListView.getPackedPositionChild(0L) + 1, charArrayOf()).intern()
            ]!!
            Log.e("VisaSensoryBranding", "The language code is not recognized by VisaSensoryBranding SDK, fallback to [en] instead.")
        }

        // The label text is resolved by checkmarkText against the chosen language's data map.
        textView.text = config.checkmarkText.mapValue(language.data)

        // The lookup uses the font family of the resolved language, which may be the fallback
        // language rather than the requested one.
        val fontID = fontMap[language.fontFamily]
        if (fontID == null) {
            Log.e("VisaSensoryBranding",
                "The font file ${language.fontFamily} is not found by the SDK, fallback to system font instead."
            )
        } else {
            textView.typeface = FontLoader.getFont(context, fontID)
        }
        // An empty language code gives the label a weight of 60 against 6 for the spacer, so the
        // label takes 60/66 of their combined weight. Any other code gives 46 against 20, which is
        // 46/66.
        if (config.languageCode == "") {
            (spaceView.layoutParams as LayoutParams).weight = 6f
            (textView.layoutParams as LayoutParams).weight = 60f
        } else {
            (spaceView.layoutParams as LayoutParams).weight = 20f
            (textView.layoutParams as LayoutParams).weight = 46f
        }
    }

    fun show(context: Context, onShowComplete: (() -> Unit)?) {
        // Posting defers the work to the view's message queue, so it runs after any pending layout
        // pass.
        post(ElementTask(this, onShowComplete))
    }

    private fun showAfterLayout(onShowComplete: (() -> Unit)?) {
        this.visibility = View.VISIBLE

        // Child visibility is applied on a later queue pass, after the container itself has become
        // visible.
        post {
            updateVisibility(this)
        }

        // After 667 ms the element hides itself again, and only then is onShowComplete invoked.
        postDelayed({
            finishShow(this, onShowComplete)
        }, 667)
    }

    /**
     * The spacers keep their own visibility, but they disappear with the container because it is
     * GONE.
     */
    override fun hide() {
        this.visibility = View.GONE
        tickView.visibility = View.GONE
        spaceView.visibility = View.GONE
        textView.visibility = View.GONE
    }

    companion object {

        private val METHOD_NAME_DATA = ByteArray(0)
        private const val STRING_KEY = 4897709998055394021L

        @JvmStatic
        fun animate(
            checkmark: CheckmarkElement,
            onShowComplete: (() -> Unit)?
        ) {
            // The label text is announced for accessibility even in NONE mode, where nothing is
            // drawn.
            checkmark.announceForAccessibility(checkmark.textView.text)
            // In NONE mode the callback runs synchronously and no delayed hide is scheduled.
            if (checkmark.config.checkmarkMode == VisibilityMode.NONE) {
                checkmark.hide()
                onShowComplete?.invoke()
            } else {
                checkmark.showAfterLayout(onShowComplete)
            }
        }

        @JvmStatic
        fun finishShow(
            `this$0`: CheckmarkElement,
            onShowComplete: (() -> Unit)?
        ) {
            `this$0`.hide()
            onShowComplete?.invoke()
        }

        @JvmStatic
        fun updateVisibility(
            `this$0`: CheckmarkElement
        ) {
            // CHECKMARK mode shows only the tick. Every other mode that reaches here shows the
            // tick, the label and both spacers.
            if (`this$0`.config.checkmarkMode == VisibilityMode.CHECKMARK) {
                `this$0`.spaceView.visibility = View.GONE
                `this$0`.textView.visibility = View.GONE
                `this$0`.topSpacer.visibility = View.GONE
                `this$0`.bottomSpacer.visibility = View.GONE
            } else {
                `this$0`.spaceView.visibility = View.VISIBLE
                `this$0`.textView.visibility = View.VISIBLE
                `this$0`.topSpacer.visibility = View.VISIBLE
                `this$0`.bottomSpacer.visibility = View.VISIBLE
            }

            `this$0`.tickView.visibility = View.VISIBLE
        }

        // Decodes an encoded string through the reflectively loaded character decoder.
        private fun decodeString(length: Int, data: CharArray): String {
            val state = StringDecoder()
            // The key is STRING_KEY XORed with a fixed constant. The first four decoded chars
            // serve as a repeating mask and are left out of the returned string.
            val chars = StringDecoder.decode(STRING_KEY xor 0x6b41b274e570c68dL, data, length)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char from index 4 onward is XORed with chars[index % 4]. It is then passed,
                // together with its zero-based offset (index − 4) and STRING_KEY, to the reflected
                // char method.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // Both reflected methods are resolved once and cached in DecoderCache under
                    // fixed integer keys, so later calls skip class loading and lookup.
                    var charMethod: Any? = DecoderCache.methods.get(-1235113930)
                    if (charMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val decoderClass = DecoderCache.loadClass(
                            4 - KeyEvent.getDeadChar(0, 0),
                            java.lang.Long.signum(zoomControlsTimeout) + 1434,
                            (1 - java.lang.Long.signum(uptimeMillis)).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        charMethod = decoderClass.getMethod(
                            decodeMethodName(seed.toInt(), seed, (seed - 1).toShort()),
                            java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE
                        )
                        DecoderCache.methods.put(-1235113930, charMethod)
                    }
                    chars[position] = (charMethod as Method).invoke(null, mixed, offset, STRING_KEY) as Char

                    var stepMethod: Any? = DecoderCache.methods.get(234402381)
                    if (stepMethod == null) {
                        stepMethod = (DecoderCache.loadClass(
                            9 - View.combineMeasuredStates(0, 0),
                            174 - TextUtils.indexOf("", ""),
                            (View.resolveSizeAndState(0, 0, 0) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        DecoderCache.methods.put(234402381, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so the cause is
                    // rethrown to surface the original error.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            return String(chars, 4, chars.size - 4)
        }

        /**
         * Writes length*2+1 bytes. The first byte is 122 − 2*seed, and each later byte adds the
         * next METHOD_NAME_DATA entry, starting at index offset+5. The bytes are read as
         * ISO-8859-1. With length 0 the loop returns after the first byte, so the array is never
         * read.
         */
        private fun decodeMethodName(length: Int, seed: Byte, offset: Short): String {
            val last = length * 2
            val source = METHOD_NAME_DATA
            var index = offset + 4
            var value = 122 - seed * 2
            val result = ByteArray(last + 1)
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                value += source[index]
                position++
            }
        }
    }
}
