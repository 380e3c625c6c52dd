/*
 * Shows a form for editing a student's profile, prefilled from the launching intent's extras, and
 * posts the changes to the server. onCreate binds the views, fills them through initView, and
 * starts getSubject and initOptions, whose answers fill the lists behind the subject and area
 * pickers. Each picker handler builds a fresh OptionsPickerView and, on selection, writes an id or
 * text into the shared params map and into the matching label. Tapping finish runs update, which
 * adds the typed fields to params, posts the whole map and closes the screen only on code 20000.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import raldevio.sinvar.teach.model.entity.Subject;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class EditStudentActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.age)
    EditText age;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.email)
    EditText email;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.school)
    EditText school;
    @Bind(R.id.grade)
    TextView grade;
    @Bind(R.id.strong_subject)
    TextView strongSubject;
    @Bind(R.id.short_subject)
    TextView shortSubject;
    @Bind(R.id.finish)
    Button finish;
    @Bind(R.id.detail_address)
    EditText detailAddress;
    @Bind(R.id.bartitle)
    TextView barTitle;

    private Bundle bundle;
    private OptionsPickerView areaOptions;//选择区域
    private OptionsPickerView sexOptions;//选择性别
    private OptionsPickerView gradeOptions;//选择年级

    /**
     * Three parallel lists for the area picker, filled in initOptions: entry i of options1Items is
     * a province name, options2Items.get(i) holds its city names, and options3Items.get(i).get(j)
     * holds the region names of city j of province i.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//封装三级列表的选项内容
    /**
     * Grade picker lists, rebuilt on each grade() call; optionGrade2.get(i) holds the years of
     * level i.
     */
    private ArrayList<String> optionGrade1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionGrade2 = new ArrayList<>();

    /**
     * Last server answers; each stays null until its request succeeds, and the selection listeners
     * return early while it is null.
     */
    private Position position;
    private Subject subject;
    private OptionsPickerView subjectOptions;

    /**
     * One label per entry of subject.getResponse(), in the same order, so a picker index addresses
     * both.
     */
    private ArrayList<String> subjectList = new ArrayList<>();
    private String sexString;
    private String gradeStr;
    /**
     * Ids of the last picked province, city and region; they are copied into params at the moment
     * of picking.
     */
    private String pid;
    private String cid;
    private String rid;


    private String strongSubjectId;
    private String shortSubjectId;

    /**
     * Request body shared by the pickers and update: selections add grade, area and subject keys
     * over time, and update adds the typed fields before posting, so this one map holds everything
     * sent.
     */
    private Map<String, String> params = new HashMap<>();
    private String area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info_edit);
        bundle = getIntent().getExtras();
        // ButterKnife.bind must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        if (bundle != null) {

            initView(bundle);
        }

        barTitle.setText("编辑资料");

        // Both requests are asynchronous; until they answer, the subject and area pickers open
        // with empty lists and a selection does nothing.
        getSubject();//获取科目资源

        initOptions();

    }


    /*
    保存数据
     */
    public void update() {
        // Text fields are read at tap time; sex is taken from the label on screen through
        // Utils.subTextViewString, not from sexString.
        params.put("name", Utils.getEditTextWord(name));
        params.put("age", Utils.getEditTextWord(age));
        params.put("sex", Utils.subTextViewString(sex));
        params.put("email", Utils.getEditTextWord(email));
        params.put("address", Utils.getEditTextWord(detailAddress));
        params.put("school", Utils.getEditTextWord(school));

        // Keys set earlier by the pickers go along in the same map; a key never picked in this
        // session is absent from the body.
        GsonRequest.post("/Home/Student/updateInfo", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                // 20000 is the only code treated as success; any other code shows the server's
                // message and keeps the form open.
                if (response.getCode() == 20000) {
                    Utils.shortToast("修改成功");
                    finish();
                } else {
                    Utils.shortToast(response.getResponse());
                }
            }
        }, new Response.ErrorListener() {
            // The screen stays open after the failure's message.
            @Override
            public void onErrorResponse(VolleyError error) {
                // If reading Constant.errorMessage throws, the fixed network message is shown
                // instead.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });

    }

    /*
选择性别
 */
    @OnClick(R.id.sex)
    public void sex() {
        Utils.hideKeyboard(EditStudentActivity.this, sex);
        sexOptions = new OptionsPickerView(EditStudentActivity.this);
        final ArrayList<String> sexList = new ArrayList<>();
        sexList.add("男");
        sexList.add("女");

        sexOptions.setPicker(sexList);
        sexOptions.setTitle("选择性别");
        sexOptions.setCyclic(false);
        sexOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes sexList, e.g. 1 gives 女 and the label 性别:女.
                sexString = sexList.get(options1);
                sex.setText("性别:" + sexString);

            }
        });
        sexOptions.show();

    }

    /*
    选择区域
     */
    @OnClick(R.id.address)
    public void address() {
        Utils.hideKeyboard(EditStudentActivity.this, address);
        areaOptions = new OptionsPickerView(EditStudentActivity.this);
        // The true flag links the columns, so the city and region columns follow the chosen
        // province and city; the lists stay empty until initOptions gets its answer.
        areaOptions.setPicker(options1Items, options2Items, options3Items, true);
        areaOptions.setTitle("选择区域");
        areaOptions.setCyclic(false, false, false);
        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (position == null) {
                    return;
                }
                // The indexes map straight into position because initOptions built the option
                // lists from it in the same order; e.g. 0, 1, 2 pick the third region of the
                // second city of the first province.
                pid = position.getResponse().get(options1).getId();
                cid = position.getResponse().get(options1).getCities().get(option2).getId();
                rid = position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getId();
                params.put("province_id", pid);
                params.put("city_id", cid);
                params.put("region_id", rid);

                // The label joins the province, city and region names with no separator.
                String area = position.getResponse().get(options1).getName() + position.getResponse().get(options1).getCities().get(option2).getName() + position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getName();
                address.setText("地区:" + area);

            }
        });
        areaOptions.show();

    }

    /*
    选择年级
     */
    @OnClick(R.id.grade)
    public void grade() {
        Utils.hideKeyboard(EditStudentActivity.this, grade);
        gradeOptions = new OptionsPickerView(EditStudentActivity.this);
        // Clearing first keeps repeated taps from appending duplicate levels to the field lists.
        optionGrade1.clear();
        optionGrade2.clear();
        optionGrade1.add("小学");
        optionGrade1.add("初中");
        optionGrade1.add("高中");

        ArrayList<String> primaryYears = new ArrayList<>();
        primaryYears.add("一年级");
        primaryYears.add("二年级");
        primaryYears.add("三年级");
        primaryYears.add("四年级");
        primaryYears.add("五年级");
        primaryYears.add("六年级");
        optionGrade2.add(primaryYears);

        ArrayList<String> middleYears = new ArrayList<>();
        middleYears.add("一年级");
        middleYears.add("二年级");
        middleYears.add("三年级");
        optionGrade2.add(middleYears);

        ArrayList<String> highYears = new ArrayList<>();
        highYears.add("一年级");
        highYears.add("二年级");
        highYears.add("三年级");
        optionGrade2.add(highYears);

        // Each entry of optionGrade2 is tied to the level at the same index: primary has six
        // years, the other two have three.
        gradeOptions.setPicker(optionGrade1, optionGrade2, true);
        gradeOptions.setTitle("选择年级");
        gradeOptions.setCyclic(false, false, false);
        gradeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                gradeStr = optionGrade1.get(options1) + optionGrade2.get(options1).get(option2);
                // gradeStr joins level and year: options1=1 and option2=2 give 初中 then 三年级, so
                // grade is sent as 初中三年级; options3 is not used.
                params.put("grade", gradeStr);

                grade.setText("年级:" + gradeStr);

            }
        });
        gradeOptions.show();
    }

    /*
    选择较强科目
     */
    @OnClick(R.id.strong_subject)
    public void selectSubject() {
        Utils.hideKeyboard(EditStudentActivity.this, strongSubject);
        subjectOptions = new OptionsPickerView(EditStudentActivity.this);
        // subjectList is empty until getSubject answers; subjectOptions is shared with
        // shortSubject and replaced on each tap.
        subjectOptions.setPicker(subjectList);
        subjectOptions.setTitle("选择较强科目");
        subjectOptions.setCyclic(false);
        subjectOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                // After this guard, options1 picks the id from subject.getResponse() and the label
                // from subjectList, which line up because getSubject built one from the other in
                // order.
                if (subject == null) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                strongSubjectId = subject.getResponse().get(options1).getId();
                strongSubject.setText("较强科目:" + subjectList.get(options1));
                params.put("strong_subject", strongSubjectId);
            }
        });
        subjectOptions.show();

    }

    /*
    选择较弱科目
     */
    @OnClick(R.id.short_subject)
    public void shortSubject() {

        Utils.hideKeyboard(EditStudentActivity.this, shortSubject);
        subjectOptions = new OptionsPickerView(EditStudentActivity.this);
        subjectOptions.setPicker(subjectList);
        subjectOptions.setTitle("选择较弱科目");
        subjectOptions.setCyclic(false);
        subjectOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                if (subject == null) {
                    return;
                }
                //返回的分别是三个级别的选中位置
                shortSubjectId = subject.getResponse().get(options1).getId();
                // Same index mapping as selectSubject, but the id goes into params under
                // short_subject.
                shortSubject.setText("较弱科目:" + subjectList.get(options1));
                params.put("short_subject", shortSubjectId);
            }
        });
        subjectOptions.show();


    }


    /*
    请求数据
     */
    @OnClick(R.id.finish)
    public void updata() {
        // The click only delegates; the saving work is in update.
        update();
    }

    /*
获取区域资源
 */
    public void initOptions() {
        // This local map hides the params field, so the area request never carries the form's
        // values.
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        GsonRequest.post("/Home/Position/listAll", Position.class, params, new Response.Listener<Position>() {
            @Override
            public void onResponse(Position response) {
                // The response is kept so the area listener can turn picked indexes back into ids.
                position = response;

                // Items are appended, not replaced, so the lists rely on one call per screen,
                // which is how onCreate uses it.
                for (int i = 0; i < response.getResponse().size(); i++) {
                    ArrayList<ArrayList<String>> middle = new ArrayList<ArrayList<String>>();

                    options1Items.add(response.getResponse().get(i).getName());

                    options2Items.add(changeCityToArray(response.getResponse().get(i).getCities()));//将每个地级市循环遍历加入到二级列表
                    for (int j = 0; j < response.getResponse().get(i).getCities().size(); j++) {

                        // items3_01 holds one list, the region names of city j, so middle ends
                        // with one entry per city of province i.
                        ArrayList<ArrayList<String>> items3_01 = new ArrayList<ArrayList<String>>();
                        items3_01.add(changeRegionToArray(response.getResponse().get(i).getCities().get(j).getRegions()));//将每个县加入到三级列表
                        middle.addAll(items3_01);//将三级列表加入到中间列表

                    }
                    options3Items.add(middle);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.shortToast("网络不给力");
            }
        });
    }

    /*
    获取科目资源
     */
    public void getSubject() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");

        // Unlike the area request, this one is a GET.
        GsonRequest.get("/Admin/AdminTutor/getSubject", Subject.class, params, new Response.Listener<Subject>() {
            @Override
            public void onResponse(Subject response) {
                subject = response;
                for (int i = 0; i < subject.getResponse().size(); i++) {
                    // Each label is the type followed by the name, with no separator.
                    subjectList.add(subject.getResponse().get(i).getType() + subject.getResponse().get(i).getName());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.shortToast("获取科目失败");
            }
        });

    }

    //将每个地级市的集合转换为数组
    public ArrayList<String> changeCityToArray(List<Position.ResponseEntity.CitiesEntity> list) {
        // Keeps list order, so index j here is city j of the province; an empty list gives an
        // empty result.
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            change.add(list.get(i).getName());
        }
        return change;
    }

    //将每个县转换为数组
    public ArrayList<String> changeRegionToArray(List<Position.ResponseEntity.CitiesEntity.RegionsEntity> list) {
        // Same order rule as for cities, so index k is region k of the city.
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());
        }
        return change;
    }

    //回现数据
    public void initView(Bundle bundle) {
        // Only the views are filled here; no ids enter params, so area, grade and subject keys are
        // sent only if picked again in this session.
        String nameString = bundle.getString("name");
        String ageString = bundle.getString("age");
        String sexString = bundle.getString("sex");
        String emailString = bundle.getString("email");
        String schoolString = bundle.getString("school");
        String addressString = bundle.getString("address");
        String gradeString = bundle.getString("grade");
        String areaString = bundle.getString("area");
        String shortSubjectString = bundle.getString("shortSubject");
        String strongSubjectString = bundle.getString("strongSubject");

        // name is replaced, while the other views get the extra appended to the text the layout
        // already gave them, so any label prefix stays in front.
        name.setText(nameString);
        sex.setText(sex.getText() + sexString);
        age.setText(age.getText() + ageString);
        email.setText(email.getText() + emailString);
        school.setText(school.getText() + schoolString);
        grade.setText(grade.getText() + gradeString);
        address.setText(address.getText() + areaString);
        detailAddress.setText(detailAddress.getText() + addressString);
        shortSubject.setText(shortSubject.getText() + shortSubjectString);
        strongSubject.setText(strongSubject.getText() + strongSubjectString);

    }

    @OnClick(R.id.back)
    public void setBack(){
        // Leaves without saving; the picks held in params are dropped with the activity.
        finish();
    }


}
