/*
 * Flattens groups of tree nodes into one display list. A node is followed by its direct children,
 * and a child group is followed by the children its mode allows.
 */
package com.telbevik.keycustomer;

import java.util.ArrayList;
import java.util.List;

public class NodeFlattener {
    // 按显示模式收集分组的子节点及其下一级节点
    public static ArrayList<TreeNode2> collectVisible(ExpandableGroup group, ShowMode showMode) {
        ArrayList<TreeNode2> result = new ArrayList();
        List<TreeNode2> children = group.getChildren();
        // The count comes from getChildCount(), not children.size(), so the list must hold at
        // least that many entries.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            TreeNode2 node = children.get(i);
            result.add(node);
            if(node instanceof ExpandableGroup){
                List<TreeNode2> childrenTmp = null;
                switch(showMode){
                    case SHOW_ALL:
                        childrenTmp = ((ExpandableGroup)node).getAllChildren();
                        break;
                    case SHOW_EXPAND:
                        ExpandableGroup expandableGroup = (ExpandableGroup)node;
                        if(expandableGroup.isExpanded()) childrenTmp = expandableGroup.getExpandedChildren();
                        break;
                }
                if (childrenTmp != null && childrenTmp.size() > 0){
                    result.addAll(childrenTmp);
                }
            }
        }
        return result;
    }

    /**
     * Example: [G] with G's children [A, H], where H is expanded with child x, gives [G, A, H, x]
     * under SHOW_EXPAND. If H is collapsed, the result is [G, A, H].
     */
    public static ArrayList<TreeNode2> collectVisibleList(List<TreeNode2> nodes, ShowMode showMode) {
        ArrayList<TreeNode2> result = new ArrayList();
        for (int i = 0, size = nodes.size(); i < size; i++) {
            TreeNode2 node = nodes.get(i);
            result.add(node);
            if (node instanceof ExpandableGroup) {
                ArrayList<TreeNode2> groupChildren = collectVisible((ExpandableGroup)node, showMode);
                if (!groupChildren.isEmpty())
                    result.addAll(groupChildren);
            }
        }
        return result;
    }
}
