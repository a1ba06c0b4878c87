/*
 * Draws a drawable in place of a text range, at its intrinsic size and vertically centred on the
 * midpoint between the font's ascent and descent lines, and advances the line by the drawable's
 * width.
 */
package com.torbetec.vpnproxy;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public class CenteredImageSpan extends ReplacementSpan {
    private final Drawable drawable;

    public CenteredImageSpan(Drawable drawable) {
        this.drawable = drawable;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Rect bounds = drawable.getBounds();

        // Высота изображения
        int drawableHeight = bounds.height();

        // Сумма descent и ascent шрифта
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // ascent is negative, so half of this sum is the offset from the baseline to the text's
        // middle; with ascent -28, descent 8 and a 24 px image, transY = y - 10 - 12 = y - 22.
        int textHeight = fm.descent + fm.ascent;

        // Позиция для выравнивания по центру по текстовому блоку с учетом descent
        int transY = (textHeight / 2) + y - (drawableHeight / 2);

        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Rect bounds = drawable.getBounds();
        return bounds.width();
    }

}
