/*
 * Sends the requests behind the "mine" screen and passes each response to MineFragment.
 * getTodayExData and getWeekExData post the token and forward the parsed bean to initTodayExData
 * and initWeekExBean without checking its code. messageNum reads the token from the stored user
 * itself and forwards the count to getMessageNum. getUser takes the raw JSON string, checks its
 * code and, on 1, saves that string through UserStorage; every method other than getUser reads
 * mView when it builds its callback.
 */
package rjw.net.cnpoetry.ui.mine;

import android.content.Context;

import androidx.databinding.ObservableField;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.GsonUtils;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.baselibrary.utils.UserUtils;
import rjw.net.cnpoetry.bean.MessageNumBean;
import rjw.net.cnpoetry.bean.TodayExBean;
import rjw.net.cnpoetry.bean.UserInfoBean;
import rjw.net.cnpoetry.bean.WeekExBean;
import rjw.net.cnpoetry.utils.UserStorage;

public class MinePresenter extends BasePresenter<MineFragment> {
    /**
     * Created empty in the constructor so the layout binding sees a non-null holder; the list
     * inside is null until something sets it.
     */
    public ObservableField<List<String>> scheduleData;

    public MinePresenter() {
        scheduleData = new ObservableField<>();
    }

    public void getTodayExData(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Sent with post(), unlike getUser and messageNum, which use the builder's default method.
        NetUtil.getRHttp().post().apiUrl("index.php/api/user/getExercise").addParameter(params).build().request(new RHttpCallback<TodayExBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int errorCode, String errorMsg) {
                super.onBusinessError(errorCode, errorMsg);
            }

            @Override
            public void onNetError(int httpStatusCode, String errorMsg) {
                super.onNetError(httpStatusCode, errorMsg);
            }

            @Override
            public void onSuccess(TodayExBean result) {
                super.onSuccess(result);
                // Forwarded whatever its code, so the fragment handles any response that the
                // callback treats as a success.
                mView.initTodayExData(result);
            }
        });
    }

    public void getUser(Context context, String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);

        NetUtil.getRHttp().apiUrl("api/user/getUser")
                .addParameter(params).build()
                .request(new RHttpCallback(context, false) {

                    @Override
                    public void onBusinessError(int errorCode, String errorMsg) {
                        super.onBusinessError(errorCode, errorMsg);
                        // Every business error is shown as a network-settings toast, whatever
                        // errorCode says.
                        ToastUtils.showLong("检查您的网络设置");
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        UserInfoBean userInfoBean = GsonUtils.fromJson(result, UserInfoBean.class);
                        if (userInfoBean.getCode() == 1) {
                            // Only a code of 1 replaces the stored user; other codes leave it
                            // untouched.
                            UserStorage.getInstance().refreshUserInfo(context, result);
                        }
                    }
                });
    }

    public void getWeekExData(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        NetUtil.getRHttp().post().apiUrl("index.php/api/user/getStatisticalLearning").addParameter(params).build().request(new RHttpCallback<WeekExBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int errorCode, String errorMsg) {
                super.onBusinessError(errorCode, errorMsg);
            }

            @Override
            public void onNetError(int httpStatusCode, String errorMsg) {
                super.onNetError(httpStatusCode, errorMsg);
            }

            @Override
            public void onSuccess(WeekExBean result) {
                super.onSuccess(result);
                mView.initWeekExBean(result);
            }
        });
    }

    public void messageNum() {
        //未登录则不请求
        if (!UserUtils.getInstance().isLogin(mView.getContext())) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Taken from storage rather than from a parameter, so it works in onResume before
        // MineFragment has set its own token field.
        params.put("token", UserUtils.getInstance().getUser(mView.getMContext()).getData().getUserinfo().getToken());
        NetUtil.getRHttp().apiUrl("api/Message/getMsgAllTotal").addParameter(params).build().request(new RHttpCallback<MessageNumBean>(mView.getMContext(), false) {
            @Override
            public void onBusinessError(int errorCode, String errorMsg) {
                super.onBusinessError(errorCode, errorMsg);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onSuccess(MessageNumBean result) {
                super.onSuccess(result);
                mView.getMessageNum(result);
            }
        });
    }
}
