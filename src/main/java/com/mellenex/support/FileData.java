/*
 * FileDataSource for File values, handing the given file to the superclass.
 */
package com.mellenex.support;

import java.io.File;

public class FileData extends FileDataSource<File> {
    public FileData(File t) {
        super(t);
    }
}
