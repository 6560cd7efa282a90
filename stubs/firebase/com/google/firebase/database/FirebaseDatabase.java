// Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), which no
// registry here serves. Only what MainActivity.GeoService calls: getInstance().getReference(path).
// Nothing leaves the process: a reference is a named place in memory.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, DatabaseReference> references = new HashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The same path always gives the same reference, so every GeoFire on it shares its locations. */
    public synchronized DatabaseReference getReference(String path) {
        // Takes any path; the library throws DatabaseException on invalid ones.
        DatabaseReference reference = references.get(path);
        if (reference == null) {
            reference = new DatabaseReference(path);
            references.put(path, reference);
        }
        return reference;
    }
}
