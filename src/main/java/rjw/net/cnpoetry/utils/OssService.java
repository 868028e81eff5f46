package rjw.net.cnpoetry.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rjw.net.cnpoetry.IFace.OnUploadImgOSSListener;

/**
 * Uploads files to an OSS bucket with a form upload (PostObject): a multipart/form-data POST to
 * https://BUCKET.ENDPOINT/ with the fields "key" (the object key, e.g. "avatar/u1.jpg"),
 * "success_action_status" ("200") and "file" (the file, sent last). The object is then served at
 * https://BUCKET.ENDPOINT/KEY. When the system property cnpoetry.server is set (e.g.
 * http://127.0.0.1:8080/), the request goes to that server instead of the bucket host.
 */
public class OssService {

    private static final String TAG = "OssService";
    private static final String SERVER_PROPERTY = "cnpoetry.server";

    private static OkHttpClient client;

    private final String endpoint;
    private final String bucket;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OssService(String endpoint, String bucket) {
        this.endpoint = endpoint;
        this.bucket = bucket;
    }

    /**
     * Uploads the local file under objectKey; the listener is called on the main thread.
     */
    public void asyncPutImage(String objectKey, String localFilePath, final OnUploadImgOSSListener listener) {
        File file = localFilePath == null ? null : new File(localFilePath);
        if (TextUtils.isEmpty(objectKey) || file == null || !file.isFile()) {
            Log.w(TAG, "no file to upload: " + localFilePath);
            handler.post(listener::onFaile);
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", objectKey)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(contentType(file.getName())), file))
                .build();
        Request request = new Request.Builder()
                .url(uploadUrl())
                .post(body)
                .build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "upload failed: " + e.getMessage());
                handler.post(listener::onFaile);
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean ok = response.isSuccessful();
                response.close();
                if (ok) {
                    handler.post(listener::onSuccess);
                } else {
                    Log.w(TAG, "upload refused: HTTP " + response.code());
                    handler.post(listener::onFaile);
                }
            }
        });
    }

    private String uploadUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (!TextUtils.isEmpty(server)) {
            return server.endsWith("/") ? server : server + "/";
        }
        return "https://" + bucket + "." + endpoint + "/";
    }

    private static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
