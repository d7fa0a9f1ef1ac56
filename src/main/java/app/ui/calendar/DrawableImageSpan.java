/*
 * Draws an image span centred on the midline of the text instead of on the baseline.
 */
package app.ui.calendar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 文字前的图标，和同一行文字垂直居中
 */
public class DrawableImageSpan extends ImageSpan {

    public DrawableImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // Example: baseline y 100, ascent -30 and descent 8 give a midline of 89; a 20px-high
        // drawable with bounds starting at 0 gets transY 79, so its centre sits at 89.
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 文字中线 = 基线 + (ascent + descent) / 2
        int transY = y + (fm.ascent + fm.descent) / 2 - drawable.getBounds().height() / 2;
        // save and restore keep the translate confined to this drawable.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
