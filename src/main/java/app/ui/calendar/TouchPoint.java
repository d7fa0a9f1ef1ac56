/*
 * Mutable touch point holding float coordinates, a state flag using the stateNone, stateActive and
 * stateSelected values, and a string index.
 */
package app.ui.calendar;

public class TouchPoint {

    public static int stateNone = 0;
    public static int stateActive = 1;
    public static int stateSelected = 2;
    
    private int state = 0;                      //当前的状态，默认是none
    private float x;                            //当前x轴位置
    private float y;                            //当前y轴位置
    private String index;

    public TouchPoint(){
    }

    public TouchPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 是否在区域内
     */
    public boolean isWithin(TouchPoint point, float moveX, float moveY, float radius) {
        // Measures the distance from the given point, not this one, to (moveX, moveY) and accepts
        // it below 1.25 times radius: with radius 40, a distance of 49 is inside and 50 is not.
        return (float) Math.sqrt(((point.getX() - moveX) * (point.getX() - moveX)) + ((point.getY() - moveY) * (point.getY() - moveY)))
                < radius * 5 / 4;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

}
