/*
 * Sends each callback to the one target given at construction. Some methods call a static helper
 * with target as the first argument, and others change the target activity's fields or views
 * directly. Both fields are final, so an instance stays bound to one target, and the caller must
 * pass a target of the type that the expected callback casts to.
 */
package com.mellenex.support;

import android.content.ClipData;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.i.c_2;
import com.applovin.exoplayer2.i.d_2;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.fendalia.app.cusview.NotificationPermissionTipView;
import com.fendalia.app.fc.ui.FC11VirusAppListActivity;
import com.fendalia.app.fc.ui.FC11VirusWhitelistActivity;
import com.fendalia.app.main.MainActivity;

/**
 * One class serves many callback interfaces. Only onAppSelected, onImpression and
 * releaseOutputBuffer switch on tag. Every method casts target to its own type, so a wrong target
 * fails with ClassCastException.
 */
public final class TaggedListener implements Interpolator, InputConnectionCompat.OnCommitContentListener, a_2.d,
        com.applovin.exoplayer2.c.i.a, com.applovin.exoplayer2.m.m.b.a, com.applovin.impl.privacy.a.c.a,
        SuccessContinuation, ConsentInformation.OnConsentInfoUpdateFailureListener, AppSelectListener,
        NotificationPermissionTipView.OnPermClickListener, com.vungle.ads.internal.c.b, OnSuccessListener {
    /**
     * In each method that switches on it, the values 9, 12 and 3 pick the first branch, and any
     * other value picks the second.
     */
    public final int tag;
    /**
     * Receives every forwarded call; the type it must have depends on which interface method is
     * invoked.
     */
    public final Object target;

    public TaggedListener(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Tag 9 edits the app list activity's whitelist; any other tag refreshes the whitelist
     * activity and logs a whitelist_delete event.
     */
    @Override
    public final void onAppSelected(String str, boolean checked) {
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 9:
                FC11VirusAppListActivity fC11VirusAppListActivity = (FC11VirusAppListActivity) obj;
                // Adding checks contains first, so str is never added twice, and removing an
                // absent entry changes nothing. emptyText is then enabled only while the whitelist
                // has at least one entry, so unchecking the last app disables it.
                if (checked) {
                    if (!fC11VirusAppListActivity.whitelist.contains(str)) {
                        fC11VirusAppListActivity.whitelist.add(str);
                    }
                } else fC11VirusAppListActivity.whitelist.remove(str);
                ((EmptyListBinding) fC11VirusAppListActivity.binding).emptyText.setEnabled(fC11VirusAppListActivity.whitelist.size() > 0 ? true : false);
                return;
            default:
                FC11VirusWhitelistActivity fC11VirusWhitelistActivity = (FC11VirusWhitelistActivity) obj;
                // Shows frameLayout while the adapter still has items and switches to
                // constraintLayout once the count read here is zero.
                if (fC11VirusWhitelistActivity.adapter.getItemCount() > 0) {
                    ((ProgressLayoutBinding) fC11VirusWhitelistActivity.binding).frameLayout.setVisibility(View.VISIBLE);
                    ((ProgressLayoutBinding) fC11VirusWhitelistActivity.binding).constraintLayout.setVisibility(View.GONE);
                } else {
                    ((ProgressLayoutBinding) fC11VirusWhitelistActivity.binding).frameLayout.setVisibility(View.GONE);
                    ((ProgressLayoutBinding) fC11VirusWhitelistActivity.binding).constraintLayout.setVisibility(View.VISIBLE);
                }
                // getClass throws NullPointerException if getInstance returns null, and this
                // happens before any event is logged.
                AnalyticsManager.getInstance().getClass();
                AnalyticsManager.logEventWithExtra("virus_scan", "whitelist_delete", str);
                // -1 equals Activity.RESULT_OK.
                fC11VirusWhitelistActivity.setResult(-1);
                return;
        }
    }

    @Override
    public final void onPermClick() {
        // Only sets returnFromSettings to true; no other MainActivity state changes here.
        MainActivity mainActivity = (MainActivity) this.target;
        int i = MainActivity.DEFAULT_VALUE;
        mainActivity.returnFromSettings = true;
    }

    @Override
    public final float getInterpolation(float f) {
        // target must be a String; type -1 builds the interpolator from that string, and it is
        // rebuilt on every call.
        return Transition.getInterpolator(-1, (String) this.target).getInterpolation(f);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // The committed content goes to the view's receive-content handling (androidx.core 1.5).
        if ((i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // When the input method grants read access, the permission is requested before the URI
            // is used, and any failure returns false so the content is rejected.
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        // Wraps the content URI and its description as a single-item ClipData marked as coming
        // from an input method, and carries over the link URI and extras.
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(),
                new ClipData.Item(inputContentInfoCompat.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContentInfoCompat.getLinkUri()).setExtras(bundle).build();
        // performReceiveContent returns the part the view did not consume, so null means all of it
        // was handled and the commit reports success.
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        ((ConsentManager.ConsentFormErrorListener) this.target).onConsentFormError(formError);
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        com.applovin.exoplayer2.m.m.a((com.applovin.exoplayer2.m.m) this.target, display);
    }

    @Override
    public final void onFlowCompleted(com.applovin.impl.privacy.a.a flow) {
        com.applovin.impl.privacy.a.c.d((com.applovin.impl.privacy.a.c) this.target, flow);
    }

    /**
     * Tag 12 sends the view to the com.vungle.ads.d helper and any other tag to the
     * com.vungle.ads.g helper, so the target's type must match the tag.
     */
    @Override
    public final void onImpression(View view) {
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 12:
                com.vungle.ads.d.a((com.vungle.ads.d) obj, view);
                return;
            default:
                com.vungle.ads.g.d((com.vungle.ads.g) obj, view);
                return;
        }
    }

    /**
     * obj must be an AppSetIdInfo; it goes to AppState.onAppSetIdLoaded together with the target.
     */
    @Override
    public final void onSuccess(Object obj) {
        AppState.onAppSetIdLoaded((AppState) this.target, (AppSetIdInfo) obj);
    }

    /**
     * Tag 3 passes buffer to a static helper with the c_2 target, and any other tag calls
     * releaseOutputBuffer on the d_2 target; both first cast buffer to
     * com.applovin.exoplayer2.i.k.
     */
    @Override
    public final void releaseOutputBuffer(com.applovin.exoplayer2.c.i buffer) {
        int i = this.tag;
        Object obj = this.target;
        switch (i) {
            case 3:
                c_2.a((c_2) obj, (com.applovin.exoplayer2.i.k) buffer);
                return;
            default:
                ((d_2) obj).releaseOutputBuffer((com.applovin.exoplayer2.i.k) buffer);
                return;
        }
    }

    /**
     * Returns an already completed Task whose result is the stored target, whatever obj holds, as
     * long as the cast succeeds.
     */
    @Override
    public final Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.c.a response = (com.google.firebase.remoteconfig.internal.c.a) this.target;
        com.google.firebase.remoteconfig.internal.b config = (com.google.firebase.remoteconfig.internal.b) obj;
        int[] values = com.google.firebase.remoteconfig.internal.c.k;
        return Tasks.forResult(response);
    }

    /**
     * Returns the target's result for j unchanged.
     */
    @Override
    public final long timeUsToTargetTime(long j) {
        return ((com.applovin.exoplayer2.e.p) this.target).an(j);
    }
}
