/*
 * Lets a student edit an existing tutoring request. onCreate fills the form from a parcelable
 * passed in the intent extras, then loads the province/city/region tree and the subject list from
 * the server in the background. Each picker handler writes its chosen value into the shared params
 * map at the moment of picking. The update button adds the text fields and the stored id, posts
 * the whole map, and closes the screen on success. The pickers map indices through the loaded
 * responses, so selections only take effect after those responses have arrived.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.os.Bundle;
import android.view.ViewGroup;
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
import com.bigkoo.pickerview.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.model.entity.Position;
import raldevio.sinvar.teach.model.entity.StudentPublishDetailModel;
import raldevio.sinvar.teach.model.entity.Subject;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class StudentPublishDatailEditActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.detailAddressLinearLayout)
    LinearLayout detailAddressLinearLayout;
    @Bind(R.id.totalLinearLayout)
    LinearLayout totalLinearLayout;
    @Bind(R.id.week_count)
    EditText weekCount;
    @Bind(R.id.each_week_count)
    EditText eachWeekCount;
    @Bind(R.id.each_time)
    TextView eachTime;
    @Bind(R.id.star_time)
    TextView starTime;
    @Bind(R.id.tutor_way)
    TextView tutorWay;
    @Bind(R.id.cost)
    EditText cost;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.update)
    Button update;
    @Bind(R.id.want)
    EditText want;
    @Bind(R.id.subject)
    TextView subjectTextview;

    /**
     * These are parallel lists for the area picker, filled by initOptions. Index i in each list
     * belongs to province i: options2Items holds that province's city names, and options3Items
     * holds one list of region names per city.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Holds subject labels in the same order as subject.getResponse(), so a picker index also
     * selects the matching subject id.
     */
    private ArrayList<String> subjectList = new ArrayList<>();
    private OptionsPickerView areaOptions;

    OptionsPickerView subjectOptions;


    private Bundle bundle;
    private String pId;
    private String cId;
    private String rId;
    private String subjectId;
    private String way;
    private String startTimeString;
    private String eachTimeString;
    private Position position;
    private Subject subject;

    TimePickerView pvTime;

    OptionsPickerView wayOptions;

    OptionsPickerView eachTimeOptions;

    /**
     * Original height of the detail-address row, read in onCreate and restored by initway when
     * home tutoring is picked.
     */
    int height;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_publish_detail_edit);
        bundle = new Bundle();
        bundle = getIntent().getExtras();
        ButterKnife.bind(this);
        // initView writes into the bound views, so it must come after ButterKnife.bind.
        initView(bundle);
        initOptions();
        getSubject();
        // Keeps the row's own layout params so that initway can later set their height to 0 and
        // back.
        layoutParams = detailAddressLinearLayout.getLayoutParams();
        height = layoutParams.height;
    }

    /**
     * Requests the full area tree and flattens it into the three picker lists. It only appends to
     * those lists and never clears them.
     */
    public void initOptions() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        // Loaded asynchronously; until this response arrives, position is null, the option
        // lists are empty and a selection does nothing.
        GsonRequest.post("/Home/Position/listAll", Position.class, params, new Response.Listener<Position>() {
            @Override
            public void onResponse(Position response) {
                position = response;

                // Example: a province with two cities whose regions number 3 and 5 adds its name
                // to options1Items, a two-name list to options2Items, and a list holding two
                // region lists of sizes 3 and 5 to options3Items.
                for (int i = 0; i < response.getResponse().size(); i++) {
                    ArrayList<ArrayList<String>> middle = new ArrayList<>();
                    options1Items.add(response.getResponse().get(i).getName());

                    options2Items.add(changeCityToArray(response.getResponse().get(i).getCities()));
                    for (int j = 0; j < response.getResponse().get(i).getCities().size(); j++) {
                        // Wrapping the region list in a one-element list and then adding all of it
                        // appends exactly one region list per city to middle.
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
                Utils.shortToast("网络不给力");
            }
        });


    }

    @OnClick(R.id.subject)
    public void setSubject() {
        Utils.hideKeyboard(this,subjectTextview);
        subjectOptions = new OptionsPickerView(this);
        subjectOptions.setPicker(subjectList);
        subjectOptions.setTitle("选择较弱科目");
        subjectOptions.setCyclic(false);
        subjectOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Without the loaded subject response there is no id for the index to map to, so
                // the selection is ignored.
                if (subject == null) {
                    return;
                }
                subjectId = subject.getResponse().get(options1).getId();
                subjectTextview.setText("补习科目:" + subjectList.get(options1));
                // Only the id goes into params; the label is just shown on screen.
                params.put("subject_id", subjectId);

            }
        });
        subjectOptions.show();
    }

    /**
     * Request body shared by every picker and by setUpdate. A key stays until it is overwritten. A
     * picker that was not used in this session adds no key, so the posted map carries only the
     * picks made here.
     */
    Map<String, String> params = new HashMap<>();

    @OnClick(R.id.update)
    public void setUpdate() {
        params.put("id", Utils.getDataFromSp("id"));
        params.put("address", Utils.getEditTextWord(address));
        params.put("number_week", Utils.getEditTextWord(weekCount));
        params.put("times_week", Utils.getEditTextWord(eachWeekCount));
        params.put("cost", Utils.getEditTextWord(cost));
        params.put("detail", Utils.getEditTextWord(want));
        GsonRequest.post("/Home/Student/updateTutorial", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                Utils.shortToast(response.getResponse());
                // Code 20000 is the only response that closes the screen. Any other code only
                // shows the server's message.
                if (response.getCode() == 20000) {
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Shows the stored server error message; if reading it throws, the generic toast
                // is shown instead.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    /**
     * Maps the cities to their names in order, so a picker index is also an index into
     * getCities().
     */
    public ArrayList<String> changeCityToArray(List<Position.ResponseEntity.CitiesEntity> list) {
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            change.add(list.get(i).getName());


        }
        return change;
    }

    /**
     * Maps the regions to their names in order, so a picker index is also an index into
     * getRegions().
     */
    public ArrayList<String> changeRegionToArray(List<Position.ResponseEntity.CitiesEntity.RegionsEntity> list) {
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());


        }
        return change;
    }

    @OnClick(R.id.tutor_way)
    public void setTutorWay() {
        Utils.hideKeyboard(this,tutorWay);
        initway();
    }

    /**
     * The picker index is shifted by one to form the way code: picking the second entry stores
     * "2".
     */
    public void initway() {


        wayOptions = new OptionsPickerView(this);
        final ArrayList<String> wayList = new ArrayList<>();
        wayList.add("上门一对一");
        wayList.add("老师自带工作室");
        wayOptions.setPicker(wayList);
        wayOptions.setTitle("选择方式");
        wayOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                way = Integer.toString(options1 + 1);
                tutorWay.setText("补习方式:"+wayList.get(options1));
                params.put("way", way);

                // the detail address row is only shown for home tutoring
                if (options1 == 0) {
                    // Reuses the params object read in onCreate. Setting its height to 0 collapses
                    // the row while leaving it in the layout.
                    layoutParams.height=height;
                    detailAddressLinearLayout.setLayoutParams(layoutParams);
                } else {
                    layoutParams.height=0;
                    detailAddressLinearLayout.setLayoutParams(layoutParams);
                }
            }
        });
        wayOptions.setCyclic(false);
        wayOptions.show();


    }

    @OnClick(R.id.star_time)
    public void setStarTime() {
        Utils.hideKeyboard(this,starTime);
        initDate();
    }

    ViewGroup.LayoutParams layoutParams;
    public void initDate() {

        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
//控制时间范围
        Calendar calendar = Calendar.getInstance();
        // Only dates in the current calendar year and the next one can be picked.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Converts milliseconds to whole seconds, so a date at 86400000 ms is sent as
                // "86400". getTime(String) does the reverse conversion.
                startTimeString = Long.toString(date.getTime() / 1000);
                starTime.setText("开始补习日期:" + getTime(date));
                params.put("start_date", startTimeString);

            }
        });
        pvTime.show();
    }

    @OnClick(R.id.each_time)
    public void setEachTime() {
        Utils.hideKeyboard(this,eachTime);
        initEachTime();


    }

    /**
     * The ten labels stand for 1 to 10 hours. The index plus one is sent as long_time, so the
     * third entry sends "3".
     */
    public void initEachTime() {
        eachTimeOptions=new OptionsPickerView(this);
        final ArrayList<String> time = new ArrayList<>();
        time.add("1个小时");
        time.add("2个小时");
        time.add("3个小时");
        time.add("4个小时");
        time.add("5个小时");
        time.add("6个小时");
        time.add("7个小时");
        time.add("8个小时");
        time.add("9个小时");
        time.add("10个小时");

        eachTimeOptions.setPicker(time);
        eachTimeOptions.setTitle("选择时间");
        eachTimeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {

                eachTimeString = Integer.toString(options1 + 1);
                eachTime.setText("每次时数" +time.get(options1));
                params.put("long_time", eachTimeString);
            }
        });
        eachTimeOptions.show();


    }

    /**
     * Formats the date as year-month-day in the device's default time zone.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick(R.id.area)
    public void area() {
        Utils.hideKeyboard(this,area);
        areaOptions = new OptionsPickerView(this);

        areaOptions.setPicker(options1Items, options2Items, options3Items, true);
        areaOptions.setTitle("选择区域");
        areaOptions.setCyclic(false);

        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (position == null) {
                    return;
                }
                // Turns the three picker indices into province, city and region ids through the
                // position response, in the same order in which initOptions filled the option
                // lists.
                pId = position.getResponse().get(options1).getId();
                cId = position.getResponse().get(options1).getCities().get(option2).getId();
                rId = position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getId();
                // The displayed label joins the province, city and region names with no separator.
                String areaString = position.getResponse().get(options1).getName() + position.getResponse().get(options1).getCities().get(option2).getName() + position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getName();

                params.put("province_id", pId);
                params.put("city_id", cId);
                params.put("region_id", rId);
                area.setText("地区:" + areaString);


            }
        });
        areaOptions.show();
    }

    /**
     * Each label is the subject's type followed by its name, appended in response order.
     */
    public void getSubject() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        GsonRequest.get("/Admin/AdminTutor/getSubject", Subject.class, params, new Response.Listener<Subject>() {
            @Override
            public void onResponse(Subject response) {
                subject = response;
                for (int i = 0; i < subject.getResponse().size(); i++) {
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

    public void initView(Bundle bundle) {

        // Expects a StudentPublishDetailModel under the key info. It fills every form field from
        // that model but writes nothing into params.
        StudentPublishDetailModel response = bundle.getParcelable("info");
        // start_date arrives as a string of seconds and is formatted by getTime(String).
        starTime.setText("开始补习日期:" + getTime(response.getResponse().getStart_date()));
        weekCount.setText(response.getResponse().getNumber_week());
        eachWeekCount.setText(response.getResponse().getTimes_week());
        tutorWay.setText("补习方式:" + response.getResponse().getWay());
        cost.setText(response.getResponse().getCost());
        final String areaString = Utils.orEmpty(response.getResponse().getProvince())
                + Utils.orEmpty(response.getResponse().getCity())
                + Utils.orEmpty(response.getResponse().getRegion());

        area.setText("地区:" + areaString);
        address.setText(response.getResponse().getAddress());
        subjectTextview.setText("补习科目:" + response.getResponse().getName());
        eachTime.setText("每次时数"+response.getResponse().getLong_time());
        want.setText(response.getResponse().getDetail());
    }

    // timeSeconds is a Unix timestamp in seconds
    public static String getTime(String timeSeconds) {
        // Appending "000" multiplies the value by 1000 as text, so "86400" becomes 86400000 ms. A
        // non-numeric value makes Long.valueOf throw NumberFormatException.
        Date date = new Date(Long.valueOf(timeSeconds + "000"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }
}
