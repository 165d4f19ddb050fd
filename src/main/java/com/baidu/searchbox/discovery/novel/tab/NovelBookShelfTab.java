package com.baidu.searchbox.discovery.novel.tab;

public final class NovelBookShelfTab {
    /** The shelf page; go-to-shelf listeners open it with ACTION_VIEW. */
    public static final String SHELF_URI = "novelkit://novel/bookshelf";
    public static long lastGuideFinishTime;
}
