// Stand-in for Firebase internal com.google.firebase.components.Component: only the members that com.mellenex.support.ComponentProvider and com.mellenex.support.DependencyCycleException names, in branches no job runs.
package com.google.firebase.components;

public class Component<T> {
}
