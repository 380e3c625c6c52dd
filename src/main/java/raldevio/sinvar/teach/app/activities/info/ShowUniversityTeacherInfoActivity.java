/*
 * Shows the profile of the logged-in teacher and picks the request path by role, with one endpoint
 * each for university teachers, for full-time teachers and for every other role. A successful
 * response is stored in universityTeacherInfo and written into the labels and the bundle by
 * setData. After that, rows that do not apply to the role are removed from totalLinearLayout.
 * setEdit hands the bundle to the editor, and onActivityResult calls getData again whenever a
 * result arrives.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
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
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.UniversityTeacherInfo;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

/**
 * 查看大学导师的个人资料
 */
public class ShowUniversityTeacherInfoActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.id_card)
    TextView idCard;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.school)
    TextView school;
    @Bind(R.id.teache_year)
    TextView teachYear;
    @Bind(R.id.major)
    TextView major;
    @Bind(R.id.detail)
    TextView detail;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.age)
    TextView age;
    @Bind(R.id.edit)
    Button edit;
    @Bind(R.id.total_linearlayout)
    LinearLayout totalLinearLayout;
    @Bind(R.id.bartitle)
    TextView barTitle;
    /**
     * Set only by a successful response. setEdit treats null as meaning nothing has loaded yet.
     */
    private UniversityTeacherInfo universityTeacherInfo;
    /**
     * Carries the raw values from setData to the editor under keys such as name, phone and area.
     * The card number is stored under sdCard for university teachers and under idCard otherwise.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_tutor_info);
        // Must come before barTitle or any other bound field is touched, since they are null until
        // the layout is bound.
        ButterKnife.bind(this);
        barTitle.setText("个人资料");
        getData();

    }

    /**
     * The activity finishes right after starting the editor, so its own onActivityResult reload
     * never runs for this request. Until the profile has loaded there is nothing to edit.
     */
    @OnClick(R.id.edit)
    public void setEdit() {
        if (universityTeacherInfo == null) {
            return;
        }
        ActivitySwitcher.pushForResultDefault(this, EditUniversityTeacherActivity.class, 1, bundle);
        finish();
    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    /**
     * Each call sends a new request whose handlers run later. universityTeacherInfo keeps its
     * previous value until one of them succeeds.
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        // setData reads the role again to choose the card label and bundle key, so both choices
        // follow the role value returned here.
        if (Utils.getRole() == Constant.universityRole) {
            GsonRequest.get("/Home/UniversityTeacher/showMyInfo", UniversityTeacherInfo.class,
                    params, new Response.Listener<UniversityTeacherInfo>() {
                        @Override
                        public void onResponse(UniversityTeacherInfo response) {
                            universityTeacherInfo = response;
                            setData(response);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                Utils.shortToast(Constant.errorMessage.getResponse());
                            } catch (Exception e) {
                                Utils.shortToast("网络不给力");

                            }

                        }
                    });

        } else if (Utils.getRole() == Constant.fullTimeRole) {
            GsonRequest.get("/Home/CommonTeacher/showFullTimeInfo", UniversityTeacherInfo.class,
                    params, new Response.Listener<UniversityTeacherInfo>() {
                        @Override
                        public void onResponse(UniversityTeacherInfo response) {
                            universityTeacherInfo = response;
                            setData(response);
                            // Removal runs after setData, so the removed TextViews still received
                            // text and their values still went into the bundle. Only their rows
                            // disappear from the container.
                            totalLinearLayout.removeView(area);
                            totalLinearLayout.removeView(phone);
                            totalLinearLayout.removeView(idCard);
                            totalLinearLayout.removeView(major);
                            totalLinearLayout.removeView(school);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                Utils.shortToast(Constant.errorMessage.getResponse());
                            } catch (Exception e) {
                                Utils.shortToast("网络不给力");

                            }

                        }
                    });
        } else {
            // Any role other than the two compared above lands here. This path keeps the area and
            // phone rows but drops the card, major and school rows.
            GsonRequest.get("/Home/CommonTeacher/showMyInfo", UniversityTeacherInfo.class,
                    params, new Response.Listener<UniversityTeacherInfo>() {
                        @Override
                        public void onResponse(UniversityTeacherInfo response) {
                            universityTeacherInfo = response;
                            setData(response);
                            totalLinearLayout.removeView(idCard);
                            totalLinearLayout.removeView(major);
                            totalLinearLayout.removeView(school);
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                Utils.shortToast(Constant.errorMessage.getResponse());
                            } catch (NullPointerException e) {
                                Utils.shortToast("网络不给力");
                            }
                        }
                    });
        }
    }

    /**
     * Label text comes from the layout: getString prefixes the value with the TextView's current
     * text, so this must run only once per fresh label or the prefix stacks up. Bundle values stay
     * raw and may be null, apart from area and address.
     */
    public void setData(UniversityTeacherInfo response) {
        phone.setText(getString(phone, response.getResponse().getPhone()));
        bundle.putString("phone", response.getResponse().getPhone());
        name.setText(getString(name, response.getResponse().getName()));
        bundle.putString("name", response.getResponse().getName());
        sex.setText(getString(sex, response.getResponse().getSex()));
        bundle.putString("sex", response.getResponse().getSex());
        email.setText(getString(email, response.getResponse().getEmail()));
        bundle.putString("email", response.getResponse().getEmail());
        // In the university role the card label is first reset to a fixed text. getString then
        // prefixes the student card number with that text instead of the label's current text, and
        // the value goes under sdCard.
        if (Utils.getRole() == Constant.universityRole) {
            idCard.setText("学生卡号码:");
            idCard.setText(getString(idCard, response.getResponse().getStudent_card_number()));
            bundle.putString("sdCard", response.getResponse().getStudent_card_number());
        } else {
            idCard.setText(getString(idCard, response.getResponse().getId_card_number()));
            bundle.putString("idCard", response.getResponse().getId_card_number());
        }
        age.setText(getString(age, response.getResponse().getAge()));
        bundle.putString("age", response.getResponse().getAge());
        teachYear.setText(getString(teachYear, response.getResponse().getTeach_age()));
        bundle.putString("teachYear", response.getResponse().getTeach_age());
        detail.setText(getString(detail, response.getResponse().getIntroduce()));
        bundle.putString("detail", response.getResponse().getIntroduce());
        major.setText(getString(major, response.getResponse().getMajor()));
        bundle.putString("major", response.getResponse().getMajor());
        school.setText(getString(school, response.getResponse().getSchool()));
        bundle.putString("school", response.getResponse().getSchool());
        // A part that is not set adds nothing; with no part set the area shows "无".
        String areaString = Utils.orEmpty(response.getResponse().getProvince())
                + Utils.orEmpty(response.getResponse().getCity())
                + Utils.orEmpty(response.getResponse().getRegion());
        // Example: province P, city C, region R and address A give areaString PCR and place PCRA.
        // The label shows its current text followed by PCRA, while the bundle gets area PCR and
        // address A.
        String place = areaString + Utils.orEmpty(response.getResponse().getAddress());
        // An empty place is passed as null, so getString writes 无 after the label text instead of
        // leaving it bare.
        area.setText(getString(area, place.isEmpty() ? null : place));
        bundle.putString("area", areaString.isEmpty() ? "无" : areaString);
        bundle.putString("address", Utils.orEmpty(response.getResponse().getAddress()));

    }

    /**
     * Builds the new text from whatever the view shows now. A label reading L with value v becomes
     * Lv, and with a null value it becomes L无.
     */
    public String getString(TextView textView, String string) {
        if (string == null) {
            return textView.getText() + "无";
        } else {
            return textView.getText() + string;
        }
    }

    /**
     * Reloads for any request or result code. setData then works on labels that already hold the
     * text written by the earlier load.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getData();
    }
}
