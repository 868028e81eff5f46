/*
 * A single shared instance keeps the user profile as one JSON string in a preferences file.
 * refreshUserInfo writes it, getUserStorage reads it back as a UserInfoBean, and clearUser deletes
 * it. Each call opens the file through a new helper, and the instance itself holds no fields
 * beyond the constants.
 */
package rjw.net.cnpoetry.utils;

import android.content.Context;
import android.text.TextUtils;

import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.SharedPreferencesHelper;
import rjw.net.cnpoetry.bean.UserInfoBean;

/**
 * Keeps the last api/user/getUser answer (UserInfoBean JSON). The login itself (token) is kept by
 * UserUtils.
 */
public class UserStorage {

    private static final String FILE_NAME = "user_storage";
    private static final String KEY_USER_INFO = "user_info";

    private static UserStorage instance;

    private UserStorage() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized UserStorage getInstance() {
        if (instance == null) {
            instance = new UserStorage();
        }
        return instance;
    }

    /**
     * The stored user, or null when none is stored.
     */
    public UserInfoBean getUserStorage(Context context) {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(context, FILE_NAME);
        String json = (String) helper.getSharedPreference(KEY_USER_INFO, "");
        // An empty string and a null result both give null without any attempt to parse.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, UserInfoBean.class);
    }

    public void refreshUserInfo(Context context, String userInfoJson) {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(context, FILE_NAME);
        // The JSON is stored as given and is not checked here; it is parsed only when
        // getUserStorage reads it.
        helper.put(KEY_USER_INFO, userInfoJson);
    }

    public void clearUser(Context context) {
        SharedPreferencesHelper helper = new SharedPreferencesHelper(context, FILE_NAME);
        // Removes only this key and leaves the rest of the file as it is.
        helper.remove(KEY_USER_INFO);
    }
}
