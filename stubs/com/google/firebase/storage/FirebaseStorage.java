package com.google.firebase.storage;

/**
 * Stand-in for cloud storage, which can't be reached here: objects are files below the folder
 * that the system property "storage.root" names.
 */
public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(System.getProperty("storage.root"), "");
    }
}
