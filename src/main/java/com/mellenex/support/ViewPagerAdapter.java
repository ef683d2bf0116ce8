/*
 * ViewPager adapter whose pages are the View objects held in the views list; the key object for
 * each page is the view itself.
 */
package com.mellenex.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    public final Context context;
    public final ArrayList<MailApp> items = new ArrayList<>();
    public final ArrayList views = new ArrayList();
    public AdapterView.OnItemClickListener onItemClickListener;

    public ViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        // Adds the view to the container and returns that same view, which isViewFromObject then
        // matches by identity.
        viewGroup.addView((View) this.views.get(position));
        return this.views.get(position);
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public final int getItemPosition(Object obj) {
        // Because every page is reported as gone, the pager rebuilds all pages after
        // notifyDataSetChanged, so changes to the views list show up.
        return POSITION_NONE;
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }
}
