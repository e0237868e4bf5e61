package com.midevo.questions.topics;

import java.util.ArrayList;
import java.util.List;

/**
 * One folder of PDF files of a topic and subtopic.
 */
public class DirInfo {
    public List<SourceFileInfo> sourceFileInfos = new ArrayList<>();
}
