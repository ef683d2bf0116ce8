/*
 * A background task whose result handler takes the background result as a List.
 */
package pritania.sdk;

import java.util.List;

class ListValueCopy extends BackgroundTask {
	@Override
	public final Object runInBackground() {
		throw null;
	}

	@Override
	public final void onResult(Object slot) {
		List list = (List)slot;
	}
}
