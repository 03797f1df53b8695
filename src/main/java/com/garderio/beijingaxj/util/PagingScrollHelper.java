/*
 * Wraps one RecyclerView. setUpRecycleView remembers the view and makes scrolling snap to whole
 * items through PagerSnapHelper, and scrollToPosition animates to an item once that setup has run.
 */
package com.garderio.beijingaxj.util;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView page one item at a time and lets callers turn to a page.
 */
public class PagingScrollHelper {

    private RecyclerView mRecyclerView;

    public void setUpRecycleView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // HomeFragment attaches a new helper on each load; a RecyclerView takes one fling
        // listener, so the previous one is cleared first.
        recyclerView.setOnFlingListener(null);
        // attachToRecyclerView throws IllegalStateException when a fling listener is already set,
        // so it must come after the clear above.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    public void scrollToPosition(int position) {
        // Before setup there is no view, so the call does nothing.
        if (mRecyclerView != null) {
            mRecyclerView.smoothScrollToPosition(position);
        }
    }
}
