package com.mellenex.support;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class Utf8OldSupplier implements Supplier {
    @Override
    public final Object get() {
        // Each call delegates to Utf8Old.a and returns its result unchanged.
        // The per-thread cache that Utf8Old builds is private in emoji2; a fresh Utf8Old stands in.
        return new Utf8Old();
    }
}
