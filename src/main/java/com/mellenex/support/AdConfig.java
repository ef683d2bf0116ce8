/*
 * Groups ad type names: five empty interfaces, one empty holder class, and two enums that list ad
 * formats and ad layout styles.
 */
package com.mellenex.support;

public interface AdConfig {
    interface AdRequest2 {
    }

    interface AdListener2 {
    }

    interface AdLoader2 {
    }

    interface AdCloseListener {
    }

    enum AdType {
        INSERT, NATIVE, OPEN_AD, BANNER;

        AdType() {
        }
    }

    enum AdLayoutType {
        DEFAULT, BIG_NATIVE, SMALL_NATIVE;

        AdLayoutType() {
        }
    }

    interface AdCallback {
    }

    class AdHolder {
    }
}
