/*
 * Presenter for the search screen. Each public method packs a token and request fields into a map
 * and posts it through the shared NetUtil client to one backend endpoint. The parsed bean then
 * goes back to the SearchActivity held in mView: hot searches, search history and search results
 * feed the view's matching init methods, and a course lookup opens audio. History removal reports
 * nothing to the view, and only toSearch tells the view about failures, through loadFail. Calls
 * are asynchronous, so results arrive later through these callbacks rather than as return values.
 */
package rjw.net.cnpoetry.ui.search;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rjw.net.baselibrary.base.BasePresenter;
import rjw.net.baselibrary.net.NetUtil;
import rjw.net.baselibrary.net.RHttpCallback;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.SearchBean;

public class SearchPresenter extends BasePresenter<SearchActivity> {

    /**
     * Looks up one resource by r_id. Only when the response and its data are both non-null does it
     * pass the whole PoetryBean to mView.intentAudio, so an empty or null reply leaves the screen
     * unchanged.
     */
    public void getCourseInfoData(int r_id, String token) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("r_id", r_id);
        NetUtil.getRHttp().post().apiUrl("api/Course/getResourceInfo").addParameter(params).build()
                .request(new RHttpCallback<PoetryBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(PoetryBean result) {
                        super.onSuccess(result);
                        if (result != null && result.getData() != null) {
                            mView.intentAudio(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();

                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);

                    }
                });
    }

    /**
     * type picks the endpoint and is not sent itself: 1 asks the read-aloud hot-resource API, and
     * any other value asks the general hot-search API. Both get token, page and size.
     */
    public void getHotSearch(String token, int type, int page, int size) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("page", page);
        params.put("size", size);
        String api;
        if (type == 1) {
            api = "index.php/api/Readaloud/getHotResource";
        } else {
            api = "index.php/api/Search/getHotSearch";
        }

        NetUtil.getRHttp().post().apiUrl(api).addParameter(params).build()
                .request(new RHttpCallback<SearchBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(SearchBean result) {
                        super.onSuccess(result);

                        // The list is forwarded only when non-null, so an absent list keeps
                        // whatever hot entries the view already shows.
                        List<SearchBean.DataDTO.ListDTO> list = result.data.list;
                        if (list != null) {
                            mView.initHotSearchData(list);
                        }

                    }

                    @Override
                    public void onNetError(int code, String message) {
                        super.onNetError(code, message);
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);

                    }
                });
    }

    /**
     * Unlike getHotSearch, type travels to the server here as a parameter, and a single endpoint
     * serves every type.
     */
    public void getSearchHistory(String token, int type, int page, int size) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("page", page);
        params.put("size", size);

        NetUtil.getRHttp().post().apiUrl("index.php/api/Search/getSearchLog").addParameter(params).build()
                .request(new RHttpCallback<SearchBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(SearchBean result) {
                        super.onSuccess(result);

                        List<SearchBean.DataDTO.ListDTO> list = result.data.list;
                        if (list != null) {
                            mView.initSearchHisData(list);
                        }

                    }

                    @Override
                    public void onNetError(int code, String message) {
                        super.onNetError(code, message);
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);

                    }
                });
    }

    /**
     * ids is passed through as one string, so the caller decides its format. Success pushes
     * nothing to the view, which must refresh its history itself if needed.
     */
    public void removeAllHis(String token, int type, String ids) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("ids", ids);
        params.put("type", type);

        NetUtil.getRHttp().post().apiUrl("index.php/api/Search/removeSearchLog").addParameter(params).build()
                .request(new RHttpCallback<SearchBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(SearchBean result) {
                        super.onSuccess(result);


                    }

                    @Override
                    public void onNetError(int code, String message) {
                        super.onNetError(code, message);
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);

                    }
                });
    }

    /**
     * A gradeId of -1 means no grade filter, and grade_id is then left out of the request
     * entirely. For example, gradeId 3 sends grade_id=3, while -1 sends only token, search, type
     * and place.
     */
    public void toSearch(String token, String search, String type, String place, int gradeId) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("search", search);
        params.put("type", type);
        params.put("place", place);
        if (gradeId != -1) {
            params.put("grade_id", gradeId);
        }

        NetUtil.getRHttp().post().apiUrl("index.php/api/Search/getSearch").addParameter(params).build()
                .request(new RHttpCallback<SearchBean>(mView.getMContext(), false) {
                    @Override
                    public void onSuccess(SearchBean result) {
                        super.onSuccess(result);
                        List<SearchBean.DataDTO.ListDTO> list = result.data.list;
                        // There is no null check here, so the view receives the list even when it
                        // is null and must handle that case.
                        mView.initSearchResultData(list);
                    }

                    @Override
                    public void onNetError(int code, String message) {
                        super.onNetError(code, message);
                        // Both network and business errors end in loadFail, so the view can leave
                        // its loading state either way.
                        mView.loadFail();
                    }

                    @Override
                    public void onBusinessError(int code, String message) {
                        super.onBusinessError(code, message);
                        mView.loadFail();

                    }
                });
    }
}
