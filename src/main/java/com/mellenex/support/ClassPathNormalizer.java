/*
 * ClassPathFilter with a constructor that derives the runtime package's slash-separated form.
 */
package com.mellenex.support;

public class ClassPathNormalizer implements ClassPathFilter {

    public ClassPathNormalizer() {
        JacocoBuildInfo.RUNTIME_PACKAGE.replace('.', '/');
    }
}
