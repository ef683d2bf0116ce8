package com.mellenex.support;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.c;

import java.util.ArrayList;
import java.util.List;

public class KeyframeTrimAnimator implements TreeNode, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final TrimPathSpec.Type mode;
    public final c startKeyframe;
    public final c endKeyframe;
    public final c offsetKeyframe;
    public final ArrayList listeners = new ArrayList();

    public KeyframeTrimAnimator(com.airbnb.lottie.model.layer.b layer, TrimPathSpec trimPath) {
        // Throws NullPointerException at once when trimPath is null.
        trimPath.getClass();
        hidden = trimPath.hidden;
        mode = trimPath.type;
        startKeyframe = (c) trimPath.start.createAnimation();
        endKeyframe = (c) trimPath.end.createAnimation();
        offsetKeyframe = (c) trimPath.offset.createAnimation();
        // Each animation is handed to the layer and then observed here, so a change to start, end
        // or offset reaches onValueChanged.
        layer.f(startKeyframe);
        layer.f(endKeyframe);
        layer.f(offsetKeyframe);
        startKeyframe.addUpdateListener(this);
        endKeyframe.addUpdateListener(this);
        offsetKeyframe.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        // Forwards to every listener in the order they were added; the list is not synchronized.
        for (int i = 0; i < listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Takes no part in connecting content; the call has no effect.
     */
    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final void connect(List<TreeNode> list, List<TreeNode> content) {
    }

    public final void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }
}
