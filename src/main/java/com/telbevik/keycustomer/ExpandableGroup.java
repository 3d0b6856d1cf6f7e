/*
 * A tree node whose children are built from its data and shown or hidden by inserting them into,
 * or removing them from, the root's flat list. setData rebuilds the children through
 * buildChildren. toggle flips the flag, and refreshExpandState then calls expand or collapse, each
 * of which edits the root list and notifies it.
 */
package com.telbevik.keycustomer;

import java.util.List;

/**
 * 可以展开的TreeNode，可以通过expand和collapse来控制展开和收起
 */
public abstract class ExpandableGroup<D> extends TreeNode2<D> {

    /**
     * 是否可以展开，默认是true
     */
    public boolean expandable = true;
    /**
     * 是否展开状态
     */
    public boolean expanded;
    /**
     * 展开的子节点集合
     */
    public List<? extends TreeNode> children;

    /**
     * 解析嵌套数据，得到子节点集合
     *
     * @param d 嵌套Data
     * @return 包含多个子节点的集合
     */
    public abstract List<? extends TreeNode> buildChildren(D d);

    @Override
    public void setData(D data) {
        super.setData(data);
        this.children = buildChildren(data);
    }

    public boolean isExpandable() {
        return expandable;
    }

    /**
     * 切换展开或收起
     */
    public void toggle() {
        // When the node is not expandable this setter does nothing, so refreshExpandState
        // reapplies the current state instead of the flipped one.
        setExpanded(!this.isExpanded());
        refreshExpandState();
    }

    /**
     * 设置展开状态，仅在可展开时生效
     *
     * @param expanded 是否展开
     */
    public void setExpanded(boolean expanded) {
        if (!isExpandable()) {
            return;
        }
        this.expanded = expanded;
    }

    /**
     * 是否展开状态
     *
     * @return boolean
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * 刷新当前节点的展开或收起
     */
    public void refreshExpandState() {
        if (isExpanded()) {
            expand();
        } else {
            collapse();
        }
    }

    /**
     * 展开此节点下的所有元素
     */
    public void expand() {
        // Sets the flag directly, bypassing the expandable check in setExpanded.
        expanded = true;
        // 获取当前节点下标
        int position = getRoot().indexOf(this);
        // Children go right after this node: a node at index 4 puts its first visible child at
        // index 5.
        getRoot().addAll(position + 1, getVisibleChildren());
        getRoot().notifyChanged();
    }

    /**
     * 收缩此节点下的所有元素
     */
    public void collapse() {
        expanded = false;
        // Removes the same list that expand inserts, so collapse undoes expand when the visible
        // set has not changed in between.
        getRoot().removeAll(getVisibleChildren());
        getRoot().notifyChanged();
    }

    /**
     * 获取子节点数量
     *
     * @return int
     */
    public int getChildCount() {
        return children == null ? 0 : children.size();
    }

    public List<? extends TreeNode> getChildren() {
        return children;
    }

    /**
     * 展开时所有可见的子列表
     *
     * @return List
     */
    public List<? extends TreeNode> getVisibleChildren() {
        if (getChildren() == null) {
            return null;
        }
        return NodeFlattener.collectVisible(this, ShowMode.SHOW_EXPAND);
    }

    /**
     * 将所有子节点都返回 ,包括二级的所有子节点
     *
     * @return List
     */
    public List<? extends TreeNode> getAllChildren() {
        if (getChildren() == null) {
            return null;
        }
        return NodeFlattener.collectVisible(this, ShowMode.SHOW_ALL);
    }

    /**
     * Always declines merging with an older node.
     */
    public boolean canMerge(TreeNode2 oldNode) {
        return false;
    }
}
