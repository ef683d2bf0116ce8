package com.mellenex.support;

import java.io.File;

/**
 * Replaces the SDK's plain file delete when set on ErrorHandler.fileDeleter (for example to move
 * the file into a recycle bin). Returns true when the file is gone from its place.
 */
public interface FileDeleter {
    boolean delete(File file);
}
