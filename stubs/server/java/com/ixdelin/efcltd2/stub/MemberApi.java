package com.ixdelin.efcltd2.stub;

import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/** The stand-in's paths for the start: log in and the dashboard's calls. */
final class MemberApi {

    private MemberApi() {
    }

    /** The member server's base URL, as a login answers it (the app's setting redirects it here). */
    static final String BASE_URL = "http://member-portal.example/";

    static void register(StubServer s) {
        s.on("api/login.php", r -> {
            Map<String, Object> member = member(s, r);
            if (member == null || !member.get("password").equals(r.param("password"))) {
                return fail("Wrong user name or password");
            }
            Map<String, Object> answer = ok();
            answer.put("user_id", member.get("id"));
            answer.put("full_name", member.get("full_name"));
            answer.put("profile_image", member.get("image"));
            answer.put("category_type", member.get("category_type"));
            answer.put("company_logo", member.get("company_logo"));
            answer.put("base_url", BASE_URL);
            return answer;
        });
        s.on("api/special-notice.php", r -> {
            Map<String, Object> notice = s.row("SELECT * FROM special_notices WHERE member_id = ? ORDER BY id DESC", r.param("user_id"));
            if (notice == null) {
                return fail("No notice");
            }
            Map<String, Object> answer = ok();
            answer.put("notice_title", notice.get("title"));
            answer.put("notice_detail", notice.get("details"));
            return answer;
        });
        s.on("api/bloods.php", r -> {
            Map<String, Object> member = member(s, r);
            if (member == null) {
                return fail("Unknown member");
            }
            Map<String, Object> answer = ok();
            answer.put("blood_list", s.rows("SELECT m.id, 'Needs ' || b.blood || ' blood' AS title, m.full_name AS name, m.mobile "
                    + "FROM blood_requests b JOIN members m ON m.id = b.member_id WHERE b.member_id <> ? ORDER BY b.id DESC", member.get("id")));
            return answer;
        });
        s.on("api/construction.php", r -> {
            Map<String, Object> member = s.row("SELECT * FROM members WHERE id = ?", r.param("user_id"));
            if (member == null) {
                return fail("Unknown member");
            }
            Map<String, Object> answer = ok();
            answer.put("work", s.row("SELECT COUNT(*) AS n FROM ads WHERE id NOT IN "
                    + "(SELECT ad_id FROM works WHERE member_id = ?)", member.get("id")).get("n"));
            answer.put("server_status", member.get("server_status"));
            answer.put("user_block", member.get("user_block"));
            return answer;
        });
        s.on("api/welcome_speech.php", r -> {
            Map<String, Object> speech = s.row("SELECT speech FROM speeches WHERE member_id = ?", r.param("user_id"));
            if (speech == null) {
                return fail("No speech");
            }
            Map<String, Object> answer = ok();
            answer.put("my_speech", speech.get("speech"));
            return answer;
        });
        s.on("api/blood.php", r -> {
            Map<String, Object> member = member(s, r);
            if (member == null) {
                return fail("Unknown member");
            }
            s.update("INSERT INTO blood_requests (member_id, blood) VALUES (?, ?)", member.get("id"), r.param("blood"));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Blood request sent");
            return answer;
        });
    }

    /** The member named by the request's user_name and category. */
    static Map<String, Object> member(StubServer s, StubServer.Request r) throws Exception {
        return s.row("SELECT * FROM members WHERE user_name = ? AND category = ?", r.param("user_name"), r.param("category"));
    }

    /** The member named by user_name and category, when the password matches. */
    static Map<String, Object> signedIn(StubServer s, StubServer.Request r) throws Exception {
        Map<String, Object> m = member(s, r);
        return m != null && m.get("password").equals(r.param("password")) ? m : null;
    }
}
