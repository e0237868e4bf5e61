/*
 * Checks the subject screen reached by tapping a home card: the rows it lists and their colours,
 * that the language's letter case doesn't change the data Subjects returns, that a topic with no
 * data lists nothing, and that tapping a row starts PDFActivity with that row's storage path and a
 * toast.
 */
package com.midevo.questions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midevo.questions.topics.DirInfo;
import com.midevo.questions.topics.SourceFileInfo;
import com.midevo.questions.topics.Subjects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubjectActivityTest {

    /** Opens the home screen, taps the card and opens the subject screen that it asked for. */
    private static SubjectActivity openTopic(int card) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((GridLayout) main.findViewById(R.id.mainGrid)).getChildAt(card).performClick();
        // The intent the card started is reused unchanged, so the subject screen gets exactly the
        // extra that the home screen built.
        return Robolectric.buildActivity(SubjectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView list(SubjectActivity activity) {
        return activity.findViewById(R.id.title_layout_recyclerView);
    }

    /**
     * Flattens every folder of the topic's "Interview Questions" into storage paths, folder by
     * folder in asset order, giving an empty list when that language has not been parsed yet or
     * the topic is absent.
     */
    private static List<String> paths(String language, String topic) {
        List<String> paths = new ArrayList<>();
        for (DirInfo dirInfo : Subjects.getSourceFileInfos(language, topic, "Interview Questions"))
            for (SourceFileInfo file : dirInfo.sourceFileInfos)
                paths.add(file.getSourceFileName());
        return paths;
    }

    @Test
    public void listsOnlyTheTappedTopicsFiles() {
        // getChildCount counts only rows laid out on screen, which covers the two rows expected
        // here.
        RecyclerView list = list(openTopic(0));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.title_text);
            rows.add(row.getText().toString());
            assertEquals(Color.parseColor("#e0af1f"), row.getCurrentTextColor());
            assertEquals(Color.WHITE, ((ColorDrawable) row.getBackground()).getColor());
        }
        assertEquals(Arrays.asList("OOP Basics", "Top 20 Core Java Questions"), rows);
    }

    @Test
    public void languageCaseDoesNotChangeTheData() {
        // Subjects answers only for languages that parseFactory has stored, so the screens are
        // opened first; otherwise both calls below would give the same empty list and the case
        // check would prove nothing.
        openTopic(1);
        assertEquals(Arrays.asList("java/collections_list", "java/collections_map"), paths("java", "Collections"));
        assertEquals(paths("java", "Collections"), paths("JAVA", "Collections"));
    }

    @Test
    public void topicWithNoDataListsNothing() {
        Robolectric.setupActivity(MainActivity.class);
        Intent intent = new Intent().putExtra("subtopic", "Java,Generics,Interview Questions");
        SubjectActivity activity = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        // With no entry for the topic, getSourceFileInfos stops at the null from optJSONObject and
        // returns an empty list, so the adapter has no items.
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void tappingRowOpensItsPdf() {
        SubjectActivity activity = openTopic(0);
        list(activity).getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("java/core_oop", started.getStringExtra("titles"));
        assertEquals(1, ShadowToast.shownToastCount());

        list(activity).getChildAt(1).performClick();
        assertEquals("java/core_top", shadowOf(activity).getNextStartedActivity().getStringExtra("titles"));
        // The second tap opens the next row's path and shows the loading toast again.
        assertEquals("Please wait loading PDF file", ShadowToast.getTextOfLatestToast());
    }
}
