package com.midevo.questions.topics;

/**
 * One PDF file: uiName is the label a row shows, sourceFileName the slash-separated storage path
 * without ".pdf".
 */
public class SourceFileInfo {
    private String uiName;
    private String sourceFileName;

    public SourceFileInfo(String uiName, String sourceFileName) {
        this.uiName = uiName;
        this.sourceFileName = sourceFileName;
    }

    public String getUiName() {
        return uiName;
    }

    public String getSourceFileName() {
        return sourceFileName;
    }
}
