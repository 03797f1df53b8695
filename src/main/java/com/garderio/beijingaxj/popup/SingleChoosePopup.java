/*
 * Shows a titled vertical list fed by the caller's SelectAdapter and turns a row tap into a single
 * choice. Click handlers are attached as each row view enters the window, so the adapter needs no
 * click logic of its own. A tap stores the selection in the adapter, reports the position to the
 * listener, then closes the popup.
 */
package com.garderio.beijingaxj.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.SelectAdapter;

/**
 * Single-choice list (popup_single_choose) over a SelectAdapter (StringRecycleAdapter or
 * ServerRecycleAdapter). Tapping a row selects it, reports its position and closes the popup.
 */
public class SingleChoosePopup extends PopupWindow {
    TextView mTitle;
    RecyclerView mGroup;

    public SingleChoosePopup(Context context, String title, final SelectAdapter<?, ?> adapter, final OnChooseListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_single_choose, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ButterKnife.bind(this, getContentView());
        mTitle.setText(title);
        mGroup.setLayoutManager(new LinearLayoutManager(context));
        mGroup.setAdapter(adapter);
        // A recycled row gets a new click listener each time it is attached again, replacing the
        // old one. Each handler reads the row's position at tap time through
        // getChildAdapterPosition rather than keeping a captured index.
        mGroup.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = mGroup.getChildAdapterPosition(view);
                        // The selection is stored before the listener runs, so a listener that
                        // reads the adapter already sees the new choice.
                        adapter.setSelPosition(position);
                        listener.onChoose(position);
                        dismiss();
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public interface OnChooseListener {
        void onChoose(int position);
    }
}
