/*
 * Holds a titled list of selectable options, plus a helper that leaves at most one of them
 * selected. getList returns a new empty list when none is set, so options must be attached with
 * setList before markSelected can change stored state.
 */
package com.prilarex.xinmei.merchant.ui.order.model;

import java.util.ArrayList;
import java.util.List;

public class SelectionGroup {
    private String title;
    private List<SelectableOption> list;

    public List<SelectableOption> getList() { return list == null ? new ArrayList<>() : list; }
    public String getTitle() { return title == null ? "" : title; }
    public void setList(List<SelectableOption> list) { this.list = list; }
    public void setTitle(String title) { this.title = title == null ? "" : title; }

    /** Marks the option at index as the only selected one of options. */
    public static void markSelected(List<SelectableOption> options, int index) {
        // Every option's flag gets written, which clears all the others. With index 2 on four
        // options, only the third stays selected. An index outside the list, such as -1, clears
        // them all.
        for (int i = 0; i < options.size(); i++) {
            options.get(i).setSelected(i == index);
        }
    }

    public static class SelectableOption {
        private String id;
        private String name;
        private boolean selected;

        public String getId() { return id == null ? "" : id; }
        public String getName() { return name == null ? "" : name; }
        public boolean isSelected() { return selected; }
        public void setId(String id) { this.id = id == null ? "" : id; }
        public void setName(String name) { this.name = name == null ? "" : name; }
        public void setSelected(boolean selected) { this.selected = selected; }
    }
}
