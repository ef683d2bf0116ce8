/*
 * Adapts a list of NotificationInfo items to rows inflated from a single item layout, binding each
 * item into its NotificationItemBinding.
 */
package com.mellenex.support;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.ludashi.clean.R;
import com.fendalia.app.base.BaseBindingAdapter;
import com.fendalia.app.ntf.NotificationInfo;

import java.util.ArrayList;

public class NotificationListAdapter extends BaseBindingAdapter<NotificationInfo, NotificationItemBinding> {
    public NotificationListAdapter(ArrayList arrayList, Context context) {
        super(arrayList, context);
    }

    @Override
    public final int getLayoutRes(int i) {
        // Ignores the view type, so every row uses the same layout.
        return R.layout.item_fc5_notification;
    }

    /**
     * The casts assume the binding was inflated from that layout and that the item is a
     * NotificationInfo.
     */
    @Override
    public final void bindItem(ViewDataBinding viewDataBinding, Object obj, int i) {
        ((NotificationItemBinding) viewDataBinding).setItem((NotificationInfo) obj);
    }
}
