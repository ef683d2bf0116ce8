/*
 * Delivers onScanStarted to the last callback in the dispatcher's list, unless the outer scanner
 * is stopping. An empty list or a null entry is ignored, and any exception goes to ErrorHandler
 * instead of escaping.
 */
package pritania.sdk;

import com.mellenex.support.ErrorHandler;

import java.util.ArrayList;

import pritania.sdk.api.IPhotoSimilar;

class SimilarStartTask implements Runnable {
	public final PhotoSimilarImpl.ScanCallbackDispatcher task;
	public SimilarStartTask(PhotoSimilarImpl.ScanCallbackDispatcher scanCallbackDispatcher) {
		this.task = scanCallbackDispatcher;
	}

	@Override
	public final void run() {
		PhotoSimilarImpl.ScanCallbackDispatcher scanCallbackDispatcher = this.task;
		try {
			if (scanCallbackDispatcher.outer.stopping) {
				return;
			}
			// Working on a copy means the size check and the read see the same contents even if
			// the shared list changes meanwhile.
			ArrayList arrayList = new ArrayList(scanCallbackDispatcher.callbacks);
			int n = arrayList.size() - 1;
			if (n >= 0) {
				IPhotoSimilar.UiCallback uiCallback = (IPhotoSimilar.UiCallback)arrayList.get(n);
				if (uiCallback != null) {
					uiCallback.onScanStarted();
				}
			}
		}
		catch (Throwable throwable) {
			ErrorHandler.report(scanCallbackDispatcher.outer.context, 65535, 1, throwable);
		}
	}
}
