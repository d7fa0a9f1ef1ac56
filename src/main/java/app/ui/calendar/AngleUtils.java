/*
 * Measures the direction from one point to another in screen coordinates, where y grows downward,
 * as degrees from east turning clockwise, in the range 0 up to but not including 360.
 */
package app.ui.calendar;

public class AngleUtils {
    //整体所使用的坐标系是：左上角为原点（0,0），向右为x轴增加方向，向下为y轴增加方向。

    /**
     * 计算第二个点相对第一个点的方向角度，正东为0°，顺时针递增
     */
    public static float angleBetween(TouchPoint p1, TouchPoint p2) {
        float angle = 180.0f;               //最终需要返回的角度
        float x1 = p1.getX();               //第一个点的x坐标
        float y1 = p1.getY();               //第一个点的y坐标
        float x2 = p2.getX();               //第二个点的x坐标
        float y2 = p2.getY();               //第二个点的y坐标
        // Axis-aligned cases are handled first; identical points fall into this branch and give
        // 270.
        if (x1 == x2) {
            angle = (float) (y2 > y1 ? 90 : 270);
        } else if (y2 == y1) {
            angle = (float) (x1 > x2 ? 180 : 0);
        } else {
            // Each quadrant takes atan2 of positive differences and offsets it: from p1 (0,0), p2
            // (1,1) gives 45, (1,-1) gives 360 - 45 = 315, and (-1,1) gives 180 - 45 = 135.
            if (x1 > x2) {
                //x1大于x2
                if (y1 > y2) {      //y1大于y2
                    angle = 180.0f + (float) (Math.atan2(y1 - y2, x1 - x2) * 180 / Math.PI);
                } else {            //y1小于y2
                    angle = 180.0f - (float) (Math.atan2(y2 - y1, x1 - x2) * 180 / Math.PI);
                }
            } else {
                //x1小于x2
                if (y1 > y2) {      //y1大于y2
                    angle = 360.0f - (float) (Math.atan2(y1 - y2, x2 - x1) * 180 / Math.PI);
                } else {            //y1小于y2
                    angle = (float) (Math.atan2(y2 - y1, x2 - x1) * 180 / Math.PI);
                }
            }
        }
        return angle;
    }

}
