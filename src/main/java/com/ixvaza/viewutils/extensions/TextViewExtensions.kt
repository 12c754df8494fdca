/*
 * Builds styled text from the annotation spans of a resource string, and sets HTML as a TextView's
 * text. The span builders copy the input into a new SpannableString and add link, color and style
 * spans over each annotated range. They return the result without touching the TextView.
 */
package com.ixvaza.viewutils.extensions

import android.os.Build
import android.text.Annotation
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.widget.TextView

fun TextView.spannableText(
    text: CharSequence,
    linkColor: Int,
    style: Int,
    links: MutableList<String> = mutableListOf()
): Spanned {
    // The cast throws unless text is a SpannedString, such as the result of getText on a string
    // resource with annotation tags; a plain String fails here.
    val spannedText = text as SpannedString
    val spanned = SpannableString(spannedText)
    // The annotation at each index gets links[index] as its URL, while every annotation gets the
    // color and the style. With three annotations and two links, the third annotation is only
    // colored and styled.
    spannedText.getSpans(0, spannedText.length, Annotation::class.java).forEachIndexed { index, annotation ->
        if(index < links.size) {
            spanned.apply {
                setSpan(
                    URLSpan(links[index]),
                    spannedText.getSpanStart(annotation),
                    spannedText.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        spanned.apply {
            setSpan(
                ForegroundColorSpan(linkColor),
                spannedText.getSpanStart(annotation),
                spannedText.getSpanEnd(annotation),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(style),
                spannedText.getSpanStart(annotation),
                spannedText.getSpanEnd(annotation),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    }

    return spanned
}

/**
 * Every annotation links to the same url. No color span is added, so URLSpan's default link color
 * and underline apply.
 */
fun TextView.spannableUrl(text: CharSequence, url: String, style: Int): Spanned {
    val spannedText = text as SpannedString
    val spanned = SpannableString(spannedText)
    spannedText.getSpans(0, spannedText.length, Annotation::class.java).forEach { annotation ->
        spanned.apply {
            setSpan(
                URLSpan(url),
                spannedText.getSpanStart(annotation),
                spannedText.getSpanEnd(annotation),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(
                    style
                ),
                spannedText.getSpanStart(annotation),
                spannedText.getSpanEnd(annotation),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spanned
}

@Suppress("DEPRECATION")
fun TextView.setHtmlText(html: String?) {
    if (html == null) {
        text = null
        return
    }
    // From API 24 a mode flag is required; FROM_HTML_MODE_LEGACY keeps the behavior of the older
    // one-argument call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        text = Html.fromHtml(html)
    }
}
