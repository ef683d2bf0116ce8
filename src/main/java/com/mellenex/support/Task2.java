/*
 * Single-method callback interface; implementers put the work to run in execute.
 */
package com.mellenex.support;

public interface Task2 {
    void execute();
}
