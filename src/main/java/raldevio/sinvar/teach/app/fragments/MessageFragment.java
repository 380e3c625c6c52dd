/*
 * Shows a pull-to-refresh list of news messages, fetched page by page with POSTs to
 * "/Home/News/listNews", and opens a detail screen when a row is tapped. The refresh layout calls
 * back into this fragment as its delegate. A refresh resets paging to page 1 and refills the
 * adapter, while loading more raises pageNow and asks for the next page. pageNow, data and
 * isHaveMore are shared by both callbacks and by their network listeners, which run later.
 * onCreateView must set the delegate and the view holder before beginRefreshing starts the first
 * load.
 */
package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.MessageDetailActivity;
import raldevio.sinvar.teach.app.adapter.MessageAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.MessageList;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class MessageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate,
                                                            AdapterView.OnItemClickListener {
    private BGARefreshLayout mRefreshLayout;
    private MessageAdapter messageAdapter;

    private ListView messageList;
    private Integer pageNow = 1; //当前页，第一页
    /**
     * Holds the last list received from the server and is handed to the adapter; each response
     * replaces this reference rather than adding to it.
     */
    private List<MessageList.ResponseEntity.DataEntity> data = new ArrayList<>();

    /**
     * Becomes false when a page comes back empty or the server refuses a load-more, and true again
     * on refresh; only the failure path reads it, so the "no more" toast shows at most once a refresh.
     */
    private boolean isHaveMore = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_refersh_list2, container, false);
        // The adapter is built over the still-empty list before the list view receives it, so the
        // first draw shows no rows.
        messageAdapter = new MessageAdapter(attachActivity, data);
        ButterKnife.bind(this, view);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.fuck_layout2);
        messageList = (ListView) view.findViewById(R.id.message);
        // The delegate must be set before beginRefreshing below, because the refresh callback is
        // what sends the first request.
        mRefreshLayout.setDelegate(this);
        messageList.setAdapter(messageAdapter);
        messageList.setOnItemClickListener(this);
        // The header view holder is installed before refreshing starts, so the layout has
        // something to show when the first load begins.
        initViewholder();
        // Through the delegate this reaches onBGARefreshLayoutBeginRefreshing, so page 1 loads as
        // soon as the view is created.
        mRefreshLayout.beginRefreshing();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always starts over at page 1 and re-arms the one-time "no more data" toast.
        pageNow = 1;
        isHaveMore = true;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/News/listNews", MessageList.class,
                params, new Response.Listener<MessageList>() {
                    @Override
                    public void onResponse(MessageList response) {
                        // Clearing first keeps the fresh page 1 from being shown next to pages
                        // loaded earlier.
                        messageAdapter.clearData();
                        data = response.getResponse().getData();
                        messageAdapter.setData(data);
                        // endRefreshing runs on both the success path and the error path, so the
                        // header is closed either way.
                        mRefreshLayout.endRefreshing();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mRefreshLayout.endRefreshing();
                        try {
                            // If showing the server message throws, the fallback toast runs.
                            Utils.shortToast(Constant.errorMessage.getResponse());
                        } catch (Exception e) {
                            Utils.shortToast("网络不给力");
                        }
                    }
                });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request; a failed request moves it back.
        pageNow++;
        Map<String, String> params = new HashMap<>();
        params.put("page", pageNow.toString());
        GsonRequest.post("/Home/News/listNews", MessageList.class,
                params, new Response.Listener<MessageList>() {
                    @Override
                    public void onResponse(MessageList response) {
                        // The new page replaces the data reference and goes to setData; whether it
                        // is added after the rows already shown depends on MessageAdapter.
                        data = response.getResponse().getData();
                        messageAdapter.setData(data);
                        mRefreshLayout.endRefreshing();
                        // An empty page leaves pageNow raised. For example, with pages 1 to 3
                        // loaded and page 4 empty, pageNow stays at 4 and the next attempt asks
                        // for page 5. It also silences the "no more data" toast on later failures.
                        if (data.size() == 0) {
                            isHaveMore = false;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The flag keeps repeated answers of the server from toasting more than
                        // once until the next refresh.
                        pageNow--;
                        // A null Constant.errorMessage always takes the network-failure toast and
                        // never checks or changes isHaveMore.
                        if (Constant.errorMessage == null) {
                            Utils.shortToast("网络不给力");
                        } else if (isHaveMore) {
                            isHaveMore = false;
                            Utils.shortToast("没有更多数据");
                        }
                    }
                });
        // This value goes back to the layout at once, before the request completes; on success the
        // header is closed by endRefreshing, not by any load-more call.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // id is the row id that MessageAdapter reports, passed to MessageDetailActivity as a
        // decimal string under the "id" key.
        bundle.putString("id", Long.toString(id));
        ActivitySwitcher.pushDefault(attachActivity, MessageDetailActivity.class, bundle);
    }

    public void initViewholder() {
        // Builds the refresh header from the location drawable and the red colour resource and
        // registers it with mRefreshLayout. The load-more text is set afterwards on the same
        // holder object.
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(attachActivity, true);
        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");
    }
}
