// Backend replacement (stand-in for the app's server, which can't be had): a small HTTP server on
// the JDK's com.sun.net.httpserver, doing the real work on in-memory state (State) for every
// endpoint of api/ApiService.java that the app calls (see shared/notes/api.md), plus the payment
// provider's notice /pay/notify (the pay stand-in sends it for a test-paid order). Left out, as no
// caller uses them: /member/urlpiccontentcheck and /bottle/new_deductions.
// Conventions: POST form fields (query fields are read too); HTTP 200 with {code,msg,data}; code 200
// = success; token in the header `token` (or `Authorization: Bearer`, or a `token` field); a
// missing, unknown or expired token gives code 401. Failure codes: 1 general (msg says why),
// 2 account closed / blocked, 3 registration token bad, 4 not enough gold, 5 SMS code wrong,
// 6 daily limit or too frequent, 404 not found, 1000 unknown WeChat openid.
// Seed: system property `backend.seed` (a path) if set, else the class-path resource
// /backend/seed.txt, else the file stubs/server/seed.txt relative to the working directory.
// Run: javac -d /tmp/out stubs/server/java/backend/*.java && java -cp /tmp/out backend.Backend 8080
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.State.Member;

public final class Backend {
    private final HttpServer http;
    private final ExecutorService pool;
    private final State st;
    private final Map<String, Route> routes = new HashMap<>();

    /** An app-level failure: answered as HTTP 200 {code, msg, data:null}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: form fields, the caller (null on no-token routes) and its session. */
    final class Ctx {
        final Map<String, String> f;
        Member me;
        State.Session session;
        Ctx(Map<String, String> f) { this.f = f; }

        String s(String k) { return f.getOrDefault(k, "").trim(); }

        String req(String k, String msg) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(1, msg);
            return v;
        }

        long num(String k) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(1, "参数错误: " + k);
            }
        }

        long num(String k, long def) {
            try {
                return Long.parseLong(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Member other(String k) {
            Member m = st.members.get(s(k));
            if (m == null) throw new Fail(404, "用户不存在");
            return m;
        }
    }

    interface Handler { Object run(Ctx c); }

    record Route(boolean auth, Handler h) {}

    // ---------------------------------------------------------------- life cycle

    private Backend(int port, Reader seed) throws IOException {
        st = new State(seed);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        routes();
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the seed data. */
    public static Backend start(int port) throws IOException {
        try (Reader seed = openSeed()) {
            return new Backend(port, seed);
        }
    }

    private static Reader openSeed() throws IOException {
        String prop = System.getProperty("backend.seed");
        if (prop != null) return Files.newBufferedReader(Path.of(prop));
        InputStream in = Backend.class.getResourceAsStream("/backend/seed.txt");
        if (in != null) return new InputStreamReader(in, StandardCharsets.UTF_8);
        return Files.newBufferedReader(Path.of("stubs/server/seed.txt"));
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT/" */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public State state() { return st; }

    /** Issues a session for a seeded (or registered) member; returns its token. */
    public String loginToken(String memberId) { return st.loginToken(memberId); }

    /** Expires a token: the next call with it gets code 401. */
    public void expireToken(String token) { st.expireToken(token); }

    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend replacement listening on " + b.url());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            dispatch(ex);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String key = path.length() > 1 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        if (key.equals("/download/app.apk")) {
            // An empty zip archive (end-of-central-directory record only).
            byte[] apk = new byte[22];
            apk[0] = 'P'; apk[1] = 'K'; apk[2] = 5; apk[3] = 6;
            send(ex, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        String page;
        synchronized (st) { page = st.pages.get(key.substring(1)); }
        if (page != null) {
            send(ex, 200, key.endsWith(".json") ? "application/json; charset=utf-8" : "text/html; charset=utf-8",
                    page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Route r = routes.get(key);
        if (r == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> f = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), f);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), f);
        String token = ex.getRequestHeaders().getFirst("token");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if ((token == null || token.isBlank()) && auth != null && auth.startsWith("Bearer ")) token = auth.substring(7);
        if (token == null || token.isBlank()) token = f.get("token");
        Map<String, Object> reply;
        synchronized (st) {
            reply = call(r, new Ctx(f), token == null ? "" : token.trim());
        }
        send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> call(Route r, Ctx c, String token) {
        try {
            if (r.auth) {
                State.Session s = st.sessions.get(token);
                Member me = s == null ? null : st.members.get(s.memberId);
                if (s == null || s.expiresAt <= st.now() || me == null || me.closed) {
                    if (s != null) st.sessions.remove(token);
                    throw new Fail(401, "登录已失效，请重新登录");
                }
                c.session = s;
                c.me = me;
            }
            Object data = r.h.run(c);
            return Json.obj("code", 200, "msg", "success", "data", data);
        } catch (Fail e) {
            return Json.obj("code", e.code, "msg", e.getMessage(), "data", null);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private void open(String path, Handler h) { routes.put(path, new Route(false, h)); }

    private void auth(String path, Handler h) { routes.put(path, new Route(true, h)); }

    // ---------------------------------------------------------------- shapes

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** LoginBean.UserInfo; another member's mobile is masked. */
    private Map<String, Object> userInfo(Member m, Member viewer) {
        boolean own = viewer != null && viewer.id.equals(m.id);
        return Json.obj("age", m.age(st.today()), "birth_date", m.birthDate, "create_time", String.valueOf(m.createTime),
                "gender", m.gender, "head_picture", m.headPicture, "id", m.id, "is_auth", m.isAuth ? "1" : "0",
                "mobile", own ? m.mobile : mask(m.mobile), "motto", m.motto, "nickname", m.nickname,
                "region_id", m.regionId, "update_time", String.valueOf(m.updateTime));
    }

    /** LastTimeListBean.Account */
    private Map<String, Object> account(Member m, Member viewer) {
        boolean own = viewer != null && viewer.id.equals(m.id);
        return Json.obj("age", m.age(st.today()), "gender", m.gender, "head_picture", m.headPicture,
                "last_login_time", m.lastLoginTime, "member_id", m.id, "mobile", own ? m.mobile : mask(m.mobile),
                "motto", m.motto, "nickname", m.nickname, "region_id", m.regionId, "create_time", m.createTime,
                "is_auth", m.isAuth ? "1" : "0");
    }

    /** LoginBean.Data */
    private Map<String, Object> loginData(Member m, State.Session s) {
        return Json.obj("expires", (int) Math.max(0, s.expiresAt - st.now()), "token", s.token, "user_info", userInfo(m, m));
    }

    private Map<String, Object> login(Member m) {
        if (m.closed) throw new Fail(2, "该账号已注销");
        m.lastLoginTime = st.now();
        return loginData(m, st.newSession(m));
    }

    private Map<String, Object> pd(State.Dynamic d, Member viewer) {
        return Json.obj("account", account(st.members.get(d.memberId), viewer), "content", d.content,
                "create_time_ts", (int) d.createTime, "customdata", d.customdata, "id", d.id,
                "member_id", d.memberId, "title", d.title);
    }

    private Map<String, Object> rankInfo(Member m) {
        return Json.obj("user_info", Json.obj("gender", m.gender, "head_picture", m.headPicture, "id", m.id,
                "nickname", m.nickname, "is_hidden", m.rankHidden));
    }

    private static <T> List<T> page(Ctx c, List<T> all) {
        long page = Math.max(1, c.num("page", 1));
        long size = c.num("page_size", 20);
        if (size <= 0) return all;
        int from = (int) Math.min(all.size(), (page - 1) * size);
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    private State.Dynamic dynamic(long id) {
        for (State.Dynamic d : st.dynamics) if (d.id == id) return d;
        throw new Fail(404, "动态不存在");
    }

    private void checkSms(String mobile, String category, String code) {
        for (int i = st.sms.size() - 1; i >= 0; i--) {
            State.Sms s = st.sms.get(i);
            if (!s.mobile.equals(mobile) || !s.category.equals(category)) continue;
            if (s.used || !s.code.equals(code)) break;
            if (s.expiresAt <= st.now()) throw new Fail(5, "验证码已过期");
            s.used = true;
            return;
        }
        throw new Fail(5, "验证码错误");
    }

    private static String gender(Ctx c) {
        String g = c.s("gender");
        if (!g.equals("1") && !g.equals("2")) throw new Fail(1, "请选择性别");
        return g;
    }

    private static String birth(String s) {
        try {
            return LocalDate.parse(s).toString();
        } catch (RuntimeException e) {
            throw new Fail(1, "出生日期格式错误");
        }
    }

    private Member newMember(String mobile, Ctx c) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
        if (st.memberOf(mobile) != null) throw new Fail(1, "该手机号已注册");
        Member m = new Member();
        m.mobile = mobile;
        m.gender = gender(c);
        m.nickname = c.s("nickname").isEmpty() ? "漂友" + st.nextMemberId : c.s("nickname");
        m.headPicture = c.s("head_picture").isEmpty() ? "member/" + m.gender + ".png" : c.s("head_picture");
        m.birthDate = birth(c.s("birth_date"));
        m.regionId = c.s("region_id");
        m.invitationId = c.s("invitation_id");
        m.createTime = m.updateTime = st.now();
        return m;
    }

    private void add(Member m) {
        m.id = String.valueOf(st.nextMemberId++);
        st.members.put(m.id, m);
    }

    /** Aliyun text/picture moderation reply (AliContentCheckBean.data); counts a violation on a hit. */
    private Map<String, Object> textCheck(Ctx c) {
        List<String> hits = hits(c.s("content"), c.me);
        Map<String, Object> result = hits.isEmpty()
                ? Json.obj("Description", "未检测出风险", "Confidence", "0", "Label", "nonLabel", "RiskWords", null)
                : Json.obj("Description", "疑似违规内容", "Confidence", "99.0", "Label", "contraband", "RiskWords", String.join(",", hits));
        return Json.obj("Code", 200, "Data", Json.obj("DataId", c.s("customdata").isEmpty() ? st.randomHex(8) : c.s("customdata"),
                        "Result", List.of(result), "RiskLevel", hits.isEmpty() ? "none" : "high"),
                "Msg", "OK", "RequestId", st.randomHex(12));
    }

    private List<String> hits(String content, Member me) {
        List<String> hits = new ArrayList<>();
        // No Aliyun moderation call is made: the check is a case-insensitive substring match
        // against st.words, and a call with any hit adds exactly one violation for the caller,
        // however many words matched.
        for (String w : st.words) if (content.toLowerCase().contains(w.toLowerCase())) hits.add(w);
        if (!hits.isEmpty()) st.violations.merge(me.id, 1, Integer::sum);
        return hits;
    }

    private boolean inPeriod(String type, long time) {
        LocalDate day = State.dayOf(time), today = st.today();
        return switch (type) {
            case "3" -> day.equals(today);
            case "1" -> YearMonth.from(day).equals(YearMonth.from(today));
            case "2" -> true;
            default -> throw new Fail(1, "榜单类型错误");
        };
    }

    /** Score sums for a board ("1", "2" or "cp") and period, highest first, closed members left out. */
    private List<Map.Entry<String, Integer>> board(String board, String type) {
        Map<String, Integer> sums = new HashMap<>();
        for (State.ScoreEvent e : st.scores)
            if (e.board.equals(board) && inPeriod(type, e.time)) sums.merge(e.memberId, e.amount, Integer::sum);
        List<Map.Entry<String, Integer>> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : sums.entrySet()) {
            boolean ok = true;
            for (String id : e.getKey().split(",")) {
                Member m = st.members.get(id);
                if (m == null || m.closed) ok = false;
            }
            if (ok) list.add(e);
        }
        list.sort(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
        return list;
    }

    private Object rankList(String boardName, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map.Entry<String, Integer>> list = board(boardName, type);
        for (int i = 0; i < list.size() && i < st.cfg("rank_size", 50); i++) {
            String id = list.get(i).getKey();
            Object info;
            if (boardName.equals("cp")) {
                List<Object> two = new ArrayList<>();
                for (String one : id.split(",")) two.add(rankInfo(st.members.get(one)));
                info = two;
            } else {
                info = rankInfo(st.members.get(id));
            }
            out.add(Json.obj("info", info, "member_id", id, "rank", i + 1, "score", list.get(i).getValue()));
        }
        return Json.obj("ranklist", out);
    }

    private void toggleFollow(Ctx c) {
        String a = c.s("member_id").isEmpty() ? c.me.id : c.s("member_id");
        String b = c.req("others_member_id", "参数错误");
        if (!c.me.id.equals(a) && !c.me.id.equals(b)) throw new Fail(1, "无权操作");
        if (a.equals(b)) throw new Fail(1, "不能关注自己");
        if (!st.members.containsKey(a) || !st.members.containsKey(b)) throw new Fail(404, "用户不存在");
        String edge = a + ">" + b;
        if (st.follows.remove(edge)) return;
        // Only the follower may add the edge; the followee may only remove a fan.
        if (!c.me.id.equals(a)) return;
        if (st.members.get(b).closed) throw new Fail(2, "该用户已注销");
        if (st.blocked(a, b)) throw new Fail(2, "对方已将你拉黑");
        st.follows.add(edge);
    }

    private List<Object> people(Member me, boolean fans) {
        List<Object> out = new ArrayList<>();
        for (String edge : st.follows) {
            String[] ab = edge.split(">");
            String other = fans ? (ab[1].equals(me.id) ? ab[0] : null) : (ab[0].equals(me.id) ? ab[1] : null);
            Member m = other == null ? null : st.members.get(other);
            if (m != null && !m.closed) out.add(userInfo(m, me));
        }
        return out;
    }

    private long count(String id, boolean fans) {
        return st.follows.stream().filter(e -> fans ? e.endsWith(">" + id) : e.startsWith(id + ">")).count();
    }

    /** Checks that `me` may reach `other` (exists, not closed, no block either way). */
    private Member reachable(Ctx c) {
        Member o = c.other("others_member_id");
        if (o.id.equals(c.me.id)) throw new Fail(1, "不能对自己操作");
        if (o.closed) throw new Fail(2, "该用户已注销");
        if (st.blocked(c.me.id, o.id)) throw new Fail(2, "你们之间存在拉黑关系");
        return o;
    }

    private Object withdraw(Ctx c, boolean instant) {
        Member me = c.me;
        long take = c.num("take_gold_coin");
        if (take <= 0) throw new Fail(1, "提现金币无效");
        if (!me.isAuth) throw new Fail(1, "请先完成实名认证");
        if (me.cashAccount.isEmpty() || me.cashName.isEmpty()) throw new Fail(1, "请先设置提现账号");
        long min = st.cfg("withdraw_min", 1000), max = st.cfg("withdraw_max", 10000);
        if (me.gold < min) throw new Fail(4, "金币满" + min + "才可提现");
        if (take > max) throw new Fail(1, "单次最多提现" + max + "金币");
        if (take > me.gold) throw new Fail(4, "金币不足");
        double ratio = Double.parseDouble(st.cfg("service_charge_ratio", "0.5"));
        double total = take / 20.0, arrival = take * ratio / 20.0;
        State.Withdrawal w = new State.Withdrawal();
        w.memberId = me.id; w.userName = me.cashName; w.account = me.cashAccount; w.takeGold = take;
        w.totalMoney = String.format("%.2f", total);
        w.arrivalMoney = String.format("%.2f", arrival);
        w.serviceChargeMoney = String.format("%.2f", total - arrival);
        w.createTime = st.now();
        w.instant = instant;
        me.gold -= take;
        st.withdrawals.add(w);
        return Json.obj();
    }

    private State.Order order(Ctx c, String channel) {
        State.Coin coin = st.coins.get(c.s("recharge_id"));
        if (coin == null) throw new Fail(1, "充值套餐不存在");
        State.Order o = new State.Order();
        o.id = "O" + st.now() + st.randomHex(4);
        o.memberId = c.me.id; o.channel = channel; o.rechargeId = coin.id; o.money = coin.money;
        o.gold = coin.gold + coin.extra; o.createTime = st.now();
        st.orders.add(o);
        return o;
    }

    // ---------------------------------------------------------------- endpoints

    private void routes() {
        // ---- no token
        open("/app/version", c -> Json.obj("link", url() + "download/app.apk", "remark", st.cfg("version_remark", ""),
                "share_link", url() + st.cfg("share_path", "share/invite.html"), "version", st.cfg("version", "1.3.5")));

        open("/sms/send", c -> {
            String mobile = c.s("mobile"), cat = c.s("category");
            if (!mobile.matches("1\\d{10}")) throw new Fail(1, "手机号格式错误");
            if (!cat.equals("register") && !cat.equals("forget_pwd")) throw new Fail(1, "短信类型错误");
            Member m = st.memberOf(mobile);
            if (cat.equals("register") && m != null) throw new Fail(1, "该手机号已注册");
            if (cat.equals("forget_pwd") && m == null) throw new Fail(1, "该手机号未注册");
            long now = st.now();
            for (State.Sms s : st.sms)
                if (s.mobile.equals(mobile) && s.category.equals(cat) && now - s.sentAt < st.cfg("sms_interval", 60))
                    throw new Fail(6, "发送过于频繁，请稍后再试");
            // No SMS leaves this server: the six-digit code is only appended to st.sms, where
            // checkSms later finds it, so a test has to read it from State.
            String code = String.format("%06d", st.random.nextInt(1_000_000));
            st.sms.add(new State.Sms(mobile, cat, code, now, now + st.cfg("sms_ttl", 300)));
            return Json.obj();
        });

        open("/newgetphonebytoken", c -> {
            // The one-click login token is never sent to Aliyun to get the phone number; it is
            // only looked up in st.aliTokens, so any token not put there fails.
            String phone = st.aliTokens.get(c.s("alitoken"));
            if (phone == null) throw new Fail(1, "一键登录失败，请使用其他方式登录");
            Member m = st.memberOf(phone);
            if (m != null && m.closed) throw new Fail(2, "该账号已注销");
            String token = "reg" + st.randomHex(16);
            st.regTokens.put(token, new String[]{phone, String.valueOf(st.now() + st.cfg("regtoken_ttl", 600))});
            return Json.obj("token", token, "phone", phone, "logininfo", m == null ? null : login(m));
        });

        open("/CloseLastregister", c -> {
            String[] t = st.regTokens.get(c.s("alitoken"));
            if (t == null || Long.parseLong(t[1]) <= st.now()) throw new Fail(3, "注册信息已失效，请重新获取");
            String password = c.req("password", "请输入密码");
            Member m = newMember(t[0], c);
            st.setPassword(m, password);
            add(m);
            st.regTokens.remove(c.s("alitoken"));
            return Json.obj("mobile", m.mobile);
        });

        open("/login", c -> {
            Member m = st.memberOf(c.s("mobile"));
            if (m == null || !st.checkPassword(m, c.s("password"))) throw new Fail(1, "手机号或密码错误");
            return login(m);
        });

        open("/wechat/CloseLastregister", c -> {
            String openid = c.req("openid", "微信授权信息缺失");
            for (Member o : st.members.values()) if (o.openid.equals(openid)) throw new Fail(1, "该微信已绑定其他账号");
            Member m = newMember(c.s("mobile"), c);
            checkSms(m.mobile, "register", c.s("code"));
            m.openid = openid;
            add(m);
            return Json.obj();
        });

        open("/wechat/login", c -> {
            String openid = c.s("openid");
            for (Member m : st.members.values()) if (!openid.isEmpty() && m.openid.equals(openid)) return login(m);
            throw new Fail(1000, "该微信尚未注册");
        });

        open("/forget_pwd", c -> {
            String password = c.req("password", "请输入新密码");
            Member m = st.memberOf(c.s("mobile"));
            if (m == null) throw new Fail(1, "该手机号未注册");
            if (m.closed) throw new Fail(2, "该账号已注销");
            checkSms(m.mobile, "forget_pwd", c.s("code"));
            st.setPassword(m, password);
            st.revokeSessions(m.id);
            return Json.obj();
        });

        // ---- account, profile
        auth("/member/info", c -> loginData(c.me, c.session));

        auth("/member/memberinfo", c -> Json.obj("member_id", c.me.id,
                "service_charge_ratio", Double.parseDouble(st.cfg("service_charge_ratio", "0.5"))));

        auth("/member/extend", c -> Json.obj("user_extend", Json.obj("fans_count", String.valueOf(count(c.me.id, true)),
                "follow_count", String.valueOf(count(c.me.id, false)), "gold_coin_balance", String.valueOf(c.me.gold),
                "member_id", c.me.id, "score_balance", String.valueOf(c.me.score), "vip_overdue_time", "0")));

        auth("/member/update", c -> {
            Member me = c.me;
            if (!c.s("head_picture").isEmpty()) me.headPicture = c.s("head_picture");
            if (!c.s("nickname").isEmpty()) me.nickname = c.s("nickname");
            if (!c.s("birth_date").isEmpty()) me.birthDate = birth(c.s("birth_date"));
            if (c.f.containsKey("region_id")) me.regionId = c.s("region_id");
            if (c.f.containsKey("motto")) me.motto = c.s("motto");
            me.updateTime = st.now();
            return Json.obj();
        });

        auth("/member/others_info", c -> {
            Member o = c.other("others_member_id");
            if (o.closed) throw new Fail(2, "该用户已注销");
            return Json.obj("fans_count", String.valueOf(count(o.id, true)), "follow_count", String.valueOf(count(o.id, false)),
                    "is_follow", st.follows.contains(c.me.id + ">" + o.id) ? 1 : 0,
                    "is_fans", st.follows.contains(o.id + ">" + c.me.id) ? 1 : 0, "user_info", userInfo(o, c.me));
        });

        auth("/member/accountstatus", c -> {
            Member o = c.other("member_id");
            if (o.closed) throw new Fail(2, "该用户已注销");
            return Json.obj("status", 1);
        });

        auth("/member/closestatus", c -> {
            Member o = c.other("others_member_id");
            if (o.closed) throw new Fail(2, "该用户已注销");
            if (st.blacklist.getOrDefault(o.id, Set.of()).contains(c.me.id)) throw new Fail(2, "对方已将你拉黑");
            return Json.obj();
        });

        auth("/member/accountclose", c -> {
            c.me.closed = true;
            st.revokeSessions(c.me.id);
            return Json.obj();
        });

        auth("/member/accountlist", c -> {
            long since = c.num("time", 0);
            if (since > 100_000_000_000L) since /= 1000;   // milliseconds sent by mistake
            List<Member> ms = new ArrayList<>();
            for (Member m : st.members.values())
                if (!m.id.equals(c.me.id) && !State.isSystem(m.id) && !m.closed && !st.blocked(c.me.id, m.id) && m.lastLoginTime >= since)
                    ms.add(m);
            ms.sort(Comparator.comparingLong((Member m) -> m.lastLoginTime).reversed());
            List<Object> accounts = new ArrayList<>();
            for (Member m : ms) accounts.add(account(m, c.me));
            return Json.obj("accounts", accounts, "list", accounts, "type", 0, "avatar_dir", st.cfg("avatar_dir", "member/"),
                    "photo_dir", st.cfg("photo_dir", "photo/"), "start_after", "");
        });

        auth("/member/allow_chat", c -> {
            long v = c.num("allow_chat");
            if (v != 0 && v != 1) throw new Fail(1, "参数错误");
            c.me.allowChat = (int) v;
            return Json.obj();
        });

        auth("/member/get_allow_chat", c -> {
            Member o = c.s("member_id").isEmpty() ? c.me : c.other("member_id");
            return Json.obj("allow_chat", o.allowChat, "member_id", o.id);
        });

        // The token is made up here and never registered with RongCloud, so the IM SDK cannot
        // connect with it; it is created once per member and then reused.
        auth("/chat/token", c -> Json.obj("token",
                st.imTokens.computeIfAbsent(c.me.id, id -> "rc-" + id + "-" + st.randomHex(12))));

        // ---- follows, blacklist, intimacy
        auth("/member/new_follow", c -> { toggleFollow(c); return Json.obj(); });
        auth("/member/last_follow", c -> { toggleFollow(c); return Json.obj(); });
        auth("/member/fans_list", c -> Json.obj("fans_list", page(c, people(c.me, true))));
        auth("/member/follow_list", c -> Json.obj("follow_list", page(c, people(c.me, false))));

        auth("/chat/getblack", c -> Json.obj("users", new ArrayList<>(st.blacklist.getOrDefault(c.me.id, Set.of()))));

        auth("/chat/addblack", c -> {
            Member o = c.other("blacklist");
            if (o.id.equals(c.me.id)) throw new Fail(1, "不能拉黑自己");
            st.blacklist.computeIfAbsent(c.me.id, k -> new LinkedHashSet<>()).add(o.id);
            return Json.obj();
        });

        auth("/chat/removeblack", c -> {
            st.blacklist.getOrDefault(c.me.id, new LinkedHashSet<>()).remove(c.s("blacklist"));
            return Json.obj();
        });

        auth("/member/intimacy", c -> Json.obj("intimacy", st.intimacy.getOrDefault(State.pairKey(c.me.id, c.other("others_member_id").id), 0)));

        auth("/member/addintimacy", c -> {
            Member o = c.other("others_member_id");
            if (o.id.equals(c.me.id)) throw new Fail(1, "不能对自己操作");
            long n = c.num("count");
            if (n <= 0) throw new Fail(1, "亲密度参数错误");
            n = Math.min(n, st.cfg("intimacy_step_cap", 50));
            return Json.obj("intimacy", st.intimacy.merge(State.pairKey(c.me.id, o.id), (int) n, Integer::sum));
        });

        // ---- moderation (word list; pictures and voice are judged by their object key)
        auth("/member/contentcheck", this::textCheck);
        auth("/member/piccontentcheck", this::textCheck);
        auth("/member/voicecheck", c -> {
            boolean hit = !hits(c.s("content"), c.me).isEmpty();
            Map<String, Object> result = Json.obj("label", hit ? "contraband" : "normal", "rate", hit ? 99.0 : 0.1,
                    "scene", "antispam", "suggestion", hit ? "block" : "pass");
            return Json.obj("code", 200, "data", List.of(Json.obj("code", 200, "dataId", c.s("customdata"), "msg", "OK",
                    "results", List.of(result), "taskId", st.randomHex(12), "url", c.s("content"))), "msg", "OK");
        });

        // ---- verification
        auth("/member/newverifyid", c -> {
            String name = c.req("name", "请输入真实姓名"), card = c.req("cardId", "请输入身份证号");
            if (st.daily("verify", c.me.id) >= st.cfg("verify_daily", 2)) throw new Fail(6, "今日认证次数已用完");
            st.bumpDaily("verify", c.me.id, 1);
            State.Certify v = new State.Certify();
            v.id = "cert" + st.randomHex(16); v.memberId = c.me.id; v.name = name; v.idcard = card.toUpperCase(); v.createTime = st.now();
            st.certifies.put(v.id, v);
            return Json.obj("certifyId", v.id);
        });

        auth("/member/newverifyresult", c -> {
            State.Certify v = st.certifies.get(c.s("certifyId"));
            if (v == null || !v.memberId.equals(c.me.id)) throw new Fail(404, "认证记录不存在");
            // No Aliyun identity check runs: the result rests only on a non-blank name and on what
            // State.idCardProblem returns for the ID number, today's date and min_age (default
            // 16).
            String problem = v.name.isBlank() ? "姓名不能为空" : State.idCardProblem(v.idcard, st.today(), (int) st.cfg("min_age", 16));
            v.judged = true;
            v.passed = problem == null;
            v.message = v.passed ? "认证通过" : problem;
            return Json.obj("certifyId", v.id, "message", v.message, "passed", v.passed ? "T" : "F", "subcode", v.passed ? "200" : "201");
        });

        auth("/member/realinfo", c -> {
            String name = c.s("realName"), card = c.s("idcard").toUpperCase();
            for (State.Certify v : st.certifies.values())
                if (v.passed && v.memberId.equals(c.me.id) && v.name.equals(name) && v.idcard.equals(card)) {
                    c.me.isAuth = true; c.me.realName = name; c.me.idcard = card; c.me.updateTime = st.now();
                    return Json.obj();
                }
            throw new Fail(1, "实名认证未通过");
        });

        // ---- ranks
        auth("/member/menrank", c -> rankList("1", c.s("type")));
        auth("/member/womenrank", c -> rankList("2", c.s("type")));
        auth("/member/cprank", c -> rankList("cp", c.s("type")));

        auth("/member/selfrank", c -> {
            List<Map.Entry<String, Integer>> list = board(c.s("gender"), c.s("type"));
            for (int i = 0; i < list.size(); i++)
                if (list.get(i).getKey().equals(c.me.id))
                    return Json.obj("is_hidden", c.me.rankHidden, "rank", i + 1, "score", list.get(i).getValue());
            return Json.obj("is_hidden", c.me.rankHidden, "rank", 0, "score", 0);
        });

        auth("/member/rank", c -> {
            Member m = c.other("member_id");
            String g = gender(c);
            long score = c.num("score");
            if (score <= 0 || score > st.cfg("rank_score_cap", 100)) throw new Fail(1, "分值无效");
            State.ScoreEvent e = new State.ScoreEvent();
            e.memberId = m.id; e.board = g; e.amount = (int) score; e.time = st.now();
            st.scores.add(e);
            if (!m.id.equals(c.me.id)) {
                State.ScoreEvent p = new State.ScoreEvent();
                p.memberId = State.pairKey(c.me.id, m.id); p.board = "cp"; p.amount = (int) score; p.time = e.time;
                st.scores.add(p);
            }
            return Json.obj();
        });

        auth("/member/update_rank", c -> {
            c.me.rankHidden = "1".equals(c.s("hidden")) ? 1 : 0;
            return Json.obj();
        });

        auth("/member/selfaward", c -> {
            st.settleAwards();
            List<Object> list = new ArrayList<>();
            for (State.Award a : st.awards)
                if (a.memberId.equals(c.me.id))
                    list.add(Json.obj("create_time_ts", (int) a.time, "gold_coin", (int) a.gold, "member_id", a.memberId,
                            "rank", a.rank, "update_time_ts", (int) a.time));
            return Json.obj("awardlist", list);
        });

        auth("/score/advertising", c -> {
            long add = st.cfg("score_ad", 10);
            if (st.daily("score", c.me.id) + add > st.cfg("score_daily_cap", 200)) throw new Fail(6, "今日积分已达上限");
            st.bumpDaily("score", c.me.id, add);
            c.me.score += add;
            return Json.obj();
        });

        // ---- dynamics and their comment notifications
        auth("/member/personaldynamic", c -> {
            if (c.s("content").isEmpty() && c.s("customdata").isEmpty()) throw new Fail(1, "内容不能为空");
            State.Dynamic d = new State.Dynamic();
            d.id = st.nextId++; d.memberId = c.me.id; d.title = c.s("title"); d.content = c.s("content");
            d.customdata = c.s("customdata"); d.createTime = st.now();
            st.dynamics.add(d);
            return Json.obj("id", d.id);
        });

        auth("/member/personaldynamicbyid", c -> {
            Member o = c.other("member_id");
            List<Object> out = new ArrayList<>();
            if (!o.closed && !st.blocked(c.me.id, o.id))
                for (int i = st.dynamics.size() - 1; i >= 0; i--)
                    if (st.dynamics.get(i).memberId.equals(o.id)) out.add(pd(st.dynamics.get(i), c.me));
            return Json.obj("pdlist", out);
        });

        auth("/member/personaldynamicbytime", c -> {
            long since = c.num("time", 0);
            List<Object> out = new ArrayList<>();
            for (int i = st.dynamics.size() - 1; i >= 0; i--) {
                State.Dynamic d = st.dynamics.get(i);
                Member o = st.members.get(d.memberId);
                if (d.createTime >= since && o != null && !o.closed && !st.blocked(c.me.id, o.id)) out.add(pd(d, c.me));
            }
            return Json.obj("pdlist", out);
        });

        auth("/member/personaldynamicbypdid", c -> {
            State.Dynamic d = dynamic(c.num("pd_id"));
            if (st.members.get(d.memberId).closed) throw new Fail(404, "动态不存在");
            return Json.obj("pd", pd(d, c.me));
        });

        auth("/member/update_personaldynamic", c -> {
            dynamic(c.num("pd_id")).customdata = c.s("customdata");
            return Json.obj();
        });

        auth("/member/remove_personaldynamic", c -> {
            State.Dynamic d = dynamic(c.num("pd_id"));
            if (!d.memberId.equals(c.me.id)) throw new Fail(1, "只能删除自己的动态");
            st.dynamics.remove(d);
            st.replies.removeIf(r -> r.pdId == d.id);
            return Json.obj();
        });

        auth("/member/personalreply", c -> {
            State.Dynamic d = dynamic(c.num("pd_id"));
            Member to = c.other("others_member_id");
            if (!to.id.equals(c.me.id)) {
                State.Reply r = new State.Reply();
                r.id = st.nextId++; r.to = to.id; r.from = c.me.id; r.pdId = d.id; r.appTime = c.s("app_time");
                st.replies.add(r);
            }
            return Json.obj();
        });

        auth("/member/personalreplybyid", c -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.replies.size() - 1; i >= 0; i--) {
                State.Reply r = st.replies.get(i);
                if (r.to.equals(c.me.id))
                    out.add(Json.obj("id", r.id, "member_id", r.from, "pdid", r.pdId, "reply_id", r.to, "app_time", r.appTime));
            }
            return Json.obj("pdlist", out);
        });

        auth("/member/remove_personalreply", c -> {
            long id = c.num("rp_id");
            if (!st.replies.removeIf(r -> r.id == id && r.to.equals(c.me.id))) throw new Fail(404, "消息不存在");
            return Json.obj();
        });

        // ---- photos
        auth("/photo/upload", c -> {
            List<String> album = st.photos.computeIfAbsent(c.me.id, k -> new ArrayList<>());
            int added = 0;
            for (String key : c.s("object_name").split(","))
                if (!key.isBlank() && !album.contains(key.trim())) { album.add(key.trim()); added++; }
            if (added == 0 && c.s("object_name").isEmpty()) throw new Fail(1, "请选择照片");
            return Json.obj();
        });

        auth("/photo/delete", c -> {
            List<String> album = st.photos.getOrDefault(c.me.id, new ArrayList<>());
            for (String key : c.s("object_name").split(",")) album.remove(key.trim());
            return Json.obj();
        });

        auth("/member/photo", c -> {
            Member o = c.s("member_id").isEmpty() ? c.me : c.other("member_id");
            List<Object> out = new ArrayList<>();
            for (String key : page(c, st.photos.getOrDefault(o.id, List.of()))) out.add(Json.obj("object_name", key));
            return Json.obj("photo_list", out);
        });

        // ---- bottles
        auth("/bottle/new_push", c -> {
            String content = c.req("content", "内容不能为空");
            if (st.daily("bottle", c.me.id) >= st.cfg("bottle_daily", 10)) throw new Fail(6, "今天的漂流瓶已经扔完了");
            st.bumpDaily("bottle", c.me.id, 1);
            State.Bottle b = new State.Bottle();
            b.id = st.nextId++; b.memberId = c.me.id; b.content = content; b.custom = c.s("custom"); b.createTime = st.now();
            st.bottles.add(b);
            return Json.obj();
        });

        auth("/bottle/new_last_time", c -> {
            long[] w = st.pickWindows.get(c.me.id);
            return Json.obj("list", w == null ? null : Json.obj("start", String.valueOf(w[0]), "end", String.valueOf(w[1])));
        });

        auth("/bottle/new_pick_up", c -> {
            long start = c.num("start"), end = c.num("end");
            if (end < start) throw new Fail(1, "时间范围错误");
            st.pickWindows.put(c.me.id, new long[]{start, end});
            Map<String, State.Bottle> latest = new java.util.LinkedHashMap<>();
            for (State.Bottle b : st.bottles) {
                Member o = st.members.get(b.memberId);
                if (b.createTime > start && b.createTime <= end && !b.memberId.equals(c.me.id) && o != null && !o.closed
                        && !st.blocked(c.me.id, o.id)) latest.put(b.memberId, b);
            }
            List<Object> out = new ArrayList<>();
            for (State.Bottle b : latest.values()) {
                Member o = st.members.get(b.memberId);
                out.add(Json.obj("age", o.age(st.today()), "content", b.content, "create_time", String.valueOf(b.createTime),
                        "custom", b.custom, "gender", o.gender, "head_picture", o.headPicture, "member_id", o.id,
                        "nickname", o.nickname, "region_id", o.regionId));
            }
            return Json.obj("list", out);
        });

        // ---- chat: server-side IM send, charges, gifts
        auth("/chat/send", c -> {
            // Nothing is delivered through RongCloud: the fields, which follow RongCloud's
            // server-side private-message publish call, are only queued in st.chatOutbox, with
            // rycontent kept untrimmed.
            st.chatOutbox.add(new State.ChatSend(c.me.id, c.s("fromUserId"), c.s("toUserId"), c.s("objectName"),
                    c.f.getOrDefault("rycontent", ""), c.s("pushContent"), st.now()));
            return Json.obj();
        });

        auth("/consume/chat", c -> {
            Member o = reachable(c);
            boolean free = "2".equals(c.me.gender) || State.isSystem(c.me.id) || State.isSystem(o.id);
            long price = st.cfg("chat_price", 10);
            if (!free) {
                if (c.me.gold < price) throw new Fail(4, "金币不足，请先充值");
                c.me.gold -= price;
            }
            return Json.obj();
        });

        auth("/consume/gift", c -> {
            Member o = reachable(c);
            State.Gift g = st.gifts.get(c.s("gift_id"));
            if (g == null) throw new Fail(404, "礼物不存在");
            long n = c.num("number", 1);
            if (n <= 0 || n > 999) throw new Fail(1, "礼物数量错误");
            long cost = g.price * n;
            if (c.me.gold < cost) throw new Fail(4, "金币不足，请先充值");
            c.me.gold -= cost;
            o.gold += cost;
            State.GiftSend s = new State.GiftSend();
            s.from = c.me.id; s.to = o.id; s.giftId = g.id; s.number = n; s.gold = cost; s.time = st.now();
            st.giftSends.add(s);
            return Json.obj();
        });

        auth("/gift/list", c -> {
            List<Object> out = new ArrayList<>();
            for (State.Gift g : st.gifts.values())
                out.add(Json.obj("gift_name", g.name, "gift_picture", g.picture, "gift_price", String.valueOf(g.price),
                        "id", g.id, "update_time", String.valueOf(g.updateTime)));
            return Json.obj("gift_list", out);
        });

        // ---- gold coins: packages, payments (unpaid until notified), welfare keys
        auth("/gold_coin/list", c -> {
            List<Object> out = new ArrayList<>();
            for (State.Coin k : st.coins.values())
                out.add(Json.obj("extra_number", String.valueOf(k.extra), "gold_coin_number", String.valueOf(k.gold),
                        "id", k.id, "money", k.money));
            return Json.obj("coin_list", out);
        });

        auth("/pay/wechat", c -> {
            State.Order o = order(c, "wechat");
            // appid, partnerid and sign are fixed strings and prepayid is built from the order id
            // rather than issued by WeChat, so the WeChat SDK will not complete a payment with
            // them; the order stays unpaid until /pay/notify names it.
            return Json.obj("appid", "wx-stub-appid", "partnerid", "stub-partner", "prepayid", "wx" + o.id,
                    "noncestr", st.randomHex(8), "timestamp", String.valueOf(st.now()), "sign", "UNPAID-STUB", "package", "Sign=WXPay");
        });

        auth("/pay/alipay", c -> {
            State.Order o = order(c, "alipay");
            // The order string lacks the fields and valid signature that Alipay requires, so the
            // Alipay SDK will not pay it; out_trade_no is the value /pay/notify later expects.
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.id + "&total_amount=" + o.money
                    + "&subject=gold" + o.gold + "&sign=UNPAID-STUB";
        });

        // The payment provider's notice (no token): marks the order paid once and credits its gold.
        open("/pay/notify", c -> {
            // Unlike a real WeChat Pay or Alipay notice, which is signed and carries a trade
            // status, only out_trade_no is read here; no signature or status is checked.
            String no = c.req("out_trade_no", "缺少订单号");
            State.Order o = st.orders.stream().filter(x -> x.id.equals(no)).findFirst().orElseThrow(() -> new Fail(404, "订单不存在"));
            if (o.status.equals("unpaid")) {
                o.status = "paid";
                st.members.get(o.memberId).gold += o.gold;
            }
            return Json.obj();
        });

        auth("/member/conver", c -> {
            String key = c.req("welfare_key", "请输入兑换码");
            Long gold = st.welfareKeys.get(key);
            if (gold == null) throw new Fail(1, "兑换码无效");
            if (st.welfareUsedBy.containsKey(key)) throw new Fail(1, "兑换码已被使用");
            st.welfareUsedBy.put(key, c.me.id);
            c.me.gold += gold;
            return Json.obj("welfare_list", List.of(key));
        });

        // ---- cash-out (recorded pending, never paid)
        auth("/member/get_account", c -> Json.obj("accounts", Json.obj("account", c.me.cashAccount, "user_name", c.me.cashName)));

        auth("/member/account", c -> {
            c.me.cashName = c.req("user_name", "请填写姓名");
            c.me.cashAccount = c.req("account", "请填写支付宝账号");
            return Json.obj();
        });

        auth("/gift/auto/withdraw", c -> withdraw(c, false));
        auth("/gift/auto/withdrawwithtime", c -> withdraw(c, true));

        auth("/gift/withdraw_list", c -> {
            List<Object> out = new ArrayList<>();
            for (int i = st.withdrawals.size() - 1; i >= 0; i--) {
                State.Withdrawal w = st.withdrawals.get(i);
                if (w.memberId.equals(c.me.id))
                    out.add(Json.obj("arrival_money", w.arrivalMoney, "complete_time", w.completeTime,
                            "create_time", String.valueOf(w.createTime), "service_charge_money", w.serviceChargeMoney,
                            "status", w.status, "take_gold_coin", String.valueOf(w.takeGold), "total_money", w.totalMoney));
            }
            return Json.obj("withdraw_lists", page(c, out));
        });
    }
}
