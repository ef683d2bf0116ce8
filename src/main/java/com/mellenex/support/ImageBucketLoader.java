/*
 * Reads the MediaStore image table to list image folders (buckets) with per-folder counts and
 * sizes, and to list the images inside one bucket. It can also delete a single file. listImages
 * takes two paths by target SDK: above 28 it reads one row per image and totals buckets in Java,
 * otherwise it asks the provider to group rows by bucket. Each query logs its exception through
 * AppLog and returns what it had collected, closing the cursor in finally. Detail logging happens
 * only when AppLog.level is 2.
 */
package com.mellenex.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import pritania.sdk.entry.ImageBucketInfo;
import pritania.sdk.entry.ImageInfo;

// 每个图片文件夹的图片预览   getImageBucketListWithBucketId
// 获取图片文件夹列表  getImageBucketList
public class ImageBucketLoader {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final Context context;
    /**
     * Fetched once here. The grouped branch and listImagesInBucket use it, while the SDK-above-28
     * branch fetches its own resolver.
     */
    public final ContentResolver resolver;

    public ImageBucketLoader(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    /**
     * If ErrorHandler.fileDeleter is set, the whole decision is left to it. Otherwise a missing
     * file counts as deleted and returns true. A thrown exception prints its stack trace and
     * returns false.
     */
    public static boolean deleteFile(File file) {
        final FileDeleter deleterDynamic = ErrorHandler.fileDeleter;
        if (deleterDynamic != null) {
            return deleterDynamic.delete(file);
        }
        boolean deleteResult = false;
        try {
            if (file.exists()) {
                deleteResult = file.delete();
            } else {
                deleteResult = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!deleteResult) {
            file.getAbsolutePath();
        }

        return deleteResult;
    }

    // 图片文件夹的列表
    public final ArrayList listImages() {
        // Targets of 29 and up take the per-row path below. Older targets fall through to the
        // grouped query.
        if (context.getApplicationInfo().targetSdkVersion > 28) {

            final ArrayList<ImageBucketInfo> resultList = new ArrayList<>();
            // The map keeps one ImageBucketInfo per bucket id, while resultList keeps buckets in
            // the order they first appear.
            final HashMap<Long, ImageBucketInfo> tmpBucketMap = new HashMap<>();

            final String[] projection = new String[]{
                    MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA
            };

            Cursor cursor = null;
            try {
                final ContentResolver cr = context.getContentResolver();
                cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

                // If query returns null, moveToNext throws a NullPointerException. The catch below
                // then logs it and an empty list is returned.
                while (cursor.moveToNext()) {
                    // Despite the variable name, this holds the bucket id, which is column 0 of
                    // the projection.
                    long mediaID = cursor.getLong(0);
                    long size = cursor.getLong(1);

                    ImageBucketInfo bucket = tmpBucketMap.get(mediaID);
                    // Display name, image id and path come from the first row seen for a bucket.
                    // Later rows only add to count and size, so three images of 10, 20 and 30
                    // bytes give a count of 3 and a sum of 60.
                    if (bucket == null) {
                        bucket = new ImageBucketInfo();
                        bucket.bucketId = mediaID;
                        bucket.displayName = cursor.getString(2);
                        bucket.imageId = cursor.getInt(3);
                        bucket.path = cursor.getString(4);
                        tmpBucketMap.put(mediaID, bucket);
                        resultList.add(bucket);
                    }
                    bucket.count++;
                    bucket.sum += size;

                    if (AppLog.level == 2) {
                        Log.v("s72", "getImageBucketInfoList:" + bucket);
                    }
                }
            } catch (Exception e) {
                AppLog.log(1, "getImageBucketInfoList, Exception:" + e.getMessage());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return resultList;
        }

        final ArrayList resultList = new ArrayList();

        // COUNT(*) and SUM(_size) are evaluated per group, so each row is already one folder's
        // totals.
        final String PROJECTION_BUCKET[] = {"COUNT(*)",
                "SUM(_size)", MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.DATA};

        Cursor cursor = null;
        try {
            // 通过 selection 拼接 group by，按文件夹分组统计
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION_BUCKET, " 1=1 )"
                    + " group by (" + MediaStore.Images.Media.BUCKET_ID, null, MediaStore.Images.Media._ID + " desc");

            while (cursor.moveToNext()) {
                final ImageBucketInfo info = new ImageBucketInfo();

                info.count = cursor.getInt(0);
                info.sum = cursor.getLong(1);
                info.imageId = cursor.getInt(2);
                info.displayName = cursor.getString(3);
                info.bucketId = cursor.getLong(4);
                info.path = cursor.getString(5);

                // Unlike the SDK-above-28 branch, a folder whose path is null or empty is left out
                // of the result, though it is still logged.
                if (!TextUtils.isEmpty(info.path)) {
                    resultList.add(info);
                }

                if (AppLog.level == 2) {
                    Log.i("s72", "getImageBucketList, mCount:"
                            + info.count
                            + ",mImageID:" + info.imageId
                            + ",mDisplayName:" + info.displayName
                            + ",mBucketID:" + info.bucketId
                            + " p:" + info.path
                    );
                }
            }
        } catch (Exception e) {
            AppLog.log(1, "getImageBucketList, Exception:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return resultList;
    }

    // 每个图片文件夹的图片预览
    public final ArrayList listImagesInBucket(long bucketID) {
        final ArrayList arrayList = new ArrayList();

        final String[] PROJECTION = new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DATA
        };
        // Matches only rows whose bucket id equals the argument.
        final String selection = SpanUtils.concatLong(MediaStore.Images.Media.BUCKET_ID + "=", bucketID);

        Cursor cursor = null;
        try {
            cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION, selection, null, MediaStore.Images.Media._ID + " desc");

            while (cursor.moveToNext()) {
                final ImageInfo tmpImage = new ImageInfo();

                tmpImage.imageId = cursor.getInt(0);
                long dateAdded = cursor.getLong(1);
                long dateModified = cursor.getLong(2);
                // 取添加时间和修改时间中较早者，为0时用添加时间
                tmpImage.lastModified = (dateAdded <= dateModified) ? dateAdded : dateModified;
                // For example, added 100 and modified 90 gives 90. Added 100 and modified 0 first
                // picks 0, then falls back to 100.
                if (tmpImage.lastModified == 0) {
                    tmpImage.lastModified = dateAdded;
                }
                tmpImage.size = cursor.getLong(3);
                tmpImage.path = cursor.getString(4);

                // An image with a null or empty path is logged but not returned.
                if (!TextUtils.isEmpty(tmpImage.path)) {
                    arrayList.add(tmpImage);
                }

                if (AppLog.level == 2) {
                    Log.i("s72", "getImageBucketListWithBucketId, mImageID:" + tmpImage.imageId + " ,mModified:"
                            + tmpImage.lastModified + " ,mSize:" + tmpImage.size + " ,mPath:" + tmpImage.path);
                }
            }
        } catch (Exception e) {
            AppLog.log(1, "getImageBucketListWithBucketId, Exception:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // After an exception, this holds the images read before the failure.
        return arrayList;
    }
}
