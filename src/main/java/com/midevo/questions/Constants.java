/*
 * Maps a language name to topic lists, topic and subtopic names, and text colors. Every lookup
 * goes to JavaConstants whether or not the language matches Subjects.JAVA, so each language gets
 * the same answer. The colors come from a single-entry list filled once in the static block.
 */
package com.midevo.questions;

import android.graphics.Color;

import com.midevo.questions.constants.JavaConstants;

import java.util.ArrayList;
import java.util.List;

public class Constants {
 private static ArrayList<Integer>colors=new ArrayList<>();
    static{
        colors.add(Color.parseColor("#e0af1f"));
    }
    /**
     * Returns the list's only color for every position, so all rows share one text color.
     */
    public static int getColorCode(int position){
      return   colors.get(0);
    }


    public  static List<String> getTopics(String language){
        if(Subjects.JAVA.equalsIgnoreCase(language)){
            return JavaConstants.getTopics();
        }
        return JavaConstants.getTopics();
    }

    public static String getTopicName(String language, int categoryId) {
        if(Subjects.JAVA.equalsIgnoreCase(language)){
            return JavaConstants.getTopicName(categoryId);
        }
        return JavaConstants.getTopicName(categoryId);
    }

    public static String getSubTopicName(String language, int categoryId) {
        if(Subjects.JAVA.equalsIgnoreCase(language)){
            return JavaConstants.getSubTopicName(categoryId);
        }
        return JavaConstants.getSubTopicName(categoryId);
    }

    public static int getColorCode(String language) {
        return Color.parseColor("#000000");
    }

    public static  class Subjects{
        public static String JAVA ="Java";
    }
}
