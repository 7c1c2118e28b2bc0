/*
 * A section list entry for helper records: either a header with a title string or a record item,
 * plus a flag for the first section.
 */
package com.prilarex.xinmei.merchant.ui.workbench.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class HelperRecordSection extends SectionEntity<HelperRecordPage.HelperRecord> {

    private boolean isFirst;

    public HelperRecordSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * The two-argument constructor leaves isFirst false.
     */
    public HelperRecordSection(boolean isFirst, boolean isHeader, String header) {
        super(isHeader, header);
        this.isFirst = isFirst;
    }

    public boolean isFirst() {
        return isFirst;
    }
}
