/*
 * Runs one of three ad jobs, chosen by mVal: 0 handles a failed MAX interstitial display, 1 blurs
 * the media image of an AdMob native ad view, and any other value does the same blur for a MAX
 * native ad view. The payload and secondary fields hold the objects each job casts back to, so the
 * kind given to the constructor must match the types passed in or run() throws ClassCastException.
 * Both blur jobs look up an image view inside the ad's media container and blur its bitmap. They
 * then set the blurred result as the background of that image view and of the ad's root layout.
 */
package com.fendalia.app.ad.factory.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ludashi.clean.R;
import com.mellenex.support.BlurHelper;
import com.mellenex.support.ImageViewFinder;
import com.fendalia.lib.log.Logger;

public final class AdDisplayRunnable implements Runnable {
    /**
     * Selects the branch of run(): 0, 1, or any other value for the MAX native blur.
     */
    public final int mVal;
    /**
     * For kind 0 this is the interstitial listener whose owner is the provider; for the other
     * kinds it is the native ad view to blur.
     */
    public final Object payload;
    /**
     * For kind 0 this is the reported MaxError; for the other kinds it is the Context used for
     * blurring and for Resources.
     */
    public final Object secondary;

    public AdDisplayRunnable(int kind, Object payload, Object secondary) {
        this.mVal = kind;
        this.payload = payload;
        this.secondary = secondary;
    }

    @Override
    public final void run() {
        switch (this.mVal) {
            case 0:
                MaxAdProvider.InterstitialListener listener = (MaxAdProvider.InterstitialListener) payload;
                MaxError error = (MaxError) secondary;
                MaxAdProvider provider = listener.owner;
                // A timed-out provider keeps its interstitial untouched and logs nothing.
                if (provider.timedOut) {
                    return;
                }

                // Destroying the failed interstitial and nulling its reference stops a later show
                // attempt from reusing an ad that already failed to display, while the cache
                // wrapper itself stays on the provider.
                MaxAdProvider.InterstitialCache cache = provider.interstitialAd;
                if (cache != null) {
                    MaxInterstitialAd insertAd = cache.interstitialAd;
                    if (insertAd != null) {
                        insertAd.destroy();
                        cache.interstitialAd = null;
                    }
                }

                String tag = "ADManager";
                String errorInfo = "max_insert_display_failed ";
                errorInfo += " ErrorCode = " + error.getCode() + " message: " +
                        error.getMessage();
                Logger.debugJoined(tag, errorInfo, provider.displayName, provider.adUnitId);
                return;
            case 1:
                NativeAdView adView = (NativeAdView) payload;
                Context context = (Context) secondary;
                // Any missing piece ends the job with nothing changed: no media frame, no image
                // view, or a drawable that is not bitmap-backed, such as a vector drawable.
                FrameLayout fl_media = adView.findViewById(R.id.fl_media);
                if (fl_media == null) {
                    return;
                }

                ImageView view = ImageViewFinder.findImageView(fl_media);
                if (view == null) {
                    return;
                }

                Drawable drawable = view.getDrawable();
                if (!(drawable instanceof BitmapDrawable)) {
                    return;
                }

                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                bitmap = BlurHelper.blurBitmap(context, bitmap);
                // Two separate BitmapDrawable objects wrap the same blurred bitmap because a
                // Drawable keeps a single callback view, so sharing one instance between the root
                // and the image view would tie its invalidation to only one of them.
                BitmapDrawable blurDrawable = new BitmapDrawable(context.getResources(), bitmap);
                ViewGroup rootView = adView.findViewById(R.id.max_big_native_root);
                if (rootView != null) {
                    BitmapDrawable blurBackground = new BitmapDrawable(context.getResources(),
                            bitmap);
                    rootView.setBackground(blurBackground);
                }

                // The blurred copy is set as the image view's background, so the original sharp
                // image still draws on top of it.
                view.setBackground(blurDrawable);
                return;
            default:
                MaxNativeAdView maxAdView = (MaxNativeAdView) payload;
                Context maxContext = (Context) secondary;
                // Same steps as kind 1, but using the MAX native layout's container and root ids.
                FrameLayout maxContainer = maxAdView.findViewById(R.id.max_native_container);
                if (maxContainer == null) {
                    return;
                }

                ImageView maxImageView = ImageViewFinder.findImageView(maxContainer);
                if (maxImageView == null) {
                    return;
                }

                Drawable maxDrawable = maxImageView.getDrawable();
                if (!(maxDrawable instanceof BitmapDrawable)) {
                    return;
                }

                Bitmap maxBitmap = ((BitmapDrawable) maxDrawable).getBitmap();
                maxBitmap = BlurHelper.blurBitmap(maxContext, maxBitmap);
                BitmapDrawable maxBlurDrawable = new BitmapDrawable(maxContext.getResources(),
                        maxBitmap);
                ViewGroup root = maxAdView.findViewById(R.id.max_native_root);
                if (root != null) {
                    BitmapDrawable maxBlurBackground = new BitmapDrawable(maxContext.getResources(),
                            maxBitmap);
                    root.setBackground(maxBlurBackground);
                }

                maxImageView.setBackground(maxBlurDrawable);
        }
    }
}
