// Stand-in for com.firebase.geofire.GeoFire (GeoFire for Android), which no registry here serves. Only
// what MainActivity.GeoService calls: new GeoFire(ref), setLocation(key, location, listener) and
// queryAtLocation(center, radiusKm). Locations are kept in memory, one table per DatabaseReference, and
// every query on that reference is told which keys enter, move inside or leave its radius. Callbacks
// run on the main thread, as the library's do.
package com.firebase.geofire;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoFire {

    public interface CompletionListener {
        void onComplete(String key, DatabaseError error);
    }

    /** Locations and live queries of one reference. */
    static class Table {
        final Map<String, GeoLocation> locations = new LinkedHashMap<>();
        final List<GeoQuery> queries = new ArrayList<>();
    }

    private static final Map<DatabaseReference, Table> TABLES = new HashMap<>();

    private final Table table;

    public GeoFire(DatabaseReference reference) {
        synchronized (TABLES) {
            Table t = TABLES.get(reference);
            if (t == null) {
                t = new Table();
                TABLES.put(reference, t);
            }
            table = t;
        }
    }

    public void setLocation(final String key, final GeoLocation location, final CompletionListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                // Null key accepted; the library throws NullPointerException.
                table.locations.put(key, location);
                for (GeoQuery query : new ArrayList<>(table.queries)) {
                    query.update(key, location);
                }
                if (listener != null) {
                    // Always reports success; the library passes an error on failure.
                    listener.onComplete(key, null);
                }
            }
        });
    }

    public GeoQuery queryAtLocation(GeoLocation center, double radiusKm) {
        return new GeoQuery(table, center, radiusKm);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
