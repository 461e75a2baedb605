// Stand-in for the app's backend server, the order in progress (an area of backend.Backend).
package backend;

import com.tencent.map.geolocation.TencentLocationUtils;

import org.eclipse.paho.client.mqttv3.MqttException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.*;

/**
 * Backend stand-in, the order in progress: each driver's running order walks 2 (to the pickup) ->
 * 3 (arrived) -> 4 (passenger on board, the phone's last four digits checked) -> 5 (arrived at the
 * destination, bill = fare + the entered fees within their caps, then kept in the driver's history in
 * WalletArea), or is cancelled with a reason (remainingTimes counts the driver's cancels today). An order given while the
 * driver's order runs is kept as its chained order (连环单) if the driver takes those, and runs once that trip ends.
 * Amounts are in fen; times are epoch milliseconds.
 */
public final class OrderArea implements Backend.Area {
    /** A driver's order; status 0 once cancelled. */
    public static final class Order {
        public final String id, passengerPhone, from, channel;
        public final double fromLat, fromLng;
        public String to, cityId = "1"; // the destination changes with changEndPoint; the drivers' city (Backend's detail)
        public double toLat, toLng;
        public int status = 2, fare, totalFee, highSpeedFee, parkingFee, roadBridgeFee, othersFee; // fare: quoted from the booked trip's length
        public int valuationType; // 0 metered (extra fees entered at the end), 1 fixed price, 2 cash
        public String cancelReason;
        public long takenAt = System.currentTimeMillis(), onAt, offAt; // taken by the driver, passenger on board, arrived
        public boolean stopWait; // waiting after the trip, until clearStopWaitFlag
        public boolean confirmed; // the driver's app has confirmed the pushed order (confirm)
        public Map<String, Object> routePlan, vehicle; // the last reportRoutePlan and reportVehicleLocation bodies
        public Order chained; // the order given while this one ran (runOrder's continuousOrder): it runs once this trip ends

        Order(String id, String passengerPhone, String from, double fromLat, double fromLng, String to, double toLat, double toLng, String channel) {
            this.id = id; this.passengerPhone = passengerPhone; this.from = from; this.fromLat = fromLat; this.fromLng = fromLng;
            this.to = to; this.toLat = toLat; this.toLng = toLng; this.channel = channel;
            fare = estimate();
        }

        /** The trip's length in metres: the straight leg from the start to the destination. */
        public int metres() { return (int) Math.round(TencentLocationUtils.distanceBetween(fromLat, fromLng, toLat, toLng)); }

        /** Whether the order still runs: neither cancelled (0) nor finished (5). */
        boolean running() { return status != 0 && status != 5; }

        /** The trip's time in seconds, from boarding to arrival (0 until both are known). */
        int seconds() { return onAt == 0 || offAt == 0 ? 0 : (int) ((offAt - onAt) / 1000); }

        /** The tariff's price of the trip as it stands (after a changed destination too), in fen. */
        int estimate() { return START_FEE + (int) Math.round(PER_KM * metres() / 1000.0); }
    }

    static final int WRONG_SUFFIX = 330014; // the app then marks the digits wrong in its dialog
    static final int HIGH_SPEED_MAX = 20000, PARKING_MAX = 5000, BRIDGE_MAX = 5000, OTHERS_MAX = 10000;
    static final int MAX_CANCELS = 3; // the driver's cancels a day (driverMaxResNum)
    static final int IRR_MINUTES = 5; // after taking an order, the driver may cancel it without fault once these have passed
    static final int START_FEE = 1000, PER_KM = 200; // the tariff: the fare and the estimate
    private static final Map<Integer, Order> orders = new HashMap<>(); // driver id -> order
    private static final Map<Integer, Order> ended = new HashMap<>(); // driver id -> the finished order that its chained order replaced
    private static final Map<Integer, List<Long>> cancels = new HashMap<>(); // driver id -> when it cancelled
    private static final Set<String> epidemicCities = new HashSet<>();
    private static int nextOrder = 1;

    /**
     * Gives the driver with this phone a new running order (from, to: place names and points) on its way to the pickup; returns its id.
     * While the driver's order still runs and the driver takes chained orders (the order setting's concatenatorOrder 0), the new
     * order becomes that order's chained order instead, pushed to the driver (msgType continueOrder).
     */
    public static String give(String driverPhone, String passengerPhone, String from, double fromLat, double fromLng,
                              String to, double toLat, double toLng, String channel) {
        int driver = Backend.driver(driverPhone).id; // taken before orders' lock: a request holds the backend's lock, then takes orders'
        boolean chains = HomeArea.orderSetting(driverPhone)[1] == 0;
        Order next;
        synchronized (orders) {
            next = new Order("O" + (nextOrder++), passengerPhone, from, fromLat, fromLng, to, toLat, toLng, channel);
            Order o = orders.get(driver);
            if (!chains || o == null || !o.running()) {
                orders.put(driver, next);
                return next.id;
            }
            o.chained = next;
        }
        push(driver, "continueOrder", map("orderId", next.id));
        return next.id;
    }

    /** Makes the started booking orderId the driver's running order, on its way to the pickup. */
    public static void run(String driverPhone, String orderId, String passengerPhone, String from, double fromLat, double fromLng,
                           String to, double toLat, double toLng) {
        int driver = Backend.driver(driverPhone).id;
        synchronized (orders) { orders.put(driver, new Order(orderId, passengerPhone, from, fromLat, fromLng, to, toLat, toLng, "")); }
    }

    /** Marks the city as one with epidemic rules (isEpidemicCity: the passenger shows a health code). */
    public static void setEpidemicCity(String cityId) {
        synchronized (orders) { epidemicCities.add(cityId); }
    }

    /** The driver's order (also after it ended or was cancelled), or null. */
    public static Order order(String driverPhone) {
        int driver = Backend.driver(driverPhone).id;
        synchronized (orders) { return orders.get(driver); }
    }

    @Override
    public void reset() {
        synchronized (orders) { orders.clear(); ended.clear(); cancels.clear(); epidemicCities.clear(); nextOrder = 1; }
        synchronized (paths) { paths.clear(); }
    }

    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Driver me) {
        if (method.equals("POST") && path.equals("/api/driverWork/clearStopWaitFlag")) { // the driver's wait after the trip ends
            if (me == null) return tokenInvalid();
            synchronized (orders) { if (orders.get(me.id) != null) orders.get(me.id).stopWait = false; }
            return ok(null);
        }
        if (!path.startsWith("/api/order/")) return null;
        if (path.equals("/api/order/uploadPathPoint")) return uploadPath(in, me);
        String call = path.substring("/api/order/".length()), arg = null;
        int slash = call.indexOf('/');
        if (slash > 0) { arg = call.substring(slash + 1); call = call.substring(0, slash); }
        switch (method + " " + call) {
            case "GET runOrder": case "GET cancelOrderInfo": case "GET queryNoResponsibilityCancelOrderStartTime":
            case "POST arriveFromAddress": case "POST passengerGetOn": case "GET otherFeeConfig":
            case "GET detectOrderCostAnomalies": case "POST arriveToAddress": case "GET driverBill":
            case "POST orderDetail": case "POST cancelOrder": case "GET passengerUploadConfig": case "POST passengerLocationSync":
            case "GET isEpidemicCity": case "POST reportRoutePlan": case "POST reportVehicleLocation": case "POST changEndPoint":
            case "POST confirm":
                break;
            default:
                return null;
        }
        if (me == null) return tokenInvalid();
        Order o;
        synchronized (orders) { o = orders.get(me.id); }
        if (call.equals("runOrder")) return ok(o == null || !o.running() ? null : running(o, me));
        if (call.equals("isEpidemicCity")) return o == null ? fail("订单不存在") : ok(String.valueOf(epidemicCities.contains(o.cityId)));
        String id = arg != null ? arg : str(in, "orderId");
        Order mine = o; // the running order: a cancel may ask for its chained order, a bill or detail for the finished one it replaced
        synchronized (orders) {
            if (o != null && o.chained != null && o.chained.id.equals(id) && (call.equals("cancelOrderInfo") || call.equals("cancelOrder"))) o = o.chained;
            else if (ended.containsKey(me.id) && ended.get(me.id).id.equals(id) && (call.equals("driverBill") || call.equals("orderDetail"))) o = ended.get(me.id);
        }
        if (o == null || !o.id.equals(id)) return call.equals("orderDetail") ? null : fail("订单不存在"); // other orders: history (WalletArea)
        switch (call) {
            case "cancelOrderInfo":
                List<Object> tags = new ArrayList<>();
                String[] reasons = {"乘客联系不上", "乘客要求取消", "车辆故障"};
                for (int i = 0; i < reasons.length; i++)
                    tags.add(map("id", i + 1, "tag", reasons[i], "assessStatus", 1, "assessType", 2, "createOperId", 0,
                            "createOperName", "", "createTime", now(), "sequence", i, "star", 0, "tenantOrgId", 1,
                            "updateOperId", 0, "updateOperName", "", "updateTime", now()));
                return ok(map("cancelTags", tags, "driverRes", o.status < 3, "driverIrrAmount", 0, "driverIrrMinute", IRR_MINUTES,
                        "driverMaxResNum", MAX_CANCELS, "passengerResDriverAmount", 0, "remainingTimes", Math.max(0, MAX_CANCELS - cancelsToday(me.id)), "waitTime", 0));
            case "queryNoResponsibilityCancelOrderStartTime": // epoch seconds
                return ok(map("timeMillis", o.takenAt / 1000 + IRR_MINUTES * 60));
            case "cancelOrder":
                String reason = str(in, "reason");
                if (reason == null || reason.isEmpty()) return fail("请选择取消原因");
                if (o.status >= 4) return fail("行程已开始，不能取消");
                o.status = 0;
                o.cancelReason = reason;
                synchronized (orders) {
                    cancels.computeIfAbsent(me.id, k -> new ArrayList<>()).add(System.currentTimeMillis());
                    if (o != mine) mine.chained = null; // the chained order is dropped, the running one stays
                }
                if (o != mine) push(me.id, "cancelContinueOrder", map("orderId", o.id));
                return ok(null);
            case "confirm": // the pushed order reached the driver's app
                if (!o.running()) return fail("订单不存在");
                o.confirmed = true;
                return ok(null);
            case "passengerUploadConfig": // no health code asked: boarding checks the phone's last four digits
                return ok(map("passengerHealthCode", false, "passengerTemperature", false));
            case "passengerLocationSync": // the passenger waits at the pickup
                return ok(map("latitude", o.fromLat, "longitude", o.fromLng));
            case "arriveFromAddress":
                if (o.status != 2) return fail("订单状态已变化");
                o.status = 3;
                return ok(null);
            case "passengerGetOn":
                if (o.status != 3) return fail("订单状态已变化");
                String tail = o.passengerPhone.substring(o.passengerPhone.length() - 4);
                if (!tail.equals(str(in, "passengerPhoneSuffix"))) return result(WRONG_SUFFIX, "乘客手机尾号不正确", null);
                o.status = 4;
                o.onAt = System.currentTimeMillis();
                pushPrice(me.id);
                return ok(null);
            case "otherFeeConfig":
                return ok(map("flowProvider", "平台", "highSpeedFeeMaxVal", HIGH_SPEED_MAX, "othersFeeMaxVal", OTHERS_MAX,
                        "parkingFeeMaxVal", PARKING_MAX, "roadBridgeFeeMaxVal", BRIDGE_MAX, "tenantOrgId", 1,
                        "infoServiceFee", "0", "redPacketFee", "0"));
            case "detectOrderCostAnomalies": { // the quoted fare against the estimate for the trip as it stands: off by more than half is an anomaly
                int estimate = o.estimate();
                return ok(map("estimateFee", estimate, "orderCostAnomaliesFlag", Math.abs(o.fare - estimate) * 2 > estimate));
            }
            case "reportRoutePlan":
                o.routePlan = in;
                return ok("success");
            case "reportVehicleLocation":
                o.vehicle = in;
                return ok("success");
            case "changEndPoint": // the passenger's new destination, once the driver agrees on the trip
                if (o.status != 4) return fail("订单状态已变化");
                if (num(in, "agree", 0) != 1) return ok("success");
                o.to = str(in, "endName");
                o.toLat = Double.parseDouble(str(in, "endLat"));
                o.toLng = Double.parseDouble(str(in, "endLng"));
                return ok("success");
            case "arriveToAddress":
                if (o.status != 4) return fail("订单状态已变化");
                int hs = fee(in, "highSpeedFee"), pk = fee(in, "parkingFee"), rb = fee(in, "roadBridgeFee"), ot = fee(in, "othersFee");
                if (hs < 0 || pk < 0 || rb < 0 || ot < 0 || hs > HIGH_SPEED_MAX || pk > PARKING_MAX || rb > BRIDGE_MAX || ot > OTHERS_MAX)
                    return fail("附加费金额超出限定额度");
                o.highSpeedFee = hs; o.parkingFee = pk; o.roadBridgeFee = rb; o.othersFee = ot;
                if ("true".equals(str(in, "estimateFee"))) o.fare = o.estimate(); // the driver changed to the estimated fare
                o.totalFee = o.fare + hs + pk + rb + ot;
                o.status = 5;
                o.offAt = System.currentTimeMillis();
                o.stopWait = true; // the finished trip enters the driver's history, not yet paid by the passenger
                WalletArea.addOrder(me.phone, o.id, o.from, o.to, o.totalFee, false, o.passengerPhone, o.metres(), o.seconds())
                        .fees = new int[]{o.fare, hs, pk, rb, ot};
                synchronized (orders) { if (o.chained != null) { ended.put(me.id, o); orders.put(me.id, o.chained); } } // now on its way to the pickup
                return ok(null);
            case "driverBill":
                return o.status == 5 ? ok(map("totalFee", o.totalFee)) : fail("行程未结束");
            default: // orderDetail
                return ok(map("driverIncomeAmount", o.totalFee, "cancelWrongWay", 0, "advancePayment", 0, "cancelOpt", 0,
                        "orderStatus", o.status, "fromAddress", o.from, "toAddress", o.to, "offTime", o.offAt == 0 ? "" : time(o.offAt),
                        "onTime", o.onAt == 0 ? "" : time(o.onAt), "orderId", o.id, "orderOptDtos", new ArrayList<>(), "passengerPhoneSuffix",
                        o.passengerPhone.substring(o.passengerPhone.length() - 4), "travelMetre", o.metres(),
                        "travelSecond", o.seconds(),
                        "billPriceDto", map("bridgeFee", o.roadBridgeFee, "highwayFee", o.highSpeedFee, "parkFee", o.parkingFee,
                                "otherFee", o.othersFee, "normalFee", o.fare, "totalFee", o.totalFee)));
        }
    }

    private static Map<String, Object> running(Order o, Driver me) {
        return map("orderId", o.id, "orderStatus", o.status, "passengerPhone", o.passengerPhone, "fromAddress", o.from,
                "fromLat", o.fromLat, "fromLng", o.fromLng, "toAddress", o.to, "toLat", o.toLat, "toLng", o.toLng, "valuationType", o.valuationType,
                "vehicleNo", CertArea.vehicle(me, "plateNum"), "cityId", o.cityId, "departureTime", time(o.takenAt), "continuousOrder", o.chained == null ? "" : o.chained.id, "openOid", "",
                "channel", o.channel, "tags", new ArrayList<>(), "freeCommission", false, "cashOrder", false, "cashPayLike", "");
    }

    /** While the driver's order is in its trip, pushes its price to the driver (msgType realtimePrice, totalFee: the fare the bill takes). */
    static void pushPrice(int driver) {
        Order o;
        synchronized (orders) { o = orders.get(driver); }
        if (o == null || o.status != 4) return;
        push(driver, "realtimePrice", map("orderId", o.id, "driverId", driver, "totalFee", o.fare)); // with no broker, the next position report pushes it
    }

    /** Pushes a message of this type to the driver (KpArea.publish); with no broker nothing is pushed (runOrder still answers). */
    private static void push(int driver, String type, Map<String, Object> data) {
        try {
            KpArea.publish(String.valueOf(driver), Json.write(map("msgType", type, "msgId", "p" + System.nanoTime(), "systemTime", now(), "data", data)));
        } catch (MqttException e) {
            // no broker
        }
    }

    /** How many orders the driver cancelled today. */
    private static int cancelsToday(int driver) {
        String today = now().substring(0, 10);
        int n = 0;
        synchronized (orders) { for (long t : cancels.getOrDefault(driver, List.of())) if (time(t).startsWith(today)) n++; }
        return n;
    }

    private static int fee(Map<String, Object> in, String key) {
        String v = str(in, key);
        return v == null ? 0 : (int) Double.parseDouble(v);
    }

    // ---- the in-app navigation of the order: the route it uploads
    private static final Map<String, List<?>> paths = new HashMap<>(); // order id -> the last uploaded route points

    /** The route points the navigation last uploaded for the order, or null. */
    public static List<?> path(String orderId) {
        synchronized (paths) { return paths.get(orderId); }
    }

    private static Map<String, Object> uploadPath(Map<String, Object> in, Driver me) {
        if (me == null) return tokenInvalid();
        Order o;
        synchronized (orders) { o = orders.get(me.id); }
        Object points = in.get("points");
        if (o == null || !o.id.equals(str(in, "orderId"))) return fail("订单不存在");
        if (!(points instanceof List) || ((List<?>) points).isEmpty()) return fail("轨迹点为空");
        synchronized (paths) { paths.put(o.id, (List<?>) points); }
        return ok(null);
    }
}
