/*
 * A titled header of an expandable list; its child items are the rows shown under it.
 */
package com.brilevio.t20_worldcup_quick.Model;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class ExpandableViewHeader implements ParentListItem {

    private String title;
    private List<Object> childItemList;

    public ExpandableViewHeader(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setChildItemList(List<Object> childItemList) {
        this.childItemList = childItemList;
    }

    @Override
    public List<?> getChildItemList() {
        return childItemList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
