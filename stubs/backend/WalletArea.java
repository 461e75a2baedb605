// Stand-in backend area: order history (list, detail, advance, rating), wallet (balance, bills, withdrawal) and reward activities.
package backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per driver (by phone): the balance in fen, the bills it produced (newest first), the orders, the
 * activities joined and the silent rewards; the reward and guarantee activities by day. Amounts are fen
 * throughout, as the app's beans read them.
 */
public final class WalletArea implements Backend.Area {
    /** A driver's finished order; paid false means the passenger still owes (paymentStatus "1"). */
    public static final class Order {
        public final String orderId, from, to, passengerPhone;
        public final int income, metres, seconds; // the trip's length and time
        public boolean paid;
        public int advanceStatus = -1; // -1 never asked, 0 in review, 1 advanced, 2 refused
        public Map<String, Object> assess;
        public String time = Backend.now(); // when it finished, "yyyy-MM-dd HH:mm:ss"
        int[] fees; // the bill's lines: fare, highway, parking, bridge, other (a seeded order: its income as the fare)

        Order(String orderId, String from, String to, int income, boolean paid, String passengerPhone, int metres, int seconds) {
            this.orderId = orderId; this.from = from; this.to = to; this.income = income; this.paid = paid;
            this.passengerPhone = passengerPhone; this.metres = metres; this.seconds = seconds;
            fees = new int[]{income, 0, 0, 0, 0};
        }

        /** When the passenger boarded: the trip's time before it finished. */
        String onTime() {
            try { return Backend.time(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() - seconds * 1000L); } catch (ParseException e) { return time; }
        }
    }

    private static final Map<String, int[]> balances = new HashMap<>(); // phone -> {available, frozen}
    private static final Map<String, List<Map<String, Object>>> bills = new HashMap<>();
    private static final Map<String, Map<String, Order>> orders = new HashMap<>();
    private static final Map<String, List<Integer>> joined = new HashMap<>(); // phone -> ids of the activities joined
    private static final Map<Integer, Map<String, Object>> activities = new LinkedHashMap<>(), guarantees = new LinkedHashMap<>(); // id -> its fields
    private static final Map<String, List<Map<String, Object>>> silent = new HashMap<>(); // phone -> silent rewards
    private static int nextActivityId = 1;
    private static final Map<String, List<Map<String, Object>>> rewards = new HashMap<>();
    private static int nextBillId = 1;
    static final String RULES = "每日可提现1次，单笔最低1元，1-3个工作日到账";

    /** Sets a driver's available and frozen balance, in fen. */
    public static synchronized void setBalance(String phone, int available, int frozen) {
        balances.put(phone, new int[]{available, frozen});
    }

    public static synchronized int available(String phone) { return balance(phone)[0]; }

    /** Adds a finished order (its start and destination, its passenger, the trip's metres and seconds) to a driver's history. */
    public static synchronized Order addOrder(String phone, String orderId, String from, String to, int incomeFen, boolean paid, String passengerPhone, int metres, int seconds) {
        Order o = new Order(orderId, from, to, incomeFen, paid, passengerPhone, metres, seconds);
        orders.computeIfAbsent(phone, k -> new LinkedHashMap<>()).put(orderId, o);
        return o;
    }

    /** Pays a driver an activity reward for finishOrderCnt orders: credited to the balance and listed in "my rewards". */
    public static synchronized void addReward(String phone, String taskName, int amountFen, int finishOrderCnt) {
        balance(phone)[0] += amountFen;
        addBill(phone, amountFen, 1, taskName);
        rewards.computeIfAbsent(phone, k -> new ArrayList<>()).add(0, Backend.map("id", rewards.get(phone).size() + 1, "taskName", taskName,
                "taskRewardAmount", amountFen, "createTime", Backend.now(), "taskType", 0, "rewardType", 0,
                "taskRewardInfoDto", Backend.map("finishOrderCnt", finishOrderCnt, "fixAmount", amountFen, "rewardType", 0)));
    }

    /**
     * Adds a reward activity on the day ("yyyy-MM-dd"): taskType 0 time slot, 1 ladder; finishing finishOrderCnt
     * orders earns fixAmountFen. Returns its id.
     */
    public static synchronized int addActivity(String date, String name, int taskType, int finishOrderCnt, int fixAmountFen) {
        int id = nextActivityId++;
        activities.put(id, Backend.map("id", id, "date", date, "taskName", name, "taskType", taskType, "finishOrderCnt", finishOrderCnt, "fixAmount", fixAmountFen));
        return id;
    }

    /**
     * Adds a guarantee activity from startDate to endDate ("yyyy-MM-dd"): orders finished in timeFrame ("07:00-09:00")
     * count, and once finishOrderNum are done the income is topped up to incomeRate % of the flow. Returns its id.
     */
    public static synchronized int addGuarantee(String startDate, String endDate, String name, String timeFrame, int incomeRate, int finishOrderNum) {
        int id = nextActivityId++;
        guarantees.put(id, Backend.map("startDate", startDate, "endDate", endDate, "taskName", name, "timeFrame", timeFrame,
                "incomeRate", incomeRate, "finishOrderNum", finishOrderNum));
        return id;
    }

    /** Offers the driver a silent reward over startDate..endDate ("yyyy-MM-dd") of amountFen, with its rule lines ("{}" marks figures). */
    public static synchronized void addSilentReward(String phone, String startDate, String endDate, int amountFen, String... details) {
        silent.computeIfAbsent(phone, k -> new ArrayList<>()).add(Backend.map("startTime", startDate, "endTime", endDate, "amount", amountFen,
                "details", List.of(details), "claimed", false));
    }

    /** The driver's earnings on the day ("yyyy-MM-dd", or a month "yyyy-MM"), in fen: the finished orders' income and the rewards. */
    public static synchronized int earned(String phone, String day) {
        int fen = 0;
        for (Order o : orders.getOrDefault(phone, new HashMap<>()).values()) if (o.time.startsWith(day)) fen += o.income;
        for (Map<String, Object> b : bills(phone)) if ((Integer) b.get("billType") == 1 && ((String) b.get("optionTime")).startsWith(day)) fen += (Integer) b.get("amount");
        return fen;
    }

    /** The driver's orders finished this month and its earnings as earned counts them: {count, income in fen}. */
    public static synchronized int[] month(String phone) {
        int[] m = new int[2];
        String month = today().substring(0, 7);
        for (Order o : orders.getOrDefault(phone, new HashMap<>()).values()) if (o.time.startsWith(month)) m[0]++;
        m[1] = earned(phone, month);
        return m;
    }

    /** The driver's whole balance (available and frozen), in fen. */
    public static synchronized int total(String phone) { return balance(phone)[0] + balance(phone)[1]; }

    public static synchronized Order order(String phone, String orderId) {
        return orders.getOrDefault(phone, new HashMap<>()).get(orderId);
    }

    /** The driver's bills, newest first: maps with amount, billType, optionContent, optionTime. */
    public static synchronized List<Map<String, Object>> bills(String phone) {
        return bills.computeIfAbsent(phone, k -> new ArrayList<>());
    }

    @Override
    public synchronized void reset() {
        balances.clear(); bills.clear(); orders.clear(); joined.clear(); activities.clear(); guarantees.clear(); silent.clear(); rewards.clear();
        nextBillId = nextActivityId = 1;
    }

    private static int[] balance(String phone) { return balances.computeIfAbsent(phone, k -> new int[]{0, 0}); }

    private static int integer(Map<String, Object> in, String key, int dflt) {
        String s = Backend.str(in, key);
        if (s == null || s.isEmpty()) return dflt;
        try { return (int) Double.parseDouble(s); } catch (NumberFormatException e) { return Integer.MIN_VALUE; }
    }

    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        String call = method + " " + p;
        if (!call.matches("(GET|POST) api/(account/.*|bill/getWithdrawalRules|order/(orderList|orderDetail|applyAdvance|driverAssessTag|submitDriverAssess)|driverTask/.*)"))
            return null;
        if (me == null) return Backend.tokenInvalid();
        synchronized (WalletArea.class) {
            String phone = me.phone;
            switch (call) {
                case "GET api/account/balance": {
                    int[] b = balance(phone);
                    return Backend.ok(Backend.map("availableBalance", b[0], "balance", b[0] + b[1], "frozenBalance", b[1],
                            "nextFreeBalance", 0, "fullTimeDriver", false));
                }
                case "POST api/account/bills": return Backend.ok(billPage(phone, in));
                case "POST api/account/profit": case "POST api/account/profitDetail": return Backend.ok(profit(phone, call.endsWith("Detail"), in));
                case "GET api/bill/getWithdrawalRules": return Backend.ok(RULES);
                case "POST api/account/withdraw": {
                    int amount = integer(in, "amount", 0);
                    String account = Backend.str(in, "aliPayAccount");
                    if (account == null || account.trim().isEmpty()) return Backend.fail("请输入支付宝账号");
                    if (amount <= 0) return Backend.fail("提现金额有误");
                    int[] b = balance(phone);
                    if (amount > b[0]) return Backend.fail("可提现余额不足");
                    b[0] -= amount;
                    addBill(phone, -amount, 2, "提现到支付宝 " + account);
                    return Backend.ok(null);
                }
                case "POST api/order/orderList": return Backend.ok(orderPage(phone, in));
                case "POST api/order/orderDetail": {
                    Order o = order(phone, Backend.str(in, "orderId"));
                    return o == null ? Backend.fail("订单不存在") : Backend.ok(detail(o));
                }
                case "POST api/order/applyAdvance": {
                    Order o = order(phone, Backend.str(in, "orderId"));
                    if (o == null) return Backend.fail("订单不存在");
                    if (o.paid || (o.advanceStatus != -1 && o.advanceStatus != 2)) return Backend.fail("该订单不能申请垫付");
                    o.advanceStatus = 0;
                    return Backend.ok("已提交垫付申请");
                }
                case "GET api/order/driverAssessTag": return Backend.ok(assessTags());
                case "POST api/order/submitDriverAssess": {
                    Order o = order(phone, Backend.str(in, "orderId"));
                    int star = integer(in, "star", 0);
                    if (o == null) return Backend.fail("订单不存在");
                    if (star < 1 || star > 5) return Backend.fail("请打分");
                    if (o.assess != null) return Backend.fail("该订单已评价");
                    List<String> tags = new ArrayList<>();
                    String ids = Backend.str(in, "tagIds");
                    if (ids != null) for (String id : ids.split(",")) if (!id.trim().isEmpty()) tags.add(tagName(Integer.parseInt(id.trim())));
                    o.assess = Backend.map("assessContent", String.valueOf(in.getOrDefault("assessContent", "")), "id", 1, "star", star, "tagContent", tags);
                    return Backend.ok(null);
                }
                case "POST api/driverTask/queryDriverActivity": { // "" asks for today, other days come as "yyyy-MM-dd 00:00:00"
                    String date = Backend.str(in, "queryDate");
                    return Backend.ok(activities(phone, date == null || date.isEmpty() ? today() : date.substring(0, 10)));
                }
                case "POST api/driverTask/takePartInActivity": {
                    int id = integer(in, "activityId", 0);
                    if (!activities.containsKey(id)) return Backend.fail("活动不存在");
                    List<Integer> mine = joined.computeIfAbsent(phone, k -> new ArrayList<>());
                    if (mine.contains(id)) return Backend.fail("已报名该活动");
                    mine.add(id);
                    return Backend.ok(null);
                }
                case "POST api/driverTask/queryRewardInfo": { // one page holds them all: later pages are empty
                    List<Map<String, Object>> mine = rewards.getOrDefault(phone, new ArrayList<>());
                    int total = 0, month = 0;
                    for (Map<String, Object> r : mine) {
                        total += (Integer) r.get("taskRewardAmount");
                        if (((String) r.get("createTime")).startsWith(today().substring(0, 7))) month += (Integer) r.get("taskRewardAmount");
                    }
                    return Backend.ok(Backend.map("monthReward", month, "totalReward", total,
                            "receiveRewardDetailDtos", integer(in, "pageNo", 1) <= 1 ? mine : new ArrayList<>()));
                }
                case "POST api/driverTask/showSilentReward": return Backend.ok(silentReward(phone) != null);
                case "POST api/driverTask/receiveSilentReward": { // the reward running today, credited to the balance
                    Map<String, Object> r = silentReward(phone);
                    if (r == null) return Backend.fail("奖励已领取");
                    r.put("claimed", true);
                    balance(phone)[0] += (Integer) r.get("amount");
                    addBill(phone, (Integer) r.get("amount"), 1, "沉默奖励");
                    return Backend.ok(Backend.map("remarks", "沉默期奖励" + yuan((Integer) r.get("amount")) + "元", "startTime", r.get("startTime"),
                            "endTime", r.get("endTime"), "activationLadderListDtos", List.of(Backend.map("startTime", r.get("startTime"),
                                    "endTime", r.get("endTime"), "details", r.get("details")))));
                }
                default:
                    if (p.startsWith("api/driverTask/ensureTaskDetail/")) {
                        String id = p.substring(p.lastIndexOf('/') + 1);
                        Map<String, Object> g = id.matches("\\d+") ? guarantees.get(Integer.parseInt(id)) : null;
                        return g == null ? Backend.fail("活动不存在") : Backend.ok(guarantee(phone, g));
                    }
                    return null;
            }
        }
    }

    private static void addBill(String phone, int amount, int billType, String content) {
        bills(phone).add(0, Backend.map("amount", amount, "billType", billType, "id", nextBillId++, "optionContent", content,
                "optionTime", Backend.now(), "optionType", billType, "refSeq", "", "remark", ""));
    }

    /** A page of bills (pageNo from 1, pageSize rows; billType filters when given), grouped by day. */
    private static List<Map<String, Object>> billPage(String phone, Map<String, Object> in) {
        int pageNo = Math.max(1, integer(in, "pageNo", 1)), size = Math.max(1, integer(in, "pageSize", 10));
        String type = Backend.str(in, "billType");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> b : bills(phone)) if (type == null || type.equals(String.valueOf(b.get("billType")))) all.add(b);
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (int i = (pageNo - 1) * size; i < Math.min(all.size(), pageNo * size); i++)
            days.computeIfAbsent(((String) all.get(i).get("optionTime")).substring(0, 10), k -> new ArrayList<>()).add(all.get(i));
        List<Map<String, Object>> out = new ArrayList<>();
        days.forEach((date, list) -> out.add(Backend.map("date", date, "billList", list)));
        return out;
    }

    /**
     * A day's earnings ("time" yyyy-MM-dd, in yuan): profit sums the day's finished orders (serialType "1") and
     * rewards ("5"); profitDetail lists the rows of one serialType: orders as type 1 with addresses, rewards as type 5.
     */
    private static Map<String, Object> profit(String phone, boolean detail, Map<String, Object> in) {
        String day = Backend.str(in, "time"), type = Backend.str(in, "serialType");
        int orderFen = 0, rewardFen = 0;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : orders.getOrDefault(phone, new HashMap<>()).values()) if (o.time.startsWith(day)) {
            orderFen += o.income;
            if ("1".equals(type)) rows.add(Backend.map("amount", yuan(o.income), "costDesc", "订单收益", "date", o.time, "fromAddress", o.from, "toAddress", o.to, "type", 1));
        }
        for (Map<String, Object> b : bills(phone)) if ((Integer) b.get("billType") == 1 && ((String) b.get("optionTime")).startsWith(day)) {
            rewardFen += (Integer) b.get("amount");
            if ("5".equals(type)) rows.add(Backend.map("amount", yuan((Integer) b.get("amount")), "costDesc", b.get("optionContent"), "date", b.get("optionTime"), "fromAddress", "", "toAddress", "", "type", 5));
        }
        if (detail) return Backend.map("title", day, "activities", rows);
        return Backend.map("totalFee", yuan(orderFen + rewardFen), "profitDetails", List.of(Backend.map("title", "订单收益", "type", "1", "amount", yuan(orderFen)),
                Backend.map("title", "活动奖励", "type", "5", "amount", yuan(rewardFen))));
    }

    private static String yuan(int fen) { return String.format(java.util.Locale.ROOT, "%.2f", fen / 100.0); }

    private static List<Map<String, Object>> orderPage(String phone, Map<String, Object> in) {
        int page = Math.max(1, integer(in, "page", 1)), limit = Math.max(1, integer(in, "limit", 10));
        boolean unpaidOnly = "1".equals(Backend.str(in, "paymentStatus"));
        List<Order> all = new ArrayList<>();
        for (Order o : orders.getOrDefault(phone, new HashMap<>()).values()) if (!unpaidOnly || !o.paid) all.add(o);
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            Order o = all.get(i);
            out.add(Backend.map("orderId", o.orderId, "orderStatus", 5, "orderType", 1, "fromAddress", o.from, "toAddress", o.to,
                    "departureTime", o.onTime(), "onTime", o.onTime(), "offTime", o.time, "getTime", o.onTime(),
                    "passengerPhone", o.passengerPhone, "driverIncomeAmount", o.income, "driverEstimateFee", String.valueOf(o.income),
                    "pasPayment", o.paid ? 1 : 0, "advancePayment", 0, "advanceStatus", o.advanceStatus, "isAdvance", o.paid ? 1 : 0,
                    "refuseAdvanceReason", "", "cityId", "1", "channel", "", "vehicleNo", "", "tags", new ArrayList<>()));
        }
        return out;
    }

    private static Map<String, Object> detail(Order o) {
        return Backend.map("orderId", o.orderId, "orderStatus", 5, "fromAddress", o.from, "toAddress", o.to, "onTime", o.onTime(),
                "offTime", o.time, "driverIncomeAmount", o.income, "advancePayment", 0, "cancelOpt", 0, "cancelWrongWay", 0,
                "passengerPhoneSuffix", o.passengerPhone.substring(o.passengerPhone.length() - 4), "travelMetre", o.metres,
                "travelSecond", o.seconds, "orderAssess", o.assess,
                "orderOptDtos", new ArrayList<>(), "billPriceDto", Backend.map("normalFee", o.fees[0],
                "highwayFee", o.fees[1], "parkFee", o.fees[2], "bridgeFee", o.fees[3], "otherFee", o.fees[4], "totalFee", o.income));
    }

    private static String tagName(int id) { return id % 2 == 0 ? "乘客准时" : "乘客礼貌"; }

    /** One group per star (1 to 5), two tags each; tag ids are star * 10 + 1 and star * 10 + 2. */
    private static List<Map<String, Object>> assessTags() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int star = 1; star <= 5; star++) {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (int k = 1; k <= 2; k++) tags.add(Backend.map("id", star * 10 + k, "star", star, "tag", tagName(star * 10 + k), "sequence", k));
            out.add(Backend.map("star", star, "detailList", tags));
        }
        return out;
    }

    /** The day's activities ("yyyy-MM-dd"): taskStatus 0 to come, 1 running (today), 2 ended; driverPartIn follows the driver's joins. */
    private static List<Map<String, Object>> activities(String phone, String date) {
        List<Integer> mine = joined.getOrDefault(phone, new ArrayList<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : activities.values()) {
            if (!a.get("date").equals(date)) continue;
            out.add(Backend.map("id", a.get("id"), "taskType", a.get("taskType"), "activationTaskType", 0, "taskStatus", date.compareTo(today()) > 0 ? 0 : date.equals(today()) ? 1 : 2,
                    "taskName", a.get("taskName"), "remarks", "活动日期 " + date,
                    "taskDesc", "完成" + a.get("finishOrderCnt") + "单奖励" + yuan((Integer) a.get("fixAmount")) + "元",
                    "startTime", date + " 00:00:00", "endTime", date + " 23:59:59", "driverPartIn", mine.contains(a.get("id")) ? 1 : 0,
                    "orderStartTime", new ArrayList<>(), "orderEndTime", new ArrayList<>(),
                    "taskRewardInfoDtos", List.of(Backend.map("finishOrderCnt", a.get("finishOrderCnt"), "fixAmount", a.get("fixAmount"), "rewardType", 0)),
                    "activationLadderListDtos", new ArrayList<>(), "activationRewardDto", new ArrayList<>(), "tags", new ArrayList<>()));
        }
        return out;
    }

    /**
     * A guarantee's detail for the driver: its status by date (0 to come, 1 running, 2 ended), the driver's orders
     * finished in its days and time frame, the share of them paid (deal rate, %) and the minutes on duty (HomeArea).
     */
    private static Map<String, Object> guarantee(String phone, Map<String, Object> g) {
        String from = (String) g.get("startDate"), to = (String) g.get("endDate"), frame = (String) g.get("timeFrame");
        int done = 0, paid = 0;
        for (Order o : orders.getOrDefault(phone, new HashMap<>()).values()) {
            String day = o.time.substring(0, 10), clock = o.time.substring(11, 16);
            if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0 && clock.compareTo(frame.substring(0, 5)) >= 0 && clock.compareTo(frame.substring(6)) <= 0) {
                done++;
                if (o.paid) paid++;
            }
        }
        String now = today();
        return Backend.map("taskName", g.get("taskName"), "taskDesc", frame + "完成" + g.get("finishOrderNum") + "单，收入不足时保障",
                "taskStatus", now.compareTo(from) < 0 ? 0 : now.compareTo(to) > 0 ? 2 : 1, "startDate", from, "endDate", to, "orderType", 0, "timeFrame", frame,
                "driverTaskInfoVo", Backend.map("currentOrderCnt", done, "currentDealRate", done == 0 ? 0 : paid * 100 / done,
                        "currentOnlineTime", HomeArea.onlineMinutes(phone), "timeFinishInfoList", List.of(Backend.map("startTimeFrame", frame.substring(0, 5),
                                "endTimeFrame", frame.substring(6), "finishOrderNum", String.valueOf(done)))),
                "ensureTaskRewardInfoDto", Backend.map("id", 1, "incomeRate", g.get("incomeRate"), "incomeRule", 1,
                        "ensureTaskRewardLadderDetailDtoList", List.of(Backend.map("finishOrderNum", g.get("finishOrderNum"), "particularInfoDtoList", new ArrayList<>()))));
    }

    /** The driver's silent reward running today and not yet claimed, or null. */
    private static Map<String, Object> silentReward(String phone) {
        for (Map<String, Object> r : silent.getOrDefault(phone, List.of()))
            if (!(Boolean) r.get("claimed") && today().compareTo((String) r.get("startTime")) >= 0 && today().compareTo((String) r.get("endTime")) <= 0) return r;
        return null;
    }

    private static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
}
