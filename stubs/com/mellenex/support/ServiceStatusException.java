// Stand-in for Firebase type ServiceStatusException (missing from the tree): only the members that com.mellenex.support.StatusExceptionTranslator names, in branches no job runs.
package com.mellenex.support;

public class ServiceStatusException extends AppException {
    public ServiceStatusException(String message) {
        super(message);
    }
}
