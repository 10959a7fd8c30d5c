// Stand-in for Cloud Firestore (no served package, no server here): takes the settings it is given.
package com.google.firebase.firestore;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }
}
