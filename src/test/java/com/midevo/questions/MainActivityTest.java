/*
 * Drives the home screen through Robolectric and pins its contract with the next screens: the grid
 * shows one card per Java topic in topic order, a tap starts SubjectActivity with a comma-joined
 * language, topic and subtopic, back finishes without starting anything, and each of the three
 * activities can be taken through a full lifecycle without throwing.
 */
package com.midevo.questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeScreenShowsOneCardPerTopicInOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridLayout grid = activity.findViewById(R.id.mainGrid);
        assertEquals(Constants.getTopics("Java").size(), grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            // The cast assumes each grid child is a CardView whose first child is the name
            // TextView; a change of card layout breaks it here.
            TextView name = (TextView) ((CardView) grid.getChildAt(i)).getChildAt(0);
            assertEquals(Constants.getTopicName("Java", i), name.getText().toString());
        }
    }

    @Test
    public void tappingCardOpensSubjectForItsTopic() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((GridLayout) activity.findViewById(R.id.mainGrid)).getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubjectActivity.class.getName(), started.getComponent().getClassName());
        // Card 1 maps to topic 1, Collections, since a card's index is its topic id; the extra
        // starts with the language, which the toast leaves out.
        assertEquals("Java,Collections,Interview Questions", started.getStringExtra("subtopic"));
        assertEquals("Clicked at Collections,Interview Questions", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backLeavesHome() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyScreenRunsItsBannerThroughItsLifecycle() {
        // The extra pause and resume before stop check that a screen copes with a second pause
        // after resuming.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause().stop().destroy();
        Intent subject = new Intent().putExtra("subtopic", "Java,Core Java,Interview Questions");
        Robolectric.buildActivity(SubjectActivity.class, subject).setup().pause().resume().pause().stop().destroy();
        Intent pdf = new Intent().putExtra("titles", "java/core_oop");
        Robolectric.buildActivity(PDFActivity.class, pdf).setup().pause().resume().pause().stop().destroy();
    }
}
