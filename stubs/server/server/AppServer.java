// Stands in for the app's backend (which cannot be had): a plain JDK HTTP server on 127.0.0.1 that
// answers the endpoints the app calls from the in-memory Store, as
// {"code":200,"message":...,"result":...} with result shaped as the app's beans read it (a refusal
// carries another code and its message). It sends no SMS: the codes it issues are logged. Every
// request is logged (method, path, params). The app sends no token: requests name the user by the
// userId parameter (the user's id), auto-login by the mobile number.
//
// Paths the app's code does not name, chosen here: appEstimate/alarm (the alarm request),
// consultation/add + consultation/list, report/add + report/list, cancellation/add,
// suggestion/list (the feedback list of the messages page).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class AppServer {

    public final Store store = new Store();
    private final HttpServer http;

    private AppServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on the port (0 = a free one), bound to 127.0.0.1 only. */
    public static AppServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        AppServer server = new AppServer(http);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099);
        System.out.println("[server] listening at " + server.baseUrl());
        Thread.currentThread().join();
    }

    /** One request: its params from the query, a url-encoded or multipart form, or a JSON object body. */
    static class Req {
        String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonElement json;

        String get(String name) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        int num(String name, int fallback) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        @Override
        public String toString() { // long values (Base64 icons) and files cut short
            String body = json != null && json.isJsonArray() ? " [" + json.getAsJsonArray().size() + " items]" : "";
            return method + " " + path + " " + params.toString().replaceAll("([^,{]{60})[^,}]{20,}", "$1...") + body
                    + files.stream().map(p -> " " + p.name + "=" + p.fileName + "(" + p.data.length + " bytes)").collect(Collectors.joining());
        }
    }

    static class Part {
        String name, fileName;
        byte[] data;
    }

    /** An answer: the JSON envelope, or raw bytes (files). */
    static class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            Req req = read(exchange);
            System.out.println("[server] " + req);
            synchronized (store) {
                store.requests.add(req.method + " " + req.path);
                answer = route(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail(500, "服务器错误: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        exchange.sendResponseHeaders(answer.status, answer.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer.body);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        Req req = new Req();
        req.method = exchange.getRequestMethod();
        // "/api/x", "/api//x" and "/x" all name x (the app joins some paths with a leading slash)
        req.path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/(api/)?", "");
        parseForm(exchange.getRequestURI().getRawQuery(), req.params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) > 0; ) {
                buffer.write(chunk, 0, n);
            }
            body = buffer.toByteArray();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        } else if (!text.isEmpty() && (type.contains("json") || text.startsWith("{") || text.startsWith("["))) {
            req.json = JsonParser.parseString(text);
            if (req.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.json.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        req.params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        } else {
            parseForm(text, req.params);
        }
        return req;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern PART_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        // ISO-8859-1 maps each byte to one char, so the parts are cut as text and turned back to bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("(\r\n)?--" + Pattern.quote(boundary) + "(--)?(\r\n)?")) {
            int blank = part.indexOf("\r\n\r\n");
            if (blank < 0) {
                continue;
            }
            String headers = new String(part.substring(0, blank).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            Matcher name = PART_NAME.matcher(headers), fileName = FILE_NAME.matcher(headers);
            byte[] data = part.substring(blank + 4).getBytes(StandardCharsets.ISO_8859_1);
            if (name.find() && fileName.find()) {
                Part file = new Part();
                file.name = name.group(1);
                file.fileName = fileName.group(1);
                file.data = data;
                req.files.add(file);
            } else if (name.find(0)) {
                req.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static Answer ok(Object result, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("message", message);
        envelope.add("result", Store.GSON.toJsonTree(result));
        return json(200, envelope);
    }

    private static Answer fail(int code, String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        return json(code == 404 ? 404 : 200, envelope);
    }

    private static Answer json(int status, JsonElement element) {
        return new Answer(status, "application/json;charset=utf-8", Store.GSON.toJson(element).getBytes(StandardCharsets.UTF_8));
    }

    /** A page as the app's page beans read it (Assess, WarnInfo, FzzxBean, SzxxjbBean, YjfkBean). */
    private static JsonObject page(List<?> all, int current, int size) {
        size = size > 0 ? size : 10;
        current = Math.max(1, current);
        int from = Math.min(all.size(), (current - 1) * size);
        JsonObject page = new JsonObject();
        page.add("records", Store.GSON.toJsonTree(all.subList(from, Math.min(all.size(), from + size))));
        page.addProperty("total", all.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (all.size() + size - 1) / size);
        return page;
    }

    /** A page by pageNo/pageSize (or current/size), newest first. */
    private static JsonObject newestPage(Req r, List<?> list) {
        List<?> newest = new ArrayList<>(list);
        Collections.reverse(newest);
        return page(newest, r.num("pageNo", r.num("current", 1)), r.num("pageSize", r.num("size", 10)));
    }

    private Answer route(Req r) {
        switch (r.path) {
            case "businessUser/loginBySMS": return sendCode(r);
            case "businessUser/login": return login(r);
            case "businessUser/autoLogin": return autoLogin(r);
            case "businessUser/logout": // the app sends no parameter; a token or userId, when sent, is dropped
                store.logout(r.get("token"), r.get("userId"));
                return ok("", "退出成功");
            case "businessUser/getUserById":
                Store.User user = store.users.get(String.valueOf(r.get("id")));
                return user == null ? fail(500, "用户不存在") : ok(user, "查询成功");
            case "businessUser/updateUserInfo": return updateUser(r);
            case "app/appIsEstimate": // bean SubmitData: the user's estimates, read as PackageBean records
                return ok(Collections.singletonMap("records", mine(store.estimates, e -> e.userId, r)), "查询成功");
            case "app/addEstimates": return addEstimates(r);
            case "app/findNearestList": return findNearest();
            case "app/downloadOssFile": return download(r);
            case "businessEquipment/updateAppList": return updateAppList(r);
            case "appEstimate/queryEstimateList": return queryEstimates(r);
            case "appEstimate/queryEstimateDetailsByUserAppId": // bean Assess: the record, its complaints and feedback
                Store.Estimate estimate = store.estimate(String.valueOf(r.get("userAppId")));
                return estimate == null ? fail(500, "评估记录不存在") : ok(page(Arrays.asList(estimate), 1, 1), "查询成功");
            case "appEstimate/alarm": return alarm(r);
            case "feedback/add": return addFeedback(r);
            case "warn/warnList": return ok(newestPage(r, mine(store.warnings, w -> w.userId, r)), "查询成功");
            case "warn/queryById": // bean WarnInfo with the one record
                Store.Warning warning = store.warning(String.valueOf(r.get("id")));
                return warning == null ? fail(500, "预警不存在") : ok(page(Arrays.asList(warning), 1, 1), "查询成功");
            case "suggestion/add": return addSuggestion(r);
            case "suggestion/list": return ok(newestPage(r, mine(store.suggestions, s -> s.userId, r)), "查询成功");
            case "consultation/add": return addConsultation(r);
            case "consultation/list": return ok(newestPage(r, mine(store.consultations, c -> c.userId, r)), "查询成功");
            case "report/add": return addReport(r);
            case "report/list": return ok(newestPage(r, mine(store.reports, p -> p.cjrId, r)), "查询成功");
            case "cancellation/add": // the account, its tokens, estimates and warnings are deleted
                if (user(r) == null) {
                    return fail(500, "用户不存在");
                }
                store.cancel(user(r));
                return ok("", "注销成功");
            case "businessUserUrl/addUrl": return addUrl(r);
            default:
                if (r.path.startsWith("propagandize/detail/")) {
                    return post(r.path.substring("propagandize/detail/".length()));
                }
                return fail(404, "接口不存在: " + r.path);
        }
    }

    private static <T> List<T> mine(List<T> list, java.util.function.Function<T, String> owner, Req r) {
        return list.stream().filter(item -> String.valueOf(owner.apply(item)).equals(r.get("userId"))).collect(Collectors.toList());
    }

    private Store.User user(Req r) {
        return store.users.get(String.valueOf(r.get("userId")));
    }

    private Answer sendCode(Req r) {
        String mobile = r.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail(500, "手机号格式不正确");
        }
        store.issueCode(mobile);
        return ok("", "验证码发送成功");
    }

    private Answer login(Req r) {
        String mobile = r.get("mobile");
        if (mobile == null || !store.useCode(mobile, r.get("captcha"))) {
            return fail(500, "验证码错误");
        }
        Store.User user = store.addUser(mobile);
        user.sourceId = r.get("sourceId");
        return session(user, r, "登录成功");
    }

    private Answer autoLogin(Req r) {
        Store.User user = store.userByMobile(String.valueOf(r.get("mobile")));
        return user == null ? fail(500, "用户不存在，请重新登录") : session(user, r, "登录成功");
    }

    /** bean User: a new token and the user info. */
    private Answer session(Store.User user, Req r, String message) {
        user.regId = r.get("regId");
        JsonObject result = new JsonObject();
        result.addProperty("token", store.issueToken(user));
        result.add("userInfo", Store.GSON.toJsonTree(user));
        return ok(result, message);
    }

    private Answer updateUser(Req r) {
        Store.User user = store.users.get(String.valueOf(r.get("id")));
        if (user == null) {
            return fail(500, "用户不存在");
        }
        user.userName = r.params.get("userName");
        user.idCard = r.params.get("idCard");
        return ok("编辑成功", "编辑成功");
    }

    /** A JSON array of PackageBean (icon as Base64 PNG); userId and createBy in the query. */
    private Answer addEstimates(Req r) {
        if (user(r) == null || r.json == null || !r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
            return fail(500, user(r) == null ? "用户不存在" : "请选择应用");
        }
        for (JsonElement element : r.json.getAsJsonArray()) {
            JsonObject app = element.getAsJsonObject();
            Store.Estimate estimate = store.addEstimate(r.get("userId"), text(app, "appName"), text(app, "appPackageName"));
            estimate.createBy = r.get("createBy");
            estimate.md5 = text(app, "md5");
            estimate.ysResult = text(app, "ysResult");
            String icon = text(app, "appIcon");
            if (icon != null && !icon.isEmpty()) {
                estimate.appIcon = "icon/" + estimate.userAppId + ".png";
                store.files.put(estimate.appIcon, Base64.getMimeDecoder().decode(icon));
            }
        }
        String message = "提交成功，已评估" + r.json.getAsJsonArray().size() + "个应用";
        return ok(message, message);
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    /** The app reads this one with asList: the body is a bare JSON array (bean Assess.RecordsBean), newest first. */
    private Answer findNearest() {
        List<Store.Estimate> newest = new ArrayList<>(store.estimates);
        newest.sort(Comparator.comparing((Store.Estimate e) -> e.estimateTime).reversed());
        return json(200, Store.GSON.toJsonTree(newest.subList(0, Math.min(10, newest.size()))));
    }

    private Answer download(Req r) {
        String key = String.valueOf(r.get("key")).replace('\\', '/');
        return store.files.containsKey(key) ? new Answer(200, key.endsWith(".png") ? "image/png" : "application/octet-stream",
                store.files.get(key)) : fail(404, "文件不存在");
    }

    /** {"appList": [PackageBean...]}; userId and equipmentId in the query. */
    private Answer updateAppList(Req r) {
        if (r.json == null || !r.json.isJsonObject() || !r.json.getAsJsonObject().has("appList")) {
            return fail(500, "应用列表为空");
        }
        store.appLists.put(r.get("userId") + "/" + r.get("equipmentId"), r.json.getAsJsonObject().get("appList").toString());
        return ok("", "更新成功");
    }

    /**
     * riskLevel (3 = all, else "0" low, "1" medium, "2" high), searchKey (in name or package),
     * timeFlag (1/2/3 = the last 7/30/90 days; other values none), startTime/endTime
     * ("yyyy-MM-dd HH:mm:ss", inclusive), sortType (1 = newest first, 2 = highest risk first),
     * current/size.
     */
    private Answer queryEstimates(Req r) {
        int riskLevel = r.num("riskLevel", 3), timeFlag = r.num("timeFlag", -1);
        String key = r.get("searchKey") == null ? null : r.get("searchKey").toLowerCase();
        String from = r.get("startTime"), to = r.get("endTime");
        if (timeFlag >= 1 && timeFlag <= 3) {
            int days = new int[]{7, 30, 90}[timeFlag - 1];
            from = Store.format(new Date(System.currentTimeMillis() - days * 86400000L));
        }
        List<Store.Estimate> list = new ArrayList<>();
        for (Store.Estimate e : mine(store.estimates, e -> e.userId, r)) {
            if ((riskLevel == 3 || String.valueOf(riskLevel).equals(e.riskLevel))
                    && (key == null || String.valueOf(e.appName).toLowerCase().contains(key) || String.valueOf(e.appPackageName).toLowerCase().contains(key))
                    && (from == null || e.estimateTime.compareTo(from) >= 0)
                    && (to == null || e.estimateTime.compareTo(to) <= 0)) {
                list.add(e);
            }
        }
        Comparator<Store.Estimate> newest = Comparator.comparing((Store.Estimate e) -> e.estimateTime)
                .thenComparing(e -> Integer.parseInt(e.userAppId)).reversed();
        list.sort(r.num("sortType", 1) == 2 ? Comparator.comparing((Store.Estimate e) -> e.riskLevel).reversed().thenComparing(newest) : newest);
        return ok(page(list, r.num("current", 1), r.num("size", 20)), "查询成功");
    }

    private Answer alarm(Req r) {
        Store.Estimate estimate = store.estimate(String.valueOf(r.get("userAppId")));
        if (estimate == null) {
            return fail(500, "评估记录不存在");
        }
        estimate.alarmStatus = "1";
        estimate.alarmStatus_dictText = "已报警";
        return ok("已报警", "报警成功");
    }

    /** JSON: userAppId, cheatFlag, transferFlag (numbers), content. */
    private Answer addFeedback(Req r) {
        Store.Estimate estimate = store.estimate(String.valueOf(r.get("userAppId")));
        if (estimate == null) {
            return fail(500, "评估记录不存在");
        }
        Store.Feedback feedback = from(r, Store.Feedback.class);
        feedback.createTime = Store.now();
        store.feedback.add(feedback);
        estimate.appBusinessUserFeedback = feedback;
        estimate.feedbackStatus_dictText = "已反馈";
        return ok("", "反馈成功");
    }

    /** A record filled from the params of the same names, with a new id. */
    private <T> T from(Req r, Class<T> type) {
        JsonObject fields = Store.GSON.toJsonTree(r.params).getAsJsonObject();
        fields.addProperty("id", store.nextId());
        return Store.GSON.fromJson(fields, type);
    }

    /** Keeps the uploaded files (served by app/downloadOssFile under their key). */
    private List<Store.Upload> keep(Req r, String id) {
        List<Store.Upload> uploads = new ArrayList<>();
        for (Part part : r.files) {
            Store.Upload upload = new Store.Upload();
            upload.name = part.fileName;
            upload.size = part.data.length;
            upload.key = "upload/" + id + "/" + uploads.size() + "-" + part.fileName;
            store.files.put(upload.key, part.data);
            uploads.add(upload);
        }
        return uploads;
    }

    /** Multipart: content, phoneNumber, userId, createBy, files. */
    private Answer addSuggestion(Req r) {
        Store.Suggestion s = from(r, Store.Suggestion.class);
        s.createTime = Store.now();
        s.files = keep(r, s.id);
        for (Store.Upload upload : s.files) {
            Map<String, String> fjtp = new LinkedHashMap<>();
            for (String name : new String[]{"id", "fileId", "url"}) {
                fjtp.put(name, upload.key);
            }
            fjtp.put("suggestionId", s.id);
            s.fjtps.add(fjtp);
            s.fjtpList.add(upload.key);
        }
        store.suggestions.add(s);
        return ok("", "反馈成功");
    }

    /** Multipart: userId, cjrXm (name), zxxx (the question), files. */
    private Answer addConsultation(Req r) {
        if (user(r) == null) {
            return fail(500, "用户不存在");
        }
        Store.Consultation c = from(r, Store.Consultation.class);
        c.cjsj = Store.now();
        c.files = keep(r, c.id);
        c.fjtps = c.files.stream().map(u -> u.key).collect(Collectors.joining(","));
        store.consultations.add(c);
        return ok("", "提交成功");
    }

    /**
     * Multipart: userId, cjrXm (name), cjrLxfs (phone, default the user's number), jblx/jblxName
     * (report type value/text), wflx/wflxName (fraud type value/text), jbnr (content), jbly (the
     * reason), files.
     */
    private Answer addReport(Req r) {
        if (user(r) == null) {
            return fail(500, "用户不存在");
        }
        Store.Report p = from(r, Store.Report.class);
        p.cjrId = r.get("userId");
        p.cjrLxfs = p.cjrLxfs != null ? p.cjrLxfs : user(r).userId;
        p.cjsj = Store.now();
        p.files = keep(r, p.id);
        p.fjtps = p.files.stream().map(u -> u.key).collect(Collectors.joining(","));
        store.reports.add(p);
        return ok("", "举报成功");
    }

    /** userId and createBy in the query, url in the form. */
    private Answer addUrl(Req r) {
        Store.UserUrl url = from(r, Store.UserUrl.class);
        url.createTime = Store.now();
        store.urls.add(url);
        return ok("", "添加成功");
    }

    /** bean PostO from posts.json; each read counts (dcl). */
    private Answer post(String id) {
        JsonObject post = store.posts.get(id);
        if (post == null) {
            return fail(500, "文章不存在");
        }
        post.addProperty("dcl", post.has("dcl") ? post.get("dcl").getAsInt() + 1 : 1);
        return ok(post, "查询成功");
    }
}
