/*
 * A background task whose result handler receives the background result as a Boolean.
 */
package pritania.sdk;

class BooleanValue extends BackgroundTask {
	@Override
	public final Object runInBackground() {
		throw null;
	}

	@Override
	public final void onResult(Object iCallback) {
		Boolean bl = (Boolean)iCallback;
	}
}
