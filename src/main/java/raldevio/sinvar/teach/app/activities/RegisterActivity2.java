/*
 * Second step of sign-up. It takes phone and code from the extras that RegisterActivity sends,
 * collects a name, a password, its confirmation and a role, and posts them all to register. On
 * 20000 it saves phone and password through Utils.saveDataInSP under "un" and "pw" and opens
 * FirstPageActivity. It then finishes every activity in Constant.manageActivity, itself included,
 * which also closes the first step.
 */
package raldevio.sinvar.teach.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.ClearEditText;

public class RegisterActivity2 extends BaseActivity {
    @Bind(R.id.username)
    ClearEditText username;
    @Bind(R.id.user_password)
    ClearEditText userPassword;
    @Bind(R.id.confirm_password)
    ClearEditText confirmPassword;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.role)
    Spinner role;

    private Bundle bundle;
    private String phone;
    private String code;

    private String roleString;

    private ArrayAdapter<String> spinnerAdapter;
    private List<String> roleList;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_password_layout);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, and the next line would then
        // throw; this screen needs to be started with a bundle holding "phone" and "code".
        bundle = intent.getExtras();
        phone = bundle.getString("phone");
        code = bundle.getString("code");
        // The order of these entries fixes the positions that onItemSelected maps to role ids.
        roleList = new ArrayList<String>();
        roleList.add("学生");
        roleList.add("兼职教师");
        roleList.add("大学生教师");
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.spinner_textview, roleList);
        role.setAdapter(spinnerAdapter);
        role.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps position to role id: 0 gives "1", 1 gives 1+2 = "3", and 2 gives "4"; "2"
                // is never produced. The Spinner normally reports its initial selection, position
                // 0, after layout, so roleString is usually "1" even if the user never touches it.
                if (position == 0) {
                    roleString = Integer.toString(position + 1);
                } else {
                    roleString = Integer.toString(position + 2);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @OnClick(R.id.register)
    public void register() {
        //注册时信息提交
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", Utils.getEditTextWord(username));//昵称
        params.put("phone", phone);//手机号
        params.put("code", code);//验证码
        // Kept in a field because the response listener runs later and saves it.
        password = Utils.getEditTextWord(userPassword);
        params.put("password", password);//密码
        // Both the password and its confirmation go to the server; this method does not compare
        // them.
        params.put("rePassword", Utils.getEditTextWord(confirmPassword));//确认密码
        params.put("role", roleString);//身份
        GsonRequest.post("/Home/User/register", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                if (response.getCode() == 20000) {
                    Utils.saveDataInSP("un", phone);//存用户名
                    Utils.saveDataInSP("pw", password);//存密码
                    Utils.shortToast("注册成功");
                    // FirstPageActivity is pushed before the loop, and this screen adds itself to
                    // the list first. The loop then finishes both registration steps, and the new
                    // page remains.
                    ActivitySwitcher.pushDefault(RegisterActivity2.this, FirstPageActivity.class);
                    //将该Activity放到集合里
                    Constant.manageActivity.add(RegisterActivity2.this);
                    //关闭所有与之相关的Activity
                    for (BaseActivity activity : Constant.manageActivity) {
                        activity.finish();
                    }
                } else {
                    Utils.shortToast(response.getResponse());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, network or HTTP status, gets the same network message.
                Utils.shortToast("请检查下网络");
            }
        });
    }
}
