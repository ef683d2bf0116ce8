/*
 * Bridges Android's binding callbacks to a ServiceBinder. On connect, the raw binder is wrapped as
 * an IPhotoCompressService and stored on the owner; on disconnect, the owner's reference is
 * cleared.
 */
package pritania.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import pritania.sdk.service.IPhotoCompressService;

class BindConnection implements ServiceConnection {
	public final ServiceBinder owner;
	public BindConnection(ServiceBinder serviceBinder) {
		this.owner = serviceBinder;
	}

	@Override
	public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		IPhotoCompressService service = IPhotoCompressService.Stub.asInterface(iBinder);
		// ServiceBinder.callService polls this volatile field, so this assignment is what ends its
		// wait.
		this.owner.service = service;
	}

	@Override
	public final void onServiceDisconnected(ComponentName componentName) {
		this.owner.service = null;
	}
}
