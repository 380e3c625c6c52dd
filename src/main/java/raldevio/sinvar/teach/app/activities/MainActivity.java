/*
 * Home screen. onCreate starts the push and update agents, warns when there is no network,
 * inflates the layout, stores itself in mainActivity, sets the role-dependent header text and
 * requests the ad list. When the ads arrive, initHeader turns each picture path into a Page and
 * starts the carousel, and onPause and onResume stop and restart it. Most tiles store a mode
 * number in Constant.layoutFrom and open a selection screen. Message and me instead pass a
 * "layoutId" in the shared bundle to MiddleActivity. goToMe sends users with role 0 to
 * LoginActivity.
 */
package raldevio.sinvar.teach.app.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicator;
import cn.lightsky.infiniteindicator.page.OnPageClickListener;
import cn.lightsky.infiniteindicator.page.Page;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.update.UmengUpdateAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.AD;
import raldevio.sinvar.teach.model.entity.AreaSupport;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.UILoader;

public class MainActivity extends BaseActivity implements OnPageClickListener {
    @Bind(R.id.art)
    LinearLayout art;
    @Bind(R.id.adult)
    LinearLayout adult;
    @Bind(R.id.cram_school_imageview)
    ImageView cramSchoolImageview;
    @Bind(R.id.find_imageview)
    ImageView findImageview;
    @Bind(R.id.message_imageview)
    ImageView messageImageview;
    @Bind(R.id.me_imageview)
    ImageView meImageview;
    @Bind(R.id.total_layout)
    LinearLayout totalLayout;
    @Bind(R.id.infinite_anim_circle)
    InfiniteIndicator infiniteAnimCircle;
    @Bind(R.id.cram_school)
    LinearLayout cramSchool;
    @Bind(R.id.teacher)
    LinearLayout teacher;
    @Bind(R.id.message)
    LinearLayout message;
    @Bind(R.id.me)
    LinearLayout me;
    @Bind(R.id.role_change)
    TextView roleChange;
    private int id;
    private Bitmap bg;
    private Bundle bundle;
    private List<String> adList = new ArrayList<>();

    /**
     * This static holds the most recently created instance. It is set in onCreate and never
     * cleared in this class.
     */
    public static BaseActivity mainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //友盟SDK
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //关闭调试
        mPushAgent.setDebugMode(false);
        // The registration id that this call returns is not used.
        UmengRegistrar.getRegistrationId(this);
        mPushAgent.enable();
        UmengUpdateAgent.update(this);
        //非WIFI环境下也检查更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        //检查网络
        if (!Utils.isNetworkAvailable(this))
            Utils.shortToast("当前网络不可用");
        setContentView(R.layout.activity_main_change);
        //初始化butterknife
        ButterKnife.bind(this);
        mainActivity = MainActivity.this;
        //首页右上角文字
        if(Utils.getRole() == Constant.studentRole || Utils.getRole() == 0) {

        } else {
            roleChange.setText("找学生");
        }
        if(Utils.getRole() == 0) {
            roleChange.setText("找老师");
        }
        //初始化头部信息
        getAD();
        // The bundle is created after getAD, but getAD returns at once and clicks can only come
        // after onCreate ends, so the goTo methods always find it set.
        bundle = new Bundle();
    }

    @Override
    protected void onPause() {
        super.onPause();
        infiniteAnimCircle.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // start runs on every resume, including the first one, before getAD has added any pages.
        // initHeader calls start again once the pages exist.
        infiniteAnimCircle.start();
    }

    private List<Page> mPageViews;

    /**
     * Runs only from getAD's success callback. It builds one Page per collected path, sets the
     * image loader, adds the pages and starts the carousel.
     */
    private void initHeader() {
        mPageViews = new ArrayList<>();
        for (String s : adList) //网络广告
            mPageViews.add(new Page(s, "http://server.example/TDetc/" + s, this));
        infiniteAnimCircle.setImageLoader(new UILoader());
        infiniteAnimCircle.addPages(mPageViews);
        infiniteAnimCircle.setPosition(InfiniteIndicator.IndicatorPosition.Center);
        infiniteAnimCircle.start();
    }

    @Override
    public void onPageClick(int position, Page page) {

    }

    /**
     * Tiles share SelectAreaActivity and tell it apart through the static Constant.layoutFrom: 0
     * for cram school, 1 for teacher, 4 for adult. Only the latest tap's value stays.
     */
    @OnClick(R.id.cram_school)
    public void goToCramSchool() {
        Constant.layoutFrom = 0;
        ActivitySwitcher.pushDefault(this, SelectAreaActivity.class);
    }

    @OnClick(R.id.teacher)
    public void goToTeacher() {
        Constant.layoutFrom = 1;
        ActivitySwitcher.pushDefault(this, SelectAreaActivity.class);
    }

    @OnClick(R.id.message)
    public void goToMessage() {
        // The same bundle is reused, and putInt overwrites "layoutId". Message sends 2, which
        // MiddleActivity maps to MessageFragment, and me sends 3, which it maps to MeFragment.
        bundle.putInt("layoutId", 2);
        ActivitySwitcher.pushDefault(this, MiddleActivity.class, bundle);
    }

    @OnClick(R.id.adult)
    public void setAdult() {
        Constant.layoutFrom = 4;
        ActivitySwitcher.pushDefault(this, SelectAreaActivity.class);
    }

    @OnClick(R.id.art)
    public void setArt() {
        // Art also stores a mode, 5, but opens SelectArtTeacherActivity instead of the area
        // screen.
        Constant.layoutFrom = 5;
        ActivitySwitcher.pushDefault(this, SelectArtTeacherActivity.class);
    }

    @OnClick(R.id.me)
    public void goToMe() {
        // Role 0 is treated as not logged in. The login screen opens and this screen finishes, so
        // a successful login there starts a new MainActivity.
        if (Utils.getRole() != 0) {
            bundle.putInt("layoutId", 3);
            ActivitySwitcher.pushDefault(this, MiddleActivity.class, bundle);
        } else {
            ActivitySwitcher.pushDefault(this, LoginActivity.class);
            Utils.longToast("请先登陆");
            finish();
        }
    }

    public void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("fuck", "id");
        GsonRequest.post("/Home/Position/listProvince", AreaSupport.class, map, new Response.Listener<AreaSupport>() {
            @Override
            public void onResponse(AreaSupport response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 获取广告信息
     */
    private void getAD() {
        // Requests the ads for position "1". The reply's entries give the picture paths in the
        // order the carousel will show them.
        Map<String, String> params = new HashMap<>();
        params.put("position", "1");
        GsonRequest.post("/Home/Popularize/listPopularize", AD.class, params, new Response.Listener<AD>() {
            @Override
            public void onResponse(AD response) {
                for (AD.ResponseEntity entity : response.getResponse()) {
                    adList.add(entity.getPicture_path());
                }
                // The header is built only after a successful reply. On an error the callback
                // below does nothing and the carousel stays without pages.
                initHeader();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

}
