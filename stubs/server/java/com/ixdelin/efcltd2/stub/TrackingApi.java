package com.ixdelin.efcltd2.stub;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/**
 * The stand-in's paths for Track Now and the live location. GeoService stores a member's last position
 * (live_location.php), asks for the area it watches (get_geo.php) and reports entering or leaving it
 * (send_geo_notify.php); Track Now asks for the members' last positions (live_request.php), the tracking
 * grid for them page by page (track_list.php). teacher_list.php (the employee strip) is ReportApi's.
 */
final class TrackingApi {

    private TrackingApi() {
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    static void register(StubServer s) {
        s.on("api/live_location.php", r -> {
            String[] geo = r.has("geo") ? r.param("geo").split(",") : new String[0];
            if (s.row("SELECT id FROM members WHERE id = ? AND category = ?", r.param("id"), r.param("category")) == null
                    || geo.length != 2 || r.param("timestamp") == null) {
                return fail("Unknown member or position");
            }
            s.update("MERGE INTO live_locations (member_id, lat, lng, fix_time) KEY (member_id) VALUES (?, ?, ?, ?)",
                    r.param("id"), Double.parseDouble(geo[0].trim()), Double.parseDouble(geo[1].trim()),
                    Long.parseLong(r.param("timestamp")));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Location saved");
            return answer;
        });
        s.on("api/live_request.php", r -> {
            Map<String, Object> me = MemberApi.signedIn(s, r);
            if (me == null) {
                return fail("Wrong user name or password");
            }
            // whom_id "0" asks for every member of one's category, another id for that member alone.
            String whom = r.param("whom_id");
            List<Map<String, Object>> live = new ArrayList<>();
            for (Map<String, Object> m : s.rows("SELECT m.full_name, l.lat, l.lng, l.fix_time FROM members m "
                    + "LEFT JOIN live_locations l ON l.member_id = m.id WHERE m.category = ? AND m.id <> ? "
                    + "AND (? = '0' OR CAST(m.id AS VARCHAR) = ?) ORDER BY m.id", me.get("category"), me.get("id"), whom, whom)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", m.get("full_name"));
                row.put("livetime", m.get("fix_time") == null ? "" : TIME.format(Instant.ofEpochSecond((Long) m.get("fix_time"))));
                row.put("live", m.get("lat") == null ? "" : m.get("lat") + ", " + m.get("lng"));
                live.add(row);
            }
            Map<String, Object> answer = ok();
            answer.put("search_result", live);
            return answer;
        });
        s.on("api/track_list.php", r -> s.page("geo_result", r.param("limit"), "SELECT m.full_name AS name, "
                + "FORMATDATETIME(DATEADD(SECOND, l.fix_time, TIMESTAMP '1970-01-01 00:00:00'), 'yyyy-MM-dd HH:mm:ss') AS \"time\", "
                + "m.image, CAST(l.lat AS VARCHAR) AS late, CAST(l.lng AS VARCHAR) AS \"long\" "
                + "FROM live_locations l JOIN members m ON m.id = l.member_id ORDER BY l.fix_time DESC, m.id"));
        s.on("api/send_geo_notify.php", r -> {
            Map<String, Object> me = MemberApi.signedIn(s, r);
            if (me == null) {
                return fail("Wrong user name or password");
            }
            s.update("INSERT INTO geo_events (member_id, status, event_time) VALUES (?, ?, ?)",
                    me.get("id"), r.param("status"), Long.parseLong(r.param("date")));
            return ok();
        });
        s.on("api/get_geo.php", r -> {
            Map<String, Object> me = MemberApi.signedIn(s, r);
            if (me == null) {
                return fail("Wrong user name or password");
            }
            Map<String, Object> area = s.row("SELECT * FROM geo_areas WHERE member_id = ?", me.get("id"));
            if (area == null) {
                return fail("No area set");
            }
            Map<String, Object> answer = ok();
            answer.put("latitude", area.get("lat"));
            answer.put("longitude", area.get("lng"));
            answer.put("radius", area.get("radius_km"));
            return answer;
        });
    }
}
