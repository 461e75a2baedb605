package geo.coords;

/**
 * Raw Point Model
 */
public class Point extends CoordBase {

    public Point(){
        super();
    }

    /**
     * No super() call with arguments; fields are set directly.
     */
    public Point(double latitude, double longitude){
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
