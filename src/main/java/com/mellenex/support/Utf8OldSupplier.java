package com.mellenex.support;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class Utf8OldSupplier implements Supplier {
    @Override
    public final Object get() {
        // Each call delegates to Utf8Old.a and returns its result unchanged.
        return Utf8Old.a();
    }
}
