/*
 * View that draws a random captcha code into a cached off-screen bitmap: each character rotated
 * and coloured, then noise dots and noise lines on top. refresh, setCode and an ACTION_DOWN touch
 * (when refreshOnTouch is set) replace the code and redraw right away if the view has a size;
 * otherwise onDraw builds the bitmap lazily. onMeasure sizes the view from the measured text
 * width, and checkCode or checkCodeIgnoreCase compares user input with the current code.
 */
package com.jalvonex.shanguoyun.widght;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvonex.shanguoyun.R;

import java.util.Random;

public class CaptchaView extends View {

    /**
     * These are static and shared by every CaptchaView; drawCaptcha sets them from its own
     * view's size before drawing.
     */
    private static int viewWidth, viewHeight;
    private boolean refreshOnTouch = false;
    private int backgroundColor, noiseDotCount, noiseLineCount, codeLength;
    private float textSize, textWidth;
    private Paint bitmapPaint, textPaint, linePaint, dotPaint;
    /**
     * A single shared generator drives every instance's rotations, colours and noise; generateCode
     * uses its own local Random.
     */
    private static Random random = new Random();
    private Bitmap captchaBitmap = null;
    private String code;

    public CaptchaView(Context context) {
        this(context, null);
    }

    public CaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * 获取随机线坐标和范围
     */
    private static void drawNoiseLine(Canvas canvas, Paint paint) {
        // nextInt and createBitmap need a size above zero, so refresh, setCode and a touch leave
        // the bitmap to onDraw until the view has a real size.
        int startX = random.nextInt(viewWidth);
        int startY = random.nextInt(viewHeight);
        int endX = random.nextInt(viewWidth);
        int endY = random.nextInt(viewHeight);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * 在随机位置画一个噪点
     */
    private static void drawNoiseDot(Canvas canvas, Paint paint) {
        // The +10 offset puts dots between 10 and width+9 (or height+9), so some fall past the
        // right or bottom edge and are clipped.
        PointF p = new PointF(random.nextInt(viewWidth) + 10, random.nextInt(viewHeight) + 10);
        canvas.drawPoint(p.x, p.y, paint);
    }

    /**
     * 创建一个位图，绘制背景、验证码，增加随机点与随机线
     */
    private Bitmap drawCaptcha() {
        // The noise helpers are static and read these shared sizes, so they must be set before
        // drawing.
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The previous bitmap is recycled before it is replaced.
        if (captchaBitmap != null && !captchaBitmap.isRecycled()) {
            captchaBitmap.recycle();
            captchaBitmap = null;
        }

        captchaBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(captchaBitmap);
        canvas.drawColor(backgroundColor);

        int length = code.length();
        // textWidth was measured once, for the first code in initPaints, so len divides that width
        // by the current code's length. An empty code gives a non-finite len, and the letter loop
        // simply does not run.
        float len = textWidth / length;

        //画验证码
        for (int i = 1; i <= length; i++) {
            // The angle ranges from -14 to 14 degrees: nextInt(15) gives 0..14, and it is negated
            // when n is 0.
            int degree = random.nextInt(15);
            int n = random.nextInt(2);
            if (n != 1) {
                degree = degree - degree * 2;
            }
            canvas.save();
            // Each character rotates about the view centre, and restore undoes the rotation before
            // the next one.
            canvas.rotate(degree, viewWidth / 2, viewHeight / 2);

            // Letter colour parts are 20..169, darker than the 20..219 range used for the noise.
            int r = random.nextInt(150) + 20;
            int g = random.nextInt(150) + 20;
            int b = random.nextInt(150) + 20;
            textPaint.setARGB(255, r, g, b);

            String sc = String.valueOf(code.charAt(i - 1));
            // For example, textWidth 80 and 4 characters give len 20, so the third character
            // starts at 2*20*1.6+25 = 89; the baseline sits at two thirds of the height.
            float coordinatesX = (i - 1) * len * 1.6f + 25.0f;
            float coordinatesY = viewHeight * 2 / 3.0f;
            canvas.drawText(sc, coordinatesX, coordinatesY, textPaint);
            canvas.restore();
        }

        for (int i = 0; i < noiseDotCount; i++) {
            int r = random.nextInt(200) + 20;
            int g = random.nextInt(200) + 20;
            int b = random.nextInt(200) + 20;
            dotPaint.setARGB(255, r, g, b);
            drawNoiseDot(canvas, dotPaint);
        }

        for (int i = 0; i < noiseLineCount; i++) {
            int r = random.nextInt(200) + 20;
            int g = random.nextInt(200) + 20;
            int b = random.nextInt(200) + 20;
            linePaint.setARGB(255, r, g, b);
            drawNoiseLine(canvas, linePaint);
        }
        canvas.save();
        return captchaBitmap;
    }

    private void readAttributes(Context mContext, AttributeSet attrs) {
        // Attributes are read by index within the styleable: 0 background (default white), 1 code
        // length (default 4), 2 text size (default 20), 3 line count (default 2), 4 dot count
        // (default 100), 5 refresh on touch (default false).
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CaptchaView);
        this.codeLength = typedArray.getInteger(1, 4);//验证码长度
        this.noiseDotCount = typedArray.getInteger(4, 100);//噪点数量
        this.noiseLineCount = typedArray.getInteger(3, 2);//噪线数量
        this.textSize = typedArray.getDimension(2, 20.0f);//文字大小
        this.backgroundColor = typedArray.getColor(0, 0xffffffff);//背景颜色
        this.refreshOnTouch = typedArray.getBoolean(5, false);//点击是否刷新
        typedArray.recycle();
    }

    /**
     * 取得需要显示的"验证码"字符
     *
     * @param nSize 验证码大小
     */
    public static String generateCode(int nSize) {
        // Each position is a letter or a digit with equal chance, and a letter is upper or lower
        // case with equal chance. I, L, i, l and the digit 1 are redrawn at most 5 times, so they
        // can still appear.
        String sRand = "";
        String itemType;
        Random random = new Random();
        for (int i = 0; i < nSize; i++) {
            int n = random.nextInt(2);
            if (n % 2 == 0) {
                itemType = "char";
            } else {
                itemType = "num";
            }
            if ("char".equalsIgnoreCase(itemType)) {
                int start = random.nextInt(2);
                char t = (char) ((start % 2 == 0 ? 65 : 97) + random.nextInt(26));
                int ii = 0;
                while (true) {
                    if ((t == 'I' || t == 'L' || t == 'i' || t == 'l') && ii < 5) {
                        t = (char) ((start % 2 == 0 ? 65 : 97) + random.nextInt(26));
                        ii++;
                        continue;
                    } else {
                        break;
                    }
                }
                sRand += t;

            } else if ("num".equalsIgnoreCase(itemType)) {
                String t = String.valueOf(random.nextInt(10));
                int ii = 0;
                while (t.equalsIgnoreCase("1") && ii < 5) {
                    t = String.valueOf(random.nextInt(10));
                    ii++;
                }
                sRand += t;
            }
        }
        return sRand;
    }

    private void initPaints() {
        code = generateCode(codeLength);
        //文字画笔初始化
        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setStrokeWidth(5);
        textPaint.setTextSize(textSize);

        //点画笔
        dotPaint = new Paint();
        dotPaint.setStrokeWidth(4);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);

        //线画笔
        linePaint = new Paint();
        linePaint.setStrokeWidth(5);
        linePaint.setColor(Color.GRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        //整个位图画笔
        bitmapPaint = new Paint();
        bitmapPaint.setColor(Color.RED);

        // This width, taken with the chosen text size, is what measureWidth and measureHeight
        // scale.
        textWidth = textPaint.measureText(code);
    }

    /**
     * 得到换算高度
     */
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode != MeasureSpec.EXACTLY) {
            // The desired height is textWidth/1.5 and the desired width is textWidth*2, so
            // textWidth 90 gives 180x60. EXACTLY keeps the given size, AT_MOST caps the desired
            // size at it, and UNSPECIFIED uses the desired size.
            int desiredSize = (int) (textWidth / 1.5f);
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(desiredSize, specSize);
            } else {
                specSize = desiredSize;
            }
        }
        return specSize;
    }

    /**
     * 得到换算宽度
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode != MeasureSpec.EXACTLY) {
            int desiredSize = (int) (textWidth * 2.0f);
            if (specMode == MeasureSpec.AT_MOST) {
                specSize = Math.min(desiredSize, specSize);
            } else {
                specSize = desiredSize;
            }
        }
        return specSize;
    }

    /**
     * 检测是否相等
     */
    public Boolean checkCode(String CodeString) {
        // Case-sensitive; a null argument gives false.
        return code.equals(CodeString);
    }

    /**
     * 大小写忽略
     */
    public Boolean checkCodeIgnoreCase(String CodeString) {
        return code.equalsIgnoreCase(CodeString);
    }

    /**
     * 生成新的随机验证码并刷新
     */
    public void refresh() {
        code = generateCode(codeLength);
        captchaBitmap = getWidth() > 0 && getHeight() > 0 ? drawCaptcha() : null;
        invalidate();
    }

    /**
     * 使用指定验证码刷新，为空时随机生成
     */
    public void setCode(String newCode) {
        // A null or empty argument gets a random code of codeLength characters instead.
        if (TextUtils.isEmpty(newCode)) {
            code = generateCode(codeLength);
        } else {
            code = newCode;
        }

        captchaBitmap = getWidth() > 0 && getHeight() > 0 ? drawCaptcha() : null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewHeight = getHeight();
        viewWidth = getWidth();
        // The cached bitmap is reused on every draw until refresh, setCode or a touch replaces it;
        // its size is not updated when the view is resized.
        if (captchaBitmap == null) captchaBitmap = drawCaptcha();
        canvas.drawBitmap(captchaBitmap, 0, 0, bitmapPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN makes a new code, and the touch result still comes from View.
        if (this.refreshOnTouch) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    code = generateCode(codeLength);
                    captchaBitmap = getWidth() > 0 && getHeight() > 0 ? drawCaptcha() : null;
                    invalidate();
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
