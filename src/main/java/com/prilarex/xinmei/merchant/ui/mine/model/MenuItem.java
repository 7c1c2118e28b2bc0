/*
 * A simple menu entry holding its label text, an int icon value and an open flag.
 */
package com.prilarex.xinmei.merchant.ui.mine.model;

public class MenuItem {
    private String content;
    private int intIcon;
    /**
     * Defaults to false; neither constructor sets it, so it changes only through setOpen.
     */
    private boolean open;

    public MenuItem(){}

    /**
     * content may be null here, and no getter in this class replaces null.
     */
    public MenuItem(String content, int intIcon){
        this.content = content;
        this.intIcon = intIcon;
    }

    public String getContent() {
        return content;
    }

    public int getIntIcon() {
        return intIcon;
    }

    public boolean isOpen() {
        return open;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntIcon(int intIcon) {
        this.intIcon = intIcon;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
