/*
 * Adapts grouped data to an expandable list in which each child row is a horizontal LinearLayout
 * of columnCount cells, so one list child stands for up to columnCount items. getChildrenCount
 * reports rows, not items. getChildView maps a row position back to item indexes in the list from
 * getChildList, gathers them in the shared childBuffer and binds each cell through bindChildView.
 * Subclasses supply the child lists, the bindings and the layout params. Row and group views are
 * built once per new convertView and only rebound after that, and group views keep their binding
 * in the view tag.
 */
package com.mellenex.support;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 以 column 作为单元宽度构建一行，多行形成一个 Group<br/>
 * 例如：子节点列表为：A~N，column 为4，则正常展示如下：<br/>
<pre>
 --------------------- Y
|   A   B   C   D |
|   E   F   G   H |
|   I   J   K   L |
|   M   N         |
 --------------------- V
 |_ _ _ _ _ _ _ _ X
</pre>
 *
 * @param <PARENT>         父节点类型
 * @param <SON>            子节点数据的类型，如果由多种类型，则应使用父类或者接口
 * @param <PARENT_BINDING> 父节点的 Binding 的类型
 * @param <SON_BINDING>    子节点的 Binding 的类型
 */
public abstract class GridExpandableListAdapter<PARENT, SON,
        PARENT_BINDING extends ViewBinding, SON_BINDING extends ViewBinding>
        extends BaseExpandableListAdapter {

    public final Context context;
    /**
     * Held by reference, so the group count and getGroup follow later changes to the caller's
     * list.
     */
    public final List<PARENT> groups;
    /**
     * Must be above zero: getChildrenCount divides by it, and a zero value throws
     * ArithmeticException there.
     */
    public final int columnCount;

    /**
     * 用于在 getChildView 中装载当前行的子项数据
     */
    public ArrayList<SON> childBuffer = null;


    /**
     * 初始化
     */
    public GridExpandableListAdapter(List<PARENT> groups, int columnCount, Context context) {
        this.columnCount = columnCount;
        this.context = context;
        this.groups = groups;

        // Sized for one row and shared by every getChildView call, which clears it first, so its
        // contents only reflect the last row built.
        childBuffer = new ArrayList<>(columnCount);
    }


    @Override
    public final SON getChild(final int groupPosition, final int childPosition) {
        return getChildList(groupPosition).get(childPosition);
    }


    @Override
    public final long getChildId(final int groupPosition, final int childPosition) {
        // The id is the row position within its group, so it is unique only inside one group.
        return childPosition;
    }


    @Override
    @SuppressWarnings("unchecked")
    public View getChildView(final int groupPosition, final int childPosition,
                             final boolean isLastChild, View convertView, final ViewGroup parent) {
        /*
         * 每'行'的数据个数
         */
        final int son_count = columnCount;

        /*
         * 该组的子项列表
         */
        List<SON> sonList = getChildList(groupPosition);

        /*
         * row
         */
        BindingRow rowView;
        // A new row gets exactly columnCount cell bindings, created once. A recycled convertView
        // keeps its cells and is only refilled below, which needs it to have been built by this
        // adapter with the same columnCount.
        if (convertView == null) {
            rowView = new BindingRow<SON_BINDING>(context);
            ArrayList<SON_BINDING> bindings = rowView.bindings;
            convertView = rowView;

            rowView.columnCount = son_count;
            rowView.setOrientation(LinearLayout.HORIZONTAL);

            // One LayoutParams object is shared by all cells of the row.
            LinearLayout.LayoutParams lp = createChildLayoutParams();

            for (int i = 0; i < son_count; i++) {
                SON_BINDING binding = createChildBinding(rowView);
                // Adding at index i keeps binding order equal to cell order, so cell i shows the
                // item at offset i within the row.
                bindings.add(i, binding);
                View rootView = binding.getRoot();
                rowView.addView(rootView, lp);
            }
        }

        // 填充数据
        rowView = (BindingRow) convertView;
        ArrayList<SON> dataList = childBuffer;
        dataList.clear();
        for (int i = 0; i < son_count; i++) {
            // Row r covers items r*columnCount up to r*columnCount+columnCount-1. With 14 items
            // and 4 columns, row 3 asks for indexes 12 to 15, but only 12 and 13 exist, so the
            // buffer holds two items.
            int pos = childPosition * son_count;
            int index = pos + i;
            if (index < sonList.size()) {
                dataList.add(sonList.get(index));
            }
        }

        // Receives the real item count of this row, which is below columnCount only on a short
        // last row; only that many cells are bound in the loop below.
        rowView.setItemSize(dataList.size());
        for (int index = 0; index < dataList.size(); index++) {
            // 具体业务
            SON_BINDING binding = (SON_BINDING) rowView.bindings.get(index);
            SON son = dataList.get(index);
            PARENT group = getGroup(groupPosition);
            // A cell is bound only when both its binding and the group are non-null; getGroup
            // gives null for a position past the end of groups.
            if (binding != null && group != null) {
                bindChildView(binding, son, group);
            }
        }

        return rowView;
    }


    /**
     * @return 行内单个子项的 Binding
     */
    public abstract SON_BINDING createChildBinding(final BindingRow row);


    public abstract void bindChildView(SON_BINDING binding, SON son, PARENT parent);


    /**
     * @return child 被生成在容纳列表中的 LayoutParams
     */
    public abstract LinearLayout.LayoutParams createChildLayoutParams();


    /**
     * Rounds the item count up to whole rows: 14 items with 4 columns gives 14 % 4 = 2, so 14 / 4
     * + 1 = 4 rows. An empty list gives 0 rows.
     */
    @Override
    public final int getChildrenCount(final int groupPosition) {
        /*
         * 取得子项列表
         */
        List<SON> sonList = getChildList(groupPosition);

        int realRowCount;
        if (sonList.size() % columnCount == 0) {
            realRowCount = sonList.size() / columnCount;
        } else {
            realRowCount = (sonList.size() / columnCount) + 1;
        }
        return realRowCount;
    }


    /**
     * 获得指定组的子项列表
     */
    public abstract List<SON> getChildList(final int groupPosition);


    @Override
    public final PARENT getGroup(final int groupPosition) {
        // Positions at or past groups.size() give null instead of throwing, but a negative
        // position still reaches groups.get.
        return groups.size() > groupPosition ? groups.get(groupPosition) : null;
    }


    @Override
    public final int getGroupCount() {
        return groups.size();
    }


    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    @SuppressWarnings("unchecked")
    public final View getGroupView(final int groupPosition, final boolean isExpanded,
                                   View convertView, final ViewGroup parent) {
        final PARENT_BINDING binding;
        // A new group view stores its binding as the view tag, so a recycled convertView gives it
        // back without a new createGroupBinding call. This requires the convertView to come from
        // this adapter.
        if (convertView == null) {
            binding = createGroupBinding(parent);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (PARENT_BINDING) convertView.getTag();
        }

        PARENT group = getGroup(groupPosition);
        if (binding != null && group != null) {
            bindGroupView(binding, group, isExpanded);
        }

        return convertView;
    }


    /**
     * 创建代表组元素的 binding
     */
    public abstract PARENT_BINDING createGroupBinding(final ViewGroup parent);


    /**
     * 已经确保 binding 和 group 不为 null
     */
    public abstract void bindGroupView(PARENT_BINDING binding, PARENT group, boolean isExpanded);


    @Override
    public final boolean hasStableIds() {
        return false;
    }


    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are never selectable as list items.
        return false;
    }
}
