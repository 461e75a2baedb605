package geo.coords;

/**
 * Common base of the raw and offset point models: a latitude and longitude in degrees.
 */
public class CoordBase {

    protected double latitude;
    protected double longitude;
}
