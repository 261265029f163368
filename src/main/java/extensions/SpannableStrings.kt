/*
 * Converts a SpannableString into a Compose AnnotatedString, carrying over only URLSpan links. All
 * other spans are dropped and only the plain characters are kept.
 */
package extensions

import android.text.SpannableString
import android.text.style.URLSpan
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration

/** The text with each link kept as a URL annotation over its span, underlined. */
@OptIn(ExperimentalTextApi::class)
@Suppress("DEPRECATION")
fun SpannableString.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
    append(this@toAnnotatedString.toString())
    // Span offsets index the same characters as the appended plain text, so they are reused
    // unchanged. For example, a link over 4..12 is annotated and underlined over 4..12.
    getSpans(0, length, URLSpan::class.java).forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // The URL annotation is what a click handler can look up to find the link target. The
        // underline added next is only styling.
        addUrlAnnotation(UrlAnnotation(span.url), start, end)
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
    }
}
