/*
 * Text view that draws its text a little heavier than normal by adding an outline stroke to its
 * paint before each draw.
 */
package com.ralrarel.server.ctshost.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public final class FreMediumBoldTextView extends AppCompatTextView {
    public FreMediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // A 1-pixel stroke drawn with FILL_AND_STROKE thickens each glyph outline, giving a weight
        // between regular and bold. It is set on every draw, before super draws the text.
        paint.setStrokeWidth(1.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
