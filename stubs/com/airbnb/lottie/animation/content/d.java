// Stand-in for Lottie internal com.airbnb.lottie.animation.content.d: only the members that com.mellenex.support.ShapeFill names, in branches no job runs.
package com.airbnb.lottie.animation.content;

import com.mellenex.support.ShapeFill;
import com.mellenex.support.TreeNode;

import java.util.List;

public class d implements TreeNode {
    public final ShapeFill fill;

    public d(com.airbnb.lottie.s drawable, com.airbnb.lottie.model.layer.b layer, ShapeFill fill) {
        this.fill = fill;
    }

    @Override
    public String getName() {
        return fill.name;
    }

    @Override
    public void connect(List<TreeNode> first, List<TreeNode> second) {
    }
}
