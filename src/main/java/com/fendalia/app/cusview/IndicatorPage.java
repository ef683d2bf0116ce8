/*
 * Shows one dot per page for a ViewPager. setViewPager reads the adapter's page count, registers
 * this view as the page listener and calls createIndicators, which builds the dots inside a
 * RelativeLayout container. The animateSelection flag picks one of two modes. When it is false
 * (the constructor default), an extra selected dot is overlaid and slid with translationX in
 * onPageScrolled. When it is true, onPageSelected swaps drawables and runs animators through
 * animateToPage. currentPage survives recreation through a Bundle in onSaveInstanceState and
 * onRestoreInstanceState.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ludashi.clean.R;

import java.util.ArrayList;

public class IndicatorPage extends LinearLayout implements ViewPager.OnPageChangeListener {

    /**
     * Dots in page order, so the list index equals the page index; it stays empty when there is
     * one page.
     */
    public final ArrayList<ImageView> indicatorViews = new ArrayList<>();

    public final Context context;

    /**
     * Holds the row of dots and, in sliding mode, the overlaid selected dot; both sit at the
     * container's top-left, so the overlay's translationX lines up with the dot origins.
     */
    public final RelativeLayout indicatorContainer;
    public ViewPager viewPager;
    public int pageCount;
    public int currentPage;
    public View selectedIndicator; // if animateSelection == false
    /**
     * Instantiated by reflection for each animation; while it is null, animateToPage does nothing.
     */
    public Class<? extends IndicatorAnimator> indicatorAnimatorClass;
    /**
     * The page whose dot was last animated, kept so that its animation can be played in reverse
     * when another page is selected.
     */
    public int lastSelectedPage;
    public final int indicatorWidth;
    public final int indicatorHeight;
    public final int indicatorSpacing;
    public boolean animateSelection;
    public final GradientDrawable selectedDrawable;
    public final GradientDrawable unselectedDrawable;

    public IndicatorPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setClipChildren(false);
        setClipToPadding(false);
        indicatorContainer = new RelativeLayout(context);
        indicatorContainer.setClipChildren(false);
        indicatorContainer.setClipToPadding(false);
        addView(indicatorContainer);
        setGravity(Gravity.CENTER);
        // 6dp dots with an 8dp gap make a 14dp step between dot origins, which the translation
        // math relies on.
        indicatorWidth = dpToPx(6);
        indicatorHeight = dpToPx(6);
        indicatorSpacing = dpToPx(8);
        int cornerRadius = dpToPx(3);
        // A border width of 0 makes the stroke set on both drawables invisible.
        int borderWidth = dpToPx(0);
        int borderColor = context.getResources().getColor(android.R.color.white);
        animateSelection = false;
        int selectedDotColor = context.getResources().getColor(android.R.color.white);
        int unselectedDotColor = context.getResources().getColor(R.color.white_80);
        selectedDrawable = new GradientDrawable();
        selectedDrawable.setCornerRadius(cornerRadius);
        selectedDrawable.setStroke(borderWidth, borderColor);
        selectedDrawable.setColor(selectedDotColor);
        unselectedDrawable = new GradientDrawable();
        unselectedDrawable.setCornerRadius(cornerRadius);
        unselectedDrawable.setStroke(borderWidth, borderColor);
        unselectedDrawable.setColor(unselectedDotColor);
    }

    /**
     * Maps 0 to 1 and 1 to 0, so an animator using it plays backwards; abs keeps inputs above 1
     * non-negative, e.g. 1.2 gives 0.2.
     */
    public static class ReverseInterpolator implements Interpolator {

        @Override
        public final float getInterpolation(float input) {
            return Math.abs(1.0f - input);
        }

    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager can't be null!");
        }
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager adapter can't be NULL!");
        }
        // The count is read only here, so later adapter changes show up only after another
        // setViewPager call.
        pageCount = adapter.getCount();
        // setOnPageChangeListener holds a single listener, so this replaces any listener set
        // earlier through the same method.
        viewPager.setOnPageChangeListener(this);
        createIndicators();
    }

    public final void createIndicators() {
        // With a count of 0 the method returns before clearing, so any earlier dots stay in place.
        if (pageCount <= 0) {
            // has no indicator
            return;
        }
        // Clearing first lets createIndicators run again without duplicating dots or overlays.
        indicatorViews.clear();
        indicatorContainer.removeAllViews();
        LinearLayout dotsContainer = new LinearLayout(context);
        indicatorContainer.addView(dotsContainer);
        int size = pageCount;
        ImageView v;

        // With a single page no dots are built, but in sliding mode the overlay dot is still added
        // below.
        if (size > 1) {
            // pages more than one, so display multiple dots
            for (int i = 0; i < size; i++) {
                v = new ImageView(context);
                // Only animated mode pre-selects a dot; in sliding mode every dot is unselected
                // and the overlay covers the current one.
                v.setImageDrawable(animateSelection && currentPage == i ? selectedDrawable : unselectedDrawable);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorWidth, indicatorHeight);
                // A left margin on every dot but the first puts the origin of dot i at i * (width
                // + spacing).
                params.leftMargin = i == 0 ? 0 : indicatorSpacing;
                dotsContainer.addView(v, params);
                indicatorViews.add(v);
            }
        }

        if (!animateSelection) {
            // need a moving indicator view
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(indicatorWidth, indicatorHeight);
            selectedIndicator = new View(context);
            // Starts the overlay over the current page, e.g. page 2 with 6dp dots and 8dp gaps
            // gives 28dp.
            selectedIndicator.setTranslationX((indicatorWidth + indicatorSpacing) * currentPage);
            selectedIndicator.setBackgroundDrawable(selectedDrawable);
            indicatorContainer.addView(selectedIndicator, params);
        }

        // select current page
        animateToPage(currentPage);
    }

    /**
     * Does nothing when no animator class is set or the page has no dot. Re-selecting the same
     * page plays one forward animation; otherwise the new dot animates forward and the
     * lastSelectedPage dot plays in reverse. newInstance needs an accessible no-arg constructor,
     * and any reflection or animator exception is caught and printed.
     */
    public final void animateToPage(int page) {
        if (indicatorAnimatorClass == null) {
            return;
        }
        try {
            if (page < indicatorViews.size()) {
                if (page == lastSelectedPage) {
                    indicatorAnimatorClass.newInstance().start(indicatorViews.get(page));

                } else {
                    // animate the newly selected indicator
                    indicatorAnimatorClass.newInstance().start(indicatorViews.get(page));
                    // play the previously selected indicator's animation in reverse
                    IndicatorAnimator animator = indicatorAnimatorClass.newInstance();
                    animator.interpolator = new ReverseInterpolator();
                    animator.start(indicatorViews.get(lastSelectedPage));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * converts dp unit to equivalent device specific value in pixels.
     *
     * @param dp to convert
     * @return The equivalent value in pixels
     */
    public final int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 6dp at density 2.75
        // gives 16.5 + 0.5 = 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // not needed
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!animateSelection) {
            // In sliding mode currentPage follows the left page of the scroll, which is what is
            // saved and restored.
            currentPage = position;
            // E.g. position 1 with offset 0.5 and a 14dp step gives 21dp, halfway between dots 1
            // and 2.
            float offset = (position + positionOffset) * (indicatorWidth + indicatorSpacing);
            selectedIndicator.setTranslationX(offset);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // Only animated mode reacts here; sliding mode is fully driven by onPageScrolled.
        if (animateSelection) {
            currentPage = position;
            for (int i = 0; i < indicatorViews.size(); i++) {
                indicatorViews.get(i).setImageDrawable(i == position ? selectedDrawable : unselectedDrawable);
            }
            animateToPage(position);
            // Recorded after animating, so the next selection can reverse this dot.
            lastSelectedPage = position;
        }
    }


    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The key must match onSaveInstanceState; the restored page is applied by the next
            // createIndicators.
            currentPage = bundle.getInt("currentItem");
            // Unwraps the superclass's own state before handing it on.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Wraps the superclass state so that onRestoreInstanceState can pass it back unchanged.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("currentItem", currentPage);
        return bundle;
    }

}
