package com.ixdelin.efcltd2.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/**
 * The stand-in's paths for registering a member: the form's fields, the user-name, referral and placement
 * checks, the join itself and the member search. (rbp_list.php, the address lists, is InfoApi's.)
 */
final class RegistrationApi {

    private RegistrationApi() {
    }

    /** The join_fields column of each registration type ("0" new, "1" existing member, "2" tree position). */
    private static final Map<String, String> TYPES = Map.of("0", "new_member", "1", "existing", "2", "tree_position");

    /** The hands a member has, by Hand_ID. */
    private static final String[][] HANDS = {{"1", "A Team"}, {"2", "B Team"}};

    static void register(StubServer s) {
        s.on("api/join_form.php", r -> {
            String column = TYPES.get(r.param("type"));
            if (column == null) {
                return fail("Unknown registration type");
            }
            if (r.param("type").equals("1") && byIdOrName(s, r.param("euser")) == null) {
                return fail("Unknown member");
            }
            Map<String, Object> flags = new LinkedHashMap<>();
            for (Map<String, Object> field : s.rows("SELECT name, " + column + " AS shown FROM join_fields ORDER BY seq")) {
                flags.put((String) field.get("name"), field.get("shown"));
            }
            Map<String, Object> answer = ok();
            answer.put("forms", List.of(flags));
            answer.put("agents", s.rows("SELECT CAST(id AS VARCHAR) AS \"ID\", agent_place AS \"Place\" FROM members "
                    + "WHERE agent_flag = '1' ORDER BY id"));
            answer.put("products", s.rows("SELECT name AS \"Product_Name\" FROM joining_products ORDER BY id"));
            return answer;
        });
        s.on("api/check.php", r -> {
            String user = r.param("user") == null ? "" : r.param("user").trim();
            if (r.has("user_check")) {
                // error 1: the name is free
                return s.row("SELECT id FROM members WHERE LOWER(user_name) = LOWER(?)", user) == null
                        ? fail("The user name " + user + " is free") : report("The user name " + user + " is taken");
            }
            Map<String, Object> member = byIdOrName(s, user);
            if (r.has("refer_check")) {
                return member == null ? fail("Unknown referral id: " + user) : report("Referred by " + member.get("full_name"));
            }
            if (r.has("placement_hand")) {
                if (member == null) {
                    return fail("Unknown placement id: " + user);
                }
                List<Map<String, Object>> hands = new ArrayList<>();
                for (String[] hand : HANDS) {
                    if (!handTaken(s, member.get("id"), hand[0])) {
                        Map<String, Object> h = new LinkedHashMap<>();
                        h.put("Hand", hand[1]);
                        h.put("Hand_ID", hand[0]);
                        hands.add(h);
                    }
                }
                if (hands.isEmpty()) {
                    return fail("Both teams of " + member.get("user_name") + " are full");
                }
                Map<String, Object> answer = report("Placed under " + member.get("full_name"));
                answer.put("hands", hands);
                return answer;
            }
            return fail("Unknown check");
        });
        s.on("api/join.php", r -> {
            synchronized (s) {
                return join(s, r);
            }
        });
        s.on("api/search.php", r -> {
            String search = r.param("search") == null ? "" : r.param("search").trim().toLowerCase();
            if (search.isEmpty()) {
                return fail("Type a user name, name or id");
            }
            List<Map<String, Object>> found = s.rows("SELECT CAST(id AS VARCHAR) AS id, user_name AS \"user\", full_name AS name, "
                    + "rank_name AS \"rank\", mobile, image FROM members WHERE category = ? AND (LOWER(user_name) LIKE ? "
                    + "OR LOWER(full_name) LIKE ? OR CAST(id AS VARCHAR) = ?) ORDER BY id",
                    r.param("whom"), "%" + search + "%", "%" + search + "%", search);
            if (found.isEmpty()) {
                return fail("No member found");
            }
            Map<String, Object> answer = ok();
            answer.put("search_result", found);
            return answer;
        });
    }

    /** join.php: the registrar (user_name, password, category) registers a member of the form's type. */
    private static Object join(StubServer s, StubServer.Request r) throws Exception {
        Map<String, Object> registrar = MemberApi.member(s, r);
        if (registrar == null || !registrar.get("password").equals(r.param("password"))) {
            return fail("Wrong user name or password");
        }
        String column = TYPES.get(r.param("type"));
        if (column == null) {
            return fail("Unknown registration type");
        }
        Map<String, Object> shown = new LinkedHashMap<>();
        for (Map<String, Object> field : s.rows("SELECT name, " + column + " AS shown FROM join_fields")) {
            shown.put((String) field.get("name"), "1".equals(field.get("shown")));
        }
        // type 1 copies the person's details from the member already known
        Map<String, Object> person = null;
        if (r.param("type").equals("1")) {
            person = byIdOrName(s, r.param("euser"));
            if (person == null) {
                return fail("Unknown member");
            }
        }
        String user = given(r, "user");
        if (user.isEmpty()) {
            return fail("Choose a user name");
        }
        if (s.row("SELECT id FROM members WHERE LOWER(user_name) = LOWER(?)", user) != null) {
            return fail("The user name " + user + " is already taken");
        }
        Map<String, Object> referrer = byIdOrName(s, given(r, "referral_id"));
        if (referrer == null) {
            return fail("Unknown referral id: " + given(r, "referral_id"));
        }
        // no placement id: the member sits under the referrer
        Map<String, Object> placement = given(r, "placement_id").isEmpty() ? referrer : byIdOrName(s, given(r, "placement_id"));
        if (placement == null) {
            return fail("Unknown placement id: " + given(r, "placement_id"));
        }
        String hand = given(r, "placement_hand");
        if (!hand.equals("1") && !hand.equals("2")) {
            return fail("Choose a team");
        }
        if (handTaken(s, placement.get("id"), hand)) {
            return fail("That team of " + placement.get("user_name") + " is already taken");
        }
        if (s.row("SELECT id FROM joining_products WHERE name = ?", given(r, "product")) == null) {
            return fail("Choose a product");
        }
        Object agent = null;
        if ((Boolean) shown.get("Agent")) {
            Map<String, Object> a = s.row("SELECT id FROM members WHERE CAST(id AS VARCHAR) = ? AND agent_flag = '1'", given(r, "agent"));
            if (a == null) {
                return fail("Choose an agent");
            }
            agent = a.get("id");
        }
        if (given(r, "first_password").isEmpty() || !given(r, "first_password").equals(given(r, "re_password"))) {
            return fail("The passwords do not match");
        }
        String name = person != null ? (String) person.get("full_name") : given(r, "name");
        if (name.isEmpty()) {
            return fail("Enter the name");
        }
        String blood = given(r, "blood").startsWith("Select") ? "" : given(r, "blood");
        int id = ((Number) s.row("SELECT COALESCE(MAX(id), 1000) + 1 AS n FROM members").get("n")).intValue();
        s.update("INSERT INTO members (id, user_name, password, category, full_name, mobile, email, gender, nid, image, "
                        + "blood_group, nominee, product, refer_id, placement_id, placement_hand, agent_id, country_id, division_id, "
                        + "district_id, thana_id, union_id, registered_by, person_id) "
                        + "VALUES (?, ?, ?, '1', ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                id, user, given(r, "first_password"), name,
                person != null ? person.get("mobile") : given(r, "mobile"),
                person != null ? person.get("email") : given(r, "email"),
                person != null ? person.get("gender") : given(r, "gender").isEmpty() ? "Male" : given(r, "gender"),
                person != null ? person.get("nid") : given(r, "nid"),
                person != null ? person.get("image") : "",
                blood, given(r, "nominee"), given(r, "product"), referrer.get("id"),
                placement.get("id"), hand, agent, given(r, "country"), given(r, "division"), given(r, "distict"),
                given(r, "thana"), given(r, "union"), registrar.get("id"), person == null ? null : person.get("id"));
        byte[] image = r.files.get("image");
        if (image != null && image.length > 0) {
            s.update("INSERT INTO profile_images (member_id, data) VALUES (?, ?)", id, image);
            s.update("UPDATE members SET image = ? WHERE id = ?", "uploads/member_" + id + ".jpg", id);
        }
        return report("Registration successful: " + user + " (ID " + id + ")");
    }

    /** An ok() answer with the given error_report. */
    private static Map<String, Object> report(String text) {
        Map<String, Object> answer = ok();
        answer.put("error_report", text);
        return answer;
    }

    /** A form field as sent, trimmed; "" for a field left out or sent as the form's "0" default. */
    private static String given(StubServer.Request r, String name) {
        String value = r.param(name) == null ? "" : r.param(name).trim();
        return value.equals("0") ? "" : value;
    }

    /** The member with the given id or user name. */
    private static Map<String, Object> byIdOrName(StubServer s, String key) throws Exception {
        if (key == null || key.trim().isEmpty()) {
            return null;
        }
        return s.row("SELECT * FROM members WHERE CAST(id AS VARCHAR) = ? OR LOWER(user_name) = LOWER(?) ORDER BY id",
                key.trim(), key.trim());
    }

    /** True when a member sits on the hand of the given member (placed there, or referred there without a placement). */
    private static boolean handTaken(StubServer s, Object memberId, String hand) throws Exception {
        return s.row("SELECT id FROM members WHERE COALESCE(placement_id, refer_id) = ? AND placement_hand = ?",
                memberId, hand) != null;
    }
}
