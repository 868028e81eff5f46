/*
 * A base HTTP callback that parses each response string twice. The first pass reads it into a
 * Response envelope, with the String factory registered, to get its code and success flag. The
 * second pass reads it into the subclass's type argument T, and onSuccess receives that result.
 * Specific codes are routed to onBusinessError, and isBusinessOk reports the envelope's success,
 * which relies on onConvert having set response. A 401 network error posts a NeedLoginEvent on the
 * default EventBus before the base handling runs.
 */
package rjw.net.baselibrary.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.r.http.cn.callback.HttpCallback;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import rjw.net.baselibrary.base.NeedLoginEvent;
import rjw.net.baselibrary.net.model.Response;
import rjw.net.baselibrary.utils.GsonUtils;

public abstract class RHttpCallback<T> extends HttpCallback<T> {

    private T responseBean;
    private Response response;

    public RHttpCallback(Context context, Boolean isShowDialog) {
        super(context, isShowDialog);
    }

    /**
     * convert返回的 String 转化成对应的bean
     */
    public T convert(String json) {
        // This only works when the concrete class directly extends RHttpCallback with a concrete
        // type argument. For example, new RHttpCallback<UpdateVersionBean>(ctx, true){...}
        // resolves to UpdateVersionBean.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T bean = GsonUtils.fromJson(json, type);
        responseBean = bean;
        return bean;
    }

    /**
     * 如果返回false 就会执行 onBusinessError 方法
     */
    @Override
    public boolean isBusinessOk() {
        //返回false 就会执行 onBusinessError 方法
        return response.isSuccess();
    }

    /**
     *  执行 onConvert 返回的 bean 会被传到 onSuccess 方法参数里
     */
    @Override
    public T onConvert(String string) {
        response = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
                .create().fromJson(string, Response.class);
        response.getResult();
        int state = response.getCode();
        T obj = null;
        try {
            obj = convert(string);
            String errMessage;

            // Codes 8 and 1000 through 1003 invoke onBusinessError with the envelope's message.
            // The parsed bean is still returned.
            switch (state) {
                case 8:
                case 1000:
                case 1001:
                case 1002:
                case 1003:
                    errMessage = response.getMsg();
                    onBusinessError(state, errMessage);
                    break;
                default:
                    break;
            }

            return obj;
        } catch (Exception e) {
            Log.d("zhd_error", "onConvert: " + e.getMessage());
        }
        return obj;
    }

    /**
     * This is a no-op by default. Subclasses override it to react to the codes that onConvert
     * routes here.
     */
    @Override
    public void onBusinessError(int code, String err) {
    }

    @Override
    public void onNetError(int errorCode, String msg) {
        // Only status 401 posts the login event, and every error code still reaches the base
        // handler.
        if (errorCode == 401) {
            EventBus.getDefault().post(new NeedLoginEvent());
        }
        super.onNetError(errorCode, msg);
    }

    @Override
    public void onCancel() {
    }

    public void onShowMsg(String msg) {
    }

    @Override
    public void onSuccess(T bean) {
    }
}
