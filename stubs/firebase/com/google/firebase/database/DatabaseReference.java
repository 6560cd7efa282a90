// Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database). GeoService
// only obtains one and hands it to GeoFire, so it carries nothing but its path.
package com.google.firebase.database;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }
}
