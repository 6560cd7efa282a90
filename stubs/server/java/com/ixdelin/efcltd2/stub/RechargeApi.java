package com.ixdelin.efcltd2.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/**
 * The stand-in's paths for Mobile Recharge, Mobile Packages and Mobile Banking. Every request is paid
 * from the member's load wallet (load_wallets): amount / rate + commission of the country
 * (load_rates), within the limits of its category (load_limits); it is kept in load_requests with
 * its report type (1 recharge, 2 package, 3 mobile banking), which load_report.php lists.
 */
final class RechargeApi {

    private RechargeApi() {
    }

    static void register(StubServer s) {
        s.on("api/load_report.php", r -> s.page("report", r.param("limit"),
                "SELECT amount, number AS mobile, status, FORMATDATETIME(created, 'yyyy-MM-dd HH:mm') AS date "
                        + "FROM load_requests WHERE member_id = ? AND type = ? ORDER BY id DESC",
                r.param("user_id"), r.param("type")));
        s.on("api/load_permission.php", r -> permission(s, r));
        s.on("api/load_permission2.php", r -> permission(s, r));
        s.on("api/load_rate.php", r -> {
            if (s.row("SELECT id FROM members WHERE id = ?", r.param("user_id")) == null) {
                return fail("Unknown member");
            }
            Map<String, Object> rate = s.row("SELECT * FROM load_rates WHERE country = ?", r.param("country"));
            if (rate == null) {
                return fail("No rate for this country");
            }
            Map<String, Object> answer = ok();
            answer.put("commission", new BigDecimal(rate.get("commission").toString()).doubleValue());
            answer.put("rate", rate.get("rate").toString());
            return answer;
        });
        s.on("api/load_package.php", r -> {
            if (s.row("SELECT id FROM members WHERE id = ?", r.param("user_id")) == null) {
                return fail("Unknown member");
            }
            Map<String, Object> answer = ok();
            answer.put("report", s.rows("SELECT title, amount FROM load_packages WHERE operator = ? ORDER BY amount",
                    r.param("operator")));
            return answer;
        });
        s.on("api/load_request.php", r -> {
            String category = r.param("category");
            if (!"1".equals(category) && !"2".equals(category)) {
                return fail("Unknown category");
            }
            return request(s, r, category, "2".equals(category) ? "Package request sent" : "Recharge request sent");
        });
        s.on("api/load_request2.php", r -> request(s, r, "3", "Money sent"));
    }

    /** load_permission.php / load_permission2.php: the wallet, the limits of the category and the permission. */
    private static Object permission(StubServer s, StubServer.Request r) throws Exception {
        Map<String, Object> wallet = s.row("SELECT w.wallet, w.permission FROM members m JOIN load_wallets w "
                + "ON w.member_id = m.id WHERE m.id = ?", r.param("user_id"));
        if (wallet == null) {
            return fail("Unknown member");
        }
        Map<String, Object> limits = s.row("SELECT * FROM load_limits WHERE category = ?", r.param("category"));
        if (limits == null) {
            return fail("Unknown category");
        }
        Map<String, Object> answer = ok();
        answer.put("wallet", new BigDecimal(wallet.get("wallet").toString()).doubleValue());
        answer.put("maximum", limits.get("maximum"));
        answer.put("minimum", limits.get("minimum"));
        answer.put("permission", wallet.get("permission"));
        return answer;
    }

    /** load_request.php / load_request2.php: checks the password, limits and wallet, pays and keeps the request. */
    private static Object request(StubServer s, StubServer.Request r, String type, String done) throws Exception {
        Map<String, Object> member = s.row("SELECT m.password, w.wallet, w.permission FROM members m JOIN load_wallets w "
                + "ON w.member_id = m.id WHERE m.id = ?", r.param("user_id"));
        if (member == null) {
            return fail("Unknown member");
        }
        if (!member.get("password").equals(r.param("password"))) {
            return fail("Wrong password");
        }
        if (((Number) member.get("permission")).intValue() != 0) {
            return fail("You have not permission to recharge!");
        }
        String number = r.param("number");
        if (number == null || number.trim().isEmpty()) {
            return fail("Enter the number");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.param("amount"));
        } catch (RuntimeException e) {
            return fail("Wrong amount");
        }
        Map<String, Object> limits = s.row("SELECT * FROM load_limits WHERE category = ?", type);
        if (amount.compareTo(BigDecimal.valueOf(((Number) limits.get("minimum")).longValue())) < 0
                || amount.compareTo(BigDecimal.valueOf(((Number) limits.get("maximum")).longValue())) > 0) {
            return fail("Amount must be from " + limits.get("minimum") + " to " + limits.get("maximum"));
        }
        if ("2".equals(type) && s.row("SELECT id FROM load_packages WHERE operator = ? AND amount = ?",
                r.param("operator"), amount) == null) {
            return fail("No such package for this operator");
        }
        Map<String, Object> rate = s.row("SELECT * FROM load_rates WHERE country = ?", r.param("country"));
        if (rate == null) {
            return fail("No rate for this country");
        }
        BigDecimal payable = amount.divide(new BigDecimal(rate.get("rate").toString()), 2, RoundingMode.HALF_UP)
                .add(new BigDecimal(rate.get("commission").toString()));
        if (s.update("UPDATE load_wallets SET wallet = wallet - ? WHERE member_id = ? AND wallet >= ?",
                payable, r.param("user_id"), payable) == 0) {
            return fail("Not enough balance in your wallet");
        }
        s.update("INSERT INTO load_requests (member_id, type, country, operator, number, number_type, amount, payable, "
                        + "name, bank, branch, account) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                r.param("user_id"), type, r.param("country"), value(r, "operator"), number, value(r, "type"), amount, payable,
                value(r, "name"), value(r, "bank"), value(r, "branch"), value(r, "account"));
        Map<String, Object> answer = ok();
        answer.put("error_report", done);
        return answer;
    }

    private static String value(StubServer.Request r, String name) {
        return r.has(name) ? r.param(name) : "";
    }
}
