/*
 * Bottom sheet listing mail apps for sending feedback, built entirely in the constructor. It fills
 * a ViewPager with one four-column grid page per four apps taken from FeedbackHelper, links a page
 * indicator to it, and forwards item taps through FeedbackItemClickListener to itemListener. The
 * dialog cannot be canceled, and Back finishes the hosting activity instead.
 */
package com.fendalia.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.ludashi.clean.R;
import com.mellenex.support.MailApp;
import com.mellenex.support.ViewPagerAdapter;
import com.fendalia.app.cusview.IndicatorAnimator;
import com.fendalia.app.cusview.IndicatorPage;
import com.fendalia.app.fc.ui.adapter.FeedbackAppAdapter;
import com.fendalia.app.tool.FeedbackHelper;

import java.util.ArrayList;

public class FeedbackDialog extends Dialog implements DialogInterface.OnKeyListener {

    public interface ItemSelectListener {
        void onItemSelected(MailApp item);
    }

    public final Context context;
    public ViewPager viewPager;
    public IndicatorPage indicator;

    public ViewPagerAdapter adapter;
    public ItemSelectListener itemListener;

    public FeedbackDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        // requestFeature has to run before setContentView, otherwise the window throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_feedback);

        viewPager = findViewById(R.id.view_pager);
        indicator = findViewById(R.id.indicator);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.white);


        setCanceledOnTouchOutside(false);
        setCancelable(false);

        if (adapter == null) {
            adapter = new ViewPagerAdapter(getContext());
            // This one listener is given to every grid page created below.
            adapter.onItemClickListener = new FeedbackItemClickListener(this);
        }
        viewPager.setAdapter(adapter);

        indicator.animateSelection = true;
        indicator.indicatorAnimatorClass = IndicatorAnimator.class;
        indicator.setViewPager(viewPager);

        // one grid page for every four mail apps
        ViewPagerAdapter pagerAdapter = adapter;
        ArrayList<MailApp> mailApps = FeedbackHelper.getInstance().mailApps;
        ArrayList<MailApp> items = pagerAdapter.items;
        // Cleared before refilling, so the adapter holds exactly the helper's current list.
        items.clear();
        items.addAll(mailApps);
        // The page count is rounded up. For example, 9 apps give 9 / 4 = 2 full pages plus one for
        // the remainder, which makes 3. Eight apps give exactly 2 pages, and no apps give no
        // pages.
        int pageCount = items.size() % 4 == 0 ? items.size() / 4 : 1 + items.size() / 4;
        for (int page = 0; page < pageCount; page++) {
            GridView gridView = (GridView) LayoutInflater.from(pagerAdapter.context).inflate(R.layout.item_feedback_grid_app, null);
            // A fully transparent selector removes the grid's default pressed highlight.
            gridView.setSelector(new ColorDrawable(0));
            // Each page's adapter receives the whole list together with its own page index.
            FeedbackAppAdapter appAdapter = new FeedbackAppAdapter(items, page);
            gridView.setNumColumns(4);
            gridView.setOnItemClickListener(pagerAdapter.onItemClickListener);
            gridView.setAdapter(appAdapter);
            pagerAdapter.views.add(gridView);
        }
        // Notified only after all pages are added, so the indicator below reads the final page
        // count.
        pagerAdapter.notifyDataSetChanged();

        ViewPager indicatorPager = indicator.viewPager;
        // Both checks hold here because the adapter and setViewPager were set above; they guard
        // the page-count read that follows.
        if (indicatorPager == null) {
            throw new IllegalStateException("ViewPager can't be null!");
        }
        if (indicatorPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager adapter can't be NULL!");
        }
        indicator.pageCount = indicator.viewPager.getAdapter().getCount();
        indicator.createIndicators();

        setOnKeyListener(this);
    }


    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back finishes the host only when the dialog was built with an Activity context.
        // Otherwise the key falls through, and because the dialog is not cancelable, nothing
        // happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && context instanceof Activity) {
            ((Activity) context).finish();
            return true;
        }
        return false;
    }

}
