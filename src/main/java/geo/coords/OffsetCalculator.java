package geo.coords;

public class OffsetCalculator {

    /**
     * Shared static state: any ArrayHolder or setSource caller changes the offset seen by
     * everyone.
     */
    private static double[] reference;
    private static double[] source;
    private static double[] offset;

    public static double[] getOffset() {
        // Until first set, a fresh zero offset is returned rather than null.
        if (offset == null) {
            return new double[2];
        } else {
            return offset;
        }
    }

    private static void updateOffset() {
        // A new array is allocated on every update, so earlier results are left untouched. If
        // either point is unset, the offset is zero.
        offset = new double[2];
        if (reference != null && source != null) {
            double latOrigin = reference[0];
            double longOrigin = reference[1];
            double lat = source[0];
            double longitude = source[1];

            MathUtils.toLocalOffset(lat, longitude, latOrigin, longOrigin, offset);
        }
    }

    public static void setReference(double[] reference) {
        OffsetCalculator.reference = reference;
        updateOffset();
    }

    public static void setSource(double[] source) {
        OffsetCalculator.source = source;
        updateOffset();
    }

}
