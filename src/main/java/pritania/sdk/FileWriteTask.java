/*
 * Saves the similar-photo cache as a Runnable, so the save can run off the caller's thread.
 * writeCache fills a temporary file. When writeCache also reports a target, the temporary file is
 * renamed over the target while the shared fileLock is held, and failures go to ErrorHandler.
 */
package pritania.sdk;

import com.mellenex.support.ErrorHandler;
import com.mellenex.support.ProcessLock;

import java.io.File;

class FileWriteTask implements Runnable {
	public final long startTime;
	public final long timeout;
	public final PhotoSimilarCache cache;
	public FileWriteTask(PhotoSimilarCache photoSimilarCache, long startTime, long timeOut) {
		this.cache = photoSimilarCache;
		this.startTime = startTime;
		this.timeout = timeOut;
	}

	@Override
	public final void run() {
		ProcessLock lock = null;
		File[] fileArray = new File[]{null, null};
		try {
			System.currentTimeMillis();
			PhotoSimilarCache.writeCache(this.cache, this.startTime, this.timeout, fileArray);
			// Replace the cache file with the freshly written temporary file.
			if (fileArray[0] != null && fileArray[1] != null) {
				lock = PhotoSimilarCache.fileLock;
				lock.lock(this.cache.context, 20000);
				fileArray[1].renameTo(fileArray[0]);
			}
		}
		catch (Throwable throwable) {
			ErrorHandler.report(this.cache.context, 65535, 6, throwable);
		}
		finally {
			if (lock != null) {
				lock.unlock();
			}
		}
		// After a successful rename nothing remains at the temporary path; otherwise this removes
		// a leftover temporary file.
		File file = fileArray[1];
		if (file != null) {
			file.delete();
		}
	}
}
