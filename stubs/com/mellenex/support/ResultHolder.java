// Stand-in for a third-party library type ResultHolder (missing from the tree): only the members that com.mellenex.support.ResultCallback names, in branches no job runs.
package com.mellenex.support;

public class ResultHolder<T> {
}
