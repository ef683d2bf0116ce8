/*
 * Defines an abstract writer base with three empty subclasses; LevelWriter takes a Logger level
 * but keeps nothing from it.
 */
package com.fendalia.lib.log;

public abstract class LogWriter {
    public static class NoOpWriter extends LogWriter
    {

    }

    public static class DefaultWriter extends LogWriter
    {

    }

    public static class LevelWriter extends LogWriter
    {
        public LevelWriter(Logger.LogLevel level) {

        }

    }
}
