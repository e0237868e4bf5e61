/*
 * Listeners added after this stub has finished are never called, unlike Firebase tasks, which call
 * them once added; and each snapshot here reads the live byte count instead of holding the count
 * from when it was made.
 */
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for cloud storage's download: copies a local object file into the destination in
 * four chunks, one main-thread message each (the first right after the caller has added its
 * listeners, the next ones CHUNK_DELAY_MS apart), calling the progress listeners after each
 * chunk, then the success listeners, or the failure listeners when the object is missing or
 * unreadable.
 */
public class FileDownloadTask {
    private static final int CHUNK_DELAY_MS = 100;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private final File source;
    private final File destination;
    private InputStream in;
    private OutputStream out;
    private long bytesTransferred;

    FileDownloadTask(File source, File destination) {
        this.source = source;
        this.destination = destination;
        handler.post(this::copyChunk);
    }

    public FileDownloadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        successListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public FileDownloadTask addOnProgressListener(OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    private void copyChunk() {
        try {
            if (in == null) {
                in = new FileInputStream(source);
                out = new FileOutputStream(destination);
            }
            byte[] chunk = new byte[(int) Math.max(1, (source.length() + 3) / 4)];
            int read = in.read(chunk);
            if (read > 0) {
                out.write(chunk, 0, read);
                bytesTransferred += read;
                for (OnProgressListener<? super TaskSnapshot> listener : progressListeners)
                    listener.onProgress(new TaskSnapshot());
                handler.postDelayed(this::copyChunk, CHUNK_DELAY_MS);
                return;
            }
            close();
            for (OnSuccessListener<? super TaskSnapshot> listener : successListeners)
                listener.onSuccess(new TaskSnapshot());
        } catch (IOException e) {
            try {
                close();
            } catch (IOException ignored) {
            }
            for (OnFailureListener listener : failureListeners)
                listener.onFailure(e);
        }
    }

    private void close() throws IOException {
        if (in != null)
            in.close();
        if (out != null)
            out.close();
    }

    public class TaskSnapshot {
        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return source.length();
        }
    }
}
