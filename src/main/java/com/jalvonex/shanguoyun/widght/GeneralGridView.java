/*
 * Presents a grid with no scrollbar, no overscroll glow, a transparent selector and a white
 * background. It can optionally draw cell divider lines on top of the children after they are
 * drawn. The column count is estimated from the grid's width divided by the first child's width.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.jalvonex.shanguoyun.R;

public class GeneralGridView extends GridView {

    /**
     * The constructor always overwrites this, and it becomes false when the attribute is absent.
     */
    private boolean showDividers = true;

    public GeneralGridView(Context context) {
        this(context, null);
    }

    public GeneralGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With null attrs, as from the one-argument constructor, the lookup returns defaults, so
        // dividers stay off.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GeneralGridView, 0, 0);
        try {
            showDividers = array.getBoolean(0, false);
        } finally {
            array.recycle();
        }
        this.setVerticalScrollBarEnabled(false);
        this.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        this.setCacheColorHint(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the children so they appear on top of the cell contents.
        super.dispatchDraw(canvas);
        if (showDividers) {
            int columnCount = 0;
            View childView = getChildAt(0);
            if (childView != null && childView.getWidth() != 0) {
                // Padding and spacing are ignored; for example, a 1080-pixel-wide grid with
                // 360-pixel cells gives 3 columns.
                columnCount = getWidth() / childView.getWidth();
                int childCount = getChildCount();
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(getContext().getResources().getColor(R.color.list_pressed_color));
                for (int index = 0; index < childCount; index++) {
                    View cellView = getChildAt(index);
                    // With 7 children in 3 columns, indices 2 and 5 end a row and get only a
                    // bottom line. Index 6 exceeds 7 - 7 % 3 = 6 and so lies in the short last
                    // row, where it gets only a right line. All other cells get both a right and a
                    // bottom line.
                    if ((index + 1) % columnCount == 0) {
                        canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
                    } else if ((index + 1) > (childCount - (childCount % columnCount))) {
                        canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), paint);
                    } else {
                        canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView
                                .getBottom(), paint);
                        canvas.drawLine(cellView.getLeft(), cellView.getBottom(), cellView.getRight(), cellView.getBottom(), paint);
                    }
                }

                // fill the vertical lines of the empty cells in an incomplete last row
                if (childCount % columnCount != 0) {
                    // For 7 children in 3 columns, this draws 3 - 1 = 2 vertical lines, at the
                    // last cell's right edge and one cell width further; the first one falls on
                    // the line already drawn.
                    for (int j = 0; j < (columnCount - (childCount % columnCount)); j++) {
                        View lastView = getChildAt(childCount - 1);
                        canvas.drawLine(lastView.getRight() + lastView.getWidth() * j, lastView.getTop(), lastView
                                .getRight() + lastView.getWidth() * j, lastView.getBottom(), paint);
                    }
                }
            }
        }
    }

}
