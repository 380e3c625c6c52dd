/*
 * First step of sign-up. The user enters a phone number and asks the server to send a verification
 * code, then submits that code after ticking the terms box. getCode stores the trimmed number in
 * phoneNumber and posts it to sendMsg. register posts the code to checkCode; on 20000 it hands
 * phone and code to RegisterActivity2 in bundle and adds itself to Constant.manageActivity so the
 * next screen can finish it. Tapping the clause text opens ClauseActivity, and a result code of 1
 * ticks the box.
 */
package raldevio.sinvar.teach.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.ClearEditText;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.phone)
    ClearEditText phone;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.get_code)
    Button getCode;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.read)
    CheckBox read;
    @Bind(R.id.clause)
    TextView clause;

    /**
     * One Bundle is reused across register taps; putString overwrites the same keys, so a retry
     * carries the latest values.
     */
    private Bundle bundle = new Bundle();
    private Handler handler;

    //将电话号码定义为全局变量，便于页面跳转时回传给RegisterActivity2

    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.register_layout);
        // Must follow setContentView, because the views are looked up in the inflated layout;
        // every @Bind field is null until this line runs.
        ButterKnife.bind(this);
        // The Handler is created on the main thread, so handleMessage runs there and may touch the
        // button; a message with arg1 5 sets the getCode text to "5".
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                getCode.setText(msg.arg1 + "");
            }
        };


        // Html.fromHtml turns the <u> tag into underline styling on the clause text.
        clause.setText(Html.fromHtml("<u>我已阅读TP注册条款</u>"));

    }

    @OnClick(R.id.get_code)
    public void getCode() {
        Map<String, String> params = new HashMap<>();
        // phoneNumber is assigned only here; register() forwards this stored value rather than
        // rereading the phone field.
        phoneNumber = phone.getText().toString().trim();
        params.put("phone", phoneNumber);
        GsonRequest.post("/Home/User/sendMsg", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                // Only 20000 counts as success; any other code shows no message at all.
                if (response.getCode() == 20000) {
                    Utils.shortToast("验证码已发送");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley sends both connection failures and error HTTP statuses to this listener.
                Utils.shortToast("请检查下网络");
            }
        });

    }


    @OnClick(R.id.clause)
    public void setClause() {
        // Request code 1 is passed on, but onActivityResult checks only resultCode.
        ActivitySwitcher.pushForResultDefault(this, ClauseActivity.class, 1, null);
    }

    /**
     * 点击注册按钮时，如果用户没有同意相关条款则无法进入下一次步操作
     */
    @OnClick(R.id.register)
    public void register() {
        // Without the box ticked, no request is sent and only the toast appears.
        if (read.isChecked()) {
            Map<String, String> params = new HashMap<>();
            String codeNumber = code.getText().toString().trim();
            // The bundle is filled before the server replies, so it already holds phone and code
            // when the success branch opens RegisterActivity2.
            bundle.putString("phone", phoneNumber);
            bundle.putString("code", codeNumber);
            params.put("code", codeNumber);
            GsonRequest.post("/Home/User/checkCode", CommonCode.class, params, new Response.Listener<CommonCode>() {
                @Override
                public void onResponse(CommonCode response) {
                    if (response.getCode() == 20000) {
                        ActivitySwitcher.pushDefault(RegisterActivity.this, RegisterActivity2.class, bundle);
                        // Recorded in Constant.manageActivity so that RegisterActivity2, after a
                        // successful registration, finishes this screen along with itself.
                        Constant.manageActivity.add(RegisterActivity.this);
                    } else {
                        Utils.shortToast(response.getResponse());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // If reading Constant.errorMessage throws, for example because it is null, the
                    // fixed fallback message is shown instead.
                    try {
                        Utils.shortToast(Constant.errorMessage.getResponse());
                    } catch (Exception e) {
                        Utils.shortToast("网络不给力");
                    }
                }
            });

        } else {
            Utils.shortToast("您尚未同意TP注册条款");
        }

    }

    class RegisterThread implements Runnable {
        public void run() {
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    int count = 1;
                    msg.arg1 = count++;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 ticks the box; any other result, including a cancel (0), leaves it as
        // it was.
        if (resultCode == 1) {
            read.setChecked(true);
        }
    }
}
