/*
 * Draws the gauge in two layers: a translucent fill with a wavy top, clipped to a centred circle,
 * then an opaque ring drawn after the clip is lifted; setProcess clamps the value and asks for a
 * redraw.
 */
package com.ralrarel.server.ctshost.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round gauge filled from the bottom up to the current process (0-100), with a wave on top.
 */
public final class WaveLoadingView extends View {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    /**
     * Stays 0 until setProcess is called; after that it is always within 0-100.
     */
    private int process;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(4f);
        borderPaint.setColor(Color.parseColor("#2F80ED"));
        wavePaint.setColor(Color.parseColor("#802F80ED"));
    }

    public final int getProcess() {
        return this.process;
    }

    public final void setProcess(int process) {
        // For example, 150 is stored as 100 and -5 as 0.
        this.process = Math.min(100, Math.max(0, process));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float radius = Math.min(w, h) / 2f;
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, radius, Path.Direction.CW);
        // save and restore confine the circular clip to the fill, so the border drawn afterwards
        // is not clipped.
        canvas.save();
        canvas.clipPath(clip);
        // The fill level runs over the full height: with h 200 and process 25 the wave's baseline
        // sits at y 150, a quarter of the way up.
        float level = h - h * process / 100f;
        // With h 200 the wave rises and falls by about 6.7px around that level.
        float amplitude = h / 30f;
        wave.reset();
        wave.moveTo(0f, level);
        // One full sine period spans the width, sampled every 4px; if w is not a multiple of 4,
        // the last sample falls short and the lineTo(w, h) below closes the gap.
        for (float x = 0f; x <= w; x += 4f) {
            wave.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / w)));
        }
        wave.lineTo(w, h);
        wave.lineTo(0f, h);
        wave.close();
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        // A radius of radius - 2 keeps the 4px stroke, which is centred on its path, inside the
        // circle: it covers radius - 4 to radius.
        canvas.drawCircle(w / 2f, h / 2f, radius - 2f, borderPaint);
    }
}
