/*
 * Registers the shop paths on a StubServer. Most list paths go through list, which answers fail
 * with the given text when the query returns no rows. cart_submit saves a customer and answers as
 * userid the newest shop_customers id for its unique_id. cart_insert checks the agent, then parses
 * quantity and money with commas removed. It takes stock with a conditional UPDATE, and a changed
 * count of zero means "Out of stock". voucher_report lists the order lines saved under the same
 * unique_id.
 */
package com.ixdelin.efcltd2.stub;

import java.util.List;
import java.util.Map;

import static com.ixdelin.efcltd2.stub.StubServer.fail;
import static com.ixdelin.efcltd2.stub.StubServer.ok;

/**
 * The stand-in's paths for the shop (Product Order): the shop server's home, category, search, details,
 * payment methods, customer form, order lines and voucher, and the member server's agent list.
 */
final class ShopApi {

    private ShopApi() {
    }

    /** The columns of a product as the home grid, the category rows and the search read them. */
    private static final String PRODUCT = "SELECT id, title, pro_price AS price, image FROM shop_products ";

    static void register(StubServer s) {
        s.on("api/slide.php", r -> list(s, "report", "SELECT image FROM shop_slides ORDER BY id", "No slides"));
        s.on("api/home_page.php", r -> list(s, "report", PRODUCT + "WHERE home ORDER BY id", "No products"));
        s.on("api/home_page_category.php", r -> list(s, "report", "SELECT id, name, image FROM shop_categories ORDER BY id", "No categories"));
        s.on("api/category_wise_product.php", r -> {
            List<Map<String, Object>> menu = s.rows("SELECT ROW_NUMBER() OVER (ORDER BY c.id) AS \"SL\", c.id, c.name AS \"Category\" "
                    + "FROM shop_categories c WHERE EXISTS (SELECT 1 FROM shop_products p WHERE p.category_id = c.id) ORDER BY c.id");
            if (menu.isEmpty()) {
                return fail("No categories");
            }
            for (Map<String, Object> category : menu) {
                category.put("Product", s.rows("SELECT id AS \"ID\", title AS \"Title\", pro_price AS \"Price\", image AS \"Image\" "
                        + "FROM shop_products WHERE category_id = ? ORDER BY id LIMIT 6", category.remove("id")));
            }
            Map<String, Object> answer = ok();
            answer.put("menu", menu);
            return answer;
        });
        s.on("api/category_wise_prodict.php", r -> s.page("report", r.param("limit"),
                "SELECT id, title, pro_price AS price, image, point FROM shop_products WHERE category_id = ? ORDER BY id", r.param("category")));
        s.on("api/search_product.php", r -> {
            String search = r.param("search") == null ? "" : r.param("search").trim().toLowerCase();
            if (search.isEmpty()) {
                return fail("Type a product name");
            }
            return list(s, "report", PRODUCT + "WHERE LOWER(title) LIKE ? ORDER BY id", "No product matches \"" + search + "\"", "%" + search + "%");
        });
        s.on("api/product_details.php", r -> {
            Map<String, Object> product = s.row("SELECT image, title, pro_price, price, stock, point, details FROM shop_products WHERE id = ?",
                    r.param("product_id"));
            if (product == null) {
                return fail("No such product");
            }
            Map<String, Object> answer = ok();
            answer.putAll(product);
            return answer;
        });
        s.on("api/online_payment.php", r -> {
            if (r.param("member_id") != null && !r.param("member_id").isEmpty()
                    && s.row("SELECT id FROM members WHERE id = ?", r.param("member_id")) == null) {
                return fail("Unknown member");
            }
            return list(s, "payments", "SELECT id, method, acc FROM payment_methods ORDER BY id", "No payment methods");
        });
        s.on("api/agent_list.php", r -> list(s, "agents",
                "SELECT id AS \"ID\", full_name AS \"Name\", image AS \"Image\", agent_place AS \"Place\" FROM members WHERE agent_flag = '1' ORDER BY id",
                "No agents"));
        s.on("api/cart_submit.php", r -> {
            if (blank(r, "name") || blank(r, "mobile") || blank(r, "address")) {
                return fail("Please give your name, mobile and address");
            }
            s.update("INSERT INTO shop_customers (unique_id, payment_method, trans_id, device_id, user_name, name, mobile, address) "
                            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?)", r.param("unique_id"), r.param("payment_method"), r.param("trans_id"),
                    r.param("device_id"), r.param("user_name"), r.param("name"), r.param("mobile"), r.param("address"));
            Map<String, Object> answer = ok();
            answer.put("userid", String.valueOf(s.row("SELECT MAX(id) AS id FROM shop_customers WHERE unique_id = ?", r.param("unique_id")).get("id")));
            return answer;
        });
        s.on("api/cart_insert.php", r -> {
            if (blank(r, "unique_id") || blank(r, "user_id")) {
                return fail("No order id or customer");
            }
            if (blank(r, "agent") || s.row("SELECT id FROM members WHERE id = ? AND agent_flag = '1'", r.param("agent")) == null) {
                return fail("Please select your agent");
            }
            Map<String, Object> product = s.row("SELECT id, stock FROM shop_products WHERE id = ?", r.param("product_id"));
            if (product == null) {
                return fail("No such product");
            }
            int quantity;
            int money;
            try {
                quantity = Integer.parseInt(r.param("quantity"));
                money = Integer.parseInt(r.param("money").replace(",", ""));
            } catch (RuntimeException e) {
                return fail("Wrong quantity or price");
            }
            if (quantity < 1) {
                return fail("Wrong quantity or price");
            }
            if (s.update("UPDATE shop_products SET stock = stock - ? WHERE id = ? AND stock >= ?", quantity, product.get("id"), quantity) == 0) {
                return fail("Out of stock");
            }
            s.update("INSERT INTO shop_order_lines (unique_id, product_id, quantity, point, size, color, special_price, money, device_id, "
                            + "user_id, ship_cost, payment_method, trans_id, agent) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    r.param("unique_id"), product.get("id"), quantity, r.param("point"), r.param("size"), r.param("color"),
                    r.param("special_price"), money, r.param("device_id"), r.param("user_id"), r.param("ship_cost"),
                    r.param("payment_method"), r.param("trans_id"), r.param("agent"));
            Map<String, Object> answer = ok();
            answer.put("error_report", "Order line saved");
            return answer;
        });
        s.on("api/voucher_report.php", r -> list(s, "report",
                "SELECT CAST(ROW_NUMBER() OVER (ORDER BY l.id) AS VARCHAR) AS serial, p.title AS name, CAST(l.quantity AS VARCHAR) AS qnt, "
                        + "CAST(l.money AS VARCHAR) AS amount FROM shop_order_lines l JOIN shop_products p ON p.id = l.product_id "
                        + "WHERE l.unique_id = ? ORDER BY l.id", "No such voucher", r.param("voucher")));
    }

    /** ok() with the rows under listKey, or error 1 with empty when there are none. */
    private static Map<String, Object> list(StubServer s, String listKey, String sql, String empty, Object... args) throws Exception {
        List<Map<String, Object>> rows = s.rows(sql, args);
        if (rows.isEmpty()) {
            return fail(empty);
        }
        Map<String, Object> answer = ok();
        answer.put(listKey, rows);
        return answer;
    }

    private static boolean blank(StubServer.Request r, String name) {
        return r.param(name) == null || r.param(name).trim().isEmpty();
    }
}
