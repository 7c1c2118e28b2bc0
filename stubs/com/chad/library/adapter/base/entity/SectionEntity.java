/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's entity.SectionEntity (com.chad.library, not served in 2.x):
 * an item of a sectioned list, either a header with its title or a row holding t.
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
