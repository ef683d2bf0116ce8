// Stand-in for Google UMP (User Messaging Platform): request parameters (carry nothing).
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
