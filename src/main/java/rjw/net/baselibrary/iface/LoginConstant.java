/*
 * Login constants: a preference key, a content URI and a package name for user data, and picture
 * request codes.
 */
package rjw.net.baselibrary.iface;

public interface LoginConstant {
    String SP_STATE_USER = "user";
    String CONTENT_URI = "content://APP_USER_INFO/user_info";
    String PACKAGE_NAME = "rjw.net.appstore";

    // 请求码
    int CHOOSE_PICTURE = 0;
    int TAKE_PICTURE = 1;// 选择图片和拍摄图片

    int CROP_SMALL_PICTURE = 2;// 裁剪图片


}
