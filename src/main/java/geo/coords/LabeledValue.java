package geo.coords;

/**
 * Holds a name, a value and tags; the tags have no getter.
 */
public class LabeledValue {

    private String name;
    private double value;
    private String[] tags;

    public LabeledValue(String name, double value, String[] tags) {
        this.name = name;
        this.value = value;
        this.tags = tags;
    }

    public String getName() {
        return name;
    }
    public double getValue() {
        return value;
    }
}
