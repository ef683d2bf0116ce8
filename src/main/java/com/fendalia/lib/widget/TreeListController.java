package com.fendalia.lib.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Model and glue of {@link TreeListView}: the tree nodes, the adapter a screen supplies for its
 * rows, and the listeners. refresh() rebuilds the list of shown rows from the root node.
 */
public class TreeListController {
    public TreeListView treeListView;

    public TreeListController(Context context) {
    }

    /** Rebuilds the shown rows: every child of the root, and the children of expanded nodes. */
    public void refresh() {
        TreeListView view = treeListView;
        if (view == null) {
            return;
        }
        view.visibleNodes.clear();
        view.rootNode.addVisibleChildren(view.visibleNodes);
        if (view.treeAdapter != null) {
            view.treeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * One node. The low three bits of flags hold the level (the root is 0, its children 1, ...),
     * bit 8 marks an expanded node and bit 16 a disabled one. A node whose child is set is a
     * value-less group row placed before that child.
     */
    public static class TreeItem {
        public final Object data;
        public final TreeItem parent;
        public final ArrayList<TreeItem> children = new ArrayList<>();
        public TreeItem child;
        public int flags;

        public TreeItem(Object data, TreeItem parent) {
            this.data = data;
            this.parent = parent;
            if (parent != null) {
                flags = (parent.flags & 7) + 1;
                parent.children.add(this);
            }
        }

        public boolean isExpanded() {
            return (flags & 8) != 0;
        }

        public boolean isDisabled() {
            return (flags & 16) != 0;
        }

        public boolean isLeaf() {
            return children.isEmpty();
        }

        /** The last node of its parent's children. */
        public boolean isLast() {
            return parent == null || parent.children.isEmpty() || parent.children.get(parent.children.size() - 1) == this;
        }

        /** Adds the rows shown under this node: each child, then its own rows when it is expanded. */
        public void addVisibleChildren(List out) {
            for (TreeItem item : children) {
                out.add(item);
                if (item.isExpanded()) {
                    item.addVisibleChildren(out);
                }
            }
        }
    }

    /** A row without children was clicked (the row of a file). */
    public interface OnTreeItemClickListener {
        void showFileDialog(TreeItem item);

        default void onTreeItemClick(TreeItem item) {
            showFileDialog(item);
        }
    }

    /** Pinned header of the list. */
    public interface HeaderUpdateListener {
        View createHeaderView();

        void updateHeader();
    }

    /** Base of the list adapter TreeListView wraps around the screen's TreeNodeAdapter. */
    public abstract static class BaseTreeAdapter extends BaseAdapter {
    }

    /**
     * Rows of a tree screen. Row types 0..getViewTypeCount()-1 are the screen's own; group rows
     * (the spacer before each top-level node) use the next type.
     */
    public abstract static class TreeNodeAdapter {
        public BaseTreeAdapter owner;
        /** Lines shown on group rows: 0 none, 1 top, 2 bottom, 3 both, 4 both plus the extra view. */
        public int groupMode = 0;

        public abstract View getView(int position, View convertView, ViewGroup parent, TreeItem item);

        public int getViewTypeCount() {
            return 1;
        }

        public int getItemViewType(TreeItem item) {
            return 0;
        }

        public final int getGroupViewType() {
            return getViewTypeCount();
        }

        public final int getChildViewType(TreeItem item) {
            return getItemViewType(item);
        }

        public void refresh() {
            if (owner != null) {
                owner.notifyDataSetChanged();
            }
        }

        /** The group row: a thin spacer line (and an extra one for mode 4). */
        public static class GroupView extends LinearLayout {
            public final View lineView;
            public final View extraView;

            public GroupView(Context context) {
                super(context);
                setOrientation(VERTICAL);
                int height = (int) (8 * context.getResources().getDisplayMetrics().density);
                lineView = new View(context);
                addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
                extraView = new View(context);
                extraView.setVisibility(GONE);
                addView(extraView, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
        }
    }
}
