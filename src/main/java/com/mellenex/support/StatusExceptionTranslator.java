/*
 * Maps a Play services Status to the exception returned under the StatusExceptionMapper contract.
 */
package com.mellenex.support;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

@KeepForSdk
public class StatusExceptionTranslator implements StatusExceptionMapper {

    @Override
    @NonNull
    public final Exception getException(@NonNull Status status) {
        // Status code 8 becomes AppException; every other code becomes ServiceStatusException,
        // both built from status.zza().
        if (status.getStatusCode() == 8) {
            return new AppException(status.zza());
        }

        return new ServiceStatusException(status.zza());
    }
}
