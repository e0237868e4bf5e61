package com.midevo.questions.constants;

import java.util.Arrays;
import java.util.List;

/**
 * The Java topics in the order of the home grid's cards, so a card's index is its topic id, and
 * their subtopics. No name holds a comma: SubjectActivity splits its extra on commas.
 */
public class JavaConstants {
    private static final List<String> topics = Arrays.asList("Core Java", "Collections", "Multithreading", "Java 8");
    private static final List<String> subTopics = Arrays.asList("Interview Questions");

    public static List<String> getTopics() {
        return topics;
    }

    public static String getTopicName(int categoryId) {
        return topics.get(categoryId);
    }

    public static String getSubTopicName(int categoryId) {
        return subTopics.get(categoryId);
    }
}
