package geo.coords;

/**
 * 国内坐标系转换方法
 */
public class OffsetPoint extends CoordBase {

    public OffsetPoint() {
        super();
    }

    public OffsetPoint(double latitude, double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 根据所获取的纬度、经度判断时候采用GCJ02坐标系进行偏移
     *
     * @return 偏移后的坐标
     */
    public Point applyOffset() {
        // Points outside the box are copied unshifted.
        if (CoordTransform.isOutOfChina(latitude, longitude)) {
            return new Point(latitude, longitude);
        }
        double[] delta = CoordTransform.delta(latitude, longitude);
        return new Point(latitude + delta[0], longitude + delta[1]);
    }
}
