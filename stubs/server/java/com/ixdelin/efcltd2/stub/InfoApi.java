package com.ixdelin.efcltd2.stub;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/** The stand-in's paths for news, PV upload, training and games, the address lists, and the RSS feed. */
final class InfoApi {

    private InfoApi() {
    }

    /**
     * The address lists of rbp_list.php, for training and registration: the *_check key that is present
     * (sent empty) picks the kind of place; the answer names its id after the kind, and the parent's id
     * field, when sent non-empty, filters by it. A founder_check answers the founders.
     * Columns: key sent, places.kind, id key answered, parent id field (null: none).
     */
    private static final String[][] PLACE_LISTS = {
            {"country_check", "country", "Country_ID", null},
            {"division_check", "division", "Division_ID", "Country_ID"},
            {"district_check", "district", "District_ID", "Division_ID"},
            {"thana_check", "thana", "Thana_ID", "District_ID"},
            {"union_check", "union", "Union_ID", "Thana_ID"},
    };

    static void register(StubServer s) {
        s.on("api/point_up.php", r -> {
            Map<String, Object> sender = s.row("SELECT * FROM members WHERE CAST(id AS VARCHAR) = ?", r.param("user_id"));
            Map<String, Object> receiver = s.row("SELECT * FROM members WHERE CAST(id AS VARCHAR) = ?", r.param("receiver_id"));
            int pv = Integer.parseInt(r.param("pv"));
            if (sender == null || receiver == null) {
                return fail("Unknown member");
            }
            if (sender.get("id").equals(receiver.get("id"))) {
                return fail("You cannot send PV to yourself");
            }
            if (pv <= 0) {
                return fail("Enter a PV above zero");
            }
            if (s.update("UPDATE members SET pv_balance = pv_balance - ? WHERE id = ? AND pv_balance >= ?",
                    pv, sender.get("id"), pv) == 0) {
                return fail("Not enough PV: you have " + sender.get("pv_balance"));
            }
            s.update("UPDATE members SET pv_balance = pv_balance + ? WHERE id = ?", pv, receiver.get("id"));
            s.update("INSERT INTO pv_transfers (sender_id, receiver_id, pv) VALUES (?, ?, ?)",
                    sender.get("id"), receiver.get("id"), pv);
            Map<String, Object> answer = ok();
            answer.put("error_report", pv + " PV sent to " + receiver.get("full_name"));
            return answer;
        });
        s.on("api/rbp_list.php", r -> {
            for (String[] list : PLACE_LISTS) {
                if (!r.has(list[0])) {
                    continue;
                }
                String parent = list[3] == null ? "" : r.param(list[3]);
                String sql = "SELECT CAST(id AS VARCHAR) AS \"" + list[2] + "\", name AS \"Name\" FROM places WHERE kind = ?";
                List<Map<String, Object>> rows = parent == null || parent.isEmpty()
                        ? s.rows(sql + " ORDER BY id", list[1])
                        : s.rows(sql + " AND CAST(parent_id AS VARCHAR) = ? ORDER BY id", list[1], parent);
                if (rows.isEmpty()) {
                    return fail("No " + list[1] + " found");
                }
                Map<String, Object> answer = ok();
                answer.put("report", rows);
                return answer;
            }
            if (r.has("founder_check")) {
                Map<String, Object> answer = ok();
                answer.put("report", s.rows("SELECT CAST(id AS VARCHAR) AS \"Founder_ID\", name AS \"Name\" FROM founders ORDER BY id"));
                return answer;
            }
            return fail("Unknown list");
        });
        s.on("api/trainer_list.php", r -> s.page("report", r.param("limit"),
                "SELECT CAST(id AS VARCHAR) AS id, name FROM trainers ORDER BY id"));
        s.on("api/trainer_apply.php", r -> {
            if (member(s, r.param("user_id")) == null) {
                return fail("Unknown member");
            }
            Map<String, Object> trainer = s.row("SELECT id FROM trainers WHERE CAST(id AS VARCHAR) = ?", r.param("trainer"));
            if (blank(r.param("training_category")) || blank(r.param("title"))) {
                return fail("Enter the category and the title");
            }
            if (trainer == null) {
                return fail("Choose a trainer");
            }
            if (blank(r.param("target_date"))) {
                return fail("Choose a date");
            }
            BigDecimal charge;
            try {
                charge = blank(r.param("charge")) ? BigDecimal.ZERO : new BigDecimal(r.param("charge").trim());
            } catch (NumberFormatException e) {
                return fail("The charge must be a number");
            }
            s.update("INSERT INTO training_requests (member_id, category, title, details, trainer_id, charge, duration, "
                    + "venue, seats, target_date, division_id, district_id, thana_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Integer.valueOf(r.param("user_id")), r.param("training_category"), r.param("title").trim(),
                    r.param("details"), trainer.get("id"), charge, r.param("duration"), r.param("venue"), r.param("seat"),
                    r.param("target_date"), r.param("division"), r.param("district"), r.param("thana"));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Training request sent");
            return answer;
        });
        s.on("api/training_report.php", r -> {
            if (member(s, r.param("user_id")) == null) {
                return fail("Unknown member");
            }
            return s.page("report", r.param("limit"), "SELECT t.title, tr.name, t.charge AS amount, t.target_date AS \"date\" "
                    + "FROM training_requests t JOIN trainers tr ON tr.id = t.trainer_id "
                    + "WHERE CAST(t.member_id AS VARCHAR) = ? ORDER BY t.id DESC", r.param("user_id"));
        });
        s.on("api/game_selection.php", r -> {
            if (member(s, r.param("user_id")) == null) {
                return fail("Unknown member");
            }
            return s.page("games_info", r.param("limit"), "SELECT CAST(ROW_NUMBER() OVER (ORDER BY id) AS VARCHAR) AS serial, "
                    + "code, title, kind AS \"type\", image, CAST(play_seconds AS VARCHAR) AS \"time\", "
                    + "CAST(last_time AS VARCHAR) AS last_time FROM games WHERE last_time > ? ORDER BY id", now());
        });
        s.on("api/game_list.php", r -> {
            Map<String, Object> game = s.row("SELECT * FROM games WHERE code = ?", r.param("game_id"));
            if (game == null) {
                return fail("No such game");
            }
            if (((Number) game.get("last_time")).longValue() <= now()) {
                return fail("This game is closed");
            }
            List<Map<String, Object>> questions = s.rows("SELECT question FROM game_questions WHERE game_code = ? ORDER BY id",
                    game.get("code"));
            if (questions.isEmpty()) {
                return fail("This game has no questions yet");
            }
            Map<String, Object> answer = ok();
            answer.put("questions", questions);
            return answer;
        });
        // The RSS document of feed_items (the app's feed is http://www.androidcentral.com/feed).
        s.on("feed", r -> {
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>"
                    + "<title>Stand-in feed</title><link>http://feed.example/</link><description>Feed items</description>\n");
            for (Map<String, Object> item : s.rows("SELECT title, link, description, pub_date FROM feed_items ORDER BY id DESC")) {
                xml.append("<item><title>").append(escape(item.get("title"))).append("</title><link>")
                        .append(escape(item.get("link"))).append("</link><description>").append(escape(item.get("description")))
                        .append("</description><pubDate>").append(escape(item.get("pub_date"))).append("</pubDate></item>\n");
            }
            return xml.append("</channel></rss>\n").toString();
        });
    }

    private static Map<String, Object> member(StubServer s, String id) throws Exception {
        return s.row("SELECT * FROM members WHERE CAST(id AS VARCHAR) = ?", id);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    private static String escape(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
