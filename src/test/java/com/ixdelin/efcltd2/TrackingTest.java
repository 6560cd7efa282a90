/*
 * Checks live tracking against the stub server: the background geo service posting a position, the
 * Track Now screen's staff strip and map markers, the tracking list opening one person on the map,
 * and geofence entry and exit alerts. Server tables are read back to get the expected values. Play
 * services never calls onMapReady here, so each map test passes in a GoogleMap whose delegates are
 * dynamic proxies. These proxies record call names into mapCalls and MarkerOptions into markers.
 * JUnit makes a new instance for each test method, so both lists start empty in every test.
 */
package com.ixdelin.efcltd2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.firebase.geofire.GeoFire;
import com.firebase.geofire.GeoLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.ixdelin.efcltd2.activity.MainActivity;
import com.ixdelin.efcltd2.activity.MemberReportLoadActivity;
import com.ixdelin.efcltd2.activity.TrackNowActivity;
import com.ixdelin.efcltd2.fragments.TrackNowFragment;
import com.ixdelin.efcltd2.fragments.TrackingListFragment;
import com.ixdelin.efcltd2.store.AppSessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: Track Now, the location service and the GeoFire stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /** What the app hands the map: the names of the calls and each marker. */
    private final List<String> mapCalls = new ArrayList<>();
    /**
     * Filled by the recording handler in the order addMarker is called; markers() turns each entry
     * into "title at lat,lng" for comparison.
     */
    private final List<MarkerOptions> markers = new ArrayList<>();

    @Before
    public void setUp() {
        // Started before any activity or service exists, so the app's first request already goes
        // to the stub server.
        TestServer.get();
        // Sets up Picasso's provider, so screens that load images through Picasso can start under
        // test.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    @Test
    public void trackNowShowsTheStaffAndThePositionsGeoServiceSent() throws Exception {
        // Salma's GeoService sends the position it got (no fix arrives under Robolectric: the step after it).
        TestServer.logIn("salma");
        // The service is created but gets no location fix, so its private saveLastLocation is
        // called by reflection with a "lat, lng" string and a time string, in place of the fix
        // callback.
        MainActivity.GeoService service = Robolectric.buildService(MainActivity.GeoService.class).create().get();
        Method save = MainActivity.GeoService.class.getDeclaredMethod("saveLastLocation", String.class, String.class);
        save.setAccessible(true);
        save.invoke(service, "23.7808875, 90.2792371", "1710003600");
        Map<String, Object> stored = null;
        // Volley sends on its own threads, which settle does not detect as running calls, so the
        // table is polled up to 100 times at 50 ms (about 5 s) until the row shows up.
        for (int i = 0; i < 100 && stored == null; i++) { // Volley's own threads
            Thread.sleep(50);
            TestServer.settle();
            stored = TestServer.get().row("SELECT * FROM live_locations WHERE member_id = 1003");
        }
        assertNotNull(stored);
        // A delta of 0 requires the stored doubles to equal the values parsed from the string
        // exactly.
        assertEquals(23.7808875, (Double) stored.get("lat"), 0);
        assertEquals(90.2792371, (Double) stored.get("lng"), 0);

        // Rahim's dashboard starts the service and opens Track Now.
        TestServer.logIn("rahim");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.settle();
        // Creating the main activity must start GeoService; the shadow hands back the first
        // started service not yet taken.
        assertEquals(MainActivity.GeoService.class.getName(), shadowOf(main).getNextStartedService().getComponent().getClassName());
        TestServer.tapTile(main, R.id.dashBoardRecycler, "Track Now");
        // The tile tap only records an intent, so the host activity is built from that intent
        // here.
        FragmentActivity host = Robolectric.buildActivity(MemberReportLoadActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TestServer.settle();
        RecyclerView strip = host.findViewById(R.id.rv_EmployeeLiveTrack);
        List<Map<String, Object>> staff = TestServer.get().rows("SELECT name, who FROM staff ORDER BY id");
        // The strip has one row per staff row, in id order, and each row's joined texts must read
        // name|who.
        assertEquals(staff.size(), strip.getAdapter().getItemCount());
        for (int i = 0; i < staff.size(); i++) {
            assertEquals(staff.get(i).get("name") + "|" + staff.get(i).get("who"), row(strip, i));
        }

        // The map, once ready, gets one marker per member with a position (Jamal has none).
        TrackNowFragment fragment = (TrackNowFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_ReportLoadContainer);
        // onMapReady is called by hand with the recording map; the markers must come from the
        // positions already stored on the server.
        fragment.onMapReady(recordingMap());
        TestServer.settle();
        // The first call the map receives must be clear, before any marker is added.
        assertEquals("clear", mapCalls.get(0));
        // Only members with a stored position get a marker, titled "name || fix time"; a member
        // with no position is left out.
        assertEquals("[Karim Ahmed || 2024-03-09 16:00:00 at 23.8103,90.4125, "
                + "Salma Begum || 2024-03-09 17:00:00 at 23.7808875,90.2792371]", markers().toString());
    }

    @Test
    public void trackingListOpensThePersonOnTheMapAndEndsWithItsLastPage() throws Exception {
        TestServer.logIn("rahim");
        // Built with no intent; the list fragment is added with commitNow, so its view exists
        // before settle answers its request.
        FragmentActivity host = Robolectric.buildActivity(MemberReportLoadActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(R.id.fl_ReportLoadContainer, new TrackingListFragment()).commitNow();
        TestServer.settle();
        RecyclerView grid = host.findViewById(R.id.trackingListRecycler);
        // Expected order: newest fix first, ties broken by member id, as the list shows them.
        List<Map<String, Object>> tracked = TestServer.get().rows("SELECT m.full_name, l.lat, l.lng FROM live_locations l "
                + "JOIN members m ON m.id = l.member_id ORDER BY l.fix_time DESC, m.id");
        assertEquals(tracked.size(), grid.getAdapter().getItemCount());
        // The last row holds the oldest fix.
        assertEquals("Karim Ahmed|2024-03-09 16:00:00", row(grid, tracked.size() - 1));
        // binding the last row asked for the next page, past the end
        assertEquals("Reached the limit!", ShadowToast.getTextOfLatestToast());

        // Lays the grid out at 1080x1920 so that child 0 is a real, sized view that can take the
        // click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        // The click only queues an intent, which must name TrackNowActivity; the activity is then
        // built from it.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(TrackNowActivity.class.getName(), open.getComponent().getClassName());
        TrackNowActivity one = Robolectric.buildActivity(TrackNowActivity.class, open).setup().get();
        one.onMapReady(recordingMap());
        // The single marker has no title, so its text starts with "null"; its position is the
        // newest fix's lat and lng from the table.
        assertEquals("[null at " + tracked.get(0).get("lat") + "," + tracked.get(0).get("lng") + "]", markers().toString());
    }

    @Test
    public void geoServiceWatchesTheMembersAreaFromTheServer() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Positions for the key "You" are written under the GeoLocation reference; the service's
        // area query, when it has one, reacts to these moves.
        GeoFire geoFire = new GeoFire(FirebaseDatabase.getInstance().getReference("GeoLocation"));
        // Salma has no area: her service starts no query, and "You" comes and goes unnoticed
        TestServer.logIn("salma");
        Robolectric.buildService(MainActivity.GeoService.class).create();
        TestServer.settle();
        // An entry and then a move about 6.9 km away would fire both alerts if a query were
        // running, so zero notifications shows that none was started.
        geoFire.setLocation("You", new GeoLocation(23.7518025, 90.3896107), null);
        geoFire.setLocation("You", new GeoLocation(23.8103, 90.4125), null); // about 6.9 km from Rahim's area
        TestServer.settle();
        assertEquals(0, shadowOf(notifications).size());

        TestServer.logIn("rahim");
        AppSessionManager session = new AppSessionManager(RuntimeEnvironment.getApplication());
        // The service is kept so it can be put in the foreground and stopped at the end.
        MainActivity.GeoService service = Robolectric.buildService(MainActivity.GeoService.class).create().get();
        TestServer.settle(); // get_geo.php answers and the service starts its query
        // Highest geo_events id before any move; events posted from here on are counted against
        // it.
        long before = events();

        geoFire.setLocation("You", new GeoLocation(23.7560, 90.3930), null); // about 580 m from the center
        TestServer.settle();
        // Entering must post notification 2018, read here as title|text, and set the session's
        // GeoStatusServer to 1.
        assertEquals("Entered|Rahim Uddin entered the selected area", lastNotification(notifications));
        // on Android 8+ an alert shows only on a channel the app has made
        String channel = shadowOf(notifications).getNotification(2018).getChannelId();
        assertNotNull(channel);
        assertNotNull(notifications.getNotificationChannel(channel));
        assertEquals("1", session.getGeoDetails().get("GeoStatusServer"));

        // Moving back to the far point counts as leaving the area.
        geoFire.setLocation("You", new GeoLocation(23.8103, 90.4125), null);
        TestServer.settle();
        assertEquals("Exit|Rahim Uddin exit the selected area", lastNotification(notifications));
        assertEquals("0", session.getGeoDetails().get("GeoStatusServer"));
        // Exactly two events since the baseline: an entry (1) followed by an exit (0).
        assertEquals("[1, 0]", TestServer.get().rows("SELECT status FROM geo_events WHERE member_id = 1001 AND id > ? ORDER BY id", before)
                .stream().map(r -> r.get("status")).collect(java.util.stream.Collectors.toList()).toString());

        // an entry the server already has is not reported again
        session.updateGeoServerStatus("1");
        notifications.cancelAll();
        geoFire.setLocation("You", new GeoLocation(23.7518025, 90.3896107), null);
        TestServer.settle();
        assertEquals(0, shadowOf(notifications).size());
        // Still only the two earlier events, so the repeated entry was not sent to the server.
        assertEquals(before + 2, events());

        // in the foreground the service shows its monitoring notification
        service.foreground();
        assertEquals(MainActivity.GeoService.CHANNEL_ID, shadowOf(service).getLastForegroundNotification().getChannelId());
        // settle after the stop lets any request sent while stopping reach the server before the
        // test ends.
        service.stopService();
        TestServer.settle();
    }

    /**
     * COALESCE turns an empty table into 0, and reading through Number accepts whatever integer
     * type the row returns.
     */
    private static long events() throws Exception {
        return ((Number) TestServer.get().row("SELECT COALESCE(MAX(id), 0) AS n FROM geo_events").get("n")).longValue();
    }

    private static String lastNotification(NotificationManager notifications) {
        // Reads the notification posted under id 2018; if none was posted, reading its extras
        // throws NullPointerException.
        Notification n = shadowOf(notifications).getNotification(2018);
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + "|" + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    /** The texts of one row of a list, bound through its adapter, joined with "|". */
    @SuppressWarnings("unchecked")
    private static String row(RecyclerView list, int position) {
        // The unchecked cast lets the test create and bind any adapter's holder directly, with no
        // scrolling or layout; the holder is never attached to the list.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        List<String> texts = new ArrayList<>();
        collect(holder.itemView, texts);
        // Texts are collected depth first in view order, empty ones included, so each field keeps
        // its place in the joined string.
        return String.join("|", texts);
    }

    private static void collect(View view, List<String> texts) {
        // EditText and Button are TextViews too, so their texts are collected as well.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private List<String> markers() {
        List<String> shown = new ArrayList<>();
        for (MarkerOptions m : markers) {
            // A null title prints as "null", and coordinates use Java's default double formatting.
            shown.add(m.getTitle() + " at " + m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        return shown;
    }

    /**
     * A GoogleMap as Play services would hand it to onMapReady (which never comes under Robolectric):
     * its delegate records the calls and the markers the app hands on.
     */
    private GoogleMap recordingMap() {
        // One handler serves every proxy: each call is logged by method name, and addMarker also
        // keeps its MarkerOptions argument.
        InvocationHandler record = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                mapCalls.add(method.getName());
                if (method.getName().equals("addMarker")) {
                    markers.add((MarkerOptions) args[0]);
                }
                Class<?> type = method.getReturnType();
                // An interface return type gets another proxy backed by the same handler, so calls
                // made on returned objects are recorded too and do not hit null.
                if (type.isInterface()) {
                    return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this);
                }
                // A primitive other than void returns its default (0 or false), taken from a new
                // one-element array; every other type returns null.
                return type.isPrimitive() && type != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0) : null;
            }
        };
        // Hands CameraUpdateFactory.zza a proxy ICameraUpdateFactoryDelegate backed by the same
        // handler, so any call on that delegate is also logged in mapCalls.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ICameraUpdateFactoryDelegate.class}, record));
        // The GoogleMap wraps a proxied IGoogleMapDelegate, so every map method the app calls
        // reaches the handler.
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {IGoogleMapDelegate.class}, record));
    }
}
