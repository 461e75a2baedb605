// Stand-in for the app's backend server, the order in progress (an area of backend.Backend).
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.*;

/**
 * Backend stand-in, the order in progress: each driver's running order walks 2 (to the pickup) ->
 * 3 (arrived) -> 4 (passenger on board, the phone's last four digits checked) -> 5 (arrived at the
 * destination, bill = fare + the entered fees within their caps), or is cancelled with a reason.
 * Amounts are in fen.
 */
public final class OrderArea implements Backend.Area {
    /** A driver's order; status 0 once cancelled. */
    public static final class Order {
        public final String id, passengerPhone;
        public int status = 2, fare = 3000, totalFee, highSpeedFee, parkingFee, roadBridgeFee, othersFee;
        public int valuationType; // 0 metered (extra fees entered at the end), 1 fixed price, 2 cash
        public String cancelReason;

        Order(String id, String passengerPhone) { this.id = id; this.passengerPhone = passengerPhone; }
    }

    static final int WRONG_SUFFIX = 330014; // the app then marks the digits wrong in its dialog
    static final int HIGH_SPEED_MAX = 20000, PARKING_MAX = 5000, BRIDGE_MAX = 5000, OTHERS_MAX = 10000;
    private static final Map<Integer, Order> orders = new HashMap<>(); // driver id -> order
    private static int nextOrder = 1;

    /** Gives the driver with this phone a new running order on its way to the pickup; returns its id. */
    public static String give(String driverPhone, String passengerPhone) {
        int driver = Backend.driver(driverPhone).id; // taken before orders' lock: a request holds the backend's lock, then takes orders'
        synchronized (orders) {
            String id = "O" + (nextOrder++);
            orders.put(driver, new Order(id, passengerPhone));
            return id;
        }
    }

    /** Makes the started booking orderId the driver's running order, on its way to the pickup. */
    public static void run(String driverPhone, String orderId, String passengerPhone) {
        int driver = Backend.driver(driverPhone).id;
        synchronized (orders) { orders.put(driver, new Order(orderId, passengerPhone)); }
    }

    /** The driver's order (also after it ended or was cancelled), or null. */
    public static Order order(String driverPhone) {
        int driver = Backend.driver(driverPhone).id;
        synchronized (orders) { return orders.get(driver); }
    }

    @Override
    public void reset() {
        synchronized (orders) { orders.clear(); nextOrder = 1; }
        synchronized (paths) { paths.clear(); }
    }

    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Driver me) {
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
                break;
            default:
                return null;
        }
        if (me == null) return tokenInvalid();
        Order o;
        synchronized (orders) { o = orders.get(me.id); }
        if (call.equals("runOrder")) return ok(o == null || o.status == 0 || o.status == 5 ? null : running(o));
        String id = arg != null ? arg : str(in, "orderId");
        if (o == null || !o.id.equals(id)) return call.equals("orderDetail") ? null : fail("订单不存在"); // other orders: history (WalletArea)
        switch (call) {
            case "cancelOrderInfo":
                List<Object> tags = new ArrayList<>();
                String[] reasons = {"乘客联系不上", "乘客要求取消", "车辆故障"};
                for (int i = 0; i < reasons.length; i++)
                    tags.add(map("id", i + 1, "tag", reasons[i], "assessStatus", 1, "assessType", 2, "createOperId", 0,
                            "createOperName", "", "createTime", now(), "sequence", i, "star", 0, "tenantOrgId", 1,
                            "updateOperId", 0, "updateOperName", "", "updateTime", now()));
                return ok(map("cancelTags", tags, "driverRes", o.status < 3, "driverIrrAmount", 0, "driverIrrMinute", 5,
                        "driverMaxResNum", 3, "passengerResDriverAmount", 0, "remainingTimes", 3, "waitTime", 0));
            case "queryNoResponsibilityCancelOrderStartTime": // epoch seconds; already begun
                return ok(map("timeMillis", System.currentTimeMillis() / 1000));
            case "cancelOrder":
                String reason = str(in, "reason");
                if (reason == null || reason.isEmpty()) return fail("请选择取消原因");
                if (o.status >= 4) return fail("行程已开始，不能取消");
                o.status = 0;
                o.cancelReason = reason;
                return ok(null);
            case "passengerUploadConfig": // no health code asked: boarding checks the phone's last four digits
                return ok(map("passengerHealthCode", false, "passengerTemperature", false));
            case "passengerLocationSync": // the passenger waits at the pickup
                return ok(map("latitude", 39.9, "longitude", 116.4));
            case "arriveFromAddress":
                if (o.status != 2) return fail("订单状态已变化");
                o.status = 3;
                return ok(null);
            case "passengerGetOn":
                if (o.status != 3) return fail("订单状态已变化");
                String tail = o.passengerPhone.substring(o.passengerPhone.length() - 4);
                if (!tail.equals(str(in, "passengerPhoneSuffix"))) return result(WRONG_SUFFIX, "乘客手机尾号不正确", null);
                o.status = 4;
                return ok(null);
            case "otherFeeConfig":
                return ok(map("flowProvider", "平台", "highSpeedFeeMaxVal", HIGH_SPEED_MAX, "othersFeeMaxVal", OTHERS_MAX,
                        "parkingFeeMaxVal", PARKING_MAX, "roadBridgeFeeMaxVal", BRIDGE_MAX, "tenantOrgId", 1,
                        "infoServiceFee", "0", "redPacketFee", "0"));
            case "detectOrderCostAnomalies":
                return ok(map("estimateFee", o.fare, "orderCostAnomaliesFlag", false));
            case "arriveToAddress":
                if (o.status != 4) return fail("订单状态已变化");
                int hs = fee(in, "highSpeedFee"), pk = fee(in, "parkingFee"), rb = fee(in, "roadBridgeFee"), ot = fee(in, "othersFee");
                if (hs < 0 || pk < 0 || rb < 0 || ot < 0 || hs > HIGH_SPEED_MAX || pk > PARKING_MAX || rb > BRIDGE_MAX || ot > OTHERS_MAX)
                    return fail("附加费金额超出限定额度");
                o.highSpeedFee = hs; o.parkingFee = pk; o.roadBridgeFee = rb; o.othersFee = ot;
                o.totalFee = o.fare + hs + pk + rb + ot;
                o.status = 5;
                return ok(null);
            case "driverBill":
                return o.status == 5 ? ok(map("totalFee", o.totalFee)) : fail("行程未结束");
            default: // orderDetail
                return ok(map("driverIncomeAmount", o.totalFee, "cancelWrongWay", 0, "advancePayment", 0, "cancelOpt", 0,
                        "orderStatus", o.status, "fromAddress", "上车点", "toAddress", "目的地", "offTime", now(), "onTime", now(),
                        "orderId", o.id, "orderOptDtos", new ArrayList<>(), "passengerPhoneSuffix",
                        o.passengerPhone.substring(o.passengerPhone.length() - 4), "travelMetre", 12300, "travelSecond", 1500,
                        "billPriceDto", map("bridgeFee", o.roadBridgeFee, "highwayFee", o.highSpeedFee, "parkFee", o.parkingFee,
                                "otherFee", o.othersFee, "normalFee", o.fare, "totalFee", o.totalFee)));
        }
    }

    private static Map<String, Object> running(Order o) {
        return map("orderId", o.id, "orderStatus", o.status, "passengerPhone", o.passengerPhone, "fromAddress", "上车点",
                "fromLat", 39.9, "fromLng", 116.4, "toAddress", "目的地", "toLat", 39.95, "toLng", 116.45, "valuationType", o.valuationType,
                "vehicleNo", "京A00001", "cityId", "1", "departureTime", now(), "continuousOrder", "", "openOid", "",
                "channel", "", "tags", new ArrayList<>(), "freeCommission", false, "cashOrder", false, "cashPayLike", "");
    }

    private static int fee(Map<String, Object> in, String key) {
        String v = str(in, key);
        return v == null ? 0 : (int) Double.parseDouble(v);
    }

    // ---- the in-app navigation of the order (D2): the route it uploads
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
