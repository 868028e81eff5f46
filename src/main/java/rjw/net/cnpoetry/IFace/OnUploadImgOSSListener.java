/*
 * Callback for an image upload: success, or failure with no detail.
 */
package rjw.net.cnpoetry.IFace;

public interface OnUploadImgOSSListener {
    public void onSuccess();
    public void onFaile();
}
