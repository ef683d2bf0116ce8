package com.mellenex.support;

/**
 * Model of the residual / install page: the package that was uninstalled or installed.
 */
public class ResidualViewModel extends ProgressViewModel {
    public String packageName;
}
