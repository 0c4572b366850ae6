package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's web API (the server behind phpconnection.rootPath), for tests and the
 * start command. It serves the API contract on 127.0.0.1 from memory, seeded from stubs/data.json.
 * Accounts, levels, subjects and topics are its own data. The AI tutor, speech-to-text and
 * text-to-speech are plain stand-ins, not models: each answer is computed from its request. Mail
 * is not sent: a password-reset code goes to the outbox list, and is logged.
 */
public class ApiServer {
    private static final DateTimeFormatter CREATED_AT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");

    public final List<String> outbox = new ArrayList<>();
    private final HttpServer server;
    private final JSONArray levels;
    private final JSONArray subjects;
    private final List<JSONObject> students = new ArrayList<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public ApiServer(String dataFile) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        levels = data.getJSONArray("levels");
        subjects = data.getJSONArray("subjects");
        JSONArray seeded = data.getJSONArray("students");
        for (int i = 0; i < seeded.length(); i++) {
            students.add(seeded.getJSONObject(i));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static ApiServer start() throws IOException, JSONException {
        return new ApiServer("stubs/data.json");
    }

    public String rootPath() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] reply;
        String replyType = "application/json";
        try {
            if (path.startsWith("files/") && files.containsKey(path)) {
                reply = files.get(path);
                replyType = path.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
            } else {
                Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
                if (type.startsWith("application/x-www-form-urlencoded")) {
                    params.putAll(form(new String(body, StandardCharsets.UTF_8)));
                }
                reply = route(path, params, type, body).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException | RuntimeException e) {
            reply = fail("Bad request: " + e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", replyType);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private JSONObject route(String path, Map<String, String> p, String type, byte[] body) throws JSONException {
        switch (path) {
            case "student/login": {
                JSONObject student = find("email", p.get("email"));
                if (student == null || !student.getString("password").equals(p.get("password"))) {
                    return fail("Incorrect email or password");
                }
                student.put("token", UUID.randomUUID().toString());
                return ok("Logged in").put("data", describe(student).put("token", student.getString("token")));
            }
            case "student/signup": {
                if (find("email", p.get("email")) != null) {
                    return fail("An account with this email already exists");
                }
                if (level(p.get("grade")) == null) {
                    return fail("Unknown grade");
                }
                int id = 1;
                for (JSONObject s : students) {
                    id = Math.max(id, s.getInt("id") + 1);
                }
                JSONObject student = new JSONObject().put("id", id).put("name", p.get("name")).put("email", p.get("email"))
                        .put("phone", p.get("phone")).put("grade", Integer.parseInt(p.get("grade")))
                        .put("password", p.get("password")).put("token", UUID.randomUUID().toString())
                        .put("created_at", CREATED_AT.format(LocalDateTime.now(ZoneOffset.UTC)));
                students.add(student);
                return ok("Account created").put("user", describe(student).put("token", student.getString("token")));
            }
            case "student/get": {
                JSONObject student = find("id", p.get("user_id"));
                if (student == null) {
                    return fail("Student not found");
                }
                return ok("Student found").put("data", new JSONArray().put(describe(student)));
            }
            case "client/edit": {
                JSONObject student = find("token", p.get("token"));
                if (student == null) {
                    return fail("You must be logged in");
                }
                JSONObject other = find("email", p.get("email"));
                if (other != null && other != student) {
                    return fail("An account with this email already exists");
                }
                student.put("name", p.get("display_name")).put("phone", p.get("phone")).put("city", p.get("city"));
                if (!p.getOrDefault("email", "").isEmpty()) {
                    student.put("email", p.get("email"));
                }
                return ok("Your details were saved");
            }
            case "client/change_password": {
                JSONObject student = find("token", p.get("token"));
                if (student == null) {
                    return fail("You must be logged in");
                }
                if (!student.getString("password").equals(p.get("current_password"))) {
                    return fail("The current password is wrong");
                }
                if (!p.getOrDefault("new_password", "").equals(p.get("confirm_password"))) {
                    return fail("The new passwords do not match");
                }
                student.put("password", p.get("new_password"));
                return ok("Your password was changed");
            }
            case "client/forgot": {
                if (find("email", p.get("email")) == null) {
                    return fail("No account has this email");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                resetCodes.put(p.get("email"), code);
                outbox.add("To " + p.get("email") + ": your password reset code is " + code);
                System.out.println("[stand-in mail] " + outbox.get(outbox.size() - 1));
                return ok("A reset code was sent to your email");
            }
            case "client/forgot/check": {
                String code = resetCodes.get(p.get("email"));
                if (code == null || !code.equals(p.get("code"))) {
                    return fail("The code is wrong");
                }
                if (!p.containsKey("new_password")) {
                    return ok("The code is right");
                }
                if (!p.get("new_password").equals(p.get("new_password_verify"))) {
                    return fail("The new passwords do not match");
                }
                find("email", p.get("email")).put("password", p.get("new_password"));
                resetCodes.remove(p.get("email"));
                return ok("Your password was changed");
            }
            case "subject/levels/get":
                return ok("Levels").put("data", levels);
            case "subject/get": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < subjects.length(); i++) {
                    JSONObject s = subjects.getJSONObject(i);
                    list.put(new JSONObject().put("id", s.getInt("id")).put("name", s.getString("name")));
                }
                return ok("Subjects").put("data", list);
            }
            case "ai/text":
                return chat(new JSONObject(new String(body, StandardCharsets.UTF_8)));
            case "file/upload/audio":
            case "file/upload/vision":
                return ok("Uploaded").put("data", store(multipartFile(type, body), extension(body)));
            case "ai/voice_to_text": {
                byte[] voice = files.get(stored(p.get("voice_url")));
                if (voice == null) {
                    return fail("The recording was not found");
                }
                return ok("Transcribed").put("data", "Voice note of " + voice.length + " bytes (" + p.get("language") + ")");
            }
            case "ai/text_to_voice":
                return ok("Spoken").put("data", store(wav(p.getOrDefault("message", "")), ".wav"));
            default:
                if (path.startsWith("subject/topics/get")) {
                    return ok("Topics").put("data", topics(path.substring("subject/topics/get".length()).replace("/", "")));
                }
                return fail("Unknown endpoint: " + path);
        }
    }

    /**
     * The tutor's stand-in: it answers the last message, naming its topic, language and any file.
     */
    private JSONObject chat(JSONObject request) throws JSONException {
        JSONArray messages = request.getJSONArray("data");
        JSONObject last = messages.getJSONObject(messages.length() - 1);
        int topicId = request.getInt("topic_id");
        JSONObject topic = null;
        JSONArray all = topics("");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("id") == topicId) {
                topic = all.getJSONObject(i);
            }
        }
        String reply = "**" + (topic == null ? "General" : topic.getString("name")) + "** ("
                + last.optString("language_code", "en") + "): you asked \"" + last.getString("message") + "\"";
        if (last.has("file_url")) {
            String url = last.getString("file_url");
            reply += " and attached " + url.substring(url.lastIndexOf('/') + 1);
        }
        reply += ". Message " + messages.length() + " of this chat.";
        return ok("Replied").put("data", new JSONArray().put(new JSONObject().put("message", reply)
                .put("topic_id", topicId).put("subject_id", topic == null ? 0 : topic.getInt("subject_id"))
                .put("language_code", last.optString("language_code", "en"))
                .put("created_at", CREATED_AT.format(LocalDateTime.now(ZoneOffset.UTC)))));
    }

    private JSONArray topics(String subjectId) throws JSONException {
        JSONArray list = new JSONArray();
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject subject = subjects.getJSONObject(i);
            if (!subjectId.isEmpty() && subject.getInt("id") != Integer.parseInt(subjectId)) {
                continue;
            }
            JSONArray topics = subject.getJSONArray("topics");
            for (int j = 0; j < topics.length(); j++) {
                JSONObject t = topics.getJSONObject(j);
                list.put(new JSONObject().put("id", t.getInt("id")).put("name", t.getString("name"))
                        .put("subject_id", subject.getInt("id")));
            }
        }
        return list;
    }

    /**
     * A 440 Hz tone, 8 kHz 8-bit mono, lasting 60 ms a character (half a second to ten seconds).
     */
    private static byte[] wav(String text) {
        int samples = 8000 * Math.max(500, Math.min(10000, text.length() * 60)) / 1000;
        byte[] wav = new byte[44 + samples];
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1)
                .putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return wav;
    }

    private String store(byte[] content, String extension) {
        String name = "files/" + (files.size() + 1) + extension;
        files.put(name, content);
        return rootPath() + name;
    }

    private String stored(String url) {
        return url != null && url.startsWith(rootPath()) ? url.substring(rootPath().length()) : "";
    }

    private static byte[] multipartFile(String type, byte[] body) {
        byte[] boundary = ("\r\n--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0) + 4;
        int end = indexOf(body, boundary, start);
        return java.util.Arrays.copyOfRange(body, start, end);
    }

    private static String extension(byte[] body) {
        String head = new String(body, 0, Math.min(body.length, 512), StandardCharsets.ISO_8859_1);
        int name = head.indexOf("filename=\"");
        String file = name < 0 ? "" : head.substring(name + 10, head.indexOf('"', name + 10));
        return file.contains(".") ? file.substring(file.lastIndexOf('.')) : "";
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) continue outer;
            }
            return i;
        }
        throw new IllegalArgumentException("malformed multipart body");
    }

    private JSONObject find(String key, String value) throws JSONException {
        for (JSONObject student : students) {
            if (value != null && student.has(key) && student.get(key).toString().equalsIgnoreCase(value)) {
                return student;
            }
        }
        return null;
    }

    private JSONObject level(String id) throws JSONException {
        for (int i = 0; i < levels.length(); i++) {
            if (String.valueOf(levels.getJSONObject(i).getInt("id")).equals(id)) {
                return levels.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * A student as the API shows it: no password or token, and the grade by its level's name.
     */
    private JSONObject describe(JSONObject student) throws JSONException {
        return new JSONObject().put("id", student.getInt("id")).put("name", student.getString("name"))
                .put("email", student.getString("email")).put("phone", student.getString("phone"))
                .put("grade", level(student.get("grade").toString()).getString("name"))
                .put("created_at", student.getString("created_at"));
    }

    private static JSONObject ok(String message) throws JSONException {
        return new JSONObject().put("success", true).put("message", message);
    }

    private static JSONObject fail(String message) {
        try {
            return new JSONObject().put("success", false).put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
