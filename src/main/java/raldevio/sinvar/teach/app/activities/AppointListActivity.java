/*
 * Lists the user's published appointment orders page by page, with pull-to-refresh and load-more,
 * and opens the detail screen for a tapped row. onCreate installs the refresh header, makes this
 * activity the refresh delegate, attaches MyAppointAdapter to an empty list and starts a refresh.
 * Refresh and load-more both post a page number to the same endpoint and hand the returned list to
 * the adapter, with pageNow holding the page last requested. A row tap stores the row id under the
 * key "id", which AppointDetailActivity reads when it starts.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.adapter.MyAppointAdapter;
import raldevio.sinvar.teach.model.entity.AppointList;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class AppointListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate
        , AdapterView.OnItemClickListener {
    @Bind(R.id.appoint_list)
    ListView appointList;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.fuck_layout)
    BGARefreshLayout mRefreshLayout;


    private MyAppointAdapter mAdapter;
    /**
     * Latest list handed to the adapter. Each successful response replaces this reference with the
     * list it carries.
     */
    private List<AppointList.ResponseEntity> data = new ArrayList<>();
    /**
     * Page last requested. A refresh resets it to 1 and each load-more advances it, so after a
     * refresh and two successful load-mores it is 3.
     */
    private Integer pageNow = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_list);
        ButterKnife.bind(this);

        initViewholder();

        mRefreshLayout.setDelegate(this);


        mAdapter = new MyAppointAdapter(this, data);
        appointList.setAdapter(mAdapter);
        // Starts the first load through the refresh callback below, after the adapter is attached,
        // so the adapter is in place when the first page arrives.
        mRefreshLayout.beginRefreshing();

        appointList.setOnItemClickListener(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(final BGARefreshLayout refreshLayout) {
        pageNow = 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/Order/listMyPublish", AppointList.class, params,
                new Response.Listener<AppointList>() {
                    @Override
                    public void onResponse(AppointList response) {
                        // The adapter is cleared before the first page is set. The empty-list
                        // toast is shown only for the first page, never for load-more.
                        mAdapter.clearData();
                        data = response.getResponse();
                        mAdapter.setData(data);
                        mRefreshLayout.endRefreshing();
                        if (data.size() == 0)
                            Utils.shortToast("无预约");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mRefreshLayout.endRefreshing();
                        Utils.shortToast("网络发生错误");
                    }
                });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(final BGARefreshLayout refreshLayout) {
        // The page number is advanced before the request and is rolled back when the request
        // fails.
        pageNow++;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/Order/listMyPublish", AppointList.class, params,
                new Response.Listener<AppointList>() {
                    @Override
                    public void onResponse(AppointList response) {
                        // The field data is pointed at this page's list alone, and that list is
                        // what setData receives.
                        data = response.getResponse();
                        mAdapter.setData(data);
                        mRefreshLayout.endRefreshing();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mRefreshLayout.endRefreshing();
                        pageNow--;
                        try {
                            Utils.shortToast("没有更多数据");
                        } catch (Exception e) {
                            Utils.shortToast("网络发生错误");
                        }
                    }
                });

        return false;
    }

    public void initViewholder() {
        // The holder gets its image, colour and loading-more text here, and onCreate installs it
        // on the layout before the first refresh starts.
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);
        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");
    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's row id is stored as a string because the detail screen reads it back and
        // sends it as its order_id parameter.
        Utils.saveDataInSP("id",Long.toString(id));
        ActivitySwitcher.pushDefault(this, AppointDetailActivity.class);
    }

}
