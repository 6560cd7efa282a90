/*
 * Registers handlers on the StubServer for the profile, ad work, team tree, member search, rank,
 * notice, staff and product migration paths. Each handler reads form fields through Request.param
 * and answers a StubServer.ok() map with its own keys, or a fail() map. Members are looked up by
 * byId, which compares the id column as text against the trimmed parameter; the signed-in paths
 * use MemberApi.signedIn instead. uni_tree answers only when inTeam finds the viewer by walking
 * refer_id upward for at most 1000 steps. Profile edits, image uploads, work submissions and
 * migrations write to the H2 tables through update, so later reads on the same server see those
 * changes.
 */
package com.ixdelin.efcltd2.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/** The stand-in's paths for the report screens of the report host. */
final class ReportApi {

    private ReportApi() {
    }

    /** A tree row: the member's user name, gender, id, name, sales, rank, status, join date and referrer. */
    private static final String TREE_ROW = "SELECT m.user_name AS \"user\", m.gender, CAST(m.id AS VARCHAR) AS sub_id, "
            + "m.full_name AS name, m.sales, m.rank_name AS rank, m.status, CAST(m.join_date AS VARCHAR) AS \"join\", "
            + "COALESCE(r.user_name, '') AS refer FROM members m LEFT JOIN members r ON r.id = m.refer_id ";

    static void register(StubServer s) {
        s.on("api/institute.php", r -> {
            Map<String, Object> answer = ok();
            answer.put("about_us", s.row("SELECT about_us FROM institute WHERE id = 1").get("about_us"));
            return answer;
        });
        s.on("api/myprofile.php", r -> {
            Map<String, Object> m = byId(s, r.param("user_id"));
            if (m == null) {
                return fail("Unknown member");
            }
            Map<String, Object> company = s.row("SELECT name, address FROM institute WHERE id = 1");
            Map<String, Object> answer = ok();
            answer.put("company_name", company.get("name"));
            answer.put("company_address", company.get("address"));
            answer.put("image", m.get("image"));
            List<Map<String, Object>> profiles = new ArrayList<>();
            String[][] lines = {{"Name", "full_name"}, {"User Name", "user_name"}, {"Mobile", "mobile"},
                    {"Date of Birth", "birth"}, {"Address", "address"}, {"Profession", "profession"}, {"NID", "nid"},
                    {"Father's Name", "father_name"}, {"Mother's Name", "mother_name"}, {"Blood Group", "blood_group"},
                    {"Nominee", "nominee"}, {"Product", "product"}, {"Rank", "rank_name"}, {"Joined", "join_date"}};
            for (String[] line : lines) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("title", line[0]);
                p.put("details", m.get(line[1]) == null ? "" : String.valueOf(m.get(line[1])));
                profiles.add(p);
            }
            answer.put("profiles", profiles);
            return answer;
        });
        s.on("api/profile.php", r -> {
            Map<String, Object> m = MemberApi.signedIn(s, r);
            if (m == null) {
                return fail("Wrong user name or password");
            }
            Map<String, Object> answer = ok();
            String[][] keys = {{"name", "full_name"}, {"mobile", "mobile"}, {"birth", "birth"}, {"address", "address"},
                    {"profession", "profession"}, {"nid", "nid"}, {"father_name", "father_name"},
                    {"mother_name", "mother_name"}, {"blood", "blood_group"}, {"nominee", "nominee"}, {"image", "image"}};
            for (String[] key : keys) {
                answer.put(key[0], m.get(key[1]));
            }
            return answer;
        });
        s.on("api/profile_edit.php", r -> {
            Map<String, Object> m = MemberApi.signedIn(s, r);
            if (m == null || !String.valueOf(m.get("id")).equals(r.param("id"))) {
                return fail("Wrong user name or password");
            }
            if (r.param("name") == null || r.param("name").trim().isEmpty()) {
                return fail("Name is required");
            }
            s.update("UPDATE members SET full_name = ?, birth = ?, address = ?, profession = ?, nid = ?, father_name = ?, "
                    + "mother_name = ?, blood_group = ?, nominee = ? WHERE id = ?", r.param("name"), r.param("birth"),
                    r.param("address"), r.param("profesasion"), r.param("nid"), r.param("father_name"),
                    r.param("mother_name"), r.param("blood"), r.param("nominee"), m.get("id"));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Profile updated");
            return answer;
        });
        s.on("api/profile_update.php", r -> {
            Map<String, Object> m = MemberApi.signedIn(s, r);
            if (m == null) {
                return fail("Wrong user name or password");
            }
            byte[] image = r.files.get("image");
            if (image == null || image.length == 0) {
                return fail("No image");
            }
            s.update("INSERT INTO profile_images (member_id, data) VALUES (?, ?)", m.get("id"), image);
            Object n = s.row("SELECT MAX(id) AS n FROM profile_images WHERE member_id = ?", m.get("id")).get("n");
            s.update("UPDATE members SET image = ? WHERE id = ?", "uploads/member_" + m.get("id") + "_" + n + ".jpg", m.get("id"));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Image uploaded");
            return answer;
        });
        s.on("api/adslist.php", r -> {
            Map<String, Object> m = byId(s, r.param("user_id"));
            if (m == null) {
                return fail("Unknown member");
            }
            List<Map<String, Object>> ads = s.rows("SELECT CAST(id AS VARCHAR) AS id, title, bonus, url FROM ads WHERE id NOT IN "
                    + "(SELECT ad_id FROM works WHERE member_id = ?) ORDER BY id", m.get("id"));
            if (ads.isEmpty()) {
                return fail("No work left for today");
            }
            Map<String, Object> answer = ok();
            answer.put("ads_result", ads);
            return answer;
        });
        s.on("api/worksubmit.php", r -> {
            Map<String, Object> m = byId(s, r.param("user_id"));
            Map<String, Object> ad = s.row("SELECT * FROM ads WHERE CAST(id AS VARCHAR) = ?", r.param("work_id"));
            if (m == null || ad == null) {
                return fail("Unknown work");
            }
            if (s.row("SELECT id FROM works WHERE member_id = ? AND ad_id = ?", m.get("id"), ad.get("id")) != null) {
                return fail("This work is already done");
            }
            // the bonus is the ad's own, whatever money the app sends
            s.update("INSERT INTO works (member_id, ad_id, money) VALUES (?, ?, ?)", m.get("id"), ad.get("id"), ad.get("bonus"));
            return ok();
        });
        s.on("api/uni_tree.php", r -> {
            Map<String, Object> viewer = byId(s, r.param("user_id"));
            Map<String, Object> root = byId(s, r.param("id"));
            if (viewer == null || root == null) {
                return fail("Unknown member");
            }
            if (!inTeam(s, viewer.get("id"), root)) {
                return fail("This member is not in your team");
            }
            Map<String, Object> answer = ok();
            answer.put("user", root.get("user_name"));
            answer.put("gender", root.get("gender"));
            answer.put("sub_id", String.valueOf(root.get("id")));
            answer.put("tree", s.rows(TREE_ROW + "WHERE m.refer_id = ? ORDER BY m.id", root.get("id")));
            return answer;
        });
        s.on("api/trees.php", r -> {
            Map<String, Object> m = byId(s, r.param("id"));
            if (m == null) {
                return fail("Unknown member");
            }
            Map<String, Object> info = s.row(TREE_ROW + "WHERE m.id = ?", m.get("id"));
            for (String hand : new String[]{"A", "B"}) {
                info.put(hand + "_Team_Member", String.valueOf(s.row("SELECT COUNT(*) AS n FROM members WHERE COALESCE(placement_id, refer_id) = ? "
                        + "AND placement_hand = ?", m.get("id"), hand.equals("A") ? "1" : "2").get("n")));
                info.put(hand + "_team_carry", String.valueOf(m.get(hand.toLowerCase() + "_carry")));
                info.put(hand + "_Team_Point", String.valueOf(m.get(hand.toLowerCase() + "_point")));
            }
            info.put("photo", m.get("image"));
            Map<String, Object> answer = ok();
            answer.put("tree_info", new ArrayList<>(List.of(info)));
            return answer;
        });
        s.on("api/fund_transfer_info1.php", r -> {
            String receiver = r.param("receiver") == null ? "" : r.param("receiver").trim().toLowerCase();
            if (receiver.isEmpty()) {
                return fail("Type a user name or name");
            }
            List<Map<String, Object>> found = s.rows("SELECT CAST(id AS VARCHAR) AS id, user_name AS \"user\", full_name AS name "
                    + "FROM members WHERE CAST(id AS VARCHAR) <> ? AND (LOWER(user_name) LIKE ? OR LOWER(full_name) LIKE ? "
                    + "OR CAST(id AS VARCHAR) = ?) ORDER BY id", String.valueOf(r.param("member_id")),
                    "%" + receiver + "%", "%" + receiver + "%", receiver);
            if (found.isEmpty()) {
                return fail("No member found");
            }
            Map<String, Object> answer = ok();
            answer.put("search_result", found);
            return answer;
        });
        s.on("api/rank_gallery.php", r -> {
            Map<String, Object> answer = ok();
            answer.put("rank_info", s.rows("SELECT k.name AS rank, COUNT(m.id) AS member FROM ranks k "
                    + "LEFT JOIN members m ON m.rank_name = k.name GROUP BY k.id, k.name ORDER BY k.id"));
            return answer;
        });
        s.on("api/rank_gallerys.php", r -> s.page("gen_info", r.param("limit"),
                "SELECT CAST(ROW_NUMBER() OVER (ORDER BY join_date, id) AS VARCHAR) AS serial, user_name AS \"user\", "
                        + "full_name AS name, CAST(join_date AS VARCHAR) AS \"date\", image FROM members WHERE rank_name = ? "
                        + "ORDER BY join_date, id", r.param("rank")));
        s.on("api/notice.php", r -> {
            Map<String, Object> m = MemberApi.signedIn(s, r);
            if (m == null) {
                return fail("Wrong user name or password");
            }
            return s.page("notice", r.param("limit"), "SELECT CAST(created AS VARCHAR) AS \"date\", notice, "
                    + "CAST(id AS VARCHAR) AS notice_id, CAST(sender_id AS VARCHAR) AS student_id FROM notices "
                    + "WHERE member_id IS NULL OR member_id = ? ORDER BY created DESC, id DESC", m.get("id"));
        });
        s.on("api/teacher_list.php", r -> {
            if (byId(s, r.param("user_id")) == null) {
                return fail("Unknown member");
            }
            Map<String, Object> answer = ok();
            answer.put("search_result", s.rows("SELECT CAST(id AS VARCHAR) AS id, name, who, image FROM staff ORDER BY id"));
            return answer;
        });
        s.on("api/joining_product.php", r -> {
            Map<String, Object> answer = ok();
            answer.put("products", s.rows("SELECT name AS \"Product_Name\" FROM joining_products ORDER BY id"));
            return answer;
        });
        s.on("api/migration.php", r -> {
            Map<String, Object> m = byId(s, r.param("user_id"));
            Map<String, Object> product = s.row("SELECT name FROM joining_products WHERE name = ?", r.param("product"));
            if (m == null || product == null) {
                return fail("Unknown member or product");
            }
            if (product.get("name").equals(m.get("product"))) {
                return fail("You are already on " + product.get("name"));
            }
            s.update("INSERT INTO migrations (member_id, old_product, new_product) VALUES (?, ?, ?)",
                    m.get("id"), m.get("product"), product.get("name"));
            s.update("UPDATE members SET product = ? WHERE id = ?", product.get("name"), m.get("id"));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Renewed to " + product.get("name"));
            return answer;
        });
    }

    private static Map<String, Object> byId(StubServer s, String id) throws Exception {
        return id == null ? null : s.row("SELECT * FROM members WHERE CAST(id AS VARCHAR) = ?", id.trim());
    }

    /** True when the member is the viewer or sits under the viewer through the referrers. */
    private static boolean inTeam(StubServer s, Object viewerId, Map<String, Object> member) throws Exception {
        Object id = member.get("id");
        for (int depth = 0; id != null && depth < 1000; depth++) {
            if (id.equals(viewerId)) {
                return true;
            }
            Map<String, Object> up = s.row("SELECT refer_id FROM members WHERE id = ?", id);
            id = up == null ? null : up.get("refer_id");
        }
        return false;
    }
}
