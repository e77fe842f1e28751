// Stand-in for the Firebase Realtime Database service: keeps the data tree in memory for the run (one JVM).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
