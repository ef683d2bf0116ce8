/*
 * Base fragment that inflates a data binding from getLayoutId in onCreateView, runs initViews once
 * the host activity is created, and tracks whether the fragment is resumed.
 */
package com.fendalia.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<BINDING extends ViewDataBinding> extends Fragment {
    public BINDING binding;
    public boolean isResumed;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initViews(savedInstanceState);
    }

    public abstract void initViews(Bundle bundle);

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    public abstract int getLayoutId();

    public void onResume()
    {
        super.onResume();
        isResumed = true;
    }

    /**
     * Final, unlike onResume, so subclasses can't override the pause step that clears isResumed.
     */
    public final void onPause() {
        super.onPause();
        isResumed = false;
    }
}
