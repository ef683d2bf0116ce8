// Stand-in for Lottie type ShapeContent (missing from the tree): only the members that com.mellenex.support.ShapeFill names, in branches no job runs.
package com.mellenex.support;

public interface ShapeContent {
    TreeNode createContent(com.airbnb.lottie.LottieDrawable drawable, com.airbnb.lottie.model.layer.BaseLayer layer);
}
