/*
 * Lists schools for the area held in the shared Constant fields, with pull-to-refresh paging and
 * an advert carousel as the list header. onCreateView sets up the refresh layout and adapter,
 * starts the first refresh and requests the adverts. The adapter reaches the list only when the
 * advert request ends: with the header on success, or alone on failure. Tapping a school fetches
 * its details, saves its tutor id in shared preferences, and hands the response to
 * CramSchoolInfoFragment before opening CramSchoolActivity.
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
import raldevio.sinvar.teach.app.adapter.CramSchoolAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.AD;
import raldevio.sinvar.teach.model.entity.CramSchool;
import raldevio.sinvar.teach.model.entity.CramSchoolInfo;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.UILoader;

public class CramSchoolFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OnPageClickListener, AdapterView.OnItemClickListener {


    @Bind(R.id.back)
    ImageView back;
    private CramSchoolAdapter mAdapter;
    /**
     * Rebuilt in initHeader, with one page for each advert path.
     */
    private ArrayList<Page> mPageViews;
    /**
     * Stays null until the advert request succeeds and initHeader runs. onPause catches that case.
     */
    private InfiniteIndicator mAnimCircleIndicator;
    private BGARefreshLayout mRefreshLayout;
    private List<CramSchool.ResponseEntity.TutorDataEntity> data = new ArrayList<>();
    private ListView schoolList;
    /**
     * Page counter shared by refresh and load-more; refresh resets it to 1.
     */
    private Integer pageNow = 1;
    /**
     * This flag becomes true once the "no more data" toast has been shown, so
     * the toast appears at most once per fragment.
     */
    private boolean noMoreDataShown = false;
    /**
     * Picture paths from the last advert response, filled by getAD and read by initHeader.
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
        // The adapter is not yet set on the list here; getAD's callbacks do that. So rows appear
        // only after the advert request ends, even if the first page has already arrived.
        mAdapter = new CramSchoolAdapter(attachActivity, data);
        schoolList.setOnItemClickListener(this);
        mRefreshLayout.beginRefreshing();
        // Binds back and its click handler through the generated view binder.
        ButterKnife.bind(this, view);
        getAD();
        return view;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNow = 1;
        Map<String, String> params = new HashMap<>();
        // Each area id is sent only when it is set. For example, a province with no city chosen
        // sends just province_id and page.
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
        GsonRequest.post("/Home/Tutor/showTutorListByArea", CramSchool.class, params, new Response.Listener<CramSchool>() {
            @Override
            public void onResponse(CramSchool response) {
                // Old rows are cleared before page 1 is set. Load-more passes only its new page to
                // setData and does not clear first.
                mAdapter.clearData();
                data = response.getResponse().getTutor_data();
                mAdapter.setData(data);
                mRefreshLayout.endRefreshing();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If the shared error message is null, the catch shows a generic toast.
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
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request and rolled back if it fails, so a failed page is asked
        // for again on the next attempt.
        pageNow++;
        Map<String, String> params = new HashMap<>();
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
        GsonRequest.post("/Home/Tutor/showTutorListByArea", CramSchool.class, params, new Response.Listener<CramSchool>() {
            @Override
            public void onResponse(CramSchool response) {
                data = response.getResponse().getTutor_data();
                mAdapter.setData(data);
                mRefreshLayout.endLoadingMore();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pageNow--;
                // A null message counts as a network failure and is toasted every time. The
                // no-more-data toast is limited by noMoreDataShown.
                if (Constant.errorMessage == null) {
                    Utils.shortToast("网络不给力");
                } else if (!noMoreDataShown) {
                    Utils.shortToast("没有更多数据");
                    noMoreDataShown = true;
                }
            }
        });
        return false;
    }

    private void initHeader() {
        View headerView = Utils.layoutInflater(attachActivity, R.layout.header_layout, null, false);
        mAnimCircleIndicator
                = (InfiniteIndicator) headerView.findViewById(R.id.header);
        mPageViews = new ArrayList<>();

        // Each advert path becomes a page. The path is joined to a fixed server base as the page's
        // second argument, and this fragment is the click listener.
        for (String url : adList) {
            mPageViews.add(new Page(url, "http://teach.example/TDetc/" + url, this));
        }
        mAnimCircleIndicator.setImageLoader(new UILoader());
        mAnimCircleIndicator.addPages(mPageViews);
        mAnimCircleIndicator.setPosition(InfiniteIndicator.IndicatorPosition.Center);

        // The header is added before setAdapter, which is the order ListView requires on older
        // platform versions.
        schoolList.addHeaderView(headerView);
        schoolList.setAdapter(mAdapter);
        // Starts the carousel; onPause stops it.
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
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, String> params = new HashMap<>();
        // Sends the row id that the ListView reports for the tapped row as the school id.
        params.put("id", Long.toString(id));
        GsonRequest.post("/Home/Tutor/showTutorIntroduce", CramSchoolInfo.class, params, new Response.Listener<CramSchoolInfo>() {
            @Override
            public void onResponse(CramSchoolInfo response) {
                // Saved before CramSchoolActivity opens, because CramSchoolCharacterFragment and
                // CramSchoolEnvironmentFragment read tutorID from shared preferences when their
                // views are created.
                Utils.saveDataInSP("tutorID", response.getResponse().getTutor_id());
                // The details reach CramSchoolInfoFragment through a static field, which is set
                // before the activity starts.
                CramSchoolInfoFragment.cramSchoolInfo = response;
                ActivitySwitcher.pushDefault(attachActivity, CramSchoolActivity.class);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Shows the server's message when the shared error holds one. A null error
                    // throws, and the catch shows the generic toast instead.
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
            // Null until initHeader has run, for example when the advert request failed or has not
            // returned yet; the catch covers that case.
            mAnimCircleIndicator.stop();
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back)
    public void setBack() {
        // Closes the hosting activity, not just this fragment.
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
                // Without adverts no header is added, but the list still needs the adapter to show
                // schools.
                schoolList.setAdapter(mAdapter);
            }
        });
    }
}
