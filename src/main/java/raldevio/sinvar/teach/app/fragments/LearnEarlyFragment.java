/*
 * Lists early-learning cram schools in a pull-to-refresh list, with an advert carousel as the list
 * header. onCreateView starts a refresh, which requests page 1 filtered by whichever province,
 * city and region ids Constant holds, and it also fetches the adverts. The advert reply builds the
 * header and only then attaches the adapter. A failed advert request attaches the adapter without
 * a header. Loading more requests the following page and rolls the page number back on failure.
 * Tapping a school fetches its details, hands them to CramSchoolInfoFragment, stores the tutor id
 * and opens CramSchoolActivity.
 */
package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.CramSchoolActivity;
import raldevio.sinvar.teach.app.adapter.LearnEarlyAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.AD;
import raldevio.sinvar.teach.model.entity.CramSchoolInfo;
import raldevio.sinvar.teach.model.entity.EarlyLearnList;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.UILoader;

public class LearnEarlyFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OnPageClickListener, AdapterView.OnItemClickListener {

    private LearnEarlyAdapter mAdapter;
    private BGARefreshLayout mRefreshLayout;
    private ListView schoolList;
    /**
     * Rows of the most recent reply; each reply replaces this reference rather than merging into
     * it.
     */
    private List<EarlyLearnList.ResponseEntity> data = new ArrayList<>();
    /**
     * Last page number requested: refresh sets it to 1 and loading more moves it forward.
     */
    private Integer pageNow = 1;
    @Bind(R.id.back)
    ImageView back;
    private InfiniteIndicator mAnimCircleIndicator;
    private ArrayList<Page> mPageViews;
    /**
     * Cleared on the first load-more failure that carries a server message, so the no-more-data
     * toast appears at most once per fragment object.
     */
    private boolean isHaveMore = true;
    /**
     * Picture paths from the advert reply, used to build one carousel page each.
     */
    private List<String> adList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_refersh_list, container, false);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.fuck_layout);
        schoolList = (ListView) view.findViewById(R.id.school_data);
        mRefreshLayout.setDelegate(this);
        initViewholder();
        mAdapter = new LearnEarlyAdapter(attachActivity, data);
        schoolList.setOnItemClickListener(this);
        // Starting the refresh calls onBGARefreshLayoutBeginRefreshing through the delegate set
        // above, which sends the first list request.
        mRefreshLayout.beginRefreshing();
        ButterKnife.bind(this, view);
        getAD();
        return view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes a later load-more continue from page 2.
        pageNow = 1;

        Map<String, String> params = new HashMap<String, String>();
        // Filters that are null are left out of the request rather than sent empty.
        if (Constant.provenceID != null) {
            params.put("province_id", Constant.provenceID);
        }
        if (Constant.cityID != null) {
            params.put("city_id", Constant.cityID);
        }
        if (Constant.regionID != null) {
            params.put("region_id", Constant.regionID);
        }
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/Tutor/listEarlyLearn", EarlyLearnList.class, params, new Response.Listener<EarlyLearnList>() {
            @Override
            public void onResponse(EarlyLearnList response) {
                // Refresh clears the adapter before handing it the new rows, so old pages are
                // dropped.
                mAdapter.clearData();
                data = response.getResponse();

                mAdapter.setData(data);
                mRefreshLayout.endRefreshing();
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the shared error message is missing, the exception path only toasts.
                mRefreshLayout.endRefreshing();
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // The page number is advanced before the request and rolled back when it fails.
        pageNow++;
        Map<String, String> params = new HashMap<String, String>();
        if (Constant.provenceID != null) {
            params.put("province_id", Constant.provenceID);
        }
        if (Constant.cityID != null) {
            params.put("city_id", Constant.cityID);
        }
        if (Constant.regionID != null) {
            params.put("region_id", Constant.regionID);
        }
        // For example, after a refresh pageNow is 1, so this request sends page 2; if it fails,
        // pageNow returns to 1.
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/Tutor/listEarlyLearn", EarlyLearnList.class, params, new Response.Listener<EarlyLearnList>() {
            @Override
            public void onResponse(EarlyLearnList response) {
                data = response.getResponse();
                // The new page's rows go to setData without clearData, unlike the refresh path.
                mAdapter.setData(data);
                mRefreshLayout.endLoadingMore();
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An answer of the server is read as the end of the data.
                pageNow--;
                if (Constant.errorMessage == null) {
                    Utils.shortToast("网络不给力");
                } else if(isHaveMore) {
                    isHaveMore = false;
                    Utils.shortToast("没有更多数据");
                }
            }
        });
        return false;
    }

    /**
     * Builds one carousel Page per advert path, each with the raw path, the full address and this
     * fragment as click listener.
     */
    private void initHeader() {
        View view = Utils.layoutInflater(attachActivity, R.layout.header_layout, null, false);
        mAnimCircleIndicator = (InfiniteIndicator) view.findViewById(R.id.header);
        mPageViews = new ArrayList<>();
        for (String url : adList) {
            mPageViews.add(new Page(url, "http://tutor-server.example/TDetc/" + url, this));
        }
        mAnimCircleIndicator.setImageLoader(new UILoader());
        mAnimCircleIndicator.addPages(mPageViews);
        mAnimCircleIndicator.setPosition(InfiniteIndicator.IndicatorPosition.Center);
        // The header is added before setAdapter, because older ListView versions accept header
        // views only before an adapter is set.
        schoolList.addHeaderView(view);

        schoolList.setAdapter(mAdapter);
        mAnimCircleIndicator.start();
    }

    /**
     * 初始化下拉刷新控件
     */
    public void initViewholder() {
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(attachActivity, true);
        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");
    }

    @Override
    public void onPageClick(int position, Page page) {
        // Shows the tapped carousel position as a toast.
        Utils.shortToast("" + position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, String> params = new HashMap<>();
        // id comes from the adapter's getItemId. With a header present, the wrapping adapter asks
        // it with the header offset removed, and a tap on the header itself gives -1.
        params.put("id", Long.toString(id));
        GsonRequest.post("/Home/Tutor/showTutorIntroduce", CramSchoolInfo.class, params, new Response.Listener<CramSchoolInfo>() {
            @Override
            public void onResponse(CramSchoolInfo response) {
                // The tutor id and the reply are stored before the activity starts, because the
                // honor and info fragments read them when their views are created.
                Utils.saveDataInSP("tutorID", response.getResponse().getTutor_id());
                CramSchoolInfoFragment.cramSchoolInfo = response;
                ActivitySwitcher.pushDefault(attachActivity, CramSchoolActivity.class);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }});
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The carousel exists only after the advert reply has built the header; before that,
            // or after an advert failure, the field is null and the exception is swallowed.
            mAnimCircleIndicator.stop();
        } catch (NullPointerException n) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back)
    public void setBack() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    private void getAD() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("position", "1");
        GsonRequest.post("/Home/Popularize/listPopularize", AD.class, params, new Response.Listener<AD>() {
            @Override
            public void onResponse(AD response) {
                // A new view loads the adverts again, so the old paths go first.
                adList.clear();
                for (AD.ResponseEntity item : response.getResponse()) {
                    adList.add(item.getPicture_path());
                }
                initHeader();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Without adverts the list still gets its adapter, just without a header.
                schoolList.setAdapter(mAdapter);

            }});
    }
}
