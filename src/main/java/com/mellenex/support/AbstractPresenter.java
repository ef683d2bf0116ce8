/*
 * Abstract type joining BasePresenter with the ChangeCallback interface; it adds no members.
 */
package com.mellenex.support;

public abstract class AbstractPresenter extends BasePresenter implements ChangeCallback {
}
