package com.ixdelin.efcltd2.stub;

import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/** The stand-in's paths for the member's mails: the inbox, the outbox, one mail's text, sending. */
final class MessageApi {

    private MessageApi() {
    }

    /** A mail row as the lists answer it; "name" is the other member. */
    private static final String ROW = "SELECT CAST(ml.id AS VARCHAR) AS id, m.full_name AS name, ml.subject, "
            + "FORMATDATETIME(ml.created, 'yyyy-MM-dd HH:mm') AS \"date\" FROM mails ml ";

    static void register(StubServer s) {
        s.on("api/inbox.php", r -> {
            Map<String, Object> me = member(s, r);
            if (me == null) {
                return fail("Wrong user name or password");
            }
            return s.page("inbox", r.param("limit"), ROW + "JOIN members m ON m.id = ml.sender_id "
                    + "WHERE ml.receiver_id = ? ORDER BY ml.id DESC", me.get("id"));
        });
        s.on("api/outbox.php", r -> {
            Map<String, Object> me = member(s, r);
            if (me == null) {
                return fail("Wrong user name or password");
            }
            return s.page("outbox", r.param("limit"), ROW + "JOIN members m ON m.id = ml.receiver_id "
                    + "WHERE ml.sender_id = ? ORDER BY ml.id DESC", me.get("id"));
        });
        s.on("api/mail_details.php", r -> {
            Map<String, Object> me = member(s, r);
            if (me == null) {
                return fail("Wrong user name or password");
            }
            Map<String, Object> mail = s.row("SELECT subject, message, FORMATDATETIME(created, 'yyyy-MM-dd HH:mm') AS \"date\" "
                    + "FROM mails WHERE CAST(id AS VARCHAR) = ? AND (sender_id = ? OR receiver_id = ?)",
                    r.param("mail_id"), me.get("id"), me.get("id"));
            if (mail == null) {
                return fail("No such mail");
            }
            Map<String, Object> answer = ok();
            answer.putAll(mail);
            return answer;
        });
        s.on("api/mail.php", r -> {
            Map<String, Object> me = member(s, r);
            if (me == null) {
                return fail("Wrong user name or password");
            }
            Map<String, Object> receiver = s.row("SELECT id FROM members WHERE CAST(id AS VARCHAR) = ? AND category = ?",
                    r.param("receiver_id"), r.param("receiver_category"));
            if (receiver == null) {
                return fail("No such receiver");
            }
            String subject = r.param("subject") == null ? "" : r.param("subject").trim();
            String message = r.param("message") == null ? "" : r.param("message").trim();
            if (subject.isEmpty() || message.isEmpty()) {
                return fail("Subject and message are required");
            }
            s.update("INSERT INTO mails (sender_id, receiver_id, subject, message) VALUES (?, ?, ?, ?)",
                    me.get("id"), receiver.get("id"), subject, message);
            Map<String, Object> answer = ok();
            answer.put("error_report", "Mail sent");
            return answer;
        });
    }

    /** The member whose user_name, category and password the request carries, or null. */
    private static Map<String, Object> member(StubServer s, StubServer.Request r) throws Exception {
        return s.row("SELECT * FROM members WHERE user_name = ? AND category = ? AND password = ?",
                r.param("user_name"), r.param("category"), r.param("password"));
    }
}
