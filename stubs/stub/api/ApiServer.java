/* Stand-in for the app's content API (R.string.rtbf_api_base_url), which cannot be reached here:
 * a small working HTTP server on 127.0.0.1:8089, built on the JDK's com.sun.net.httpserver. It
 * answers every endpoint of the app's http/ services from the JSON data in stub/api/data (read from
 * the class path), doing the paging, look-ups, date filtering, search and autocomplete on the
 * request, and serves the images, streams, downloads and pages of stub/api/files that the data
 * names. "{base}" in the data becomes the server's base URL. It also stands in for the token (TVM)
 * server of com.sollevia.tvm.TVMManager (base URL: baseUrl() without its last "/"), checking the
 * HMAC-SHA256 signatures made with TVM_SHARED_SECRET. Start it with ApiServer.start(). */
package stub.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {

    /** The port that R.string.rtbf_api_base_url points at. */
    public static final int PORT = 8089;

    private static final String DATA = "data/";
    private static final String FILES = "files/";
    private static final DateTimeFormatter API_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final DateTimeFormatter QUERY_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final String SITE = "mediaz";
    /** The day the dates of data/events.json were written for. */
    private static final LocalDate EVENTS_WRITTEN_ON = LocalDate.of(2026, 12, 16);

    /** The secret that TVMManager.init must be given for this server to register users. */
    public static final String TVM_SHARED_SECRET = "mediaz-tvm-stand-in-secret";
    /** How far a getToken timestamp may be from the server's clock. */
    private static final long TVM_CLOCK_TOLERANCE_SECONDS = 300;
    /** Lifetime of a token; TVMManager renews a token when less than 4 hours remain. */
    private static final long TVM_TOKEN_LIFETIME_SECONDS = 24 * 3600;

    private static HttpServer sServer;
    private static ExecutorService sExecutor;

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<JsonObject> mArticles;
    private final List<JsonObject> mMedias;
    private final List<JsonObject> mEvents;
    private final List<JsonObject> mChannels;
    private final List<JsonObject> mTracks;
    private final List<JsonObject> mLiveShows;
    private final JsonObject mSettings;
    /** User secrets of the registered TVM users, by uid. */
    private final Map<String, String> mTvmUserSecrets = new ConcurrentHashMap<>();

    private ApiServer() {
        mArticles = loadList("articles.json");
        mMedias = loadList("medias.json");
        mEvents = loadList("events.json");
        // The events are kept as many weeks ahead of today as they were of the day they were written.
        long weeks = ChronoUnit.WEEKS.between(EVENTS_WRITTEN_ON, LocalDate.now());
        for (JsonObject event : mEvents) {
            for (String key : new String[]{"start_date", "end_date"}) {
                event.addProperty(key, parseDate(event.get(key).getAsString()).plusWeeks(weeks).format(API_DATE));
            }
        }
        mChannels = loadList("channels.json");
        mTracks = loadList("tracks.json");
        mLiveShows = loadList("live.json");
        mSettings = JsonParser.parseString(loadData("settings.json")).getAsJsonObject();
    }

    /* -------------------------------------------------------------------------------------------
     * Starting and stopping
     * ------------------------------------------------------------------------------------------- */

    /**
     * Starts the server on 127.0.0.1:{@link #PORT} and returns once it listens. Calling it again
     * does nothing; if another class loader of this JVM (e.g. another Robolectric sandbox) already
     * serves that port, that server is used. Its threads are daemons, so it never keeps a JVM alive.
     */
    public static synchronized void start() {
        if (sServer != null) {
            return;
        }
        final ApiServer api = new ApiServer();
        try {
            final HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            sExecutor = Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "api-stand-in");
                thread.setDaemon(true);
                return thread;
            });
            server.setExecutor(sExecutor);
            server.createContext("/", api::handle);
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(server::start, "api-stand-in-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            sServer = server;
        } catch (BindException e) {
            if (!isServing()) {
                throw new IllegalStateException("Port " + PORT + " is taken by another program", e);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("The API stand-in could not start", e);
        }
    }

    /** Stops a server that {@link #start()} started in this class loader. */
    public static synchronized void stop() {
        if (sServer != null) {
            sServer.stop(0);
            sExecutor.shutdownNow();
            sServer = null;
        }
    }

    /** The URL the app's R.string.rtbf_api_base_url names. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    private static boolean isServing() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "setting/settinglist").openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            boolean ok = connection.getResponseCode() == 200;
            connection.disconnect();
            return ok;
        } catch (IOException e) {
            return false;
        }
    }

    /* -------------------------------------------------------------------------------------------
     * Routing
     * ------------------------------------------------------------------------------------------- */

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            switch (path) {
                case "/article/highlightlist":
                    sendPage(exchange, byDateDesc(mArticles, "date"), query, this::toArticleListItem);
                    break;
                case "/article/articleDetail":
                    sendItem(exchange, toArticleDetail(findById(mArticles, first(query, "article_id"))));
                    break;
                case "/epg/channellist":
                    sendPage(exchange, mChannels, query, item -> item);
                    break;
                case "/thread/threadlist":
                    sendPage(exchange, byDateDesc(tracksOf(first(query, "channel")), "start_date"), query, item -> item);
                    break;
                case "/live/planningcurrent":
                    sendItem(exchange, currentLiveShow(first(query, "channel")));
                    break;
                case "/media/objectlist":
                    sendPage(exchange, mediasOfProgram(first(query, "program_id")), query, item -> item);
                    break;
                case "/media/objectdetail":
                    sendItem(exchange, findById(mMedias, first(query, "id")));
                    break;
                case "/agenda/eventList":
                    sendPage(exchange, upcomingEvents(first(query, "agenda_id"), first(query, "start_date")), query, this::withoutAgendaId);
                    break;
                case "/agenda/eventDetail":
                    sendItem(exchange, withoutAgendaId(findById(mEvents, first(query, "id"))));
                    break;
                case "/setting/settinglist":
                    sendItem(exchange, mSettings);
                    break;
                case "/search/query":
                    search(exchange, query);
                    break;
                case "/search/autocomplete":
                    autocomplete(exchange, query);
                    break;
                case "/v1/registerUser":
                    tvmRegisterUser(exchange);
                    break;
                default:
                    if (path.startsWith("/v1/getToken/")) {
                        tvmGetToken(exchange, path.substring("/v1/getToken/".length()));
                        break;
                    }
                    sendFile(exchange, path);
                    break;
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain; charset=utf-8", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            exchange.close();
        }
    }

    /* -------------------------------------------------------------------------------------------
     * Endpoints
     * ------------------------------------------------------------------------------------------- */

    private List<JsonObject> tracksOf(String channelKey) {
        List<JsonObject> tracks = new ArrayList<>();
        for (JsonObject track : mTracks) {
            if (track.getAsJsonObject("channel").get("key").getAsString().equals(channelKey)) {
                tracks.add(track);
            }
        }
        return tracks;
    }

    private List<JsonObject> mediasOfProgram(String programId) {
        // No program, or program 0, lists every media.
        if (programId == null || Integer.parseInt(programId) == 0) {
            return mMedias;
        }
        List<JsonObject> medias = new ArrayList<>();
        for (JsonObject media : mMedias) {
            if (media.has("program") && programId.equals(media.getAsJsonObject("program").get("id").getAsString())) {
                medias.add(media);
            }
        }
        return medias;
    }

    /**
     * Events of the agenda that have not ended at start_date (default: now), soonest first.
     */
    private List<JsonObject> upcomingEvents(String agendaId, String startDate) {
        OffsetDateTime from = startDate != null ? parseQueryDate(startDate) : OffsetDateTime.now();
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject event : mEvents) {
            boolean inAgenda = agendaId == null || agendaId.equals(event.get("agenda_id").getAsString());
            if (inAgenda && !parseDate(event.get("end_date").getAsString()).isBefore(from)) {
                events.add(event);
            }
        }
        events.sort(Comparator.comparing(event -> parseDate(event.get("start_date").getAsString())));
        return events;
    }

    /**
     * The show of the channel on air now: the data gives each show a daily time slot, which
     * becomes today's start and end dates.
     */
    private JsonObject currentLiveShow(String channelKey) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        for (JsonObject show : mLiveShows) {
            if (!show.getAsJsonObject("channel").get("key").getAsString().equals(channelKey)) {
                continue;
            }
            JsonObject schedule = show.getAsJsonObject("schedule");
            LocalTime from = LocalTime.parse(schedule.get("from").getAsString());
            LocalTime to = LocalTime.parse(schedule.get("to").getAsString());
            LocalDate day = now.toLocalDate();
            // A slot ending at or before its start ends the next day; before its end, it began
            // the day before.
            if (!to.isAfter(from) && now.toLocalTime().isBefore(to)) {
                day = day.minusDays(1);
            }
            ZonedDateTime start = day.atTime(from).atZone(now.getZone());
            ZonedDateTime end = (to.isAfter(from) ? day : day.plusDays(1)).atTime(to).atZone(now.getZone());
            if (!now.isBefore(start) && now.isBefore(end)) {
                JsonObject current = show.deepCopy();
                current.remove("schedule");
                current.addProperty("start_date", API_DATE.format(start));
                current.addProperty("end_date", API_DATE.format(end));
                return current;
            }
        }
        return null;
    }

    /**
     * Searches the titles and tags of articles, medias and events: q matches a part of a title
     * or tag, each tag matches a whole tag, type keeps only those kinds. Best matches first.
     */
    private void search(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String q = first(query, "q");
        List<String> tags = query.get("tag");
        List<String> types = query.get("type");

        List<JsonObject> matches = new ArrayList<>();
        Map<String, Integer> countByType = new LinkedHashMap<>();
        for (String type : new String[]{"article", "media", "event"}) {
            countByType.put(type, 0);
            for (JsonObject item : "article".equals(type) ? mArticles : "media".equals(type) ? mMedias : mEvents) {
                int weight = weight(item, q, tags);
                if (weight > 0) {
                    countByType.put(type, countByType.get(type) + 1);
                    if (types == null || types.contains(type)) {
                        JsonObject result = new JsonObject();
                        result.addProperty("weight", weight);
                        result.addProperty("id", item.get("id").getAsString());
                        result.addProperty("type", type);
                        result.add("data", "article".equals(type) ? toArticleSearchData(item)
                                : "event".equals(type) ? withoutAgendaId(item) : item);
                        matches.add(result);
                    }
                }
            }
        }
        matches.sort((a, b) -> b.get("weight").getAsInt() - a.get("weight").getAsInt());

        List<JsonObject> page = page(matches, query);
        JsonObject body = new JsonObject();
        body.add("results", toArray(page));
        JsonObject count = new JsonObject();
        count.addProperty("total", matches.size());
        JsonObject typeCount = new JsonObject();
        for (Map.Entry<String, Integer> entry : countByType.entrySet()) {
            typeCount.addProperty(entry.getKey(), entry.getValue());
        }
        count.add("type", typeCount);
        body.add("count", count);
        sendJson(exchange, 200, body, matches.size());
    }

    /** 0 when the item does not match; otherwise 2 per matching title and 1 per matching tag. */
    private static int weight(JsonObject item, String q, List<String> tags) {
        int weight = 0;
        List<String> itemTags = new ArrayList<>();
        if (item.has("tags")) {
            for (JsonElement tag : item.getAsJsonArray("tags")) {
                itemTags.add(tag.getAsString().toLowerCase(Locale.ROOT));
            }
        }
        if (q != null && !q.trim().isEmpty()) {
            String needle = q.trim().toLowerCase(Locale.ROOT);
            int qWeight = item.get("title").getAsString().toLowerCase(Locale.ROOT).contains(needle) ? 2 : 0;
            for (String tag : itemTags) {
                qWeight += tag.contains(needle) ? 1 : 0;
            }
            if (qWeight == 0) {
                return 0;
            }
            weight += qWeight;
        }
        if (tags != null && !tags.isEmpty()) {
            int tagWeight = 0;
            for (String tag : tags) {
                tagWeight += itemTags.contains(tag.toLowerCase(Locale.ROOT)) ? 1 : 0;
            }
            if (tagWeight == 0) {
                return 0;
            }
            weight += tagWeight;
        }
        return Math.max(weight, 1);
    }

    /**
     * Titles and tags having a word that starts with q: those starting with it first, then A-Z.
     * With distinct=1, a suggestion appears once whatever its case.
     */
    private void autocomplete(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String q = first(query, "q");
        String prefix = q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
        boolean distinct = "1".equals(first(query, "distinct"));

        List<String> suggestions = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        List<List<JsonObject>> sources = new ArrayList<>();
        Collections.addAll(sources, mArticles, mMedias, mEvents);
        for (List<JsonObject> source : sources) {
            for (JsonObject item : source) {
                List<String> candidates = new ArrayList<>();
                candidates.add(item.get("title").getAsString());
                if (item.has("tags")) {
                    for (JsonElement tag : item.getAsJsonArray("tags")) {
                        candidates.add(tag.getAsString());
                    }
                }
                for (String candidate : candidates) {
                    String lower = candidate.toLowerCase(Locale.ROOT);
                    boolean matches = !prefix.isEmpty() && (lower.startsWith(prefix) || lower.contains(" " + prefix));
                    if (matches && (!distinct || seen.add(lower))) {
                        suggestions.add(candidate);
                    }
                }
            }
        }
        suggestions.sort(Comparator
                .comparing((String s) -> !s.toLowerCase(Locale.ROOT).startsWith(prefix))
                .thenComparing(s -> s.toLowerCase(Locale.ROOT)));
        List<String> shown = suggestions.subList(0, Math.min(10, suggestions.size()));
        send(exchange, 200, "application/json; charset=utf-8", mGson.toJson(shown).getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * POST {uid, uidSignature, userSecret, source}: 201 when uidSignature is the HMAC of uid+source
     * with the shared secret; the user secret is then kept to check the user's getToken calls.
     */
    private void tvmRegisterUser(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendStatus(exchange, 405);
            return;
        }
        JsonObject request = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        String uid = request.get("uid").getAsString();
        String source = request.get("source").getAsString();
        String expected = hmac(TVM_SHARED_SECRET.getBytes(StandardCharsets.UTF_8), (uid + source).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(request.get("uidSignature").getAsString()) || !request.has("userSecret")) {
            sendStatus(exchange, 403);
            return;
        }
        mTvmUserSecrets.put(uid, request.get("userSecret").getAsString());
        sendStatus(exchange, 201);
    }

    /**
     * GET {timestamp}/{uid}/{source}/{signature}: the signature is the HMAC of shared secret +
     * timestamp keyed with the user's secret, and the timestamp must be near the server's clock.
     * Answers {signature, token}: token is Base64 JSON {uid, source, expiration}, signature its HMAC
     * with the shared secret.
     */
    private void tvmGetToken(HttpExchange exchange, String arguments) throws IOException {
        // The Base64 signature is sent unescaped, so it may itself hold "/".
        String[] parts = arguments.split("/", 4);
        String userSecret = parts.length == 4 ? mTvmUserSecrets.get(parts[1]) : null;
        if (userSecret == null) {
            sendStatus(exchange, 403);
            return;
        }
        long timestamp = Long.parseLong(parts[0]);
        String expected = hmac(userSecret.getBytes(StandardCharsets.UTF_8), (TVM_SHARED_SECRET + timestamp).getBytes(StandardCharsets.UTF_8));
        long now = System.currentTimeMillis() / 1000;
        if (!expected.equals(parts[3]) || Math.abs(now - timestamp) > TVM_CLOCK_TOLERANCE_SECONDS) {
            sendStatus(exchange, 403);
            return;
        }
        JsonObject content = new JsonObject();
        content.addProperty("uid", parts[1]);
        content.addProperty("source", parts[2]);
        content.addProperty("expiration", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
                .format(OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(TVM_TOKEN_LIFETIME_SECONDS)));
        String token = Base64.getEncoder().encodeToString(mGson.toJson(content).getBytes(StandardCharsets.UTF_8));
        JsonObject body = new JsonObject();
        body.addProperty("signature", hmac(TVM_SHARED_SECRET.getBytes(StandardCharsets.UTF_8), token.getBytes(StandardCharsets.UTF_8)));
        body.addProperty("token", token);
        sendJson(exchange, 200, body, -1);
    }

    private static String hmac(byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /* -------------------------------------------------------------------------------------------
     * Shapes: the data keeps one record per article, the endpoints answer three shapes of it
     * ------------------------------------------------------------------------------------------- */

    /** article/highlightlist: keywords are the tags, embeds are the article's medias. */
    private JsonObject toArticleListItem(JsonObject article) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "title", "date", "category", "url", "stamp", "program", "images"}) {
            if (article.has(key)) {
                item.add(key, article.get(key));
            }
        }
        JsonArray embeds = new JsonArray();
        for (JsonObject media : mediasOf(article)) {
            JsonObject embed = new JsonObject();
            embed.addProperty("id", Integer.parseInt(media.get("id").getAsString()));
            embed.add("title", media.get("title"));
            embed.add("url", media.get("url"));
            embed.add("type", media.get("type"));
            embeds.add(embed);
        }
        item.add("embeds", embeds);
        item.add("keywords", article.get("tags"));
        return item;
    }

    /**
     * article/articleDetail: medias split into videos and audios, the HTML embeds of the data, and
     * linked articles in list shape.
     */
    private JsonObject toArticleDetail(JsonObject article) {
        if (article == null) {
            return null;
        }
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"id", "title", "date", "description", "images", "settings", "stamp", "tags", "teaser", "url"}) {
            if (article.has(key)) {
                detail.add(key, article.get(key));
            }
        }
        detail.add("categoryLabel", article.get("category"));
        JsonArray videos = new JsonArray();
        JsonArray audios = new JsonArray();
        for (JsonObject media : mediasOf(article)) {
            ("video".equals(media.get("type").getAsString()) ? videos : audios).add(media);
        }
        detail.add("videos", videos);
        detail.add("audios", audios);
        detail.add("embeds", article.has("embeds") ? article.get("embeds") : new JsonArray());
        JsonArray linked = new JsonArray();
        for (JsonElement id : article.getAsJsonArray("linked_ids")) {
            JsonObject linkedArticle = findById(mArticles, id.getAsString());
            if (linkedArticle != null) {
                linked.add(toArticleListItem(linkedArticle));
            }
        }
        detail.add("linked_articles", linked);
        return detail;
    }

    /** search/query "data" of an article. */
    private static JsonObject toArticleSearchData(JsonObject article) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "title", "images", "teaser", "tags", "date", "url"}) {
            if (article.has(key)) {
                data.add(key, article.get(key));
            }
        }
        data.add("category_label", article.get("category"));
        data.addProperty("site", SITE);
        return data;
    }

    private List<JsonObject> mediasOf(JsonObject article) {
        List<JsonObject> medias = new ArrayList<>();
        for (JsonElement id : article.getAsJsonArray("media_ids")) {
            JsonObject media = findById(mMedias, id.getAsString());
            if (media != null) {
                medias.add(media);
            }
        }
        return medias;
    }

    private JsonObject withoutAgendaId(JsonObject event) {
        if (event == null) {
            return null;
        }
        JsonObject copy = event.deepCopy();
        copy.remove("agenda_id");
        return copy;
    }

    /* -------------------------------------------------------------------------------------------
     * Helpers
     * ------------------------------------------------------------------------------------------- */

    private interface Shape {
        JsonObject apply(JsonObject item);
    }

    private static JsonObject findById(List<JsonObject> items, String id) {
        if (id != null) {
            for (JsonObject item : items) {
                if (id.equals(item.get("id").getAsString())) {
                    return item;
                }
            }
        }
        return null;
    }

    private static List<JsonObject> byDateDesc(List<JsonObject> items, final String dateKey) {
        List<JsonObject> sorted = new ArrayList<>(items);
        sorted.sort(Comparator.comparing((JsonObject item) -> parseDate(item.get(dateKey).getAsString())).reversed());
        return sorted;
    }

    /** The offset/limit window of the items; no limit means all of them from offset. */
    private static List<JsonObject> page(List<JsonObject> items, Map<String, List<String>> query) {
        String offsetValue = first(query, "offset");
        String limitValue = first(query, "limit");
        int offset = offsetValue == null ? 0 : Math.max(0, Integer.parseInt(offsetValue));
        int limit = limitValue == null ? items.size() : Math.max(0, Integer.parseInt(limitValue));
        int from = Math.min(offset, items.size());
        int to = (int) Math.min((long) from + limit, items.size());
        return items.subList(from, to);
    }

    private void sendPage(HttpExchange exchange, List<JsonObject> items, Map<String, List<String>> query, Shape shape) throws IOException {
        JsonArray array = new JsonArray();
        for (JsonObject item : page(items, query)) {
            array.add(shape.apply(item));
        }
        sendJson(exchange, 200, array, items.size());
    }

    private void sendItem(HttpExchange exchange, JsonObject item) throws IOException {
        if (item == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "not found");
            sendJson(exchange, 404, error, -1);
        } else {
            sendJson(exchange, 200, item, -1);
        }
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body, int totalCount) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", mGson.toJson(body).getBytes(StandardCharsets.UTF_8),
                totalCount >= 0 ? Integer.toString(totalCount) : null);
    }

    private void sendFile(HttpExchange exchange, String path) throws IOException {
        byte[] bytes = path.contains("..") || path.endsWith("/") ? null : readResource(FILES + path.substring(1));
        if (bytes == null) {
            send(exchange, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
        } else {
            send(exchange, 200, contentType(path), bytes, null);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body, String totalCount) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        if (totalCount != null) {
            exchange.getResponseHeaders().set("X-Total-Count", totalCount);
        }
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static void sendStatus(HttpExchange exchange, int status) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", new byte[0], null);
    }

    private static String contentType(String path) {
        String extension = path.substring(path.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        Map<String, String> types = new HashMap<>();
        types.put("png", "image/png");
        types.put("mp3", "audio/mpeg");
        types.put("aac", "audio/aac");
        types.put("m3u8", "application/vnd.apple.mpegurl");
        types.put("ts", "video/mp2t");
        types.put("xml", "application/xml");
        types.put("html", "text/html; charset=utf-8");
        types.put("json", "application/json; charset=utf-8");
        return types.containsKey(extension) ? types.get(extension) : "application/octet-stream";
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery != null && !rawQuery.isEmpty()) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = decode(equals < 0 ? pair : pair.substring(0, equals));
                String value = equals < 0 ? "" : decode(pair.substring(equals + 1));
                query.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
            }
        }
        return query;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static OffsetDateTime parseDate(String date) {
        return OffsetDateTime.parse(date, API_DATE);
    }

    /** The app sends yyyy-MM-dd'T'HH:mm:ssZ (+0100); a "+" sent unescaped arrives as a space. */
    private static OffsetDateTime parseQueryDate(String date) {
        String value = date.trim().replace(' ', '+');
        try {
            return OffsetDateTime.parse(value, QUERY_DATE);
        } catch (DateTimeParseException e) {
            return OffsetDateTime.parse(value, API_DATE);
        }
    }

    private static JsonArray toArray(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    private static List<JsonObject> loadList(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(loadData(name)).getAsJsonArray()) {
            items.add(element.getAsJsonObject());
        }
        return items;
    }

    private static String loadData(String name) {
        byte[] bytes = readResource(DATA + name);
        if (bytes == null) {
            throw new IllegalStateException("Missing API stand-in data on the class path: stub/api/" + DATA + name);
        }
        return new String(bytes, StandardCharsets.UTF_8).replace("{base}", baseUrl());
    }

    private static byte[] readResource(String name) {
        try (InputStream in = ApiServer.class.getResourceAsStream(name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
