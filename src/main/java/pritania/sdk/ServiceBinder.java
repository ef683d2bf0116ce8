/*
 * Binds to PhotoCompressService on demand and forwards execute requests to it. callService binds
 * through a BindConnection when no service is connected. It then polls the volatile service field,
 * which BindConnection fills in, and calls execute once a service is there; otherwise it returns
 * 0. unbindService drops the binding and clears the field, so the next call binds again.
 */
package pritania.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.SystemClock;

import com.mellenex.support.StorageUtils;

import java.text.NumberFormat;

import pritania.sdk.service.IPhotoCompressService;
import pritania.sdk.service.PhotoCompressService;

public class ServiceBinder {
	public final Context context;
	public ServiceConnection connection = null;
	public volatile IPhotoCompressService service;
	public ServiceBinder(Context context) {
		this.context = context;
	}

    /**
     * Sleeps while polling. ServiceConnection callbacks arrive on the main thread, so a call made
     * on the main thread waits out the whole loop without ever seeing the service.
     */
    public final int callService(String videoPath, String coverPath) throws Exception, OutOfMemoryError {
        int rtn = 0;
        int i = 0;
        if (this.service == null) {
            if (this.connection == null) {
                this.connection = new BindConnection(this);
            }
            Context context = this.context;
            // Forces StorageUtils to be initialized.
            NumberFormat numberFormat = StorageUtils.sizeFormat;
            try {
                Context appContext = context.getApplicationContext();
                Intent serviceIntent = new Intent(appContext, PhotoCompressService.class).setAction("ACTION_CLEAR_SERVICE");
                // Flag 1 is Context.BIND_AUTO_CREATE. Bind failures are swallowed, so the loop
                // below then simply runs out.
                appContext.bindService(serviceIntent, this.connection, 1);
            }
            catch (Exception e) {
            }
            // Wait up to ten seconds for the service to connect.
            do {
                if (this.service != null) break;
                SystemClock.sleep(100L);
                i += 100;
            } while (i <= 10000);
        }
        IPhotoCompressService service = this.service;
        if (service != null) {
            rtn = service.execute(videoPath, coverPath);
        }
        return rtn;
    }
	public final void unbindService() {
        if (this.connection != null) {
            Context context = this.context;
            // Forces StorageUtils to be initialized.
            NumberFormat numberFormat = StorageUtils.sizeFormat;
            try {
                context.getApplicationContext().unbindService(this.connection);
            }
            catch (Exception e) {
            }
            // Cleared here because onServiceDisconnected is not called for an explicit unbind; the
            // connection object is kept for reuse.
            this.service = null;
        }
	}
}
