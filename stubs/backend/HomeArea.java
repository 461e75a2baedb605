// Stand-in for the backend's home calls (jobs C1-C12): heat map, going on/off duty, the booking order hall.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The home area's answers: getHeatMap gives a 3x3 grid of demand points in the stand-in's city;
 * updateDriverWork keeps each driver's work status; the hall holds 12 open booking orders, paged
 * after lastOrderId, and a grab takes one out of it for the driver (a second grab of it fails);
 * the grabbing driver may start it once.
 */
public final class HomeArea implements Backend.Area {
    private static final Map<String, Integer> work = new HashMap<>(); // phone -> workStatus
    private static final List<Map<String, Object>> hall = new ArrayList<>();
    private static final Map<String, String> grabbed = new HashMap<>(); // orderId -> phone
    private static final Set<String> started = new HashSet<>();

    public HomeArea() { reset(); }

    /** The driver's last work status sent through updateDriverWork, or null. */
    public static synchronized Integer workStatus(String phone) { return work.get(phone); }

    /** The phone of the driver who grabbed the booking order, or null. */
    public static synchronized String grabbedBy(String orderId) { return grabbed.get(orderId); }

    @Override
    public synchronized void reset() {
        started.clear();
        work.clear(); grabbed.clear(); hall.clear();
        for (int i = 1; i <= 12; i++) hall.add(Backend.map("orderId", "Y" + i, "departureTime", "2026-12-14 0" + (i % 10) + ":00",
                "distance", String.valueOf(10 + i), "fromAddress", "起点" + i, "toAddress", "终点" + i, "status", 0, "vphone", "1380000" + (1000 + i),
                "tags", new ArrayList<>(), "fromLat", 30.27, "fromLng", 120.15 + i * 0.01, "toLat", 30.3, "toLng", 120.2, "driverEstimateFee", String.valueOf(1999 * i)));
    }

    @Override
    public synchronized Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        String call = method + " " + path;
        if (!call.equals("POST /api/map/get") && !call.equals("POST /api/driverWork/updateDriverWork")
                && !call.equals("POST /api/appointmentOrder/page") && !call.equals("POST /api/appointmentOrder/striveOrder")
                && !call.equals("POST /api/appointmentOrder/startAppointOrder")) return null;
        if (me == null) return Backend.tokenInvalid();
        switch (path) {
            case "/api/map/get": {
                List<Map<String, Object>> points = new ArrayList<>();
                for (int i = 0; i < 9; i++) points.add(Backend.map("lat", 30.27 + (i / 3) * 0.01, "lng", 120.15 + (i % 3) * 0.01));
                return Backend.ok(Backend.map("points", points));
            }
            case "/api/driverWork/updateDriverWork": {
                String status = Backend.str(in, "workStatus");
                if (status == null) return Backend.fail("workStatus不能为空");
                int s = (int) Double.parseDouble(status);
                work.put(me.phone, s);
                return Backend.result(Backend.OK, s == 1 ? "上班成功" : "下班成功", null);
            }
            case "/api/appointmentOrder/page": {
                String last = Backend.str(in, "lastOrderId");
                int size = in.get("pageSize") == null ? 10 : (int) Double.parseDouble(Backend.str(in, "pageSize"));
                int from = 0;
                for (int i = 0; i < hall.size(); i++) if (hall.get(i).get("orderId").equals(last)) from = i + 1;
                return Backend.ok(new ArrayList<>(hall.subList(Math.min(from, hall.size()), Math.min(from + size, hall.size()))));
            }
            case "/api/appointmentOrder/startAppointOrder": {
                String id = Backend.str(in, "orderId");
                if (!me.phone.equals(grabbed.get(id))) return Backend.fail("预约单不存在");
                if (!started.add(id)) return Backend.fail("行程已开始");
                return Backend.ok("开始行程");
            }
            default: {
                String id = Backend.str(in, "orderId");
                if (!hall.removeIf(o -> o.get("orderId").equals(id))) return Backend.fail("订单已被抢");
                grabbed.put(id, me.phone);
                return Backend.ok("抢单成功");
            }
        }
    }
}
