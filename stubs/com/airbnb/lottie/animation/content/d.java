// Stand-in for Lottie's FillContent (com.airbnb.lottie.animation.content.d, the obfuscated name the island files use): only the members that com.mellenex.support.ShapeFill names, in branches no job runs. The real FillContent takes Lottie's own ShapeFill and is a Lottie Content, while the caller hands it the island's ShapeFill copy and wants the island's TreeNode back, so the real class can't take its place.
package com.airbnb.lottie.animation.content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.mellenex.support.ShapeFill;
import com.mellenex.support.TreeNode;

import java.util.List;

public class d implements TreeNode {
    public final ShapeFill fill;

    public d(LottieDrawable drawable, BaseLayer layer, ShapeFill fill) {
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
