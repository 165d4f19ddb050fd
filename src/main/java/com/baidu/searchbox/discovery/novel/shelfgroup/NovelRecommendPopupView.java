/*
 * Builds its children only in setData: a title chosen by popType, one text row per book, and a
 * close button that runs a GuideCloseListener. An empty book list gives just the title and the
 * button.
 */
package com.baidu.searchbox.discovery.novel.shelfgroup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import java.util.List;

import novelkit.sdk.core.business.novel.guide.GuideCloseListener;
import novelkit.sdk.core.business.novel.shelf.RecommendBook;

/** The shelf book list popup: a title, a row per book name and a close button. */
public class NovelRecommendPopupView extends LinearLayout {
    public NovelRecommendPopupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /** popType 1 is the group list, 2 the recommend list. */
    public void setData(int popType, List<RecommendBook> books) {
        // Nothing is removed first, so each call appends another title, another set of rows and
        // another button.
        TextView title = new TextView(getContext());
        // Any popType other than 1, such as 0 or 2, gets the recommend title.
        title.setText(popType == 1 ? R.string.novel_book_list_group_title : R.string.novel_book_list_recommend_title);
        addView(title);
        for (RecommendBook book : books) {
            TextView row = new TextView(getContext());
            row.setText(book.name);
            addView(row);
        }
        Button close = new Button(getContext());
        close.setText(R.string.novel_book_list_close);
        // The cast needs the view to have been built with an Activity context.
        close.setOnClickListener(new GuideCloseListener((Activity) getContext()));
        addView(close);
    }
}
