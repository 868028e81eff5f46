/*
 * Sends the collection-list and collection-removal requests for CollectionVideoFragment and
 * reports the results back to it. Every list outcome, success or failure, ends in
 * initWorkCollectionList, which receives null when there is no usable data so the fragment can
 * still stop its refresh. Each removal that returns a response, whatever its result, is followed
 * by a reload of page 1.
 */
package rjw.net.cnpoetry.ui.mine.collection.collectionvideofragment;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.baselibrary.utils.ToastUtils;
import rjw.net.cnpoetry.bean.UserCollectionBean;

public class CollectionVideoPresenter extends BasePresenter<CollectionVideoFragment> {

    public void getUserCollection(Context context, int page,String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        // Requests types 1 and 2 together, 8 items per page.
        params.put("type", "1,2");
        params.put("size", 8);
        NetUtil.getRHttp().apiUrl("index.php/api/collect/collectList").addParameter(params).build().request(new RHttpCallback(context, false) {
            @Override
            public void onBusinessError(int code, String msg) {
                super.onBusinessError(code, msg);
                // Null tells the fragment there is no new data while still letting it end refresh
                // and load-more.
                mView.initWorkCollectionList(null);
            }

            @Override
            public void onNetError(int code, String msg) {
                super.onNetError(code, msg);
                mView.initWorkCollectionList(null);
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                UserCollectionBean userCollectionBean = new Gson().fromJson(s, UserCollectionBean.class);
                // Any other code, like an error, gives no list and only ends the refresh or load-more.
                if (userCollectionBean.getCode() == 1) {
                    mView.initWorkCollectionList(userCollectionBean.getData());
                } else {
                    mView.initWorkCollectionList(null);
                }
            }
        });
    }

    public void cancelCollection(Context context, String token, String id, int position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", token);
        String url = "";
        // Position 0 selects the batch endpoint, which takes a comma-separated collect_id. Any
        // other value goes to the single-removal endpoint as relevance_id, with the value itself
        // sent as type.
        if (position == 0) {
            url = "index.php/api/Collect/collectManyRemove";
            params.put("collect_id", id);
        } else {
            url = "index.php/api/Collect/collectRemove";
            params.put("relevance_id", id);
            params.put("type", position);
        }
        NetUtil.getRHttp().apiUrl(url).addParameter(params).build().request(new RHttpCallback(context, false) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // A missing "msg" key throws JSONException, which skips the toast but still
                    // reloads.
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        ToastUtils.showLong("取消收藏");
                        // Success and error codes both reload page 1 so the list reflects the
                        // server; an error code shows the server's msg instead of the fixed text.
                        getUserCollection(context, 1, token);
                    } else {
                        ToastUtils.showLong(msg);
                        getUserCollection(context, 1, token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Reloads even on a parse failure so the list does not stay stale.
                    getUserCollection(context, 1, token);
                }

            }
        });
    }
}
