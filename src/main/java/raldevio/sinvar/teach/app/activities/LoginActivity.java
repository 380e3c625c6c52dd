/*
 * Login screen. onCreate goes fullscreen, inflates login_layout, binds the views and fills account
 * and password from the values saved under "un" and "pw". login saves what was typed, sets
 * Constant.userName and posts phone and password to /Home/User/login. A reply code of 20000 stores
 * the returned role under "role", opens MainActivity and finishes this screen; any other code
 * shows only a toast. register and forget open their screens and add this activity to
 * Constant.manageActivity.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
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
import raldevio.sinvar.teach.model.entity.Login;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.ClearEditText;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.account)
    ClearEditText account;
    @Bind(R.id.password)
    ClearEditText password;
    @Bind(R.id.login)
    Button login;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.forget_pw)
    TextView forgetPW;
    @Bind(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.login_layout);
        // Binding has to follow setContentView so the ids resolve. account and password stay null
        // until then, so the prefill below must come after this call.
        ButterKnife.bind(this);

        //check old user
        password.setText(Utils.getDataFromSp("pw"));
        account.setText(Utils.getDataFromSp("un"));
    }

    @OnClick(R.id.login)
    public void login() {
        // The request uses the keys "phone" and "password"; the account field's text is sent as
        // the phone value.
        Map<String, String> params = new HashMap<>();
        params.put("phone", Utils.getEditTextWord(account));
        params.put("password", Utils.getEditTextWord(password));
        //用户名+密码
        String un = Utils.getEditTextWord(account);
        String pwd = Utils.getEditTextWord(password);

        //保存
        Utils.saveDataInSP("pw", pwd);
        Utils.saveDataInSP("un", un);

        // Constant.userName is also set before the result is known, and it keeps this value after
        // a failed attempt.
        Constant.userName = Utils.getEditTextWord(account);
        GsonRequest.post("/Home/User/login", Login.class, params, new Response.Listener<Login>() {
            @Override
            public void onResponse(Login response) {
                // 20000 is the only code treated as success. Any other code, even in a normal
                // server reply, shows the failure toast and leaves the user on this screen.
                if (response.getCode() == 20000) {
                    Utils.shortToast("登陆成功");
                    Utils.saveDataInSP("role", response.getResponse().getRole());
                    ActivitySwitcher.pushDefault(LoginActivity.this, MainActivity.class);
                    // Finishing here removes the login screen from the back stack, so pressing
                    // back in MainActivity does not return to it.
                    finish();
                } else {
                    Utils.shortToast("登录失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Constant.errorMessage is read without a null check. Any exception while reading
                // it, for example when it is null, falls through to the catch and the generic
                // network toast.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    @OnClick(R.id.register)
    public void register() {
        ActivitySwitcher.pushDefault(this, RegisterActivity.class);
        // The login screen is not finished here; it is added to Constant.manageActivity and stays
        // behind the register screen.
        Constant.manageActivity.add(this);
    }

    @OnClick(R.id.forget_pw)
    public void forget() {
        // Here the activity is added before the next screen is pushed, the reverse of register,
        // and again it is not finished.
        Constant.manageActivity.add(this);
        ActivitySwitcher.pushDefault(this, ForgetPw1Activity.class);
    }
}
