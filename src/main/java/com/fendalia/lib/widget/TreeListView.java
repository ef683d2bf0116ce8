/*
 * A ListView that shows a tree as a flat list: visibleNodes holds the shown TreeItems in display
 * order, expandNode inserts a node's visible children right after it, and collapseNode removes the
 * deeper run that follows it. TreeAdapter serves that list to the ListView and hands leaf rows to
 * the user's TreeNodeAdapter. An optional pinned header drawn over the rows shows the group of the
 * top row. onScroll places the header, so the next group pushes it upward. dispatchTouchEvent
 * takes over touches on the header to click its children or toggle the group. The view keeps its
 * own scroll and item-click listeners registered and forwards to the user's listeners, which it
 * stores separately.
 */
package com.fendalia.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

public class TreeListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Pinned header from the HeaderUpdateListener, or null when none is set; headerWidth and
     * headerHeight cache its measured size.
     */
    public View headerView;
    public int headerHeight;
    public int headerWidth;
    /**
     * Clickable header child hit by the last ACTION_DOWN, compared with the child under ACTION_UP
     * to decide whether a click happened.
     */
    public View pressedView;
    public final boolean clickExpandable;
    public ItemClickDispatcher itemClickDispatcher = null;
    public TreeListController.OnTreeItemClickListener treeItemClickListener = null;
    public final TreeListController.TreeItem rootNode = new TreeListController.TreeItem(null, null);
    /**
     * Flat rows in display order; a list position maps to an index here only after subtracting
     * getHeaderViewsCount().
     */
    public final ArrayList visibleNodes = new ArrayList();
    public TreeAdapter treeAdapter = null;
    /**
     * Nodes whose depth (flags & 7) is at least maxDepth are never expanded or collapsed; with the
     * default 1, only depth-0 nodes toggle.
     */
    public int maxDepth = 1;
    public boolean clickItemEnableExpand = true;
    public AbsListView.OnScrollListener userScrollListener = null;
    public TreeListController.HeaderUpdateListener headerUpdateListener = null;
    public boolean headerCanCollapse = true;
    /**
     * Set on ACTION_DOWN inside the header and cleared on ACTION_UP, so an up without a matching
     * down in the header never toggles a group.
     */
    public boolean pressed = false;
    public boolean scrollEnabled = true;

    /**
     * Touches whose y falls within the header's bounds are always consumed here and never reach
     * the list rows underneath; all other touches go to ListView normally.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        int flatPos;
        int x = (int) e.getX();
        int y = (int) e.getY();
        int pos = pointToPosition(x, y);
        View view = this.headerView;
        if (view != null && y >= view.getTop() && y <= this.headerView.getBottom()) {
            // Action 0 is ACTION_DOWN and action 1 is ACTION_UP; moves and cancels inside the
            // header are consumed with no effect.
            if (e.getAction() == 0) {
                this.pressedView = findClickableChild(this.headerView, x, y);
                this.pressed = true;
            } else if (e.getAction() == 1) {
                View child = findClickableChild(this.headerView, x, y);
                View pressed = this.pressedView;
                boolean dispatched;
                // A click counts only when down and up hit the same clickable child.
                if (child == pressed && pressed.isClickable()) {
                    dispatched = this.pressedView.performClick();
                    if (dispatched) {
                        // a click handled by the header view itself still toggles the group
                        dispatched = this.pressedView != this.headerView;
                    }
                    // Redraws the header area so the child's pressed or changed state shows.
                    invalidate(new Rect(0, 0, this.headerWidth, this.headerHeight));
                } else {
                    dispatched = false;
                }
                // The group is found from the row under the touch, so it is the group whose rows
                // lie beneath the header, not a value stored on the header.
                if (this.clickExpandable && !dispatched && (flatPos = findTopLevelPosition(pos)) != -1 && this.pressed) {
                    int topIndex = toNodeIndex(flatPos);
                    TreeListController.TreeItem topLevel = (TreeListController.TreeItem) this.visibleNodes.get(topIndex);
                    if (topLevel.isExpanded()) {
                        if (this.headerCanCollapse) {
                            // Passing -1 makes collapseNode look up the node's index by identity.
                            collapseNode(-1, topLevel);
                            setSelection(flatPos);
                        }
                    } else {
                        expandNode(-1, topLevel);
                        setSelection(flatPos);
                    }
                }
                this.pressed = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Converts a ListView position to a visibleNodes index, or -1 for list header views and
     * positions past the end; with two header views, position 5 gives index 3 and position 1 gives
     * -1.
     */
    public final int toNodeIndex(int flatPosition) {
        if (flatPosition < getHeaderViewsCount()) {
            return -1;
        }
        int nodeIndex = flatPosition - getHeaderViewsCount();
        if (nodeIndex >= this.visibleNodes.size()) {
            return -1;
        }
        return nodeIndex;
    }

    /**
     * Returns the list position of the nearest top-level row at or above startPos: a node with
     * depth 1, a null child field and not disabled. For the first position that maps to a node, it
     * walks backward through visibleNodes. If no match is found, it moves to the next position, up
     * to the last visible one, and returns -1 when nothing matches. Example with no header views
     * and rows [A depth 1, b depth 2, c depth 2]: startPos 2 checks c, then b, then A and returns
     * 0.
     */
    public final int findTopLevelPosition(int startPos) {
        int lastVisiblePosition = getLastVisiblePosition();
        TreeListController.TreeItem treeItem = null;
        int pos = startPos;
        while (pos <= lastVisiblePosition) {
            int index = toNodeIndex(pos);
            if (index == -1) {
                pos++;
            } else {
                while (index >= 0) {
                    treeItem = (TreeListController.TreeItem) this.visibleNodes.get(index);
                    int level = treeItem.flags & 7;
                    if (level != 1 || treeItem.child != null || treeItem.isDisabled()) {
                        index--;
                    } else {
                        return getHeaderViewsCount() + index;
                    }
                }
                pos++;
            }
        }
        return -1;
    }

    /**
     * Hit-tests only the direct children of a ViewGroup, starting from the last one, with
     * inclusive bounds, and returns the first clickable child containing the point. It falls back
     * to the view itself, so the result is non-null whenever view is.
     */
    public final View findClickableChild(View view, int x, int y) {
        View result;
        if (!(view instanceof ViewGroup)) {
            return view;
        }
        View result2 = view;
        int childCount = ((ViewGroup) view).getChildCount();
        boolean childrenDrawingOrderEnabled = isChildrenDrawingOrderEnabled();
        int i = childCount - 1;
        while (true) {
            if (i < 0) {
                result = null;
                break;
            }
            result = ((ViewGroup) view).getChildAt(childrenDrawingOrderEnabled ? getChildDrawingOrder(childCount, i) : i);
            if (!result.isClickable() || y < result.getTop() || y > result.getBottom() || x < result.getLeft() || x > result.getRight()) {
                i--;
            } else {
                break;
            }
        }
        return result != null ? result : result2;
    }

    /**
     * Parks the header just outside the top-left corner and sets it GONE; onLayout treats a top of
     * exactly -headerHeight - 1 as this hidden state.
     */
    public final void hideHeader() {
        View view = this.headerView;
        if (view != null) {
            view.layout(-this.headerWidth - 1, -this.headerHeight - 1, -1, -1);
            this.headerView.setVisibility(8);
        }
    }

    /**
     * Exceptions from ListView's layout are swallowed so the header can still be placed. The
     * header keeps its current top, so the upward offset set in onScroll survives a relayout while
     * the size is refreshed.
     */
    @Override
    public final void onLayout(boolean c, int l, int t, int r, int b) {
        try {
            super.onLayout(c, l, t, r, b);
        } catch (Throwable th) {
        }
        View view = this.headerView;
        if (view == null) {
            return;
        }
        int top = view.getTop();
        if (top == (-this.headerHeight) - 1) {
            hideHeader();
        } else {
            this.headerView.layout(0, top, this.headerWidth, top + this.headerHeight);
        }
    }

    /**
     * The header is not a list child, so it is measured here with the list's own specs, and its
     * size is cached for layout and for the push-up math in onScroll.
     */
    @Override
    public final void onMeasure(int wms, int hms) {
        super.onMeasure(wms, hms);
        View view = this.headerView;
        if (view == null) {
            return;
        }
        measureChild(view, wms, hms);
        this.headerWidth = this.headerView.getMeasuredWidth();
        this.headerHeight = this.headerView.getMeasuredHeight();
    }

    /**
     * The header is drawn after the rows, so it paints over them; errors during drawing are
     * swallowed rather than propagated.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
            View view = this.headerView;
            if (view != null) {
                drawChild(canvas, view, getDrawingTime());
            }
        } catch (StackOverflowError e) {
        } catch (Exception th) {
        }
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        AbsListView.OnScrollListener onScrollListener = this.userScrollListener;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Positions the pinned header for the row at the top. headerPos is the first visible position,
     * and next is the row after it, or the row after that when that row's node has a child field
     * set. If no group owns the top row, the group starts below it, or the top row is a list
     * header view, the header is hidden. Otherwise it sits at the top unless the next group's row
     * has reached it.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && this.headerView != null) {
            int headerCount = getHeaderViewsCount();
            int headerPos = getFirstVisiblePosition();
            if (headerPos < 0) {
                headerPos = 0;
            }
            int next = headerPos + 1;
            int index = toNodeIndex(next);
            if (index != -1 && ((TreeListController.TreeItem) this.visibleNodes.get(index)).child != null) {
                next++;
            }
            int headerTopLevelPos = findTopLevelPosition(headerPos);
            int nextTopLevelPos = findTopLevelPosition(next);
            TreeListController.HeaderUpdateListener headerUpdateListener = this.headerUpdateListener;
            if (headerUpdateListener != null) {
                toNodeIndex(headerTopLevelPos);
                headerUpdateListener.updateHeader();
                // 1073741824 is MeasureSpec.EXACTLY; the header is remeasured after updateHeader
                // because its content may have changed size.
                int wms = View.MeasureSpec.makeMeasureSpec(getWidth(), 1073741824);
                int hms = View.MeasureSpec.makeMeasureSpec(getHeight(), 1073741824);
                measureChild(this.headerView, wms, hms);
            }
            if (headerTopLevelPos == -1 || headerTopLevelPos > headerPos) {
                hideHeader();
            } else if (headerPos < headerCount) {
                hideHeader();
            } else {
                this.headerView.setVisibility(0);
                if (nextTopLevelPos == -1) {
                    this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
                } else {
                    // getChildAt works with indices relative to the first visible row, so the
                    // position difference picks the next group's row view, or null when that row
                    // is off screen.
                    int childIndex = nextTopLevelPos - headerPos;
                    View nextGroupView = getChildAt(childIndex);
                    if (nextGroupView == null) {
                        if (nextTopLevelPos < headerPos && this.headerView.getTop() != 0) {
                            this.headerView.layout(0, 0, this.headerWidth, this.headerHeight);
                        }
                    } else {
                        int top = nextGroupView.getTop();
                        int headerHeight = this.headerHeight;
                        // the next group pushes the pinned header up
                        if (top <= headerHeight && childIndex > 0) {
                            int offset = headerHeight - nextGroupView.getTop();
                            this.headerView.layout(0, -offset, this.headerWidth, this.headerHeight - offset);
                        } else {
                            this.headerView.layout(0, 0, this.headerWidth, headerHeight);
                        }
                    }
                }
            }
        }
        AbsListView.OnScrollListener onScrollListener = this.userScrollListener;
        if (onScrollListener != null) {
            onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Only the ItemClickDispatcher is ever registered with ListView; any other listener is stored
     * in it and called from there, after the tree toggle. The dispatcher field must therefore be
     * set before this runs for a foreign listener.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        ItemClickDispatcher itemClickDispatcher = this.itemClickDispatcher;
        if (l == itemClickDispatcher) {
            super.setOnItemClickListener(l);
        } else {
            itemClickDispatcher.listener = l;
        }
    }

    /**
     * For each row click, this first toggles the node when its depth is below maxDepth, it is
     * enabled and clickItemEnableExpand is on. Then the user's listener gets the original
     * arguments. Last, the tree listener is told only for nodes whose child field is null. The
     * node is read before toggling, so the tree listener gets the clicked node even though the
     * list changes.
     */
    public class ItemClickDispatcher implements AdapterView.OnItemClickListener {
        public AdapterView.OnItemClickListener listener;

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            TreeListController.TreeItem node;
            TreeListView ctl = TreeListView.this;
            int index = ctl.toNodeIndex(position);
            if (index != -1) {
                node = (TreeListController.TreeItem) ctl.visibleNodes.get(index);
                if ((node.flags & 7) < ctl.maxDepth && !node.isDisabled() && ctl.clickItemEnableExpand) {
                    if (node.isExpanded()) {
                        ctl.collapseNode(index, node);
                    } else {
                        ctl.expandNode(index, node);
                    }
                }
            } else {
                node = null;
            }
            AdapterView.OnItemClickListener onItemClickListener = this.listener;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
            TreeListController.OnTreeItemClickListener treeListener = ctl.treeItemClickListener;
            if (treeListener != null && node != null && node.child == null) {
                treeListener.onTreeItemClick(node);
            }
        }
    }

    /**
     * Always registers this view with ListView so header placement keeps running; the given
     * listener is kept for forwarding, and passing this view itself clears it.
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        if (l != this) {
            this.userScrollListener = l;
        } else {
            this.userScrollListener = null;
        }
        super.setOnScrollListener(this);
    }

    /**
     * Overscroll mode 2 is OVER_SCROLL_NEVER. The click dispatcher is assigned inside the argument
     * expression, so it already exists when setOnItemClickListener compares against it.
     */
    public TreeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.clickExpandable = true;
        this.scrollEnabled = true;
        setScrollingCacheEnabled(false);
        setFadingEdgeLength(0);
        setDividerHeight(0);
        setOverScrollMode(2);
        setOnScrollListener(this);
        setOnItemClickListener(this.itemClickDispatcher = new ItemClickDispatcher());
    }

    /**
     * Adapter handed to ListView, reading rows straight from visibleNodes. A row whose node has a
     * child field set becomes a GroupView, and each other row is built by the user's
     * TreeNodeAdapter.
     */
    public class TreeAdapter extends TreeListController.BaseTreeAdapter {
        public TreeListController.TreeNodeAdapter adapter = null;

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            TreeListController.TreeItem node = (TreeListController.TreeItem) getItem(position);
            TreeListController.TreeNodeAdapter nodeAdapter = this.adapter;
            if (node.child != null) {
                // The cast of a recycled view depends on getItemViewType giving group rows their
                // own type, so a group row only ever receives a GroupView to reuse.
                TreeListController.TreeNodeAdapter.GroupView groupView = (TreeListController.TreeNodeAdapter.GroupView) convertView;
                if (groupView == null) {
                    groupView = new TreeListController.TreeNodeAdapter.GroupView(parent.getContext().getApplicationContext());
                    convertView = groupView;
                }
                int mode = nodeAdapter.groupMode;
                if (mode == 1) {
                    groupView.lineView.setVisibility(0);
                    groupView.lineView.setVisibility(8);
                } else if (mode == 2) {
                    groupView.lineView.setVisibility(8);
                    groupView.lineView.setVisibility(0);
                } else if (mode == 3) {
                    groupView.lineView.setVisibility(0);
                    groupView.lineView.setVisibility(0);
                } else if (mode == 4) {
                    groupView.lineView.setVisibility(0);
                    groupView.lineView.setVisibility(0);
                    groupView.extraView.setVisibility(0);
                } else {
                    groupView.lineView.setVisibility(8);
                    groupView.lineView.setVisibility(8);
                }
            } else {
                convertView = nodeAdapter.getView(position, convertView, parent, node);
            }
            return convertView;
        }

        @Override
        public final int getCount() {
            return TreeListView.this.visibleNodes.size();
        }

        @Override
        public final Object getItem(int position) {
            return TreeListView.this.visibleNodes.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        /**
         * With an adapter present, the count is one more than its group view type, so the group
         * type is the highest type used; for example, a group type of 2 gives 3 types. Without an
         * adapter, the count falls back to maxDepth.
         */
        @Override
        public final int getViewTypeCount() {
            int ret = this.adapter != null ? this.adapter.getGroupViewType() + 1 : -1;
            return ret == -1 ? TreeListView.this.maxDepth : ret;
        }

        /**
         * The user adapter chooses the type; when it answers -1 or is absent, the node's depth is
         * used as the type.
         */
        @Override
        public final int getItemViewType(int position) {
            int type;
            TreeListController.TreeItem item = (TreeListController.TreeItem) TreeListView.this.visibleNodes.get(position);
            if (this.adapter != null) {
                boolean isGroup = item.child != null;
                if (isGroup) {
                    type = this.adapter.getGroupViewType();
                } else {
                    type = this.adapter.getChildViewType(item);
                }
            } else {
                type = -1;
            }
            return type == -1 ? item.flags & 7 : type;
        }
    }

    /**
     * Returns null when there is no parent. With hasVirtualRoot, an extra item under the same
     * parent is created whose child field points at the new item, but only the new item is
     * returned. The expanded bit is flipped only when it differs from the requested state.
     */
    public static TreeListController.TreeItem createNode(Object value, TreeListController.TreeItem parent, boolean hasVirtualRoot, boolean isExpanded) {
        if (parent == null) {
            return null;
        }
        TreeListController.TreeItem vitem = null;
        if (hasVirtualRoot) {
            vitem = new TreeListController.TreeItem(null, parent);
        }
        TreeListController.TreeItem item = new TreeListController.TreeItem(value, parent);
        if (vitem != null) {
            vitem.child = item;
        }
        // bit 8 of the flags marks a node as expanded
        if (item.isExpanded() != isExpanded) {
            item.flags ^= 8;
        }
        return item;
    }

    public void setClickItemEnableExpand(boolean clickItemEnableExpand) {
        this.clickItemEnableExpand = clickItemEnableExpand;
    }

    /**
     * Depths below 1 are rejected because then no node could ever expand.
     */
    public void setMaxDepth(int maxDepth) {
        if (maxDepth < 1) {
            throw new RuntimeException("invalid depth!");
        }
        this.maxDepth = maxDepth;
    }

    /**
     * A null listener removes the header and zeroes its cached size. Otherwise the header is
     * created and filled, then requestLayout and postInvalidate let onMeasure, onLayout and
     * dispatchDraw measure, place and paint it.
     */
    public void setOnHeaderUpdateListener(TreeListController.HeaderUpdateListener headerUpdateListener) {
        this.headerUpdateListener = headerUpdateListener;
        if (headerUpdateListener == null) {
            this.headerView = null;
            this.headerHeight = 0;
            this.headerWidth = 0;
            return;
        }
        this.headerView = headerUpdateListener.createHeaderView();
        int itemPos = findTopLevelPosition(getFirstVisiblePosition());
        toNodeIndex(itemPos);
        headerUpdateListener.updateHeader();
        requestLayout();
        postInvalidate();
    }

    public void setHeaderCanCollapse(boolean headerCanCollapse) {
        this.headerCanCollapse = headerCanCollapse;
    }

    public void setOnTreeItemClickListener(TreeListController.OnTreeItemClickListener listener) {
        this.treeItemClickListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return super.getAdapter();
    }

    /**
     * One TreeAdapter wrapper is kept for the view's lifetime and relinked to each new
     * TreeNodeAdapter, which gets a back reference through owner; expandNode and collapseNode need
     * this call to have run, since they refresh through it.
     */
    public void setAdapter(TreeListController.TreeNodeAdapter ad) {
        if (ad == null) {
            throw new RuntimeException("invalid adapter!");
        }
        if (this.treeAdapter == null) {
            this.treeAdapter = new TreeAdapter();
        }
        TreeAdapter adapterWrapper = this.treeAdapter;
        adapterWrapper.adapter = ad;
        ad.owner = adapterWrapper;
        super.setAdapter(adapterWrapper);
    }

    /**
     * Plain adapters are rejected so the list is always backed by visibleNodes through
     * TreeAdapter.
     */
    @Override
    public void setAdapter(ListAdapter ad) {
        throw new RuntimeException("invalid adapter!");
    }

    /**
     * Returns false when the node is too deep, disabled or not shown, and true when it is already
     * expanded or has been expanded. A pos of -1 is resolved by an identity search of
     * visibleNodes. Example: rows [A, B] with A's visible children x and y give [A, x, y, B].
     */
    public final boolean expandNode(int pos, TreeListController.TreeItem node) {
        if ((node.flags & 7) >= this.maxDepth || node.isDisabled()) {
            return false;
        }
        if (node.isExpanded()) {
            return true;
        }
        ArrayList list = this.visibleNodes;
        if (pos == -1) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                } else if (node != list.get(i)) {
                    i++;
                } else {
                    pos = i;
                    break;
                }
            }
        }
        if (pos == -1) {
            return false;
        }
        ArrayList subNodes = new ArrayList(30);
        node.addVisibleChildren(subNodes);
        list.addAll(pos + 1, subNodes);
        // The expanded bit is flipped only after the children are inserted, and then the user
        // adapter is told to refresh the list.
        node.flags ^= 8;
        this.treeAdapter.adapter.refresh();
        return true;
    }

    public void setScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    /**
     * When scrolling is disabled, each event is rewritten to ACTION_CANCEL (3) before ListView
     * sees it, so no drag or scroll starts. Exceptions from ListView's handling are swallowed and
     * the event is reported as handled.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            if (!this.scrollEnabled) {
                event.setAction(3);
            }
        } catch (Exception th) {
        }
        try {
            return super.onTouchEvent(event);
        } catch (Exception th) {
            return true;
        }
    }

    /**
     * Same checks, lookup and return values as expandNode, but the node's shown descendants are
     * removed from the flat list.
     */
    public final boolean collapseNode(int pos, TreeListController.TreeItem node) {
        if ((node.flags & 7) >= this.maxDepth || node.isDisabled()) {
            return false;
        }
        if (!node.isExpanded()) {
            return true;
        }
        int flags = node.flags & 7;
        ArrayList list = this.visibleNodes;
        if (pos == -1) {
            int i = 0;
            while (true) {
                if (i >= list.size()) {
                    break;
                } else if (node != list.get(i)) {
                    i++;
                } else {
                    pos = i;
                    break;
                }
            }
        }
        if (pos == -1) {
            return false;
        }
        // remove every following node that lies deeper than this one
        ArrayList indexList = new ArrayList(30);
        // Collects the contiguous run after pos whose depth is greater than the node's own. For [A
        // depth 1, x depth 2, z depth 3, y depth 2, B depth 1], collapsing A at 0 collects 1, 2
        // and 3 and stops at B.
        for (int i = pos + 1; i < list.size() && (((TreeListController.TreeItem) list.get(i)).flags & 7) > flags; i++) {
            indexList.add(Integer.valueOf(i));
        }
        // Removing from the highest index down keeps the remaining collected indices valid, since
        // each removal shifts only the later elements.
        for (int i = indexList.size() - 1; i >= 0; i--) {
            list.remove(((Integer) indexList.get(i)).intValue());
        }
        node.flags ^= 8;
        this.treeAdapter.adapter.refresh();
        return true;
    }
}
