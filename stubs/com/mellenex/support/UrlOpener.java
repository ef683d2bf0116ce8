// Stand-in for Lottie type UrlOpener (missing from the tree): only the members that com.mellenex.support.HttpUrlOpener names, in branches no job runs.
package com.mellenex.support;

import java.io.IOException;

public interface UrlOpener {
    HttpConnectionWrapper open(String url) throws IOException;
}
