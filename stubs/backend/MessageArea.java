// Stand-in for the backend's message calls: system notices (list, mark read), the driver's order chats and their pages, common phrases.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Per-driver system notices and order chats; tests add them with addNotice and addChat and read what the chat holds with chat. */
public final class MessageArea implements Backend.Area {
    /** The common phrases ("常用语") offered under the chat's input. */
    static final List<String> PHRASES = List.of("我已到达上车点，请尽快上车", "路上有点堵，请稍等", "好的，马上到");
    private static final Map<Integer, List<Map<String, Object>>> notices = new HashMap<>(); // driver id -> notices
    private static final Map<String, List<Map<String, Object>>> chats = new HashMap<>(); // order id -> lines, oldest first
    private static final Map<String, Integer> orderDrivers = new HashMap<>(), orderStatus = new HashMap<>();
    private static int nextId = 1;

    @Override
    public void reset() {
        notices.clear();
        chats.clear();
        orderDrivers.clear();
        orderStatus.clear();
        nextId = 1;
    }

    /** Adds a line to an order's chat (mine = sent by the driver); status is the order's status (1-3 allow sending). */
    public static synchronized void addChat(Backend.Driver d, String orderId, String phoneSuffix, int status, boolean mine, String text) {
        orderDrivers.put(orderId, d.id);
        orderStatus.put(orderId, status);
        chats.computeIfAbsent(orderId, k -> new ArrayList<>()).add(Backend.map("id", nextId++, "createTime", Backend.now(),
                "driverId", d.id, "msgType", 1, "msgSource", mine ? 2 : 1, "msgContent", "{\"text\":\"" + text + "\",\"url\":\"\",\"voiceDuration\":0}",
                "orderId", orderId, "readStatus", 0, "operateType", 1, "orderType", 1, "passengerPhoneSuffix", phoneSuffix, "orderStatus", status));
    }

    /** Sends the driver a system notice (url: a page it links to, or ""). */
    public static synchronized void addNotice(Backend.Driver d, String title, String content, String url) {
        notices.computeIfAbsent(d.id, k -> new ArrayList<>()).add(notice(d, title, content, url));
    }

    /** The order's chat lines, oldest first. */
    public static synchronized List<Map<String, Object>> chat(String orderId) {
        return new ArrayList<>(chats.getOrDefault(orderId, List.of()));
    }

    @Override
    public synchronized Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        String key = method + " " + path, readPrefix = "GET /api/message/changeRead/";
        if (!key.startsWith("POST /api/message/") && !key.startsWith(readPrefix) && !key.contains("/api/im/")) return null;
        if (me == null) return Backend.tokenInvalid();
        List<Map<String, Object>> mine = notices.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (key.startsWith(readPrefix)) {
            String id = path.substring(readPrefix.length() - 4);
            for (Map<String, Object> n : mine) if (id.equals(n.get("messageDetailId"))) n.put("readable", 1);
            return Backend.ok("success");
        }
        if (key.startsWith("GET /api/im/unRead/")) { // the passenger's lines the driver has not read yet
            String order = path.substring("/api/im/unRead/".length());
            return Backend.ok((int) chats.getOrDefault(order, List.of()).stream().filter(l -> me.id == (Integer) l.get("driverId")
                    && Integer.valueOf(1).equals(l.get("msgSource")) && Integer.valueOf(0).equals(l.get("readStatus"))).count());
        }
        switch (key) {
            case "POST /api/message/queryUserMessage":
                return Backend.ok(page(mine, num(in, "page", 1), num(in, "limit", 15)));
            case "POST /api/im/getAllByDriverId": {
                List<Map<String, Object>> last = new ArrayList<>();
                chats.forEach((order, lines) -> { if (me.id == orderDrivers.get(order) && !lines.isEmpty()) last.add(lines.get(lines.size() - 1)); });
                return Backend.ok(Backend.map("datas", page(last, num(in, "pageNo", 1), num(in, "pageSize", 10))));
            }
            case "POST /api/im/getByOrderId": {
                String order = Backend.str(in, "orderId");
                List<Map<String, Object>> lines = chats.getOrDefault(order, List.of());
                if (!lines.isEmpty() && me.id != orderDrivers.get(order)) return Backend.fail("无权查看该订单的消息");
                int size = num(in, "pageSize", 0) > 0 ? num(in, "pageSize", 0) : 10, p = num(in, "pageNo", 1);
                int to = Math.max(0, lines.size() - (p - 1) * size), from = Math.max(0, to - size); // page 1 = the newest lines
                List<Map<String, Object>> out = new ArrayList<>(lines.subList(from, to));
                for (Map<String, Object> l : out) if (Integer.valueOf(1).equals(l.get("msgSource"))) l.put("readStatus", 1); // shown to the driver: read
                String suffix = lines.isEmpty() ? "" : Backend.str(lines.get(0), "passengerPhoneSuffix");
                return Backend.ok(Backend.map("datas", out, "orderStatus", orderStatus.getOrDefault(order, 0), "passengerPhoneSuffix", suffix));
            }
            case "GET /api/im/getCommonLanguage":
                return Backend.ok(PHRASES);
            default:
                return null;
        }
    }

    private static Map<String, Object> notice(Backend.Driver me, String title, String content, String url) {
        int id = nextId++;
        return Backend.map("id", id, "messageDetailId", String.valueOf(id), "driverId", me.id, "driverPhone", me.phone,
                "messageTitle", title, "messageContent", content, "messageSendTime", Backend.now(), "createTime", Backend.now(),
                "readable", 0, "url", url, "pictureUrl", "", "messageType", 1, "sentType", 1);
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? List.of() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int num(Map<String, Object> in, String key, int def) {
        String v = Backend.str(in, key);
        return v == null || v.isBlank() ? def : (int) Double.parseDouble(v);
    }
}
