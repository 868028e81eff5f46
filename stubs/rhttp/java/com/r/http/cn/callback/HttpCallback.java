/*
 * Stand-in for the RHttp fork's HttpCallback (com.r.http.cn, not served by Maven Central): only what this
 * app calls. RHttp calls the dispatch* methods on the main thread; they run the hooks that the app's
 * RHttpCallback and its subclasses override:
 *   body received: onConvert(body), then isBusinessOk() ? onSuccess(..) : onBusinessError(code, msg)
 *                  (every callback gets onSuccess(String body), a typed one then onSuccess(T) too);
 *                  onConvert throwing gives onError(Throwable);
 *   HTTP status other than 2xx: onNetError(status, reason);
 *   no answer (no connection, bad URL): onError(Throwable), which by default reports onNetError(-1, message);
 *   cancelled: onCancel().
 * onMyComplete() ends every request and dismisses the loading dialog shown when isShowDialog is true.
 */
package com.r.http.cn.callback;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.r.http.cn.R;
import com.r.http.cn.weight.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpCallback<T> implements RawBodyCallback {

    private static final String TAG = "RHttp";

    private final Context context;
    private final boolean isShowDialog;
    private LoadingDialog loadingDialog;

    public HttpCallback(Context context, Boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog != null && isShowDialog;
    }

    /**
     * Turns the response body into the value given to onSuccess(T).
     */
    public abstract T onConvert(String data);

    /**
     * Asked after onConvert; false leads to onBusinessError instead of onSuccess.
     */
    public abstract boolean isBusinessOk();

    public void onSuccess(T value) {
    }

    /**
     * code and msg are the "code" and "msg" fields of the response body.
     */
    public void onBusinessError(int code, String desc) {
    }

    /**
     * code is the HTTP status, or -1 when no HTTP answer was received.
     */
    public void onNetError(int code, String desc) {
        Log.w(TAG, "net error " + code + ": " + desc);
    }

    public void onError(Throwable t) {
        Log.w(TAG, "request failed", t);
        onNetError(-1, String.valueOf(t.getMessage()));
    }

    public void onCancel() {
    }

    public void onMyComplete() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * The context given to the constructor; RHttp.cancel(tag) cancels the requests whose callback has
     * this context.
     */
    public final Context getContext() {
        return context;
    }

    /** Called by RHttp when the request is sent. */
    public final void dispatchStart() {
        if (isShowDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new LoadingDialog(context, R.style.LoadingDialog);
            loadingDialog.show();
        }
    }

    /** Called by RHttp with the body of a 2xx answer. */
    public final void dispatchBody(String body) {
        try {
            T value;
            boolean ok;
            try {
                value = onConvert(body);
                ok = isBusinessOk();
            } catch (RuntimeException e) {
                onError(e);
                return;
            }
            if (!ok) {
                int code = 0;
                String msg = "";
                try {
                    JSONObject json = new JSONObject(body);
                    code = json.optInt("code");
                    msg = json.optString("msg");
                } catch (JSONException e) {
                    Log.w(TAG, "business error without a JSON body", e);
                }
                onBusinessError(code, msg);
            } else {
                // Every callback gets the raw body; a typed one then gets the converted value too.
                onSuccess(body);
                if (!wantsBody()) {
                    onSuccess(value);
                }
            }
        } finally {
            onMyComplete();
        }
    }

    /** Called by RHttp for an answer whose status is not 2xx. */
    public final void dispatchHttpError(int status, String reason) {
        try {
            onNetError(status, reason);
        } finally {
            onMyComplete();
        }
    }

    /** Called by RHttp when no answer came. */
    public final void dispatchError(Throwable t) {
        try {
            onError(t);
        } finally {
            onMyComplete();
        }
    }

    /** Called by RHttp when the request was cancelled. */
    public final void dispatchCancel() {
        try {
            onCancel();
        } finally {
            onMyComplete();
        }
    }

    /**
     * True when this callback's type argument is String, Object or missing (raw type): it then gets the
     * body through onSuccess(String) only.
     */
    private boolean wantsBody() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = getClass();
        while (c != null && c != HttpCallback.class) {
            Type sup = c.getGenericSuperclass();
            Class<?> raw;
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                raw = (Class<?>) p.getRawType();
                Type[] args = p.getActualTypeArguments();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) {
                    Type arg = args[i];
                    if (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
            } else {
                raw = (Class<?>) sup;
            }
            c = raw;
        }
        Type t = bound.get(HttpCallback.class.getTypeParameters()[0]);
        return t == null || t instanceof TypeVariable || t == String.class || t == Object.class;
    }
}
