// Stand-in backend area: order history (list, detail, advance, rating), wallet (balance, bills, withdrawal) and reward activities.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per driver (by phone): the balance in fen, the bills it produced (newest first), the orders, and the
 * activities joined. Amounts are fen throughout, as the app's beans read them.
 */
public final class WalletArea implements Backend.Area {
    /** A driver's finished order; paid false means the passenger still owes (paymentStatus "1"). */
    public static final class Order {
        public final String orderId, from, to;
        public final int income;
        public boolean paid;
        public int advanceStatus = -1; // -1 never asked, 0 in review, 1 advanced, 2 refused
        public Map<String, Object> assess;
        public String time = Backend.now(); // when it finished, "yyyy-MM-dd HH:mm:ss"

        Order(String orderId, String from, String to, int income, boolean paid) {
            this.orderId = orderId; this.from = from; this.to = to; this.income = income; this.paid = paid;
        }
    }

    private static final Map<String, int[]> balances = new HashMap<>(); // phone -> {available, frozen}
    private static final Map<String, List<Map<String, Object>>> bills = new HashMap<>();
    private static final Map<String, Map<String, Order>> orders = new HashMap<>();
    private static final Map<String, List<Integer>> joined = new HashMap<>();
    private static final Map<String, Boolean> silentClaimed = new HashMap<>();
    private static final Map<String, List<Map<String, Object>>> rewards = new HashMap<>();
    private static int nextBillId = 1;
    static final String RULES = "每日可提现1次，单笔最低1元，1-3个工作日到账";

    /** Sets a driver's available and frozen balance, in fen. */
    public static synchronized void setBalance(String phone, int available, int frozen) {
        balances.put(phone, new int[]{available, frozen});
    }

    public static synchronized int available(String phone) { return balance(phone)[0]; }

    /** Adds a finished order to a driver's history. */
    public static synchronized Order addOrder(String phone, String orderId, int incomeFen, boolean paid) {
        Order o = new Order(orderId, "起点" + orderId, "终点" + orderId, incomeFen, paid);
        orders.computeIfAbsent(phone, k -> new LinkedHashMap<>()).put(orderId, o);
        return o;
    }

    /** Pays a driver an activity reward: credited to the balance and listed in "my rewards". */
    public static synchronized void addReward(String phone, String taskName, int amountFen) {
        balance(phone)[0] += amountFen;
        addBill(phone, amountFen, 1, taskName);
        rewards.computeIfAbsent(phone, k -> new ArrayList<>()).add(0, Backend.map("id", rewards.get(phone).size() + 1, "taskName", taskName,
                "taskRewardAmount", amountFen, "createTime", Backend.now(), "taskType", 0, "rewardType", 0,
                "taskRewardInfoDto", Backend.map("finishOrderCnt", 10, "fixAmount", amountFen, "rewardType", 0)));
    }

    public static synchronized Order order(String phone, String orderId) {
        return orders.getOrDefault(phone, new HashMap<>()).get(orderId);
    }

    /** The driver's bills, newest first: maps with amount, billType, optionContent, optionTime. */
    public static synchronized List<Map<String, Object>> bills(String phone) {
        return bills.computeIfAbsent(phone, k -> new ArrayList<>());
    }

    @Override
    public synchronized void reset() {
        balances.clear(); bills.clear(); orders.clear(); joined.clear(); silentClaimed.clear(); rewards.clear();
        nextBillId = 1;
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
                    if (id != 1 && id != 2) return Backend.fail("活动不存在");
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
                case "POST api/driverTask/showSilentReward": return Backend.ok(!silentClaimed.getOrDefault(phone, false));
                case "POST api/driverTask/receiveSilentReward": {
                    if (silentClaimed.getOrDefault(phone, false)) return Backend.fail("奖励已领取");
                    silentClaimed.put(phone, true);
                    balance(phone)[0] += 500;
                    addBill(phone, 500, 1, "沉默奖励");
                    return Backend.ok(Backend.map("remarks", "沉默期完成任务的奖励", "startTime", today(), "endTime", today(),
                            "activationLadderListDtos", List.of(Backend.map("startTime", today(), "endTime", today(),
                                    "details", List.of("完成{10}单，奖励{5}元")))));
                }
                default:
                    if (p.startsWith("api/driverTask/ensureTaskDetail/")) { // one guarantee activity, id 3
                        if (!p.endsWith("/3")) return Backend.fail("活动不存在");
                        return Backend.ok(Backend.map("taskName", "保障活动", "taskDesc", "在线满时长保障收入", "taskStatus", 1,
                                "startDate", today(), "endDate", today(), "orderType", 0, "timeFrame", "07:00-09:00",
                                "driverTaskInfoVo", Backend.map("currentOrderCnt", 3, "timeFinishInfoList", new ArrayList<>()),
                                "ensureTaskRewardInfoDto", Backend.map("id", 1, "incomeRate", 80, "incomeRule", 1,
                                        "ensureTaskRewardLadderDetailDtoList", new ArrayList<>())));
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
                    "departureTime", Backend.now(), "onTime", Backend.now(), "offTime", Backend.now(), "getTime", Backend.now(),
                    "passengerPhone", "13800000000", "driverIncomeAmount", o.income, "driverEstimateFee", String.valueOf(o.income),
                    "pasPayment", o.paid ? 1 : 0, "advancePayment", 0, "advanceStatus", o.advanceStatus, "isAdvance", o.paid ? 1 : 0,
                    "refuseAdvanceReason", "", "cityId", "1", "channel", "", "vehicleNo", "", "tags", new ArrayList<>()));
        }
        return out;
    }

    private static Map<String, Object> detail(Order o) {
        return Backend.map("orderId", o.orderId, "orderStatus", 5, "fromAddress", o.from, "toAddress", o.to, "onTime", Backend.now(),
                "offTime", Backend.now(), "driverIncomeAmount", o.income, "advancePayment", 0, "cancelOpt", 0, "cancelWrongWay", 0,
                "passengerPhoneSuffix", "0000", "travelMetre", 5200, "travelSecond", 900, "orderAssess", o.assess,
                "orderOptDtos", new ArrayList<>(), "billPriceDto", Backend.map("totalFee", o.income, "startFee", o.income));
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

    /** Two activities on every day: a time-slot one (taskType 0) and a ladder one (taskType 1); driverPartIn follows the joins. */
    private static List<Map<String, Object>> activities(String phone, String date) {
        List<Integer> mine = joined.getOrDefault(phone, new ArrayList<>());
        List<Map<String, Object>> out = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            out.add(Backend.map("id", id, "taskType", id - 1, "activationTaskType", 0, "taskStatus", 0, "taskName", id == 1 ? "早高峰冲单" : "一周阶梯奖励",
                    "remarks", "活动日期 " + date, "taskDesc", "完成任务即得奖励", "startTime", date + " 00:00:00", "endTime", date + " 23:59:59",
                    "driverPartIn", mine.contains(id) ? 1 : 0, "orderStartTime", List.of("07:00"), "orderEndTime", List.of("09:00"),
                    "taskRewardInfoDtos", List.of(Backend.map("finishOrderCnt", 10, "fixAmount", 2000, "rewardType", 0)),
                    "activationLadderListDtos", new ArrayList<>(), "activationRewardDto", new ArrayList<>(), "tags", new ArrayList<>()));
        }
        return out;
    }

    private static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }
}
