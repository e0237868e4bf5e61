package com.midevo.questions.topics;

import android.content.res.AssetManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;

/**
 * Subject data by language, read from the asset "<language>.json" and kept under the lowercased
 * language, so "Java" and "java" reach the same data. The asset maps topic to subtopic to a list
 * of folders, each a list of files {"uiName", "path"}.
 */
public class Subjects {
    private static final Map<String, JSONObject> subjects = new HashMap<>();

    public static void parseFactory(String language, AssetManager assetManager) throws IOException, JSONException {
        String key = language.toLowerCase(Locale.ROOT);
        try (Scanner scanner = new Scanner(assetManager.open(key + ".json"), "UTF-8")) {
            subjects.put(key, new JSONObject(scanner.useDelimiter("\\A").next()));
        }
    }

    public static Iterable<DirInfo> getSourceFileInfos(String language, String topic, String subTopic) {
        List<DirInfo> dirInfos = new ArrayList<>();
        JSONObject subject = subjects.get(language.toLowerCase(Locale.ROOT));
        JSONObject topicData = subject == null ? null : subject.optJSONObject(topic);
        JSONArray folders = topicData == null ? null : topicData.optJSONArray(subTopic);
        for (int i = 0; folders != null && i < folders.length(); i++) {
            JSONArray files = folders.optJSONArray(i);
            DirInfo dirInfo = new DirInfo();
            for (int j = 0; j < files.length(); j++) {
                JSONObject file = files.optJSONObject(j);
                dirInfo.sourceFileInfos.add(new SourceFileInfo(file.optString("uiName"), file.optString("path")));
            }
            dirInfos.add(dirInfo);
        }
        return dirInfos;
    }
}
