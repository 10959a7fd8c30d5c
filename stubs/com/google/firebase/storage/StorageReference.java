// Stand-in for Firebase Cloud Storage's reference (no served package): just its path.
package com.google.firebase.storage;

public class StorageReference {

    public final String path;

    public StorageReference(String path) {
        this.path = path;
    }
}
