/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not on Maven Central): the members the app calls.
 */
package com.chad.library.adapter.base.entity;

/** A list item that names the view type it is shown with. */
public interface MultiItemEntity {
    int getItemType();
}
