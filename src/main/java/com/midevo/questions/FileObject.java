/*
 * Holds a row's display name and the path passed on when it is opened.
 */
package com.midevo.questions;

public class FileObject {
    public String fileName;
    public String filePath;

    public FileObject(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }
}
