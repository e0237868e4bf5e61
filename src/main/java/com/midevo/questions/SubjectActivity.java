/*
 * Lists the PDF files of one topic and subtopic and opens the tapped one in PDFActivity,
 * optionally behind an interstitial ad. onCreate splits the 'subtopic' extra built by MainActivity
 * into language, topic and subtopic, asks Subjects for the matching directories, and flattens
 * their source files into titleArrayList. The adapter shares that list, so click positions index
 * it directly. The chosen file's path travels to PDFActivity as the 'titles' extra.
 */
package com.midevo.questions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midevo.questions.topics.DirInfo;
import com.midevo.questions.topics.SourceFileInfo;
import com.midevo.questions.topics.Subjects;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class SubjectActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    ArrayList<FileObject> titleArrayList;
    private Context mContext;
    private Bundle extras;
    private AdView adView;
    InterstitialAd mInterstitialAd;
    AdRequest adRequest;
    private static final String TAG = "SubjectActivity";
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        mContext = this;
        titleArrayList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.title_layout_recyclerView);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);
        extras = getIntent().getExtras();
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial starts loading here so it may be ready by the first tap; it is reloaded
        // only after being closed.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_pdf));
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(interstitialRequest);
//create bannerview
        adView = findViewById(R.id.ad_subject);
        AdRequest bannerRequest = new AdRequest.Builder().build();
        adView.loadAd(bannerRequest);
        if (!extras.equals(null)) {
            String subtopic = extras.getString("subtopic");
            String[] fields = subtopic.split(",");
            String language = fields[0];
            // The language is lowercased before the lookup ('Java' becomes 'java'); fields[1] and
            // fields[2] are the topic and subtopic, so the extra needs at least three
            // comma-separated parts.
            Iterable<DirInfo> dirInfos = Subjects.getSourceFileInfos(language.toLowerCase(),fields[1],fields[2]);
            for (DirInfo dirInfo:dirInfos) {
                // Rows keep directory order, then file order within each directory; each row shows
                // the UI name and carries the source file name as its path.
                for (SourceFileInfo sourceFileInfo:dirInfo.sourceFileInfos) {
                    String fileName = sourceFileInfo.getSourceFileName();
                    titleArrayList.add(new FileObject(sourceFileInfo.getUiName(), fileName));
                }
            }

        }
        TitleAdapter mTitleAdapter = new TitleAdapter(mContext, titleArrayList, new CustomItemClickListner() {
            @Override
            public void onItemClick(View v, int position) {
                final Intent intent = new Intent(mContext, PDFActivity.class);
                intent.putExtra("titles", titleArrayList.get(position).filePath);
                // The listener is replaced on every tap, so closing the ad starts the intent of
                // the latest tap and then requests the next interstitial.
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed(){
                        mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        startActivity(intent);
                    }
                });
                // If no ad has finished loading, the PDF opens at once and the ad listener set
                // above goes unused for this tap.
                if( mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else{
                    startActivity(intent);
                }
                // The toast appears only for paths containing 'top', and it shows whether or not
                // an ad was displayed.
                if(titleArrayList.get(position).filePath.contains("top")) {
                    Toast.makeText(mContext, "Please wait loading PDF file", Toast.LENGTH_SHORT).show();
                }
            }
        });
        mRecyclerView.setAdapter(mTitleAdapter);
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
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
}
