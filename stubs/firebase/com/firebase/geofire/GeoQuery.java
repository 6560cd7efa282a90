// Stand-in for com.firebase.geofire.GeoQuery (GeoFire for Android). Only what MainActivity.GeoService
// calls: addGeoQueryEventListener and removeAllListeners. A key is inside when its great-circle
// distance from the center is at most the radius.
package com.firebase.geofire;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoQuery {
    private final GeoFire.Table table;
    private final GeoLocation center;
    private final double radiusMetres;
    private final List<GeoQueryEventListener> listeners = new ArrayList<>();
    /** Keys inside the radius, with their last location. */
    private final Map<String, GeoLocation> inside = new LinkedHashMap<>();

    GeoQuery(GeoFire.Table table, GeoLocation center, double radiusKm) {
        this.table = table;
        this.center = center;
        this.radiusMetres = radiusKm * 1000;
    }

    /** The new listener hears every key already inside, then onGeoQueryReady, then later changes. */
    public void addGeoQueryEventListener(final GeoQueryEventListener listener) {
        GeoFire.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.isEmpty()) {
                    table.queries.add(GeoQuery.this);
                    inside.clear();
                    for (Map.Entry<String, GeoLocation> e : table.locations.entrySet()) {
                        if (contains(e.getValue())) {
                            inside.put(e.getKey(), e.getValue());
                        }
                    }
                }
                // Duplicate listeners are kept here; the library throws IllegalArgumentException.
                listeners.add(listener);
                for (Map.Entry<String, GeoLocation> e : new ArrayList<>(inside.entrySet())) {
                    listener.onKeyEntered(e.getKey(), e.getValue());
                }
                listener.onGeoQueryReady();
            }
        });
    }

    public void removeAllListeners() {
        GeoFire.post(new Runnable() {
            @Override
            public void run() {
                listeners.clear();
                table.queries.remove(GeoQuery.this);
            }
        });
    }

    /** Called on the main thread when a key's location is set. */
    void update(String key, GeoLocation location) {
        GeoLocation old = inside.get(key);
        boolean was = old != null;
        boolean is = contains(location);
        if (is) {
            inside.put(key, location);
        } else {
            inside.remove(key);
        }
        for (GeoQueryEventListener listener : new ArrayList<>(listeners)) {
            if (!was && is) {
                listener.onKeyEntered(key, location);
            } else if (was && !is) {
                listener.onKeyExited(key);
            } else if (was && (old.latitude != location.latitude || old.longitude != location.longitude)) {
                listener.onKeyMoved(key, location);
            }
        }
    }

    private boolean contains(GeoLocation location) {
        return GeoLocation.distance(center, location) <= radiusMetres;
    }
}
