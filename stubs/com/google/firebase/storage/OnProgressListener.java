package com.google.firebase.storage;

/**
 * Stand-in for cloud storage's progress callback.
 */
public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
