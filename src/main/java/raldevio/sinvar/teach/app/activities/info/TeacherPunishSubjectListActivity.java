/*
 * Lists the teacher's published subjects in a pull-to-refresh list. Each onResume calls
 * beginRefreshing; the layout then calls onBGARefreshLayoutBeginRefreshing, which runs getData.
 * getData replaces the adapter's rows and ends the refresh, whether the request succeeds or fails.
 * Tapping a row stores its subject id in shared preferences and opens the detail screen, and the
 * publish button opens the entry form. Coming back from either screen triggers onResume, which
 * reloads the list.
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
import raldevio.sinvar.teach.app.adapter.TeacherSubjectAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.TeacherSubjectList;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class TeacherPunishSubjectListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    @Bind(R.id.publish)
    Button publish;
    @Bind(R.id.my_publish)
    ListView myPublishList;
    @Bind(R.id.fuck_layout)
    BGARefreshLayout mRefreshLayout;
    @Bind(R.id.back)
    ImageView back;
    private TeacherSubjectAdapter teacherSubjectAdapter;
    /**
     * data is the list the adapter was built with. getData swaps it for the response list, and
     * onItemClick indexes it by row position, so it has to match the rows shown.
     */
    private List<TeacherSubjectList.ResponseEntity> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_punish);
        ButterKnife.bind(this);
        teacherSubjectAdapter = new TeacherSubjectAdapter(this, data);
        myPublishList.setAdapter(teacherSubjectAdapter);
        myPublishList.setOnItemClickListener(this);
        myPublishList.setOnItemClickListener(this);
        // The delegate must be set before onResume's beginRefreshing, because that call is what
        // leads to getData.
        mRefreshLayout.setDelegate(this);
        initViewholder();
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        GsonRequest.get("/Home/CommonTeacher/getTeacherSubjectList", TeacherSubjectList.class, params, new Response.Listener<TeacherSubjectList>() {
            @Override
            public void onResponse(TeacherSubjectList response) {
                // clearData followed by setData replaces the rows rather than appending them, so
                // repeated refreshes do not pile up duplicates.
                data = response.getResponse();
                teacherSubjectAdapter.clearData();
                teacherSubjectAdapter.setData(data);
                // Ending the refresh here and in the error path stops the refresh indicator from
                // staying on screen.
                mRefreshLayout.endRefreshing();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                }catch (Exception e){
                    Utils.shortToast("网络不给力");
                }
                // A failed load empties the visible list instead of keeping the old rows.
                teacherSubjectAdapter.clearData();
                mRefreshLayout.endRefreshing();
            }
        });
    }

    public void initViewholder() {
        // The false constructor argument turns off the load-more footer. This matches
        // onBGARefreshLayoutBeginLoadingMore returning false.
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, false);
        // 设置下拉刷新和上拉加载更多的风格
        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false reports that no further loading has started, so pulling up does nothing.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The subject id is passed on through shared preferences under the key "punishId" rather
        // than as an Intent extra.
        Utils.saveDataInSP("punishId", data.get(position).getSubject_id());
        ActivitySwitcher.pushDefault(this, TeacherPunishSubjectDetailActivity.class);
    }

    @OnClick(R.id.publish)
    public void setPublish() {
        ActivitySwitcher.pushDefault(this, TeacherPunishSubjectInfoActivity.class);
    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and on every return to this screen, so a subject
        // published in the form shows up without a manual pull.
        mRefreshLayout.beginRefreshing();
    }
}
