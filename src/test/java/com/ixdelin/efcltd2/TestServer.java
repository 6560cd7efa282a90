package com.ixdelin.efcltd2;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.efcltd2.Networks.ApiUtil.ApiUtils;
import com.ixdelin.efcltd2.store.AppSessionManager;
import com.ixdelin.efcltd2.stub.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server once per run, points the app at it, and waits for the app's calls to it. */
public final class TestServer {

    /**
     * Shared by every test in the JVM. It is created once and never closed here.
     */
    private static StubServer server;

    private TestServer() {
    }

    /**
     * Synchronized so that two first callers still create only one server.
     */
    public static synchronized StubServer get() {
        if (server == null) {
            // Retrofit posts its callbacks to the main looper only on a VM that names itself Dalvik.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = new StubServer();
            } catch (Exception e) {
                // The field stays null, so the next get() tries to start the server again.
                throw new IllegalStateException(e);
            }
            // Set only after the server has started, so the property always holds the URL of a
            // running server.
            System.setProperty(ApiUtils.SERVER_PROPERTY, server.url());
        }
        return server;
    }

    /**
     * Runs the main looper until the server has been quiet for a while (counted from this call too, so
     * that a call the app has just queued reaches the server first) and the looper is idle.
     */
    public static void settle() {
        // The cap is 10 seconds. Reaching it returns quietly without failing, and the caller's
        // assertions catch what is missing.
        long start = System.currentTimeMillis();
        long end = start + 10000;
        while (System.currentTimeMillis() < end) {
            // Runs queued main-looper tasks, which is where the response callbacks land.
            shadowOf(Looper.getMainLooper()).idle();
            // Waits at least 250 ms from the call plus 250 ms of server quiet. Every settle
            // therefore takes at least 250 ms.
            if (System.currentTimeMillis() - start >= 250 && get().isQuiet(250) && !callRunning()
                    && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set for the test runner and stops waiting early.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** OkHttp names a dispatcher thread after the URL it is calling while the call runs. */
    private static boolean callRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The prefix covers both http and https URLs.
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the fragment's view while the instance stays, as coming back to it from the back stack
     * does; the new view is laid out and its calls answered.
     */
    public static void rebuildView(Fragment fragment) {
        FragmentManager manager = fragment.getFragmentManager();
        // commitNow runs each step at once. Detach destroys the view but keeps the instance, and
        // attach creates a new view.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        settle();
        View root = fragment.requireActivity().getWindow().getDecorView();
        // A RecyclerView binds no rows until it has been laid out, so the decor view gets a fixed
        // 1080 by 1920 size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        settle();
    }

    /** Shows the list's last row again, which asks for the next page. */
    public static void toBottom(RecyclerView list) {
        // Forces the rows to be bound again, so the last row's bind runs even if that row is
        // already shown.
        list.getAdapter().notifyDataSetChanged();
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Taps the dashboard (or Accounts grid) tile with the given title, scrolling the grid to it. */
    public static void tapTile(Activity activity, int recyclerId, String title) {
        RecyclerView grid = activity.findViewById(recyclerId);
        // Only laid-out rows have holders, so the grid is scrolled and laid out one position at a
        // time. The first row whose text matches is clicked.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            grid.measure(0, 0);
            grid.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            if (holder != null && hasText(holder.itemView, title)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            // Matches the whole text exactly, not a part of it.
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Writes the session of a seeded member the way LoginActivity stores a login. */
    public static void logIn(String userName) throws Exception {
        // The id is handed on as a String.
        Map<String, Object> m = get().row("SELECT * FROM members WHERE user_name = ?", userName);
        new AppSessionManager(RuntimeEnvironment.getApplication()).createLoginSession(String.valueOf(m.get("id")),
                "http://member-portal.example/", userName, (String) m.get("password"), (String) m.get("category"),
                (String) m.get("full_name"), (String) m.get("image"), (String) m.get("category_type"),
                (String) m.get("company_logo"));
    }
}
