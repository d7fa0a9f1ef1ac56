/*
 * Renders a three-by-three grid of touch targets from drawable bitmaps and turns a finger drag
 * across them into a string of point indexes. Touch events select points and record them in order
 * in selectedPoints. onDraw then paints each point's state bitmap and stretches a line bitmap
 * between consecutive selections, plus a trailing segment to the finger while the gesture is still
 * open. Point positions and bitmaps are computed on the first draw, once the view has a size. When
 * the finger lifts, the number of selected points decides whether the listener gets the joined
 * code or an error.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.ui.calendar.AngleUtils;
import app.ui.calendar.TouchPoint;

import com.jalvonex.shanguoyun.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a 3x3 pattern grid and reports the sequence of touched points. The flags lineCorrect,
 * initialized, finished and pressing belong to each instance, so views do not share them.
 */
public class LockPatternView extends View {
    /**
     * Allocated as 3x3 by allocatePoints, but the cells stay null until layoutPoints fills them on
     * the first draw.
     */
    private TouchPoint[][] points = null;

    private int offsetY = 0;//Y轴偏移量
    private int offsetX = 0;//X轴偏移量
    private float touchX;
    private float touchY;

    private Bitmap defaultBitmap;//手势密码正常状态图片
    private Bitmap correctBitmap;//手势密码选中状态图片
    private Bitmap wrongBitmap;//手势密码错误状态图片
    private Bitmap correctLine;//连线正常状态
    private Bitmap wrongLine;//连线错误状态
    private float lineHeight;
    /**
     * Half the default point bitmap's width. It centres each point bitmap on its coordinate and is
     * also passed to isWithin as the hit radius in findPointAt.
     */
    private float bitmapOffset;
    private boolean lineCorrect = true;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean initialized;
    private boolean finished;
    private Matrix matrix = new Matrix();
    /**
     * Points in the order the finger reached them. A point is added only while its state is
     * stateNone, so it can appear at most once per gesture.
     */
    private List<TouchPoint> selectedPoints = new ArrayList<>();
    /**
     * Follows the finger on every touch event so that onDraw can draw the open segment from the
     * last selected point to the finger.
     */
    private TouchPoint movingPoint = new TouchPoint();
    private String patternCode = "";
    private PatternListener listener;
    private Context context;


    private boolean pressing;

    private int viewSize;
    private int gridSize;
    /**
     * Fewest points accepted as a pattern on ACTION_UP. Two to four points report an error, and a
     * single point is dropped silently.
     */
    private int minPatternSize = 5;

    public LockPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        Log.i("devuser", "构造：3");
        allocatePoints();
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i("devuser", "构造：2");
        allocatePoints();
    }

    public LockPatternView(Context context) {
        super(context);
        Log.i("devuser", "构造：1");
        allocatePoints();

    }

    /**
     * Rotates the canvas about p1 by the angle from AngleUtils, then draws the line bitmap from p1
     * with its horizontal scale set to distance / lineHeight and its vertical scale left at 1.
     * Rotating back by the same angle afterwards keeps later drawing unrotated.
     */
    private void drawLineSegment(TouchPoint p1, TouchPoint p2, Canvas canvas) {
        // Euclidean distance between the two points. For example, (0,0) to (30,40) gives 50.
        float distance = (float) Math.sqrt(((p1.getX() - p2.getX()) * (p1.getX() - p2.getX()) + (p1.getY() - p2.getY()) * (p1.getY() - p2.getY())));
        canvas.rotate(AngleUtils.angleBetween(p1, p2), p1.getX(), p1.getY());
        matrix.setScale(distance / lineHeight, 1);
        matrix.postTranslate(p1.getX(), p1.getY());
        if (lineCorrect) {
            canvas.drawBitmap(correctLine, matrix, paint);
        } else {
            canvas.drawBitmap(wrongLine, matrix, paint);
        }
        canvas.rotate(-AngleUtils.angleBetween(p1, p2), p1.getX(), p1.getY());
    }

    /**
     * 根据点的状态绘制点
     *
     * @param canvas
     */
    private void drawPoints(Canvas canvas) {
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                Log.i("devuser", "mPoints[i][j].getState() i:" + i + "   j:" + j);
                if (points == null || points[i] == null || points[i][j] == null) {
                    return;
                }
                if (points[i][j].getState() == TouchPoint.stateNone) {
                    canvas.drawBitmap(defaultBitmap, points[i][j].getX() - bitmapOffset, points[i][j].getY() - bitmapOffset, paint);
                } else if (points[i][j].getState() == TouchPoint.stateSelected) {
                    canvas.drawBitmap(correctBitmap, points[i][j].getX() - bitmapOffset, points[i][j].getY() - bitmapOffset, paint);
                } else {
                    canvas.drawBitmap(wrongBitmap, points[i][j].getX() - bitmapOffset, points[i][j].getY() - bitmapOffset, paint);
                }
            }
        }
    }

    /**
     * Scans all nine cells in row-major order and keeps the last cell whose isWithin test passes.
     * Returns null when no point is under (x, y), and cells not yet laid out are skipped.
     */
    private TouchPoint findPointAt(float x, float y) {
        TouchPoint hitPoint = null;

        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                if (points[i][j] == null) {
                    continue;
                }

                if (points[i][j].isWithin(points[i][j], x, y, bitmapOffset)) {
                    hitPoint = points[i][j];
                }
            }
        }

        return hitPoint;
    }

    /**
     * Fits a square into the view, centred along the longer side. For a 1080x1500 view, height is
     * greater than width, so offsetY = 210 and both sizes become 1080. Points then sit at x = 270,
     * 540, 810 and y = 480, 750, 1020.
     */
    private void layoutPoints() {
        viewSize = getWidth();
        gridSize = getHeight();

        if (gridSize > viewSize) {
            offsetY = (gridSize - viewSize) / 2;
            gridSize = viewSize;
        } else {
            offsetX = (viewSize - gridSize) / 2;
            viewSize = gridSize;
        }

        wrongBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bitmap_cuowu);
        defaultBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bitmap_moren);
        correctBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.bitmap_tongguo);
        wrongLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.line_cuowu);
        correctLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.line_tongguo);
        // Integer division, so an odd bitmap width rounds down before the value is stored as a
        // float.
        bitmapOffset = defaultBitmap.getWidth() / 2;
        lineHeight = correctLine.getHeight();

        // Set up the positions of the points
        points[0][0] = new TouchPoint(offsetX + viewSize / 4, offsetY + gridSize / 4);
        points[0][1] = new TouchPoint(offsetX + viewSize / 2, offsetY + gridSize / 4);
        points[0][2] = new TouchPoint(offsetX + viewSize * 3 / 4, offsetY + gridSize / 4);
        points[1][0] = new TouchPoint(offsetX + viewSize / 4, offsetY + gridSize / 2);
        points[1][1] = new TouchPoint(offsetX + viewSize / 2, offsetY + gridSize / 2);
        points[1][2] = new TouchPoint(offsetX + viewSize * 3 / 4, offsetY + gridSize / 2);
        points[2][0] = new TouchPoint(offsetX + viewSize / 4, offsetY + gridSize * 3 / 4);
        points[2][1] = new TouchPoint(offsetX + viewSize / 2, offsetY + gridSize * 3 / 4);
        points[2][2] = new TouchPoint(offsetX + viewSize * 3 / 4, offsetY + gridSize * 3 / 4);

        // Numbers the cells "1" to "9" row by row. These strings are what get concatenated into
        // the pattern code.
        int N = 1;
        for (int i = 0; i < points.length; i++) {
            for (int j = 0; j < points[i].length; j++) {
                points[i][j].setIndex(N + "");
                points[i][j].setState(TouchPoint.stateNone);
                N++;
            }
        }
        // Set last so that onDraw runs this layout only once, after every cell exists.
        initialized = true;
    }

    private void allocatePoints() {
        if (points == null) {
            points = new TouchPoint[3][3];
        }
        initialized = false;
    }

    /**
     * Layout is deferred until the first draw because getWidth and getHeight are only meaningful
     * after Android has laid out the view.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("devuser", "构造：onDraw");

        if (!initialized) {
            layoutPoints();
        }

        // Draw points
        drawPoints(canvas);

        /**
         * Draw lines which connect the points
         */
        if (selectedPoints.size() > 0) {
            TouchPoint previousPoint = selectedPoints.get(0);

            for (int i = 1; i < selectedPoints.size(); i++) {
                TouchPoint point = selectedPoints.get(i);
                drawLineSegment(previousPoint, point, canvas);
                previousPoint = point;
            }
            // While the finger is down, the last selected point is also joined to the live finger
            // position. After ACTION_UP, only the completed segments remain.
            if (!finished) {//和正常的连线判定区分开 判定中的为不完整线段
                drawLineSegment(previousPoint, movingPoint, canvas);
            }
        }
    }


    /**
     * 事件处理
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action copies the touch position into movingPoint before the switch, so the
        // trailing segment always ends at the latest position.
        touchX = event.getX();
        touchY = event.getY();
        movingPoint.setX(touchX);
        movingPoint.setY(touchY);
        TouchPoint hitPoint = null;

        switch (event.getAction()) {// 点下时，就在记录点里查找点，是否被选中，有则更新该点状态，无则继续处理
            case MotionEvent.ACTION_DOWN:
                lineCorrect = true;//防止第一次判定错误后第二次正常连线仍然判定失败
                finished = false;
                for (int i = 0; i < selectedPoints.size(); i++) {
                    selectedPoints.get(i).setState(TouchPoint.stateNone);//保证重新选择的时候不冲突，恢复默认状态
                }
                selectedPoints.clear();
                hitPoint = findPointAt(touchX, touchY);
                // A gesture only starts tracking if the initial press lands on a point. Moves that
                // begin off the grid select nothing.
                if (hitPoint != null) {
                    pressing = true;
                }

                break;

            case MotionEvent.ACTION_MOVE://按下一个点之后的move移动

                if (pressing) {
                    hitPoint = findPointAt(touchX, touchY);
                }
                break;

            case MotionEvent.ACTION_UP://抬起之后
                finished = true;
                pressing = false;

                // For a selection of 1, 5, 9, 6, 3 the code becomes "15963". The listener must
                // already be set, because it is called here and below without a null check.
                if (selectedPoints.size() >= minPatternSize) {
                    for (int i = 0; i < selectedPoints.size(); i++) {
                        patternCode += selectedPoints.get(i).getIndex();
                    }
                    listener.onPatternComplete(patternCode);
                    // Cleared after the callback so the next pattern does not append to this one.
                    patternCode = "";
                    for (int i = 0; i < selectedPoints.size(); i++) {
                        selectedPoints.get(i).setState(TouchPoint.stateNone);//恢复默认状态
                    }
                    selectedPoints.clear();//不要忘了清除已选择的点
                }
                //达不到连线触发条件 传入错误提示信息
                else if (selectedPoints.size() < minPatternSize && selectedPoints.size() > 1) {
                    for (int i = 0; i < selectedPoints.size(); i++) {
                        selectedPoints.get(i).setState(TouchPoint.stateActive);
                    }
                    lineCorrect = false;
                    listener.onPatternError();
                }
                //仅选中一个点 停止绘制
                else if (selectedPoints.size() == 1) {
                    for (int i = 0; i < selectedPoints.size(); i++) {
                        selectedPoints.get(i).setState(TouchPoint.stateNone);//恢复默认状态
                    }
                }


                break;
        }

        // Runs after the switch, so the point under an initial ACTION_DOWN is selected
        // immediately. pressing is false after ACTION_UP, so nothing is added on lift.
        if (pressing) {
            if (hitPoint != null && hitPoint.getState() == TouchPoint.stateNone) {
                hitPoint.setState(TouchPoint.stateSelected);
                selectedPoints.add(hitPoint);
            }
        }

        // Schedules a redraw for every event so the trailing line follows the finger.
        postInvalidate();  // Redraw

        // Returning true on ACTION_DOWN is what keeps Android delivering the later MOVE and UP
        // events of the gesture to this view.
        return true;
    }


    public void setLockListener(PatternListener listener) {
        this.listener = listener;
    }

    public static interface PatternListener {
        public void onPatternComplete(String patternCode);

        public void onPatternError();
    }
}
