// Stand-in for the backend's user-centre and fleet calls: driver info, fleets (captain and member views), fleet tasks, prize records and running data.
package backend;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/** Keeps fleets, their members' yesterday figures, tasks and prizes; a driver belongs to at most one fleet. */
public final class UserArea implements Backend.Area {
    private static final class Fleet {
        final int id;
        final String name, captain, managerName, managerPhone;
        final List<String> members = new ArrayList<>(); // captain first
        final List<Map<String, Object>> tasks = new ArrayList<>(), prizes = new ArrayList<>();

        Fleet(int id, String name, String captain, String managerName, String managerPhone) {
            this.id = id; this.name = name; this.captain = captain; this.managerName = managerName; this.managerPhone = managerPhone;
        }
    }

    private static final Map<Integer, Fleet> fleets = new LinkedHashMap<>();
    private static final Map<String, int[]> stats = new LinkedHashMap<>(); // phone -> {orders, online minutes, flow in fen}
    private static final Map<String, Map<String, Object>> profiles = new LinkedHashMap<>(); // phone -> fields over the driver info
    private static int nextFleet = 1, nextTask = 1;
    private static final List<String> ROUTES = List.of("POST /api/driverInfo/queryDriverInfo", "GET /api/driverUser/newFleetLink",
            "POST /api/new/fleet/quitFleet", "POST /api/fleet/quitFleet", "POST /api/fleetActivity/settlementDetail",
            "POST /api/fleetActivity/querySettlementRecord", "POST /api/new/fleet/runOrderData");
    private static final List<String> ID_ROUTES = List.of("GET /api/new/fleet/captainFleet", "GET /api/new/fleet/memberFleet",
            "GET /api/new/fleet/queryFleetInfo", "GET /api/fleetActivity/queryActInfo");

    @Override
    public void reset() {
        synchronized (UserArea.class) { fleets.clear(); stats.clear(); profiles.clear(); nextFleet = nextTask = 1; }
    }

    /** Creates a fleet led by captainPhone with its manager and these members; returns its id. */
    public static synchronized int addFleet(String name, String captainPhone, String managerName, String managerPhone, String... memberPhones) {
        Fleet f = new Fleet(nextFleet++, name, captainPhone, managerName, managerPhone);
        f.members.add(captainPhone);
        for (String p : memberPhones) { leave(p); f.members.add(p); }
        fleets.put(f.id, f);
        return f.id;
    }

    /** Sets a driver's figures for yesterday (orders finished, minutes online, flow in fen). */
    public static synchronized void setYesterday(String phone, int orders, int onlineMinutes, int flowFen) {
        stats.put(phone, new int[]{orders, onlineMinutes, flowFen});
    }

    /** Sets fields of a driver's info (e.g. "idCard", "invAct") over the defaults. */
    public static synchronized void setProfile(String phone, Object... fieldsAndValues) {
        profiles.computeIfAbsent(phone, k -> new LinkedHashMap<>()).putAll(Backend.map(fieldsAndValues));
    }

    /**
     * Adds a task (fleetActStatus 0 pending, 1 ongoing, 2 ended) with its award scale ("10%"), assessment type, validity
     * ("2026-12-01至2026-12-31") and item/requirement pairs; returns its fleetActId.
     */
    public static synchronized int addTask(int fleetId, String name, int status, String awardScale, int assessmentType, String validity,
                                           String... itemsAndRequirements) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i + 1 < itemsAndRequirements.length; i += 2)
            items.add(Backend.map("assessmentItems", itemsAndRequirements[i], "requirement", itemsAndRequirements[i + 1]));
        int id = nextTask++;
        fleets.get(fleetId).tasks.add(Backend.map("fleetActId", id, "fleetActName", name, "fleetActStatus", status,
                "assessmentType", assessmentType, "awardScale", awardScale, "desc", name + "说明", "time", validity, "detailVos", items));
        return id;
    }

    /** Records a prize (amount in yuan as text; status 0 received, 1 not yet) for a fleet task. */
    public static synchronized void addPrize(int fleetId, int fleetActId, String amount, int status) {
        Fleet f = fleets.get(fleetId);
        f.prizes.add(Backend.map("amount", amount, "cityId", "1", "fleetActId", fleetActId, "fleetActName", task(f, fleetId, fleetActId).get("fleetActName"),
                "fleetCaptainId", 0, "fleetCaptainName", name(f.captain), "fleetId", fleetId, "fleetName", f.name,
                "id", f.prizes.size() + 1, "status", status, "time", Backend.now()));
    }

    /** The fleet id a driver belongs to, or 0. */
    public static synchronized int fleetOf(String phone) {
        Fleet f = find(phone);
        return f == null ? 0 : f.id;
    }

    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        synchronized (UserArea.class) {
            String p = method + " " + path, route = method + " " + path.substring(0, path.lastIndexOf('/'));
            if (!ROUTES.contains(p) && !(ID_ROUTES.contains(route) && path.matches(".*/\\d+"))) return null;
            if (me == null) return Backend.tokenInvalid();
            Fleet mine = find(me.phone);
            switch (p) {
                case "POST /api/driverInfo/queryDriverInfo": return Backend.ok(info(me, mine));
                case "GET /api/driverUser/newFleetLink":
                    return mine == null ? Backend.fail("您还未加入车队") : Backend.ok("http://127.0.0.1/fleet/invite?fleetId=" + mine.id + "&driverId=" + me.id);
                case "POST /api/new/fleet/quitFleet": case "POST /api/fleet/quitFleet":
                    if (mine == null) return Backend.fail("您还未加入车队");
                    if (mine.captain.equals(me.phone)) return Backend.fail("车队长不能退出车队");
                    mine.members.remove(me.phone);
                    return Backend.ok("退出成功");
                case "POST /api/fleetActivity/settlementDetail": {
                    Map<String, Object> t = task(mine, Backend.num(in, "fleetId", 0), Backend.num(in, "fleetActId", 0));
                    return t == null ? Backend.fail("任务不存在") : Backend.ok(t);
                }
                case "POST /api/fleetActivity/querySettlementRecord":
                    return mine == null || mine.id != Backend.num(in, "fleetId", 0) ? Backend.fail("不是该车队成员") : page(mine.prizes, in);
                case "POST /api/new/fleet/runOrderData": {
                    if (mine == null || mine.id != Backend.num(in, "fleetInfoNewId", 0)) return Backend.fail("不是该车队成员");
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (String m : mine.members) {
                        int[] s = stats.getOrDefault(m, new int[3]);
                        rows.add(Backend.map("calculateDate", day(-1), "driverName", name(m), "finishOrder", String.valueOf(s[0]),
                                "flow", yuan(s[2]) + "元", "onlineTime", online(s[1])));
                    }
                    return page(rows, in);
                }
                default:
            }
            int id = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            if (mine == null || mine.id != id) return Backend.fail("不是该车队成员");
            switch (route) {
                case "GET /api/new/fleet/captainFleet": {
                    if (!mine.captain.equals(me.phone)) return Backend.fail("仅车队长可查看");
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (String m : mine.members) list.add(member(m, mine));
                    return Backend.ok(list);
                }
                case "GET /api/new/fleet/memberFleet": {
                    List<Map<String, Object>> flows = new ArrayList<>();
                    List<String> byFlow = new ArrayList<>(mine.members);
                    byFlow.sort((a, b) -> stats.getOrDefault(b, new int[3])[2] - stats.getOrDefault(a, new int[3])[2]);
                    for (String m : byFlow) flows.add(Backend.map("driverName", name(m), "flow", yuan(stats.getOrDefault(m, new int[3])[2]) + "元"));
                    return Backend.ok(Backend.map("captainName", name(mine.captain), "captainPhone", mine.captain,
                            "selfData", member(me.phone, mine), "yesterdayFlowList", flows));
                }
                case "GET /api/new/fleet/queryFleetInfo": { // the group chat's QR picture, served here
                    String qr = "/fleet/" + mine.id + "/qr.png";
                    Backend.putFile(qr, png());
                    return Backend.ok(Backend.map("fleetManagerName", mine.managerName, "fleetManagerPhone", mine.managerPhone,
                            "fleetQrCodeUrl", Backend.url(qr)));
                }
                case "GET /api/fleetActivity/queryActInfo":
                    for (Map<String, Object> t : mine.tasks)
                        if (Integer.valueOf(1).equals(t.get("fleetActStatus"))) return Backend.ok(Backend.map("fleetActId", t.get("fleetActId")));
                    return Backend.ok(null);
                default: return null;
            }
        }
    }

    /**
     * The driver's info: income, this month's orders and wallet from WalletArea (fen), the ID number's last six characters,
     * the vehicle and the vaccination proof from CertArea.
     */
    private static Map<String, Object> info(Backend.Driver d, Fleet f) {
        int[] month = WalletArea.month(d.phone);
        Integer role = f == null ? null : f.captain.equals(d.phone) ? 1 : 2;
        Map<String, Object> id = CertArea.fields(d, "idcard"), proof = CertArea.fields(d, "vaccination");
        String num = id == null || id.get("idCardNum") == null ? "" : Backend.str(id, "idCardNum");
        Map<String, Object> m = Backend.map("driverPhone", d.phone, "color", CertArea.vehicle(d, "vehicleColor"), "emergentPhone", "110",
                "idCard", num.substring(Math.max(0, num.length() - 6)), "monthIncome", month[1],
                "orderNum", month[0], "reviewStatus", d.certified ? 1 : CertArea.state(d, "idcard") == 0 ? 5 : -1, "vehicleReviewStatus", d.certified ? 1 : -1,
                "servicePhone", "4000000000", "todayIncome", WalletArea.earned(d.phone, day(0)), "vehicleBrand", (CertArea.vehicle(d, "vehicleBrandName") + " " + CertArea.vehicle(d, "vehicleSeriesName")).trim(),
                "vehicleModelImg", "", "vehicleNo", CertArea.vehicle(d, "plateNum"), "walletAmount", WalletArea.total(d.phone),
                "vaccinationStatus", proof == null ? -1 : CertArea.state(d, "vaccination"),
                "vaccinationType", proof == null ? null : Backend.num(proof, "type", 0), "fleetRole", role, "newFleetRole", role,
                "newFleetId", f == null ? null : f.id, "isInoculate", 0, "joinFleet", f != null, "invAct", null,
                "wisdomToothCustomerServiceLink", "", "antiepidemicStatus", false, "classroomFlag", false, "classroomHost", "",
                "logOutFlag", true);
        m.putAll(profiles.getOrDefault(d.phone, Map.of()));
        return m;
    }

    private static Map<String, Object> member(String phone, Fleet f) {
        int[] s = stats.getOrDefault(phone, new int[3]);
        return Backend.map("driverName", name(phone), "driverPhone", phone, "memberRole", f.captain.equals(phone) ? 1 : 2,
                "yesterdayFinishOrderNum", s[0] + "单", "yesterdayFlow", yuan(s[2]) + "元", "yesterdayOnlineTime", online(s[1]));
    }

    private static Map<String, Object> task(Fleet f, int fleetId, int actId) {
        if (f == null || f.id != fleetId) return null;
        for (Map<String, Object> t : f.tasks) if (Integer.valueOf(actId).equals(t.get("fleetActId"))) return t;
        return null;
    }

    /** One page (pageNo from 1) of rows, as {datas, total, currentPage, pageCount}. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, Map<String, Object> in) {
        int no = Math.max(1, Backend.num(in, "pageNo", 0)), size = Math.max(1, Backend.num(in, "pageSize", 0));
        int from = Math.min(rows.size(), (no - 1) * size), to = Math.min(rows.size(), from + size);
        return Backend.ok(Backend.map("datas", new ArrayList<>(rows.subList(from, to)), "total", rows.size(),
                "currentPage", no, "pageCount", (rows.size() + size - 1) / size, "result", "success"));
    }

    private static Fleet find(String phone) {
        for (Fleet f : fleets.values()) if (f.members.contains(phone)) return f;
        return null;
    }

    private static void leave(String phone) {
        Fleet f = find(phone);
        if (f != null) f.members.remove(phone);
    }

    private static String name(String phone) {
        return "司机" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
    }

    private static String online(int minutes) {
        return minutes >= 60 ? minutes / 60 + "小时" + minutes % 60 + "分钟" : minutes + "分钟";
    }

    /** A plain picture (PNG) standing in for an uploaded one. */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    private static String yuan(int fen) { return fen % 100 == 0 ? String.valueOf(fen / 100) : String.format("%.2f", fen / 100.0); }

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

}
