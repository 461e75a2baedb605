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

    // The hub's own calls (home page info, the driver's reports, trip recordings).
    private static final Map<String, Map<Integer, String>> reports = new HashMap<>(); // phone -> reportType -> reportUrl
    private static final Map<String, List<Map<String, Object>>> recordings = new HashMap<>(); // phone -> soundRecordUpload bodies

    /** The report of this type (1 pledge, 3 green code) the driver saved, its URL ("" for none), or null. */
    public static synchronized String report(String phone, int type) { return reports.getOrDefault(phone, Map.of()).get(type); }

    /** The trip recordings the driver reported through soundRecordUpload. */
    public static synchronized List<Map<String, Object>> recordings(String phone) { return recordings.getOrDefault(phone, List.of()); }

    private Map<String, Object> hub(String call, Map<String, Object> in, Backend.Driver me) {
        switch (call) {
            case "POST /api/driverInfo/homePageInfo":
                return Backend.ok(Backend.map("workStatus", work.getOrDefault(me.phone, 0), "flag", report(me.phone, 1) != null, "popupFlag", false,
                        "calculateInfo", Backend.map("acceptRate", 100, "calculateDate", Backend.now(), "driverAcceptOrder", 0, "driverCancelOrder", 0,
                                "driverId", me.id, "id", 1, "onlineTime", 0, "payableAmount", 0),
                        "bzHost", "", "unDownloadDocument", "", "unDownloadDocumentTitle", "", "downloadDocument", "", "downloadDocumentTitle", "",
                        "androidPackage", "", "androidDownloadHost", ""));
            case "POST /api/driverReport/saveDriverReport": {
                int type = Backend.num(in, "reportType", 0);
                String url = Backend.str(in, "reportUrl");
                if (type == 1 && report(me.phone, 1) != null) return Backend.fail("今日已签署");
                if (type == 3 && (url == null || url.isEmpty())) return Backend.fail("请上传绿码");
                reports.computeIfAbsent(me.phone, k -> new HashMap<>()).put(type, url == null ? "" : url);
                return Backend.ok(null);
            }
            case "GET /api/driverReport/getPlaceCode":
                return Backend.ok(Backend.map("desc", "请上传当日场所码", "flag", false, "picture", ""));
            case "POST /api/order/soundRecordUpload":
                if (Backend.str(in, "fileUrl") == null || Backend.str(in, "fileUrl").isEmpty()) return Backend.fail("录音地址为空");
                recordings.computeIfAbsent(me.phone, k -> new ArrayList<>()).add(new HashMap<>(in));
                return Backend.ok(null);
            default:
                return null;
        }
    }

    /** The driver's last work status sent through updateDriverWork, or null. */
    public static synchronized Integer workStatus(String phone) { return work.get(phone); }

    /** The phone of the driver who grabbed the booking order, or null. */
    public static synchronized String grabbedBy(String orderId) { return grabbed.get(orderId); }

    @Override
    public synchronized void reset() {
        started.clear();
        reports.clear(); recordings.clear(); // the hub's calls
        work.clear(); grabbed.clear(); hall.clear();
        for (int i = 1; i <= 12; i++) hall.add(Backend.map("orderId", "Y" + i, "departureTime", "2026-12-14 0" + (i % 10) + ":00",
                "distance", String.valueOf(10 + i), "fromAddress", "起点" + i, "toAddress", "终点" + i, "status", 0, "vphone", "1380000" + (1000 + i),
                "tags", new ArrayList<>(), "fromLat", 30.27, "fromLng", 120.15 + i * 0.01, "toLat", 30.3, "toLng", 120.2, "driverEstimateFee", String.valueOf(1999 * i)));
    }

    @Override
    public synchronized Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        String call = method + " " + path;
        if (call.equals("POST /api/driverInfo/homePageInfo") || call.equals("POST /api/driverReport/saveDriverReport")
                || call.equals("GET /api/driverReport/getPlaceCode") || call.equals("POST /api/order/soundRecordUpload"))
            return me == null ? Backend.tokenInvalid() : hub(call, in, me);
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
