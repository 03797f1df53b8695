/*
 * Small helpers for screens: one toggles password visibility in a field along with its icon, the
 * other opens the phone dialer with a number filled in.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

public class RegularCheckUtil {

    /**
     * Shows or hides the password in editText and swaps the eye icon: hiddenIcon while hidden,
     * shownIcon while shown. The field's own state decides the turn, since Register and Forget pass
     * a flag that never changes.
     */
    public static void editTextPlaintext(EditText editText, boolean isPassword, ImageView eye, int hiddenIcon, int shownIcon) {
        // A masked field holds a PasswordTransformationMethod. Any other method, including none,
        // counts as shown, so the first call on such a field masks it.
        if (editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eye.setImageResource(shownIcon);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eye.setImageResource(hiddenIcon);
        }
        // Puts the cursor after the last character, so typing continues at the end after the
        // switch.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 打开拨号界面
     */
    public static void diallPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
