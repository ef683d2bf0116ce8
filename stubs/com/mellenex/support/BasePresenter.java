// Stand-in for a third-party library type BasePresenter (missing from the tree): only the members that com.mellenex.support.AbstractPresenter names, in branches no job runs.
package com.mellenex.support;

public class BasePresenter {
}
