@file:JvmName("SpanUtils")

package lib.module.app.main.util.text

import android.text.SpannableStringBuilder

/** Appends [text] carrying each of [spans] (with [flags]); returns the builder. */
fun SpannableStringBuilder.appendWithSpans(text: CharSequence, spans: Array<Any>, flags: Int): SpannableStringBuilder {
    val start = length
    append(text)
    for (span in spans) {
        setSpan(span, start, length, flags)
    }
    return this
}
