/*
 * Runs the poetry and course search screen, in which the user types a keyword, gets results from
 * the presenter, and narrows them with two drop-down filters, one for where the keyword appears
 * and one for grade. initView reads the launch extras and builds the adapters and menus,
 * setListener wires input, history, hot-search and result clicks, and getData asks for history and
 * hot searches. Every search goes through toSearch, which reads the shared fields type, place and
 * grade_id. The result, history and hot-search callbacks then fill the views and refresh history
 * and hot searches again. Search history is laid out in a flow layout that can fold to two lines
 * and unfold again.
 */
package rjw.net.cnpoetry.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rjw.net.baselibrary.base.BaseMvpActivity;
import rjw.net.cnpoetry.R;
import rjw.net.cnpoetry.adapter.HotSearchAdatper;
import rjw.net.cnpoetry.adapter.SearchGradeAdapter;
import rjw.net.cnpoetry.adapter.SearchPlaceAdapter;
import rjw.net.cnpoetry.adapter.SearchResultAdapter;
import rjw.net.cnpoetry.bean.FilterGradeBean;
import rjw.net.cnpoetry.bean.PoetryBean;
import rjw.net.cnpoetry.bean.SearchBean;
import rjw.net.cnpoetry.databinding.ActivitySearchBinding;
import rjw.net.cnpoetry.ui.read.audio.AudioActivity;
import rjw.net.cnpoetry.ui.read.course.poetry.PoetryDetailActivity;

public class SearchActivity extends BaseMvpActivity<SearchPresenter, ActivitySearchBinding> implements View.OnClickListener {

    /**
     * Static, so the one-second search debounce is shared by every instance of this screen, not
     * just the current one.
     */
    private static long lastClickTime;
    /**
     * Search category from the launch intent, -1 if absent; it picks which text a hot-search item
     * fills in, what a result tap opens, and is sent with every request.
     */
    public int type;
    public ArrayList<FilterGradeBean> gradeBeans;
    /**
     * The launch intent, kept and later reused to open poetry details, so its original extras
     * travel along with the new ones.
     */
    public Intent intent;
    public LinearLayout emptyGroup;
    public ImageView empty_img;
    public TextView empty_hint;
    private HotSearchAdatper hotSearchAdatper;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Popup views for the drop-down menu, in the same order as headers: the place list first, the
     * grade grid second.
     */
    private List<View> mPopupViews = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();
    private String headers[] = {"出现位置", "年级"};
    private String places[] = {"全部", "标题", "正文"};
    private String grades[] = {"全部", "一年级", "二年级", "三年级", "四年级", "五年级", "六年级"};
    private SearchPlaceAdapter searchPlaceAdapter;
    private SearchGradeAdapter searchGradeAdapter;
    /**
     * Always the selected place row plus one, so tapping "正文" at row 2 gives place 3.
     */
    public int place = 1;//全部 1, 标题 2, 正文 3
    /**
     * Always the selected grade cell plus one; it is only sent to the server while mIsSelectGrade
     * is true.
     */
    public int grade_id = 1;//全部 1,一年级 2,二年级3,三年级4,四年级5,五年级6,六年级按顺序以此类推
    public int lastSelectedBookId = -1;

    /**
     * Minimum gap in milliseconds between two keyboard search actions.
     */
    public static final int DELAY = 1000;
    /**
     * True only while a grade other than "全部" is picked, which decides whether grade_id or -1 goes
     * into the request.
     */
    private boolean mIsSelectGrade = false;
    private LayoutInflater inflater;

    @Override
    public SearchPresenter getPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("搜索");
        ImmersionBar mStatusBarConfig = ImmersionBar.with(this);
        mStatusBarConfig.statusBarView(binding.view);
        mStatusBarConfig.init();
    }

    /**
     * Requires the launch intent to carry a "bundle" extra, since the bundle is read without a
     * null check.
     */
    @Override
    public void initView() {
        intent = getIntent();
        type = intent.getIntExtra("type", -1);
        Bundle bundle = intent.getBundleExtra("bundle");
        lastSelectedBookId = bundle.getInt("lastSelectedBookId", -1);
        gradeBeans = (ArrayList<FilterGradeBean>) bundle.getSerializable("gradeBeans");
        //热搜
        hotSearchAdatper = new HotSearchAdatper();
        binding.hotsearchRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.hotsearchRecyclerView.setAdapter(hotSearchAdatper);
        //搜索结果
        searchResultAdapter = new SearchResultAdapter();
        searchResultAdapter.setUseEmpty(true);
        // The empty view is inflated with no parent so the result adapter can attach it. Its image
        // and hint are swapped later for "no results" or "network error".
        View emptyGroup = LayoutInflater.from(this).inflate(R.layout.empty_recyclerview, null);
        this.emptyGroup = (LinearLayout) emptyGroup;
        empty_img = emptyGroup.findViewById(R.id.img_content);
        empty_hint = emptyGroup.findViewById(R.id.tv_hint);
        //下拉菜单
        initMenu();
    }

    @Override
    public void setListener() {

        binding.backBtn.setOnClickListener(this);
        binding.clearInput.setOnClickListener(this);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both the clear button and the result area are hidden while the input is empty,
                // so clearing the text returns to history and hot searches.
                if (TextUtils.isEmpty(s)) {
                    binding.clearInput.setVisibility(View.INVISIBLE);
                    binding.areaResult.setVisibility(View.INVISIBLE);
                } else {
                    binding.clearInput.setVisibility(View.VISIBLE);
                    binding.areaResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /**
         * 搜索按钮监听
         */
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // The debounce time is recorded before the empty-text check, so an empty search press
            // still blocks the next press for a second. Example: presses at 0 ms and 600 ms; the
            // second skips the search, refocuses the input and still consumes the action.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && binding.searchInput.isFocusable()) {
                long nowTime = System.currentTimeMillis();
                if (nowTime - lastClickTime > DELAY) {
                    lastClickTime = nowTime;
                    if (TextUtils.isEmpty(binding.searchInput.getText())) {
                        return false;
                    }
                    toSearch();
                } else {
                    binding.searchInput.setFocusable(true);
                    binding.searchInput.setFocusableInTouchMode(true);
                    binding.searchInput.requestFocus();
                }
                return true;
            }
            return false;
        });

        /**
         * 清空历史记录按钮监听
         */
        binding.delete.setOnClickListener(v -> {
            // Asks the presenter to remove the whole history for this type and hides the history
            // area at once, without waiting for the reply.
            mPresenter.removeAllHis(token, type, "all");
            binding.areaHis.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        /**
         * 热搜点击监听
         */
        hotSearchAdatper.setOnItemClickListener((adapter, view, position) -> {
            SearchBean.DataDTO.ListDTO listDTO = (SearchBean.DataDTO.ListDTO) adapter.getData().get(position);
            String s;
            // Type 1 fills the input with the resource name, other types with the description,
            // before searching.
            if (type == 1) {
                s = listDTO.getResource_name();
            } else {
                s = listDTO.getDesc();
            }
            binding.searchInput.setText(s);
            toSearch();
        });
        /**
         * 搜索结果界面空白监听
         */
        emptyGroup.setOnClickListener(v -> {
            toSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        searchResultAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchBean.DataDTO.ListDTO listDTO = (SearchBean.DataDTO.ListDTO) adapter.getData().get(position);
            if (type == 1) {
                // Type 1 fetches course info through the presenter. Other types open poetry
                // details: detail_type is 1 only when the item type is 1, else 2, and teacher_type
                // is 2 when teacher_id is 1, else 1.
                mPresenter.getCourseInfoData(listDTO.id, token);
            } else {
                intent.putExtra("r_id", listDTO.id);
                intent.putExtra("detail_type", listDTO.type == 1 ? 1 : 2);
                intent.putExtra("isLook", false);
                intent.putExtra("teacher_type", listDTO.getTeacher_id() == 1 ? 2 : 1);
                intent.setClass(this, PoetryDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Requests the first page of ten items of both history and hot searches for the current type.
     */
    public void getHotAndHis() {
        mPresenter.getSearchHistory(token, type, 1, 10);
        mPresenter.getHotSearch(token, type, 1, 10);
    }

    @Override
    public void getData() {
        // The loading indicator shown here is hidden by whichever of the history or hot-search
        // callbacks runs.
        showLoading();
        getHotAndHis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.clearInput:
                binding.searchInput.setText("");
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 初始化菜单中的条件
     */
    public void initMenu() {
        ListView placeList = new ListView(this);
        searchPlaceAdapter = new SearchPlaceAdapter(this, places);
        placeList.setDividerHeight(0);
        placeList.setBackground(getResources().getDrawable(R.drawable.bg_cor15_white_btm));
        placeList.setAdapter(searchPlaceAdapter);

        GridView gradeList = new GridView(this);
        gradeList.setNumColumns(2);
        searchGradeAdapter = new SearchGradeAdapter(this, grades);
        gradeList.setAdapter(searchGradeAdapter);
        gradeList.setBackground(getResources().getDrawable(R.drawable.bg_cor15_white_btm));
        gradeList.setOnItemClickListener((parent, view, position, id) -> {

            // Position 0 is "全部", which turns the grade filter off rather than sending grade_id 1.
            if (position == 0) {
                mIsSelectGrade = false;
            } else {
                mIsSelectGrade = true;
            }
            searchGradeAdapter.setSelectPosition(position);
            // Example: tapping "三年级" at position 3 shows that text on the tab and sets grade_id to
            // 4.
            binding.areaResult.setTabMenuText(grades[position]);
            binding.areaResult.closeMenu();
            grade_id = position + 1;
            toSearch();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        placeList.setOnItemClickListener((parent, view, position, id) -> {
            searchPlaceAdapter.setSelectPosition(position);
            binding.areaResult.setTabMenuText(places[position]);
            binding.areaResult.closeMenu();
            place = position + 1;
            toSearch();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

        mPopupViews.add(placeList);
        mPopupViews.add(gradeList);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setAdapter(searchResultAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // headers, mPopupViews and the content view are passed together, so a header must stay in
        // step with its popup at the same index.
        binding.areaResult.setDropDownMenu(headers, mPopupViews, recyclerView);
        searchGradeAdapter.setSelectPosition(0);
        // With the default grade_id of 1 this shows "全部", matching selection 0 in both adapters.
        binding.areaResult.setTabMenuText(grades[grade_id - 1]);
        searchPlaceAdapter.setSelectPosition(0);
    }

    /**
     * 初始化历史搜索
     *
     * @param dataList
     */
    public void initSearchHisData(List<SearchBean.DataDTO.ListDTO> dataList) {
        // History is hidden entirely when the list is empty; otherwise the flow layout is rebuilt
        // from it.
        hideLoading();
        binding.areaHis.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
        initZFlowLayout(dataList);
    }

    /**
     * 初始化搜索结果
     *
     * @param dataList
     */
    public void initSearchResultData(List<SearchBean.DataDTO.ListDTO> dataList) {
        hideLoading();
        //更新历史、热搜数据
        getHotAndHis();
        // The current input is passed as the keyword before the list is set.
        searchResultAdapter.setKeyword(binding.searchInput.getText().toString());
        searchResultAdapter.setList(dataList);
        empty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_search));
        empty_hint.setText("搜索无内容");
        // The empty view is set up again on each reply, because loadFail swaps its image and text
        // for the error state.
        searchResultAdapter.setEmptyView(emptyGroup);
    }


    public void initHotSearchData(List<SearchBean.DataDTO.ListDTO> dataList) {
        hideLoading();
        hotSearchAdatper.setType(type);
        hotSearchAdatper.setList(dataList);
    }

    /**
     * 隐藏软键盘
     */
    private void hideSoftKeyboard() {
        // Hides the keyboard only when some view has focus, since the window token comes from the
        // focused view; any exception is only printed.
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                View focuse = getCurrentFocus();
                if (focuse != null) {
                    imm.hideSoftInputFromWindow(focuse.getWindowToken(), 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据课本id查找年级id
     *
     * @param id 课本id
     * @return 年级id
     */
    public int filterId(int id, ArrayList<FilterGradeBean> gradeBeans) {
        int sel_id = 0;
        for (int i = 0; i < gradeBeans.size(); i++) {
            for (int j = 0; j < gradeBeans.get(i).getIds().size(); j++) {
                if (id == gradeBeans.get(i).getIds().get(j).getId()) {
                    sel_id = gradeBeans.get(i).getGrade_id();
                    break;
                }
            }
        }
        return sel_id;
    }

    public void toSearch() {

        // Blank input never reaches the presenter, so menu taps and empty-view taps do nothing
        // before a keyword exists.
        if (TextUtils.isEmpty(binding.searchInput.getText().toString())) {
            return;
        }
        //隐藏键盘
        hideSoftKeyboard();
        // Moves the cursor to the end of the text, which matters after the input was set from a
        // history or hot-search tap.
        binding.searchInput.setSelection(binding.searchInput.getText().toString().length());
        binding.areaResult.setVisibility(View.VISIBLE);
        showLoading();


        if (mIsSelectGrade) {
            // type and place are sent as strings and grade_id as an int, with -1 standing for no
            // grade filter.
            mPresenter.toSearch(token, binding.searchInput.getText().toString(), "" + type, "" + place, grade_id);
        } else {
            mPresenter.toSearch(token, binding.searchInput.getText().toString(), "" + type, "" + place, -1);
        }

        // 埋点相关代码
        JSONObject json = new JSONObject();
        try {
            json.put("SearchText", binding.searchInput.getText().toString());
            // The analytics event reports type 2 as 1 and every other type as 2.
            json.put("type", type == 2 ? 1 : 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().track("search", json);
    }

    //初始化历史搜索flayout
    private void initZFlowLayout(List<SearchBean.DataDTO.ListDTO> dataList) {
        // The inflater is stored here because initImageView and initImageView2 reuse it, so this
        // method must run before either of them.
        inflater = LayoutInflater.from(this);
        mViewList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            TextView tv = (TextView) inflater.inflate(
                    R.layout.item_search_history, binding.flowlayout, false);
            tv.setText(dataList.get(i).getDesc());
            tv.setTag(dataList.get(i).getId());
            mViewList.add(tv);
        }
        binding.flowlayout.setChildren(mViewList);
        // The listener removes itself on its first call, so line counts are read once, after the
        // new children have been laid out.
        binding.flowlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.flowlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = binding.flowlayout.getLineCount();
                int count = binding.flowlayout.getTwoLineViewCount();
                // When history needs more than two lines it collapses to the number of views that
                // fit in two lines, plus an expand arrow.
                if (lineCount > 2) {
                    initImageView2(dataList, count);
                }
            }
        });
        // Tag positions index straight into dataList, so a tag's position has to match its history
        // item.
        binding.flowlayout.setOnTagClickListener((view, position) -> {
            binding.searchInput.setText(dataList.get(position).getDesc());
            toSearch();
        });
    }

    //显示全部历史，并添加收起按钮
    private void initImageView(List<SearchBean.DataDTO.ListDTO> dataList, int count) {
        mViewList.clear();
        for (int i = 0; i < dataList.size(); i++) {
            TextView tv = (TextView) inflater.inflate(
                    R.layout.item_search_history, binding.flowlayout, false);
            tv.setText(dataList.get(i).getDesc());
            tv.setTag(dataList.get(i).getId());
            mViewList.add(tv);
        }
        ImageView view = (ImageView) inflater.inflate(
                R.layout.item_search_history_img, binding.flowlayout, false);
        view.setImageResource(R.drawable.ic_arrow_top);
        view.setOnClickListener(v -> {
            initImageView2(dataList, count);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mViewList.add(view);
        binding.flowlayout.setChildren(mViewList);
    }

    //只显示前 count 条历史，并添加展开按钮
    private void initImageView2(List<SearchBean.DataDTO.ListDTO> dataList, int count) {
        mViewList.clear();
        for (int i = 0; i < count; i++) {
            TextView tv = (TextView) inflater.inflate(
                    R.layout.item_search_history, binding.flowlayout, false);
            tv.setText(dataList.get(i).getDesc());
            tv.setTag(dataList.get(i).getId());
            mViewList.add(tv);
        }
        ImageView view = (ImageView) inflater.inflate(
                R.layout.item_search_history_img, binding.flowlayout, false);
        view.setImageResource(R.drawable.ic_arrow_down);
        view.setOnClickListener(v -> {
            initImageView(dataList, count);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mViewList.add(view);
        binding.flowlayout.setChildren(mViewList);
        // The added arrow can push the layout onto a third line. If so, this re-collapses with one
        // view fewer than the newly measured two-line count, and repeats until the list fits in
        // two lines.
        binding.flowlayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.flowlayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int lineCount = binding.flowlayout.getLineCount();
                // This local count is the fresh measurement and shadows the parameter passed in.
                int count = binding.flowlayout.getTwoLineViewCount();
                //lineCount 大于2时
                if (lineCount > 2) {
                    initImageView2(dataList, count - 1);
                }
            }
        });
    }

    /**
     * 跳转音频页面
     *
     * @param audioTrackBean
     */
    public void intentAudio(PoetryBean audioTrackBean) {
        // A fresh intent is used here, unlike the detail route, so no launch extras are carried
        // along; fromType 1 goes with the poetry bean.
        Intent intent = new Intent();
        intent.putExtra("poetryBean", audioTrackBean);
        intent.putExtra("fromType", 1);

        intent.setClass(this, AudioActivity.class);
        startActivity(intent);
    }

    /**
     * 加载失败
     */
    public void loadFail() {
        // Clears the results and shows the error picture and "网络错误" in the shared empty view.
        // Tapping that view runs toSearch again as a retry.
        hideLoading();
        ArrayList<SearchBean.DataDTO.ListDTO> dataList = new ArrayList<>();
        searchResultAdapter.setList(dataList);
        empty_img.setImageDrawable(getResources().getDrawable(R.drawable.error_search));
        empty_hint.setText("网络错误");
        searchResultAdapter.setEmptyView(emptyGroup);
    }
}
