/*
 * First step of password recovery: the user enters a phone number, asks for a code, then types the
 * code and confirms. getCode posts the trimmed phone number and toasts the server's reply. setSure
 * posts the typed code for checking; on success it opens ForgetPw2Activity with the phone and code
 * in a bundle. It then adds itself to Constant.manageActivity, the shared list that
 * ForgetPw2Activity finishes as a whole once the new password is accepted.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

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

public class ForgetPw1Activity extends BaseActivity {

    @Bind(R.id.phone)
    ClearEditText phone;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.get_code)
    Button getCode;
    @Bind(R.id.sure)
    Button sure;
    /**
     * Set by getCode and read by setSure; if setSure runs before any getCode, this is still null
     * and the bundle carries a null phone.
     */
    private String phoneNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pw);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.get_code)
    public void getCode() {
        Map<String, String> params = new HashMap<>();
        // An entry made only of spaces trims to empty and gets the prompt toast instead of a
        // request.
        phoneNumber = phone.getText().toString().trim();
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            Utils.shortToast("请输入手机号");
        } else {
            params.put("phone", phoneNumber);
            GsonRequest.post("/Home/User/forgetPasswordSendMsg", CommonCode.class, params, new Response.Listener<CommonCode>() {
                @Override
                public void onResponse(CommonCode commonCode) {
                    // Success and failure both show the server's response text as a toast.
                    if (commonCode.getCode() == 20000) {
                        Utils.shortToast(commonCode.getResponse());

                    } else {
                        Utils.shortToast(commonCode.getResponse());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    try {
                        Utils.shortToast(Constant.errorMessage.getResponse());
                    } catch (Exception e) {
                        Utils.shortToast("网络不给力");
                    }

                }
            });
        }
    }

    @OnClick(R.id.sure)
    public void setSure() {
        Map<String, String> params = new HashMap<>();
        String codeNumber = code.getText().toString().trim();
        // The bundle is filled before the request, so the success listener can hand the phone and
        // code on to the next screen.
        Bundle bundle = new Bundle();
        bundle.putString("phone", phoneNumber);
        bundle.putString("code", codeNumber);

        params.put("code", codeNumber);
        // Only the code is sent for checking, not the phone number.
        GsonRequest.post("/Home/User/checkCode", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode commonCode) {
                if (commonCode.getCode() == 20000) {
                    ActivitySwitcher.pushDefault(ForgetPw1Activity.this, ForgetPw2Activity.class, bundle);
                    // This screen joins the shared list only after a successful check, so
                    // ForgetPw2Activity can close it together with itself after the reset.
                    Constant.manageActivity.add(ForgetPw1Activity.this);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed request shows a fixed network toast and, unlike getCode, never reads
                // Constant.errorMessage; a reply other than 20000 shows nothing.
                Utils.shortToast("请检查下网络");
            }
        });
    }

    private void wait60Seconds() {
        Handler handler = new Handler();
    }

}
