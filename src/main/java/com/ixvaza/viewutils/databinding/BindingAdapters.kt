/*
 * Binds model values into Android views through data binding adapters: HTML and resource text,
 * formatted dates, names, money and colored spans; images loaded with Picasso or drawn from text;
 * visibility; EditText cursor placement; and WebView loading. Several adapters insert separators
 * built by decodeString or decodeTableString. Those two functions rebuild text from char arrays,
 * using keys held in the file-level variables and helper methods looked up by reflection and
 * cached in ReflectionCache. initDecoderKeys sets the keys while labelList is initialised, so the
 * property order in this file decides when decoding works. The adapters keep no state, apart from
 * the watcher fields in handleCursorPosition.
 */
package com.ixvaza.viewutils.dataBinding

import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewPropertyAnimator
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import com.ixvaza.network.host.Host
import com.ixvaza.viewutils.R
import com.ixvaza.viewutils.customviews.CenteredTextFakeToolbar
import com.ixvaza.viewutils.extensions.setHtmlText as setHtmlTextExtension
import com.model.ixvaza.model.MaterialMoney
import com.squareup.picasso.Picasso
import java.lang.reflect.Method
import support.CharDecoder
import support.ServiceLocator as ComponentInjector
import o.ContextColors
import org.joda.time.format.DateTimeFormatter as DateFormatter
import support.DecodeState
import o.GenderType
import androidx.core.text.HtmlCompat
import o.MoneyFormatter
import com.ixvaza.model.User
import support.ReflectionCache
import o.TextBitmapRenderer
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Key that decodeString XORs with a constant before passing it to CharDecoder.prepare, and also
 * passes as the third argument of each per-char call. It stays 0 until initDecoderKeys runs.
 */
private var decodeKey: Long = 0L
/**
 * Char code that decodeTableString hands to its reflected lookup to get the table width.
 */
private var tableKey: Char = '\u0000'
/**
 * Substitution table read by decodeTableString. It is null until initDecoderKeys assigns it, and
 * while null the table mapping pass is skipped.
 */
private var decodeTable: CharArray? = null
/**
 * Source bytes that methodName reads after its first byte. With a length argument of 0, methodName
 * returns before reading them.
 */
private val methodNameBytes = byteArrayOf()

// The decoder keys have to be set before the first string is decoded.
private val labelList: List<String> = run {
    // Top-level properties are initialised in declaration order, so this call runs after the
    // defaults above are assigned. Declaring labelList above them would let those defaults
    // overwrite the keys.
    initDecoderKeys()
    // Holds a single decoded label; hideDepositItem hides its view when the bound label equals it.
    listOf(
        decodeTableString(
            charArrayOf(),
            (-16777183 - Color.rgb(0, 0, 0)).toByte(),
            10 - ExpandableListView.getPackedPositionChild(0L)
        ).intern()
    )
}

/**
 * Each binding call adds another watcher that repositions the cursor after every edit; no watcher
 * is removed.
 */
@BindingAdapter("cursorFixPosition")
fun EditText.handleCursorPosition(position: CursorPosition) {
    this.addTextChangedListener(object : TextWatcher {
        // Text length captured just before the edit, so KEEP can measure how much the text grew or
        // shrank.
        private var oldLength = 0
        private var selectionEnd = 0

        // Runs after the edit is applied. setSelection moves only the cursor and leaves the text
        // unchanged, so it does not re-enter this watcher.
        override fun afterTextChanged(s: Editable?) {
            when (position) {
                CursorPosition.START -> {
                    this@handleCursorPosition.setSelection(0)
                }
                CursorPosition.END -> {
                    this@handleCursorPosition.setSelection(this@handleCursorPosition.text.toString().length)
                }
                CursorPosition.KEEP -> {
                    // KEEP shifts the old cursor by the length change and caps it at the new
                    // length. Example: cursor 2 in abcd with three chars pasted gives 2 + (7 - 4)
                    // = 5 and min(5, 7) = 5; cursor 4 with two chars deleted gives 4 + (2 - 4) =
                    // 2.
                    this@handleCursorPosition.setSelection(
                            minOf(
                                    selectionEnd + (this@handleCursorPosition.text.toString().length - oldLength),
                                    this@handleCursorPosition.text.toString().length))
                }
            }
        }

        override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int) {
            // Read before the text changes, because once the edit is applied selectionEnd already
            // refers to the new text.
            selectionEnd = this@handleCursorPosition.selectionEnd
            oldLength = this@handleCursorPosition.length()
        }

        override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int) {
        }
    })

}

@BindingAdapter("app:fromHtml")
fun TextView.setText (textHtml :String){
    // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block-level elements with two
    // line breaks.
    text = HtmlCompat.fromHtml(textHtml, 0)
}

@BindingAdapter("animateToAlpha")
fun View.animateToAlpha(alpha: Float): ViewPropertyAnimator {
    // The returned animator starts on its own at the next frame, so callers need not call start.
    return animate().alpha(alpha)
}

@BindingAdapter("errorResource")
fun EditText.setErrorResource(stringResId: Int?) {
    // A null id clears the error, which removes the field's error indicator.
    if (stringResId != null) {
        error = context.getString(stringResId)
    } else {
        error = null
    }
}

@BindingAdapter("htmlText")
fun TextView.setHtmlText(text: String?) {
    setHtmlTextExtension(text)
}

@BindingAdapter("htmlTextRes")
fun TextView.setHtmlTextRes(@StringRes stringResId: Int?) {
    if (stringResId != null) {
        // Resolves the id with the view's context and formats it through setHtmlText. A null id
        // clears the text instead of keeping the previous value.
        setHtmlText(context.getString(stringResId))
    } else {
        setText(null)
    }
}

@BindingAdapter("expirationDate")
fun TextView.setCardlessExpirationDateText(expirationDate: DateTime?) {
    // A null date gives an empty string. Otherwise Joda prints the date with the pattern from the
    // R.string.dd_MMM_yyyy resource, so translations can change the format; if the pattern is
    // null, the date's toString is shown.
    this.text = expirationDate?.let {
        (this
                .context
                .getString(R.string.dd_MMM_yyyy) as String?)
                ?.let {
                    DateTimeFormat
                            .forPattern(it)
                            .print(expirationDate)
                }
                ?: expirationDate.toString()
    } ?: ""
}


@BindingAdapter("userFullName")
fun TextView.bindUserFullName(user: User?) {
    // A null user shows empty text. The separator is added only when lastName is non-null, so a
    // lone first name gets no trailing separator.
    if (user != null) {
        text = StringBuilder().apply {
            append(user.firstName)
            if (user.lastName != null) {
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                // The separator comes from decodeString, with a length argument of 1 minus the
                // sign of the platform call above.
                append(decodeString(
                    1 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1),
                    charArrayOf()
                ).intern())
                append(user.lastName)
            }
        }.toString()
    } else {
        text = ""
    }
}

@BindingAdapter("gender")
fun TextView.bindGender(gender: GenderType?) {
    // Null, and any value other than Female or Male, gives empty text.
    when (gender) {
        GenderType.Female -> setText(R.string.gender_female)
        GenderType.Male -> setText(R.string.gender_male)
        else -> {
            text = ""
        }
    }
}


@BindingAdapter(value = ["imgUrl"])
fun ImageView?.loadImageUrl(url: String?) {
    // Null or empty URLs are skipped, so the view keeps its current image; otherwise Picasso loads
    // the image asynchronously into the view.
    if (!url.isNullOrEmpty()) {
        Picasso
            .get()
            .load(url)
            .into(this)
    }
}

@BindingAdapter("imgRes")
fun ImageView?.setResImage(@DrawableRes resId: Int?) {
    // A null id leaves the current image unchanged, and the safe call ignores a null view.
    if (resId != null) this?.setImageResource(resId)
}

@BindingAdapter("imgLocalUri")
fun ImageView?.loadImageUri(uri: Uri?) {
    // Works like loadImageUrl but takes a local URI; a null URI leaves the image as it is.
    if (uri != null) {
        Picasso
            .get()
            .load(uri)
            .into(this)
    }
}

@BindingAdapter("textRes")
fun TextView?.setResText(resId: Int?) {
    // A null id leaves the existing text untouched, unlike setHtmlTextRes, which clears it.
    if (resId != null) this?.setText(resId)
}

@BindingAdapter("firstString", "secondString")
fun TextView.setText(firstString: String?, secondString: String?) {
    // Both strings are required; if either is null the text is empty. The separator comes from
    // decodeString, with a length derived from TextUtils.getCapsMode.
    text = if (firstString != null && secondString != null) {
        val separator = decodeString(1 - TextUtils.getCapsMode("", 0, 0), charArrayOf()).intern()
        "$firstString$separator$secondString"
    } else {
        ""
    }
}



@BindingAdapter("app:webUrl")
fun WebView.setUpWebView(host: Host?) {
    // Acts only on a non-null Host whose isNull flag is false; otherwise the WebView is left as it
    // is.
    if (host != null && host.isNull.not())
        host.let { host ->
            with(settings) {
                // JavaScript and DOM storage are enabled before loading, so the page can use them
                // from its first script.
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
            // handing it to another app.
            webViewClient = WebViewClient()
            loadUrl(host.host)
        }
}

@BindingAdapter(
    requireAll = false,
    value = [
        "app:ttbText",
        "app:ttbSize",
        "app:ttbTextSize",
        "app:ttbTextColor",
        "app:ttbBackgroundColor"
    ])
/**
 * requireAll = false lets any subset of the attributes be bound. Missing sizes fall back to 0, and
 * missing colors fall back to the resource colors below.
 */
fun ImageView.loadTextToBitmap(
    text: String,
    @Dimension(unit = Dimension.SP) size: Int = 0,
    @Dimension(unit = Dimension.DP) textSize: Int = 0,
    @ColorInt textColor: Int? = null,
    @ColorInt backgroundColor: Int? = null
) {
    val textBitmapRenderer = TextBitmapRenderer(context).apply {
        this.text = text
        // The names cross over: the SP attribute size becomes the renderer's textSize, and the DP
        // attribute textSize becomes bitmapSize. Example: size 14 at scaledDensity 3 gives 42 px
        // text, and textSize 48 at density 2.5 gives a 120 px bitmap.
        this.textSize = (size * this@loadTextToBitmap.resources.displayMetrics.scaledDensity).toInt()
        this.bitmapSize = (textSize * this@loadTextToBitmap.resources.displayMetrics.density).toInt()
        this.backgroundColor = backgroundColor ?: ContextColors.getColor(this@loadTextToBitmap.context, R.color.white_ixvaza)
        this.textColor = textColor?.toInt() ?: ContextColors.getColor(this@loadTextToBitmap.context, R.color.gray700)
    }

    // The bitmap is rendered synchronously on every binding.
    setImageBitmap(textBitmapRenderer.renderBitmap())
}

@BindingAdapter("isVisible")
fun View.setIsVisible(isVisible: Boolean?) {
    // Null counts as false, so the view is GONE unless the value is exactly true.
    visibility =
        if (isVisible == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
}

@BindingAdapter("isVisibleIfNotInvisible")
fun View.setIsVisibleIfNotInvisible(isVisible: Boolean) {
    visibility =
        if (isVisible) {
            View.VISIBLE
        } else {
            // INVISIBLE keeps the view's layout space, unlike setIsVisible, which collapses it
            // with GONE.
            View.INVISIBLE
        }
}

@BindingAdapter(requireAll = true, value = ["amountTax", "labelStr"])
fun View.hideDepositItem(money: MaterialMoney?, label: String = "") =
    money?.let {
        if (labelList.contains(label))visibility = View.GONE
        else visibility = View.VISIBLE
    } ?: run {
        visibility = View.GONE
    }

@BindingAdapter("onCloseClick")
fun CenteredTextFakeToolbar.bindPaymentButtonTotal(listener: CenteredTextFakeToolbar.CloseClickListener?) {
    // Stores the listener on the toolbar; a null listener removes it.
    closeClickListener = listener
}

@BindingAdapter("textAmount")
fun TextView.setText(money: MaterialMoney?) {
    // The formatter is fetched from ComponentInjector on every binding; a null amount shows empty
    // text.
    val moneyFormatter = ComponentInjector.inject(MoneyFormatter::class.java).value
    text = money?.let { moneyFormatter.convertToStringWithCurrency(it) } ?: ""
}

@BindingAdapter("amountPrefix", "textAmountWithPrefix")
fun TextView.setText(prefix: String, money: MaterialMoney?) {
    val moneyFormatter = ComponentInjector.inject(MoneyFormatter::class.java).value
    // With a null amount, only the prefix is shown.
    val amountStr = money?.let { moneyFormatter.convertToStringWithCurrency(it) } ?: ""

    text = "$prefix$amountStr"
}

@BindingAdapter("app:visibleOrGone")
fun View.visibleOrGone(enabled: Boolean) {
    visibility = if (enabled) View.VISIBLE else View.GONE
}

@BindingAdapter(
    requireAll = true,
    value = [
        "enumerationText",
        "enumerationColor",
        "enumerationBolded",
        "description",
        "descriptionColor"
    ]
)
/**
 * requireAll = true means the adapter runs only when all five attributes are set. A color value of
 * 0 is fully transparent.
 */
fun TextView.setText(
    number: String,
    @ColorInt numberColor: Int = 0,
    bolded: Boolean = false,
    description: String,
    @ColorInt descriptionColor: Int = 0
) {
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    // The separator length is 1 minus the sign of the fraction computed above.
    val separator = decodeString(
        1 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
        charArrayOf()
    ).intern()
    // The number and separator take numberColor, and bold, when set, covers the same range.
    // EXCLUSIVE_EXCLUSIVE spans do not extend to text later inserted at their edges.
    text = SpannableString("$number$separator")
        .apply {
            setSpan(
                ForegroundColorSpan(numberColor),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if(bolded){
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

    // Appending keeps the spans of both parts, so the description keeps its own color after the
    // number.
    append(SpannableString(description).apply {
        setSpan(
            ForegroundColorSpan(descriptionColor),
            0,
            length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    })
}

@BindingAdapter(
    requireAll = true,
    value = [
        "firstText",
        "firstTextColor",
        "secondText",
        "secondTextColor"
    ]
)
fun TextView.setText(
    firstText: String,
    @ColorInt firstTextColor: Int = 0,
    secondText: String,
    @ColorInt secondTextColor: Int = 0
) {
    // The separator length is the long-press timeout shifted right by 16 bits, plus 1.
    val separator = decodeString((ViewConfiguration.getLongPressTimeout() shr 16) + 1, charArrayOf()).intern()
    // Each part is colored separately, and the separator takes firstTextColor.
    text = SpannableString("$firstText$separator")
        .apply {
            setSpan(
                ForegroundColorSpan(firstTextColor),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    append(SpannableString(secondText)
        .apply {
            setSpan(
                ForegroundColorSpan(secondTextColor),
                0,
                length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        })
}

/**
 * Must run before any decode call; labelList's initialiser calls it.
 */
private fun initDecoderKeys() {
    tableKey = '\u50bb'
    decodeTable = charArrayOf()
    decodeKey = -6102782221601374738L
}

/**
 * Decodes an obfuscated string with the substitution table, two chars at a time.
 */
private fun decodeTableString(chars: CharArray, shift: Byte, length: Int): String {
    // Works in four stages: map each char of decodeTable through a reflected method, get the table
    // width from tableKey the same way, rewrite the chars in pairs using table lookups, then XOR
    // every char with a fixed mask.
    val state = DecodeState()
    var table = decodeTable
    if (table != null) {
        val decodedTable = CharArray(table.size)
        var i = 0
        while (i < table.size) {
            val value: Char
            try {
                val args = arrayOf<Any?>(table[i].code)
                // Reflected methods are cached in ReflectionCache under an int key. The class load
                // and getMethod lookup therefore happen only on the first call, and later calls
                // reuse the cached Method.
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val decoderClass = ReflectionCache.loadClass(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 17,
                        TextUtils.getOffsetAfter("", 0) + 1285,
                        ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                + 7694).toChar()
                    ) as Class<*>
                    method = decoderClass.getMethod(methodName(0, 0x13, 0), Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                // invoke with a null receiver means the target is a static method.
                value = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Reflection wraps errors thrown by the target in InvocationTargetException;
                // rethrowing the cause surfaces the original exception to the caller.
                throw e.cause ?: e
            }
            decodedTable[i] = value
            i++
        }
        // From here on, table is the mapped copy; decodeTable itself is not modified.
        table = decodedTable
    }

    val width: Int
    try {
        val args = arrayOf<Any?>(tableKey.code)
        var method = ReflectionCache.methods.get(-575367556)
        if (method == null) {
            val decoderClass = ReflectionCache.loadClass(
                18 - (KeyEvent.getMaxKeyCode() shr 16),
                1285 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 7695).toChar()
            ) as Class<*>
            method = decoderClass.getMethod(methodName(0, 0x13, 0), Int::class.javaPrimitiveType)
            ReflectionCache.methods.put(-575367556, method)
        }
        // The width is the row length of the table, used to turn a row and column into a flat
        // index as row * width + column.
        width = ((method as Method).invoke(null, *args) as Char).code
    } catch (e: Throwable) {
        throw e.cause ?: e
    }

    val decoded = CharArray(length)
    val evenLength: Int
    // An odd length leaves the last char unpaired, and it is decoded by subtracting shift alone.
    // Example: length 5 pairs indices 0-1 and 2-3, then shifts index 4.
    if (length % 2 != 0) {
        evenLength = length - 1
        decoded[evenLength] = chars[evenLength] - shift.toInt()
    } else {
        evenLength = length
    }
    if (evenLength > 1) {
        state.index = 0
        while (state.index < evenLength) {
            state.first = chars[state.index]
            state.second = chars[state.index + 1]
            // When both chars of a pair are equal, no lookup is done and each char is only
            // shifted.
            if (state.first == state.second) {
                decoded[state.index] = state.first - shift.toInt()
                decoded[state.index + 1] = state.second - shift.toInt()
            } else {
                val column: Int
                try {
                    val args = arrayOf<Any?>(
                        state, state, width, state, state, width, state, state, width, state, state, width, state
                    )
                    var method = ReflectionCache.methods.get(33825412)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val decoderClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16) + 4,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1611,
                            (65419 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            methodName(0, 0xd, 0),
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(33825412, method)
                    }
                    // This call fills the row and column fields of state for both chars and
                    // returns a column value, which is compared with secondColumn below.
                    column = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // When the columns match, the first index comes from another reflected call and
                // the second is secondRow * width + secondColumn.
                if (column == state.secondColumn) {
                    val firstIndex: Int
                    try {
                        val args = arrayOf<Any?>(
                            state, state, width, width, state, state, width, width, state, width, state
                        )
                        var method = ReflectionCache.methods.get(1801869758)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ReflectionCache.loadClass(
                                TextUtils.indexOf("", '0', 0, 0) + 18,
                                38 - TextUtils.indexOf("", ""),
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                        + 12037).toChar()
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methods.put(1801869758, method)
                        }
                        firstIndex = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondIndex = state.secondRow * width + state.secondColumn
                    decoded[state.index] = table!![firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                } else if (state.firstRow != state.secondRow) {
                    val firstIndex = state.firstRow * width + state.secondColumn
                    val secondIndex = state.secondRow * width + state.firstColumn
                    decoded[state.index] = table!![firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                } else {
                    // On the same row, both columns move one step left and wrap around; adding
                    // width - 1 before the modulo keeps the result non-negative. Example: with
                    // width 5, columns 0 and 3 become 4 and 2.
                    state.firstColumn = (state.firstColumn + width - 1) % width
                    state.secondColumn = (state.secondColumn + width - 1) % width
                    val firstIndex = state.firstRow * width + state.firstColumn
                    val secondIndex = state.secondRow * width + state.secondColumn
                    decoded[state.index] = table!![firstIndex]
                    decoded[state.index + 1] = table[secondIndex]
                }
            }
            state.index += 2
        }
    }
    // The XOR runs over every char, including those from the shift-only cases.
    for (i in 0 until length) {
        decoded[i] = (decoded[i].code xor 0x359a).toChar()
    }
    return String(decoded)
}

/**
 * Decodes an obfuscated string char by char, skipping the first four decoded chars.
 */
private fun decodeString(length: Int, chars: CharArray): String {
    // CharDecoder.prepare builds the working array. Its first four chars are mixed into each later
    // char through position % 4 and are dropped from the result.
    val state = CharDecoder()
    val decoded = CharDecoder.prepare(decodeKey xor 0x6b41b274e570c68dL, chars, length)
    state.position = 4
    // The loop never increments state.position itself; it ends only because the reflected call at
    // the bottom advances state.
    while (state.position < decoded.size) {
        // index is the char's position in the output, four less than its position in the working
        // array.
        state.index = state.position - 4
        val position = state.position
        val value: Char
        try {
            val args = arrayOf<Any?>(
                (decoded[state.position].code xor decoded[state.position % 4].code).toLong(),
                state.index.toLong(),
                decodeKey
            )
            var method = ReflectionCache.methods.get(-1235113930)
            if (method == null) {
                val pointLength = PointF.length(0.0f, 0.0f)
                val decoderClass = ReflectionCache.loadClass(
                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 4,
                    View.combineMeasuredStates(0, 0) + 1435,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                ) as Class<*>
                method = decoderClass.getMethod(
                    methodName(0, 0, 0),
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(-1235113930, method)
            }
            value = (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        decoded[position] = value
        try {
            var method = ReflectionCache.methods.get(234402381)
            if (method == null) {
                method = (ReflectionCache.loadClass(
                    AndroidCharacter.getMirror('0').code - 39,
                    174 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (725 - Color.red(0)).toChar()
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                ReflectionCache.methods.put(234402381, method)
            }
            // Advances the decoder to the next char.
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Returns the chars from index 4 onward, so the result has decoded.size - 4 chars.
    return String(decoded, 4, decoded.size - 4)
}

/**
 * Builds the name of a reflectively called method from [methodNameBytes].
 */
private fun methodName(length: Byte, offset: Int, start: Short): String {
    // Starts from 122 - offset, and each further byte is the previous value plus the next source
    // byte. The result has length * 3 + 1 bytes, read as ISO-8859-1 with one char per byte.
    var value = 122 - offset
    val lastIndex = length * 3
    var position = 4 - start * 3
    val source = methodNameBytes
    val bytes = ByteArray(lastIndex + 1)
    var index = 0
    if (source == null) {
        value += position
        position++
    }
    while (true) {
        bytes[index] = value.toByte()
        val next = index + 1
        // With length 0, lastIndex is 0, so the method returns after writing only the starting
        // value and never reads source.
        if (index == lastIndex) {
            return String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
        }
        value = source[position] + value
        position++
        index = next
    }
}
