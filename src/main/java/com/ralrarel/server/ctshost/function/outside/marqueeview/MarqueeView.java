/*
 * Cycles a single-line TextView through a list of strings, ending any text that does not fit with
 * an ellipsis. It moves to the next string by posting one delayed runnable to itself every
 * SHOW_MILLIS.
 */
package com.ralrarel.server.ctshost.function.outside.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/** A one-line ticker that shows its texts in turn, a few seconds each. */
public final class MarqueeView extends AppCompatTextView {
    private static final long SHOW_MILLIS = 3000L;
    private final List<String> texts = new ArrayList<>();
    /**
     * One instance is kept so that removeCallbacks cancels the same runnable that was posted.
     */
    private final Runnable showNext = this::showNext;
    private int index;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public final void setTextList(List<String> list) {
        removeCallbacks(showNext);
        texts.clear();
        texts.addAll(list);
        // Starts at -1 so that the first showNext shows index 0.
        index = -1;
        showNext();
    }

    private void showNext() {
        if (texts.isEmpty()) {
            return;
        }
        // Wraps round: with three texts the order is 0, 1, 2, then 0 again.
        index = (index + 1) % texts.size();
        setText(texts.get(index));
        // A single text stays on screen with no timer.
        if (texts.size() > 1) {
            postDelayed(showNext, SHOW_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer; cycling starts again only on the next setTextList.
        removeCallbacks(showNext);
    }
}
