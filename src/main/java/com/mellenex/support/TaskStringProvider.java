/*
 * Supplies a Play services Task whose result is a String.
 */
package com.mellenex.support;

import com.google.android.gms.tasks.Task;

public interface TaskStringProvider {
    Task<String> getTask();
}
