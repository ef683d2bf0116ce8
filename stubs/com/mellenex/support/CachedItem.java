// Stand-in for Glide type CachedItem (missing from the tree): only the members that com.mellenex.support.EmptyAdInterceptor names, in branches no job runs.
package com.mellenex.support;

public class CachedItem<T> {
}
