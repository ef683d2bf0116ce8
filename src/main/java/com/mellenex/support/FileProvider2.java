/*
 * Contract for any object that can hand back a non-null File.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import java.io.File;

public interface FileProvider2 {

    @NonNull
    File getFile();
}
