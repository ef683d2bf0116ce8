package com.mellenex.support;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Layout inflater factory set before AppCompat's onCreate. It hands every view to the activity's
 * AppCompatDelegate, so the AppCompat widget substitution still happens.
 */
public class InflaterFactory implements LayoutInflater.Factory2 {
    public final AppCompatDelegate delegate;

    public InflaterFactory(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return delegate.createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }
}
