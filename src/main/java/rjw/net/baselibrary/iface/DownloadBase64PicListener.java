/*
 * Callback for a picture download: it reports a path and a base64 string on success, or calls
 * onFaile.
 */
package rjw.net.baselibrary.iface;

public interface DownloadBase64PicListener {
    void onSuccess(String path, String base64);

    void onFaile();
}
