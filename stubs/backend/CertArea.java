// Stand-in for the backend's certification calls (api/ocr/*, api/system/thirdParty, OSS uploads, vaccination proof).
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;
import static backend.Backend.ok;
import static backend.Backend.str;
import static backend.Backend.tokenInvalid;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Per driver, each certificate's saved fields and review status (-2 nothing saved, -1 saved, 0 in
 * review after submitLicenseReview; a vaccination proof goes to review when saved). Uploads arrive as
 * PUT /bucket/key from the OSS client (the STS settings of thirdParty point it here); OCR answers only
 * for an uploaded picture.
 */
public final class CertArea implements Backend.Area {
    static final String BUCKET = "credentials", ENV = "driver";
    /** The certificates submitLicenseReview requires, with the names its refusal shows. */
    static final String[][] REQUIRED = {{"idcard", "身份证信息"}, {"face", "人脸识别"}, {"licence", "驾驶证信息"}, {"travel", "车辆信息"},
            {"netcar", "网约车驾驶证"}, {"trans", "从业资格证"}};
    private static final Map<Integer, Map<String, Map<String, Object>>> saved = new HashMap<>(); // driver -> item -> fields
    private static final Map<Integer, Map<String, Integer>> status = new HashMap<>(); // driver -> item -> review status
    private static final Set<String> uploads = new HashSet<>(); // object keys put by the OSS client

    @Override public void reset() { saved.clear(); status.clear(); uploads.clear(); }

    @Override
    public Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        if (method.equals("PUT") && path.startsWith("/" + BUCKET + "/")) { // OSS PutObject, signed with the STS keys, no app token
            uploads.add(path.substring(BUCKET.length() + 2));
            return ok(null);
        }
        Map<String, Object> catalogue = catalogue(method, path);
        if (catalogue != null) return me == null ? tokenInvalid() : catalogue;
        if (!path.startsWith("/api/ocr/") && !path.equals("/api/system/thirdParty") && !path.startsWith("/api/vaccination/")) return null;
        if (me == null) return tokenInvalid();
        switch (method + " " + path) {
            case "GET /api/system/thirdParty":
                return ok(map("fileServiceConfig", map("endPoint", System.getProperty("backend.url", "http://127.0.0.1:18080/").replaceAll("/+$", ""), "accessKey", "sts-" + me.id,
                        "secretKey", "sts-secret-" + me.id, "env", ENV, "pathPrefix", ENV, "bucketNormal", BUCKET, "bucketCredentials", BUCKET)));
            case "GET /api/ocr/getCertificateInfo": return ok(info(me));
            case "POST /api/ocr/getIdCardOcr":
            case "POST /api/ocr/getDrivingLicenceOcr":
            case "POST /api/ocr/getTravelLicenseOcr": return ocr(path, in, me);
            case "POST /api/ocr/saveDriverIdcardInfo": return save(me, "idcard", in, "certificateFaceUrl", "certificateBackUrl", "idCardName", "idCardNum");
            case "POST /api/ocr/saveFaceVerify":
                if (!uploads.contains(ENV + str(in, "faceUrl"))) return fail("人脸照片未上传");
                return save(me, "face", in, "faceUrl");
            case "POST /api/ocr/saveDrivingLicence": return save(me, "licence", in);
            case "POST /api/ocr/saveTravelLicense": return save(me, "travel", in);
            case "POST /api/ocr/saveDriverNetCarLicense": return save(me, "netcar", in);
            case "POST /api/ocr/saveVehicleTransCertificate": return save(me, "trans", in);
            case "POST /api/vaccination/saveOrUpdateVaccination": return save(me, "vaccination", in);
            case "GET /api/ocr/getIdCardDetailBo": return detail(me, "idcard", "faceUrl", "certificateFaceUrl", "backUrl", "certificateBackUrl", "sex", "idCardSex");
            case "GET /api/ocr/getLicenceDetailBo": return detail(me, "licence");
            case "GET /api/ocr/getVehicleTravelLicensDetailBo": return detail(me, "travel");
            case "GET /api/ocr/getNetCarLicenseDetailBo": return detail(me, "netcar");
            case "GET /api/ocr/getTransCertificateBo": return detail(me, "trans");
            case "GET /api/vaccination/getVaccinationProofInfo": // nothing uploaded yet: an empty proof, not reported (-1)
                return fields(me, "vaccination") != null ? detail(me, "vaccination") : ok(map("paperyVoucherOneUrl", "", "paperyVoucherTwoUrl", "",
                        "onlineProveUrl", "", "oneFullUrl", "", "twoFullUrl", "", "fullUrl", "", "reviewStatus", -1, "reviewContent", ""));
            case "POST /api/ocr/submitLicenseReview":
                for (String[] r : REQUIRED) if (state(me, r[0]) == -2) return fail("请先完善" + r[1]);
                for (String[] r : REQUIRED) if (!r[0].equals("face")) status(me).put(r[0], 0);
                return ok(null);
            case "GET /api/ocr/withdrawVehicleUpdate": // the vehicle goes back to saved, not in review
                if (state(me, "travel") != 0) return fail("车辆信息不在审核中");
                status(me).put("travel", -1);
                return ok(null);
            default: return null;
        }
    }

    /** Vehicle brands, series and models as brand id -> series -> models; the service cities; the vehicle colours. */
    static final String[][] BRANDS = {{"1", "大众", "朗逸:朗逸 1.5L,朗逸 1.4T", "帕萨特:帕萨特 2.0T"}, {"2", "比亚迪", "秦:秦 PLUS DM-i"}};
    static final String[][] CITIES = {{"310100", "上海市"}, {"110100", "北京市"}, {"440300", "深圳市"}};
    static final String[][] COLORS = {{"1", "白色", "#FFFFFF"}, {"2", "黑色", "#000000"}, {"3", "银色", "#C0C0C0"}};

    private static Map<String, Object> catalogue(String method, String path) {
        if (!method.equals("GET")) return null;
        java.util.List<Object> list = new java.util.ArrayList<>();
        if (path.equals("/api/system/cityInfo")) {
            for (String[] c : CITIES) list.add(map("cityId", c[0], "cityName", c[1], "ddCityId", c[0], "provinceId", c[0].substring(0, 2) + "0000"));
        } else if (path.equals("/api/color/getColorList")) {
            for (String[] c : COLORS) list.add(map("id", Integer.parseInt(c[0]), "color", c[1], "colorCode", c[2]));
        } else if (path.equals("/api/brand/getVehicleBrandList")) {
            for (String[] b : BRANDS) list.add(map("id", Integer.parseInt(b[0]), "brandName", b[1], "brandStatus", 1, "letters", ""));
        } else if (path.startsWith("/api/series/listByBrandId/") || path.startsWith("/api/model/listBySeriesId/")) {
            int want = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
            for (String[] b : BRANDS) for (int i = 2; i < b.length; i++) { // series id = brand id * 10 + index, model id = series id * 10 + index
                int brand = Integer.parseInt(b[0]), series = brand * 10 + i - 1;
                String[] sm = b[i].split(":");
                if (path.contains("listByBrandId") && brand == want) list.add(map("id", series, "brandId", brand, "seriesName", sm[0], "seriesStatus", 1));
                String[] models = sm[1].split(",");
                if (path.contains("listBySeriesId") && series == want) for (int m = 0; m < models.length; m++)
                    list.add(map("id", series * 10 + m + 1, "brandId", brand, "seriesId", series, "modelName", models[m], "modelStatus", 1, "vehicleModelImg", ""));
            }
        } else return null;
        return ok(list);
    }

    private static Map<String, Integer> status(Backend.Driver me) { return status.computeIfAbsent(me.id, k -> new HashMap<>()); }

    /** The item's review status for the driver (-2 nothing saved). */
    static int state(Backend.Driver me, String item) { return status(me).getOrDefault(item, -2); }

    /** The fields the driver saved for the item ("idcard", "vaccination", ...), or null. */
    static Map<String, Object> fields(Backend.Driver me, String item) {
        return saved.computeIfAbsent(me.id, k -> new HashMap<>()).get(item);
    }

    /** A field of the vehicle the driver saved with the travel licence (plateNum, vehicleBrandName, vehicleSeriesName, vehicleColor), or "". */
    static String vehicle(Backend.Driver me, String field) {
        Map<String, Object> f = fields(me, "travel");
        return f == null || str(f, field) == null ? "" : str(f, field);
    }

    /** The saved vehicle in one line (plate, brand and series, colour), or "" while none is saved. */
    private static String vehicleInfo(Backend.Driver me) {
        java.util.StringJoiner line = new java.util.StringJoiner(" ");
        for (String field : new String[]{"plateNum", "vehicleBrandName", "vehicleSeriesName", "vehicleColor"}) {
            String value = vehicle(me, field);
            if (!value.isEmpty()) line.add(value);
        }
        return line.toString();
    }

    private Map<String, Object> save(Backend.Driver me, String item, Map<String, Object> in, String... required) {
        for (String k : required) if (str(in, k) == null || str(in, k).isEmpty()) return fail("缺少" + k);
        if (state(me, item) == 0) return fail("审核中，不能修改");
        Map<String, Object> f = new LinkedHashMap<>(in);
        f.put("driverId", me.id);
        saved.computeIfAbsent(me.id, k -> new HashMap<>()).put(item, f);
        status(me).put(item, item.equals("vaccination") ? 0 : -1);
        return ok(null);
    }

    /** The saved fields (renamed pairs: reply key, saved key) with id, state and review fields; null before a save. */
    private Map<String, Object> detail(Backend.Driver me, String item, String... renames) {
        Map<String, Object> f = fields(me, item);
        if (f == null) return ok(null);
        Map<String, Object> d = new LinkedHashMap<>(f);
        for (int i = 0; i + 1 < renames.length; i += 2) d.put(renames[i], f.get(renames[i + 1]));
        d.put("id", me.id);
        d.put("reviewStatus", state(me, item));
        d.putIfAbsent("reviewContent", "");
        return ok(d);
    }

    private Map<String, Object> ocr(String path, Map<String, Object> in, Backend.Driver me) {
        String url = str(in, "url");
        if (url == null || !uploads.contains(ENV + url)) return fail("识别失败，请重新上传");
        String num = String.format("11010119900101%04d", me.id % 10000);
        if (path.endsWith("getIdCardOcr")) return ok("face".equals(str(in, "side"))
                ? map("idCardName", "司机" + me.phone.substring(me.phone.length() - 4), "num", num, "sex", "男", "nationality", "汉",
                        "birth", "1990-01-01", "address", "北京市东城区")
                : map("issue", "北京市公安局东城分局", "startDate", "2020-01-01", "endDate", "2040-01-01"));
        if (path.endsWith("getTravelLicenseOcr")) return ok("face".equals(str(in, "side"))
                ? map("plateNum", "京A" + String.format("%05d", me.id % 100000), "owner", "司机" + me.phone.substring(me.phone.length() - 4), "vehicleType", "小型轿车",
                        "vin", "LSVAM4187C2" + String.format("%06d", me.id % 1000000), "engineNum", "E" + num.substring(10), "registerDate", "2020-05-01",
                        "issueDate", "2020-05-01", "addr", "北京市东城区", "model", "大众牌", "useCharacter", "非营运")
                : map("fileNo", "110000" + num.substring(12), "appprovedPassengerCapacity", "5人"));
        String name = "司机" + me.phone.substring(me.phone.length() - 4); // a driving licence: the main page's fields, or the sub page's
        return ok("face".equals(str(in, "side")) ? map("name", name, "num", num, "sex", "男", "vehicleType", "C1", "startDate", "2015-03-05",
                "endDate", "2031-03-05", "issueDate", "2015-03-05", "addr", "北京市东城区")
                : map("archiveNo", "1100" + num.substring(10), "backName", name, "backNum", num));
    }

    private Map<String, Object> info(Backend.Driver me) {
        Map<String, Object> id = fields(me, "idcard");
        int ic = state(me, "idcard"), lc = state(me, "licence"), tr = state(me, "travel"), nc = state(me, "netcar"), ts = state(me, "trans");
        return map("idcardCertificateBo", map("faceReviewStatus", state(me, "face"), "idCardId", me.id, "idCardName", id == null ? "" : str(id, "idCardName"),
                        "idCardNum", id == null ? "" : str(id, "idCardNum"), "idCardReviewState", ic, "idCardState", 1, "reviewContent", ""),
                "licenseCertificateBo", map("driverLicenseEndDate", "", "licenceId", me.id, "licenceState", 1, "reviewContent", "", "reviewState", lc),
                "driverTravelLicensBo", map("beforeVehicleInfo", "", "id", me.id, "reviewContent", "", "reviewStatus", tr, "vehicleInfo", vehicleInfo(me)),
                "onlineLicenseBo", map("certificateNumber", "", "onlineLicenseId", me.id, "onlineLicenseState", 1, "reviewContent", "", "reviewStatus", nc),
                "transpCertificateBo", map("reviewContent", "", "reviewStatus", ts, "transportationCertificateId", me.id, "transportationCertificateState", 1, "transportationEndDate", ""),
                "onlineLicenseStatus", true, "transpCertificateStatus", true, "id", me.id, "licenceId", me.id,
                "isIdcardCertificateOcr", true, "isFaceLiveness", state(me, "face") == -2,
                "idcardReviewState", flat(ic), "licenceReviewState", flat(lc), "cityServiceReviewState", flat(tr), "networkReviewState", flat(nc),
                "qualifReviewState", flat(ts), "onlineAuthReviewState", flat(tr), "onlineAuthClassifiedState", 1);
    }

    /** The summary's state: 3 waiting for review once submitted, else 0 (to upload). */
    private static int flat(int s) { return s == 0 ? 3 : 0; }
}
