/*
 * Checks where PDFActivity takes the document named by its "titles" extra, a storage path without
 * ".pdf": a non-empty copy in the cache folder is shown at once, otherwise the storage stub
 * downloads it while a percentage is shown, a missing object gives a failure toast, and being
 * offline with nothing cached, or a path that is absent or has no slash, returns to the home
 * screen.
 */
package com.midevo.questions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    private static PDFActivity open(Intent intent) {
        return Robolectric.buildActivity(PDFActivity.class, intent).setup().get();
    }

    private static PDFActivity open(String titles) {
        return open(new Intent().putExtra("titles", titles));
    }

    /**
     * Writes text into the app's cache folder under the exact name given, so a test can plant a
     * cached copy before the activity starts.
     */
    private static File cached(String name, String text) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    /**
     * If nothing was started, getNextStartedActivity returns null and the test fails with a
     * NullPointerException rather than an assertion message.
     */
    private static void assertStartedHome(PDFActivity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsNonEmptyCachedCopyAndHidesProgress() throws Exception {
        cached("java_core_oop1pdf", "");
        // The cache names expected here turn each slash of java/core_oop into an underscore and
        // add a number and "pdf"; the empty copy 1 is passed over and copy 2 is shown.
        File copy = cached("java_core_oop2pdf", "%PDF");
        PDFActivity activity = open("java/core_oop");
        assertEquals(copy, ((PDFView) activity.findViewById(R.id.pdf)).getFile());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.pdfProgress).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void downloadsWithProgressWhenOnlyAnEmptyCopyIsCached() throws Exception {
        cached("java_threads_locks1pdf", "");
        PDFActivity activity = open("java/threads_locks");
        ProgressBar bar = activity.findViewById(R.id.pdfProgress);
        TextView progress = activity.findViewById(R.id.progress);
        // After setup only the stub's first chunk has run, a quarter of the object rounded up, so
        // the bar sits strictly between 0 and 100 as long as the object holds at least two bytes.
        assertTrue(bar.getProgress() > 0 && bar.getProgress() < 100);
        assertEquals("Loaded " + bar.getProgress() + "%...", progress.getText().toString());

        // Idling one second runs the three delayed chunks and the final empty read, 100 ms apart,
        // and that last read fires success.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        File shown = ((PDFView) activity.findViewById(R.id.pdf)).getFile();
        byte[] object = Files.readAllBytes(new File(System.getProperty("storage.root"), "java/threads_locks.pdf").toPath());
        assertArrayEquals(object, Files.readAllBytes(shown.toPath()));
        assertEquals(View.INVISIBLE, bar.getVisibility());
        assertEquals(View.INVISIBLE, progress.getVisibility());
    }

    @Test
    public void missingObjectToastsFailureAndKeepsProgress() {
        PDFActivity activity = open("java/missing");
        assertEquals("Unable to Load File From File Server Please try again, Due to server load mostly it works in evening IST", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdfProgress).getVisibility());
    }

    @Test
    public void offlineWithoutCachedCopyGoesHome() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PDFActivity activity = open("java/core_map");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your device is not connected to the internet"));
        assertStartedHome(activity);
    }

    @Test
    public void missingTitlesOrPathWithoutSlashGoesHome() {
        assertStartedHome(open(new Intent()));
        assertStartedHome(open("core"));
    }
}
