package pritania.sdk;

import android.content.Context;

import com.mellenex.support.CompressApi;

/**
 * Core of the photo SDK: hands out the shared modules. ErrorHandler.of(context) is the entry.
 */
public class SdkCore {

    /** Anything that carries the context the SDK works with. */
    public interface ContextProvider {
    }

    /**
     * Returns the module for the given API type: IPhotoSimilar gives the shared PhotoSimilarImpl
     * (reference counted; each get must be matched by destroy()), CompressApi gives the shared
     * PhotoCompressor (also reference counted). Other types give null.
     */
    public static Object getModule(Context context, Class<?> type) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (type == pritania.sdk.api.IPhotoSimilar.class) {
            synchronized (PhotoSimilarImpl.singletonLock) {
                if (PhotoSimilarImpl.instance == null) {
                    PhotoSimilarImpl.instance = new PhotoSimilarImpl(app);
                }
                PhotoSimilarImpl.singletonCallCount++;
                return PhotoSimilarImpl.instance;
            }
        }
        if (type == CompressApi.class) {
            return PhotoCompressor.getInstance(app);
        }
        return null;
    }
}
