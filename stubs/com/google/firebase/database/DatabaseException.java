// Stand-in for Firebase Realtime Database's error for bad paths, values and URLs.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
