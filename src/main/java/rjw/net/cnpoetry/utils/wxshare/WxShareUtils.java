/*
 * Shares a web page to WeChat through its open SDK, either to a one-to-one chat or to Moments. The
 * singleton holds no state. Each share creates and registers a fresh API object, checks that the
 * client is installed, builds a web-page message with a 150-pixel thumbnail made from the launcher
 * icon, and sends the request.
 */
package rjw.net.cnpoetry.utils.wxshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.R;

/**
 * Shares a work's web page to WeChat.
 */
public class WxShareUtils {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;

    private static WxShareUtils instance;

    private WxShareUtils() {
    }

    public static synchronized WxShareUtils getInstance() {
        if (instance == null) {
            instance = new WxShareUtils();
        }
        return instance;
    }

    /**
     * Shares webUrl with a title and description; shareType "1" to a chat, "2" to Moments.
     */
    public void shareVedio(Context context, String webUrl, String title, String description, String shareType) {
        // The last argument turns on the SDK's signature check of the WeChat client.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        // Without the client installed, nothing is sent and the user sees a toast instead.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        // When the icon cannot be decoded to a bitmap, the message is sent without a thumbnail.
        if (bmp != null) {
            // Scaled to 150 x 150 whatever the icon's aspect ratio; the true flag smooths the
            // scaling.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            msg.thumbData = toByteArray(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction string, so a response can be
        // matched to the share that caused it.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any shareType other than "2", null included, sends to a chat.
        req.scene = "2".equals(shareType) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85 keeps the thumbnail's byte size down.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
