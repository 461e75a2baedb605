package geo.coords;

public class ArrayHolder {
    private double[] values;

    public double[] getValues() {
        return values;
    }

    public void setValues(double[] values) {
        // Setting the values also makes them the offset reference point, so {lat, long} is
        // expected here.
        this.values = values;
        OffsetCalculator.setReference(this.values);
    }
}
