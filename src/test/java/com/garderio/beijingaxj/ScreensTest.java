/*
 * Drives screens under Robolectric one test at a time. Each test launches an activity through the
 * shared AppTest helpers and works its views by clicking or setting text. It then checks the
 * visible text, toasts, dialogs, popup windows, started intents or files on storage. Screens that
 * load data use the fake server and are polled with waitUntil, while screens that only render
 * resources are checked straight after launch. The private helpers read a toolbar title, flatten a
 * window's text, turn a NumberPicker and read which drawable resource an icon came from.
 */
package com.garderio.beijingaxj;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.sdk.mobile.push.core.DWPushConfig;
import com.garderio.beijingaxj.activity.AboutUsActivity;
import com.garderio.beijingaxj.activity.AccountCardHolderAcctivity;
import com.garderio.beijingaxj.activity.AccountDetailActivity;
import com.garderio.beijingaxj.activity.AddAccountActivity;
import com.garderio.beijingaxj.activity.GradeActivity;
import com.garderio.beijingaxj.activity.ImageDetailsActivity;
import com.garderio.beijingaxj.activity.MyQrActivity;
import com.garderio.beijingaxj.activity.ServiceAgreementActivity;
import com.garderio.beijingaxj.activity.TestActivity;
import com.garderio.beijingaxj.activity.UpPasswordActivity;
import com.garderio.beijingaxj.activity.WithdrawActivity;
import com.garderio.beijingaxj.live.activity.PushActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens nothing else tests: static pages, image viewer, password form, payout accounts, QR card, demo screens, the push screen's popups. */
public class ScreensTest extends AppTest {

    /**
     * Flattens every text under the window's decor view through texts, so a contains check need
     * not know which view holds the sentence.
     */
    private static String page(android.app.Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Needs a TextView with id toolbar_title in the layout; a screen without one fails here with a
     * NullPointerException.
     */
    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void staticPagesShowTitleAndText() {
        AboutUsActivity about = launch(AboutUsActivity.class);
        assertEquals("关于我们", title(about));
        assertTrue(page(about).contains("面向员工的在线学习平台"));
        assertEquals("等级说明", title(launch(GradeActivity.class)));
        ServiceAgreementActivity agreement = launch(ServiceAgreementActivity.class);
        assertEquals("服务协议", title(agreement));
        assertTrue(page(agreement).contains("请仔细阅读本服务协议"));
        // The back row must finish the screen; isFinishing turns true as soon as finish is called,
        // without waiting for destruction.
        click(agreement.findViewById(R.id.ll_back));
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void imageDetailsShowsTheImageOfItsExtra() {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 320 by 240 JPEG is served rather than arbitrary bytes, so the width check below
        // shows this exact file was decoded into the view.
        Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String url = server.saveFile(jpeg.toByteArray());
        ImageDetailsActivity a = launch(ImageDetailsActivity.class,
                new Intent(app, ImageDetailsActivity.class).putExtra("imageUrl", url));
        ImageView photo = a.findViewById(R.id.photo_view);
        // The image arrives asynchronously, so the test polls for a drawable instead of checking
        // right after launch.
        waitUntil(() -> photo.getDrawable() != null);
        // A width of 320 matches the bitmap made above, tying the drawable to the served file.
        assertEquals(320, photo.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void changePasswordChecksEachField() {
        UpPasswordActivity a = launch(UpPasswordActivity.class);
        View ok = a.findViewById(R.id.btn_login);
        // Each click fills one more field than the last, so the order of the toasts shows the
        // fields are checked old, new, then repeat, stopping at the first failure.
        click(ok);
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_password)).setText("admin123");
        click(ok);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_password1)).setText("admin456");
        click(ok);
        assertEquals("请再次输入新密码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_password2)).setText("admin465");
        click(ok);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_fanhui));
        assertTrue(a.isFinishing());
    }

    @Test
    public void payoutAccountsListNameAndNumberAndAddOne() {
        AccountCardHolderAcctivity a = launch(AccountCardHolderAcctivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_account);
        // texts ends each view's text with a newline, in layout order: channel, name with masked
        // number, then the delete label.
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals("支付宝\n王小明 130****0000\n删除\n", texts(rv.findViewHolderForAdapterPosition(0).itemView));
        click(a.findViewById(R.id.add_account));
        // Robolectric records a started intent without opening the activity, so the test takes the
        // intent and launches the add screen by hand.
        Intent add = nextStarted();
        assertEquals(AddAccountActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("添加账户", title(launch(AddAccountActivity.class, add)));
    }

    @Test
    public void accountDetailListsWithdrawalsWithBothTimes() {
        AccountDetailActivity a = launch(AccountDetailActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv);
        String row = texts(rv.findViewHolderForAdapterPosition(0).itemView);
        // The row text is the failure message, so a mismatch prints what the row actually showed.
        assertTrue(row, row.contains("提现时间：2019-09-02 05:30\n完成时间：2019-09-03 05:30"));
        assertTrue(row.contains("-8.88") && row.contains("提现成功"));
    }

    @Test
    public void withdrawListsItsAccounts() {
        WithdrawActivity a = launch(WithdrawActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_account);
        // Position 2 is the last of the three rows; its label joins the bank name and the masked
        // card number in parentheses.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("农业银行(6430****2345)", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("提现", title(a));
    }

    @Test
    public void myQrSavesTheCardToPictures() {
        // Storage permissions are granted up front so saving runs without a runtime permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyQrActivity a = launch(MyQrActivity.class);
        click(a.findViewById(R.id.img_qr_code));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("保存到相册"));
        click(d.findViewById(R.id.tv_save));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty .jpg must land in the public Pictures directory, and the save
        // dialog must have closed.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertFalse(d.isShowing());
    }

    /**
     * setValue alone does not notify the listener, so the helper calls the recorded
     * OnValueChangeListener itself with the old and new values, as a user scroll would report
     * them.
     */
    private static void pick(Dialog picker, int column, int row) {
        NumberPicker wheel = picker.findViewById(column);
        int old = wheel.getValue();
        wheel.setValue(row);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, row);
    }

    @Test
    public void pickerDemoFillsAgeAndProvinceCity() {
        TestActivity a = launch(TestActivity.class);
        TextView age = a.findViewById(R.id.textview1);
        click(age);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Row 30 of the only column is expected to read back as 30岁 once Finish is clicked.
        pick(picker, R.id.options1, 30);
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("30岁", age.getText().toString());
        TextView place = a.findViewById(R.id.textview5);
        click(place);
        picker = ShadowDialog.getLatestDialog();
        // The province wheel is set before the city wheel, so the city column holds that
        // province's cities when row 1 is picked there.
        pick(picker, R.id.options1, 1);
        pick(picker, R.id.options2, 1);
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("河南省开封", place.getText().toString());
    }

    @Test
    public void liveTestScreenToastsItsData() {
        // The data extra is expected to come back as a toast right after launch.
        launch(com.garderio.beijingaxj.live.activity.TestActivity.class,
                new Intent(app, com.garderio.beijingaxj.live.activity.TestActivity.class).putExtra("data", "推流测试"));
        assertEquals("推流测试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushScreenPopupsChooseResolutionAndConfirmClose() {
        // The push screen is opened as a logged-in user.
        loginAs("13800000001", "teach123");
        // videoResolution 2 is what the popup later marks as selected at position 2, the third
        // row, 720P.
        DWPushConfig config = new DWPushConfig.DWPushConfigBuilder().fps(20).beauty(true).bitrate(400)
                .orientation(Configuration.ORIENTATION_PORTRAIT).cameraType(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .videoResolution(2).rtmpNodeIndex(0).build();
        Intent start = new Intent(app, PushActivity.class).putExtra("cc_demo_push_config", config)
                .putExtra("title", "动火作业现场直播").putExtra("id", "1");
        PushActivity a = launch(PushActivity.class, start);
        click(a.findViewById(R.id.id_push_setting));
        PopupWindow choose = shadowOf(app).getLatestPopupWindow();
        RecyclerView rows = choose.getContentView().findViewById(R.id.id_single_choose_group);
        assertTrue(texts(choose.getContentView()).startsWith("分辨率\n360P\n480P\n720P"));
        assertEquals(R.drawable.select_icon_selected, icon(rows, 2));
        // Picking the first row must close the popup, and reopening it must show row 0 selected,
        // so the choice is kept between openings.
        click(rows.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(choose.isShowing());
        click(a.findViewById(R.id.id_push_setting));
        rows = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.id_single_choose_group);
        assertEquals(R.drawable.select_icon_selected, icon(rows, 0));

        // Pushing starts before close, so the confirmation popup is checked while the screen is
        // pushing.
        click(a.findViewById(R.id.id_to_push));
        click(a.findViewById(R.id.id_push_close));
        PopupWindow confirm = shadowOf(app).getLatestPopupWindow();
        assertTrue(texts(confirm.getContentView()).contains("确定结束直播吗？"));
        // Close alone must not finish the screen; only the popup's OK does.
        assertFalse(a.isFinishing());
        click(confirm.getContentView().findViewById(R.id.id_choose_dialog_ok));
        assertFalse(confirm.isShowing());
        assertTrue(a.isFinishing());
    }

    /**
     * A Drawable does not expose its resource id, so the shadow's record of the resource it was
     * created from is read instead.
     */
    private static int icon(RecyclerView rows, int position) {
        ImageView v = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.id_string_icon);
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }
}
