/*
 * Shows one PDF named by the 'titles' extra, taking it from the app's cache directory when a
 * non-empty copy is there and otherwise downloading it from Firebase Storage. onCreate derives a
 * local file name from the slash-separated title, scans the cache for it, and falls back to
 * loadFileFromCloud when nothing is found or the cached copy fails to open. The download callbacks
 * drive the shared progress bar and percentage text, then hand the file to the PDF view. Without a
 * network connection, or on any exception in onCreate, MainActivity is started instead.
 */
package com.midevo.questions;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;
import java.io.IOException;

public class PDFActivity extends AppCompatActivity {

    PDFView view;
    private Bundle extras;
    AdRequest adRequest;
    ProgressBar progressBar = null;
    TextView progress = null;
    private AdView adView;
    InterstitialAd mInterstitialAd;
    private static final String TAG = "PDFActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        try {
            view = findViewById(R.id.pdf);
            extras = getIntent().getExtras();
            adView = findViewById(R.id.ad_pdf);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            if (!extras.equals(null)) {
                String titles = extras.getString("titles");
                progressBar = findViewById(R.id.pdfProgress);
                progressBar.setVisibility(View.VISIBLE);
                progress = findViewById(R.id.progress);
                File cachedFile = null;
                String folder = "";
                String[] split = titles.split("/");
                String fileNameOrig = "";
                // Titles without 'ssc' and with at most two parts use both parts: 'core/arrays'
                // gives folder 'arrays' and name 'core_arrays'. Others join the first, second and
                // last parts: 'ssc/math/set1' gives 'ssc_math_set1'. A title with no slash and no
                // 'ssc' has no split[1], and the outer catch then starts MainActivity.
                if (!titles.contains("ssc") && split.length<=2) {
                            folder=split[1];
                    fileNameOrig = split[0] + "_" + split[1];
                } else {
                            folder = split[split.length - 1];
                            fileNameOrig = split[0] + "_" + split[1] + "_" + split[split.length - 1];
                }
                Log.d(TAG, "onCreate: comming data" + titles);
                // the last cached non-empty file whose name matches is used
                for (File cacheFile : getCacheDir().listFiles()) {
                    if (cacheFile.getName().contains(fileNameOrig) && cacheFile.length() > 0)
                        cachedFile = cacheFile;
                }
                if (null != cachedFile) {
                    try {
                        progressBar.setVisibility(View.INVISIBLE);
                        progress.setText("");
                        progress.setVisibility(View.INVISIBLE);
                        view.fromFile(cachedFile).load();
                    } catch (Exception e) {
                        progressBar.setVisibility(View.VISIBLE);
                        progress.setText("");
                        progress.setVisibility(View.VISIBLE);
                        Toast.makeText(PDFActivity.this," Loading File From server Please Wait, This is a one time activity",Toast.LENGTH_LONG).show();
                        loadFileFromCloud(folder,titles,fileNameOrig);
                    }
                } else {
                    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Counts a connection that is still being set up as online.
                    boolean isInternet = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
                    if(!isInternet){
                        Toast.makeText(PDFActivity.this,"Your device is not connected to the internet, Unable to connect data servers. Please connect to the internet to access the content.",Toast.LENGTH_LONG).show();
                        // MainActivity is started on top of this activity, which is not finished,
                        // so backing out of MainActivity returns to this screen.
                        Intent mainIntent = new Intent(this,MainActivity.class);
                        mainIntent.putExtra("titles","");
                        startActivity(mainIntent);
                    }
                    else{
                        Toast.makeText(PDFActivity.this," Loading File From server Please Wait, This is a one time activity",Toast.LENGTH_LONG).show();
                        loadFileFromCloud(folder,titles,fileNameOrig);
                    }
                }
            }
        } catch (Exception e) {
                Intent mainIntent = new Intent(this,MainActivity.class);
                mainIntent.putExtra("titles","");
                startActivity(mainIntent);
        }
    }

    private void loadFileFromCloud(String folder,String titles,String fileName) throws IOException {
        // The storage path is the title plus '.pdf', e.g. 'core/arrays.pdf'.
        StorageReference storageReference = FirebaseStorage.getInstance().getReference().child(titles+".pdf");
        // With no directory given, the file goes to the default temp directory with a generated
        // part between prefix and suffix, e.g. 'core_arrays' and 'pdf' give a name like
        // 'core_arrays1234pdf'; createTempFile rejects a prefix shorter than three characters with
        // IllegalArgumentException.
        File localFile = File.createTempFile(fileName, "pdf");
        storageReference.getFile(localFile).addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {

                progressBar.setVisibility(View.INVISIBLE);
                progress.setText("");
                progress.setVisibility(View.INVISIBLE);
                view.fromFile(localFile).load();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // A failed download leaves the progress bar visible and shows only a toast;
                // nothing is retried.
                Toast.makeText(PDFActivity.this, "Unable to Load File From File Server Please try again, Due to server load mostly it works in evening IST", Toast.LENGTH_LONG).show();

            }
        }).addOnProgressListener(new OnProgressListener<FileDownloadTask.TaskSnapshot>() {
            @Override
            public void onProgress(FileDownloadTask.TaskSnapshot taskSnapshot) {
                // Multiplying by 100.0 makes the division floating point: 512 of 2048 bytes gives
                // 25.0 and the text 'Loaded 25%...'.
                double val = taskSnapshot.getBytesTransferred()*100.0/taskSnapshot.getTotalByteCount();
                progressBar.setProgress((int)val);
                progress.setText("Loaded "+(int)val+"%...");
            }
        });
    }


    @Override
    public void onPause() {
        // The banner pauses before the superclass does and resumes after it.
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();

    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
