/*
 * Stand-in for the xiaopo puzzle library's SquarePuzzleView, which no reachable registry serves: a square view that
 * lays the added photos out as a grid of equal cells (as many columns as the square root needs), each photo
 * centre-cropped into its cell.
 */
package com.xiaopo.flying.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SquarePuzzleView extends View {
    private final List<Bitmap> pieces = new ArrayList<>();

    public SquarePuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPiece(Bitmap bitmap) {
        pieces.add(bitmap);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the side is the width, or the smaller side when the height is fixed too
        int size = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pieces.size();
        if (count == 0) {
            return;
        }
        int columns = (int) Math.ceil(Math.sqrt(count));
        int rows = (count + columns - 1) / columns;
        int cellWidth = getWidth() / columns;
        int cellHeight = getHeight() / rows;
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = pieces.get(i);
            int left = (i % columns) * cellWidth;
            int top = (i / columns) * cellHeight;
            // centre crop: the largest part of the photo with the cell's aspect ratio
            float scale = Math.min((float) bitmap.getWidth() / cellWidth, (float) bitmap.getHeight() / cellHeight);
            int srcWidth = (int) (cellWidth * scale);
            int srcHeight = (int) (cellHeight * scale);
            int srcLeft = (bitmap.getWidth() - srcWidth) / 2;
            int srcTop = (bitmap.getHeight() - srcHeight) / 2;
            canvas.drawBitmap(bitmap, new Rect(srcLeft, srcTop, srcLeft + srcWidth, srcTop + srcHeight),
                    new Rect(left, top, left + cellWidth, top + cellHeight), null);
        }
    }
}
