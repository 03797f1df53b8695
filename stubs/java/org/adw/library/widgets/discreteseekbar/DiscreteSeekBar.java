// Stand-in for DiscreteSeekBar (org.adw.library.widgets.discreteseekbar, not served by any registry): only the members this app calls.
// The app only binds it from a layout (the push screen's beauty/volume sliders), so it is a plain android SeekBar.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Unlike the library's View-based bar, this stub shows no value bubble.
 */
public class DiscreteSeekBar extends SeekBar {

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
