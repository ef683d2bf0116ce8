package pritania.sdk;

import android.content.Context;

/**
 * Holds a context.
 *
 */
public class ContextHolder implements SdkCore.ContextProvider {
	/**
	 * Context for object.
	 */
    public final Context context;

	/**
	 * Constructs object with context.
	 *
	 * @param context context
	 */
    public ContextHolder(Context context) {
		// Stored as given, without a null check.
		this.context = context;
	}
}
