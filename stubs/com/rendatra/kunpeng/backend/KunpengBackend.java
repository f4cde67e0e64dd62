package com.rendatra.kunpeng.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.LocalDate;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement for the app's backend, which cannot be had here: one loopback HTTP server stands for
 * the three API hosts that the app's Retrofit interfaces name (in rpc and buz/data/remote) and
 * for the Aliyun OSS object store (path style: /&lt;bucket&gt;/&lt;key&gt;, as the OSS SDK addresses an
 * IP endpoint). Its state lives in memory, seeded from kunpeng-backend.json beside this class;
 * calendar days there count from today. The app reaches it through its settings: the config's
 * "host" and "ossEndpoint" set to {@link #url()}.
 * <p>
 * Start by hand: {@code java -cp target/classes:<gson.jar> com.rendatra.kunpeng.backend.KunpengBackend [port]}
 */
public final class KunpengBackend {

  private static final Pattern DONE = Pattern.compile("/plan/v1/taskItem/([^/]+)/([^/]+)/done");
  private static final long TOKEN_SECONDS = 7200;

  private final Gson gson = new Gson();
  private final HttpServer server;
  /** access token -> {user id, expiry in ms} */
  private final Map<String, long[]> accessTokens = new HashMap<>();
  /** refresh token -> user id */
  private final Map<String, Long> refreshTokens = new HashMap<>();
  /** STS AccessKeyId -> its security token */
  private final Map<String, String> stsKeys = new HashMap<>();
  /** "bucket/key" -> object bytes */
  private final Map<String, byte[]> objects = new HashMap<>();
  /** "METHOD path" -> how many such API calls arrived (kept across reset) */
  private final Map<String, Integer> calls = new HashMap<>();
  private JsonObject data;
  private LocalDate today;

  private KunpengBackend(int port) throws IOException {
    reset();
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
    server.setExecutor(Executors.newCachedThreadPool());
    server.start();
  }

  public static KunpengBackend start(int port) throws IOException {
    return new KunpengBackend(port);
  }

  public static void main(String[] args) throws IOException {
    KunpengBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("Kunpeng backend listening on " + backend.url());
  }

  public String url() {
    return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
  }

  /** How many calls of one endpoint ("POST /oauth/token") have arrived so far. */
  public synchronized int calls(String call) {
    return calls.getOrDefault(call, 0);
  }

  public void stop() {
    server.stop(0);
  }

  /** Reloads the seed data (dates from today) and drops uploaded objects; issued tokens stay valid. */
  public synchronized void reset() throws IOException {
    try (InputStream in = KunpengBackend.class.getResourceAsStream("kunpeng-backend.json")) {
      data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
    today = LocalDate.now();
    objects.clear();
    for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("objects").entrySet()) {
      objects.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
    }
  }

  private record Reply(int code, String type, byte[] body) {}

  private void handle(HttpExchange ex) throws IOException {
    byte[] body = ex.getRequestBody().readAllBytes();
    Reply reply;
    try {
      reply = route(ex, body);
    } catch (RuntimeException e) {
      reply = error(400, "bad_request", String.valueOf(e));
    }
    ex.getResponseHeaders().set("Content-Type", reply.type());
    ex.sendResponseHeaders(reply.code(), reply.body().length == 0 ? -1 : reply.body().length);
    if (reply.body().length > 0) {
      ex.getResponseBody().write(reply.body());
    }
    ex.close();
  }

  private synchronized Reply route(HttpExchange ex, byte[] body) {
    URI uri = ex.getRequestURI();
    String path = uri.getPath();
    String auth = ex.getRequestHeaders().getFirst("Authorization");
    Map<String, String> query = form(uri.getRawQuery());
    if (query.containsKey("OSSAccessKeyId") || (auth != null && auth.startsWith("OSS "))) {
      return oss(ex, path, query, auth, body);
    }
    String call = ex.getRequestMethod() + " " + path;
    calls.merge(call, 1, Integer::sum);
    if (path.startsWith("/oauth/")) {
      if (!clientAuthorized(auth)) {
        return error(401, "invalid_client", "Bad client credentials");
      }
      if (call.equals("POST /oauth/token")) {
        return token(form(new String(body, StandardCharsets.UTF_8)));
      }
      if (call.equals("GET /oauth/check_token")) {
        JsonObject user = userOfToken(query.get("token"));
        if (user == null) {
          return error(401, "invalid_token", "Token was not recognised");
        }
        JsonObject result = new JsonObject();
        result.addProperty("active", true);
        result.addProperty("user_name", user.get("phone").getAsString());
        result.addProperty("exp", accessTokens.get(query.get("token"))[1] / 1000);
        return json(200, result);
      }
      return error(404, "not_found", call);
    }
    JsonObject user = auth != null && auth.startsWith("Bearer ") ? userOfToken(auth.substring(7)) : null;
    if (user == null) {
      return error(401, "invalid_token", "Full authentication is required");
    }
    JsonObject in = body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
    JsonObject organization = find("organizations", "id", str(user, "organizationId"));
    switch (call) {
      case "GET /api/my/profile": {
        JsonObject profile = new JsonObject();
        profile.add("id", user.get("id"));
        profile.add("name", user.get("name"));
        profile.add("mobile", user.get("phone"));
        return json(200, profile);
      }
      case "POST /api/my/changePassword": {
        String newPassword = str(in, "newPassword");
        boolean oldMatches = str(user, "password").equals(str(in, "oldPassword"));
        boolean changed = oldMatches && newPassword != null && !newPassword.isEmpty();
        if (changed) {
          user.addProperty("password", newPassword);
        }
        JsonObject result = new JsonObject();
        result.addProperty("result", changed);
        result.addProperty("message", changed ? "修改密码成功" : oldMatches ? "新密码不能为空" : "原密码错误");
        return json(200, result);
      }
      case "GET /api/im/my":
        return ok(new JsonPrimitive(gson.toJson(user.get("im"))));
      case "GET /api/im/list": {
        JsonArray accounts = new JsonArray();
        for (JsonElement other : data.getAsJsonArray("users")) {
          if (str(other.getAsJsonObject(), "organizationId").equals(str(user, "organizationId"))) {
            accounts.add(other.getAsJsonObject().get("im"));
          }
        }
        return ok(new JsonPrimitive(gson.toJson(accounts)));
      }
      case "GET /api/app/organizations/userDefault":
        return ok(new JsonPrimitive(gson.toJson(organization)));
      case "GET /api/app/organizations": {
        JsonArray organizations = new JsonArray();
        organizations.add(organization);
        return ok(organizations);
      }
      case "POST /api/sts/token":
        return sts(in);
      case "GET /api/calenders/list":
        return ok(calendar(user, LocalDate.parse(query.get("fromDay").substring(0, 10)),
            LocalDate.parse(query.get("toDay").substring(0, 10))));
      case "GET /calendar/v1/detail": {
        JsonObject item = find("calendarItems", "id", query.get("id"));
        return item == null ? error(404, "not_found", "No calendar item " + query.get("id")) : ok(itemView(item, true));
      }
      case "GET /plan/v1/class_task_items/topic": {
        JsonObject item = find("calendarItems", "payloadId", query.get("id"));
        JsonObject topic = new JsonObject();
        topic.addProperty("tid", "team-" + query.get("id"));
        return item == null ? error(404, "not_found", "No task item " + query.get("id")) : ok(topic);
      }
      case "GET /plan/v1/list": {
        JsonArray courses = new JsonArray();
        for (JsonElement course : data.getAsJsonArray("classCourses")) {
          JsonObject classCourse = course.getAsJsonObject();
          if (matches(classCourse, "teacherUserId", query) && matches(classCourse, "status", query)) {
            courses.add(classCourse(classCourse));
          }
        }
        JsonObject list = new JsonObject();
        list.add("datas", courses);
        return ok(list);
      }
      case "POST /plan/v1/detail": {
        JsonObject classCourse = find("classCourses", "id", str(in, "classCourseId"));
        return classCourse == null ? error(404, "not_found", "No class course " + str(in, "classCourseId")) : ok(plan(classCourse));
      }
      case "POST /api/contents/scanner": {
        JsonArray found = new JsonArray();
        for (JsonElement content : data.getAsJsonArray("contents")) {
          if (in.has("sku") && array(content.getAsJsonObject(), "skus").contains(in.get("sku"))) {
            found.add(content);
          }
        }
        JsonObject list = new JsonObject();
        list.add("datas", found);
        return ok(list);
      }
      case "POST /api/feedbacks/update":
        return feedback(in);
      case "POST /api/feedbacks/updateSimpleImageFeedback": {
        JsonObject content = find("contents", "id", str(in, "contentPayloadId"));
        if (content == null) {
          return error(404, "not_found", "No content " + str(in, "contentPayloadId"));
        }
        JsonObject payload = payload(content, str(in, "payloadId"));
        payload.add("description", in.get("description"));
        payload.add("images", in.get("images"));
        return ok(content);
      }
      default:
    }
    Matcher done = DONE.matcher(path);
    if (done.matches() && ex.getRequestMethod().equals("POST")) {
      JsonObject item = find("calendarItems", "payloadId", done.group(1));
      for (String key : new String[] {"contents", "feedbackContents"}) {
        for (JsonElement bean : item == null ? new JsonArray() : array(item, key)) {
          if (str(bean.getAsJsonObject(), "contentId").equals(done.group(2))) {
            bean.getAsJsonObject().addProperty("contentStatus", "DONE");
            return ok(new JsonPrimitive(done.group(1) + "/" + done.group(2) + " DONE"));
          }
        }
      }
      return error(404, "not_found", "No content " + done.group(2) + " in task item " + done.group(1));
    }
    return error(404, "not_found", call);
  }

  // ---- OAuth2 ----

  private boolean clientAuthorized(String auth) {
    if (auth == null || !auth.startsWith("Basic ")) {
      return false;
    }
    String[] client = new String(Base64.getDecoder().decode(auth.substring(6)), StandardCharsets.UTF_8).split(":", 2);
    JsonElement secret = data.getAsJsonObject("clients").get(client[0]);
    return client.length == 2 && secret != null && secret.getAsString().equals(client[1]);
  }

  private Reply token(Map<String, String> form) {
    String refreshToken;
    long userId;
    if ("password".equals(form.get("grant_type"))) {
      // username is the JSON of the app's UserName: {loginType, payload, uniqId}
      JsonObject name = JsonParser.parseString(form.get("username")).getAsJsonObject();
      JsonObject user = find("users", "EMAIL".equals(str(name, "loginType")) ? "email" : "phone", str(name, "payload"));
      if (user == null || !str(user, "password").equals(form.get("password"))) {
        return error(400, "invalid_grant", "用户名或者密码错误");
      }
      userId = user.get("id").getAsLong();
      refreshToken = UUID.randomUUID().toString();
      refreshTokens.put(refreshToken, userId);
    } else if ("refresh_token".equals(form.get("grant_type"))) {
      refreshToken = form.get("refresh_token");
      if (!refreshTokens.containsKey(refreshToken)) {
        return error(400, "invalid_grant", "Invalid refresh token");
      }
      userId = refreshTokens.get(refreshToken);
    } else {
      return error(400, "unsupported_grant_type", form.get("grant_type"));
    }
    String accessToken = UUID.randomUUID().toString();
    accessTokens.put(accessToken, new long[] {userId, System.currentTimeMillis() + TOKEN_SECONDS * 1000});
    JsonObject token = new JsonObject();
    token.addProperty("access_token", accessToken);
    token.addProperty("token_type", "bearer");
    token.addProperty("refresh_token", refreshToken);
    token.addProperty("expires_in", TOKEN_SECONDS);
    token.addProperty("scope", "app");
    return json(200, token);
  }

  private JsonObject userOfToken(String accessToken) {
    long[] token = accessToken == null ? null : accessTokens.get(accessToken);
    return token == null || token[1] < System.currentTimeMillis() ? null : find("users", "id", String.valueOf(token[0]));
  }

  // ---- STS and OSS ----

  private Reply sts(JsonObject in) {
    JsonObject app = data.getAsJsonObject("oss");
    if (!str(app, "appId").equals(str(in, "accessKey")) || !str(app, "appSecurity").equals(str(in, "accessToken"))) {
      return error(403, "invalid_app", "Unknown OSS app credentials");
    }
    JsonObject credentials = new JsonObject();
    String keyId = "STS." + UUID.randomUUID().toString().replace("-", "");
    String securityToken = UUID.randomUUID().toString();
    credentials.addProperty("accessKeyId", keyId);
    credentials.addProperty("accessKeySecret", UUID.randomUUID().toString().replace("-", ""));
    credentials.addProperty("securityToken", securityToken);
    credentials.addProperty("expiration", Instant.now().plusSeconds(3600).toString());
    stsKeys.put(keyId, securityToken);
    return json(200, credentials);
  }

  /** Object PUT/GET, signed with STS credentials (header "OSS id:signature" or a presigned URL). */
  private Reply oss(HttpExchange ex, String path, Map<String, String> query, String auth, byte[] body) {
    String keyId = query.containsKey("OSSAccessKeyId") ? query.get("OSSAccessKeyId") : auth.substring(4, Math.max(4, auth.indexOf(':')));
    String securityToken = query.containsKey("security-token") ? query.get("security-token")
        : ex.getRequestHeaders().getFirst("x-oss-security-token");
    long expires = query.containsKey("Expires") ? Long.parseLong(query.get("Expires")) : Long.MAX_VALUE / 1000;
    ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
    // Only the key id, the security token and any presigned Expires are compared here. Aliyun OSS
    // also verifies the signature in the Authorization header or the Signature parameter, and
    // rejects STS credentials past their expiration. This server checks neither, so a key from
    // sts() stays usable until the process ends, even across reset().
    if (securityToken == null || !securityToken.equals(stsKeys.get(keyId)) || expires * 1000 < System.currentTimeMillis()) {
      return ossError(403, "AccessDenied");
    }
    String key = path.substring(1);
    // Any first path segment is taken as the bucket, and no bucket has to exist first; Aliyun OSS
    // answers NoSuchBucket for an unknown bucket.
    if (key.indexOf('/') < 1) {
      return ossError(400, "InvalidObjectName");
    }
    switch (ex.getRequestMethod()) {
      case "PUT":
        objects.put(key, body);
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        return new Reply(200, "application/xml", new byte[0]);
      case "GET":
        byte[] object = objects.get(key);
        String type = URLConnection.guessContentTypeFromName(key);
        // The Content-Type is guessed from the key's file name; for example, "b/a.png" gives
        // image/png, and a name with no known extension gives application/octet-stream. Aliyun OSS
        // instead returns the Content-Type stored with the object at upload, which this server
        // drops on PUT.
        return object == null ? ossError(404, "NoSuchKey") : new Reply(200, type == null ? "application/octet-stream" : type, object);
      // Only PUT and GET of single objects are served; Aliyun OSS also supports HEAD, DELETE,
      // multipart uploads and bucket listing, which all get 405 here.
      default:
        return ossError(405, "MethodNotAllowed");
    }
  }

  private static String md5(byte[] body) {
    try {
      return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(body)));
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Reply ossError(int code, String error) {
    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + error + "</Code><Message>" + error
        + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId><HostId>127.0.0.1</HostId></Error>";
    return new Reply(code, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
  }

  // ---- calendars, plans, feedback ----

  private JsonArray calendar(JsonObject user, LocalDate from, LocalDate to) {
    JsonArray days = new JsonArray();
    for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
      JsonArray items = new JsonArray();
      for (JsonElement element : data.getAsJsonArray("calendarItems")) {
        JsonObject item = element.getAsJsonObject();
        if (str(item, "userId").equals(str(user, "id")) && day(item, "day").equals(day)) {
          items.add(itemView(item, false));
        }
      }
      JsonObject daily = new JsonObject();
      daily.addProperty("simpleDayTime", day.getYear() * 10000 + day.getMonthValue() * 100 + day.getDayOfMonth());
      daily.add("items", items);
      days.add(daily);
    }
    return days;
  }

  /** A calendar item as the app reads it; the detail adds its contents and related items. */
  private JsonObject itemView(JsonObject item, boolean detail) {
    JsonObject view = new JsonObject();
    for (String key : new String[] {"id", "calendarItemType", "title", "desc", "payloadType", "payloadId"}) {
      if (item.has(key)) {
        view.add(key, item.get(key));
      }
    }
    view.add("staffName", find("users", "id", str(item, "userId")).get("name"));
    view.addProperty("period", done(item) ? "COMPLETE" : "ON_STUDY");
    view.addProperty("startTime", day(item, "day") + " " + str(item, "from") + ":00");
    view.addProperty("endTime", day(item, "day") + " " + str(item, "to") + ":00");
    if (item.has("subItems")) {
      JsonArray subItems = new JsonArray();
      for (JsonElement id : array(item, "subItems")) {
        subItems.add(itemView(find("calendarItems", "id", id.getAsString()), false));
      }
      view.add("subItems", subItems);
    }
    if (detail) {
      JsonObject contentPayload = new JsonObject();
      contentPayload.add("contents", beans(item, "contents"));
      contentPayload.add("feedbackContents", beans(item, "feedbackContents"));
      view.add("contentPayload", contentPayload);
      JsonArray related = new JsonArray();
      for (JsonElement id : array(item, "relatedViews")) {
        related.add(itemView(find("calendarItems", "id", id.getAsString()), true));
      }
      view.add("relatedViews", related);
    }
    return view;
  }

  /** The item's task contents (TaskItemBean), each with its content and status. */
  private JsonArray beans(JsonObject item, String key) {
    JsonArray beans = new JsonArray();
    for (JsonElement element : array(item, key)) {
      JsonObject bean = element.getAsJsonObject().deepCopy();
      JsonObject content = find("contents", "id", str(bean, "contentId"));
      if (!bean.has("contentStatus")) {
        bean.addProperty("contentStatus", "UN_DONE");
      }
      bean.add("name", content.get("title"));
      bean.add("content", content);
      beans.add(bean);
    }
    return beans;
  }

  private boolean done(JsonObject item) {
    JsonArray beans = beans(item, "contents");
    beans.addAll(beans(item, "feedbackContents"));
    for (JsonElement bean : beans) {
      if (!str(bean.getAsJsonObject(), "contentStatus").equals("DONE")) {
        return false;
      }
    }
    return beans.size() > 0;
  }

  private JsonObject classCourse(JsonObject classCourse) {
    JsonObject view = new JsonObject();
    for (String key : new String[] {"id", "className", "status"}) {
      view.add(key, classCourse.get(key));
    }
    view.addProperty("startTime", day(classCourse, "fromDay") + " 09:00:00");
    view.addProperty("endTime", day(classCourse, "toDay") + " 18:00:00");
    return view;
  }

  /** A class course with its students, each with the calendar items of that course (TrainPlanVO). */
  private JsonObject plan(JsonObject classCourse) {
    Map<String, JsonObject> students = new LinkedHashMap<>();
    for (JsonElement element : data.getAsJsonArray("calendarItems")) {
      JsonObject item = element.getAsJsonObject();
      if (!str(classCourse, "id").equals(str(item, "classCourseId"))) {
        continue;
      }
      JsonObject student = students.computeIfAbsent(str(item, "userId"), id -> {
        JsonObject vo = new JsonObject();
        vo.addProperty("studentUserId", id);
        vo.add("studentUserName", find("users", "id", id).get("name"));
        vo.add("taskItems", new JsonArray());
        return vo;
      });
      JsonObject view = itemView(item, true);
      JsonObject taskItem = new JsonObject();
      taskItem.addProperty("idString", str(item, "payloadId"));
      taskItem.addProperty("schedulerIdString", str(item, "id"));
      taskItem.addProperty("teacherUserIdString", str(classCourse, "teacherUserId"));
      taskItem.addProperty("studentUserIdString", str(item, "userId"));
      taskItem.addProperty("classCourseIdString", str(classCourse, "id"));
      taskItem.addProperty("status", done(item) ? "DONE" : "UN_DONE");
      for (String key : new String[] {"title", "startTime", "endTime"}) {
        taskItem.add(key, view.get(key));
      }
      taskItem.add("content", view.get("contentPayload"));
      student.getAsJsonArray("taskItems").add(taskItem);
    }
    JsonObject plan = new JsonObject();
    plan.add("course", classCourse.get("course"));
    plan.add("classCourse", classCourse(classCourse));
    JsonArray list = new JsonArray();
    students.values().forEach(list::add);
    plan.add("students", list);
    return plan;
  }

  /** Stores the photos, check states and selected options sent for one content's payloads. */
  private Reply feedback(JsonObject in) {
    JsonObject content = find("contents", "id", str(in, "payloadContentId"));
    if (content == null) {
      return error(404, "not_found", "No content " + str(in, "payloadContentId"));
    }
    for (JsonElement image : array(in, "images")) {
      JsonObject sent = image.getAsJsonObject().getAsJsonObject("payload");
      JsonObject payload = payload(content, str(image.getAsJsonObject(), "payloadId"));
      payload.add("description", sent.get("desc"));
      payload.add("images", sent.get("images"));
    }
    for (JsonElement check : array(in, "checkList")) {
      payload(content, str(check.getAsJsonObject(), "payloadId")).add("points", check.getAsJsonObject().getAsJsonObject("payload").get("points"));
    }
    for (JsonElement opt : array(in, "opts")) {
      payload(content, str(opt.getAsJsonObject(), "payloadId")).add("practices", opt.getAsJsonObject().getAsJsonObject("payload").get("practices"));
    }
    return ok(content);
  }

  private static JsonObject payload(JsonObject content, String payloadId) {
    for (JsonElement payload : content.getAsJsonObject("contentPayload").getAsJsonArray("payloads")) {
      if (payloadId != null && payloadId.equals(str(payload.getAsJsonObject(), "payloadId"))) {
        return payload.getAsJsonObject();
      }
    }
    throw new IllegalArgumentException("No payload " + payloadId + " in content " + str(content, "id"));
  }

  // ---- helpers ----

  private JsonObject find(String table, String key, String value) {
    for (JsonElement row : data.getAsJsonArray(table)) {
      if (value != null && value.equals(str(row.getAsJsonObject(), key))) {
        return row.getAsJsonObject();
      }
    }
    return null;
  }

  private LocalDate day(JsonObject row, String key) {
    return today.plusDays(row.get(key).getAsInt());
  }

  /** A missing query parameter does not filter. */
  private static boolean matches(JsonObject row, String key, Map<String, String> query) {
    return !query.containsKey(key) || query.get(key).equals(str(row, key));
  }

  private static String str(JsonObject row, String key) {
    JsonElement value = row.get(key);
    return value == null || value.isJsonNull() ? null : value.getAsString();
  }

  private static JsonArray array(JsonObject row, String key) {
    return row.has(key) ? row.getAsJsonArray(key) : new JsonArray();
  }

  private static Map<String, String> form(String encoded) {
    Map<String, String> form = new HashMap<>();
    for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    return form;
  }

  private Reply ok(JsonElement payload) {
    JsonObject envelope = new JsonObject();
    envelope.addProperty("status", 200);
    envelope.add("data", payload);
    return json(200, envelope);
  }

  private Reply error(int code, String error, String description) {
    JsonObject body = new JsonObject();
    body.addProperty("status", code);
    body.addProperty("error", error);
    body.addProperty("error_description", description);
    return json(code, body);
  }

  private Reply json(int code, JsonElement body) {
    return new Reply(code, "application/json;charset=UTF-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
  }
}
