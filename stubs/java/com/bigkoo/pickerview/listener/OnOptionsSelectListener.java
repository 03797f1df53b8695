// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The selected index of each column (0 for a column not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
