/*
 * Home screen that loads the Java subject data from assets, shows a banner ad, and makes each card
 * in the grid open SubjectActivity. The card's index picks the topic name, and the first subtopic
 * is always used; both go into one comma-joined extra. Banner ads registered in adViews follow the
 * activity's pause, resume and destroy.
 */
package com.midevo.questions;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.midevo.questions.topics.Subjects;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    GridLayout mainGrid;
    private AdView adView;
    AdRequest adRequest;
    ArrayList<AdView> adViews = new ArrayList<AdView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainGrid = findViewById(R.id.mainGrid);

        // Parsing and ad setup share one try, so a failure while parsing also skips loading the
        // banner; the grid still gets its click handlers.
        try {
            AssetManager assetManager = getAssets();
            Subjects.parseFactory(Constants.Subjects.JAVA, assetManager);
            adRequest = new AdRequest.Builder().build();
            adView = findViewById(R.id.ad_view);
            // Only views added to adViews are paused, resumed and destroyed by the lifecycle methods
            // below.
            adViews.add(adView);
            adView.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setSingleEvent(mainGrid);
    }

    private void setSingleEvent(GridLayout mainGrid) {
        for (int i = 0; i < mainGrid.getChildCount(); i++) {
            // Copied into a final local so each anonymous listener keeps its own index.
            final int position = i;
            // Each grid child is cast to CardView, so any other child type throws here.
            CardView cardView = (CardView) mainGrid.getChildAt(i);
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String subTopic = Constants.getTopicName(Constants.Subjects.JAVA, position) + "," + Constants.getSubTopicName(Constants.Subjects.JAVA, 0);
                    Intent intent = new Intent(MainActivity.this, SubjectActivity.class);
                    // The extra reads like 'Java,<topic>,<subtopic>'; SubjectActivity splits it on
                    // commas, so a topic or subtopic name containing a comma would shift the
                    // fields.
                    intent.putExtra("subtopic", Constants.Subjects.JAVA + "," + subTopic);
                    startActivity(intent);
                    Toast.makeText(MainActivity.this,
                            "Clicked at " + subTopic, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onPause() {
        if (null != adViews && !adViews.isEmpty()) {
            for (AdView adView : adViews)
                adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != adViews && !adViews.isEmpty()) {
            for (AdView adView : adViews)
                adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (null != adViews && !adViews.isEmpty()) {
            for (AdView adView : adViews)
                adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        try {
            // Closes this screen directly; the default back handling runs only if finish throws.
            finish();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }
}
