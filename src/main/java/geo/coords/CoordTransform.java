package geo.coords;

public class CoordTransform {

    // 纬度 = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y^2 + 0.1 * x * y + 0.2 * sqrt(abs(x)) + (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0 + (20.0 * sin(y * pi) + 40.0 * sin(y / 3.0 * pi)) * 2.0 / 3.0 + (160.0 * sin(y / 12.0 * pi) + 320 * sin(y * pi / 30.0)) * 2.0 / 3.0
    public static double transformLatitude(double lng, double lat) {
        double ret = -100.0 + 2.0 * lng + 3.0 * lat
                + 0.2 * lat * lat + 0.1 * lng * lat + 0.2 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lat * Math.PI) + 40.0 * Math.sin(lat / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(lat / 12.0 * Math.PI) + 320 * Math.sin(lat * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    // 经度 = 300.0 + x + 2.0 * y + 0.1 * x^2 + 0.1 * x * y + 0.1 * sqrt(|x|) + (20.0 * sin(6.0 * x * pi) + 20.0 * sin(2.0 * x * pi)) * 2.0 / 3.0 + (20.0 * sin(x * pi) + 40.0 * sin(x / 3.0 * pi)) * 2.0 / 3.0 + (150.0 * sin(x / 12.0 * pi) + 300.0 * sin(x / 30.0 * pi)) * 2.0 / 3.0
    public static double transformLongitude(double lng, double lat) {
        double ret = 300.0 + lng + 2.0 * lat + 0.1 * lng * lng
                + 0.1 * lng * lat + 0.1 * Math.sqrt(Math.abs(lng));
        ret += (20.0 * Math.sin(6.0 * lng * Math.PI) + 20.0 * Math.sin(2.0 * lng * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(lng * Math.PI) + 40.0 * Math.sin(lng / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(lng / 12.0 * Math.PI) + 300.0 * Math.sin(lng / 30.0
                * Math.PI)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * A rough bounding box, not a border test; points inside it get offset.
     */
    public static boolean isOutOfChina(double lat, double lng) {
        return lng < 72.004 || lng > 137.8347
                || lat < 0.8293 || lat > 55.8271;
    }

    public static double[] delta(double lat, double lng) {
        double a = 6378137.0;
        // Uses a slightly different eccentricity from the WGS84 value in MathUtils.
        double meridianFactor = 6335445.439889961; // a * (1 - ee)
        double ee = 0.00669342162296594323;

        double dLat = transformLatitude(lng - 105.0, lat - 35.0);
        double dLng = transformLongitude(lng - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the metre shifts into degrees using the meridian and prime-vertical radii at
        // this latitude.
        dLat = (dLat * 180.0) / (meridianFactor / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{dLat, dLng};
    }

}
