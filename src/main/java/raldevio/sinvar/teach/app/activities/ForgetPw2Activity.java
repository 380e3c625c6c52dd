/*
 * Last step of password recovery: the user types the new password twice and setSure posts both
 * values. On a 20000 reply it shows the server's message, opens LoginActivity, adds itself to
 * Constant.manageActivity and finishes every activity in that list, closing both reset screens.
 * Any other reply only shows the server's message.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;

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

public class ForgetPw2Activity extends BaseActivity {

    @Bind(R.id.pw)
    ClearEditText pw;
    @Bind(R.id.pw_sure)
    ClearEditText pwSure;
    @Bind(R.id.sure)
    Button sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw2);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.sure)
    public void setSure() {
        Map<String, String> params = new HashMap<>();
        // No match check happens here; both entries are sent as typed, and the reply text is shown
        // either way.
        params.put("password", Utils.getEditTextWord(pw));
        params.put("rePassword", Utils.getEditTextWord(pwSure));
        GsonRequest.post("/Home/User/forgetPassword", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode commonCode) {
                if (commonCode.getCode() == 20000) {
                    Utils.shortToast(commonCode.getResponse());
                    ActivitySwitcher.pushDefault(ForgetPw2Activity.this, LoginActivity.class);
                    // Adding itself before the loop lets the same loop finish this screen along
                    // with the ForgetPw1Activity added earlier. LoginActivity is pushed first, so
                    // it remains once they close.
                    Constant.manageActivity.add(ForgetPw2Activity.this);
                    for (BaseActivity activity : Constant.manageActivity) {
                        activity.finish();
                    }
                } else {
                    Utils.shortToast(commonCode.getResponse());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Falls back to a fixed network-trouble toast when reading Constant.errorMessage
                // throws, for example while it is null.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }
}
