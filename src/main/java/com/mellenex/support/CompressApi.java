package com.mellenex.support;

import java.util.ArrayList;
import java.util.List;

import pritania.sdk.entry.ImageInfo;

/**
 * The photo compressor module, as ErrorHandler.of(context).get(CompressApi.class) hands it out.
 * Results come back through OptionProvider.Callback on the compressor's thread.
 */
public interface CompressApi extends OptionProvider {
    /** Scans the gallery for photos worth compressing; onSuccess gets the groups. */
    void startScan(OptionProvider.Callback callback);

    /** Compresses the given ImageInfo items; onError(i, Error{code = total}) reports progress. */
    void compressItems(OptionProvider.Callback callback, ArrayList payload, boolean deleteOriginal);

    /** Makes a before/after pair for one image; onSuccess gets [original, preview]. */
    void previewItem(OptionProvider.Callback callback, ImageInfo image);

    void toggleItem(ImageInfo image, CompressGroup group);

    void toggleGroup(CompressGroup group);

    List<CompressGroup> getGroups();

    /** index = selected count, timestamp = estimated saving, count = photos not yet compressed. */
    CleanTaskInfo getSummary();

    void cancel();

    void destroy();
}
