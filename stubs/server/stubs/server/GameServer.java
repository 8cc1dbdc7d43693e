/*
 * Stand-in for the app's PHP game server (the back end behind app.api.ApiService), used by the
 * tests and the start: a plain HTTP server on 127.0.0.1 that answers every path of ApiService
 * from in-memory state seeded from stubs/server/data.json. Replies are Base64 of the JSON text
 * (as the app's callbacks decode them), plain JSON for get_score_card_new.php.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class GameServer {

    /** Rows per page of every paged call, as the app's scroll listeners expect. */
    public static final int PAGE = 30;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Map<String, String> METHODS = new HashMap<>();
    static {
        for (String p : ("get_balance get_app_offers get_upcomming_match get_redeem_offer get_score_card_new setting").split(" ")) METHODS.put(p + ".php", "GET");
        for (String p : ("add_coin get_coin_transactions add_referral add_number login "
                + "get_team_players edit_my_team join_task get_player_by_match join_league update_profile "
                + "get_my_leagues get_leaderboard_by_league get_winner_prices get_participants "
                + "get_my_match get_leagues redeem_now get_redeem_history update_avatar").split(" ")) METHODS.put(p + ".php", "POST");
    }

    // ---- the data file's shapes
    static class Data { JsonObject settings; List<Squad> squads; List<Match> matches; List<SeedUser> users;
        JsonArray redeem_offers, app_offers; }
    static class Squad { String id, name, flag; List<Player> players; }
    static class Player { String id, name, type; }
    static class Match { String match_id, type, status, team1, team2, schedule; double starts_in_hours;
        Map<String, Double> points = new HashMap<>(); List<League> leagues; JsonObject scorecard; }
    static class League { String id, name, fee, spots; List<Map<String, String>> prizes; }
    static class SeedUser { String user_id, name, email, social_id, phone, image; int coins; List<SeedTeam> teams; }
    static class SeedTeam { String league_id, players, cp, vcp; }

    // ---- state that tests may read
    public static class User {
        public String id, name, email, socialId, image = "", phone = "", token, referredBy;
        public int coins;
        public final List<Coin> coinHistory = new ArrayList<>();
        public final List<Redeem> redeems = new ArrayList<>();
        /** league_id of each join_task call. */
        public final List<String> tasks = new ArrayList<>();
        byte[] avatar;
    }
    public static class Coin { public String id, title, created; public int amount; }
    public static class Redeem { public String id, detail, type, status = "0", created; public int amount; }
    public static class Team { public String id, userId, leagueId, matchId, cp, vcp, created; public List<String> players; }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Path dataFile = Paths.get("stubs/server/data.json");
    private HttpServer http;
    private String base = "";
    private Data data;
    private final List<User> users = new ArrayList<>();
    private final List<Team> teams = new ArrayList<>();
    private final Map<String, Map<String, String>> lastRequests = new HashMap<>();
    private int nextId;

    /** Seeds from stubs/server/data.json. */
    public GameServer() {
        reset();
    }

    /** Starts listening on a free port of 127.0.0.1 (once) and returns "http://127.0.0.1:PORT/". */
    public synchronized String start() {
        if (http == null) {
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            http.createContext("/", this::handle);
            http.start();
            base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        }
        return base;
    }

    public synchronized String baseUrl() { return base; }

    /** Drops every change and loads the data file again. */
    public synchronized void reset() {
        try (Reader in = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, Data.class);
        } catch (IOException e) {
            throw new IllegalStateException("can't read " + dataFile.toAbsolutePath(), e);
        }
        users.clear();
        teams.clear();
        lastRequests.clear();
        nextId = 1000;
        LocalDateTime now = LocalDateTime.now();
        for (Match m : data.matches) m.schedule = now.plusMinutes((long) (m.starts_in_hours * 60)).format(TIME);
        for (SeedUser s : data.users) {
            User u = newUser(s.user_id, s.name, s.email, s.social_id, s.image);
            u.phone = s.phone;
            addCoins(u, "Signup Bonus", s.coins);
            for (SeedTeam st : s.teams) {
                League l = league(st.league_id);
                Team t = newTeam(u, l, ids(st.players), st.cp, st.vcp);
                t.created = LocalDateTime.parse(match(l).schedule, TIME).minusHours(2).plusMinutes(teams.size()).format(TIME);
            }
        }
    }

    // ---- accessors for tests

    /** The user with this token, else the one with this name, else null. */
    public synchronized User user(String tokenOrName) {
        for (User u : users) if (tokenOrName.equals(u.token)) return u;
        for (User u : users) if (tokenOrName.equals(u.name)) return u;
        return null;
    }

    /** The teams the user joined, in join order. */
    public synchronized List<Team> teams(User u) {
        return teams.stream().filter(t -> t.userId.equals(u.id)).collect(Collectors.toList());
    }

    /** Form fields and query parameters of the last request to a path (e.g. "join_league.php"), plus its token header. */
    public synchronized Map<String, String> lastRequest(String path) {
        return lastRequests.get(path);
    }

    /** What login.php does: finds the user by social_id or email, or creates one, and hands out a new token. */
    public synchronized User signIn(String name, String email, String socialId, String image) {
        User u = null;
        for (User x : users) if (x.socialId.equals(socialId) || x.email.equalsIgnoreCase(email)) { u = x; break; }
        if (u == null) {
            u = newUser(String.valueOf(nextId++), name, email, socialId, image == null ? "" : image.trim());
            addCoins(u, "Signup Bonus", data.settings.get("signup_coin").getAsInt());
        }
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        u.token = token.toString();
        return u;
    }

    /** Changes one value of setting.php's answer (e.g. "version", "skip", "coin"), as the back end's admin would. */
    public synchronized void setSetting(String key, String value) { data.settings.addProperty(key, value); }

    /** Answers a call of this user as if it came over HTTP (a test's setup, e.g. join_league.php); params are key, value, ... */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> call(User u, String path, String... params) {
        Map<String, String> p = new LinkedHashMap<>();
        for (int i = 0; i < params.length; i += 2) p.put(params[i], params[i + 1]);
        return (Map<String, Object>) answer(path, p, u, null);
    }

    /** Moves a match on to another status ("1" live, "2" result, "3" canceled), as the back end does when it starts or ends. */
    public synchronized void setMatchStatus(String matchId, String status) { match(matchId).status = status; }

    /** What add_number.php does. */
    public synchronized void setPhone(User u, String number) { u.phone = number; }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
            byte[] body = in.toByteArray();
            if (!METHODS.containsKey(path)) {
                byte[] file = "GET".equals(ex.getRequestMethod()) ? file(path) : null;
                send(ex, file == null ? 404 : 200, path.startsWith("info/") ? "text/html"
                        : path.startsWith("avatar/") ? "image/jpeg" : "image/png",
                        file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file);
                return;
            }
            if (!METHODS.get(path).equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> p = new LinkedHashMap<>();
            params(ex.getRequestURI().getRawQuery(), p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] upload = null;
            if (type.startsWith("multipart/")) upload = part(body, type, "file");
            else params(new String(body, StandardCharsets.UTF_8), p);
            String token = ex.getRequestHeaders().getFirst("token");
            String json;
            synchronized (this) {
                Map<String, String> seen = new LinkedHashMap<>(p);
                if (token != null) seen.put("token", token);
                lastRequests.put(path, seen);
                User u = token == null ? null : user(token);
                if (u != null && !token.equals(u.token)) u = null;
                Object answer;
                if (path.equals("login.php")) answer = login(p);
                else if (u == null) answer = fail("Invalid token, please sign in again");
                else answer = answer(path, p, u, upload);
                json = gson.toJson(answer);
            }
            if (path.equals("get_score_card_new.php")) send(ex, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "text/plain", Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void params(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** The bytes of the named part of a multipart body, or null. */
    static byte[] part(byte[] body, String contentType, String name) {
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int at = indexOf(body, delim, 0); at >= 0; ) {
            int next = indexOf(body, delim, at + delim.length), head = indexOf(body, gap, at);
            if (next < 0 || head < 0 || head > next) return null;
            String headers = new String(body, at, head - at, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) return Arrays.copyOfRange(body, head + 4, next - 2);
            at = next;
        }
        return null;
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Pictures and contest pages that the replies link to: img/NAME.png (a solid square), avatar/ID, info/LEAGUE_ID. */
    private synchronized byte[] file(String path) throws IOException {
        if (path.startsWith("img/")) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.85f);
            for (int x = 0; x < 48; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        }
        if (path.startsWith("avatar/")) {
            for (User u : users) if (u.avatar != null && path.equals("avatar/" + u.id)) return u.avatar;
        }
        if (path.startsWith("info/")) {
            League l = league(path.substring(5));
            if (l == null) return null;
            StringBuilder html = new StringBuilder("<html><body><h3>" + l.name + "</h3><p>Entry: " + l.fee
                    + " coins, " + l.spots + " spots</p><ul>");
            for (Map<String, String> r : l.prizes) html.append("<li>Rank ").append(r.get("rank")).append(": ")
                    .append(r.get("price")).append(" ").append(r.get("type")).append("</li>");
            return html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    // ---- the calls

    private Object answer(String path, Map<String, String> p, User u, byte[] upload) {
        switch (path) {
            case "get_balance.php":
                return ok("data", gson.toJson(map("coins", String.valueOf(u.coins))));
            case "add_coin.php": {
                int amount = num(p.get("amount"));
                if (amount <= 0) return fail("Invalid amount");
                addCoins(u, p.getOrDefault("title", ""), amount);
                return ok("msg", amount + " coins added to your wallet");
            }
            case "get_coin_transactions.php":
                return ok("data", page(u.coinHistory.stream().map(c -> map("id", c.id, "user_id", u.id, "title", c.title,
                        "amount", String.valueOf(c.amount), "created_date", c.created)).collect(Collectors.toList()), p));
            case "add_referral.php": {
                User by = null;
                for (User x : users) if (x.id.equals(p.getOrDefault("code", "").trim())) by = x;
                if (by == null) return fail("Invalid referral code");
                if (by == u) return fail("You can't use your own referral code");
                if (u.referredBy != null) return fail("A referral code is already applied");
                u.referredBy = by.id;
                int bonus = data.settings.get("referral_coin").getAsInt();
                addCoins(u, "Referral Bonus", bonus);
                addCoins(by, "Referral Bonus", bonus);
                return ok("msg", "Referral code applied, " + bonus + " coins added");
            }
            case "get_app_offers.php": {
                List<JsonElement> open = new ArrayList<>();
                for (JsonElement o : data.app_offers) {
                    String pkg = o.getAsJsonObject().get("package").getAsString();
                    if (u.coinHistory.stream().noneMatch(c -> c.title.equals(pkg))) open.add(withUrl(o, "icon"));
                }
                return map("status", "1", "msg", open.isEmpty() ? "No offers right now" : "", "data", open);
            }
            case "add_number.php": {
                String number = p.getOrDefault("number", "").trim();
                if (number.isEmpty()) return fail("Please enter mobile number");
                setPhone(u, number);
                return ok("msg", "Mobile number saved");
            }
            case "get_upcomming_match.php":
                return ok("data", data.matches.stream().filter(m -> m.status.equals("0"))
                        .sorted(Comparator.comparing(m -> m.schedule))
                        .map(m -> matchJson(m, m.leagues.size())).collect(Collectors.toList()));
            case "get_my_match.php": {
                List<Object> rows = new ArrayList<>();
                data.matches.stream().sorted(Comparator.comparing((Match m) -> m.schedule).reversed()).forEach(m -> {
                    long joined = m.leagues.stream().filter(l -> myTeams(u, l) > 0).count();
                    if (joined > 0) rows.add(matchJson(m, (int) joined));
                });
                return ok("data", page(rows, p));
            }
            case "get_redeem_offer.php": {
                JsonArray offers = new JsonArray();
                for (JsonElement group : data.redeem_offers) {
                    JsonObject g = group.getAsJsonObject().deepCopy();
                    JsonArray cards = new JsonArray();
                    for (JsonElement c : g.getAsJsonArray("data")) cards.add(withUrl(c, "icon"));
                    g.add("data", cards);
                    offers.add(g);
                }
                return ok("data", map("offer", offers, "r_balance", map("coins", u.coins)));
            }
            case "redeem_now.php": {
                int amount = num(p.get("amount"));
                String detail = p.getOrDefault("detail", "").trim();
                if (amount <= 0) return fail("Invalid amount");
                if (detail.isEmpty()) return fail("Please enter your details");
                if (u.coins < amount) return fail("You don't have enough coins");
                addCoins(u, "Redeem", -amount);
                Redeem r = new Redeem();
                r.id = String.valueOf(nextId++);
                r.amount = amount;
                r.detail = detail;
                r.type = String.valueOf(num(p.get("type")));
                r.created = now();
                u.redeems.add(0, r);
                return ok("msg", "Your redeem request is received and pending");
            }
            case "get_redeem_history.php":
                return ok("data", page(u.redeems.stream().map(r -> map("id", r.id, "user_id", u.id, "detail", r.detail,
                        "amount", String.valueOf(r.amount), "created_date", r.created, "status", r.status, "type", r.type))
                        .collect(Collectors.toList()), p));
            case "update_profile.php": {
                String name = p.getOrDefault("name", "").trim(), number = p.getOrDefault("number", "").trim();
                if (name.isEmpty()) return fail("Please enter name");
                u.name = name;
                if (!number.isEmpty()) u.phone = number;
                return ok("msg", "Profile updated");
            }
            case "update_avatar.php": {
                if (upload == null || upload.length == 0) return fail("Please choose a photo");
                u.avatar = upload;
                u.image = "avatar/" + u.id + "?v=" + nextId++;
                return map("status", "1", "msg", "Profile photo updated", "data", url(u.image));
            }
            case "join_task.php": {
                League l = league(p.get("league_id"));
                if (l == null) return fail("Contest not found");
                u.tasks.add(l.id);
                return map("status", "1", "msg", "Task joined", "data", map("league_id", l.id, "tasks", String.valueOf(u.tasks.size()),
                        "click", data.settings.get("task_click").getAsInt()), "type", "league");
            }
            case "setting.php": {
                JsonObject s = data.settings;
                boolean claimed = u.coinHistory.stream().anyMatch(c -> c.title.equals("Daily Bonus") && c.created.startsWith(now().substring(0, 10)));
                return ok("data", map("version", s.get("version").getAsString(), "msg", s.get("msg").getAsString(),
                        "url", s.get("url").getAsString(), "skip", s.get("skip").getAsString(),
                        "coin", claimed ? "0" : s.get("coin").getAsString()));
            }
        }
        // the calls about one match, league or team
        Match m = match(p.get("match_id"));
        League l = league(p.containsKey("leagues_id") ? p.get("leagues_id") : p.get("league_id"));
        switch (path) {
            case "get_player_by_match.php": {
                if (m == null) return fail("Match not found");
                List<Object> rows = new ArrayList<>();
                for (String side : new String[]{m.team1, m.team2}) {
                    Squad s = squad(side);
                    for (Player pl : s.players) rows.add(map("player_id", pl.id, "image", url("img/p" + pl.id + ".png"),
                            "name", pl.name, "team", s.name, "type", pl.type));
                }
                return ok("data", rows);
            }
            case "get_leagues.php":
            case "get_my_leagues.php": {
                if (m == null) return fail("Match not found");
                boolean mine = path.equals("get_my_leagues.php");
                return ok("data", m.leagues.stream().filter(x -> !mine || myTeams(u, x) > 0)
                        .map(x -> leagueJson(u, m, x)).collect(Collectors.toList()));
            }
            case "join_league.php": {
                if (m == null || l == null || !m.leagues.contains(l)) return fail("Contest not found");
                if (!m.status.equals("0")) return fail("The match has already started");
                if (joined(l) >= num(l.spots)) return fail("This contest is full");
                String error = checkTeam(m, ids(p.get("players")), p.get("cp"), p.get("vcp"));
                if (error != null) return fail(error);
                int fee = num(l.fee);
                if (u.coins < fee) return fail("You don't have enough coins to join");
                if (fee > 0) addCoins(u, "Joined " + l.name, -fee);
                newTeam(u, l, ids(p.get("players")), p.get("cp"), p.get("vcp"));
                return ok("msg", "You joined " + l.name);
            }
            case "edit_my_team.php": {
                Team t = team(p.get("team_id"));
                if (t == null || !t.userId.equals(u.id)) return fail("Team not found");
                Match tm = match(t.matchId);
                if (!tm.status.equals("0")) return fail("The match has already started");
                String error = checkTeam(tm, ids(p.get("players")), p.get("cp"), p.get("vcp"));
                if (error != null) return fail(error);
                t.players = ids(p.get("players"));
                t.cp = p.get("cp");
                t.vcp = p.get("vcp");
                return ok("msg", "Your team is updated");
            }
            case "get_team_players.php": {
                Team t = team(p.get("team_id"));
                if (t == null) return fail("Team not found");
                Match tm = match(t.matchId);
                List<Object> rows = new ArrayList<>();
                for (String id : t.players) {
                    Player pl = player(tm, id);
                    rows.add(map("id", t.id + "-" + (rows.size() + 1), "match_id", tm.match_id, "player_id", id,
                            "image", url("img/p" + id + ".png"), "name", pl.name, "team_name", squadOf(tm, id).name,
                            "points", points(factor(t, id) * tm.points.getOrDefault(id, 0.0)),
                            "type", id.equals(t.cp) ? "c" : id.equals(t.vcp) ? "vc" : ""));
                }
                return ok("data", rows);
            }
            case "get_participants.php": {
                if (l == null) return fail("Contest not found");
                return ok("data", page(teamsOf(l).stream().map(t -> {
                    User o = userById(t.userId);
                    return map("id", t.id, "user_id", o.id, "league_id", l.id, "u_team_id", t.id, "created_date", t.created,
                            "name", o.name, "image", url(o.image));
                }).collect(Collectors.toList()), p));
            }
            case "get_leaderboard_by_league.php": {
                if (l == null) return fail("Contest not found");
                Match lm = match(l);
                List<Team> ranked = new ArrayList<>(teamsOf(l));
                ranked.sort(Comparator.comparing((Team t) -> -teamPoints(t)));
                List<Object> rows = new ArrayList<>();
                for (Team t : ranked) {
                    User o = userById(t.userId);
                    int rank = 1 + (int) ranked.stream().filter(x -> teamPoints(x) > teamPoints(t)).count();
                    Map<String, String> prize = lm.status.equals("2") ? prize(l, rank) : null;
                    rows.add(map("user_id", o.id, "u_team_id", t.id, "name", o.name, "points", points(teamPoints(t)),
                            "created_date", t.created, "rank", String.valueOf(rank),
                            "prize", prize == null ? "0" : prize.get("price"),
                            "prize_type", prize == null ? l.prizes.get(0).get("type") : prize.get("type"), "image", url(o.image)));
                }
                return ok("data", page(rows, p));
            }
            case "get_winner_prices.php": {
                if (l == null) return fail("Contest not found");
                List<Object> rows = new ArrayList<>();
                for (Map<String, String> r : l.prizes) rows.add(map("id", l.id + "-" + r.get("rank"), "league_id", l.id,
                        "price", r.get("price"), "rank", r.get("rank"), "type", r.get("type")));
                return ok("data", rows);
            }
            case "get_score_card_new.php":
                return m == null ? fail("Match not found") : scorecard(m);
        }
        return fail("Unknown call");
    }

    private Object login(Map<String, String> p) {
        String email = p.getOrDefault("email", "").trim(), socialId = p.getOrDefault("social_id", "").trim();
        if (email.isEmpty() || socialId.isEmpty()) return fail("Sign-in failed, please try again");
        if (p.getOrDefault("recaptcha", "").isEmpty()) return fail("Captcha check failed");
        int before = users.size();
        User u = signIn(p.getOrDefault("name", "").trim(), email, socialId, p.get("image"));
        return ok("data", map("user_id", u.id, "name", u.name, "email", u.email, "social_id", u.socialId,
                "token", u.token, "is_signup", users.size() > before ? "1" : "0", "phone", u.phone));
    }

    // ---- helpers

    private User newUser(String id, String name, String email, String socialId, String image) {
        User u = new User();
        u.id = id;
        u.name = name;
        u.email = email;
        u.socialId = socialId;
        u.image = image;
        users.add(u);
        return u;
    }

    private Team newTeam(User u, League l, List<String> players, String cp, String vcp) {
        Team t = new Team();
        t.id = String.valueOf(nextId++);
        t.userId = u.id;
        t.leagueId = l.id;
        t.matchId = match(l).match_id;
        t.players = players;
        t.cp = cp;
        t.vcp = vcp;
        t.created = now();
        teams.add(t);
        return t;
    }

    private void addCoins(User u, String title, int amount) {
        Coin c = new Coin();
        c.id = String.valueOf(nextId++);
        c.title = title;
        c.amount = amount;
        c.created = now();
        u.coins += amount;
        u.coinHistory.add(0, c);
    }

    private String checkTeam(Match m, List<String> players, String cp, String vcp) {
        if (players.size() != 11 || new HashSet<>(players).size() != 11) return "Please select 11 players";
        for (String id : players) if (player(m, id) == null) return "Player " + id + " doesn't play in this match";
        if (!players.contains(cp) || !players.contains(vcp)) return "Captain and vice-captain must be in your team";
        if (cp.equals(vcp)) return "Captain and vice-captain must be different players";
        return null;
    }

    private Map<String, Object> matchJson(Match m, int leagues) {
        return map("match_id", m.match_id, "schedule", m.schedule, "type", m.type, "status", m.status,
                "leagues", String.valueOf(leagues), "team1", teamJson(squad(m.team1)), "team2", teamJson(squad(m.team2)));
    }

    private Map<String, Object> teamJson(Squad s) {
        return map("id", s.id, "name", s.name, "flag", url(s.flag));
    }

    private Map<String, Object> leagueJson(User u, Match m, League l) {
        int pool = l.prizes.stream().mapToInt(r -> num(r.get("price"))).sum();
        return map("id", l.id, "name", l.name, "match_id", m.match_id, "c_prize", String.valueOf(pool), "spots", l.spots,
                "winners", String.valueOf(l.prizes.size()), "fee", l.fee, "joined", String.valueOf(joined(l)),
                "info", url("info/" + l.id), "my_teams", String.valueOf(myTeams(u, l)),
                "contest_full", joined(l) >= num(l.spots) ? "1" : "0");
    }

    private JsonObject scorecard(Match m) {
        JsonObject card;
        if (m.scorecard != null) {
            card = m.scorecard.deepCopy();
            for (JsonElement in : card.getAsJsonArray("innings")) {
                JsonObject o = in.getAsJsonObject();
                o.addProperty("flag", url(text(o, "flag")));
            }
        } else {
            card = gson.toJsonTree(map("msg", m.status.equals("3") ? "Match abandoned" : "Match not started yet",
                    "match_info", map("teams", squad(m.team1).name + " - " + squad(m.team2).name, "match", m.type,
                            "format", m.type, "venue", "", "season", "", "toss", ""), "innings", new ArrayList<>())).getAsJsonObject();
        }
        return card;
    }

    private Map<String, String> prize(League l, int rank) {
        for (Map<String, String> r : l.prizes) if (num(r.get("rank")) == rank) return r;
        return null;
    }

    private double factor(Team t, String id) {
        return id.equals(t.cp) ? 2 : id.equals(t.vcp) ? 1.5 : 1;
    }

    /** The team's points: its players' points, the captain's twice and the vice-captain's one and a half times. */
    double teamPoints(Team t) {
        Match m = match(t.matchId);
        double sum = 0;
        for (String id : t.players) sum += factor(t, id) * m.points.getOrDefault(id, 0.0);
        return sum;
    }

    private static String points(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private List<Team> teamsOf(League l) {
        return teams.stream().filter(t -> t.leagueId.equals(l.id)).collect(Collectors.toList());
    }

    private int joined(League l) { return teamsOf(l).size(); }

    private int myTeams(User u, League l) {
        return (int) teamsOf(l).stream().filter(t -> t.userId.equals(u.id)).count();
    }

    private Match match(String id) {
        for (Match m : data.matches) if (m.match_id.equals(id)) return m;
        return null;
    }

    private Match match(League l) {
        for (Match m : data.matches) if (m.leagues.contains(l)) return m;
        return null;
    }

    private League league(String id) {
        for (Match m : data.matches) for (League l : m.leagues) if (l.id.equals(id)) return l;
        return null;
    }

    private Team team(String id) {
        for (Team t : teams) if (t.id.equals(id)) return t;
        return null;
    }

    private User userById(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    private Squad squad(String id) {
        for (Squad s : data.squads) if (s.id.equals(id)) return s;
        return null;
    }

    private Squad squadOf(Match m, String playerId) {
        for (String side : new String[]{m.team1, m.team2})
            for (Player p : squad(side).players) if (p.id.equals(playerId)) return squad(side);
        return null;
    }

    private Player player(Match m, String playerId) {
        Squad s = squadOf(m, playerId);
        if (s == null) return null;
        for (Player p : s.players) if (p.id.equals(playerId)) return p;
        return null;
    }

    private static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static List<Object> page(List<?> rows, Map<String, String> p) {
        int from = Math.max(0, num(p.get("page"))) * PAGE;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE, rows.size())));
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A path of this server's own (img/..., info/..., avatar/...) becomes a full URL; others stay. */
    private String url(String s) {
        return s == null || s.trim().isEmpty() || s.contains("://") ? (s == null ? "" : s) : base + s;
    }

    private JsonElement withUrl(JsonElement o, String key) {
        JsonObject c = o.getAsJsonObject().deepCopy();
        c.addProperty(key, url(text(c, key)));
        return c;
    }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private static Map<String, Object> ok(String key, Object value) { return map("status", "1", key, value); }

    private static Map<String, Object> fail(String msg) { return map("status", "0", "msg", msg); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
