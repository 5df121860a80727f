/*
 * Stand-in for the app's backend (https://sleep-api.example and the pages of
 * https://privacy.example) and for the algorithm SDK's licence server (https://api.example), none
 * of which can be had here. It keeps everything in memory: the SMS codes it texts (its outbox is
 * printed and kept in smsCodes), the users and the tokens it issues, refreshes and expires, the
 * trainings with their EEG signals and files, feedback, assessments and tasks, and it serves the
 * music list of stubs/data with a tone it synthesises for each track. The licence check always
 * refuses. Errors come as {"message": ...} with a non-2xx status; the refresh call never answers
 * 401. Start it with start(), then point the app at url() through the system property
 * sleep.server.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class SleepBackend {
    /** How long an auth token is accepted. */
    public static final long TOKEN_LIFETIME = 2 * 60 * 60 * 1000L;
    private static final File DATA = new File("stubs/data");

    /** The SMS gateway's outbox: the last code texted to each phone number. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    public final Map<String, Training> trainings = new ConcurrentHashMap<>();
    /** Uploaded EEG files by training id. */
    public final Map<String, byte[]> eegFiles = new ConcurrentHashMap<>();
    public final List<String> feedback = new ArrayList<>();
    /** The access log: each request's method, path, query and headers, in order. */
    public final List<Map<String, String>> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Map<String, Account> authTokens = new ConcurrentHashMap<>();
    private final Map<String, Long> authExpiry = new ConcurrentHashMap<>();
    private final Map<String, Account> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Training> byEeg = new ConcurrentHashMap<>();
    private final JsonArray musics;
    private final Random random = new Random();
    private final Gson gson = new Gson();
    private final HttpServer server;

    public static final class Account {
        public final String id = UUID.randomUUID().toString();
        public final String username;
        public final long createdAt = System.currentTimeMillis();
        public int assessment;

        Account(String username) {
            this.username = username;
        }
    }

    public static final class Training {
        public final String id = UUID.randomUUID().toString();
        public final String eegId = UUID.randomUUID().toString();
        public final Account user;
        public final String device;
        public final String music;
        public final String algorithmVersion;
        public final long createdAt = System.currentTimeMillis();
        public long updatedAt = createdAt;
        public long duration;
        public long fallAsleepDuration;
        public long fallAsleepTime;
        public JsonObject signal;

        Training(Account user, String device, String music, String algorithmVersion) {
            this.user = user;
            this.device = device;
            this.music = music;
            this.algorithmVersion = algorithmVersion;
        }
    }

    /** An answer other than 2xx, with its message. */
    private static final class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private SleepBackend() throws IOException {
        musics = JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, "musics.json").toPath()),
                StandardCharsets.UTF_8)).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SleepBackend start() throws IOException {
        return new SleepBackend();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> logged = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> logged.put(name.toLowerCase(), values.get(0)));
        logged.put(":method", method);
        logged.put(":path", path);
        logged.put(":query", String.valueOf(exchange.getRequestURI().getRawQuery()));
        requests.add(logged);
        try {
            if (path.startsWith("/media/")) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "audio/wav", media(path));
            } else if (path.endsWith(".html")) {
                send(exchange, 200, "text/html; charset=utf-8",
                        Files.readAllBytes(new File(DATA, path.contains("privacy") ? "privacy.html" : "terms.html").toPath()));
            } else if (path.equals("/training/" + segment(path, 2) + "/eeg-file")) {
                Training training = owned(exchange, segment(path, 2));
                eegFiles.put(training.id, body);
                json(exchange, 200, new JsonObject());
            } else {
                JsonElement request = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json(exchange, 200, route(exchange, method, path, request.isJsonObject() ? request.getAsJsonObject() : new JsonObject()));
            }
        } catch (Failure f) {
            JsonObject error = new JsonObject();
            error.addProperty("message", f.getMessage());
            json(exchange, f.status, error);
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("message", String.valueOf(e.getMessage()));
            json(exchange, 400, error);
        }
    }

    private JsonElement route(HttpExchange exchange, String method, String path, JsonObject body) throws Failure {
        boolean named = path.equals("/training/statistics") || path.equals("/training/report");
        String key = method + " " + (named ? path : path.replaceAll("^/(training|eeg)/[^/]+$", "/$1/{id}"));
        switch (key) {
            case "POST /sdk_token_verify": {
                // The algorithm SDK's licence server: no key is ever valid here.
                JsonObject refusal = new JsonObject();
                refusal.addProperty("code", "1");
                refusal.addProperty("msg", "The algorithm licence was refused");
                return refusal;
            }
            case "POST /user/sms": {
                String phone = text(body, "phoneNumber");
                if (!phone.matches("\\d{11}")) {
                    throw new Failure(400, "Invalid phone number");
                }
                String code = String.format("%04d", random.nextInt(10000));
                smsCodes.put(phone, code);
                System.out.println("SMS to " + phone + ": your code is " + code);
                return new JsonObject();
            }
            case "POST /user/login/sms": {
                String phone = text(body, "phoneNumber");
                String code = smsCodes.get(phone);
                if (code == null || !code.equals(text(body, "verificationCode"))) {
                    throw new Failure(400, "Wrong verification code");
                }
                smsCodes.remove(phone);
                return login("phone:" + phone, phone);
            }
            case "POST /user/login/phone": {
                // The one-tap token stands for this device's own number.
                if (text(body, "umengToken").isEmpty()) {
                    throw new Failure(400, "Missing one-tap token");
                }
                return login("device:" + text(body.getAsJsonObject("deviceInfo"), "deviceId"), "One-tap user");
            }
            case "POST /user/login/wechat": {
                String openId = text(body, "openid");
                if (openId.isEmpty()) {
                    throw new Failure(400, "Missing WeChat authorisation");
                }
                return login("wechat:" + openId, text(body, "name"));
            }
            case "GET /musics":
                return musicList();
            case "PUT /user/token": {
                Account account = refreshTokens.remove(text(body, "refreshToken"));
                if (account == null) {
                    throw new Failure(403, "Login expired, please log in again");
                }
                authTokens.remove(text(body, "token"));
                return tokens(account);
            }
            default:
        }
        Account user = authorised(exchange);
        switch (key) {
            case "POST /user/logout":
                authTokens.values().removeIf(account -> account == user);
                refreshTokens.values().removeIf(account -> account == user);
                return new JsonObject();
            case "GET /user/info": {
                JsonObject info = new JsonObject();
                info.addProperty("_id", user.id);
                info.addProperty("username", user.username);
                info.addProperty("avatarUrl", url() + "/media/avatar.png");
                info.addProperty("fromCreatedAt", user.createdAt);
                return info;
            }
            case "POST /feedback": {
                String content = text(body, "content");
                if (content.trim().isEmpty()) {
                    throw new Failure(400, "Feedback is empty");
                }
                synchronized (feedback) {
                    feedback.add(content);
                }
                return new JsonObject();
            }
            case "POST /assessment/redo":
                user.assessment = 0;
                return new JsonObject();
            case "GET /assessment/status": {
                JsonObject status = new JsonObject();
                status.addProperty("status", user.assessment);
                return status;
            }
            case "GET /tasks":
                return tasks(user);
            case "POST /training": {
                Training training = new Training(user, text(body, "device"), body.has("music") ? text(body, "music") : null,
                        text(body, "algorithmVersion"));
                trainings.put(training.id, training);
                byEeg.put(training.eegId, training);
                JsonObject created = new JsonObject();
                created.addProperty("trainingId", training.id);
                created.addProperty("eegId", training.eegId);
                return created;
            }
            case "GET /training/{id}":
                return trainingData(owned(exchange, segment(path, 2)));
            case "PUT /training/{id}": {
                Training training = owned(exchange, segment(path, 2));
                training.duration = Long.parseLong(text(body, "duration"));
                if (body.has("fallAsleepDurationInSec")) {
                    training.fallAsleepDuration = 1000 * Long.parseLong(text(body, "fallAsleepDurationInSec"));
                    training.fallAsleepTime = training.createdAt + training.fallAsleepDuration;
                }
                training.updatedAt = System.currentTimeMillis();
                return new JsonObject();
            }
            case "PUT /eeg/{id}": {
                Training training = byEeg.get(segment(path, 2));
                if (training == null || training.user != user) {
                    throw new Failure(404, "No such EEG record");
                }
                training.signal = body.getAsJsonObject("signal");
                return new JsonObject();
            }
            case "GET /training/statistics": {
                long total = 0;
                for (Training training : trainings.values()) {
                    total += training.user == user ? training.duration : 0;
                }
                JsonObject statistics = new JsonObject();
                statistics.addProperty("totalDuration", total);
                return statistics;
            }
            case "GET /training/report":
                return report(user);
            case "GET /trainings":
                return trainingsOn(user, query(exchange, "date"));
            default:
                throw new Failure(404, "Not found: " + method + " " + path);
        }
    }

    private JsonObject login(String key, String username) {
        return tokens(accounts.computeIfAbsent(key, k -> new Account(username)));
    }

    private JsonObject tokens(Account account) {
        String token = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        authTokens.put(token, account);
        authExpiry.put(token, System.currentTimeMillis() + TOKEN_LIFETIME);
        refreshTokens.put(refresh, account);
        JsonObject user = new JsonObject();
        user.addProperty("token", token);
        user.addProperty("refreshToken", refresh);
        user.addProperty("mmToken", "mm-" + account.id);
        user.addProperty("userId", account.id);
        return user;
    }

    private Account authorised(HttpExchange exchange) throws Failure {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? "" : header.replaceFirst("^Bearer ", "");
        Account account = authTokens.get(token);
        if (account == null || authExpiry.get(token) < System.currentTimeMillis()) {
            throw new Failure(401, "Token expired");
        }
        return account;
    }

    private Training owned(HttpExchange exchange, String id) throws Failure {
        Account user = authorised(exchange);
        Training training = trainings.get(id);
        if (training == null || training.user != user) {
            throw new Failure(404, "No such training");
        }
        return training;
    }

    /** Two tasks a day: a music session and a night of sleep monitoring, done once recorded today. */
    private JsonObject tasks(Account user) {
        boolean music = false;
        boolean sleep = false;
        String today = day(System.currentTimeMillis());
        for (Training training : trainings.values()) {
            if (training.user == user && training.duration > 0 && day(training.createdAt).equals(today)) {
                music |= training.music != null;
                sleep |= training.music == null;
            }
        }
        JsonArray list = new JsonArray();
        list.add(task("Listen to a relaxing track", music));
        list.add(task("Monitor your falling asleep", sleep));
        JsonObject tasks = new JsonObject();
        tasks.add("list", list);
        return tasks;
    }

    private static JsonObject task(String content, boolean done) {
        JsonObject task = new JsonObject();
        task.addProperty("content", content);
        task.addProperty("completed", done ? 1 : 0);
        return task;
    }

    /** The summary of the latest finished sleep session, durations in hours. */
    private JsonObject report(Account user) {
        Training last = null;
        for (Training training : trainings.values()) {
            if (training.user == user && training.music == null && training.duration > 0
                    && (last == null || training.createdAt > last.createdAt)) {
                last = training;
            }
        }
        JsonObject report = new JsonObject();
        report.addProperty("isReportExists", last != null);
        if (last != null) {
            float onBed = last.duration / 3600000f;
            float before = Math.min(last.fallAsleepDuration, last.duration) / 3600000f;
            int efficiency = Math.round(100 * (onBed - before) / onBed);
            JsonObject summary = new JsonObject();
            summary.addProperty("onBedDuration", onBed);
            summary.addProperty("beforeSleepDuration", before);
            summary.addProperty("sleepDuration", onBed - before);
            summary.addProperty("sleepEfficiencyStr", efficiency + "%");
            summary.addProperty("energyScore", efficiency);
            summary.addProperty("morningWakeUpFeel", efficiency >= 80 ? "Refreshed" : "Tired");
            summary.addProperty("morningWakeUpFeelIcon", url() + "/media/" + (efficiency >= 80 ? "sun" : "cloud") + ".png");
            report.add("sleepReport", summary);
        }
        return report;
    }

    private JsonObject trainingData(Training training) {
        JsonObject data = summary(training);
        data.addProperty("device", training.device);
        data.addProperty("algorithmVersion", training.algorithmVersion);
        if (training.signal != null) {
            JsonObject eeg = new JsonObject();
            eeg.addProperty("_id", training.eegId);
            eeg.add("signal", training.signal);
            data.add("eeg", eeg);
        }
        return data;
    }

    private JsonObject summary(Training training) {
        JsonObject data = new JsonObject();
        data.addProperty("_id", training.id);
        data.addProperty("createdAt", training.createdAt);
        data.addProperty("updatedAt", training.updatedAt);
        data.addProperty("duration", training.duration);
        data.addProperty("fallAsleepDuration", training.fallAsleepDuration);
        data.addProperty("fallAsleepTime", training.fallAsleepTime);
        data.addProperty("user", training.user.id);
        return data;
    }

    /** date=yyyy-MM: the days of that month that have a training; date=yyyy-MM-dd: that day's trainings. */
    private JsonArray trainingsOn(Account user, String date) throws Failure {
        if (!date.matches("\\d{4}-\\d{2}(-\\d{2})?")) {
            throw new Failure(400, "date must be yyyy-MM or yyyy-MM-dd");
        }
        JsonArray result = new JsonArray();
        List<String> days = new ArrayList<>();
        for (Training training : trainings.values()) {
            String day = day(training.createdAt);
            if (training.user != user || !day.startsWith(date)) {
                continue;
            }
            if (date.length() == 10) {
                JsonObject entity = summary(training);
                entity.addProperty("eeg", training.eegId);
                entity.addProperty("music", training.music);
                result.add(entity);
            } else if (!days.contains(day)) {
                days.add(day);
                result.add(day);
            }
        }
        return result;
    }

    private JsonArray musicList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : musics) {
            JsonObject music = element.getAsJsonObject().deepCopy();
            String id = music.get("_id").getAsString();
            music.remove("tone");
            music.addProperty("url", url() + "/media/" + id + ".wav");
            music.addProperty("thumbnail", url() + "/media/" + id + ".png");
            list.add(music);
        }
        return list;
    }

    /** A track's tone (16-bit mono PCM WAV, 8 kHz, as long as the track) or a plain square picture. */
    private byte[] media(String path) throws Failure, IOException {
        String name = path.substring("/media/".length(), path.lastIndexOf('.'));
        if (path.endsWith(".png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(Math.abs(name.hashCode()) & 0xFFFFFF).getRGB();
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        }
        for (JsonElement element : musics) {
            JsonObject music = element.getAsJsonObject();
            if (music.get("_id").getAsString().equals(name)) {
                int rate = 8000;
                int samples = rate * music.get("duration").getAsInt();
                double tone = music.get("tone").getAsDouble();
                ByteBuffer wav = ByteBuffer.allocate(44 + 2 * samples).order(ByteOrder.LITTLE_ENDIAN);
                wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 2 * samples).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                        .putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(2 * rate).putShort((short) 2).putShort((short) 16)
                        .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(2 * samples);
                for (int i = 0; i < samples; i++) {
                    wav.putShort((short) (8000 * Math.sin(2 * Math.PI * tone * i / rate)));
                }
                return wav.array();
            }
        }
        throw new Failure(404, "No such media");
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    private static String segment(String path, int index) {
        String[] parts = path.split("/");
        return parts.length > index ? parts[index] : "";
    }

    private static String text(JsonObject object, String key) {
        return object != null && object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> values = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            Matcher m = Pattern.compile("([^=]*)=?(.*)").matcher(pair);
            if (m.matches()) {
                values.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
            }
        }
        return values.getOrDefault(name, "");
    }

    private void json(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
