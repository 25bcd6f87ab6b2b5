/*
 * Holds the size and motion limits shared by every Particle built from it. setWidth and setHeight
 * also set each axis's drift range to a quarter of the size on either side, which overwrites any
 * range set earlier, so call the range setters after them to override it. The speed fields default
 * to 4000 and 10000, and Particle uses them as animation durations in milliseconds, not as rates.
 */
package particle;

/**
 * 粒子配置信息
 */
public class ParticleConfig {

    /**
     * 控件宽度
     */
    public int width;

    /**
     * 控件高度
     */
    public int height;

    /**
     * 最大半径
     */
    public int maxRadius;

    /**
     * 最小半径
     */
    public int minRadius;

    /**
     * X轴的最大范围
     */
    public int maxRangeX;

    /**
     * X轴的最小范围
     */
    public int minRangeX;

    /**
     * Y轴的最大范围
     */
    public int maxRangeY;

    /**
     * Y轴的最小范围
     */
    public int minRangeY;

    /**
     * X轴方向上的最小移动速率
     */
    public int minSpeedX = 4000;

    /**
     * X轴方向上的最大移动速率
     */
    public int maxSpeedX = 10000;

    /**
     * Y轴方向上的最小移动速率
     */
    public int minSpeedY = 4000;

    /**
     * Y轴方向上的最大移动速率
     */
    public int maxSpeedY = 10000;

    public int getHeight() {
        return height;
    }

    public int getMaxRadius() {
        return maxRadius;
    }

    public int getMaxRangeX() {
        return maxRangeX;
    }

    public int getMaxRangeY() {
        return maxRangeY;
    }

    public int getMaxSpeedX() {
        return maxSpeedX;
    }

    public int getMaxSpeedY() {
        return maxSpeedY;
    }

    public int getMinRadius() {
        return minRadius;
    }

    public int getMinRangeX() {
        return minRangeX;
    }

    public int getMinRangeY() {
        return minRangeY;
    }

    public int getMinSpeedX() {
        return minSpeedX;
    }

    public int getMinSpeedY() {
        return minSpeedY;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        // Integer division truncates toward zero, so a height of 401 gives minRangeY -100 and
        // maxRangeY 100.
        minRangeY = -height / 4;
        maxRangeY = height / 4;
        this.height = height;
    }

    public void setMaxRadius(int maxRadius) {
        this.maxRadius = maxRadius;
    }

    public void setMaxRangeX(int maxRangeX) {
        this.maxRangeX = maxRangeX;
    }

    public void setMaxRangeY(int maxRangeY) {
        this.maxRangeY = maxRangeY;
    }

    public void setMaxSpeedX(int maxSpeedX) {
        this.maxSpeedX = maxSpeedX;
    }

    public void setMaxSpeedY(int maxSpeedY) {
        this.maxSpeedY = maxSpeedY;
    }

    public void setMinRadius(int minRadius) {
        this.minRadius = minRadius;
    }

    public void setMinRangeX(int minRangeX) {
        this.minRangeX = minRangeX;
    }

    public void setMinRangeY(int minRangeY) {
        this.minRangeY = minRangeY;
    }

    public void setMinSpeedX(int minSpeedX) {
        this.minSpeedX = minSpeedX;
    }

    public void setMinSpeedY(int minSpeedY) {
        this.minSpeedY = minSpeedY;
    }

    public void setWidth(int width) {
        // A width of 400 gives minRangeX -100 and maxRangeX 100, so a particle strays up to 100
        // units left or right of its base.
        minRangeX = -width / 4;
        maxRangeX = width / 4;
        this.width = width;
    }
}
