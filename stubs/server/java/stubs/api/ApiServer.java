/*
 * Stand-in for the app's API server: every call in ApiService, served by MockWebServer on 127.0.0.1
 * from in-memory data seeded at start and at reset(). Dates are relative to now.
 *
 * Seeded members (username / password -> memNo, groupName, representative, businessType):
 *   member1 / pass1111 -> 1 서울지회 김민수 음식점, terms agreed; 12 notifications (3, 6, 9, 12 unread);
 *                         has answered poll 3
 *   member2 / pass2222 -> 2 부산지회 이영희 제과점, terms agreed
 *   member3 / pass3333 -> 3 대구지회 박철수 인쇄소, terms agreed, tel null
 *   member4 / pass4444 -> 4 광주지회 최지은 꽃집, terms NOT agreed
 * Polls: 1 ongoing, unanswered, a choice (items 1, 2) and a text question (item 3); 2 expired;
 * 3 ongoing, answered by member 1 (question 1, item 2).
 * Schedules: 1 previous month day 10; 2 and 3 current month day 15; 4 from the current month's last
 * day to the next month's day 2; 5 next month day 20.
 */
package stubs.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final List<String> EDITABLE = Arrays.asList("groupName", "representative", "position",
            "businessType", "postNum", "addr", "addrAdd", "tel", "email", "isTermsAgreed");

    /** A member as the app's MemInfo; the credentials are never sent. */
    public static class Member {
        public int memNo;
        public String groupName, representative, position, businessType, postNum, addr, addrAdd, tel, email,
                picture;
        public boolean isTermsAgreed;
        public String termsAgreedDate;
        transient String username, password;
    }

    /** A stored poll answer, as the app's PollResult. */
    public static class Answer {
        public int questionNo;
        public Integer itemNo;
        public String answer;
    }

    private final MockWebServer server = new MockWebServer();
    private String androidVersion;
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> fcmTokens = new HashMap<>();
    private final Map<Integer, byte[]> pictures = new HashMap<>();
    private final List<JsonObject> banners = new ArrayList<>();
    // Lists below are kept in ascending number order.
    private final List<JsonObject> notices = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>();
    private final Map<Integer, List<JsonObject>> notifications = new HashMap<>();
    private final List<JsonObject> polls = new ArrayList<>();
    private final Map<Integer, JsonArray> questions = new HashMap<>();
    private final Map<Integer, Map<Integer, List<Answer>>> answers = new HashMap<>();
    private final List<JsonObject> schedules = new ArrayList<>();

    private ApiServer() {
        reset();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                synchronized (ApiServer.this) {
                    try {
                        return handle(request);
                    } catch (Exception e) {
                        return error(400, e.toString());
                    }
                }
            }
        });
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.server.start(InetAddress.getByName("127.0.0.1"), port);
        return s;
    }

    /** The base URL, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public synchronized void setAndroidVersion(String version) {
        androidVersion = version;
    }

    /** A copy of the stored member, or null when there is none. */
    public synchronized Member member(int memNo) {
        Member m = members.get(memNo);
        return m == null ? null : GSON.fromJson(GSON.toJson(m), Member.class);
    }

    public synchronized String fcmToken(int memNo) {
        return fcmTokens.get(memNo);
    }

    /** The member's stored answers to the poll, or null when it has none. */
    public synchronized List<Answer> pollAnswers(int pollNo, int memNo) {
        List<Answer> a = answers.getOrDefault(pollNo, Collections.emptyMap()).get(memNo);
        return a == null ? null : Collections.unmodifiableList(new ArrayList<>(a));
    }

    public synchronized String picture(int memNo) {
        Member m = members.get(memNo);
        return m == null ? null : m.picture;
    }

    /** The byte count of the member's uploaded picture, 0 when there is none. */
    public synchronized int pictureBytes(int memNo) {
        byte[] b = pictures.get(memNo);
        return b == null ? 0 : b.length;
    }

    /** Drops every token and change, and seeds the data again. */
    public synchronized void reset() {
        androidVersion = "1.0";
        for (Map<?, ?> m : Arrays.asList(members, tokens, fcmTokens, pictures, notifications, questions, answers)) {
            m.clear();
        }
        for (List<?> l : Arrays.asList(banners, notices, videos, polls, schedules)) {
            l.clear();
        }
        seed(LocalDateTime.now());
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    // ---- requests ----

    private MockResponse handle(RecordedRequest r) throws Exception {
        HttpUrl u = r.getRequestUrl();
        String path = u.encodedPath();
        String key = r.getMethod() + " " + path;
        if (key.equals("POST /oauth/token")) {
            return login(r);
        }
        if (key.equals("GET /api/System/Version")) {
            return json(obj("android", androidVersion));
        }
        if (!path.startsWith("/api/")) {
            return error(404, "not found");
        }
        Member me = caller(r);
        if (me == null) {
            return error(401, "unauthorized");
        }
        String[] s = path.substring(5).split("/");
        String last = s[s.length - 1];
        switch (r.getMethod() + " " + (s.length > 1 && !s[0].equals("Member") ? s[0] + "/" : path.substring(5))) {
            case "GET Member/Info":
                return json(me);
            case "PUT Member":
                return updateMember(me, GSON.fromJson(r.getBody().readUtf8(), JsonObject.class));
            case "PUT Member/fcmId":
                String fcm = u.queryParameter("fcmToken");
                if (fcm == null || fcm.isEmpty()) {
                    return error(400, "fcmToken required");
                }
                fcmTokens.put(me.memNo, fcm);
                return text("");
            case "POST Member/Leave":
                members.remove(me.memNo);
                tokens.values().removeIf(no -> no == me.memNo);
                fcmTokens.remove(me.memNo);
                pictures.remove(me.memNo);
                return text("");
            case "PUT Member/picture":
                return upload(r, me);
            case "DELETE Member/picture":
                me.picture = "";
                pictures.remove(me.memNo);
                return text("");
            case "GET Main":
                JsonObject main = new JsonObject();
                main.add("banner", GSON.toJsonTree(banners));
                main.add("notice", page(notices, "noticeNo", 0, 3));
                main.add("video", page(videos, "videoNo", 0, 5));
                return json(main);
            case "GET Notice":
                return json(page(notices, "noticeNo", intParam(u, "noticeNo", 0), intParam(u, "pageSize", 10)));
            case "GET Notice/":
                return s.length == 2 ? one(notices, "noticeNo", last) : error(404, "not found");
            case "GET Video":
                return json(page(videos, "videoNo", intParam(u, "VideoNo", 0), intParam(u, "pageSize", 10)));
            case "GET Video/":
                return s.length == 3 && s[1].equals("Detail") ? one(videos, "videoNo", last) : error(404, "not found");
            case "GET Notification":
                return json(page(notifications.getOrDefault(me.memNo, Collections.emptyList()), "notiNo",
                        intParam(u, "notiNo", 0), intParam(u, "pageSize", 10)));
            case "GET poll":
                return json(page(polls, "pollNo", 0, Integer.MAX_VALUE));
            case "GET Poll/":
                JsonObject poll = find(polls, "pollNo", last);
                return poll == null || s.length != 2 ? error(404, "no such poll") : json(pollDetail(poll, me));
            case "POST Poll/":
                poll = find(polls, "pollNo", last);
                return poll == null || s.length != 2 ? error(404, "no such poll") : answer(poll, me, r);
            case "GET Schedule/":
                return s.length == 2 ? json(month(YearMonth.parse(last))) : error(404, "not found");
            case "GET Search":
                return json(search(u.queryParameter("keyword")));
            default:
                return error(404, "not found");
        }
    }

    private MockResponse login(RecordedRequest r) {
        Map<String, String> form = new HashMap<>();
        for (String pair : r.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
        if (!"password".equals(form.get("grant_type"))) {
            return json(400, obj("error", "unsupported_grant_type"));
        }
        for (Member m : members.values()) {
            if (m.username.equals(form.get("username")) && m.password.equals(form.get("password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, m.memNo);
                return json(obj("access_token", token, "token_type", "Bearer", "expires_in", 86400,
                        "memNo", m.memNo));
            }
        }
        return json(400, obj("error", "invalid_grant", "error_description", "wrong username or password"));
    }

    private Member caller(RecordedRequest r) {
        String auth = r.getHeader("Authorization");
        Integer no = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        return no == null ? null : members.get(no);
    }

    private MockResponse updateMember(Member me, JsonObject in) throws Exception {
        if (in == null) {
            return error(400, "member body required");
        }
        for (String k : EDITABLE) {
            if (in.has(k) && !in.get(k).isJsonNull()) {
                Field f = Member.class.getField(k);
                f.set(me, GSON.fromJson(in.get(k), f.getType()));
            }
        }
        if (me.isTermsAgreed && (me.termsAgreedDate == null || me.termsAgreedDate.isEmpty())) {
            me.termsAgreedDate = LocalDateTime.now().format(FMT);
        }
        return json(me);
    }

    /** Stores the multipart file part named "image"; answers the picture path. */
    private MockResponse upload(RecordedRequest r, Member me) {
        String type = r.getHeader("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!b.find()) {
            return error(400, "multipart body expected");
        }
        // ISO-8859-1 keeps one char per byte, so the part's bytes come back unchanged.
        String body = new String(r.getBody().readByteArray(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!head.contains("name=\"image\"") || !f.find()) {
                continue;
            }
            int end = part.endsWith("\r\n") ? part.length() - 2 : part.length();
            pictures.put(me.memNo, part.substring(h + 4, end).getBytes(StandardCharsets.ISO_8859_1));
            me.picture = "profile/" + me.memNo + "/" + f.group(1);
            return text(me.picture);
        }
        return error(400, "no image part");
    }

    private JsonObject pollDetail(JsonObject poll, Member me) {
        List<Answer> mine = answers.getOrDefault(poll.get("pollNo").getAsInt(), Collections.emptyMap()).get(me.memNo);
        JsonObject d = poll.deepCopy();
        d.addProperty("hadAnswered", mine != null);
        JsonArray qs = questions.get(poll.get("pollNo").getAsInt()).deepCopy();
        for (JsonElement q : qs) {
            for (Answer a : mine == null ? Collections.<Answer>emptyList() : mine) {
                if (a.questionNo == q.getAsJsonObject().get("questionNo").getAsInt()) {
                    q.getAsJsonObject().add("pollAnswer", obj("itemNo", a.itemNo, "answer", a.answer));
                }
            }
        }
        d.add("pollQuestions", qs);
        return d;
    }

    private MockResponse answer(JsonObject poll, Member me, RecordedRequest r) {
        int pollNo = poll.get("pollNo").getAsInt();
        if (LocalDateTime.parse(poll.get("expireDate").getAsString(), FMT).isBefore(LocalDateTime.now())) {
            return error(400, "poll expired");
        }
        Map<Integer, List<Answer>> byMember = answers.computeIfAbsent(pollNo, k -> new HashMap<>());
        if (byMember.containsKey(me.memNo)) {
            return error(400, "already answered");
        }
        Answer[] sent = GSON.fromJson(r.getBody().readUtf8(), Answer[].class);
        if (sent == null || sent.length == 0) {
            return error(400, "no answers");
        }
        byMember.put(me.memNo, new ArrayList<>(Arrays.asList(sent)));
        return text("");
    }

    private JsonArray month(YearMonth ym) {
        JsonArray out = new JsonArray();
        for (JsonObject o : schedules) {
            LocalDate from = LocalDateTime.parse(o.get("fromDate").getAsString(), FMT).toLocalDate();
            LocalDate to = LocalDateTime.parse(o.get("toDate").getAsString(), FMT).toLocalDate();
            if (!from.isAfter(ym.atEndOfMonth()) && !to.isBefore(ym.atDay(1))) {
                out.add(o);
            }
        }
        return out;
    }

    private List<Member> search(String keyword) {
        List<Member> out = new ArrayList<>();
        for (Member m : members.values()) {
            if (keyword == null || keyword.trim().isEmpty() || m.groupName.contains(keyword)
                    || m.representative.contains(keyword) || m.businessType.contains(keyword)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Newest first: at most size items numbered below before (0: from the newest). */
    private static JsonArray page(List<JsonObject> items, String key, int before, int size) {
        JsonArray out = new JsonArray();
        for (int i = items.size() - 1; i >= 0 && out.size() < size; i--) {
            if (before <= 0 || items.get(i).get(key).getAsInt() < before) {
                out.add(items.get(i));
            }
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> items, String key, String no) {
        for (JsonObject o : items) {
            if (o.get(key).getAsString().equals(no)) {
                return o;
            }
        }
        return null;
    }

    private static MockResponse one(List<JsonObject> items, String key, String no) {
        JsonObject o = find(items, key, no);
        return o == null ? error(404, "not found") : json(o);
    }

    private static int intParam(HttpUrl u, String name, int def) {
        String v = u.queryParameter(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static MockResponse json(Object body) {
        return json(200, body);
    }

    private static MockResponse json(int code, Object body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(GSON.toJson(body));
    }

    private static MockResponse text(String body) {
        return new MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body);
    }

    private static MockResponse error(int code, String message) {
        return json(code, obj("message", message));
    }

    // ---- seed data ----

    private void seed(LocalDateTime now) {
        String[][] people = {
                {"서울지회", "김민수", "회장", "음식점", "010-1111-1111", "true"},
                {"부산지회", "이영희", "총무", "제과점", "010-2222-2222", "true"},
                {"대구지회", "박철수", "이사", "인쇄소", null, "true"},
                {"광주지회", "최지은", "회원", "꽃집", "010-4444-4444", "false"}};
        for (int i = 0; i < people.length; i++) {
            Member m = new Member();
            String[] p = people[i];
            m.memNo = i + 1;
            m.username = "member" + m.memNo;
            m.password = "pass" + m.memNo + m.memNo + m.memNo + m.memNo;
            m.groupName = p[0];
            m.representative = p[1];
            m.position = p[2];
            m.businessType = p[3];
            m.tel = p[4];
            m.postNum = "0" + (4500 + m.memNo);
            m.addr = p[0].substring(0, 2) + "시 중앙로 " + m.memNo * 10;
            m.addrAdd = m.memNo + "층";
            m.email = "member" + m.memNo + "@example.com";
            m.picture = "";
            m.isTermsAgreed = Boolean.parseBoolean(p[5]);
            m.termsAgreedDate = m.isTermsAgreed ? now.minusDays(30).format(FMT) : "";
            members.put(m.memNo, m);
        }
        for (int n = 1; n <= 3; n++) {
            banners.add(obj("bannerNo", n, "title", "배너 " + n, "url", "https://www.naver.com/",
                    "file", "banner/banner_" + n + ".png", "regDate", date(now, n - 4), "regName", "관리자"));
        }
        for (int n = 1; n <= 23; n++) {
            notices.add(obj("noticeNo", n, "title", "공지사항 " + n, "contents", "<p>공지사항 <b>" + n + "</b> 내용입니다.</p>",
                    "regName", "관리자", "regDate", date(now, n - 23)));
        }
        for (int n = 1; n <= 13; n++) {
            String id = String.format("video%06d", n);
            videos.add(obj("videoNo", n, "title", "동영상 " + n, "youtubeImage", "https://img.youtube.com/vi/" + id + "/0.jpg",
                    "youtubeLink", "https://www.youtube.com/watch?v=" + id, "youtubeID", id,
                    "contents", "<p>동영상 " + n + " 설명</p>", "regName", "관리자", "regDate", date(now, n - 13)));
        }
        List<JsonObject> notis = new ArrayList<>();
        for (int n = 1; n <= 12; n++) {
            notis.add(obj("notiNo", n, "title", "알림 " + n, "body", "알림 내용 " + n, "code", "notice", "urlScheme", "",
                    "regName", "관리자", "isRead", n % 3 != 0, "regDate", date(now, n - 12)));
        }
        notifications.put(1, notis);

        addPoll(1, "모임 요일 설문", now.plusDays(7), now.minusDays(1),
                choice(1, "선호하는 모임 요일은?", 1, "평일", 2, "주말"),
                question(2, "text", "건의사항을 적어주세요", 3, ""));
        addPoll(2, "지난 행사 만족도", now.minusDays(1), now.minusDays(10),
                choice(1, "행사에 만족하셨습니까?", 1, "만족", 2, "보통", 3, "불만족"));
        addPoll(3, "교육 주제 설문", now.plusDays(14), now.minusDays(3),
                choice(1, "듣고 싶은 교육 주제는?", 1, "세무", 2, "마케팅", 3, "노무"));
        Answer a = new Answer();
        a.questionNo = 1;
        a.itemNo = 2;
        answers.computeIfAbsent(3, k -> new HashMap<>()).put(1, new ArrayList<>(Collections.singletonList(a)));

        LocalDateTime cur = YearMonth.from(now).atDay(1).atStartOfDay();
        LocalDateTime last = YearMonth.from(now).atEndOfMonth().atStartOfDay();
        addSchedule("지난달 정기회의", cur.minusMonths(1).plusDays(9).withHour(10), 2, now);
        addSchedule("월례회의", cur.plusDays(14).withHour(10), 1, now);
        addSchedule("회원 교육", cur.plusDays(14).withHour(14), 2, now);
        addSchedule("연수 워크숍", last.withHour(9), 57, now);
        addSchedule("봉사활동", cur.plusMonths(1).plusDays(19).withHour(10), 3, now);
    }

    private static String date(LocalDateTime now, int days) {
        return now.plusDays(days).format(FMT);
    }

    private void addPoll(int pollNo, String title, LocalDateTime expire, LocalDateTime reg, JsonObject... qs) {
        polls.add(obj("pollNo", pollNo, "title", title, "regName", "관리자", "expireDate", expire.format(FMT),
                "regDate", reg.format(FMT)));
        JsonArray arr = new JsonArray();
        for (JsonObject q : qs) {
            arr.add(q);
        }
        questions.put(pollNo, arr);
    }

    private static JsonObject choice(int questionNo, String text, Object... items) {
        return question(questionNo, "choice", text, items);
    }

    /** items: itemNo, title pairs. */
    private static JsonObject question(int questionNo, String type, String text, Object... items) {
        JsonArray arr = new JsonArray();
        for (int i = 0; i < items.length; i += 2) {
            arr.add(obj("itemNo", items[i], "title", items[i + 1]));
        }
        JsonObject q = obj("questionNo", questionNo, "questionType", type, "question", text);
        q.add("items", arr);
        return q;
    }

    private void addSchedule(String title, LocalDateTime from, int hours, LocalDateTime now) {
        schedules.add(obj("scheduleNo", schedules.size() + 1, "title", title, "contents", title + " 안내",
                "fromDate", from.format(FMT), "toDate", from.plusHours(hours).format(FMT),
                "regDate", now.minusDays(20).format(FMT)));
    }
}
