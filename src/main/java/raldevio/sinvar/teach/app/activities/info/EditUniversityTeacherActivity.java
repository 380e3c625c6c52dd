/*
 * Lets a teacher edit their profile and send it to the server. onCreate binds the views, fills
 * them from the intent extras through initView, starts loading the province, city and region tree
 * through initData, and removes layout rows according to the role. The sex and area pickers write
 * their choices into the shared params map. update then adds the text fields to that map and posts
 * it to the endpoint for the current role; on success it opens the info screen and closes this
 * one. The area picker only has choices after initData's response has filled position and the
 * three option lists.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.model.entity.Position;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class EditUniversityTeacherActivity extends BaseActivity {
    @Bind(R.id.id_card_layout)
    LinearLayout idCardLayout;
    @Bind(R.id.school_layout)
    LinearLayout schoolLayout;
    @Bind(R.id.major_layout)
    LinearLayout majorLayout;
    @Bind(R.id.total_layout)
    LinearLayout totalLayout;
    @Bind(R.id.detail_address_layout)
    LinearLayout detailAddressLayout;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.id_card)
    EditText idCard;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.teach_year)
    EditText teachYear;
    @Bind(R.id.major)
    EditText major;
    @Bind(R.id.detail)
    EditText detail;
    @Bind(R.id.done)
    Button done;
    @Bind(R.id.school)
    EditText school;
    @Bind(R.id.age)
    EditText age;
    @Bind(R.id.idcard_textview)
    TextView idcardTextView;

    @Bind(R.id.bartitle)
    TextView barTitle;
    /**
     * Request body shared by the pickers and update. The area ids only get in when the area picker
     * is used, and keys stay from one submit to the next because the map is never cleared.
     */
    Map<String, String> params=new HashMap<>();
    private Bundle bundle;
    private OptionsPickerView areaOptions;

    /**
     * Starts as the sex extra set by initView and is replaced by a picker choice; update always
     * sends it under "sex".
     */
    private String sexString;
    private Position position;
    /**
     * These lists are index-aligned: options1Items.get(i) is province i, options2Items.get(i)
     * holds its city names and options3Items.get(i).get(j) holds the region names of city j.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();


    /**
     * Ids of the last chosen province, city and region, taken from position at the picked indices.
     */
    private String pId;
    private String cId;
    private String rId;
    private OptionsPickerView sexOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activtiy_teacher_tutor_info_edit);
        // Binding has to follow setContentView and come before initView, which writes into the
        // bound views.
        ButterKnife.bind(this);
        barTitle.setText("编辑资料");
        bundle = getIntent().getExtras();
        initView(bundle);
        initData();

        // Full-time teachers lose the id card, school, major, area and detail address rows.
        // Part-time teachers lose only school and major. The university role keeps every row.
        if (Utils.getRole() == Constant.fullTimeRole) {
            totalLayout.removeView(idCardLayout);
            totalLayout.removeView(schoolLayout);
            totalLayout.removeView(majorLayout);
            totalLayout.removeView(area);
            totalLayout.removeView(detailAddressLayout);
        } else if (Utils.getRole() == Constant.partTimeRole) {
            totalLayout.removeView(schoolLayout);
            totalLayout.removeView(majorLayout);
        }
    }

    /**
     * Fills params from the text fields and posts it to the endpoint for the current role. The
     * university role goes to UniversityTeacher/updateInfo, part-time to CommonTeacher/updateInfo
     * and full-time to CommonTeacher/updateFullTimeInfo; any other role sends nothing. Fields from
     * rows onCreate removed are still read and sent.
     */
    public void update() {

        params.put("age", Utils.getEditTextWord(age));
        params.put("name", Utils.getEditTextWord(name));//	String 用户名
        params.put("sex",  sexString);//	String 性别
        params.put("email", Utils.getEditTextWord(email));//	String 电子邮箱
        // The card number is sent as student_card_number for the university role and as
        // id_card_number for every other role.
        if (Utils.getRole() == Constant.universityRole)
        {
            idcardTextView.setText("学生卡号码:");
            params.put("student_card_number", Utils.getEditTextWord(idCard));//	String 学生证号
        }
        else
        {
            idcardTextView.setText("身份证:");
            params.put("id_card_number", Utils.getEditTextWord(idCard));//	String 身份证号
        }
        params.put("address", Utils.getEditTextWord(address));//	String 居住地址
        params.put("teach_age", Utils.getEditTextWord(teachYear));//	int 从教年限
        params.put("school", Utils.getEditTextWord(school));//	String 毕业院校
        params.put("major", Utils.getEditTextWord(major));//	String 专业
        params.put("introduce", Utils.getEditTextWord(detail));//	String 介绍
        if (Utils.getRole() == Constant.universityRole)
            GsonRequest.post("/Home/UniversityTeacher/updateInfo", CommonCode.class, params,
                    new Response.Listener<CommonCode>() {
                        @Override
                        public void onResponse(CommonCode response) {
                            // Only code 20000 counts as success: the toast shows and the screen
                            // hands over to the info activity. Any other code only shows the
                            // server's message and keeps the form open.
                            if (response.getCode() == 20000) {
                                Utils.shortToast(response.getResponse());
                                ActivitySwitcher.pushDefault(EditUniversityTeacherActivity.this, ShowUniversityTeacherInfoActivity.class);
                                finish();
                            } else {
                                Utils.shortToast(response.getResponse());
                            }
                        }
                    }, new Response.ErrorListener() {
                        // A failed update shows the server's message, or "网络不给力" without one.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                Utils.shortToast(Constant.errorMessage.getResponse());
                            } catch (Exception e) {
                                Utils.shortToast("网络不给力");
                            }
                        }
                    });
        else if (Utils.getRole() == Constant.partTimeRole)
            GsonRequest.post("/Home/CommonTeacher/updateInfo", CommonCode.class, params,
                    new Response.Listener<CommonCode>() {
                        @Override
                        public void onResponse(CommonCode response) {
                            if (response.getCode() == 20000) {
                                Utils.shortToast(response.getResponse());
                                ActivitySwitcher.pushDefault(EditUniversityTeacherActivity.this, ShowUniversityTeacherInfoActivity.class);
                                finish();
                            } else {
                                Utils.shortToast(response.getResponse());
                            }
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
        else if (Utils.getRole() == Constant.fullTimeRole)
            GsonRequest.post("/Home/CommonTeacher/updateFullTimeInfo", CommonCode.class, params,
                    new Response.Listener<CommonCode>() {
                        @Override
                        public void onResponse(CommonCode response) {
                            if (response.getCode() == 20000) {
                                Utils.shortToast(response.getResponse());
                                ActivitySwitcher.pushDefault(EditUniversityTeacherActivity.this, ShowUniversityTeacherInfoActivity.class);
                                finish();
                            } else {
                                Utils.shortToast(response.getResponse());
                            }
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
    }

    /**
     * Each tap builds a new picker. The first wheel's index picks from sexList, so index 0 gives
     * "男" and index 1 gives "女".
     */
    @OnClick(R.id.sex)
    public void sex() {
        Utils.hideKeyboard(this, sex);
        sexOptions =new OptionsPickerView(this);

        final ArrayList<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");
        sexOptions.setPicker(sexList);
        sexOptions.setTitle("选择性别");
        sexOptions.setCyclic(false);
        sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The choice updates the field, the label and params right away, so a later update
                // sends it even though update rewrites "sex" from sexString.
                sexString = sexList.get(options1);
                sex.setText("性別:" + sexString);
                params.put("sex",sexString);
            }
        });
        sexOptions.show();
    }

    @OnClick(R.id.area)
    public void area() {
        Utils.hideKeyboard(this, area);
        // A new picker is built on each tap from the lists as they are now, so it shows whatever
        // initData has loaded by then.
        areaOptions = new OptionsPickerView(this);
        // Before initData's response arrives these lists are empty. The picker then has nothing to
        // choose, position is still null, and confirming it changes nothing.
        areaOptions.setPicker(options1Items, options2Items, options3Items, true);
        areaOptions.setTitle("选择区域");
        areaOptions.setCyclic(false);
        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (position == null) {
                    return;
                }
                // The indices map straight into position because initData built the option lists
                // from the same response in the same order. For example, options 2, 0, 1 means the
                // third province, its first city and that city's second region, and the label
                // joins their three names.
                pId = position.getResponse().get(options1).getId();
                cId = position.getResponse().get(options1).getCities().get(option2).getId();
                rId = position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getId();
                String areaString = position.getResponse().get(options1).getName()//获取省
                        + position.getResponse().get(options1).getCities().get(option2).getName()//获取城市
                        + position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getName();//获取区域
                area.setText("地区:" + areaString);
                // This is the only place the area ids enter params; without a pick, update sends
                // no area ids.
                params.put("province_id", pId);
                params.put("city_id", cId);
                params.put("region_id", rId);
            }
        });
        areaOptions.show();
    }

    @OnClick(R.id.done)
    public void done() {
        update();
    }

    /**
     * Closes without posting, so unsaved edits are dropped.
     */
    @OnClick(R.id.back)
    public void setBack()
    {
        finish();
    }
    /**
     * Fetches the full region tree once per screen and flattens it into the three option lists the
     * area picker reads.
     */
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        GsonRequest.post("/Home/Position/listAll", Position.class, params, new Response.Listener<Position>() {
            @Override
            public void onResponse(Position response) {
                // position is set before the lists are filled, so the area listener's null check
                // stops blocking as soon as a response has arrived.
                position = response;
                //获取所有地区的集合
                for (int i = 0; i < response.getResponse().size(); i++) {
                    // middle gathers one list of region names per city of province i. Each inner
                    // list is wrapped in items3_01 and then appended, so middle.get(j) matches
                    // city j.
                    ArrayList<ArrayList<String>> middle = new ArrayList<>();
                    options1Items.add(response.getResponse().get(i).getName());
                    options2Items.add(changeCityToArray(response.getResponse().get(i).getCities()));
                    for (int j = 0; j < response.getResponse().get(i).getCities().size(); j++) {
                        ArrayList<ArrayList<String>> items3_01 = new ArrayList<>();
                        items3_01.add(changeRegionToArray(response.getResponse().get(i).getCities().get(j).getRegions()));
                        middle.addAll(items3_01);
                    }
                    options3Items.add(middle);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing retries on failure, so the area picker keeps empty lists until the
                // screen is opened again.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    //转移城市到 ArrayList中去
    public ArrayList<String> changeCityToArray(List<Position.ResponseEntity.CitiesEntity> list) {
        ArrayList<String> change = new ArrayList<String>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());
        }
        return change;
    }

    //转移市区到 ArrayList中去
    public ArrayList<String> changeRegionToArray(List<Position.ResponseEntity.CitiesEntity.RegionsEntity> list) {
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());
        }
        return change;
    }

    /**
     * Fills the form from the extras. sex, age, email, school, address, area and detail add the
     * extra after the text the view already holds, while name, idCard, major and teachYear replace
     * it. A missing key gives null, and concatenation shows it as the text "null".
     */
    public void initView(Bundle bundle) {
        String phone = bundle.getString("phone"); //手机号
        String nameString = bundle.getString("name");
        String ageString = bundle.getString("age");
        String sexString = bundle.getString("sex");
        String emailString = bundle.getString("email");
        String idCardString = bundle.getString("idCard");
        String teachYearString = bundle.getString("teachYear");
        String introduceString = bundle.getString("detail");
        String majorString = bundle.getString("major");
        String schoolString = bundle.getString("school");
        String addressString = bundle.getString("address");
        String areaString = bundle.getString("area");
        String studentCardString = bundle.getString("sdCard");

        // Copying the extra into the field lets update send the existing sex when the picker is
        // never used.
        this.sexString = sexString;

        name.setText(nameString);
        sex.setText(sex.getText() + sexString);
        age.setText( age.getText() + ageString);
        email.setText(email.getText() + emailString);
        school.setText(school.getText() + schoolString);
        address.setText(address.getText() + addressString);
        // The university role fills the card field from the "sdCard" extra; other roles use
        // "idCard".
        if (Utils.getRole() == Constant.universityRole) {
            idcardTextView.setText("学生证号码:");
            idCard.setText(studentCardString);
        } else {
            idcardTextView.setText("身份证:");
            idCard.setText(idCardString);
        }
        address.setText(address.getText());
        area.setText( area.getText() + areaString);

        major.setText(majorString);
        teachYear.setText(teachYearString);
        detail.setText(detail.getText()+introduceString);
    }
}
