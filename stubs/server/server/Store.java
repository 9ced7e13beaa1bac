// Stands in for the app's backend data: the in-memory store behind AppServer. Tests seed and
// inspect it through its public fields and methods (lock on the store when reading while the app
// runs). Record classes carry the Gson field names of the app's beans, so they are sent as they are.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class Store {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    public static final String[] RISK_TEXT = {"低危风险", "中危风险", "高危风险"};
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Map<String, User> users = new LinkedHashMap<>();          // by user id
    public final Map<String, String> tokens = new LinkedHashMap<>();       // token -> user id
    public final Map<String, String> codes = new LinkedHashMap<>();        // mobile -> unused SMS code
    public final List<Estimate> estimates = new ArrayList<>();
    public final List<Warning> warnings = new ArrayList<>();
    public final List<Feedback> feedback = new ArrayList<>();
    public final List<Suggestion> suggestions = new ArrayList<>();
    public final List<Consultation> consultations = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Cancellation> cancellations = new ArrayList<>();
    public final List<UserUrl> urls = new ArrayList<>();
    public final Map<String, JsonObject> posts = new LinkedHashMap<>();    // by post id
    public final Map<String, byte[]> files = new LinkedHashMap<>();        // key -> bytes (icons, uploads)
    public final Map<String, String> appLists = new LinkedHashMap<>();     // "userId/equipmentId" -> JSON array
    public final List<String> requests = new ArrayList<>();                // "METHOD path", in order
    public final List<Risk> risks;
    private int lastId;

    public Store() {
        risks = GSON.fromJson(data("risk-list.json"), new TypeToken<List<Risk>>() {}.getType());
        for (JsonObject post : GSON.fromJson(data("posts.json"), JsonObject[].class)) {
            posts.put(post.get("id").getAsString(), post);
        }
    }

    public static String now() {
        return format(new Date());
    }

    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    }

    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    /** Issues a new 6-digit code for the number (replacing an unused one); it is logged, not sent. */
    public synchronized String issueCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile, code);
        System.out.println("[server] SMS code for " + mobile + ": " + code + " (no SMS sent)");
        return code;
    }

    /** The number's unused code (null once used or if none was issued). */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    /** True if the code is the number's unused code; the code is then used up. */
    public synchronized boolean useCode(String mobile, String code) {
        return code != null && !code.isEmpty() && codes.remove(mobile, code);
    }

    public synchronized User userByMobile(String mobile) {
        return users.values().stream().filter(u -> u.userId.equals(mobile)).findFirst().orElse(null);
    }

    /** The user with this number, created (registered now) if there is none. */
    public synchronized User addUser(String mobile) {
        User user = userByMobile(mobile);
        if (user == null) {
            user = new User();
            user.id = nextId();
            user.userId = mobile;
            user.registryTime = now();
            users.put(user.id, user);
        }
        return user;
    }

    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        return token;
    }

    /** Drops the given token, or every token of the given user. */
    public synchronized void logout(String token, String userId) {
        tokens.remove(String.valueOf(token));
        tokens.values().removeIf(id -> id.equals(userId));
    }

    /** Cancels the account: the user, its tokens, estimates and warnings are deleted. */
    public synchronized Cancellation cancel(User user) {
        Cancellation cancellation = new Cancellation();
        cancellation.id = nextId();
        cancellation.userId = user.id;
        cancellation.mobile = user.userId;
        cancellation.createTime = now();
        cancellations.add(cancellation);
        users.remove(user.id);
        logout(null, user.id);
        estimates.removeIf(e -> user.id.equals(e.userId));
        warnings.removeIf(w -> user.id.equals(w.userId));
        return cancellation;
    }

    /** The first risk-list entry whose package or keyword matches; unknown apps get the low entry. */
    public synchronized Risk judge(String appName, String packageName) {
        for (Risk risk : risks) {
            if (risk.packages.contains(packageName)) {
                return risk;
            }
            for (String keyword : risk.keywords) {
                if ((appName != null && appName.contains(keyword)) || (packageName != null && packageName.contains(keyword))) {
                    return risk;
                }
            }
        }
        Risk low = new Risk();
        low.riskLevel = "0";
        low.notice = "暂未发现风险";
        low.content = "该应用未命中风险库，暂未发现风险。";
        return low;
    }

    /**
     * Assesses one app for the user: the user's earlier estimate of the same package is renewed, or a
     * new one is made; the risk list decides level, notice, content and complaints. High risk adds a
     * warning.
     */
    public synchronized Estimate addEstimate(String userId, String appName, String packageName) {
        Estimate estimate = estimates.stream()
                .filter(e -> e.userId.equals(userId) && e.appPackageName.equals(packageName)).findFirst().orElse(null);
        if (estimate == null) {
            estimate = new Estimate();
            estimate.userAppId = nextId();
            estimate.userId = userId;
            estimate.createTime = now();
            estimates.add(estimate);
        }
        Risk risk = judge(appName, packageName);
        estimate.appName = appName;
        estimate.appPackageName = packageName;
        estimate.estimateTime = now();
        estimate.riskLevel = risk.riskLevel;
        estimate.riskLevel_dictText = RISK_TEXT[Integer.parseInt(risk.riskLevel)];
        estimate.riskNotice = risk.notice;
        estimate.riskContent = risk.content;
        estimate.complainsRecords = GSON.toJson(risk.complaints);
        if ("2".equals(risk.riskLevel)) {
            addWarning(estimate);
        }
        return estimate;
    }

    public synchronized Warning addWarning(Estimate estimate) {
        Warning warning = GSON.fromJson(GSON.toJsonTree(estimate), Warning.class); // owner, app and risk level
        warning.id = nextId();
        warning.warnTime = now();
        warning.content = "应用「" + estimate.appName + "」为" + estimate.riskLevel_dictText + "应用：" + estimate.riskNotice;
        warnings.add(warning);
        return warning;
    }

    public synchronized Estimate estimate(String userAppId) {
        return estimates.stream().filter(e -> e.userAppId.equals(userAppId)).findFirst().orElse(null);
    }

    public synchronized Warning warning(String id) {
        return warnings.stream().filter(w -> w.id.equals(id)).findFirst().orElse(null);
    }

    /** Reads a data file of stubs/server/server (on the test classpath beside this class). */
    static String data(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("cannot read stubs/server/server/" + name, e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** bean User.UserInfoBean; userId is the mobile number. */
    public static class User {
        public String id, userId, source = "app", sourceId, registryTime, delFag = "0", idCard, userName, regId;
    }

    /** bean Assess.RecordsBean, plus the owner and the submitted data. */
    public static class Estimate {
        public String userAppId, userId, createBy, appName, appPackageName, appIcon = "", md5, createTime, estimateTime;
        public String estimateState = "1", estimateState_dictText = "已评估";
        public String riskLevel, riskLevel_dictText, riskNotice, riskContent, complainsRecords;
        public String alarmStatus = "0", alarmStatus_dictText = "未报警", feedbackStatus_dictText = "未反馈";
        public Feedback appBusinessUserFeedback;
        public transient String ysResult;
    }

    /** bean Assess.RecordsBean.AppBusinessUserFeedback; the flags are kept as sent. */
    public static class Feedback {
        public String id, userAppId, cheatFlag, transferFlag, content, createTime;
    }

    /** bean WarnInfo.RecordsBean, plus the owner and the estimate it came from. */
    public static class Warning {
        public String id, userId, userAppId, appName, appPackageName, warnTime, riskLevel, riskLevel_dictText, content;
    }

    /** An uploaded file: its file name, size and the key it is served under (app/downloadOssFile). */
    public static class Upload {
        public String name, key;
        public long size;
    }

    /** bean YjfkBean.RecordsBean (fjtps are YjfkBean.Fjtp), plus the uploads. */
    public static class Suggestion {
        public String id, userId, createBy, phoneNumber, content, createTime, fknr, delFag = "0";
        public List<String> fjtpList = new ArrayList<>();
        public List<Map<String, String>> fjtps = new ArrayList<>();
        public List<Upload> files = new ArrayList<>();
    }

    /** bean FzzxBean.RecordsBean (zxxx = the question, fknr/fksj = the answer), plus the uploads. */
    public static class Consultation {
        public String id, userId, cjrXm, zxxx, cjsj, fjtps, fknr, fksj;
        public int sfSc;
        public List<Upload> files = new ArrayList<>();
    }

    /** bean SzxxjbBean.RecordsBean, plus the uploads. */
    public static class Report {
        public String id, cjrId, cjrXm, cjrLxfs, cjsj, jblx, jblxName, wflx, wflxName, jbnr, jbly, fjtps, fknr;
        public int sfSc;
        public List<Upload> files = new ArrayList<>();
    }

    public static class Cancellation {
        public String id, userId, mobile, createTime;
    }

    /** bean BusinessUserUrl.RecordsBean, plus the owner. */
    public static class UserUrl {
        public String id, userId, createBy, url, createTime;
    }

    /** One entry of risk-list.json. */
    public static class Risk {
        public List<String> packages = new ArrayList<>(), keywords = new ArrayList<>();
        public String riskLevel, notice, content;
        public List<Map<String, String>> complaints = new ArrayList<>();
    }
}
