/*
 * Base for tree list adapters with two row kinds, taken from the low three bits of a node's flags.
 * Kind 1 becomes a group row built from getItemLayout with an ArrowHolder, and any other kind
 * becomes a child row built from getSubItemLayout and createHolder. getView creates each row view
 * once and stores its holder under R.id.tag_convert. It then always calls bindData, which
 * subclasses implement.
 */
package com.fendalia.app.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ludashi.clean.R;
import com.fendalia.lib.widget.TreeListController;

/**
 * Tree node adapter.
 */
public abstract class TreeNodeAdapter extends TreeListController.TreeNodeAdapter {

    public final Context context;

    public TreeNodeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getViewTypeCount() {
        return 2; //条目类型数量
    }

    /**
     * Flag kind 1 maps to 0 and kind 2 to 1. Kind 0 would give -1, which getView treats as a child
     * row.
     */
    @Override
    public int getItemViewType(TreeListController.TreeItem item) {
        return (item.flags & 7) - 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent, TreeListController.TreeItem item) {
        int isExpand = getItemViewType(item);
        NodeViewHolder holder;
        if (convertView == null) {
            // Only type 0 takes the group branch, and any other value inflates a child row.
            if (isExpand == 0) {
                convertView = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
                holder = new ArrowHolder(convertView);
                //绑定view holder
                convertView.setTag(R.id.tag_convert, holder);
            } else {
                convertView = LayoutInflater.from(context).inflate(getSubItemLayout(), parent, false);
                holder = createHolder(convertView);
                //绑定view holder
                convertView.setTag(R.id.tag_convert, holder);
            }
            // Node and level are recorded only at creation, and reused views return the holder
            // from their tag unchanged.
            holder.node = item;
            holder.level = isExpand;

        } else {
            holder = (NodeViewHolder) convertView.getTag(R.id.tag_convert);
        }
        bindData(holder, item);
        return convertView;
    }

    /**
     * 返回 子条目的 布局文件
     */
    public abstract int getSubItemLayout();

    /**
     * 返回 分组条目的 布局
     */
    public abstract int getItemLayout();

    /**
     * 创建 view holder ，在这里实例化view holder
     */
    public abstract NodeViewHolder createHolder(View convertView);

    /**
     * 绑定数据的方法，在这里实现item 的 ui 绑定操作
     *
     * @param holder      对应条目的 view holder
     * @param currentItem 当前数据model
     */
    public abstract void bindData(NodeViewHolder holder, TreeListController.TreeItem currentItem);

    /**
     * 将item 的ui 操作 解耦至此
     */
    public static class NodeViewHolder {

        public TreeListController.TreeItem node;
        public int level;
        public final View itemView;

        public final TextView titleView;
        public final ImageView iconView;
        public final TextView sizeView;
        public final ImageView checkBox;

        /**
         * level stays -1 until getView assigns the view type. Ids missing from a layout leave
         * their fields null.
         */
        public NodeViewHolder(View view) {
            level = -1;
            itemView = view;
            titleView = view.findViewById(R.id.tv_title);
            iconView = view.findViewById(R.id.iv_icon);
            sizeView = view.findViewById(R.id.tv_all_size);
            checkBox = view.findViewById(R.id.checkbox);
        }
    }

    /**
     * Group row holder that adds the expand arrow.
     */
    public static class ArrowHolder extends NodeViewHolder {

        public final ImageView arrowView;

        public ArrowHolder(View view) {
            super(view);
            arrowView = view.findViewById(R.id.iv_arrow);
        }
    }
}
