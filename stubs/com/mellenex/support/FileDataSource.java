// Stand-in for a third-party library type FileDataSource (missing from the tree): only the members that com.mellenex.support.FileData names, in branches no job runs.
package com.mellenex.support;

public class FileDataSource<T> {
    public final T data;

    public FileDataSource(T data) {
        this.data = data;
    }
}
