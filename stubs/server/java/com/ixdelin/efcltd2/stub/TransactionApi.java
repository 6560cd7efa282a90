package com.ixdelin.efcltd2.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/**
 * The stand-in's paths for the Accounts grid and the money it moves: the member's income balance and
 * fund wallet (members.income_balance, members.fund_balance), transfers, own transfers, withdraws
 * (with or without an agent) and the reports that list them.
 */
final class TransactionApi {

    private TransactionApi() {
    }

    /** The members column each transfer_types.wallet names. */
    private static final Map<String, String> WALLETS = Map.of("income", "income_balance", "fund", "fund_balance");
    private static final int OWN_TRANSFER = 3;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        // ---- Account Status ----
        s.on("api/accounts.php", r -> {
            if (s.row("SELECT id FROM members WHERE id = ?", r.param("id")) == null) {
                return fail("Unknown member");
            }
            return report(s.rows("SELECT 'Income Balance' AS title, income_balance AS amount FROM members WHERE id = ? "
                    + "UNION ALL SELECT 'Fund Wallet', fund_balance FROM members WHERE id = ? "
                    + "UNION ALL SELECT 'Total Balance', income_balance + fund_balance FROM members WHERE id = ?",
                    r.param("id"), r.param("id"), r.param("id")));
        });
        s.on("api/accounts_income.php", r -> {
            if (s.row("SELECT id FROM members WHERE id = ?", r.param("id")) == null) {
                return fail("Unknown member");
            }
            return report(s.rows("SELECT title, SUM(amount) AS amount FROM ("
                    + "SELECT title, amount FROM bonuses WHERE member_id = ? "
                    + "UNION ALL SELECT 'Transfer Received', amount FROM transfers WHERE receiver_id = ? AND sender_id <> receiver_id"
                    + ") GROUP BY title ORDER BY title", r.param("id"), r.param("id")));
        });
        s.on("api/accounts_expense.php", r -> {
            if (s.row("SELECT id FROM members WHERE id = ?", r.param("id")) == null) {
                return fail("Unknown member");
            }
            return report(s.rows("SELECT title, SUM(amount) AS amount FROM ("
                    + "SELECT 'Withdraw' AS title, amount FROM withdraws WHERE member_id = ? AND status <> 'Cancelled' "
                    + "UNION ALL SELECT 'Transfer Sent', amount + charge FROM transfers WHERE sender_id = ? AND sender_id <> receiver_id"
                    + ") GROUP BY title ORDER BY title", r.param("id"), r.param("id")));
        });

        // ---- Payment Settings: the company's accounts (online_payment.php, served by ShopApi) and the
        // payments members report having made to them ----
        s.on("api/online_payment_submit.php", r -> {
            Map<String, Object> member = MemberApi.signedIn(s, r);
            if (member == null) {
                return fail("Wrong user name or password");
            }
            Map<String, Object> method = s.row("SELECT * FROM payment_methods WHERE id = ?", r.param("id"));
            if (method == null) {
                return fail("Select a payment method");
            }
            if (blank(r.param("account_number"))) {
                return fail("Give the account number you paid from");
            }
            s.update("INSERT INTO online_payments (member_id, method_id, account_name, bank, account_number) VALUES (?, ?, ?, ?, ?)",
                    member.get("id"), method.get("id"), r.param("account_name"), r.param("bank"), r.param("account_number"));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Your " + method.get("method") + " payment is recorded and will be checked");
            return answer;
        });

        // ---- Income Balance Withdraw, Withdraw Report, Agent Withdraw Accept, Accepted Withdraw ----
        s.on("api/withdraw_info.php", r -> {
            Map<String, Object> member = s.row("SELECT income_balance FROM members WHERE id = ?", r.param("member_id"));
            if (member == null) {
                return fail("Unknown member");
            }
            Map<String, Object> rules = s.row("SELECT * FROM withdraw_rules WHERE id = 1");
            Map<String, Object> answer = ok();
            answer.put("balance", member.get("income_balance"));
            answer.put("minimum", rules.get("minimum"));
            answer.put("withdraw_charge", rules.get("charge"));
            answer.put("payments", s.rows("SELECT id, method, charge FROM withdraw_methods ORDER BY id"));
            return answer;
        });
        s.on("api/withdraw.php", r -> withdraw(s, r, null));
        s.on("api/agent_withdraw.php", r -> {
            Map<String, Object> agent = s.row("SELECT id, full_name FROM members WHERE id = ? AND agent_flag = '1'", r.param("agent"));
            if (agent == null) {
                return fail("Unknown agent");
            }
            return withdraw(s, r, agent);
        });
        s.on("api/withdraw_report.php", r -> {
            Map<String, Object> member = MemberApi.signedIn(s, r);
            if (member == null) {
                return fail("Wrong user name or password");
            }
            return s.page("report", r.param("limit"), "SELECT COALESCE(a.full_name, 'Company') AS agent, w.amount AS request, "
                    + "w.charge, w.status, w.withdraw, m.method, FORMATDATETIME(w.created, 'yyyy-MM-dd') AS \"date\", "
                    + "FORMATDATETIME(w.created, 'HH:mm') AS \"time\" FROM withdraws w JOIN withdraw_methods m ON m.id = w.method_id "
                    + "LEFT JOIN members a ON a.id = w.agent_id WHERE w.member_id = ? ORDER BY w.id DESC", member.get("id"));
        });
        s.on("api/agent_withdraw_accept.php", r -> s.page("agent_result", r.param("limit"),
                "SELECT w.id, m.full_name AS name, FORMATDATETIME(w.created, 'yyyy-MM-dd HH:mm') AS \"time\", wm.method, w.withdraw "
                        + "FROM withdraws w JOIN members m ON m.id = w.member_id JOIN withdraw_methods wm ON wm.id = w.method_id "
                        + "WHERE w.agent_id = ? AND w.status = 'Pending' ORDER BY w.id DESC", r.param("user_id")));
        s.on("api/agent_withdraw_accept2.php", r -> {
            synchronized (s) {
                Map<String, Object> request = s.row("SELECT * FROM withdraws WHERE id = ? AND agent_id = ? AND status = 'Pending'",
                        r.param("id"), r.param("user_id"));
                if (request == null) {
                    return fail("No such pending withdraw");
                }
                Map<String, Object> answer = ok();
                if ("1".equals(r.param("condition"))) {
                    s.update("UPDATE withdraws SET status = 'Accepted', decided = CURRENT_TIMESTAMP WHERE id = ?", request.get("id"));
                    answer.put("error_report", "Withdraw accepted");
                } else if ("2".equals(r.param("condition"))) {
                    // a cancelled request gives the member the amount back
                    s.update("UPDATE withdraws SET status = 'Cancelled', decided = CURRENT_TIMESTAMP WHERE id = ?", request.get("id"));
                    s.update("UPDATE members SET income_balance = income_balance + ? WHERE id = ?",
                            new BigDecimal(request.get("amount").toString()), request.get("member_id"));
                    answer.put("error_report", "Withdraw cancelled");
                } else {
                    return fail("Unknown action");
                }
                return answer;
            }
        });
        s.on("api/agent_withdraw_accepts.php", r -> s.page("agent_result", r.param("limit"),
                "SELECT m.full_name AS name, w.withdraw, w.status, wm.method, "
                        + "FORMATDATETIME(w.decided, 'yyyy-MM-dd HH:mm') AS \"time\" "
                        + "FROM withdraws w JOIN members m ON m.id = w.member_id JOIN withdraw_methods wm ON wm.id = w.method_id "
                        + "WHERE w.agent_id = ? AND w.status <> 'Pending' ORDER BY w.decided DESC, w.id DESC", r.param("user_id")));

        // ---- Own Transfer: income balance to fund wallet ----
        s.on("api/own_fund_transfer_info.php", r -> {
            Map<String, Object> member = s.row("SELECT income_balance, transfer_otp FROM members WHERE id = ?", r.param("user_id"));
            if (member == null) {
                return fail("Unknown member");
            }
            Map<String, Object> answer = ok();
            answer.put("otp", member.get("transfer_otp"));
            answer.put("balance", member.get("income_balance"));
            answer.put("minimum", s.row("SELECT minimum FROM transfer_types WHERE id = ?", OWN_TRANSFER).get("minimum"));
            return answer;
        });
        s.on("api/otp.php", r -> {
            Map<String, Object> member = s.row("SELECT id, mobile, transfer_otp FROM members WHERE id = ?", r.param("user_id"));
            if (member == null) {
                return fail("Unknown member");
            }
            if (!"1".equals(r.param("fund_transfer")) || !Integer.valueOf(1).equals(member.get("transfer_otp"))) {
                return fail("No OTP is needed");
            }
            int code = 1000 + RANDOM.nextInt(9000);
            s.update("INSERT INTO otp_codes (member_id, code) VALUES (?, ?)", member.get("id"), code);
            Map<String, Object> answer = ok();
            answer.put("otp", code);
            answer.put("error_report", "OTP sent to " + member.get("mobile"));
            return answer;
        });
        s.on("api/own_fund_transfer.php", r -> {
            synchronized (s) {
                Map<String, Object> member = MemberApi.signedIn(s, r);
                if (member == null) {
                    return fail("Wrong user name or password");
                }
                Map<String, Object> type = s.row("SELECT * FROM transfer_types WHERE id = ?", OWN_TRANSFER);
                BigDecimal amount = amount(r.param("amount"));
                String refused = refuse(amount, type, amount, new BigDecimal(member.get("income_balance").toString()));
                if (refused != null) {
                    return fail(refused);
                }
                s.update("UPDATE members SET income_balance = income_balance - ?, fund_balance = fund_balance + ? WHERE id = ?",
                        amount, amount, member.get("id"));
                s.update("INSERT INTO transfers (type, sender_id, receiver_id, amount) VALUES (?, ?, ?, ?)",
                        OWN_TRANSFER, member.get("id"), member.get("id"), amount);
                Map<String, Object> answer = ok();
                answer.put("error_report", amount.stripTrailingZeros().toPlainString() + " moved to your fund wallet");
                return answer;
            }
        });

        // ---- Transfer Wallet, Transfer Report ----
        s.on("api/fund_transfer_method.php", r -> {
            Map<String, Object> answer = ok();
            answer.put("forms", s.rows("SELECT id, name AS \"Name\", send_on AS \"on\" FROM transfer_types ORDER BY id"));
            return answer;
        });
        s.on("api/fund_transfer_method2.php", r -> {
            Map<String, Object> answer = ok();
            answer.put("forms", s.rows("SELECT id, name AS \"Name\", report_on AS \"on\" FROM transfer_types ORDER BY id"));
            return answer;
        });
        s.on("api/fund_transfer_info.php", r -> {
            Map<String, Object> type = s.row("SELECT * FROM transfer_types WHERE id = ? AND send_on = '1'", r.param("type"));
            if (type == null) {
                return fail("Unknown transfer type");
            }
            Map<String, Object> member = s.row("SELECT " + WALLETS.get((String) type.get("wallet")) + " AS balance, transfer_otp "
                    + "FROM members WHERE id = ?", r.param("member_id"));
            if (member == null) {
                return fail("Unknown member");
            }
            Map<String, Object> answer = ok();
            answer.put("balance", member.get("balance"));
            answer.put("minimum", type.get("minimum"));
            answer.put("charge", type.get("charge"));
            answer.put("otp", member.get("transfer_otp"));
            return answer;
        });
        s.on("api/fund_transfer.php", r -> {
            synchronized (s) {
                Map<String, Object> member = MemberApi.signedIn(s, r);
                if (member == null) {
                    return fail("Wrong user name or password");
                }
                Map<String, Object> type = s.row("SELECT * FROM transfer_types WHERE id = ? AND send_on = '1'", r.param("type"));
                if (type == null) {
                    return fail("Unknown transfer type");
                }
                Map<String, Object> receiver = s.row("SELECT id, user_name FROM members WHERE id = ?", r.param("receiver_id"));
                if (receiver == null || receiver.get("id").equals(member.get("id"))) {
                    return fail("Pick another member to send to");
                }
                String wallet = WALLETS.get((String) type.get("wallet"));
                BigDecimal amount = amount(r.param("amount"));
                BigDecimal charge = amount == null ? BigDecimal.ZERO : percent(amount, type.get("charge"));
                String refused = refuse(amount, type, amount == null ? null : amount.add(charge),
                        new BigDecimal(member.get(wallet).toString()));
                if (refused != null) {
                    return fail(refused);
                }
                s.update("UPDATE members SET " + wallet + " = " + wallet + " - ? WHERE id = ?", amount.add(charge), member.get("id"));
                s.update("UPDATE members SET " + wallet + " = " + wallet + " + ? WHERE id = ?", amount, receiver.get("id"));
                s.update("INSERT INTO transfers (type, sender_id, receiver_id, amount, charge, comment) VALUES (?, ?, ?, ?, ?, ?)",
                        type.get("id"), member.get("id"), receiver.get("id"), amount, charge, r.param("commend"));
                Map<String, Object> answer = ok();
                answer.put("error_report", amount.stripTrailingZeros().toPlainString() + " sent to " + receiver.get("user_name"));
                return answer;
            }
        });
        s.on("api/transfer_report.php", r -> s.page("report", r.param("limit"),
                "SELECT ROW_NUMBER() OVER (ORDER BY t.id DESC) AS serial, f.user_name AS \"from\", o.user_name AS \"to\", "
                        + "FORMATDATETIME(t.created, 'yyyy-MM-dd') AS \"date\", t.amount FROM transfers t "
                        + "JOIN members f ON f.id = t.sender_id JOIN members o ON o.id = t.receiver_id "
                        + "WHERE t.type = ? AND (t.sender_id = ? OR t.receiver_id = ?) ORDER BY t.id DESC",
                r.param("type"), r.param("user_id"), r.param("user_id")));
    }

    /** withdraw.php and, with the agent, agent_withdraw.php: the amount leaves the income balance. */
    private static Object withdraw(StubServer s, StubServer.Request r, Map<String, Object> agent) throws Exception {
        synchronized (s) {
            Map<String, Object> member = MemberApi.signedIn(s, r);
            if (member == null) {
                return fail("Wrong user name or password");
            }
            if (agent != null && agent.get("id").equals(member.get("id"))) {
                return fail("Pick another agent");
            }
            Map<String, Object> method = s.row("SELECT * FROM withdraw_methods WHERE id = ?", r.param("payment_id"));
            if (method == null) {
                return fail("Select a payment method");
            }
            Map<String, Object> rules = s.row("SELECT * FROM withdraw_rules WHERE id = 1");
            BigDecimal amount = amount(r.param("amount"));
            String refused = refuse(amount, rules, amount, new BigDecimal(member.get("income_balance").toString()));
            if (refused != null) {
                return fail(refused);
            }
            BigDecimal charge = percent(amount, new BigDecimal(rules.get("charge").toString())
                    .add(new BigDecimal(method.get("charge").toString())));
            s.update("UPDATE members SET income_balance = income_balance - ? WHERE id = ?", amount, member.get("id"));
            s.update("INSERT INTO withdraws (member_id, agent_id, method_id, amount, charge, withdraw) VALUES (?, ?, ?, ?, ?, ?)",
                    member.get("id"), agent == null ? null : agent.get("id"), method.get("id"), amount, charge, amount.subtract(charge));
            Map<String, Object> answer = ok();
            answer.put("error_report", agent == null ? "Withdraw request sent"
                    : "Withdraw request sent to " + agent.get("full_name"));
            return answer;
        }
    }

    /** Why an amount is refused (under the rules' minimum, or its cost over the balance), or null. */
    private static String refuse(BigDecimal amount, Map<String, Object> rules, BigDecimal cost, BigDecimal balance) {
        if (amount == null || amount.signum() <= 0) {
            return "Give a valid amount";
        }
        if (amount.compareTo(new BigDecimal(rules.get("minimum").toString())) < 0) {
            return "The minimum is " + rules.get("minimum");
        }
        if (cost.compareTo(balance) > 0) {
            return "Not enough balance";
        }
        return null;
    }

    private static BigDecimal amount(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal percent(BigDecimal amount, Object percent) {
        return amount.multiply(new BigDecimal(percent.toString())).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static Map<String, Object> report(List<Map<String, Object>> rows) {
        Map<String, Object> answer = ok();
        answer.put("report", rows);
        return answer;
    }
}
