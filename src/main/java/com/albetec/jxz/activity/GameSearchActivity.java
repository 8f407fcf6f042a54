/*
 * Runs a game search screen made of a text box, a grid of past searches read from shared
 * preferences, a grid of hot searches and a paged result list. The keyboard's search action, the
 * search buttons, or a tap on a history or hot term all lead to search(), which requests page 1
 * through the presenter and appends the term to the stored history. The presenter answers through
 * the View callbacks. In gameList, rows are merged into mData according to the isDownRefesh and
 * isLoadMore flags set just before each request, and then the history and hot panes are replaced
 * by either the list or the no-data pane. Pull-to-refresh reloads page 1, and scrolling to the end
 * asks for the next page with the same term.
 */
package com.albetec.jxz.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.albetec.jxz.R;
import com.albetec.jxz.adapter.SearchAdapter;
import com.albetec.jxz.contract.GameActivityCon;
import com.albetec.jxz.presenter.GameActivityPre;
import com.albetec.jxz.utils.GameSDKUtils;
import com.albetec.lib_common.adapter.RecycleHolder;
import com.albetec.lib_common.adapter.RecyclerAdapter;
import com.albetec.lib_common.base.BaseActivity;
import com.albetec.lib_common.base.BaseResponse;
import com.albetec.lib_common.bean.GameInfo;
import com.albetec.lib_common.utils.ComUtil;
import com.albetec.lib_common.utils.LogUtils;
import com.albetec.lib_common.utils.SharedPreferencesUtil;
import com.albetec.lib_common.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 游戏搜索页
 */
public class GameSearchActivity extends BaseActivity<GameActivityCon.View, GameActivityCon.Presenter> implements GameActivityCon.View {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_hot_search)
    LinearLayout ll_hot_search;
    @BindView(R.id.ll_default_data)
    LinearLayout ll_default_data;//默认数据
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.rv_hot_search)
    RecyclerView rv_hot_search;
    @BindView(R.id.lrv)
    LRecyclerView lrv;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_cancel_page)
    TextView tv_cancel_page;
    @BindView(R.id.tv_search)
    TextView tv_search;

    /**
     * Set by onLoadMore before a next-page request so gameList appends the rows instead of
     * replacing them; refreshData clears it.
     */
    private boolean isLoadMore = false;
    /**
     * Set by getFirstPageData so gameList replaces mData with the response; if neither this nor
     * isLoadMore is set when a response arrives, mData is left as it was.
     */
    private boolean isDownRefesh = false;
    /**
     * 1-based page sent by getOrderList; reset to 1 for a new search or refresh and raised by one
     * for each load-more.
     */
    private int currentPage = 1;
    /**
     * Rows backing the result adapter; the same list instance is handed to the RecyclerAdapter, so
     * it is changed in place and never reassigned.
     */
    private ArrayList<GameInfo> mData = new ArrayList<>();

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private RecyclerAdapter<GameInfo> adapter;
    private SearchAdapter searchAdapter;
    private SearchAdapter hotsearchAdapter;//热门搜索
    /**
     * History terms for the history grid, newest first and without repeats; it is reassigned on
     * each rebuild, so the adapter must be given the new list every time.
     */
    private List<String> searchList = new ArrayList<>();
    /**
     * Starts as the built-in terms added in init and is replaced by the presenter's list in
     * queryHotSearchGame.
     */
    private List<String> hotsearchList = new ArrayList<>();
    /**
     * Trimmed text of the search box, kept current by the text watcher and by search(), and sent
     * as the query by getOrderList.
     */
    private String search;

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_search;
    }

    @Override
    public GameActivityCon.Presenter createPresenter() {
        return new GameActivityPre(this);
    }

    @Override
    public GameActivityCon.View createView() {
        return this;
    }

    @Override
    public void init() {
        StatusBarUtils.with(this).init();
        ComUtil.changeStatusBarTextColor(this, true);
        // Must run before the init calls below, which use the bound views; until then every bound
        // field is null.
        ButterKnife.bind(this);

        // Fallback hot terms, shown until queryHotSearchGame replaces the list with the
        // presenter's data.
        hotsearchList.add("宝塔之战");
        hotsearchList.add("别吃鸡");
        hotsearchList.add("特工使命");
        hotsearchList.add("功夫鸡");
        hotsearchList.add("梦幻水果");
        hotsearchList.add("暴击联盟");
        hotsearchList.add("水果联盟");

        initSearchRecyclerView();
        initHotSearchRecyclerView();//初始化热门搜索
        initLRecyclerVeiw();

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search key starts a search; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit. A non-empty trimmed text shows the clear and search buttons,
                // while empty text brings back the cancel button and the history and hot panes and
                // hides the no-data pane.
                search = etSearch.getText().toString().trim();
                if (!ComUtil.isEmpty(search)) {
                    tv_cancel.setVisibility(View.VISIBLE);
                    tv_search.setVisibility(View.VISIBLE);
                    tv_cancel_page.setVisibility(View.GONE);
                } else {
                    tv_cancel.setVisibility(View.GONE);
                    tv_search.setVisibility(View.GONE);
                    tv_cancel_page.setVisibility(View.VISIBLE);

                    ll_default_data.setVisibility(View.GONE);
                    llSearch.setVisibility(View.VISIBLE);
                    ll_hot_search.setVisibility(View.VISIBLE);//热门搜索
                }
            }
        });

        // Called after initHotSearchRecyclerView so hotsearchAdapter already exists when the
        // answer reaches queryHotSearchGame.
        getPresenter().queryHotSearchGame(false, false);

    }

    private void initSearchRecyclerView() {
        String def = SharedPreferencesUtil.getString(GameSearchActivity.this, "searchGame", "");
        if (!ComUtil.isEmpty(def)) {
            // Arrays.asList gives a fixed-size list, so after the set drops repeats the terms are
            // copied into a new ArrayList. The list is reversed first and the set keeps that
            // order, so the newest term comes first.
            searchList = Arrays.asList(def.split(","));
            Collections.reverse(searchList);
            HashSet hashSet = new LinkedHashSet(searchList);
            searchList = new ArrayList<>();
            searchList.addAll(hashSet);
        }
        // With no stored history, the whole history section is hidden.
        if (searchList.isEmpty()) {
            llSearch.setVisibility(View.GONE);
        } else {
            llSearch.setVisibility(View.VISIBLE);
        }
        searchAdapter = new SearchAdapter(GameSearchActivity.this);
        // Four terms per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        rvSearch.setLayoutManager(gridLayoutManager);
        rvSearch.setAdapter(searchAdapter);
        //搜索历史
        searchAdapter.setDatas(searchList);
        searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onHeadItemClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // setText fires afterTextChanged, which updates the buttons; search() then reads
                // the text box again, so the value assigned on the next line is replaced by its
                // trimmed form.
                etSearch.setText(searchList.get(position));
                search = searchList.get(position);
                search();
            }
        });
    }

    /**
     * 热门搜索项
     */
    private void initHotSearchRecyclerView() {
        hotsearchAdapter = new SearchAdapter(GameSearchActivity.this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false);
        rv_hot_search.setLayoutManager(gridLayoutManager);
        rv_hot_search.setAdapter(hotsearchAdapter);
        hotsearchAdapter.setDatas(hotsearchList);
        hotsearchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {
            @Override
            public void onHeadItemClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                // Same flow as a history tap, using the hot term.
                etSearch.setText(hotsearchList.get(position));
                search = hotsearchList.get(position);
                search();
            }
        });
    }


    private void initLRecyclerVeiw() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        lrv.setLayoutManager(mLinearLayoutManager);
        lrv.setRefreshProgressStyle(23);
        lrv.setArrowImageView(R.mipmap.news_renovate);
        lrv.setLoadingMoreProgressStyle(22);

        // Binds each GameInfo into a result row; because mData is passed by reference, changes
        // made in gameList show after notifyDataSetChanged.
        adapter = new RecyclerAdapter<GameInfo>(this, mData, R.layout.layout_item_game_search) {

            @Override
            public void convert(RecycleHolder holder, GameInfo gameInfo, int position) {
                holder.setText(R.id.tv_title, gameInfo.getName());
                // Uses the name as the description when the title is empty.
                holder.setText(R.id.tv_description, ComUtil.isEmpty(gameInfo.getTitle()) ? gameInfo.getName() : gameInfo.getTitle());
                // Shows a plus sign, the formatted max profit and then the unit, with no spaces
                // between them.
                holder.setText(R.id.tv_price, "+" + ComUtil.decimalFormat(gameInfo.getMaxProfit()) + gameInfo.getUnit());

                if (!ComUtil.isEmpty(gameInfo.getIcon())) {
                    String s = gameInfo.getIcon().replace("\\", "");
                    LogUtils.i(s);
                    holder.setGlideImage(R.id.iv_icon, s, R.mipmap.ic_game, GameSearchActivity.this);
                }
            }
        };
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrv.setAdapter(mLRecyclerViewAdapter);

        lrv.setFooterViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        lrv.setHeaderViewColor(R.color.color_blue, R.color.text_gray, R.color.elegant_bg);
        lrv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 with the current term.
                getFirstPageData();
            }
        });

        lrv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The flag is set and the page raised before the request so gameList appends the
                // answer as the next page; after page 1, the first load-more asks for page 2.
                isLoadMore = true;
                currentPage++;
                getOrderList();
            }
        });

        //点击条目进入详情
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // The click position is one more than the mData index, so position 1 maps to the
                // first game.
                GameSDKUtils.gotoDetail(GameSearchActivity.this, GameSearchActivity.this, mData.get(position - 1));
            }
        });
    }

    /**
     * 获取第一页数据
     */
    private void getFirstPageData() {
        // The flag must be set before the request so the answer replaces mData rather than
        // extending it.
        isDownRefesh = true;
        currentPage = 1;
        getOrderList();
    }

    private void getOrderList() {
        // Sends the current term and page; the other arguments are the same on every call.
        getPresenter().gameList("", search, -1, currentPage, true, false);
    }

    /**
     * 刷新数据完成
     */
    private void refreshData() {
        // lrv is null once the bindings are cleared by unbind, and in that case this returns
        // without touching the list.
        if (lrv == null) {
            return;
        }
        // Ends the refresh or load-more indicator, redraws the rows and clears both flags, so the
        // next response is merged only according to the flags its own request sets.
        lrv.refreshComplete(currentPage);
        mLRecyclerViewAdapter.notifyDataSetChanged();
        isDownRefesh = false;
        isLoadMore = false;
    }

    /**
     * Single handler for all six clickable views wired by the binding class; iv_back and
     * tv_cancel_page close the screen.
     */
    @OnClick({R.id.iv_back, R.id.iv_delete, R.id.iv_search, R.id.tv_cancel, R.id.tv_search, R.id.tv_cancel_page})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel_page:
                finish();
                break;
            case R.id.iv_delete:
                // Clears the stored history, then gives the adapter a new empty list and hides the
                // section.
                SharedPreferencesUtil.putString(GameSearchActivity.this, "searchGame", "");
                searchList = new ArrayList<>();
                searchAdapter.setDatas(searchList);
                llSearch.setVisibility(View.GONE);
                break;
            case R.id.iv_search:
            case R.id.tv_search:
                search();
                break;
            case R.id.tv_cancel:
                // setText("") also fires afterTextChanged, which shows the history and hot panes;
                // clearing mData and calling refreshData empties the result list.
                etSearch.setText("");
                tv_cancel_page.setVisibility(View.VISIBLE);
                tv_search.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);

                mData.clear();
                refreshData();
                ll_hot_search.setVisibility(View.VISIBLE);//热门搜索

                // Rebuilds the history the same way as initSearchRecyclerView, so terms saved by
                // search() since the screen opened now appear, newest first; if the stored string
                // is empty, searchList keeps its current contents.
                String def = SharedPreferencesUtil.getString(GameSearchActivity.this, "searchGame", "");
                if (!ComUtil.isEmpty(def)) {
                    searchList = Arrays.asList(def.split(","));
                    Collections.reverse(searchList);
                    HashSet hashSet = new LinkedHashSet(searchList);
                    searchList = new ArrayList<>();
                    searchList.addAll(hashSet);
                }
                if (searchList.isEmpty()) {
                    llSearch.setVisibility(View.GONE);
                } else {
                    llSearch.setVisibility(View.VISIBLE);
                }
                searchAdapter.setDatas(searchList);
                break;
        }
    }

    private void search() {
        // The keyboard is hidden even when the text is empty, and in that case nothing else
        // happens.
        ComUtil.hideInputKeyboard(GameSearchActivity.this, etSearch);
        search = etSearch.getText().toString().trim();
        if (!ComUtil.isEmpty(search)) {
            tv_cancel.setVisibility(View.VISIBLE);
            tv_search.setVisibility(View.VISIBLE);
            tv_cancel_page.setVisibility(View.GONE);
            // The request is sent before the term is saved, and the history grid is not refreshed
            // here; saved terms show only after the next rebuild in init or on tv_cancel.
            getFirstPageData();

            // History is one comma-joined string that only grows, keeping repeats in storage and
            // dropping them when read. For example, stored "a,b" plus the search "a" gives
            // "a,b,a", which is shown as a, b. A term containing a comma is read back as separate
            // terms.
            String def = SharedPreferencesUtil.getString(GameSearchActivity.this, "searchGame", "");
            if (ComUtil.isEmpty(def)) {
                SharedPreferencesUtil.putString(GameSearchActivity.this, "searchGame", search);
            } else {
                SharedPreferencesUtil.putString(GameSearchActivity.this, "searchGame", def + "," + search);
            }
        }
    }

    @Override
    public void nearTryGame(BaseResponse<List<GameInfo>> response) {

    }

    @Override
    public void gameList(int position, BaseResponse<List<GameInfo>> response) {
        // The flags set before the request decide the merge: a refresh replaces the rows and a
        // load-more appends them.
        if (isDownRefesh) {
            mData.clear();
            mData.addAll(response.getData());
        } else if (isLoadMore) {
            mData.addAll(response.getData());
        }
        refreshData();
        // Either way, the history and hot panes are hidden; an empty mData shows the no-data pane
        // in place of the list.
        if (mData.isEmpty()) {
            llSearch.setVisibility(View.GONE);
            ll_hot_search.setVisibility(View.GONE);//热门搜索
            ll_default_data.setVisibility(View.VISIBLE);
            lrv.setVisibility(View.GONE);
        } else {
            llSearch.setVisibility(View.GONE);
            ll_hot_search.setVisibility(View.GONE);
            ll_default_data.setVisibility(View.GONE);
            lrv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void queryHotSearchGame(BaseResponse<List<String>> response) {
        // Replaces the built-in hot terms. A HashSet drops repeats but does not keep the
        // presenter's order, so the order shown is the set's iteration order reversed.
        hotsearchList = response.getData();
        HashSet hashSet = new HashSet(hotsearchList);
        hotsearchList = new ArrayList<>();
        hotsearchList.addAll(hashSet);
        Collections.reverse(hotsearchList);
        hotsearchAdapter.setDatas(hotsearchList);
    }
}
