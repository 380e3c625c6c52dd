/*
 * Shows the student's published entries in a pull-to-refresh list. Each onResume starts a refresh.
 * The layout then calls back onBGARefreshLayoutBeginRefreshing, which runs getData's GET request;
 * its success or error callback ends the refresh. The data field is shared by the response
 * handler, which replaces it, and onItemClick, which reads the clicked entry's subject id from it
 * before opening the detail screen. Load-more is turned off, and the publish button opens a screen
 * for adding an entry.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.app.activities.StudentPublishInfoActivity;
import raldevio.sinvar.teach.app.adapter.StudentPublishAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.StudentPublisList;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class StudentPubilshListActivity extends BaseActivity implements
        BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {
    @Bind(R.id.publish)
    Button publish;
    @Bind(R.id.my_publish)
    ListView myPublishList;
    @Bind(R.id.fuck_layout)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.back)
    ImageView back;


    /**
     * Starts empty and is reassigned to the server's list on each successful load. onItemClick
     * indexes it by list position.
     */
    private List<StudentPublisList.ResponseEntity> data = new ArrayList<>();
    private StudentPublishAdapter studentPublishAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_punish);
        ButterKnife.bind(this);
        // The adapter starts with the empty list, so the list shows nothing until the first load
        // succeeds.
        studentPublishAdapter = new StudentPublishAdapter(this,data);
        myPublishList.setAdapter(studentPublishAdapter);
        myPublishList.setOnItemClickListener(this);

        myPublishList.setOnItemClickListener(this);
        // Delegate callbacks are what turn a pull or beginRefreshing into a getData call.
        mRefreshLayout.setDelegate(this);
        // Must follow ButterKnife.bind, because initViewholder uses mRefreshLayout, which is null
        // before binding.
        initViewholder();
    }
    public void getData() {

        Map<String,String> params = new HashMap<>();
        params.put("","");
        // Gson parses the body into StudentPublisList. Both callbacks end the refresh.
        GsonRequest.get("/Home/Student/showTutorialTable", StudentPublisList.class, params, new Response.Listener<StudentPublisList>() {
            @Override
            public void onResponse(StudentPublisList response) {
                data = response.getResponse();
                // Clearing before setData replaces the old rows instead of appending the new ones
                // after them.
                studentPublishAdapter.clearData();
                studentPublishAdapter.setData(data);
                // Hides the refresh header and lets the next pull start a new request.
                mRefreshLayout.endRefreshing();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try{
                    // The list is cleared only for error code 40000. A missing error message
                    // throws, which shows the network toast instead.
                    if (Constant.errorMessage.getCode() == 40000){
                        studentPublishAdapter.clearData();
                        Utils.shortToast(Constant.errorMessage.getResponse());
                    }
                }catch (Exception e){
                    Utils.shortToast("网络不给力");
                }
                // The refresh ends on every failure, so a later one can start.
                mRefreshLayout.endRefreshing();
            }
        });
    }


    public void initViewholder() {
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, false);
        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);
        // The header is attached to the layout here, so the loading text is set on the same holder
        // afterwards.
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false means no load-more ever starts, so paging is never requested.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The subject id is saved under the key "punishId" before the detail screen opens.
        Utils.saveDataInSP("punishId", data.get(position).getSubject_id());
        ActivitySwitcher.pushDefault(this, StudentPublishDetailActivity.class);
    }
    @OnClick(R.id.publish)
    public void setPublish(){
        ActivitySwitcher.pushDefault(this,StudentPublishInfoActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on each return, such as from the publish screen, so the list
        // is reloaded each time the activity comes back.
        mRefreshLayout.beginRefreshing();
    }

    @OnClick(R.id.back)
    public void setBack(){
        finish();
    }
}
