/*
 * Sends the three network requests behind the collected-recordings screen and reports back to
 * CollectionRecordFragment through mView. Collection pages are parsed with Gson, and each callback
 * calls initWorkCollectionList, using an empty bean on failure so the fragment can still end its
 * refresh. Cancelling posts the selected share ids and then reloads page 1 whatever the outcome.
 * The detail request forwards a code-1 reply to intentAudioResult.
 */
package rjw.net.cnpoetry.ui.mine.collection.collectionskills;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.ReadAloudInfo;
import rjw.net.cnpoetry.bean.WorkCollectionBean;

public class CollectionRecordPresenter extends BasePresenter<CollectionRecordFragment> {
    /**
     * Requests one page of 8 items for the given token; the page number comes from the fragment.
     */
    public void getWorkCollection(Context context, int page, String token){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("page",page);
        map.put("size",8);

        NetUtil.getRHttp().apiUrl("index.php/api/Share/shareGetCollect").addParameter(map).build().request(new RHttpCallback(context, false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
                // Business errors show a network-settings toast and still send an empty bean, so
                // the fragment finishes its refresh and can show the empty tip.
                ToastUtils.showLong("检查您的网络设置");
                mView.initWorkCollectionList(new WorkCollectionBean());
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
                // Network errors skip the toast but take the same empty-bean path.
                mView.initWorkCollectionList(new WorkCollectionBean());
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                WorkCollectionBean workCollectionBean=new Gson().fromJson(response, WorkCollectionBean.class);
                // A code other than 1 is logged, and only ends the refresh or load-more: the
                // fragment's list stays as it was.
                if(workCollectionBean.code==1){
                   mView.initWorkCollectionList(workCollectionBean);
                }else{
                    Log.i("onSuccess",workCollectionBean.msg);
                    mView.initWorkCollectionList(new WorkCollectionBean());
                }
            }
        });
    }

    /**
     * share_id holds either one value or several joined by commas, as built in the fragment's
     * cancelAll handler.
     */
    public void cancelCollection(Context context, String token, String share_id){
        HashMap<String,Object> map=new HashMap<>();
        map.put("token",token);
        map.put("share_id",share_id);
        NetUtil.getRHttp().post().apiUrl("index.php/api/Share/shareCancelCollect").addParameter(map).build().request(new RHttpCallback(context, false) {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    int code=jsonObject.getInt("code");
                    String msg=jsonObject.getString("msg");
                    // Success shows a confirmation toast and failure shows the server's msg. Every
                    // branch, including unparseable JSON, reloads page 1 so the list shows the
                    // server's current state.
                    if(code==1){
                        ToastUtils.showLong("取消收藏");
                        getWorkCollection(context,1,token);
                    }else{
                        ToastUtils.showLong(msg);
                        getWorkCollection(context,1,token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    getWorkCollection(context,1,token);
                }
            }
        });
    }
    /**
     * Loads one recording's detail and writes the requested read_aloud_id onto the returned data
     * before passing it on, because the fragment puts that value into the bundle.
     */
    public void getReadDetail(String  token, int read_aloud_id) {
        Map<String, Object> paramas = new HashMap<>();
        paramas.put("read_aloud_id", read_aloud_id);
        paramas.put("token", token);
        NetUtil.getRHttp().apiUrl("index.php/api/Readaloud/readAloudInfo").addParameter(paramas).build()
                .request(new RHttpCallback<ReadAloudInfo>(mView.getMContext(),false) {
                    @Override
                    public void onBusinessError(int code, String msg) {
                        super.onBusinessError(code, msg);
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                    }

                    @Override
                    public void onSuccess(ReadAloudInfo readAloudInfo) {
                        super.onSuccess(readAloudInfo);
                        if(readAloudInfo.code==1){
                            readAloudInfo.data.setRead_aloud_id(read_aloud_id);
                            mView.intentAudioResult(readAloudInfo.data);
                        }else{
                            // On a code other than 1, only the server's message is shown and the
                            // fragment is not called.
                            ToastUtils.showShort(readAloudInfo.msg);
                        }

                    }
                });
    }
}
