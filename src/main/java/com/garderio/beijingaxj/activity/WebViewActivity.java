/*
 * Hosts an H5 page and acts on its bridge calls. initLogic sets up the title, error and retry
 * handling and the bridge, and then loads the page. showImage, onActivityResult and submitImg form
 * one chain: pick an image, compress it, upload it, and call back into the page with the type
 * stored in imageType. requestNet forwards a page request to the server, and callJs brings every
 * reply back to the page on the UI thread. A failure only shows a toast, and the page gets no
 * callback then.
 */
package com.garderio.beijingaxj.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.BaseAndroidJs;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 page: loads extra "url" through ApiClient.url (the server setting) and shows extra "title",
 * else the page's own title. The page reaches the app through the bridge BaseAndroidJs, registered
 * under the name "android"; answers go back to the page as javascript calls: jsUploadImage(type,
 * urls) after uploadImage, jsRequestNet(body) after requestNet, jsPaySuccess() after a WeChat
 * payment (event 0 without data, from WXPayEntryActivity).
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.webview)
    WebView mWebview;
    @BindView(R.id.icon_back)
    ImageView mIconBack;
    @BindView(R.id.ll_back)
    LinearLayout mLlBack;
    @BindView(R.id.toolbar_subtitle)
    TextView mToolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_no_net)
    TextView mTvNoNet;
    @BindView(R.id.tv_flush)
    TextView mTvFlush;
    @BindView(R.id.tv_finsh)
    TextView mTvFinsh;
    @BindView(R.id.ll_no_net)
    LinearLayout mLlNoNet;

    /**
     * Raw extra; it passes through ApiClient.url only when the page is loaded.
     */
    String url;
    /**
     * Null means the page's own title is used (see onReceivedTitle).
     */
    String title;
    /**
     * type of the last uploadImage call, handed back to the page with the uploaded image.
     */
    int imageType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        title = extras.getString("title");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void initLogic() {
        initBar();
        if (title != null) {
            mToolbarTitle.setText(title);
        }
        initWebView(mWebview);
        // Runs before the first loadUrl.
        MyApplication.getInstance().setCook(url);
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only a failure of the page itself swaps in the no-network panel; a failed image
                // or script inside the page leaves it showing.
                if (request.isForMainFrame()) {
                    mWebview.setVisibility(View.GONE);
                    mLlNoNet.setVisibility(View.VISIBLE);
                }
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A title passed in the extras always wins over the page's title.
                if (title == null) {
                    mToolbarTitle.setText(pageTitle);
                }
            }
        });
        mWebview.addJavascriptInterface(new BaseAndroidJs(this, mWebview), "android");
        mLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Retry restores the WebView and reloads the current page, not the original url.
        mTvFlush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlNoNet.setVisibility(View.GONE);
                mWebview.setVisibility(View.VISIBLE);
                mWebview.reload();
            }
        });
        mTvFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebview.loadUrl(ApiClient.url(url));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history and closes the screen only when there is none
        // left.
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Bridge uploadImage: pick one image; onActivityResult compresses and uploads it.
     */
    public void showImage(int type) {
        // Stored before the thread switch, so the type is ready when the upload finishes; a second
        // call before then overwrites it.
        imageType = type;
        // The permission request and the picker are started on the UI thread, whatever thread
        // called showImage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionsUtil.requestPermission(WebViewActivity.this, new PermissionListener() {
                            @Override
                            public void permissionGranted(String[] permission) {
                                // Opens the gallery in multiple-selection mode but capped at one
                                // image, so the result is still a list, of at most one entry; 188
                                // ties it to onActivityResult.
                                PictureSelector.create(WebViewActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)// 最大图片选择数量
                                        .enableCrop(false)// 是否裁剪
                                        .imageSpanCount(4)// 每行显示个数
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(188);
                            }

                            @Override
                            public void permissionDenied(String[] permission) {
                                // Granting only some of the three permissions also ends up here,
                                // so no picker opens.
                                ToastUtil.toast("请打开相机相册权限和读写权限");
                            }
                        },
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code of showImage.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String[] arr = new String[selectList.size()];
            for (int i = 0; i < selectList.size(); i++) {
                arr[i] = selectList.get(i).getPath();
            }
            showLoading("文件处理中...");
            // Tiny writes compressed copies to new files; their paths, not the originals, go to
            // submitImg.
            Tiny.getInstance().source(arr).batchAsFile().withOptions(new Tiny.FileCompressOptions()).batchCompress(new FileBatchCallback() {
                @Override
                public void callback(boolean isSuccess, String[] outfiles, Throwable t) {
                    // The loading dialog is closed before branching, so it closes on both success
                    // and failure.
                    dismissLoading();
                    if (isSuccess) {
                        submitImg(outfiles);
                    } else {
                        toast("图片压缩出错");
                    }
                }
            });
        }
    }

    /**
     * Uploads like MainActivity.submitImg (HdxxService.savePhoto) and hands the stored path(s) to
     * the page.
     */
    private void submitImg(String[] imgs) {
        // requestJson is an empty object; the files make up the whole payload.
        HashMap<String, String> params = new HashMap<>();
        params.put("serviceName", "mgr.service.activity.HdxxService");
        params.put("methodName", "savePhoto");
        params.put("requestJson", "{}");
        List<File> fileList = new ArrayList<>();
        for (String img : imgs) {
            fileList.add(new File(img));
        }
        ApiClient.requestNetPostFile(this, AppConfig.fileUploadServlet, "", params, fileList, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                // JSONObject.quote turns the reply into a JS string literal with quotes and
                // escapes, so type 2 and a reply {"a":"b"} become
                // jsUploadImage(2,"{\"a\":\"b\"}"), and the page receives a string.
                callJs("jsUploadImage(" + imageType + "," + JSONObject.quote(json) + ")");
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Bridge requestNet: params is {serviceName, methodName, requestJson}; the question-bank
     * services go to their own servlet like everywhere in the app. The whole reply goes back to
     * the page.
     */
    public void requestNet(String params) {
        try {
            // Unparseable JSON or a missing serviceName or methodName throws here and lands in the
            // catch, so no request is sent and the page hears nothing.
            JSONObject object = new JSONObject(params);
            String serviceName = object.getString("serviceName");
            HashMap<String, Object> map = new HashMap<>();
            map.put("serviceName", serviceName);
            map.put("methodName", object.getString("methodName"));
            // A missing requestJson is sent as "{}".
            map.put("requestJson", object.optString("requestJson", "{}"));
            // The prefix picks the servlet: "mgr.service.quesbank.X" goes to zymobileServlet, any
            // other service to mobileServlet.
            String servlet = serviceName.startsWith("mgr.service.quesbank.") ? AppConfig.zymobileServlet : AppConfig.mobileServlet;
            ApiClient.requestNetPost(this, servlet, "", map, "", new ResultListener() {
                @Override
                public void onSuccess(String json, String msg) {
                    callJs("jsRequestNet(" + JSONObject.quote(json) + ")");
                }

                @Override
                public void onFailure(String msg) {
                    // Failures reach the user as a toast only; jsRequestNet is not called.
                    toast(msg);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Network callbacks may arrive off the UI thread, and a WebView must be driven from the UI
     * thread, so every call to the page is posted there.
     */
    private void callJs(final String js) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A javascript: URL runs the code in the page that is currently loaded, without
                // navigating away.
                mWebview.loadUrl("javascript:" + js);
            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // WeChat payment asked for by the page (appDoWechatPayment) succeeded.
        if (eventCenter.getEventCode() == 0 && eventCenter.getData() == null) {
            mWebview.loadUrl(BaseAndroidJs.jsPaySuccess());
        }
    }
}
