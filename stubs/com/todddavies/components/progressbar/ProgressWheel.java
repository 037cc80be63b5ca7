// Stand-in for the ProgressWheel view (com.todddavies.components.progressbar.ProgressWheel), written from this
// project's caller: de.torviro.ProgWheel (licence check screen in main). Drawn with android.graphics.
package com.todddavies.components.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring (the rim) with a bar drawn along it: while spinning the bar (barLength degrees long) turns by
 * spinSpeed degrees each frame; otherwise it covers progress degrees clockwise from the top. Inside the
 * rim a filled circle, optional contour lines on both edges of the rim, and an optional centred text.
 */
public class ProgressWheel extends View {
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int rimWidth = 20;
    private int contourSize = 0;
    private int circleRadius = 0;
    private int barLength = 60;
    private int spinSpeed = 2;
    private int progress = 0;
    private int spinAngle = 0;
    private boolean spinning;
    private String text = "";

    /**
     * attrs only reach View here. The library's ProgressWheel also reads its own styled attributes
     * from them.
     */
    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setColor(0xAADDDDDD);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setColor(0xAA000000);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(0x00000000);
        contourPaint.setStyle(Paint.Style.STROKE);
        contourPaint.setColor(0xAA000000);
        textPaint.setColor(0xFF000000);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20,
                context.getResources().getDisplayMetrics()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float ring = Math.min(w, h) / 2f - contourSize - rimWidth / 2f;
        float inner = ring - rimWidth / 2f;

        canvas.drawCircle(cx, cy, circleRadius > 0 ? circleRadius : inner, circlePaint);
        rimPaint.setStrokeWidth(rimWidth);
        canvas.drawCircle(cx, cy, ring, rimPaint);
        if (contourSize > 0) {
            contourPaint.setStrokeWidth(contourSize);
            canvas.drawCircle(cx, cy, ring + rimWidth / 2f + contourSize / 2f, contourPaint);
            canvas.drawCircle(cx, cy, inner - contourSize / 2f, contourPaint);
        }
        oval.set(cx - ring, cy - ring, cx + ring, cy + ring);
        barPaint.setStrokeWidth(rimWidth);
        if (spinning) {
            spinAngle = (spinAngle + spinSpeed) % 360;
            canvas.drawArc(oval, spinAngle - 90, barLength, false, barPaint);
        } else {
            canvas.drawArc(oval, -90, progress, false, barPaint);
        }
        if (!text.isEmpty())
            canvas.drawText(text, cx, cy - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        if (spinning)
            invalidate();
    }

    public void spin() {
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    /** Degrees (0-360) of the bar shown when not spinning. */
    public void setProgress(int degrees) {
        progress = degrees;
        invalidate();
    }

    /** Degrees the bar turns each frame while spinning. */
    public void setSpinSpeed(int degreesPerFrame) {
        spinSpeed = degreesPerFrame;
    }

    /** Width in pixels of the lines on both edges of the rim; 0 draws none. */
    public void setContourSize(int size) {
        contourSize = size;
        invalidate();
    }

    public void setContourColor(int color) {
        contourPaint.setColor(color);
        invalidate();
    }

    /** Radius in pixels of the filled circle; 0 fills the whole inside of the rim. */
    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }

    public void setCircleColor(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    /** Degrees of the bar while spinning. */
    public void setBarLength(int degrees) {
        barLength = degrees;
        invalidate();
    }

    public void setRimColor(int color) {
        rimPaint.setColor(color);
        invalidate();
    }

    /** Width in pixels of the rim and of the bar drawn on it. */
    public void setRimWidth(int width) {
        rimWidth = width;
        invalidate();
    }

    public void setText(String text) {
        // The text is drawn as one line here. The library splits it on line breaks and draws each
        // line.
        this.text = text == null ? "" : text;
        invalidate();
    }
}
