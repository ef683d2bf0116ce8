/*
 * Rating prompt that shows a FiveStarView and one button. The button's label switches between
 * feedback and submit as the user rates, and setup logs a popup-show event.
 */
package com.fendalia.app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.ludashi.clean.R;
import com.mellenex.support.AnalyticsManager;
import com.mellenex.support.ClickDispatcher;
import com.mellenex.support.TextFiveStarBinding;

public class FiveStarDialog extends BaseDialog<TextFiveStarBinding> {

    public FiveStarCallback callback;
    public static final int DEFAULT_STYLE = 0;

    public DialogInterface.OnKeyListener keyListener;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_five_star;
    }

    @Override
    public final void setupView(Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        // The key listener comes from the caller's field; when it is null, no key listener is set.
        dialog.setOnKeyListener(keyListener);

        binding.rating.setListener(new FiveStarView.RatingListener() {
            @Override
            public final void onRatingChanged(int newRating) {
                // newRating arrives 1-based from FiveStarView. Ratings 1 to 4 show the feedback
                // label, and only a full 5 shows the submit label.
                if (newRating < 5) {
                    binding.title.setText(R.string.txt_five_dialog_btn_feedback);
                } else {
                    binding.title.setText(R.string.txt_five_dialog_btn_submit);
                }
            }

            @Override
            public final void onRatingTouched() {

            }
        });

        // Button clicks are delegated to ClickDispatcher with code 3.
        binding.title.setOnClickListener(new ClickDispatcher(this, 3));
        AnalyticsManager.getInstance().logEvent("rate", "rate_popup_show");
    }


    public interface FiveStarCallback {
        void onRated();
    }
}
