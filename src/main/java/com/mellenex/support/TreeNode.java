/*
 * Named node type whose connect method takes two lists of other nodes.
 */
package com.mellenex.support;

import java.util.List;

public interface TreeNode{
  String getName();
  void connect(List<TreeNode> first, List<TreeNode> second);
}
