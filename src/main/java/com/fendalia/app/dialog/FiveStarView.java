/*
 * Custom view that draws a row of star drawables and turns horizontal touches into a fractional
 * rating. onSizeChanged works out the space for each star. onDraw scales each drawable into that
 * space and centers the row. onTouchEvent maps the touch x back to a star using the start offset
 * and drawn width that onDraw stored. The rating is kept 0-based as a float, with -1 for none,
 * while listeners and getRating see it 1-based. Before the first draw, both the offset and the
 * width are zero.
 */
package com.fendalia.app.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;


public class FiveStarView extends View {


    public RatingListener ratingListener = null;

    /**
     * Used as the gap between stars in every layout and touch calculation. It is taken from the
     * star drawable's intrinsic width when that attribute is given, and otherwise from the spacing
     * attribute.
     */
    public float starSize = 5;
    public int starCount = 5;
    /**
     * A 0-based float: stars whose index is below it are drawn filled, and -1 means none.
     */
    public float rating = -1f;
    public Drawable emptyStar = null;
    public Drawable filledStar = null;
    public Paint paint;

    /**
     * The width available to one star and the padded height, both computed in onSizeChanged.
     */
    public float starWidth = 0;
    public float viewHeight = 0;
    public boolean touchEnabled = true;

    /**
     * Both are written by onDraw and read by onTouchEvent to turn a touch position into a star.
     */
    public float startX = 0;
    public int starDrawWidth = 0;

    public FiveStarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.getResources().getDisplayMetrics()));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.ludashi.clean.R.styleable.FiveStarView);
            Drawable starDrawable = a.getDrawable(com.ludashi.clean.R.styleable.FiveStarView_fsvStarDrawable);
            if (starDrawable != null) {
                starSize = (float) starDrawable.getIntrinsicWidth();
            } else {
                starSize = a.getDimension(com.ludashi.clean.R.styleable.FiveStarView_fsvStarSpacing, 5f);
            }

            touchEnabled = a.getBoolean(com.ludashi.clean.R.styleable.FiveStarView_fsvTouchEnabled, true);

            emptyStar = a.getDrawable(com.ludashi.clean.R.styleable.FiveStarView_fsvEmptyStar);
            filledStar = a.getDrawable(com.ludashi.clean.R.styleable.FiveStarView_fsvFilledStar);
            rating = a.getFloat(com.ludashi.clean.R.styleable.FiveStarView_fsvRating, -1f);
            starCount = a.getInt(com.ludashi.clean.R.styleable.FiveStarView_fsvStarCount, 5);

            a.recycle(); // Always use TypedArray recycle.

        }


    }


    public int getRating() {
        // Converts to 1-based by truncation: a rating of 2.7 gives (int) 3.7 = 3, and -1 gives 0.
        return (int) (rating + 1f);
    }

    public int getWholeWidth() {
        // Total row width is the star widths plus the gaps between them. For example, 5 stars of
        // 40 px with 8 px gaps give 4*8 + 5*40 = 232.
        return (int) ((starSize * (starCount - 1)) + (starDrawWidth * starCount));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn unless both drawables are set.
        if (filledStar == null || emptyStar == null) return;

        for (int i = 0; i < starCount; i++) {

            // With a rating of 2.3, indices 0, 1 and 2 pass i < rating and are drawn filled.
            Drawable drawable = ((float) i < rating ? filledStar : emptyStar);

            // fit the drawable into the space available for one star
            int drawWidth = drawable.getIntrinsicWidth();
            int drawHeight = drawable.getIntrinsicHeight();
            // Sizes only shrink. When both sides overflow, the aspect ratio is kept using the
            // tighter factor; for example, 100x100 into 50x80 scales by min(0.5, 0.8) = 0.5 to
            // 50x50. When only one side overflows, that side is set to the limit and the other
            // follows. A drawable that fits is drawn at its intrinsic size.
            if (drawWidth > starWidth && drawHeight > viewHeight) {
                float scale = Math.min(starWidth / drawWidth, viewHeight / drawHeight);
                drawHeight = (int) (drawHeight * scale);
                drawWidth = (int) (drawWidth * scale);
            } else if (drawWidth > starWidth && drawHeight < viewHeight) {
                drawHeight = (int) (drawHeight * starWidth / drawWidth);
                drawWidth = (int) starWidth;
            } else if (drawWidth < starWidth && drawHeight > viewHeight) {
                drawWidth = (int) (drawWidth * viewHeight / drawHeight);
                drawHeight = (int) viewHeight;
            }

            Pair<Integer, Integer> wh = new Pair<>(drawWidth, drawHeight);
            // The drawn width is stored for getWholeWidth just below and for touch mapping.
            starDrawWidth = wh.first;
            int starHeight = wh.second;

            // Half of the space left over after the row, clamped at zero by the next line. For
            // example, a 300 px view with a 232 px row and no padding gives (300 - 232) / 2 = 34.
            int hPadding = ((getMeasuredWidth() - getPaddingEnd()) - (getWholeWidth()) + getPaddingStart()) / 2;
            startX = Math.max(hPadding, 0);

            // Each star starts one drawn width plus one gap further right. With startX 34, width
            // 40 and gap 8, star 2 starts at 34 + 2*48 = 130.
            int left = (int) (startX + (i * (starDrawWidth + starSize)));
            int right = left + starDrawWidth;
            // Centers the star vertically within the padded height.
            int topY = (int) (getPaddingTop() + ((viewHeight - starHeight) / 2f));
            int bottom = topY + starHeight;
            drawable.setBounds(left, topY, right, bottom);
            drawable.draw(canvas);
            canvas.drawRect(left, topY, right, bottom, paint);
            canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);

        }

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The width left after the gaps and horizontal padding is split evenly. For example, 300
        // px with 5 stars and 8 px gaps gives (300 - 32) / 5 = 53.6 px per star.
        starWidth = (float) (w - ((starCount - 1) * starSize) - getPaddingStart() - getPaddingEnd()) / (float) starCount;
        viewHeight = (float) (h - getPaddingTop() - getPaddingBottom());
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            float x = event.getX() - startX;

            // Dividing the offset by the pitch (width plus gap) gives a fractional star position.
            // For example, x = 130 with startX 34 and pitch 48 gives 96 / 48 = 2.0.
            float touchedStar = x / (starDrawWidth + starSize);

            float newRating;
            // Touches at or left of the row start report -1 and leave rating unchanged.
            if (touchedStar <= 0) {
                newRating = -1;
            } else {
                // Clamped to the float just below starCount, so with 5 stars the 1-based value
                // tops out at (int) (4.9999995 + 1) = 5.
                touchedStar = Math.min(touchedStar, Math.nextAfter((float) starCount, 0));
                // A touch that lands exactly on the current positive rating neither notifies nor
                // redraws. Any other position stores the new rating, notifies with the truncated
                // 1-based value (2.4 gives 3), and redraws.
                boolean itemTouched = (rating > 0f && rating == touchedStar);
                rating = touchedStar;
                newRating = rating;
                if (!itemTouched) {
                    int newRatingAsInt = (int) (1f + newRating);
                    if (newRatingAsInt >= 1 && ratingListener != null) {
                        ratingListener.onRatingChanged(newRatingAsInt);
                    }
                    invalidate();
                }
            }

            // onRatingTouched fires only on the initial press, and only when that press lands on a
            // star.
            if (event.getAction() == MotionEvent.ACTION_DOWN && newRating > 0f) {
                if (ratingListener != null) {
                    ratingListener.onRatingTouched();
                }

            }
            // Every event is consumed while touch is enabled, so move events keep arriving and
            // keep updating the rating during a drag.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setListener(RatingListener listener) {
        this.ratingListener = listener;
    }

    public interface RatingListener {
        void onRatingChanged(int rating);

        void onRatingTouched();
    }

}
