/*
 * A compound row inflated through data binding, with a left icon, a title, and a right area that
 * holds either a right icon or a progress bar. Styled attributes choose the icon, the title text
 * and whether the title shows. showScanning switches the right area to the progress bar.
 */
package com.fendalia.app.cusview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.ludashi.clean.R;
import com.mellenex.support.ProgressItemBinding;

public class ScanView extends ConstraintLayout {
    public final ProgressItemBinding binding;

    public ScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Delegates to the three-argument constructor; that one ignores defStyleAttr and always
        // passes 0 to super.
        this(context, attrs, 0);

    }

    public ScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the layout using DataBindingUtil
        binding = DataBindingUtil.inflate(inflater, R.layout.view_scan_view, this, true);

        // Indices 0, 1 and 2 are the icon resource, the title string resource and the show-title
        // flag; missing values fall back to the given defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.fendalia.app.R.styleable.attributeIdsThree);
        int iconId = typedArray.getResourceId(0, R.drawable.ic_home_fc1);
        int titleId = typedArray.getResourceId(1, R.string.txt_scanning);
        boolean showTitle = typedArray.getBoolean(2, true);
        typedArray.recycle();
        binding.leftIcon.setImageResource(iconId);
        TextView titleText = binding.titleText;
        titleText.setText(titleId);
        // GONE rather than INVISIBLE, so a hidden title takes no space in the layout.
        titleText.setVisibility(showTitle ? VISIBLE : GONE);
    }

    /**
     * No method here switches back, so once called the row keeps showing progress.
     */
    public final void showScanning() {

        binding.progressBar.setVisibility(VISIBLE);
        binding.rightIcon.setVisibility(GONE);

    }
}
