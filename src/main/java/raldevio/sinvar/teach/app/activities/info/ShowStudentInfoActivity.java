/*
 * Shows the signed-in student's profile. onCreate binds the views and calls getData, which
 * requests the profile and hands the parsed result to initView. initView writes each value into
 * its TextView and mirrors it into the bundle field, which edit passes to the editor it opens for
 * a result. When any activity returns a result, onActivityResult fetches again, and initView
 * overwrites both the labels and the bundle.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.PersonalInfo;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class ShowStudentInfoActivity extends BaseActivity {
    /**
     * Holds the values last shown, under fixed keys, for the edit screen. Each load overwrites the
     * same keys. Before the first response arrives it is empty, and that empty bundle is what edit
     * would pass on.
     */
    private Bundle bundle = new Bundle();
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.grade)
    TextView grade;
    @Bind(R.id.strong_subject)
    TextView strongSubject;
    @Bind(R.id.short_subject)
    TextView shortSubject;
    @Bind(R.id.edit)
    Button edit;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bartitle)
    TextView barTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info);
        // Must follow setContentView, because binding looks the fields up in the inflated layout.
        // barTitle on the next line is null until this call.
        ButterKnife.bind(this);
        barTitle.setText("个人资料");
        getData();
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        // The request is sent with no parameters. On success the parsed PersonalInfo goes straight
        // to initView. On failure only a toast is shown, so the labels keep whatever text they
        // held before.
        GsonRequest.get("/Home/Student/showMyInfo", PersonalInfo.class, params, new Response.Listener<PersonalInfo>() {
            @Override
            public void onResponse(PersonalInfo response) {
                initView(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The server message in Constant.errorMessage is tried first. Any exception while
                // reading it, for example when it is null, falls back to the fixed network toast.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");

                }
            }
        });
    }

    private void initView(PersonalInfo response) {
        // Each label gets a fixed prefix plus the value, while the bundle gets the bare value.
        // getString below turns a null value into 无 in both places.
        name.setText("姓名:" + getString(response.getResponse().getName()));
        bundle.putString("name", getString(response.getResponse().getName()));
        age.setText("年龄:" + getString(response.getResponse().getAge()));
        bundle.putString("age", getString(response.getResponse().getAge()));
        sex.setText("性别:" + getString(response.getResponse().getSex()));
        bundle.putString("sex", getString(response.getResponse().getSex()));
        email.setText("邮箱:" + getString(response.getResponse().getEmail()));
        bundle.putString("email", getString(response.getResponse().getEmail()));
        school.setText("学校:" + getString(response.getResponse().getSchool()));
        bundle.putString("school", getString(response.getResponse().getSchool()));
        // A null position, province, city or region throws here and lands in the catch, which sets
        // the label and both bundle keys to 无 together. Example: with province P, city C, region R
        // and address A, the label reads 地区:PCRA with no separators, area is PCR and address is A.
        try {
            address.setText("地区:" + getString(response.getResponse().getPosition().getProvince().getName()) + getString(response.getResponse().getPosition().getCity().getName()) + getString(response.getResponse().getPosition().getRegion().getName()) + getString(response.getResponse().getAddress()));
            bundle.putString("address", getString((response.getResponse().getAddress())));
            bundle.putString("area", getString(response.getResponse().getPosition().getProvince().getName()) + getString(response.getResponse().getPosition().getCity().getName()) + getString(response.getResponse().getPosition().getRegion().getName()));
        } catch (Exception e) {
            address.setText("地区:无");
            bundle.putString("address", "无");
            bundle.putString("area", "无");
        }
        grade.setText("年级:" + getString(response.getResponse().getGrade()));
        bundle.putString("grade", getString(response.getResponse().getGrade()));
        // Only the first weak subject is shown; an empty or missing list gives "无".
        try {
            shortSubject.setText("较弱科目:" + getString(response.getResponse().getShort_subject().get(0)));
            bundle.putString("shortSubject", getString(response.getResponse().getShort_subject().get(0)));
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            shortSubject.setText("较弱科目:无");
            bundle.putString("shortSubject", "无");
        }
        // The strong subject follows the same first-element rule as the weak subject, stored under
        // the strongSubject key.
        try {
            strongSubject.setText("较强科目:" + getString(response.getResponse().getStrong_subject().get(0)));
            bundle.putString("strongSubject", getString(response.getResponse().getStrong_subject().get(0)));
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            strongSubject.setText("较强科目:无");
            bundle.putString("strongSubject", "无");
        }

    }

    /**
     * Overloads Activity.getString(int) rather than replacing it, since the parameter is a String.
     * It maps null to 无 and returns any other value unchanged, including an empty one.
     */
    public String getString(String string) {
        if (string == null) {
            return "无";
        } else {
            return string;
        }
    }

    @OnClick(R.id.edit)
    public void edit() {
        // Opens the student editor with request code 1 and the current bundle. The code is not
        // checked when the result comes back.
        ActivitySwitcher.pushForResultDefault(this, EditStudentActivity.class, 1, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    /**
     * Reloads on every returning result, whatever the request or result code, so even a cancelled
     * edit triggers a fresh request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getData();
    }
}
