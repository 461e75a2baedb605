// Stand-in for the backend's home calls: heat map, going on/off duty, the booking order hall.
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
    private static final Map<String, Long> onDutySince = new HashMap<>(), dutyMs = new HashMap<>(); // phone -> when it went on duty, time on duty before
    private static final List<Map<String, Object>> hall = new ArrayList<>();
    private static final Map<String, String> grabbed = new HashMap<>(); // orderId -> phone
    private static final Set<String> started = new HashSet<>();

    public HomeArea() { reset(); }

    // The hub's own calls (home page info, the driver's reports, trip recordings).
    private static final Map<String, Map<Integer, String>> reports = new HashMap<>(); // phone -> reportType -> reportUrl
    private static final Map<String, List<Map<String, Object>>> recordings = new HashMap<>(); // phone -> soundRecordUpload bodies
    private static final Map<String, String> greenCodeDays = new HashMap<>(); // phone -> the day of the last green code, "yyyy-MM-dd"

    /** The report of this type (1 pledge, 3 green code) the driver saved, its URL ("" for none), or null. */
    public static synchronized String report(String phone, int type) { return reports.getOrDefault(phone, Map.of()).get(type); }

    private static final Map<String, int[]> orderSettings = new HashMap<>(); // phone -> {acceptCapPriceOrder, concatenatorOrder}, 0 takes them

    /** The driver's order settings {acceptCapPriceOrder, concatenatorOrder} (0 takes such orders, 1 does not; both 0 at first). */
    public static synchronized int[] orderSetting(String phone) { return orderSettings.computeIfAbsent(phone, k -> new int[2]); }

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
                if (type == 3) greenCodeDays.put(me.phone, Backend.now().substring(0, 10));
                return Backend.ok(null);
            }
            case "GET /api/driverReport/getPlaceCode": { // today's green code, as the OSS stand-in serves its upload
                boolean today = Backend.now().substring(0, 10).equals(greenCodeDays.get(me.phone));
                return Backend.ok(Backend.map("desc", today ? "今日已上传的绿码" : "", "flag", today,
                        "picture", today ? Backend.url("/" + CertArea.BUCKET + "/" + CertArea.ENV + report(me.phone, 3)) : ""));
            }
            case "GET /api/driverInfo/getReceivingOrderConfig": {
                int[] set = orderSetting(me.phone);
                return Backend.ok(Backend.map("acceptCapPriceSwitch", true, "concatenatorSwitch", true, "acceptCapPriceOrder", set[0], "concatenatorOrder", set[1]));
            }
            case "POST /api/driverInfo/receivingOrderConfig": {
                int[] set = orderSetting(me.phone);
                set[0] = Backend.num(in, "acceptCapPriceOrder", set[0]);
                set[1] = Backend.num(in, "concatenatorOrder", set[1]);
                return Backend.ok(null);
            }
            case "POST /api/order/soundRecordUpload":
                if (Backend.str(in, "fileUrl") == null || Backend.str(in, "fileUrl").isEmpty()) return Backend.fail("录音地址为空");
                recordings.computeIfAbsent(me.phone, k -> new ArrayList<>()).add(new HashMap<>(in));
                return Backend.ok(null);
            default:
                return null;
        }
    }

    // ---- the driver's booked orders and the order-listening self-test ----
    private static final Map<String, Map<String, Object>> bookings = new HashMap<>(); // orderId -> the order as listed in the hall
    private static final Map<String, Integer> acceptBookings = new HashMap<>(); // phone -> 1 takes booking orders automatically

    /** Takes a hall order for the driver as striveOrder does, departing at departureTime ("yyyy-MM-dd HH:mm:ss"). */
    public static synchronized void book(String phone, String orderId, String departureTime) {
        hall.removeIf(o -> o.get("orderId").equals(orderId));
        grabbed.put(orderId, phone);
        bookings.get(orderId).put("departureTime", departureTime);
    }

    /** Whether the driver takes booking orders automatically (getAcceptAppointmentOrderStatus's status), or null if never set. */
    public static synchronized Integer acceptsBookings(String phone) { return acceptBookings.get(phone); }

    /** The bookings the driver grabbed and has not started yet. */
    private static List<Map<String, Object>> booked(String phone) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map.Entry<String, String> g : grabbed.entrySet())
            if (g.getValue().equals(phone) && !started.contains(g.getKey())) mine.add(bookings.get(g.getKey()));
        return mine;
    }

    private Map<String, Object> bookingRoute(String call, String path, Map<String, Object> in, Backend.Driver me) {
        switch (call) {
            case "GET /api/appointmentOrder/list": {
                List<Map<String, Object>> mine = booked(me.phone);
                mine.sort((a, b) -> ((String) a.get("departureTime")).compareTo((String) b.get("departureTime")));
                return Backend.ok(mine);
            }
            case "GET /api/appointmentOrder/appointmentOrderCount":
                return Backend.ok(Backend.map("count", booked(me.phone).size()));
            case "GET /api/appointmentOrder/getAcceptAppointmentOrderStatus":
                return Backend.ok(Backend.map("status", acceptBookings.getOrDefault(me.phone, 0)));
            case "POST /api/appointmentOrder/uptAcceptAppointmentOrderStatus": {
                int status = Backend.num(in, "status", -1);
                if (status != 0 && status != 1) return Backend.fail("状态不正确");
                acceptBookings.put(me.phone, status);
                return Backend.ok(Backend.map("status", status));
            }
            case "POST /api/order/cancelOrder": { // a booking not yet started goes back to the hall
                String id = Backend.str(in, "orderId");
                if (!me.phone.equals(grabbed.get(id)) || started.contains(id)) return null; // a running order: OrderArea
                grabbed.remove(id);
                hall.add(bookings.get(id));
                return Backend.ok(null);
            }
            default: { // GET /api/driver/detection/{timestamp}: the server's side of the self-test
                Integer w = work.get(me.phone);
                return Backend.ok(Backend.map("status", 1, "detectionDtoList", List.of(
                        Backend.map("name", "账号检测", "success", me.certified, "message", me.certified ? "正常" : "账号未认证", "mstatus", 0),
                        Backend.map("name", "听单状态", "success", w != null && w == 1, "message", w != null && w == 1 ? "正常" : "未出车", "mstatus", 0))));
            }
        }
    }

    // The home dialogs: notices (alert/query, closed by type), system alerts (unRead, marked read by id), the advertisement.
    private static final Map<String, List<Map<String, Object>>> notices = new HashMap<>(), alerts = new HashMap<>(); // phone -> open ones
    private static final Map<String, List<Object>> closed = new HashMap<>(); // phone -> closed alertTypes, then read alert ids
    private static final Map<String, Map<String, Object>> adverts = new HashMap<>(); // phone -> advertisement
    private static final Map<String, Map<String, Object>> epidemic = new HashMap<>(); // phone -> epidemic reminder

    /** Gives the driver an open notice of this type; skip adds a look-more link. */
    public static synchronized void addNotice(String phone, int alertType, String title, boolean skip) {
        notices.computeIfAbsent(phone, k -> new ArrayList<>()).add(Backend.map("alertType", alertType, "title", title, "content", title + "的内容",
                "from", "平台", "insideResourcesUrl", "", "skip", skip, "skipUrl", skip ? "http://localhost/notice/" + alertType : "", "skipH5Host", false));
    }

    /** Gives the driver an unread system alert. */
    public static synchronized void addAlert(String phone, int id, String title) {
        alerts.computeIfAbsent(phone, k -> new ArrayList<>()).add(Backend.map("id", id, "title", title, "content", title + "的内容", "forceRead", 1));
    }

    /** Sets the advertisement the driver is shown at home. */
    public static synchronized void setAdvert(String phone, String picture, String url) {
        adverts.put(phone, Backend.map("advertisementExplain", "", "advertisementInterval", "0", "advertisementPicture", picture, "advertisementType", "1",
                "advertisementUrl", url, "driverAttribute", "", "exhibitionMode", "1", "id", 1, "status", 1));
    }

    /** Gives the driver an epidemic reminder (queryAntiepidemicMessage). */
    public static synchronized void setEpidemicMessage(String phone, String content) {
        epidemic.put(phone, Backend.map("id", epidemic.size() + 1, "content", content));
    }

    /** The notice types the driver closed and the alert ids read ("read:id"), in order. */
    public static synchronized List<Object> closed(String phone) { return new ArrayList<>(closed.getOrDefault(phone, List.of())); }

    private Map<String, Object> dialogs(String method, String path, Map<String, Object> in, Backend.Driver me) {
        String read = "/api/message/readAlertMessage/";
        if (method.equals("GET") && path.startsWith(read)) {
            String id = path.substring(read.length());
            if (!alerts.getOrDefault(me.phone, new ArrayList<>()).removeIf(a -> String.valueOf(a.get("id")).equals(id))) return Backend.fail("消息不存在");
            closed.computeIfAbsent(me.phone, k -> new ArrayList<>()).add("read:" + id);
            return Backend.ok("success");
        }
        switch (method + " " + path) {
            case "GET /api/alert/query": return Backend.ok(new ArrayList<>(notices.getOrDefault(me.phone, List.of())));
            case "GET /api/message/alert/unRead": return Backend.ok(new ArrayList<>(alerts.getOrDefault(me.phone, List.of())));
            case "GET /api/fleet/queryAdvertisementInfo": return Backend.ok(adverts.get(me.phone));
            case "GET /api/antiepidemicMessage/queryAntiepidemicMessage": return Backend.ok(epidemic.get(me.phone));
            case "POST /api/alert/close": {
                String type = Backend.str(in, "alertType");
                if (type == null) return Backend.fail("alertType不能为空");
                int t = (int) Double.parseDouble(type);
                notices.getOrDefault(me.phone, new ArrayList<>()).removeIf(n -> n.get("alertType").equals(t));
                closed.computeIfAbsent(me.phone, k -> new ArrayList<>()).add(t);
                return Backend.ok("success");
            }
            default: return null;
        }
    }

    /** The driver's minutes on duty (between updateDriverWork 1 and 0). */
    public static synchronized int onlineMinutes(String phone) {
        Long since = onDutySince.get(phone);
        return (int) ((dutyMs.getOrDefault(phone, 0L) + (since == null ? 0 : System.currentTimeMillis() - since)) / 60_000);
    }

    /** The driver's last work status sent through updateDriverWork, or null. */
    public static synchronized Integer workStatus(String phone) { return work.get(phone); }

    /** The phone of the driver who grabbed the booking order, or null. */
    public static synchronized String grabbedBy(String orderId) { return grabbed.get(orderId); }

    @Override
    public synchronized void reset() {
        started.clear();
        reports.clear(); recordings.clear(); greenCodeDays.clear(); orderSettings.clear(); // the hub's calls
        notices.clear(); alerts.clear(); closed.clear(); adverts.clear(); epidemic.clear(); // the home dialogs
        work.clear(); onDutySince.clear(); dutyMs.clear(); grabbed.clear(); hall.clear();
        for (int i = 1; i <= 12; i++) hall.add(Backend.map("orderId", "Y" + i, "departureTime", "2026-12-14 0" + (i % 10) + ":00",
                "distance", String.valueOf(10 + i), "fromAddress", "起点" + i, "toAddress", "终点" + i, "status", 0, "vphone", "1380000" + (1000 + i),
                "tags", new ArrayList<>(), "fromLat", 30.27, "fromLng", 120.15 + i * 0.01, "toLat", 30.3, "toLng", 120.2, "driverEstimateFee", String.valueOf(1999 * i)));
        acceptBookings.clear(); bookings.clear(); // the booked orders' block
        for (Map<String, Object> o : hall) bookings.put((String) o.get("orderId"), o);
    }

    @Override
    public synchronized Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        String call = method + " " + path;
        if (call.equals("POST /api/driverInfo/queryUserMessage")) return new MessageArea().route(method, "/api/message/queryUserMessage", in, me); // the messages' own list
        if (path.startsWith("/api/alert/") || path.equals("/api/message/alert/unRead") || path.startsWith("/api/message/readAlertMessage/")
                || path.equals("/api/fleet/queryAdvertisementInfo") || path.equals("/api/antiepidemicMessage/queryAntiepidemicMessage")) return me == null ? Backend.tokenInvalid() : dialogs(method, path, in, me);
        if (call.equals("POST /api/driverInfo/homePageInfo") || call.equals("POST /api/driverReport/saveDriverReport")
                || call.equals("GET /api/driverReport/getPlaceCode") || call.equals("POST /api/order/soundRecordUpload")
                || call.equals("GET /api/driverInfo/getReceivingOrderConfig") || call.equals("POST /api/driverInfo/receivingOrderConfig"))
            return me == null ? Backend.tokenInvalid() : hub(call, in, me);
        if (call.startsWith("GET /api/driver/detection/") || call.equals("POST /api/order/cancelOrder") || call.startsWith("GET /api/appointmentOrder/")
                || call.equals("POST /api/appointmentOrder/uptAcceptAppointmentOrderStatus"))
            return me == null ? Backend.tokenInvalid() : bookingRoute(call, path, in, me);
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
                Long since = onDutySince.remove(me.phone);
                if (since != null) dutyMs.merge(me.phone, System.currentTimeMillis() - since, Long::sum);
                if (s == 1) onDutySince.put(me.phone, System.currentTimeMillis());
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
                Map<String, Object> b = bookings.get(id);
                OrderArea.run(me.phone, id, (String) b.get("vphone"), (String) b.get("fromAddress"), (Double) b.get("fromLat"), (Double) b.get("fromLng"),
                        (String) b.get("toAddress"), (Double) b.get("toLat"), (Double) b.get("toLng"));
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
