/*
 * Collects the details of a tutoring appointment and posts them to the server's order-publish
 * endpoint. Tapping a text view builds a fresh picker and shows it. Each picker's select listener
 * stores a 1-based code, or for the date a seconds timestamp, in a field and writes a labelled
 * choice into the tapped view. publish combines those stored values with the typed fields, the
 * intent's subjectId and the ids held in Constant. It posts them as a form, closes the screen on
 * reply code 20000, and otherwise just toasts the reply text.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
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
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class AppointTeacher extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.tutor_way)
    TextView way;
    @Bind(R.id.date)
    TextView date;
    @Bind(R.id.week)
    TextView week;
    @Bind(R.id.star_time)
    TextView startTime;
    @Bind(R.id.count)
    EditText count;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.long_time)
    EditText longTime;
    @Bind(R.id.cost)
    EditText cost;
    /**
     * These are the launching intent's extras. They are expected to carry "cost" and "subjectId".
     */
    private Bundle bundle;
    /**
     * Prefills the editable cost field, so publish sends whatever the user leaves there, not
     * necessarily this value.
     */
    private String costString;
    private String subjectId;
    /**
     * Start date in whole seconds since the epoch. It stays 0 until a date is picked, and publish
     * then sends "0".
     */
    private long createTime;

    /**
     * These start empty, so publish sends empty strings for any picker the user never used.
     */
    private String weekSelect = "";
    private String howLong = "";
    private String startTimeSelect = "";
    private String waySelect = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_teacher);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        costString = bundle.getString("cost");
        cost.setText(costString);
        subjectId = getIntent().getExtras().getString("subjectId");


    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    /**
     * The picker is rebuilt on every tap, so it opens at the current date again instead of at the
     * last choice.
     */
    @OnClick(R.id.date)
    public void selectDate() {
        initDate();
        pvTime.show();
    }

    @OnClick(R.id.week)
    public void week() {
        initWeek();
        weekOptions.show();
    }

    @OnClick(R.id.star_time)
    public void start() {
        // Hides the soft keyboard, which may still be open from one of the EditTexts, so it does
        // not cover the picker.
        Utils.hideKeyboard(this, startTime);
        initStatTime();
        startTimeOptions.show();
    }


    @OnClick(R.id.tutor_way)
    public void way() {
        Utils.hideKeyboard(this, way);
        initway();
        wayOptions.show();
    }

    /**
     * These pickers stay null until their init method runs; each click handler calls the init
     * method before show.
     */
    TimePickerView pvTime;
    OptionsPickerView weekOptions;
    OptionsPickerView startTimeOptions;
    OptionsPickerView wayOptions;

    /**
     * Formats to year-month-day with zero-padded month and day, using the default time zone, for
     * the date label only.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick(R.id.fuck_teacher)
    public void publish() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("teacher_id", Constant.teacherID);
        params.put("subject_id", subjectId);
        // Sent in seconds, not milliseconds, as set by the date listener.
        params.put("start_date", Long.toString(createTime));
        params.put("detail_week", weekSelect);
        params.put("number_week", Utils.getEditTextWord(count));//上课次数
        params.put("long_time", Utils.getEditTextWord(longTime));
        params.put("detail_start_time", startTimeSelect);
        params.put("cost", Utils.getEditTextWord(cost));//报酬
        params.put("way", waySelect);
        params.put("address", Utils.getEditTextWord(address));//上课地址
        params.put("province_id", Constant.provenceID);
        params.put("city_id", Constant.cityID);
        params.put("region_id", Constant.regionID);

        // The reply is parsed into CommonCode. Its code decides whether the screen closes.
        GsonRequest.post("/Home/Order/publish", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                // Only 20000 counts as success and closes the screen; any other code leaves the
                // form open so the user can retry.
                if (response.getCode() == 20000) {
                    Utils.shortToast(response.getResponse());
                    finish();
                } else {
                    Utils.shortToast(response.getResponse());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If reading Constant.errorMessage throws, for instance because it is null, the
                // catch shows a fixed network message instead.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });

    }

    public void initWeek() {
        // Passes startTime only to supply a window token for hiding the keyboard.
        Utils.hideKeyboard(this, startTime);
        weekOptions = new OptionsPickerView<String>(this);//创建一个弹出框
        final ArrayList<String> week;
        week = new ArrayList<String>();
        week.add("周一");
        week.add("周二");
        week.add("周三");
        week.add("周四");
        week.add("周五");
        week.add("周六");
        week.add("周日");

        // A single-column picker, so the listener ignores option2 and options3.
        weekOptions.setPicker(week);//为弹出框添加数据源
        weekOptions.setTitle("选择时间");
        weekOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {//弹出框监听事件
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Index 0 (the first day listed) becomes "1" and index 6 (the last) becomes "7".
                weekSelect = Integer.toString(options1 + 1);
                AppointTeacher.this.week.setText("周几:" + week.get(options1));//根据自己的逻辑设置text显示
            }
        });
    }


    public void initDate() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();

        // Limits selectable years to the current year and the next one.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Integer division drops the milliseconds; for example, 1,500 ms becomes 1 s.
                createTime = date.getTime() / 1000;
                AppointTeacher.this.date.setText("开始日期:" + getTime(date));
            }
        });
    }

    public void initStatTime() {
        Utils.hideKeyboard(this, startTime);
        startTimeOptions = new OptionsPickerView<String>(this);
        final ArrayList<String> time;
        time = new ArrayList<String>();
        // There are 24 entries. Index i sends code i+1, so picking "8时" at index 7 stores "8".
        time.add("1时");
        time.add("2时");
        time.add("3时");
        time.add("4时");
        time.add("5时");
        time.add("6时");
        time.add("7时");
        time.add("8时");
        time.add("9时");
        time.add("10时");
        time.add("11时");
        time.add("12时");
        time.add("13时");
        time.add("14时");
        time.add("15时");
        time.add("16时");
        time.add("17时");
        time.add("18时");
        time.add("19时");
        time.add("20时");
        time.add("21时");
        time.add("22时");
        time.add("23时");
        time.add("24时");

        startTimeOptions.setPicker(time);//为弹出框添加数据源
        startTimeOptions.setTitle("选择时间");
        startTimeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //根据自己的逻辑设置text显示
                startTimeSelect = Integer.toString(options1 + 1);
                startTime.setText("开始补习时间:" + time.get(options1));
            }
        });
    }

    public void initway() {
        wayOptions = new OptionsPickerView<String>(this);
        final ArrayList<String> wayItems;
        wayItems = new ArrayList<String>();
        wayItems.add("上门一对一");
        wayItems.add("老师自带工作室");

        wayOptions.setPicker(wayItems);//为弹出框添加数据源
        wayOptions.setTitle("选择方式");
        wayOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //根据自己的逻辑设置text显示
                waySelect = Integer.toString(options1 + 1);
                way.setText("补习方式:" + wayItems.get(options1));
            }
        });
    }
}
