package com.google.firebase.storage;

import java.io.File;

/**
 * Stand-in for cloud storage: a reference to the object at a path below the storage root folder.
 */
public class StorageReference {
    private final String root;
    private final String path;

    StorageReference(String root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(root, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Starts copying the object into destinationFile; see FileDownloadTask. */
    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(new File(root, path), destinationFile);
    }
}
