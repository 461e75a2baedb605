// Stand-in for the backend's home calls (jobs C1-C12): the demand heat map around the driver.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home area's answers: getHeatMap gives a 3x3 grid of demand points in the stand-in's city. */
public final class HomeArea implements Backend.Area {
    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        if (!(method + " " + path).equals("POST /api/map/get")) return null;
        if (me == null) return Backend.tokenInvalid();
        List<Map<String, Object>> points = new ArrayList<>();
        for (int i = 0; i < 9; i++) points.add(Backend.map("lat", 30.27 + (i / 3) * 0.01, "lng", 120.15 + (i % 3) * 0.01));
        return Backend.ok(Backend.map("points", points));
    }
}
