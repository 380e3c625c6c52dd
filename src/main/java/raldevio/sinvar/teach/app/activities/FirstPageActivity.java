/*
 * Acts as a full-screen start screen. onCreate stores the display size in Constant, tries a silent
 * login with the phone and password saved in preferences, and fires a separate GET request.
 * Whether login succeeds, is rejected or errors, the screen waits one second, opens MainActivity
 * and finishes itself. The login result therefore only decides which shared state is set before
 * the switch. finish is overridden to release the start image's bitmap once the screen closes.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.Login;
import raldevio.sinvar.teach.model.entity.TestUpdata;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.RecycleImageViewSrc;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class FirstPageActivity extends BaseActivity {


    @Bind(R.id.first_imageview)
    ImageView firstImageview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_page);
        ButterKnife.bind(this);
        getResolution();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        login();
        test();
    }

    //登录 用于获取登录状态
    public void login() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", Utils.getDataFromSp("un"));
        params.put("password", Utils.getDataFromSp("pw"));
        GsonRequest.post("/Home/User/login", Login.class, params, new Response.Listener<Login>() {
            @Override
            public void onResponse(Login response) {
                // Code 20000 marks success. Only then are the user name and the returned role
                // saved; any other code leaves them unchanged and still moves on.
                if (response.getCode() == 20000) {
                    Constant.userName = Utils.getDataFromSp("un");
                    Utils.saveDataInSP("role", response.getResponse().getRole());
                }
                // The one-second delay keeps this screen visible before MainActivity is pushed;
                // finish runs after the push, so this screen leaves the back stack.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivitySwitcher.pushDefault(FirstPageActivity.this, MainActivity.class);
                        finish();
                    }
                }, 1000);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // loginSuccess is cleared only when the device reports no network; an error while
                // the network is up leaves it as it was.
                if (!Utils.isNetworkAvailable(FirstPageActivity.this)) {
                    Constant.loginSuccess = false;
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivitySwitcher.pushDefault(FirstPageActivity.this, MainActivity.class);
                        finish();
                    }
                }, 1000);
            }
        });
    }

    //获取分辨率
    public void getResolution() {
        // Width and height are read in pixels from the default display and copied into
        // Constant.heightpx and Constant.widthpx for other code to use.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Constant.heightpx = metrics.heightPixels;
        Constant.widthpx = metrics.widthPixels;
    }

    @Override
    public void finish() {
        super.finish();
        // Recycling sits after super.finish() inside the override, so it runs on every path that
        // finishes this activity, including the delayed runnables.
        RecycleImageViewSrc.recycleImageViewBitMap(firstImageview);
    }

    private void test() {
        Map<String, String> params = new HashMap<>();

      // Sends a GET with an empty parameter map to a fixed configuration address; both listeners
      // ignore their result, so this call does not affect the screen flow.
      GsonRequest.get("https://config.example/test/test.json",TestUpdata.class,params,new Response.Listener<TestUpdata>() {
          @Override
          public void onResponse(TestUpdata testUpdata) {

          }
      }, new Response.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError volleyError) {

          }
      });
    }
}
