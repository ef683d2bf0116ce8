package pritania.sdk;

import java.util.Comparator;

/**
 * Orders strings from the longest to the shortest.
 */
final class LengthComparator implements Comparator {
	@Override
	public final int compare(Object object, Object object2) {
		String string = (String)object;
		String string2 = (String)object2;
		// Longer strings sort first and equal lengths compare as 0. A non-String argument throws
		// ClassCastException.
		return string.length() > string2.length() ? -1 : (string.length() < string2.length() ? 1 : 0);
	}

	public LengthComparator() {
	}
}
