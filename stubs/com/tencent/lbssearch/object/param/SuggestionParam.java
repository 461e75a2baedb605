// Stand-in for the Tencent search SDK's SuggestionParam (com.tencent.lbssearch.object.param): the
// keyword search's parameters.
package com.tencent.lbssearch.object.param;

/** Keyword, city and paging of a place suggestion request. */
public class SuggestionParam {
    private String keyword, region;
    private boolean regionFix;
    private int pageSize = 10;

    public SuggestionParam keyword(String keyword) { this.keyword = keyword; return this; }

    public SuggestionParam region(String region) { this.region = region; return this; }

    /** true keeps results inside the region. */
    public SuggestionParam regionFix(boolean regionFix) { this.regionFix = regionFix; return this; }

    public SuggestionParam pageSize(int pageSize) { this.pageSize = pageSize; return this; }

    public String getKeyword() { return keyword; }

    public String getRegion() { return region; }

    public boolean isRegionFix() { return regionFix; }

    public int getPageSize() { return pageSize; }
}
