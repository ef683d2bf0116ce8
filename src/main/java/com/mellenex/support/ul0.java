/*
 * Works out the major Java version once, in a static initializer, from the java.version system
 * property. The property is split on dots and underscores; a leading "1" takes the second part
 * instead, so "1.8.0_292" gives 8, and "11.0.2" gives 11. If that parse fails, the leading digits
 * are used, so "17-ea" gives 17. If no digits can be read at all, the value falls back to 6.
 */
package com.mellenex.support;

public final class ul0 {
    public static final int majorVersion;

    static {
        String property = System.getProperty("java.version");
        int version = -1;
        try {
            // "1.x" style versions carry the major number in the second part
            String[] parts = property.split("[._]");
            version = Integer.parseInt(parts[0]);
            // A bare "1" with no further parts stays 1.
            if (version == 1 && parts.length > 1) {
                version = Integer.parseInt(parts[1]);
            }
        } catch (NumberFormatException e) {
            version = -1;
        }
        if (version == -1) {
            // Fall back to the leading digits of the version string
            try {
                StringBuilder builder = new StringBuilder();
                int index = 0;
                while (true) {
                    if (index >= property.length()) {
                        break;
                    }
                    char charAt = property.charAt(index);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    builder.append(charAt);
                    index++;
                }
                // A string with no leading digits makes parseInt("") throw, which is ignored, so
                // the version stays -1.
                version = Integer.parseInt(builder.toString());
            } catch (NumberFormatException ignored) {
            }
        }
        int i = version;
        if (i == -1) {
            i = 6;
        }
        majorVersion = i;
    }
}
