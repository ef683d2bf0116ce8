/*
 * Scans one file path through Android's MediaScannerConnection and blocks the caller briefly.
 * scanPath stores the paths, connects, and waits on lock. onMediaScannerConnected then submits
 * each path with a MIME type looked up from its extension. onScanCompleted forwards each result to
 * the callback and counts it. When the count reaches the number of paths, it disconnects, wakes
 * the waiting caller and reports onFinished.
 */
package pritania.sdk;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * Media file scanner.
 *
 */
public class MediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {
	/**
	 * Scan callback event listener.
	 */
	public static interface ScanCallback {
		/**
		 * Event fired when file is scanned.
		 *
		 * @param uri the URI for the media scanned.
		 * @param path the path to the file that has been scanned.
		 */
		public void onFileScanned(Uri uri, String path);
		public void onFinished();
	}

	public final MediaScannerConnection scanner;
	public final ScanCallback callback;
	public final Object lock = new Object();
	public String[] paths;
	public int scanCount = 0;
	public MediaScanner(Context context, ScanCallback callback) {
		this.scanner = new MediaScannerConnection(context.getApplicationContext(), this);
		this.callback = callback;
	}

	public final void scanPath(String path) {
		String[] paths = new String[] { path };
		// Only one scan may run per instance; a call made while still connected throws.
		if (this.scanner.isConnected()) {
			throw new RuntimeException("The scanner is running.");
		}
		this.paths = paths;
		this.scanCount = 0;
		this.scanner.connect();
		try {
			synchronized (this.lock) {
				// The caller resumes after at most 500 ms even if scanning is unfinished, and
				// callbacks can still arrive afterwards.
				this.lock.wait(500L);
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onMediaScannerConnected() {
		if (this.paths != null && this.paths.length > 0) {
			for (String path : this.paths) {
				String extension = MimeTypeMap.getFileExtensionFromUrl(path);
				String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
				this.scanner.scanFile(path, mimeType);
			}
		}
	}

	@Override
	public final void onScanCompleted(String path, Uri uri) {
		if (this.callback != null) {
			this.callback.onFileScanned(uri, path);
		}
		this.scanCount += 1;
		// With the single path set by scanPath, the first completion finishes the scan.
		if (this.scanCount == this.paths.length) {
			this.scanner.disconnect();
			synchronized (this.lock) {
				this.lock.notify();
			}
			if (this.callback != null) {
				this.callback.onFinished();
			}
		}
	}
}
