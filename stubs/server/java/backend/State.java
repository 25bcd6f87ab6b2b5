// Backend replacement (stand-in for the app's server, which can't be had): the in-memory state,
// loaded from seed.txt, plus the accessors tests use to read and steer it. Every method that
// touches state locks this object; Backend runs each request under the same lock.
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class State {
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    // ---------------------------------------------------------------- records

    public static final class Member {
        public String id, mobile, nickname, gender, birthDate, regionId, headPicture, motto = "";
        public String invitationId = "", openid = "", realName = "", idcard = "";
        public String cashName = "", cashAccount = "";
        public boolean isAuth, closed;
        public int allowChat = 1, rankHidden = 0;
        public long gold, score, createTime, updateTime, lastLoginTime;
        String salt = "", passHash = "";

        public String age(LocalDate today) {
            try {
                return String.valueOf(Period.between(LocalDate.parse(birthDate), today).getYears());
            } catch (RuntimeException e) {
                return "0";
            }
        }
    }

    public static final class Session {
        public final String token, memberId;
        public long expiresAt;
        Session(String token, String memberId, long expiresAt) { this.token = token; this.memberId = memberId; this.expiresAt = expiresAt; }
    }

    public static final class Sms {
        public final String mobile, category, code;
        public final long sentAt, expiresAt;
        public boolean used;
        Sms(String mobile, String category, String code, long sentAt, long expiresAt) {
            this.mobile = mobile; this.category = category; this.code = code; this.sentAt = sentAt; this.expiresAt = expiresAt;
        }
    }

    /** One /chat/send call (server-side IM send; nothing leaves this process). */
    public static final class ChatSend {
        public final String sender, fromUserId, toUserId, objectName, content, pushContent;
        public final long time;
        ChatSend(String sender, String from, String to, String objectName, String content, String push, long time) {
            this.sender = sender; this.fromUserId = from; this.toUserId = to; this.objectName = objectName;
            this.content = content; this.pushContent = push; this.time = time;
        }
    }

    public static final class Withdrawal {
        public String memberId, userName, account, totalMoney, arrivalMoney, serviceChargeMoney, status = "0", completeTime = "";
        public long takeGold, createTime;
        public boolean instant;
    }

    /** A payment order; always "unpaid", nothing here ever pays it. */
    public static final class Order {
        public String id, memberId, channel, rechargeId, money, status = "unpaid";
        public long gold, createTime;
    }

    public static final class Bottle {
        public int id;
        public String memberId, content, custom;
        public long createTime;
    }

    public static final class Dynamic {
        public int id;
        public String memberId, title, content, customdata;
        public long createTime;
    }

    /** A comment notification: `from` commented on dynamic pdId of `to`. */
    public static final class Reply {
        public int id, pdId;
        public String to, from, appTime;
    }

    public static final class Certify {
        public String id, memberId, name, idcard, message = "";
        public boolean judged, passed;
        public long createTime;
    }

    public static final class Gift {
        public String id, name, picture;
        public long price, updateTime;
    }

    public static final class Coin {
        public String id, money;
        public long gold, extra;
    }

    public static final class GiftSend {
        public String from, to, giftId;
        public long number, gold, time;
    }

    /** A rank score: member's board ("1" men/gold, "2" women/charm), or a CP pair "a,b" (board "cp"). */
    public static final class ScoreEvent {
        public String memberId, board;
        public int amount;
        public long time;
    }

    public static final class Award {
        public String memberId, board;
        public int rank;
        public long gold, time;
        public LocalDate day;
    }

    // ---------------------------------------------------------------- state

    final Map<String, String> config = new HashMap<>();
    final Map<String, Member> members = new LinkedHashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String[]> regTokens = new HashMap<>();      // token -> {mobile, expiresAt}
    final Map<String, String> aliTokens = new HashMap<>();        // carrier token -> mobile (fixture)
    final List<Sms> sms = new ArrayList<>();
    final List<ChatSend> chatOutbox = new ArrayList<>();
    final Set<String> follows = new LinkedHashSet<>();            // "follower>followee"
    final Map<String, Set<String>> blacklist = new HashMap<>();
    final Map<String, Integer> intimacy = new HashMap<>();        // "a,b" with a < b
    final List<Bottle> bottles = new ArrayList<>();
    final Map<String, long[]> pickWindows = new HashMap<>();      // member -> {start, end}
    final List<Dynamic> dynamics = new ArrayList<>();
    final List<Reply> replies = new ArrayList<>();
    final Map<String, List<String>> photos = new HashMap<>();
    final List<String> words = new ArrayList<>();
    final Map<String, Integer> violations = new HashMap<>();
    final List<ScoreEvent> scores = new ArrayList<>();
    final List<Award> awards = new ArrayList<>();
    final List<long[]> awardTable = new ArrayList<>();            // {rank, gold}
    final Set<LocalDate> settledDays = new LinkedHashSet<>();
    final Map<String, Gift> gifts = new LinkedHashMap<>();
    final Map<String, Coin> coins = new LinkedHashMap<>();
    final Map<String, Long> welfareKeys = new LinkedHashMap<>();
    final Map<String, String> welfareUsedBy = new HashMap<>();
    final List<GiftSend> giftSends = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Withdrawal> withdrawals = new ArrayList<>();
    final Map<String, Certify> certifies = new LinkedHashMap<>();
    final Map<String, String> imTokens = new HashMap<>();
    final Map<String, Long> dailyCounters = new HashMap<>();      // "what|member|day" -> count
    final Map<String, String> pages = new HashMap<>();           // path -> html
    final List<String> notices = new ArrayList<>();
    final SecureRandom random = new SecureRandom();
    long clockOffset;
    int nextId = 1;
    long nextMemberId = 100000;

    // ---------------------------------------------------------------- seed

    State(Reader seed) throws IOException {
        BufferedReader in = new BufferedReader(seed);
        String line;
        int n = 0;
        while ((line = in.readLine()) != null) {
            n++;
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] p = line.split("\\|", -1);
            try {
                seedLine(p);
            } catch (RuntimeException e) {
                throw new IOException("seed.txt line " + n + ": " + line, e);
            }
        }
    }

    private void seedLine(String[] p) {
        long now = now();
        switch (p[0]) {
            case "config" -> config.put(p[1], p[2]);
            case "member" -> {
                Member m = new Member();
                m.id = p[1]; m.mobile = p[2]; setPassword(m, p[3]); m.nickname = p[4]; m.gender = p[5];
                m.birthDate = p[6]; m.regionId = p[7]; m.gold = Long.parseLong(p[8]); m.isAuth = "1".equals(p[9]);
                m.motto = p.length > 10 ? p[10] : "";
                m.headPicture = "member/" + m.gender + ".png";
                m.createTime = m.updateTime = now - 86400L * 30;
                m.lastLoginTime = isSystem(m.id) ? 0 : now - 3600;
                members.put(m.id, m);
                if (Long.parseLong(m.id) >= nextMemberId) nextMemberId = Long.parseLong(m.id) + 1;
            }
            case "cash" -> { Member m = members.get(p[1]); m.cashName = p[2]; m.cashAccount = p[3]; }
            case "realname" -> { Member m = members.get(p[1]); m.realName = p[2]; m.idcard = p[3]; }
            case "openid" -> members.get(p[1]).openid = p[2];
            case "closed" -> members.get(p[1]).closed = true;
            case "gift" -> {
                Gift g = new Gift();
                g.id = p[1]; g.name = p[2]; g.picture = p[3]; g.price = Long.parseLong(p[4]); g.updateTime = now;
                gifts.put(g.id, g);
            }
            case "coin" -> {
                Coin c = new Coin();
                c.id = p[1]; c.gold = Long.parseLong(p[2]); c.extra = Long.parseLong(p[3]); c.money = p[4];
                coins.put(c.id, c);
            }
            case "key" -> welfareKeys.put(p[1], Long.parseLong(p[2]));
            case "alitoken" -> aliTokens.put(p[1], p[2]);
            case "word" -> words.add(p[1]);
            case "award" -> awardTable.add(new long[]{Long.parseLong(p[1]), Long.parseLong(p[2])});
            case "page" -> pages.put(p[1], p[2]);
            case "notify" -> notices.add(p[1]);
            default -> throw new IllegalArgumentException("unknown kind " + p[0]);
        }
    }

    // ---------------------------------------------------------------- helpers (package)

    static boolean isSystem(String id) {
        return id != null && id.length() == 1 && id.charAt(0) >= '1' && id.charAt(0) <= '9';
    }

    long cfg(String key, long def) {
        String v = config.get(key);
        return v == null ? def : Long.parseLong(v);
    }

    String cfg(String key, String def) {
        return config.getOrDefault(key, def);
    }

    LocalDate today() {
        return Instant.ofEpochSecond(now()).atZone(ZONE).toLocalDate();
    }

    static LocalDate dayOf(long epochSeconds) {
        return Instant.ofEpochSecond(epochSeconds).atZone(ZONE).toLocalDate();
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    void setPassword(Member m, String password) {
        m.salt = randomHex(8);
        m.passHash = hash(m.salt, password);
    }

    boolean checkPassword(Member m, String password) {
        return !m.passHash.isEmpty() && MessageDigest.isEqual(
                m.passHash.getBytes(StandardCharsets.UTF_8), hash(m.salt, password).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    Session newSession(Member m) {
        Session s = new Session(randomHex(24), m.id, now() + cfg("token_ttl", 2592000));
        sessions.put(s.token, s);
        return s;
    }

    void revokeSessions(String memberId) {
        sessions.values().removeIf(s -> s.memberId.equals(memberId));
    }

    Member memberOf(String mobile) {
        for (Member m : members.values()) if (m.mobile.equals(mobile)) return m;
        return null;
    }

    static String pairKey(String a, String b) {
        return a.compareTo(b) <= 0 ? a + "," + b : b + "," + a;
    }

    boolean blocked(String a, String b) {
        return blacklist.getOrDefault(a, Set.of()).contains(b) || blacklist.getOrDefault(b, Set.of()).contains(a);
    }

    /** Adds n to a per-member, per-day counter and returns the new value. */
    long bumpDaily(String what, String memberId, long n) {
        return dailyCounters.merge(what + "|" + memberId + "|" + today(), n, Long::sum);
    }

    long daily(String what, String memberId) {
        return dailyCounters.getOrDefault(what + "|" + memberId + "|" + today(), 0L);
    }

    /** Null when the number is a valid GB 11643 ID of a person at least minAge old; else the reason. */
    static String idCardProblem(String id, LocalDate today, int minAge) {
        if (id == null || id.length() != 18) return "身份证号应为18位";
        id = id.toUpperCase();
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = id.charAt(i);
            if (c < '0' || c > '9') return "身份证号格式错误";
            sum += (c - '0') * w[i];
        }
        if ("10X98765432".charAt(sum % 11) != id.charAt(17)) return "身份证号校验位错误";
        LocalDate birth;
        try {
            birth = LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            return "身份证号出生日期无效";
        }
        if (birth.getYear() < 1900 || birth.isAfter(today)) return "身份证号出生日期无效";
        if (Period.between(birth, today).getYears() < minAge) return "未满" + minAge + "周岁";
        return null;
    }

    // ---------------------------------------------------------------- accessors for tests

    /** Seconds since the epoch, on this server's clock (real time plus advanceTime). */
    public synchronized long now() { return System.currentTimeMillis() / 1000 + clockOffset; }

    /** Moves the server clock forward (SMS TTL and resend interval, token expiry, daily caps, ranks). */
    public synchronized void advanceTime(long seconds) { clockOffset += seconds; }

    public synchronized String config(String key) { return config.get(key); }

    /** Changes a config value (tests: e.g. a newer "version"). */
    public synchronized void setConfig(String key, String value) { config.put(key, value); }

    public synchronized Member member(String id) { return members.get(id); }

    public synchronized Member memberByPhone(String mobile) { return memberOf(mobile); }

    public synchronized List<Member> members() { return new ArrayList<>(members.values()); }

    /** Issues a session for a member without a password, as a login would; returns the token. */
    public synchronized String loginToken(String memberId) {
        Member m = members.get(memberId);
        if (m == null) throw new IllegalArgumentException("no member " + memberId);
        m.lastLoginTime = now();
        return newSession(m).token;
    }

    /** Makes a token expired; the next call that sends it gets code 401. */
    public synchronized void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) s.expiresAt = now() - 1;
    }

    public synchronized Session session(String token) { return sessions.get(token); }

    /** The newest code sent to (mobile, category), or null. */
    public synchronized String lastSmsCode(String mobile, String category) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            Sms s = sms.get(i);
            if (s.mobile.equals(mobile) && s.category.equals(category)) return s.code;
        }
        return null;
    }

    public synchronized List<Sms> smsOutbox() { return new ArrayList<>(sms); }

    public synchronized List<ChatSend> chatOutbox() { return new ArrayList<>(chatOutbox); }

    public synchronized List<Withdrawal> withdrawals() { return new ArrayList<>(withdrawals); }

    public synchronized List<Order> orders() { return new ArrayList<>(orders); }

    public synchronized List<Bottle> bottles() { return new ArrayList<>(bottles); }

    public synchronized List<Dynamic> dynamics() { return new ArrayList<>(dynamics); }

    public synchronized List<Reply> replies() { return new ArrayList<>(replies); }

    public synchronized List<GiftSend> giftSends() { return new ArrayList<>(giftSends); }

    public synchronized List<Award> awards() { return new ArrayList<>(awards); }

    public synchronized List<Certify> certifies() { return new ArrayList<>(certifies.values()); }

    public synchronized boolean isFollowing(String follower, String followee) { return follows.contains(follower + ">" + followee); }

    /** All follow edges as "follower>followee". */
    public synchronized List<String> follows() { return new ArrayList<>(follows); }

    public synchronized Set<String> blacklistOf(String memberId) { return new LinkedHashSet<>(blacklist.getOrDefault(memberId, Set.of())); }

    public synchronized int intimacy(String a, String b) { return intimacy.getOrDefault(pairKey(a, b), 0); }

    public synchronized List<String> photos(String memberId) { return new ArrayList<>(photos.getOrDefault(memberId, List.of())); }

    public synchronized int violations(String memberId) { return violations.getOrDefault(memberId, 0); }

    /** Who redeemed a welfare key, or null while it is unused. */
    public synchronized String welfareKeyUsedBy(String key) { return welfareUsedBy.get(key); }

    /** Settles the daily rank awards of every finished day (also done lazily by /member/selfaward). */
    public synchronized void settleAwards() {
        LocalDate today = today();
        Set<LocalDate> days = new java.util.TreeSet<>();
        for (ScoreEvent e : scores) days.add(dayOf(e.time));
        for (LocalDate day : days) {
            if (!day.isBefore(today) || !settledDays.add(day)) continue;
            for (String board : List.of("1", "2")) {
                Map<String, Integer> sums = new HashMap<>();
                for (ScoreEvent e : scores)
                    if (e.board.equals(board) && dayOf(e.time).equals(day)) sums.merge(e.memberId, e.amount, Integer::sum);
                List<Map.Entry<String, Integer>> top = new ArrayList<>(sums.entrySet());
                top.sort((x, y) -> y.getValue() - x.getValue());
                for (long[] row : awardTable) {
                    int rank = (int) row[0];
                    if (rank > top.size()) continue;
                    Member m = members.get(top.get(rank - 1).getKey());
                    if (m == null) continue;
                    Award a = new Award();
                    a.memberId = m.id; a.board = board; a.rank = rank; a.gold = row[1]; a.time = now(); a.day = day;
                    awards.add(a);
                    m.gold += a.gold;
                }
            }
        }
    }
}
