// Stand-in for com.google.firebase.database.DatabaseError (Firebase Realtime Database). GeoService uses
// it only as a parameter type; the in-memory stand-ins never fail, so none is ever made.
package com.google.firebase.database;

/**
 * No getMessage or getCode, unlike the library.
 */
public class DatabaseError {
    private DatabaseError() {
    }
}
