// Stand-in for the app's backend server: the hitch-ride module's calls (OrderApi, AutoRuleApi) on passenger journeys and auto-accept rules,
// and the map's place search and driving routes (the Tencent search stand-in asks here).
package backend;

import com.tencent.map.geolocation.TencentLocationUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Passenger journeys waiting for a driver (status 10) are taken by one driver and walked through
 * 20 received, 50 picking up, 100 at start, 200 under way, 260 arrived, or cancelled (1000). Each
 * driver also keeps up to five auto-accept rules. Not logged in answers the module's code 99999.
 */
public final class HitchArea implements Backend.Area {
    static final int DRIVE_M_PER_MIN = 500; // the navigation stand-in's driving speed
    static final int NOT_LOGIN = 99999, CANCELED = 30001, TAKEN_BY_OTHER = 30002, FREE_CANCELS_DAY = 3, FREE_CANCELS_WEEK = 5;
    static final int FAR_FROM_START = 30003, FAR_FROM_END = 30004, ARRIVE_RADIUS_M = 1000; // farther than this from the point, arriving asks the driver to confirm

    /** A journey; owner is the id of the driver who took it, or 0. */
    static final class Order {
        final String id, start, end, phone, earliest, latest;
        final double startLat, startLon, endLat, endLon;
        final int persons, rideCategory;
        int status = 10, owner, cancelType;
        String departTime, cancelTime;

        Order(String id, String start, double sLat, double sLon, String end, double eLat, double eLon, String phone, int persons, int rideCategory, int hoursAhead) {
            this.id = id; this.start = start; this.startLat = sLat; this.startLon = sLon;
            this.end = end; this.endLat = eLat; this.endLon = eLon; this.phone = phone;
            this.persons = persons; this.rideCategory = rideCategory;
            earliest = time(hoursAhead * 3_600_000L);
            latest = time((hoursAhead + 2) * 3_600_000L);
        }

        double price() { return 20 + 60 * Math.abs(endLat - startLat + endLon - startLon); }

        /** The passenger's phone's last four digits. */
        String suffix() { return phone.substring(phone.length() - 4); }
    }

    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Map<Integer, Map<String, Object>>> rules = new LinkedHashMap<>(); // driver -> rule id -> rule
    private final Map<Integer, List<Long>> cancels = new LinkedHashMap<>(); // driver -> cancel times
    private final Map<Integer, double[]> located = new LinkedHashMap<>(); // driver -> the last position it reported
    private int nextRuleId = 1;

    public HitchArea() { reset(); }

    @Override
    public void reset() {
        orders.clear();
        rules.clear();
        cancels.clear();
        located.clear();
        addOrder(new Order("HR1001", "望京SOHO", 39.9965, 116.4806, "首都机场T3", 40.0522, 116.6105, "13800001234", 2, 1, 1));
        addOrder(new Order("HR1002", "国贸", 39.9087, 116.4605, "北京南站", 39.8652, 116.3786, "13900005678", 1, 0, 3));
        addOrder(new Order("HR1003", "中关村", 39.9834, 116.3162, "天津站", 39.1361, 117.2100, "13700009012", 3, 1, 2));
    }

    private void addOrder(Order o) { orders.put(o.id, o); }

    /** The place search's places (title, address, city, lat, lng): the journeys' points. */
    private static final String[][] PLACES = {{"望京SOHO", "朝阳区望京街", "北京市", "39.9965", "116.4806"}, {"首都机场T3", "顺义区机场南线", "北京市", "40.0522", "116.6105"},
            {"国贸", "朝阳区建国门外大街", "北京市", "39.9087", "116.4605"}, {"北京南站", "丰台区永外大街", "北京市", "39.8652", "116.3786"},
            {"中关村", "海淀区中关村大街", "北京市", "39.9834", "116.3162"}, {"天津站", "河北区新纬路", "天津市", "39.1361", "117.2100"}};

    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        if (path.equals("/ws/place/v1/suggestion")) { // the map's place search: places whose title or address holds the keyword
            String k = String.valueOf(Backend.str(in, "keyword"));
            List<Object> data = new ArrayList<>();
            for (String[] p : PLACES)
                if (p[0].contains(k) || p[1].contains(k)) data.add(Backend.map("id", "P" + data.size(), "title", p[0], "address", p[1], "city", p[2],
                        "location", Backend.map("lat", Double.parseDouble(p[3]), "lng", Double.parseDouble(p[4]))));
            return Backend.map("status", 0, "message", "query ok", "count", data.size(), "data", data);
        }
        if (path.equals("/ws/direction/v1/driving")) return drive(in);
        if (!path.startsWith("/api/pOrder") && !path.startsWith("/api/autoStriveRule") && !path.startsWith("/api/im/isOpenIm/")
                && !path.equals("/driver/uploadLocation")) return null;
        if (me == null) return Backend.result(NOT_LOGIN, "未登录", null);
        String tail = path.substring(path.lastIndexOf('/') + 1);
        Order o = orders.get(path.startsWith("/api/pOrder/") && method.equals("GET") || path.startsWith("/api/im/") ? tail : Backend.str(in, "orderId"));
        switch (method + " " + (path.matches(".*/(detail|matchOrderDetail|isOpenIm)/[^/]+") ? path.substring(0, path.lastIndexOf('/')) : path)) {
            case "POST /api/pOrder/match": { // the filter's order type, date, and start and end within the radius (km); then the chosen order
                double[] mine = point(in.get("myPoint")), from = point(in.get("startPoint")), to = point(in.get("endPoint"));
                if (mine != null) located.put(me.id, mine);
                double radius = Backend.num(in, "radius", 10) * 1000.0; // the widest choice when none is chosen
                String date = Backend.str(in, "startDate");
                Object loaded = in.get("loadOrderIds");
                List<Order> list = new ArrayList<>();
                for (Order x : orders.values())
                    if (x.status == 10 && !(loaded instanceof List && ((List<?>) loaded).contains(x.id))
                            && Backend.num(in, "rideCategory", x.rideCategory) == x.rideCategory
                            && (date == null || x.earliest.startsWith(date.substring(0, 10)))
                            && (from == null || TencentLocationUtils.distanceBetween(from[0], from[1], x.startLat, x.startLon) <= radius)
                            && (to == null || TencentLocationUtils.distanceBetween(to[0], to[1], x.endLat, x.endLon) <= radius)) list.add(x);
                int by = Backend.num(in, "orderBy", 1); // 1 as listed, 2 earliest departure, 3 nearest start, 4 highest price
                if (by == 2) list.sort(Comparator.comparing(x -> x.earliest));
                if (by == 3 && mine != null) list.sort(Comparator.comparingDouble(x -> TencentLocationUtils.distanceBetween(mine[0], mine[1], x.startLat, x.startLon)));
                if (by == 4) list.sort(Comparator.comparingDouble(x -> -x.price()));
                List<Object> out = new ArrayList<>();
                for (Order x : list) out.add(journey(x, located.get(me.id)));
                return Backend.ok(out);
            }
            case "GET /api/pOrder/runOrder": {
                List<Order> running = mine(me, 2);
                if (running.isEmpty()) return Backend.ok(null);
                Order first = running.get(0);
                return Backend.ok(Backend.map("orderId", first.id, "startPointName", first.start, "endPointName", first.end,
                        "arrivalDeparturePointTime", first.departTime, "status", first.status, "totalOrder", running.size()));
            }
            case "GET /api/pOrder/detail":
                return o == null || o.owner != me.id ? Backend.fail("订单不存在") : Backend.ok(detail(o, located.get(me.id)));
            case "GET /api/pOrder/matchOrderDetail":
                if (o == null) return Backend.fail("订单不存在");
                if (o.status == 1000) return Backend.result(CANCELED, "已被乘客取消", detail(o, located.get(me.id)));
                return o.owner != 0 && o.owner != me.id ? Backend.result(TAKEN_BY_OTHER, "已被其他车主接走", null) : Backend.ok(detail(o, located.get(me.id)));
            case "POST /api/pOrder/page": {
                List<Order> list = mine(me, Backend.num(in, "type", 1));
                int size = Math.max(1, Backend.num(in, "pageSize", 20)), from = Math.max(0, (Backend.num(in, "pageNo", 1) - 1) * size);
                List<Object> page = new ArrayList<>();
                for (int i = from; i < Math.min(list.size(), from + size); i++) page.add(detail(list.get(i), located.get(me.id)));
                return Backend.ok(Backend.map("datas", page));
            }
            case "POST /api/pOrderProcess/takeOrder":
                if (o == null) return Backend.fail("订单不存在");
                if (o.status == 1000) return Backend.result(CANCELED, "已被乘客取消", null);
                if (o.status != 10) return Backend.result(TAKEN_BY_OTHER, "已被其他车主接走", null);
                if (Backend.str(in, "arrivalDeparturePointTime") == null) return Backend.fail("请选择出发时间");
                o.owner = me.id;
                o.departTime = Backend.str(in, "arrivalDeparturePointTime");
                return step(o, 10, 20);
            case "POST /api/pOrderProcess/pickUp":
                return step(mineOrNull(o, me), 20, 50);
            case "POST /api/pOrderProcess/arrivalDeparturePoint":
                o = mineOrNull(o, me);
                if (o != null && o.status == 50 && far(in, o.startLat, o.startLon)) return Backend.result(FAR_FROM_START, "距离起点较远", null);
                return step(o, 50, 100);
            case "POST /api/pOrderProcess/during":
                o = mineOrNull(o, me);
                if (o != null && !o.suffix().equals(Backend.str(in, "phoneSuffix"))) return Backend.fail("手机尾号不正确");
                return step(o, 100, 200);
            case "POST /api/pOrderProcess/driverArrivesDestination":
                o = mineOrNull(o, me);
                if (o != null && o.status == 200 && far(in, o.endLat, o.endLon)) return Backend.result(FAR_FROM_END, "距离终点较远", null);
                return step(o, 200, 260);
            case "GET /api/pOrderProcess/myRemainingCancelCount":
                return Backend.ok(Backend.map("day1count", remaining(me, 86_400_000L, FREE_CANCELS_DAY),
                        "day7count", remaining(me, 7 * 86_400_000L, FREE_CANCELS_WEEK)));
            case "POST /api/pOrderProcess/cancel":
                o = mineOrNull(o, me);
                if (o == null || o.status >= 200) return Backend.fail("订单不可取消");
                if (Backend.str(in, "cancelReason") == null) return Backend.fail("请选择取消原因");
                if (remaining(me, 86_400_000L, FREE_CANCELS_DAY) <= 0 || remaining(me, 7 * 86_400_000L, FREE_CANCELS_WEEK) <= 0)
                    return Backend.fail("取消次数已用完");
                cancels.computeIfAbsent(me.id, k -> new ArrayList<>()).add(System.currentTimeMillis());
                o.status = 1000;
                o.cancelType = 3;
                o.cancelTime = time(0);
                return Backend.ok(null);
            case "POST /driver/uploadLocation":
                double[] at = point(in.get("gpsPoint"));
                if (at == null) return Backend.fail("缺少位置");
                located.put(me.id, at);
                return Backend.ok(null);
            case "GET /api/im/isOpenIm":
                return Backend.ok(o != null && o.owner == me.id && o.status >= 20 && o.status < 260);
            case "POST /api/autoStriveRule/list": {
                List<Object> list = new ArrayList<>();
                Object status = in.get("status");
                for (Map<String, Object> r : rules(me).values())
                    if (status == null || String.valueOf(status).equals(String.valueOf(r.get("status")))) list.add(r);
                return Backend.ok(list);
            }
            case "GET /api/autoStriveRule/detail": {
                Map<String, Object> r = rules(me).get(Backend.num(Backend.map("id", tail), "id", -1));
                return r == null ? Backend.fail("规则不存在") : Backend.ok(r);
            }
            case "POST /api/autoStriveRule/addOrUpt": {
                Map<Integer, Map<String, Object>> mine = rules(me);
                Integer id = in.get("id") == null ? null : Backend.num(in, "id", -1);
                if (id != null && !mine.containsKey(id)) return Backend.fail("规则不存在");
                if (id == null && mine.size() >= 5) return Backend.fail("最多只能添加5条自动接单规则");
                if (in.get("startLat") == null || in.get("endLat") == null || in.get("earliestTime") == null) return Backend.fail("规则不完整");
                Map<String, Object> r = new LinkedHashMap<>(in);
                r.put("id", id == null ? nextRuleId++ : id);
                r.putIfAbsent("status", 1);
                mine.put((Integer) r.get("id"), r);
                return Backend.ok(null);
            }
            case "POST /api/autoStriveRule/uptStatus": {
                Map<String, Object> r = rules(me).get(Backend.num(in, "id", -1));
                if (r == null) return Backend.fail("规则不存在");
                int status = Backend.num(in, "status", 0);
                if (status == -1) rules(me).remove(Backend.num(in, "id", -1)); // -1 deletes
                else r.put("status", status);
                return Backend.ok(null);
            }
            default:
                return null;
        }
    }

    /** Moves o from one status to the next, or refuses when it is elsewhere. */
    private static Map<String, Object> step(Order o, int from, int to) {
        if (o == null) return Backend.fail("订单不存在");
        if (o.status == 1000) return Backend.result(CANCELED, "已被乘客取消", null);
        if (o.status != from) return Backend.fail("订单状态已改变");
        o.status = to;
        return Backend.ok(null);
    }

    private static Order mineOrNull(Order o, Backend.Driver me) { return o != null && o.owner == me.id ? o : null; }

    /** The driver's journeys: type 1 all, 2 running, 3 completed or cancelled. */
    private List<Order> mine(Backend.Driver me, int type) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean running = o.status >= 20 && o.status < 260;
            if (o.owner == me.id && (type == 1 || (type == 2) == running)) list.add(o);
        }
        return list;
    }

    private int remaining(Backend.Driver me, long window, int free) {
        long since = System.currentTimeMillis() - window;
        return free - (int) cancels.getOrDefault(me.id, List.of()).stream().filter(t -> t >= since).count();
    }

    private Map<Integer, Map<String, Object>> rules(Backend.Driver me) { return rules.computeIfAbsent(me.id, k -> new LinkedHashMap<>()); }

    /** Whether the request, not yet confirmed, comes from a gpsPoint farther than ARRIVE_RADIUS_M from the point. */
    private static boolean far(Map<String, Object> in, double lat, double lng) {
        double[] at = point(in.get("gpsPoint"));
        return !"true".equals(Backend.str(in, "confirm")) && at != null && TencentLocationUtils.distanceBetween(at[0], at[1], lat, lng) > ARRIVE_RADIUS_M;
    }

    /** A LocationPoint of the request ({lat, lng} as text) as {lat, lng}, or null (also for (0,0), the app's "no fix"). */
    private static double[] point(Object p) {
        if (!(p instanceof Map) || Backend.str((Map<String, Object>) p, "lat") == null) return null;
        Map<String, Object> m = (Map<String, Object>) p;
        double[] at = {Double.parseDouble(Backend.str(m, "lat")), Double.parseDouble(Backend.str(m, "lng"))};
        return at[0] == 0 && at[1] == 0 ? null : at;
    }

    /** The journey as listed; its distance is the driver's (at its last position, when known) to the start, in km. */
    private static Map<String, Object> journey(Order o, double[] at) {
        return Backend.map("orderId", o.id, "startPointName", o.start, "endPointName", o.end,
                "distance", at == null ? null : String.format("%.1f", TencentLocationUtils.distanceBetween(at[0], at[1], o.startLat, o.startLon) / 1000),
                "earliestTime", o.earliest, "latestTime", o.latest, "createTime", o.earliest, "personNum", o.persons,
                "price", String.format("%.2f", o.price()), "rideCategory", o.rideCategory);
    }

    /** The place service's driving route: straight legs from "from" through "waypoints" to "to" ("lat,lng", ";" between waypoints). */
    private static Map<String, Object> drive(Map<String, Object> in) {
        List<double[]> points = new ArrayList<>();
        String via = Backend.str(in, "waypoints");
        for (String p : (in.get("from") + (via == null || via.isEmpty() ? "" : ";" + via) + ";" + in.get("to")).split(";")) {
            String[] ll = p.split(",");
            if (ll.length != 2) return Backend.map("status", 310, "message", "请求参数信息有误");
            points.add(new double[]{Double.parseDouble(ll[0]), Double.parseDouble(ll[1])});
        }
        double metres = 0;
        List<Object> polyline = new ArrayList<>(); // lat, lng, lat, lng, ...
        for (int i = 0; i < points.size(); i++) {
            if (i > 0) metres += TencentLocationUtils.distanceBetween(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1]);
            polyline.add(points.get(i)[0]);
            polyline.add(points.get(i)[1]);
        }
        return Backend.map("status", 0, "message", "query ok", "result", Backend.map("routes", List.of(Backend.map("mode", "DRIVING",
                "distance", Math.round(metres), "duration", (int) Math.ceil(metres / DRIVE_M_PER_MIN), "polyline", polyline))));
    }

    private static Map<String, Object> detail(Order o, double[] at) {
        Map<String, Object> m = journey(o, at);
        m.putAll(Backend.map("status", o.status, "arrivalDeparturePointTime", o.departTime, "cancelType", o.cancelType,
                "cancelTime", o.cancelTime, "startLat", String.valueOf(o.startLat), "startLon", String.valueOf(o.startLon),
                "endLat", String.valueOf(o.endLat), "endLon", String.valueOf(o.endLon), "phone", o.phone,
                "phoneSuffix", o.suffix(), "payStatus", o.status >= 260 ? 1 : 0,
                "settleStatus", 0, "remark", ""));
        return m;
    }

    private static String time(long later) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + later)); }
}
