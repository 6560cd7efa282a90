/*
 * Drives the shop screens under Robolectric against a local TestServer, whose SQL tables serve as
 * both the fixture and the expected values. Each test logs a member in (or stays a guest) and
 * builds the activities in the order a user reaches them. After every step that calls the server
 * it waits with TestServer.settle() before asserting. Screens are compared with rows queried from
 * the server, and the device's SQLite cart is read through cart(). The helpers chain: openShop and
 * openCheckout give a starting screen, next() launches whatever the previous activity last
 * started, and row() forces a layout so a list position has a bound view.
 */
package com.ixdelin.efcltd2;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.Networks.Model.EcoCartListModel;
import com.ixdelin.efcltd2.activity.AgentSearchActivity;
import com.ixdelin.efcltd2.activity.EcoCartCheckOutActivity;
import com.ixdelin.efcltd2.activity.EcoProductsDetailsActivity;
import com.ixdelin.efcltd2.activity.EcoSearchProductActivity;
import com.ixdelin.efcltd2.activity.EcomLoadPage;
import com.ixdelin.efcltd2.activity.EcommerceShoppingActivity;
import com.ixdelin.efcltd2.activity.EcommerceShoppingByCategoryActivity;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.PurchaseDetailsActivity;
import com.ixdelin.efcltd2.adapter.AgentSearchAdapter;
import com.ixdelin.efcltd2.adapter.BridgeDatabaseAdapter;
import com.ixdelin.efcltd2.helpers.DBHelper;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the Android framework on the JVM, so activities, dialogs, toasts and the
 * main looper are the shadowed versions the assertions read.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        // Fetches the shared TestServer before each test, ahead of any activity that makes a
        // network call in onCreate.
        TestServer.get();
        // Registers Picasso's provider, which Picasso uses to pick up the application context, so
        // image loads in the adapters do not fail under Robolectric.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    // ---- the jobs ----

    @Test
    public void dashboardTileOpensTheShopHome() throws Exception {
        // openShop logs in as rahim and reaches this screen through the dashboard tile and the
        // splash, so the home's first requests have already settled.
        EcommerceShoppingActivity home = openShop();

        // the slider has one dot per slide
        assertEquals(count("SELECT COUNT(*) AS n FROM shop_slides"), ((android.view.ViewGroup) home.findViewById(R.id.dot_detector)).getChildCount());
        // the product grid: the home products, at their selling price
        RecyclerView grid = home.findViewById(R.id.ecommerceShopRecycler);
        // The home grid must show exactly the products flagged home, in id order, with their
        // pro_price as the shown price.
        List<Map<String, Object>> products = TestServer.get().rows("SELECT title, pro_price FROM shop_products WHERE home ORDER BY id");
        assertEquals(products.size(), grid.getAdapter().getItemCount());
        assertEquals(products.get(0).get("title"), text(row(home, grid, 0), R.id.eco_product_name));
        assertEquals(String.valueOf(products.get(0).get("pro_price")), text(row(home, grid, 0), R.id.eco_product_price));
        // the category strip and one row of products per category
        RecyclerView categories = home.findViewById(R.id.eco_category_recycler);
        // The category strip shows every row of shop_categories, and the first one in the fixture
        // is Groceries.
        assertEquals(count("SELECT COUNT(*) AS n FROM shop_categories"), categories.getAdapter().getItemCount());
        assertEquals("Groceries", text(row(home, categories, 0), R.id.eco_category_name));
        RecyclerView rows = home.findViewById(R.id.homeCategoryProductRecycler);
        // Three per-category product rows are expected, and the second (position 1) is Health Care
        // with three products.
        assertEquals(3, rows.getAdapter().getItemCount());
        View health = row(home, rows, 1);
        assertEquals("Health Care", text(health, R.id.eco_dynamic_category_title));
        assertEquals(3, ((RecyclerView) health.findViewById(R.id.eco_dynamic_category_recycler)).getAdapter().getItemCount());
        // Nothing has been added to the cart yet, so the badge reads 0.
        assertEquals("0", text(home.getWindow().getDecorView(), R.id.eco_product_cart_count));
    }

    @Test
    public void categoryListsTenAtATimeUntilTheEndAndAddsToTheCart() throws Exception {
        // Tapping the first category opens the paged list for category id 1, passed as the string
        // extra "category".
        EcommerceShoppingActivity home = openShop();
        RecyclerView categories = home.findViewById(R.id.eco_category_recycler);
        row(home, categories, 0).performClick();
        EcommerceShoppingByCategoryActivity list = next(home, EcommerceShoppingByCategoryActivity.class);
        assertEquals("1", list.getIntent().getStringExtra("category"));

        RecyclerView products = list.findViewById(R.id.ecommerceShopCategoryRecycler);
        // The first page holds 10 products; binding the tenth row (position 9) is what requests
        // the next page.
        assertEquals(10, products.getAdapter().getItemCount());
        row(list, products, 9);   // the last row asks for "10,10"
        // Lets the second page's reply arrive and be appended before the size is checked.
        TestServer.settle();
        // After the second page, the list should hold every Groceries product, so the expected
        // size is read from the table rather than fixed.
        int groceries = count("SELECT COUNT(*) AS n FROM shop_products WHERE category_id = 1");
        assertEquals(groceries, products.getAdapter().getItemCount());
        // Binding the new last row requests one more page; the server returns nothing, and the
        // screen shows a toast without changing the list.
        row(list, products, groceries - 1);   // asks for "20,10": past the end
        TestServer.settle();
        assertEquals("No more rows", ShadowToast.getTextOfLatestToast());
        assertEquals(groceries, products.getAdapter().getItemCount());
        // The last Groceries product in the fixture order must be the list's last row.
        assertEquals("Chili Powder 200 g", text(row(list, products, groceries - 1), R.id.eco_category_product_name));

        // Two taps on the same product's add button leave a single cart row with quantity 1, so a
        // repeat add neither duplicates nor increments.
        row(list, products, 0).findViewById(R.id.eco_category_product_add_cart).performClick();
        row(list, products, 0).findViewById(R.id.eco_category_product_add_cart).performClick();   // already in the cart
        assertEquals("[101|Miniket Rice 5 kg|420|1|4]", cart());
        // The category screen's own badge counts cart rows, which is 1 here.
        assertEquals("1", text(list.getWindow().getDecorView(), R.id.eco_product_category_cart_count));
    }

    @Test
    public void searchListsTheMatchingProducts() throws Exception {
        EcommerceShoppingActivity home = openShop();
        // ecoSearchProducts is the home's click handler and does not use its View argument here,
        // so null is passed to open the search screen.
        home.ecoSearchProducts(null);
        EcoSearchProductActivity search = next(home, EcoSearchProductActivity.class);

        ((EditText) search.findViewById(R.id.eco_product_search_et)).setText("powder");
        // The search icon sends the typed text to the server, and settle() waits for the results.
        search.findViewById(R.id.eco_product_search_ic).performClick();
        TestServer.settle();

        assertEquals("Search result for \"powder\"", text(search.getWindow().getDecorView(), R.id.search_result));
        RecyclerView results = search.findViewById(R.id.eco_product_search_recycler);
        // LOWER on the title makes the fixture query match case-insensitively, in the way the
        // screen is expected to match "powder".
        List<Map<String, Object>> matches = TestServer.get().rows("SELECT title FROM shop_products WHERE LOWER(title) LIKE '%powder%' ORDER BY id");
        // The fixture holds four matching products; the fourth (position 3) is checked against the
        // fourth row on screen.
        assertEquals(4, matches.size());
        assertEquals(matches.size(), results.getAdapter().getItemCount());
        assertEquals(matches.get(3).get("title"), text(row(search, results, 3), R.id.eco_product_name));
    }

    @Test
    public void productDetailsShowTheProductAndAddItToTheCart() throws Exception {
        // Opens the details screen from the first home-grid product, which the next query expects
        // to be product 101.
        EcoProductsDetailsActivity details = openDetails(0);

        Map<String, Object> rice = TestServer.get().row("SELECT * FROM shop_products WHERE id = 101");
        View screen = details.getWindow().getDecorView();
        assertEquals(rice.get("title"), text(screen, R.id.details_product_name));
        assertEquals(String.valueOf(rice.get("pro_price")), text(screen, R.id.details_product_price));
        // The details screen shows the selling price (pro_price), the list price (price), the
        // point value and the description, each in its own view.
        assertEquals(String.valueOf(rice.get("price")), text(screen, R.id.min_detail_mrp));
        assertEquals(String.valueOf(rice.get("point")), text(screen, R.id.pro_details_units));
        assertEquals(rice.get("details"), text(screen, R.id.eco_product_details_tv));
        // Product 101 has stock, so the label reads In Stock and the add button works.
        assertEquals("In Stock", text(screen, R.id.eco_product_detail_stock));

        details.findViewById(R.id.eco_details_add_to_cart).performClick();
        // Adding from details writes one SQLite cart row: id 101, the title, price 420, quantity 1
        // and point 4.
        assertEquals("[101|Miniket Rice 5 kg|420|1|4]", cart());
        assertEquals("1", text(screen, R.id.eco_product_details_cart_count));
    }

    @Test
    public void cartChangesQuantityRemovesALineTotalsAndClears() throws Exception {
        // Both products start in the cart at quantity 1, so the total is 420 + 160 = 580.
        EcoCartCheckOutActivity checkout = openCheckout("rahim", 101, 201);
        RecyclerView lines = checkout.findViewById(R.id.eco_cart_recycler);
        assertEquals("580 ৳", text(checkout.getWindow().getDecorView(), R.id.eco_cart_total_price));

        // Quantity of the rice row: plus to 2, plus to 3, minus back to 2.
        row(checkout, lines, 0).findViewById(R.id.eco_cart_qty_plus).performClick();
        row(checkout, lines, 0).findViewById(R.id.eco_cart_qty_plus).performClick();
        row(checkout, lines, 0).findViewById(R.id.eco_cart_qty_minus).performClick();
        assertEquals("[101|Miniket Rice 5 kg|420|2|4, 201|Vitamin C Tablets|160|1|2]", cart());
        assertEquals("2", text(row(checkout, lines, 0), R.id.eco_cart_product_qty));
        // New total: 2 × 420 + 160 = 1000.
        assertEquals("1000 ৳", text(checkout.getWindow().getDecorView(), R.id.eco_cart_total_price));
        // The vitamin row is at quantity 1, and minus leaves it there, so the cart string does not
        // change.
        row(checkout, lines, 1).findViewById(R.id.eco_cart_qty_minus).performClick();   // never below 1
        assertEquals("[101|Miniket Rice 5 kg|420|2|4, 201|Vitamin C Tablets|160|1|2]", cart());

        // Removing the first row deletes it from SQLite and the adapter; the total falls to 160.
        row(checkout, lines, 0).findViewById(R.id.eco_cart_product_remove).performClick();
        assertEquals("[201|Vitamin C Tablets|160|1|2]", cart());
        assertEquals(1, lines.getAdapter().getItemCount());
        assertEquals("160 ৳", text(checkout.getWindow().getDecorView(), R.id.eco_cart_total_price));

        // clearEcoCart opens a confirmation dialog; only its positive button empties the cart.
        checkout.clearEcoCart(null);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button, so the empty cart and the
        // finishing activity can be checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", cart());
        assertTrue(checkout.isFinishing());
        // After clearing, the checkout finishes and starts the shop home again.
        assertEquals(EcommerceShoppingActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agentSearchFiltersByNameAndHandsTheAgentBack() throws Exception {
        EcoCartCheckOutActivity checkout = openCheckout("rahim", 101);
        checkout.findViewById(R.id.tv_agentSearch).performClick();
        // The agent search is started for a result; the same intent is reused below to deliver the
        // result back to the checkout.
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        AgentSearchActivity search = Robolectric.buildActivity(AgentSearchActivity.class, pick).setup().get();
        // The agent list is fetched from the server, so the count is checked only after settle().
        TestServer.settle();

        RecyclerView agents = search.findViewById(R.id.rv_agentSearch);
        // Only members with agent_flag '1' are listed.
        assertEquals(count("SELECT COUNT(*) AS n FROM members WHERE agent_flag = '1'"), agents.getAdapter().getItemCount());
        // on a phone performFiltering runs on the filter thread (here it runs inline), so it leaves the shown list alone
        int all = agents.getAdapter().getItemCount();
        // Calls performFiltering on the test thread through reflection to show that computing a
        // filter result does not, by itself, change what the adapter shows.
        ReflectionHelpers.callInstanceMethod(((AgentSearchAdapter) agents.getAdapter()).getFilter(), "performFiltering",
                ReflectionHelpers.ClassParameter.from(CharSequence.class, "salma"));
        assertEquals(all, agents.getAdapter().getItemCount());
        ((SearchView) search.findViewById(R.id.sv_agentSearch)).setQuery("salma", false);
        // Waits up to five seconds, idling the main looper each pass, until the filter's result is
        // published and one agent remains.
        for (long end = System.currentTimeMillis() + 5000; agents.getAdapter().getItemCount() != 1 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();   // the filter runs on its own thread
        }
        assertEquals(1, agents.getAdapter().getItemCount());
        // Tapping the one remaining agent returns it with RESULT_OK and finishes the search
        // screen.
        row(search, agents, 0).performClick();

        assertTrue(search.isFinishing());
        Intent agent = shadowOf(search).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("1003", agent.getStringExtra("agentID"));
        // Passes the returned intent to the checkout as if the search screen had closed, which
        // fills in the agent's name and place.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, agent);
        View screen = checkout.getWindow().getDecorView();
        assertEquals("Salma Begum", text(screen, R.id.payment_method_name));
        assertEquals("Agrabad, Chattogram", text(screen, R.id.spinrProductPrice));
        // Once an agent is chosen, its card shows and the search link hides.
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.cl_agentSearch).getVisibility());
        assertEquals(View.GONE, checkout.findViewById(R.id.tv_agentSearch).getVisibility());
    }

    @Test
    public void orderSendsOneLinePerCartItemAndOpensItsVoucher() throws Exception {
        // Cart starts with products 103 and 301, one of each.
        EcoCartCheckOutActivity checkout = openCheckout("rahim", 103, 301);
        // Raises product 103 to quantity 2 before ordering, so its stock should later fall by 2.
        row(checkout, checkout.findViewById(R.id.eco_cart_recycler), 0).findViewById(R.id.eco_cart_qty_plus).performClick();
        // count() reads a single value here, too: the stock column is aliased n.
        int oilStock = count("SELECT stock AS n FROM shop_products WHERE id = 103");
        // the payment spinner comes from online_payment.php; bKash shows its account and the transaction field
        Spinner payment = checkout.findViewById(R.id.payment_spinner);
        // The spinner holds one more entry than there are payment methods; setSelection(1) picks
        // the first method, which the order lines record as bKash.
        assertEquals(1 + count("SELECT COUNT(*) AS n FROM payment_methods"), payment.getAdapter().getCount());
        payment.setSelection(1);
        // The layout pass and looper idle let the new selection reach the screen before the
        // account number is read.
        layout(checkout);
        assertEquals("01911000101", text(checkout.getWindow().getDecorView(), R.id.eco_payment_number));
        ((EditText) checkout.findViewById(R.id.eco_transaction_id)).setText("TX-7781");
        // The order is refused without an agent, so one is set first.
        pickAgent(checkout, "1002");

        // Confirming sends one order line per cart row; settle() waits for every reply.
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        TestServer.settle();

        List<Map<String, Object>> lines = TestServer.get().rows("SELECT * FROM shop_order_lines WHERE trans_id = 'TX-7781' ORDER BY product_id");
        assertEquals(2, lines.size());
        // Both lines share one voucher id, which begins with the same value stored as the lines'
        // user_id.
        String voucher = (String) lines.get(0).get("unique_id");
        assertTrue(voucher.startsWith("1001"));
        assertEquals(voucher, lines.get(1).get("unique_id"));
        // Columns are product|quantity|money|user_id|payment_method|agent|ship_cost; money holds
        // the unit price (275), not 2 × 275.
        assertEquals("103|2|275|1001|bKash|1002|30", line(lines.get(0)));
        assertEquals("301|1|150|1001|bKash|1002|30", line(lines.get(1)));
        // The server lowers stock by the ordered quantity, here 2.
        assertEquals(oilStock - 2, count("SELECT stock AS n FROM shop_products WHERE id = 103"));
        assertEquals("[]", cart());
        // On success the cart is emptied, the voucher screen opens with the shared voucher id, and
        // the checkout finishes.
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PurchaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(voucher, next.getStringExtra("voucher"));
        assertTrue(checkout.isFinishing());
    }

    @Test
    public void voucherListsTheOrderLinesAndTheirTotal() throws Exception {
        // Seeds two order lines under voucher 1001-V1 directly, so the voucher screen is checked
        // apart from the ordering flow.
        TestServer.logIn("rahim");
        TestServer.get().update("INSERT INTO shop_order_lines (unique_id, product_id, quantity, money, user_id, agent) VALUES "
                + "('1001-V1', 109, 3, 400, '1001', 1002), ('1001-V1', 104, 1, 125, '1001', 1002)");
        PurchaseDetailsActivity voucher = Robolectric.buildActivity(PurchaseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchaseDetailsActivity.class).putExtra("voucher", "1001-V1")).setup().get();
        TestServer.settle();

        RecyclerView lines = voucher.findViewById(R.id.purchaseDetailsRecycler);
        // Row values are serial|name|quantity|line price; the line price is money times quantity:
        // 3 × 400 = 1200.
        assertEquals(2, lines.getAdapter().getItemCount());
        View first = row(voucher, lines, 0);
        assertEquals("1|Milk Powder 500 g|3|1200", text(first, R.id.purchaseSL) + "|" + text(first, R.id.purchaseProductName)
                + "|" + text(first, R.id.purchaseQty) + "|" + text(first, R.id.purchasePrice));
        // The total adds the line prices: 1200 + 1 × 125 = 1325.
        assertEquals("1325", text(voucher.getWindow().getDecorView(), R.id.totalPrice));
    }

    // ---- rules and error paths ----

    @Test
    public void confirmWithoutAnAgentIsRefused() throws Exception {
        // No agent is picked, so confirming must send nothing.
        EcoCartCheckOutActivity checkout = openCheckout("rahim", 102);
        int before = count("SELECT COUNT(*) AS n FROM shop_order_lines");

        checkout.findViewById(R.id.eco_order_confirm).performClick();
        TestServer.settle();

        assertEquals("Please Select Your Agent", ShadowToast.getTextOfLatestToast());
        // The number of order lines on the server does not change, and the cart row stays as it
        // was.
        assertEquals(before, count("SELECT COUNT(*) AS n FROM shop_order_lines"));
        assertEquals("[102|Red Lentils 1 kg|130|1|1]", cart());
    }

    @Test
    public void outOfStockProductIsNotAddedToTheCart() throws Exception {
        // Position 3 of the home grid is Herbal Soap, whose stock is 0.
        EcoProductsDetailsActivity details = openDetails(3);   // Herbal Soap, stock 0

        assertEquals("Herbal Soap", text(details.getWindow().getDecorView(), R.id.details_product_name));
        assertEquals("Out of Stock", text(details.getWindow().getDecorView(), R.id.eco_product_detail_stock));
        details.findViewById(R.id.eco_details_add_to_cart).performClick();
        // With stock 0, the add button does not write a cart row.
        assertEquals("[]", cart());
    }

    @Test
    public void guestSendsTheCustomerFormThenTheLinesUnderItsId() throws Exception {
        // A null user name skips logIn, so the checkout runs as a guest and shows the customer
        // form.
        EcoCartCheckOutActivity checkout = openCheckout(null, 110);
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.userInfoForm).getVisibility());
        ((EditText) checkout.findViewById(R.id.eco_customer_name)).setText("Nadia Islam");
        ((EditText) checkout.findViewById(R.id.eco_customer_mobile)).setText("01811000009");
        ((EditText) checkout.findViewById(R.id.eco_customer_address)).setText("House 4, Road 2, Uttara");
        pickAgent(checkout, "1003");

        // with the server out of reach the form's failure still ends the loading
        String server = System.getProperty(ApiUtils.SERVER_PROPERTY);
        // Port 1 on the loopback address refuses connections, so the customer-form request fails.
        System.setProperty(ApiUtils.SERVER_PROPERTY, "http://127.0.0.1:1/");
        try {
            checkout.findViewById(R.id.eco_order_confirm).performClick();
            TestServer.settle();
        } finally {
            // Restores the real address in finally, so the retry and later tests reach the server.
            System.setProperty(ApiUtils.SERVER_PROPERTY, server);
        }
        // The loading dialog shown for the request is dismissed even though the request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A second confirm with the server back sends the form, then the order lines under the new
        // customer's id.
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        TestServer.settle();

        // The mobile number is stored as the customer's user_name.
        Map<String, Object> customer = TestServer.get().row("SELECT * FROM shop_customers WHERE mobile = '01811000009'");
        assertEquals("Nadia Islam|01811000009|House 4, Road 2, Uttara", customer.get("name") + "|" + customer.get("user_name") + "|" + customer.get("address"));
        // The order line is filed under the unique_id the customer row received, and its user_id
        // is that customer's numeric id as a string.
        Map<String, Object> line = TestServer.get().row("SELECT * FROM shop_order_lines WHERE unique_id = ?", customer.get("unique_id"));
        assertEquals(String.valueOf(customer.get("id")), line.get("user_id"));
        // One unit of product 110 at 330, with agent 1003 from pickAgent.
        assertEquals("110|1|330|1003", line.get("product_id") + "|" + line.get("quantity") + "|" + line.get("money") + "|" + line.get("agent"));
        // The voucher screen opens with the customer's unique_id as the voucher.
        assertEquals(customer.get("unique_id"), shadowOf(checkout).getNextStartedActivity().getStringExtra("voucher"));
    }

    @Test
    public void aFailedOrderCanBeConfirmedAgain() throws Exception {
        EcoCartCheckOutActivity checkout = openCheckout("rahim", 106);
        pickAgent(checkout, "1002");
        // Emptying the stock on the server makes the first confirm fail.
        TestServer.get().update("UPDATE shop_products SET stock = 0 WHERE id = 106");

        checkout.findViewById(R.id.eco_order_confirm).performClick();   // the server answers "Out of stock"
        TestServer.settle();
        // A refused order starts no activity and leaves the cart as it was.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertEquals("[106|Black Tea 400 g|225|1|2]", cart());
        // the list on screen is still the one the cart adapter holds
        row(checkout, checkout.findViewById(R.id.eco_cart_recycler), 0).findViewById(R.id.eco_cart_qty_plus).performClick();
        assertEquals("450 ৳", text(checkout.getWindow().getDecorView(), R.id.eco_cart_total_price));

        // With stock restored, the same checkout can confirm again.
        TestServer.get().update("UPDATE shop_products SET stock = 30 WHERE id = 106");
        checkout.findViewById(R.id.eco_order_confirm).performClick();
        TestServer.settle();
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(PurchaseDetailsActivity.class.getName(), next.getComponent().getClassName());
        List<Map<String, Object>> lines = TestServer.get().rows("SELECT quantity FROM shop_order_lines WHERE unique_id = ?", next.getStringExtra("voucher"));
        // Only the retried order is recorded, with the quantity of 2 set after the failure.
        assertEquals("[{quantity=2}]", lines.toString());
        assertEquals("[]", cart());
    }

    @Test
    public void anOrderWhoseEarlierLineFailedIsNotConfirmed() throws Exception {
        EcoCartCheckOutActivity checkout = openCheckout("rahim", 103, 301);
        // Snapshot of the cart, which must be unchanged after the two replies.
        String lines = cart();
        // the replies come in this order: the first line was refused, the last one went through
        checkout.onEcoOrderData(new HashMap<>(Map.of("error", "1", "error_report", "Out of stock")));
        checkout.onEcoOrderData(new HashMap<>(Map.of("error", "0", "error_report", "Order placed")));
        // One earlier refusal is enough to keep the later success from opening the voucher or
        // clearing the cart.
        assertNull(shadowOf(checkout).getNextStartedActivity());
        assertEquals(lines, cart());
    }

    @Test
    public void categoryCartOpensWithWhatTheDetailsScreenAdded() throws Exception {
        EcommerceShoppingActivity home = openShop();
        row(home, home.findViewById(R.id.eco_category_recycler), 0).performClick();
        // Builds the category list from the intent the home started, keeping the controller so the
        // list can be paused and resumed later.
        ActivityController<EcommerceShoppingByCategoryActivity> list = Robolectric.buildActivity(EcommerceShoppingByCategoryActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        TestServer.settle();
        // Tapping a row opens details, where the product is added to the cart.
        row(list.get(), list.get().findViewById(R.id.ecommerceShopCategoryRecycler), 0).performClick();
        next(list.get(), EcoProductsDetailsActivity.class).findViewById(R.id.eco_details_add_to_cart).performClick();
        // Pausing and resuming the list stands for coming back from details, so the list reads the
        // cart again.
        list.pause().resume();   // back on the list
        list.get().ecoShoppingProductCart(null);
        // The cart icon on the category screen opens the checkout with the item added on the
        // details screen.
        assertEquals(EcoCartCheckOutActivity.class.getName(), shadowOf(list.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingTheShopHomeStopsItsSlideshow() throws Exception {
        TestServer.logIn("rahim");
        ActivityController<EcommerceShoppingActivity> home = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup();
        // The slideshow timer starts only once the slides arrive, so the server replies are
        // settled first.
        TestServer.settle();   // the slides arrive and the slideshow's timer starts
        // Takes the home through its full teardown.
        home.pause().stop().destroy();
        // Reads the private timer field by reflection, since the test has no other way to reach
        // it.
        Field timer = EcommerceShoppingActivity.class.getDeclaredField("timer");
        timer.setAccessible(true);
        // a cancelled timer takes no more tasks
        assertThrows(IllegalStateException.class, () -> ((Timer) timer.get(home.get())).schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    // ---- helpers ----

    /** Logs rahim in, taps the dashboard's "Product Order" tile and waits out the splash. */
    private static EcommerceShoppingActivity openShop() throws Exception {
        // Logs in before MainActivity is built, so the dashboard loads as a member.
        TestServer.logIn("rahim");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The dashboard tiles come from the server, so they must settle before one can be tapped.
        TestServer.settle();
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Product Order");
        EcomLoadPage splash = next(main, EcomLoadPage.class);
        // Advances the looper clock by one second, enough for the splash's delayed handoff to run
        // and finish the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return next(splash, EcommerceShoppingActivity.class);
    }

    /** Opens the details of the home grid's product at the given position. */
    private static EcoProductsDetailsActivity openDetails(int position) throws Exception {
        EcommerceShoppingActivity home = openShop();
        row(home, home.findViewById(R.id.ecommerceShopRecycler), position).findViewById(R.id.eco_product_name).performClick();
        return next(home, EcoProductsDetailsActivity.class);
    }

    /** Puts the products in the cart (at their selling price) and opens the checkout from the shop home's cart icon. */
    private static EcoCartCheckOutActivity openCheckout(String userName, int... productIds) throws Exception {
        // A null user name leaves nobody logged in, giving a guest checkout.
        if (userName != null) {
            TestServer.logIn(userName);
        }
        // Writes straight to the device cart through the adapter the app uses, at quantity 1, so
        // the checkout starts from a known cart without going through the product screens.
        BridgeDatabaseAdapter cart = new BridgeDatabaseAdapter(RuntimeEnvironment.getApplication());
        for (int id : productIds) {
            Map<String, Object> p = TestServer.get().row("SELECT * FROM shop_products WHERE id = ?", id);
            cart.inserEcoProductToCart(new EcoCartListModel(String.valueOf(id), (String) p.get("title"), (String) p.get("image"),
                    String.valueOf(p.get("pro_price")), "1", String.valueOf(p.get("point")), null, null, null));
        }
        // The home is built directly rather than through the dashboard; its cart icon is the way
        // into the checkout.
        EcommerceShoppingActivity home = Robolectric.buildActivity(EcommerceShoppingActivity.class).setup().get();
        TestServer.settle();
        home.ecoShoppingProductCart(null);
        return next(home, EcoCartCheckOutActivity.class);
    }

    /** Opens the agent search from the checkout and hands back an agent as AgentSearchActivity returns it. */
    private static void pickAgent(EcoCartCheckOutActivity checkout, String agentId) throws Exception {
        // Name, place and image come from the agent's members row, as the search screen would
        // return them.
        Map<String, Object> m = TestServer.get().row("SELECT * FROM members WHERE id = ?", agentId);
        // The click starts the search for a result; the search screen itself is never built here.
        checkout.findViewById(R.id.tv_agentSearch).performClick();
        // Drops the search launch from the started-activity queue, so a later
        // getNextStartedActivity sees the voucher screen.
        shadowOf(checkout).getNextStartedActivity();
        // Delivers the agent to the checkout under the intent the click started, with the extras
        // the search screen returns.
        shadowOf(checkout).receiveResult(shadowOf(checkout).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("agentID", agentId).putExtra("imageUrl", (String) m.get("image"))
                        .putExtra("agentName", (String) m.get("full_name")).putExtra("agentPlace", (String) m.get("agent_place")));
    }

    /** Starts the activity that the given one started last, and waits for its calls. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the oldest launch still queued for this activity, so each launch is consumed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, then settle() waits for the calls the new screen
        // made while starting.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestServer.settle();
        return activity;
    }

    /**
     * Measures and lays out the whole window at a 1080 × 1920 phone size, then runs pending
     * main-thread work, so lists create and bind their rows.
     */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Exact specs fix the size, since Robolectric does not lay out windows unless asked.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bound row view at a position, the list scrolled to it. */
    private static View row(Activity activity, RecyclerView list, int position) {
        // The list is scrolled to the position first, so a view holder for it gets created and
        // bound.
        list.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // When the window layout leaves the position without a holder, the list is measured with
        // unspecified specs and laid out alone, then looked up again.
        if (holder == null) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    private static String text(View parent, int id) {
        // Both the view and its id are expected to exist; the text is returned as a plain String.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The SQLite cart: product_id|name|price|qty|point per row. */
    private static String cart() {
        List<String> rows = new ArrayList<>();
        // Opens the app's own SQLite database through DBHelper; try-with-resources closes the
        // cursor after reading.
        try (Cursor c = new DBHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(
                "SELECT product_id, product_name, product_price, product_qty, product_point FROM tbl_eco_cartlist ORDER BY sql_id", null)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
            }
        }
        // List.toString gives "[a, b]", which the tests compare with literal strings.
        return rows.toString();
    }

    /**
     * Flattens an order line into product|quantity|money|user_id|payment_method|agent|ship_cost
     * for one-string comparisons.
     */
    private static String line(Map<String, Object> l) {
        return l.get("product_id") + "|" + l.get("quantity") + "|" + l.get("money") + "|" + l.get("user_id") + "|"
                + l.get("payment_method") + "|" + l.get("agent") + "|" + l.get("ship_cost");
    }

    /** A count read from the server's tables (the column named n). */
    private static int count(String sql) throws Exception {
        // The server may return the count as any Number type, so it is read through
        // Number.intValue.
        return ((Number) TestServer.get().row(sql).get("n")).intValue();
    }
}
