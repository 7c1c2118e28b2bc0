/*
 * Holds one selectable club-card theme: an icon URL, a theme image URL, an id and a selected flag;
 * the string accessors turn null into an empty string both when storing and when reading.
 */
package com.prilarex.xinmei.merchant.ui.workbench.view.club_card.model;

public class ClubCardTheme {

    private String iconUrl;
    private String themeId;
    private String themeUrl;
    /**
     * Defaults to false and is read and written only through isSeclect and setSeclect.
     */
    private boolean selected;

    public String getIconUrl() {
        return iconUrl == null?"":iconUrl;
    }

    public String getThemeId() {
        return themeId == null?"":themeId;
    }

    public String getThemeUrl() {
        return themeUrl == null?"":themeUrl;
    }

    public boolean isSeclect() {
        return selected;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl == null?"":iconUrl;
    }

    public void setSeclect(boolean selected) {
        this.selected = selected;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId == null?"":themeId;
    }

    public void setThemeUrl(String themeUrl) {
        this.themeUrl = themeUrl == null?"":themeUrl;
    }
}
