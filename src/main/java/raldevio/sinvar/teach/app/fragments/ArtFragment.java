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
import raldevio.sinvar.teach.app.adapter.ArtAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.AD;
import raldevio.sinvar.teach.model.entity.ArtList;
import raldevio.sinvar.teach.model.entity.CramSchoolInfo;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.UILoader;

/**
 * Paged tutor list with a pull-to-refresh layout and an optional advert banner header.
 */
public class ArtFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OnPageClickListener, AdapterView.OnItemClickListener {

    private BGARefreshLayout mRefreshLayout;
    private ListView schoolList;
    private ArtAdapter mAdapter;
    private List<ArtList.ResponseEntity> data = new ArrayList<>();
    private Integer pageNow = 1;
    private boolean isHaveMore = true;
    private List<String> adList = new ArrayList<>();
    private InfiniteIndicator mAnimCircleIndicator;
    private ArrayList<Page> mPageViews;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is not set here; it is attached in initHeader or in the advert error path,
        // so a header can still be added before the adapter.
        View view = inflater.inflate(R.layout.common_refersh_list, container, false);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.fuck_layout);
        schoolList = (ListView) view.findViewById(R.id.school_data);
        mRefreshLayout.setDelegate(this);
        initViewholder();
        mAdapter = new ArtAdapter(attachActivity, data);
        schoolList.setOnItemClickListener(this);
        // Starts the first page load at once, which fires onBGARefreshLayoutBeginRefreshing.
        mRefreshLayout.beginRefreshing();
        ButterKnife.bind(this, view);
        getAD();//广告
        return view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1.
        pageNow = 1;
        Map<String, String> params = new HashMap<>();
        // Only the region filters that are set are sent; a null filter leaves that key out of the
        // request.
        String pId = Constant.provenceID;
        String cId = Constant.cityID;
        String rId = Constant.regionID;
        String tId = Constant.typeId;
        if (pId != null) {
            params.put("province_id", pId);
        }
        if (cId != null) {
            params.put("city_id", cId);
        }
        if (rId != null) {
            params.put("region_id", rId);
        }
        if (tId != null) {
            params.put("teach_type_id", tId);
        }
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/Tutor/listTutor", ArtList.class, params, new Response.Listener<ArtList>() {
            @Override
            public void onResponse(ArtList response) {
                // The old rows are cleared before the new page is appended, because setData only
                // adds.
                mAdapter.clearData();
                data = response.getResponse();
                //初始化界面
                mAdapter.setData(data);
                mRefreshLayout.endRefreshing();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLayout.endRefreshing();
                try {
                    // If the shared error message is missing, the catch shows a generic toast.
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number is advanced before the request and moved back if it fails.
        pageNow++;
        Map<String, String> params = new HashMap<>();
        String pId = Constant.provenceID;
        String cId = Constant.cityID;
        String rId = Constant.regionID;
        String tId = Constant.typeId;
        if (pId != null) {
            params.put("province_id", pId);
        }
        if (cId != null) {
            params.put("city_id", cId);
        }
        if (rId != null) {
            params.put("region_id", rId);
        }
        if (tId != null) {
            params.put("teach_type_id", tId);
        }
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/Tutor/listTutor", ArtList.class, params, new Response.Listener<ArtList>() {
            @Override
            public void onResponse(ArtList response) {
                data = response.getResponse();
                mAdapter.setData(data);
                mRefreshLayout.endLoadingMore();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An answer of the server is read as the end of the list; the toast is shown only
                // once, since isHaveMore is never set back to true.
                pageNow--;
                if (Constant.errorMessage == null) {
                    Utils.shortToast("网络不给力");
                } else if (isHaveMore) {
                    isHaveMore = false;
                    Utils.shortToast("没有更多数据");
                }
            }
        });
        // Returning false tells the refresh layout that loading more is handled here.
        return false;
    }

    private void initHeader() {//广告加载并初始化header
        View headerView = Utils.layoutInflater(attachActivity, R.layout.header_layout, null, false);
        mAnimCircleIndicator = (InfiniteIndicator) headerView.findViewById(R.id.header);
        mPageViews = new ArrayList<>();
        // Each advert path gets the same host prefix as the teacher images.
        for (String url : adList) {
            mPageViews.add(new Page(url, "http://tutor-host.example/TDetc/" + url, this));
        }
        mAnimCircleIndicator.setImageLoader(new UILoader());
        mAnimCircleIndicator.addPages(mPageViews);
        mAnimCircleIndicator.setPosition(InfiniteIndicator.IndicatorPosition.Center);
        // The header must be added before setAdapter so it shows on older ListView versions.
        schoolList.addHeaderView(headerView);
        schoolList.setAdapter(mAdapter);
        mAnimCircleIndicator.start();
    }

    public void initViewholder() {
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(attachActivity, true);
        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");
    }

    @Override
    public void onPageClick(int position, Page page) {
        Utils.shortToast(position + "");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, String> params = new HashMap<>();
        // The id is the row id from the adapter, which is the school's user id.
        params.put("id", Long.toString(id));
        GsonRequest.post("/Home/Tutor/showTutorIntroduce", CramSchoolInfo.class, params, new Response.Listener<CramSchoolInfo>() {
            @Override
            public void onResponse(CramSchoolInfo response) {
                // The tutor id is stored and the info is handed over through a static field before
                // the activity opens, so CramSchoolInfoFragment can read it there.
                Utils.saveDataInSP("tutorID", response.getResponse().getTutor_id());
                CramSchoolInfoFragment.cramSchoolInfo = response;
                ActivitySwitcher.pushDefault(attachActivity, CramSchoolActivity.class);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The indicator exists only once the adverts have loaded, so it is still null if the
            // page pauses before that.
            mAnimCircleIndicator.stop();
        } catch (NullPointerException e) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Bind(R.id.back)
    ImageView back;

    @OnClick(R.id.back)
        //点击事件
    public void setBack() {
        // Closes the host activity rather than popping the fragment.
        getActivity().finish();
    }

    private void getAD() {
        Map<String, String> params = new HashMap<>();
        params.put("position", "1");
        GsonRequest.post("/Home/Popularize/listPopularize", AD.class, params, new Response.Listener<AD>() {
            @Override
            public void onResponse(AD response) {
                // A new view loads the adverts again, so the old paths go first.
                adList.clear();
                for (AD.ResponseEntity entity : response.getResponse()) {
                    adList.add(entity.getPicture_path());
                }
                initHeader();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // When the adverts fail, the list is still attached, only without a header.
                schoolList.setAdapter(mAdapter);//使列表显示列表
            }
        });
    }
}
