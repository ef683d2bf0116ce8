/*
 * Contract for any object that supplies a list of Firebase components.
 */
package com.mellenex.support;

import com.google.firebase.components.Component;

import java.util.List;

public interface ComponentProvider {
    List<Component<?>> getComponents();
}
