// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.model;

/** A picker row that names its own text; other rows are shown with toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
