/*
 * Keeps similar-photo groups for one scan request, saves them to a binary file in the app's files
 * directory and replays them to a listener. The file name is derived from the request's JSON
 * encoding. writeCache serializes pending into a temporary file with a CRC-checked header, and
 * readRecord decodes one group of that layout. dispatchRecords copies pending under fileLock and
 * then reports progress, qualifying groups and completion; WorkerHandler triggers it.
 */
package pritania.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.mellenex.support.BinaryOutputStream;
import com.mellenex.support.ByteEncoder;
import com.mellenex.support.ErrorHandler;
import com.mellenex.support.IoUtils;
import com.mellenex.support.PhotoSimilarBytes;
import com.mellenex.support.ProcessLock;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.CRC32;

import pritania.sdk.api.IPhotoSimilar;
import pritania.sdk.jni.PhotoSimilarAssist;

import org.json.JSONObject;

public class PhotoSimilarCache {
	/**
	 * Marker bytes that open every file writeCache produces, ahead of the timestamp.
	 */
	public static final byte[] magic = new byte[]{(byte)116, (byte)99, (byte)99, (byte)115};
	/**
	 * Static, so every instance in the process shares it; writeCache, dispatchRecords and
	 * FileWriteTask hold it around the file or pending.
	 */
	public static final ProcessLock fileLock = new ProcessLock();
	public final Context context;
	public final IPhotoSimilar.ScanOption request;
	public PhotoSimilarAssist.Callback progressListener;
	/**
	 * While false, writeCache skips saves that fall inside the timeout window after startTime.
	 */
	public boolean dirty;
	public final ArrayList<PhotoSimilarAssist.SimilarGroup> pending = new ArrayList<>();
	public HandlerThread workerThread;
	public WorkerHandler workerHandler;
	public PhotoSimilarCache(Context context, PhotoSimilarAssist.Callback progressListener, IPhotoSimilar.ScanOption scanOption) {
		this.context = context;
		this.progressListener = progressListener;
		this.request = scanOption;
		this.dirty = false;
	}

	/**
	 * Without request data, or when processBytes yields null, the base name is returned; otherwise
	 * the encoded bytes follow it after a dot.
	 */
	public static String fileName(byte[] data) {
		if (data != null) {
			byte[] hash = PhotoSimilarBytes.processBytes(data);
			if (hash != null) {
				return "p_c_s_s.dat." + ByteEncoder.encode(hash);
			}
		}
		return "p_c_s_s.dat";
	}

	/**
	 * Reads native-order fields from the current position, which must be just past the 4-byte
	 * length prefix that writeRecord puts before each record. A path is an int length plus that
	 * many UTF-8 bytes, and a length of zero or less gives "". Any failure, such as running out of
	 * bytes, returns null. The caller's byte order is restored either way.
	 */
	public static PhotoSimilarAssist.SimilarGroup readRecord(ByteBuffer buffer) {
		PhotoSimilarAssist.SimilarGroup record = new PhotoSimilarAssist.SimilarGroup();
		ByteOrder order = buffer.order();
		try {
			buffer.order(ByteOrder.nativeOrder());
			int count;
			record.items = new ArrayList();
			record.groupId = buffer.getInt();
			record.groupIndex = buffer.getInt();
			record.type = buffer.getInt();
			record.flags = buffer.getInt();
			if ((count = buffer.getInt()) > 0) {
				int i = 0;
				while (i < count) {
					PhotoSimilarAssist.SimilarGroup.Item item = new PhotoSimilarAssist.SimilarGroup.Item();
					int textLen = buffer.getInt();
					if (textLen > 0) {
						byte[] textBuffer = new byte[textLen];
						buffer.get(textBuffer);
						item.path = new String(textBuffer, "UTF-8");
					} else {
						item.path = "";
					}
					item.width = buffer.getInt();
					item.height = buffer.getInt();
					item.size = buffer.getLong();
					item.time = buffer.getLong();
					record.items.add(item);
					++i;
				}
			}
		}
		catch (Throwable throwable) {
			buffer.order(order);
			return null;
		}
		buffer.order(order);
		return record;
	}

	/**
	 * out[1] becomes the temporary file once named, and out[0] the target only after full success.
	 * The file holds a 36-byte header, the request JSON, then the length-prefixed records.
	 */
	public static void writeCache(PhotoSimilarCache cache, long startTime, long timeout, File[] out) {
		out[1] = null;
		out[0] = null;
		BinaryOutputStream output;
		RandomAccessFile raf;
		ProcessLock lock = null;
		output = null;
		raf = null;
		try {
			ByteBuffer header;
			lock = PhotoSimilarCache.fileLock;
			// Held until the finally block, so the delete and the whole write happen under the
			// lock.
			cache.acquireLock(lock);
			output = new BinaryOutputStream();
			byte[] requestData = cache.buildRequest(null);
			File target = new File(cache.context.getFilesDir(), fileName(requestData));
			SystemClock.sleep(10L);
			File temp = new File(target.getAbsolutePath() + "." + System.currentTimeMillis());
			out[1] = temp;
			// The old file is removed before the skip checks, so a skipped save leaves no cache
			// file.
			if (target.isFile()) {
				target.delete();
			}
			if (!ErrorHandler.enabled) {
				return;
			}
			// Example: with dirty false, startTime 3000 ms ago and timeout 5000, this returns. A
			// startTime of 0 or less never skips.
			if (!cache.dirty && startTime > 0L && Math.abs(System.currentTimeMillis() - startTime) < timeout) {
				return;
			}
			ArrayList<PhotoSimilarAssist.SimilarGroup> records = cache.pending;
			if (records.isEmpty()) {
				return;
			}
			raf = new RandomAccessFile(temp, "rwd");
			CRC32 crcHeader = new CRC32();
			CRC32 crcData = new CRC32();
			// Header: magic, timestamp, request length, reserved int, header CRC, data CRC.
			header = ByteBuffer.allocate(PhotoSimilarCache.magic.length + 8 + 4 + 4 + 16);
			// 4+8+4+4+16 = 36 bytes; the header CRC covers the first 20.
			ByteOrder nativeOrder = ByteOrder.nativeOrder();
			header.order(nativeOrder);
			header.put(magic);
			header.putLong(System.currentTimeMillis());
			header.putInt(requestData != null ? requestData.length : 0);
			header.putInt(0);
			crcHeader.update(header.array(), 0, PhotoSimilarCache.magic.length + 8 + 4 + 4);
			header.putLong(crcHeader.getValue());
			// Placeholder for the data CRC, known only after all records are written.
			header.putLong(0L);
			raf.write(header.array());
			if (requestData != null) {
				// The data CRC covers the request bytes, then every record byte, in file order.
				crcData.update(requestData);
				raf.write(requestData);
			}
			Iterator<PhotoSimilarAssist.SimilarGroup> iterator = records.iterator();
			while (iterator.hasNext()) {
				PhotoSimilarAssist.SimilarGroup record = iterator.next();
				PhotoSimilarCache.writeRecord(record, output);
				// Records are flushed once buffered output passes 262144 bytes, bounding memory;
				// the tail is flushed after the loop.
				if (output.size() <= 262144) continue;
				crcData.update(output.buffer(), 0, output.size());
				raf.write(output.buffer(), 0, output.size());
				output.reset();
			}
			if (output.size() > 0) {
				crcData.update(output.buffer(), 0, output.size());
				raf.write(output.buffer(), 0, output.size());
				output.reset();
			}
			// Rewrite the header with the data CRC filled in.
			((Buffer) header).position(PhotoSimilarCache.magic.length + 8 + 4 + 4 + 8);
			// Position 28 (4+8+4+4+8) is the data-CRC slot after the header CRC.
			header.putLong(crcData.getValue());
			raf.seek(0L);
			raf.write(header.array());
			// Set last, so FileWriteTask renames only a fully written file.
			out[0] = target;
		}
		catch (Throwable throwable) {
			// ignored
		}
		finally {
			IoUtils.closeQuietly(raf);
			IoUtils.closeQuietly(output);
			PhotoSimilarCache.releaseLock(lock);
		}
	}

	/**
	 * If any write throws, the stream is cut back to the record's start, so it holds only complete
	 * records.
	 */
	public static void writeRecord(PhotoSimilarAssist.SimilarGroup checkResultItem, BinaryOutputStream stream) throws Throwable {
		boolean writeSuccess = false;
		int lengthField = stream.size();
		ByteOrder order = ByteOrder.nativeOrder();
		// Placeholder for the record length, filled in once the record is written.
		stream.writeInt(0, order);
		try {
			ByteOrder nativeOrder = ByteOrder.nativeOrder();
			stream.writeInt(checkResultItem.groupId, nativeOrder);
			stream.writeInt(checkResultItem.groupIndex, nativeOrder);
			stream.writeInt(checkResultItem.type, nativeOrder);
			stream.writeInt(checkResultItem.flags, nativeOrder);
			if (checkResultItem.items != null) {
				stream.writeInt(checkResultItem.items.size(), nativeOrder);
				Iterator<PhotoSimilarAssist.SimilarGroup.Item> iterator = checkResultItem.items.iterator();
				while (iterator.hasNext()) {
					PhotoSimilarAssist.SimilarGroup.Item entry = iterator.next();
					stream.writeString(entry.path, nativeOrder);
					stream.writeInt(entry.width, nativeOrder);
					stream.writeInt(entry.height, nativeOrder);
					stream.writeLong(entry.size, nativeOrder);
					stream.writeLong(entry.time, nativeOrder);
				}
			}
			writeSuccess = true;
		}
		catch (Throwable throwable) {
			// the partial record is discarded below
		}
		if (writeSuccess) {
			// The length excludes its own slot: with the slot at 100 and the stream at 160, the
			// length is 160-100-4 = 56.
			int n = stream.size() - lengthField - 4;
			ByteEncoder.putInt(stream.buffer(), lengthField, n, ByteOrder.nativeOrder());
			return;
		}
		stream.truncate(lengthField);
	}

	public static void releaseLock(ProcessLock fileLock) {
		if (fileLock != null) {
			fileLock.unlock();
		}
	}

	public final void acquireLock(ProcessLock lock) {
		if (lock != null) {
			lock.lock(this.context, 90000);
		}
	}

	/**
	 * Builds JSON with scanType 0 and comma-joined lists, omitting keys for empty lists. For
	 * example, similarItems ["/a","/b"] gives scanPaths "/a,/b". selectedItems map to
	 * scanImagePaths, and each otherItems typeValue to scanTypes. Returns null for a null request
	 * or on any exception.
	 */
	public final byte[] buildRequest(String[] output) {
		byte[] buffer = null;
		block11:
		{
			IPhotoSimilar.ScanOption request = this.request;
			if (request == null) {
				return null;
			}
			try {
				JSONObject json = new JSONObject();
				json.put("scanType", 0);
				StringBuilder pathsBuilder = new StringBuilder();

				for (String path : (ArrayList<String>) request.similarItems) {
					if (pathsBuilder.length() > 0) {
						pathsBuilder.append(",");
					}
					pathsBuilder.append(path);
				}

				if (pathsBuilder.length() > 0) {
					json.put("scanPaths", pathsBuilder.toString());
				}

				StringBuilder imagePathsBuilder = new StringBuilder();

				for (String imagePath : (ArrayList<String>) request.selectedItems) {
					if (imagePathsBuilder.length() > 0) {
						imagePathsBuilder.append(",");
					}
					imagePathsBuilder.append(imagePath);
				}

				if (imagePathsBuilder.length() > 0) {
					json.put("scanImagePaths", imagePathsBuilder.toString());
				}

				StringBuilder typesBuilder = new StringBuilder();

				for (IPhotoSimilar.SimilarType type : (ArrayList<IPhotoSimilar.SimilarType>) request.otherItems) {
					if (typesBuilder.length() > 0) {
						typesBuilder.append(",");
					}
					typesBuilder.append(type.typeValue);
				}

				if (typesBuilder.length() > 0) {
					json.put("scanTypes", typesBuilder.toString());
				}

				String jsonString = json.toString();
				if (output != null) {
					output[0] = jsonString;
				}

				buffer = jsonString.getBytes("UTF-8");
			}
			catch (Throwable throwable) {
				break block11;
			}
			return buffer;
		}
		return null;
	}

	/**
	 * No callback runs while the lock is held. Each group first gets onProgress with a 1-based
	 * index, from 1 of 3 to 3 of 3. Groups with null or empty items are skipped. onComplete(-1)
	 * follows even when there were no groups.
	 */
	public final void dispatchRecords() {
		ProcessLock lock = PhotoSimilarCache.fileLock;
		ArrayList snapshot = new ArrayList();
		try {
			this.acquireLock(lock);
			snapshot.addAll(this.pending);
		}
		catch (Throwable throwable) {
			// ignored
		}
		PhotoSimilarCache.releaseLock(lock);
		int total = snapshot.size();
		for (int i = 0; i < total; ++i) {
			PhotoSimilarAssist.SimilarGroup record = (PhotoSimilarAssist.SimilarGroup)snapshot.get(i);
			PhotoSimilarAssist.Callback listener = this.progressListener;
			if (listener != null) {
				listener.onProgress(i + 1, total);
			}
			if (record.items == null) continue;
			int j = record.items.size() - 1;
			while (j >= 0) {
				PhotoSimilarAssist.SimilarGroup.Item item = (PhotoSimilarAssist.SimilarGroup.Item)record.items.get(j);
				--j;
			}
			if (record.items.isEmpty()) continue;
			// Groups of types 0, 2 and 3 are only reported with at least two items.
			boolean shouldEmit = true;
			// Any other type is reported even with one item.
			if (record.type == 0 || record.type == 2 || record.type == 3) {
				shouldEmit = record.items.size() >= 2;
			}
			if (!shouldEmit) continue;
			PhotoSimilarAssist.Callback groupListener = this.progressListener;
			if (groupListener != null) {
				groupListener.onGroupFound(record);
			}
		}
		PhotoSimilarAssist.Callback listener = this.progressListener;
		if (listener != null) {
			listener.onComplete(-1);
		}
	}
	/**
	 * Runs dispatchRecords on its looper when a message's what is 1; other messages are ignored,
	 * and exceptions go to ErrorHandler.
	 */
	public class WorkerHandler extends Handler {
		public WorkerHandler(Looper hostLooper) {
			super(hostLooper);
		}

		@Override
		public final void handleMessage(Message messageObj) {
			PhotoSimilarCache outer = PhotoSimilarCache.this;
			try {
				if (messageObj.what == 1) {
					outer.dispatchRecords();
				}
			}
			catch (Throwable throwable) {
				ErrorHandler.report(outer.context, 65535, 1, throwable);
			}
		}
	}
}
