package rjw.net.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import rjw.net.baselibrary.bean.Register;
import rjw.net.baselibrary.iface.LoginConstant;

/**
 * Keeps the login record, the JSON of the login / register answer (Register), in the "user"
 * preferences file. Logged in means a record with a token is stored.
 */
public class UserUtils {

    /**
     * Preferences key of the stored login JSON, inside the file of the same name.
     */
    private static final String KEY_LOGIN = "login_register";

    private static UserUtils instance;

    private UserUtils() {
    }

    public static synchronized UserUtils getInstance() {
        if (instance == null) {
            instance = new UserUtils();
        }
        return instance;
    }

    private SharedPreferencesHelper getHelper(Context context) {
        return new SharedPreferencesHelper(context, LoginConstant.SP_STATE_USER);
    }

    public boolean isLogin(Context context) {
        Register register = getUser(context);
        return register != null && register.getData() != null && register.getData().getUserinfo() != null
                && !TextUtils.isEmpty(register.getData().getUserinfo().getToken());
    }

    /**
     * The stored login record, parsed anew on each call; null when nothing is stored.
     */
    public Register getUser(Context context) {
        String json = (String) getHelper(context).getSharedPreference(KEY_LOGIN, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, Register.class);
    }

    /**
     * Stores json (a Register answer, or an edited copy of the stored one) as the login record.
     */
    public void refreshUserInfo(Context context, String json) {
        getHelper(context).put(KEY_LOGIN, json);
    }

    public void clearLoginState(Context context) {
        getHelper(context).remove(KEY_LOGIN);
    }
}
