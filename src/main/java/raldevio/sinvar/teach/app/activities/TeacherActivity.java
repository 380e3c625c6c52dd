/*
 * Shows a paged, pull-to-refresh list of tutoring posts with an ad banner above it, and picks the
 * dataset by the user's role: students and role 0 see teacher posts, everyone else sees student
 * posts. onCreate sets up the refresh layout and both adapters, sends the banner request and
 * starts a refresh. Refresh and load-more build the same filter map from shared Constant fields
 * and post it to one of two endpoints, then feed the result to the matching adapter. The list gets
 * its adapter only when the banner request ends: with a header on success, without one on failure.
 * Item taps subtract the header count, store ids in Constant and open a detail screen.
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
import raldevio.sinvar.teach.app.adapter.StudentAdapter;
import raldevio.sinvar.teach.app.adapter.TeacherAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.AD;
import raldevio.sinvar.teach.model.entity.TeacherFindStudent;
import raldevio.sinvar.teach.model.entity.TeacherSimpleInfo;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.UILoader;

/**************************************
 * 教学信息界面Activity,之后根据身份切换不同的Adapter
 **************************************/
public class TeacherActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, OnPageClickListener,AdapterView.OnItemClickListener {
    /* data container */
    private List<TeacherSimpleInfo.ResponseEntity> teacherData = new ArrayList<>();
    /**
     * Filled by the non-teacher branch; the teacher branch uses studentData for the student list.
     */
    private List<TeacherFindStudent.ResponseEntity> studentData = new ArrayList<>();
    /**
     * One-based page index. A refresh resets it to 1, and each load-more increments it before the
     * request is built and takes it back when the request fails.
     */
    private  Integer pageNow = 1;
    /**
     * This becomes true after the first failed load-more. From then on the "no
     * more data" toast is not shown again, and the flag is never reset.
     */
    boolean noMoreDataShown = false;
    /**
     * Both adapters are built in onCreate, but only one is ever attached to the list, chosen by
     * notTeacher.
     */
    private TeacherAdapter teacherAdapter;
    private StudentAdapter studentAdapter;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Stays null until the banner request succeeds and initHeader runs, which is why onResume
     * checks it and onPause catches the null case.
     */
    private InfiniteIndicator mAnimCircleIndicator;
    private ArrayList<Page> mPageViews;
    /**
     * Picture paths from the banner response, in response order; each one becomes one page of the
     * indicator.
     */
    private List<String> adList = new ArrayList<>();
    /* widgets */
    @Bind(R.id.back)
    ImageView back;
    /**
     * Has no adapter until the banner request ends, either through initHeader on success or
     * through getAD's error listener.
     */
    private ListView schoolList;
    /* boolean data */
    private boolean notTeacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_refersh_list);
        // Binding must follow setContentView so that the back view exists when it is looked up.
        ButterKnife.bind(this);
        mRefreshLayout = (BGARefreshLayout)findViewById(R.id.fuck_layout);
        schoolList = (ListView)findViewById(R.id.school_data);
        // The delegate is set before beginRefreshing at the end of onCreate, so that first refresh
        // calls back into this activity.
        mRefreshLayout.setDelegate(this);
        // initViewholder uses mRefreshLayout, so it must run after the layout has been found.
        initViewholder();
        // The adapters start on the empty lists; the response handlers later give them the server
        // lists through setData.
        teacherAdapter = new TeacherAdapter(this, teacherData);
        studentAdapter = new StudentAdapter(this, studentData);
        /*
        * 教学信息端分为几种信息：老师-->学生
        * 学生-->老师
        * */
        if (Utils.getRole() == Constant.studentRole || Utils.getRole() == 0){
            // Role 0 takes the same path as the student role, so such users also browse teacher
            // posts.
            notTeacher = true;
        } else{
            notTeacher = false;
        }
        /*  load the ad banner */
        getAD();
        // Clicks are wired before any adapter is attached; onItemClick reads the adapters
        // directly, not the list's adapter.
        schoolList.setOnItemClickListener(this);
        mRefreshLayout.beginRefreshing();//launch onBGARefreshLayoutBeginRefreshing
    }

    /**  refersh action(prepare to refresh)
     * **/
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
                pageNow=1;
                // Filters come from shared Constant fields, and a null field is left out of the
                // map, so the server gets no filter for it.
                Map<String,String> params  = new HashMap<>();
                params.put("page", pageNow.toString());
                if (Constant.provenceID != null){
                    params.put("province_id",Constant.provenceID);
                }
                if (Constant.cityID != null){
                    params.put("city_id",Constant.cityID);
                }
                if (Constant.regionID != null){
                    params.put("region_id", Constant.regionID);
                }
                // subjectID is parsed as a number and 0 means no subject filter; Integer.valueOf
                // throws NumberFormatException for a null or non-numeric value before any request
                // is sent.
                if (Integer.valueOf(Constant.subjectID) != 0){
                    params.put("subject_id",Constant.subjectID);
                }
                if (Constant.way != null){
                    params.put("way",Constant.way);
                }
                // Students may narrow teacher posts by teacherRole, while the student-post request
                // never carries a role.
                if (notTeacher) {
                    if (Constant.teacherRole != null) {
                        params.put("role", Constant.teacherRole);
                    }
                    GsonRequest.post("/Home/Student/getTeacherTutorial",
                            TeacherSimpleInfo.class,
                            params,
                            new Response.Listener<TeacherSimpleInfo>() {
                                @Override
                                public void onResponse(TeacherSimpleInfo response) {//teacherAdapter is just a simple Adapter
                                    // The adapter is cleared, then teacherData is repointed to the
                                    // response list and that list is handed to the adapter.
                                    teacherAdapter.clearData();
                                    teacherData = response.getResponse();
                                    teacherAdapter.setData(teacherData);
                                    // endRefreshing runs before the empty check, so the spinner
                                    // stops whether or not rows arrived.
                                    mRefreshLayout.endRefreshing();
                                    // An empty first page shows a toast saying the area has no
                                    // teachers.
                                    if (teacherData.size() == 0){
                                        Utils.shortToast("该地区无老师");
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mRefreshLayout.endRefreshing();
                            // Shows the server error text from Constant.errorMessage; any
                            // exception while reading it, such as a null errorMessage, falls back
                            // to a generic network toast.
                            try{
                                Utils.shortToast(Constant.errorMessage.getResponse());
                            }catch (Exception e){
                                Utils.shortToast("网络不给力");
                            }
                        }
                    });
                } else {
                    // Same flow as the teacher branch but for student posts; an empty first page
                    // shows a toast saying the area has no students.
                    GsonRequest.post("/Home/CommonTeacher/getStudentTutorial",
                            TeacherFindStudent.class,
                            params,
                            new Response.Listener<TeacherFindStudent>() {
                                @Override
                                public void onResponse(TeacherFindStudent response) {
                                    studentAdapter.clearData();
                                    studentData = response.getResponse();
                                    studentAdapter.setData(studentData);
                                    mRefreshLayout.endRefreshing();
                                    if (studentData.size() == 0){
                                        Utils.shortToast("该地区无学生");
                                    }
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            mRefreshLayout.endRefreshing();
                            try{
                                Utils.shortToast(Constant.errorMessage.getResponse());
                            }catch (Exception e){
                                Utils.shortToast("网络不给力");
                            }
                        }
                    });
                }


    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {//load more
        // The increment happens before the request and is undone on failure, so a failed page is
        // asked for again on the next attempt.
        pageNow++;
        // Uses the same filter rules as a refresh, with page set to the incremented value; for
        // example, right after a refresh pageNow is 1, so the first load-more asks for page 2.
        Map<String,String> params  = new HashMap<>();
        if (Constant.provenceID != null){
            params.put("province_id",Constant.provenceID);
        }
        if (Constant.cityID != null){
            params.put("city_id",Constant.cityID);
        }
        if (Constant.regionID != null){
            params.put("region_id", Constant.regionID);
        }
        if (Integer.valueOf(Constant.subjectID) != 0){
            params.put("subject_id",Constant.subjectID);
        }
        if (Constant.way != null){
            params.put("way",Constant.way);
        }
        params.put("page", pageNow.toString());
        // The branch must agree with the one taken at refresh time, since the same flag chose the
        // adapter now on the list.
        if (notTeacher){
            if (Constant.teacherRole != null) {
                params.put("role", Constant.teacherRole);
            }
            GsonRequest.post("/Home/Student/getTeacherTutorial",
                    TeacherSimpleInfo.class,
                    params,
                    new Response.Listener<TeacherSimpleInfo>() {
                        @Override
                        public void onResponse(TeacherSimpleInfo response) {//teacherAdapter is just a simple Adapter
                            // The response list replaces the field and goes to setData; unlike a
                            // refresh, clearData is not called first.
                            teacherData = response.getResponse();
                            teacherAdapter.setData(teacherData);
                            mRefreshLayout.endLoadingMore();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pageNow--;
                    try{
                        // Every load-more error, whatever its cause, is reported with the same
                        // no-more-data toast.
                        if (!noMoreDataShown){
                            Utils.shortToast("没有更多数据");
                            noMoreDataShown = true;
                        }
                    }catch (Exception e){
                        Utils.shortToast("发生未知错误");
                    }
                }
            });
        } else {
            // Student-post version of the same load-more flow, with the same page rollback and
            // one-time toast on error.
            GsonRequest.post("/Home/CommonTeacher/getStudentTutorial",
                    TeacherFindStudent.class,
                    params,
                    new Response.Listener<TeacherFindStudent>() {
                        @Override
                        public void onResponse(TeacherFindStudent response) {
                            studentData = response.getResponse();
                            studentAdapter.setData(studentData);
                            mRefreshLayout.endLoadingMore();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    pageNow--;
                    try{
                        if (!noMoreDataShown){
                            Utils.shortToast("没有更多数据");
                            noMoreDataShown = true;
                        }
                    }catch (Exception e){
                        Utils.shortToast("发生未知错误");
                    }
                }
            });
        }

        return false;
    }
    //header view
    private void initHeader() {
        // The header is inflated without a parent and added to the list before setAdapter below,
        // an order that older ListView versions require for header views.
        View headerView = Utils.layoutInflater(this, R.layout.header_layout, null, false);
        mAnimCircleIndicator= (InfiniteIndicator) headerView.findViewById(R.id.header);
        mPageViews = new ArrayList<Page>();
        // Builds one banner page per picture path, in response order; an empty ad list gives an
        // indicator with no pages.
        for (String url : adList) {
            mPageViews.add(new Page(url, "http://ads.example/TDetc/" + url, this));
        }

        mAnimCircleIndicator.setImageLoader(new UILoader());
        mAnimCircleIndicator.addPages(mPageViews);
        mAnimCircleIndicator.setPosition(InfiniteIndicator.IndicatorPosition.Center);
        schoolList.addHeaderView(headerView);
        // Uses the same role test as onCreate, so the attached adapter matches the endpoint that
        // refresh and load-more call.
        if (notTeacher){
            schoolList.setAdapter(teacherAdapter);
        } else {
            schoolList.setAdapter(studentAdapter);
        }
        // Auto-scroll starts here, is stopped in onPause and restarted in onResume.
        mAnimCircleIndicator.start();
    }

    /**
     * Sets the pull header's image, colour, spring distance and load-more text, then installs it
     * and turns on the load-more view; mRefreshLayout must already be set.
     */
    public void initViewholder() {
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(this, true);


        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);


        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);  //  头部渐变颜色

        moocStyleRefreshViewHolder.setSpringDistanceScale(0.2f);  //ultimate top

        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");  //more text

        mRefreshLayout.setIsShowLoadingMoreView(true);   //if show load more
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
    }

    /**
     * Banner taps arrive here but have no effect.
     */
    @Override
    public void onPageClick(int position, Page page) {


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the ad header is only present when the ads loaded
        position -= schoolList.getHeaderViewsCount();
        // A tap on the header gives a negative index and is ignored; for example, with one header,
        // list position 3 maps to adapter row 2.
        if (position < 0) {
            return;
        }
        final Bundle bundle = new Bundle();
        // Ids go into shared Constant fields rather than the bundle; the bundle carries only
        // display values: subject and avatar, plus the name for students.
        if (notTeacher){
            // teacherID is set only in this branch, so a student-row tap leaves it at its earlier
            // value.
            Constant.tutorID = teacherAdapter.getData().get(position).getId();
            Constant.teacherID = teacherAdapter.getData().get(position).getUser_id();
            bundle.putString("subject",teacherAdapter.getData().get(position).getSubject());
            bundle.putString("avatar",teacherAdapter.getData().get(position).getHead_path());
            ActivitySwitcher.pushDefault(this,TeacherDetailActivity.class,bundle);
        } else{
            Constant.tutorID = studentAdapter.getData().get(position).getId();
            bundle.putString("subject",studentAdapter.getData().get(position).getSubject());
            bundle.putString("name",studentAdapter.getData().get(position).getName());
            bundle.putString("avatar",studentAdapter.getData().get(position).getHead_path());
            ActivitySwitcher.pushDefault(this,StudentDetailActivity.class,bundle);
        }
    }


    /**
     * Restarts banner scrolling after onPause; the null check skips this while the banner request
     * has not yet succeeded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAnimCircleIndicator != null) {
            mAnimCircleIndicator.start();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The stop call is wrapped because mAnimCircleIndicator stays null when the banner never
        // loaded.
        try{
            mAnimCircleIndicator.stop();
        }catch (NullPointerException e){

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Linked to the back arrow by the view binder; like system back, it closes this screen.
     */
    @OnClick(R.id.back)
    public void setBack(){
        finish();
    }
    /*****************************
     * back up functional methods
     ****************************/
    private void getAD (){
        // Asks for banner position 1. On success adList is filled and the header is built; on
        // failure only the adapter is attached, so the list gets an adapter either way.
        Map<String,String> params = new HashMap<>();
        params.put("position","1");
        GsonRequest.post("/Home/Popularize/listPopularize",
                        AD.class,
                        params,
                        new Response.Listener<AD>() {
                            @Override
                            public void onResponse(AD response) {
                                for (AD.ResponseEntity entity : response.getResponse()){
                                    adList.add(entity.getPicture_path());
                                }

                                // initHeader is what attaches the adapter, so it runs even when
                                // the response holds no pictures.
                                initHeader();

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same role test as initHeader, so the list still shows the right dataset
                        // when the banner fails, only without a header.
                        if (notTeacher){
                            schoolList.setAdapter(teacherAdapter);
                        } else {
                            schoolList.setAdapter(studentAdapter);

                        }
                    }
                });
    }
}
