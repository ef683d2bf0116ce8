/*
 * Drives a trim path from three float keyframe animations (start, end and offset) that it creates
 * from the spec and registers with the layer. It listens to all three and relays each value change
 * to its own listeners, so a change in any one of them reaches every listener. As a tree node it
 * has no name and takes no part in connecting content.
 */
package com.mellenex.support;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import java.util.ArrayList;
import java.util.List;

public class KeyframeTrimAnimator implements TreeNode, BaseKeyframeAnimation.AnimationListener {
    public final boolean hidden;
    public final TrimPathSpec.Type mode;
    public final FloatKeyframeAnimation startKeyframe;
    public final FloatKeyframeAnimation endKeyframe;
    public final FloatKeyframeAnimation offsetKeyframe;
    /**
     * Raw list of AnimationListener objects, notified in the order they were added; a listener
     * added twice is notified twice.
     */
    public final ArrayList listeners = new ArrayList();

    public KeyframeTrimAnimator(com.airbnb.lottie.model.layer.BaseLayer layer, TrimPathSpec trimPath) {
        // Throws NullPointerException on a null spec before anything is created.
        trimPath.getClass();
        hidden = trimPath.hidden;
        mode = trimPath.type;
        startKeyframe = (FloatKeyframeAnimation) trimPath.start.createAnimation();
        endKeyframe = (FloatKeyframeAnimation) trimPath.end.createAnimation();
        offsetKeyframe = (FloatKeyframeAnimation) trimPath.offset.createAnimation();
        // All three animations are added to the layer, and this object then listens to each of
        // them.
        layer.addAnimation(startKeyframe);
        layer.addAnimation(endKeyframe);
        layer.addAnimation(offsetKeyframe);
        startKeyframe.addUpdateListener(this);
        endKeyframe.addUpdateListener(this);
        offsetKeyframe.addUpdateListener(this);
    }

    @Override
    public final void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            ((BaseKeyframeAnimation.AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    /**
     * Returns no name, and connect below ignores both of its lists.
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
