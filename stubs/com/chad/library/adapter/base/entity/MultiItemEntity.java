/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's entity.MultiItemEntity (com.chad.library, not served in 2.x):
 * an item that names its row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
