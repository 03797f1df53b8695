/*
 * Sends web pages and pictures to WeChat through its open SDK, either to a chat or to the
 * timeline. shareUrl first fetches the thumbnail with Glide asynchronously and only then calls
 * send. shareUrlImage calls send at once. send builds the media message, scales any thumbnail to a
 * fixed square and hands the request to the app's registered WeChat API.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garderio.beijingaxj.base.MyApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * 微信分享. scene 0 = 好友 (session), 1 = 朋友圈 (timeline).
 */
public class ShareUtil {

    /**
     * Edge in pixels of the square thumbnail, used both as the Glide load size and as the final
     * scale in send.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Shares a web page. The thumbnail is downloaded first; without one the page goes out bare.
     */
    public static void shareUrl(final Context context, String url, final String title, final String description, String thumbUrl, final int scene) {
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // The share goes out from whichever callback Glide calls, so a failed thumbnail load still
        // sends the page, just without a thumbnail.
        Glide.with(context).asBitmap().load(thumbUrl).into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                send(webpage, "webpage", title, description, resource, scene);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                send(webpage, "webpage", title, description, null, scene);
            }
        });
    }

    /**
     * Shares a picture, e.g. a view drawn by createViewBitmap.
     */
    public static void shareUrlImage(Context context, String title, String description, Bitmap bitmap, int scene) {
        send(new WXImageObject(bitmap), "img", title, description, bitmap, scene);
    }

    /**
     * Draws the view as it is laid out now into a bitmap of its size.
     */
    public static Bitmap createViewBitmap(View view) {
        // The view must already be laid out: createBitmap throws for a width or height of zero,
        // and the result shows the view only as it is drawn at this moment.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void send(WXMediaMessage.IMediaObject object, String type, String title, String description, Bitmap thumb, int scene) {
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is forced to 150 by 150 whatever its aspect ratio, so a 300 by 200
            // picture is squashed to a square. In shareUrlImage the full bitmap is the image and
            // this scaled copy is only its preview.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the type tag followed by the current millisecond count, for
        // example "img" plus that number, which keeps ids apart between calls.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1, including 0 and unexpected values, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        MyApplication.getInstance().registerWx().sendReq(req);
    }
}
