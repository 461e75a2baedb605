// Stand-in for the backend's driver-class calls: course types, courses, chapters and study progress, exam rules, questions, marking and results.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A fixed catalogue (two course types, two courses, one exam) with each driver's learned chapters and exam results. */
public final class CourseArea implements Backend.Area {
    private static final String P = "/api/driverClass/";
    /** course id, type, required, name, introduction, chapters (id, title, content, exam id or 0) */
    private static final Object[][] COURSES = {
            {1, 1, 1, "安全驾驶", "出车前后的安全要点", new Object[][]{{101, "车辆检查", "<p>出车前检查轮胎和灯光</p>", 0},
                    {102, "文明行车", "<p>礼让行人，不随意变道</p>", 0}, {103, "安全驾驶考试", "", 1}}},
            {2, 2, 0, "服务规范", "接送乘客的服务礼仪", new Object[][]{{201, "问候乘客", "<p>核对尾号并问候乘客</p>", 0}}}};
    /** exam 1: question id, type (1 single, 2 multiple, 3 judge), name, correct options, options */
    private static final Object[][] QUESTIONS = {
            {1, 1, "遇到行人过斑马线应当？", "A", new String[]{"A:停车让行", "B:鸣笛通过"}},
            {2, 2, "出车前应检查哪些项目？", "A,B", new String[]{"A:轮胎", "B:灯光", "C:音响"}},
            {3, 3, "疲劳时可以继续驾驶。", "B", new String[]{"A:正确", "B:错误"}}};
    private static final int QUALIFIED = 60, TOTAL = 90;
    private static final Map<Integer, Set<Integer>> learned = new HashMap<>(); // driver id -> chapter ids
    private static final Map<String, Map<String, Object>> results = new HashMap<>(); // driver id/exam id -> last result

    @Override
    public void reset() {
        learned.clear();
        results.clear();
    }

    @Override
    public synchronized Map<String, Object> route(String method, String path, Map<String, Object> in, Backend.Driver me) {
        if (!path.startsWith(P)) return null;
        if (me == null) return Backend.tokenInvalid();
        String call = path.substring(P.length());
        Set<Integer> done = learned.computeIfAbsent(me.id, k -> new HashSet<>());
        if (call.equals("getCurriculumType"))
            return Backend.ok(List.of(Backend.map("curriculumTypeName", "安全", "curriculumtypeId", 1), Backend.map("curriculumTypeName", "服务", "curriculumtypeId", 2)));
        if (call.equals("requiredCourses")) {
            List<Map<String, Object>> list = new ArrayList<>();
            String type = Backend.str(in, "curriculumType"), finish = Backend.str(in, "isFinish");
            for (Object[] c : COURSES) {
                Map<String, Object> info = info(c, me);
                if (Backend.str(in, "isMustLearn") != null && (int) c[2] != 1) continue;
                if (type != null && MessageArea.num(in, "curriculumType", 0) != (int) c[1]) continue;
                if (finish != null && MessageArea.num(in, "isFinish", 0) != (int) info.get("isFinish")) continue;
                list.add(info);
            }
            int page = MessageArea.num(in, "pageNo", 1), size = MessageArea.num(in, "pageSize", 10);
            return Backend.ok(Backend.map("currentPage", page, "pageCount", (list.size() + size - 1) / size, "total", list.size(),
                    "allCourses", MessageArea.page(list, page, size)));
        }
        Object[] course = course(call.matches("\\w+/\\d+") ? Integer.parseInt(call.replaceAll("\\D", "")) : MessageArea.num(in, "curriculumId", 0));
        if (course == null) return Backend.fail("课程不存在");
        Object[][] chapters = (Object[][]) course[5];
        int examId = MessageArea.num(in, "examId", 0);
        if (call.startsWith("curriculumDetail/")) {
            List<Map<String, Object>> vos = new ArrayList<>();
            boolean open = true;
            for (Object[] ch : chapters) {
                boolean passed = isDone(me, ch, done);
                vos.add(chapter(course, ch, passed ? 1 : open ? 2 : 3, 0));
                open &= passed;
            }
            return Backend.ok(Backend.map("coursesLearned", learnedCount(me, course, done), "totalQuantity", chapters.length, "driverCurriculumDetailVos", vos));
        }
        if (call.startsWith("examRule/")) {
            for (Object[] ch : chapters) if ((int) ch[3] != 0)
                return Backend.ok(Backend.map("curriculumId", course[0], "id", ch[3], "qualifiedScore", QUALIFIED, "subjectNum", QUESTIONS.length, "totalScore", TOTAL));
            return Backend.fail("该课程没有考试");
        }
        switch (call) {
            case "startLearning":
            case "nextCourse": {
                int at = -1, id = MessageArea.num(in, "curriculumDetailId", 0);
                for (int i = 0; i < chapters.length; i++) if ((int) chapters[i][0] == id) at = i;
                if (at < 0) return Backend.fail("章节不存在");
                if (call.equals("nextCourse")) {
                    if (at + 1 >= chapters.length || (int) chapters[at + 1][3] != 0) return Backend.fail("没有下一节了");
                    at++;
                }
                Object[] ch = chapters[at];
                if ((int) ch[3] != 0) return Backend.fail("请先参加考试");
                done.add((int) ch[0]);
                boolean last = at + 1 >= chapters.length;
                int exam = last ? 0 : (int) chapters[at + 1][3];
                int next = last ? 4 : exam == 0 ? 1 : results.containsKey(me.id + "/" + exam) ? 3 : 2;
                Map<String, Object> bean = chapter(course, ch, 1, next);
                if (exam != 0) bean.put("examId", exam); // the exam that the "to exam"/"see result" button opens
                return Backend.ok(bean);
            }
            case "startExam": {
                List<Map<String, Object>> qs = new ArrayList<>();
                for (Object[] q : QUESTIONS) qs.add(question(q, examId, null, null));
                return Backend.ok(qs);
            }
            case "submitExam": {
                Map<Integer, String> answers = new HashMap<>();
                Object list = in.get("driverAnswers");
                if (list instanceof List<?> l) for (Object o : l) if (o instanceof Map<?, ?> m)
                    answers.put((int) Double.parseDouble(String.valueOf(m.get("questionId"))), String.valueOf(m.get("optionNames")));
                int right = 0;
                List<Map<String, Object>> cards = new ArrayList<>();
                for (Object[] q : QUESTIONS) {
                    String given = normalise(answers.getOrDefault((int) q[0], ""));
                    boolean ok = given.equals(q[3]);
                    if (ok) right++;
                    cards.add(question(q, examId, given, ok));
                }
                int score = right * TOTAL / QUESTIONS.length;
                Map<String, Object> r = Backend.map("correctNum", right, "errorNum", QUESTIONS.length - right, "examResult", score >= QUALIFIED,
                        "scores", score, "examId", examId, "curriculumId", course[0], "answerCards", cards);
                results.put(me.id + "/" + examId, r);
                return Backend.ok(r);
            }
            case "examResult": {
                Map<String, Object> r = results.get(me.id + "/" + examId);
                return r == null ? Backend.fail("暂无考试记录") : Backend.ok(r);
            }
            default:
                return null;
        }
    }

    private static Object[] course(int id) {
        for (Object[] c : COURSES) if ((int) c[0] == id) return c;
        return null;
    }

    private static boolean isDone(Backend.Driver me, Object[] ch, Set<Integer> done) {
        Map<String, Object> r = results.get(me.id + "/" + ch[3]);
        return (int) ch[3] == 0 ? done.contains((int) ch[0]) : r != null && Boolean.TRUE.equals(r.get("examResult"));
    }

    private static int learnedCount(Backend.Driver me, Object[] course, Set<Integer> done) {
        int n = 0;
        for (Object[] ch : (Object[][]) course[5]) if (isDone(me, ch, done)) n++;
        return n;
    }

    private static Map<String, Object> info(Object[] c, Backend.Driver me) {
        Set<Integer> done = learned.computeIfAbsent(me.id, k -> new HashSet<>());
        int total = ((Object[][]) c[5]).length, n = learnedCount(me, c, done);
        boolean exam = Arrays.stream((Object[][]) c[5]).anyMatch(ch -> (int) ch[3] != 0);
        return Backend.map("id", c[0], "curriculumType", c[1], "isMustLean", c[2], "curriculumName", c[3], "curriculumIntroduction", c[4],
                "coursesLearned", n, "totalQuantity", total, "isFinish", n == total ? 1 : 0, "isThereAnExam", exam ? 1 : 0,
                "isCurriculumStatus", 1, "isLongEffectiveness", 1, "startTime", "", "endTime", "");
    }

    private static Map<String, Object> chapter(Object[] course, Object[] ch, int learnStatus, int nextType) {
        return Backend.map("id", ch[0], "curriculumId", course[0], "curriculumTitle", ch[1], "curriculumContent", ch[2], "examId", ch[3],
                "isThereAnExam", (int) ch[3] != 0 ? 1 : 0, "learnStatus", learnStatus, "curriculumStatus", 1, "nextType", nextType,
                "createOperId", 0, "createOperName", "", "createTime", "", "updateOperId", 0, "updateOperName", "", "updateTime", "");
    }

    private static Map<String, Object> question(Object[] q, int examId, String given, Boolean ok) {
        List<Map<String, Object>> options = new ArrayList<>();
        for (String o : (String[]) q[4]) {
            String name = o.substring(0, 1);
            options.add(Backend.map("id", (int) q[0] * 10 + name.charAt(0) - 'A', "optionName", name, "optionContent", o.substring(2),
                    "questionId", q[0], "status", ((String) q[3]).contains(name) ? 1 : 0, "isCheck", given != null && given.contains(name)));
        }
        return Backend.map("questionId", q[0], "examId", examId, "questionType", q[1], "questionName", q[2], "score", TOTAL / QUESTIONS.length,
                "isFinishExam", (int) q[0] == QUESTIONS.length ? 1 : 0, "curriculumDetailId", 0, "answer", given == null ? "" : q[3],
                "driverAnswer", given == null ? "" : given, "result", ok, "driverOptionDtos", options);
    }

    /** "C,A," as the app sends it becomes "A,C". */
    private static String normalise(String names) {
        String[] parts = Arrays.stream(names.split(",")).map(String::trim).filter(s -> !s.isEmpty()).sorted().toArray(String[]::new);
        return String.join(",", parts);
    }
}
