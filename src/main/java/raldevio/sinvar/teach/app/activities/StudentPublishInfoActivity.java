/*
 * A form where a student fills in a tutoring request and posts it to the server. onCreate binds
 * the views and starts two asynchronous loads: the province/city/region tree and the subject list,
 * which fill the lists the pickers show. Each tappable label builds a fresh picker, and a
 * selection stores an id or code in a private string field and rewrites the label. setUpdate then
 * gathers those strings and the EditText contents into one parameter map and posts it, closing the
 * screen on code 20000. Any choice the user never makes leaves its field null in that map.
 */
package raldevio.sinvar.teach.app.activities;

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
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.model.entity.Position;
import raldevio.sinvar.teach.model.entity.Subject;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

/**
 * 学生发布补习信息的界面
 */
public class StudentPublishInfoActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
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
    @Bind(R.id.detailAddressLinearLayout)
    LinearLayout detailAddressLayout;

    /**
     * Same LayoutParams object as detailAddressLayout uses; initway changes its height in place
     * and sets it back on the view.
     */
    ViewGroup.LayoutParams layoutParams;
    /**
     * Height of detailAddressLayout as laid out in XML, saved so initway can restore it. A
     * wrap_content layout gives -2 here, and restoring -2 returns it to wrapping its content.
     */
    int height;

    /**
     * Null until the getSubject reply arrives; its entries share indexes with subjectList.
     */
    private Subject subject;//科目

    private String subjectId;//科目的id

    /**
     * "1" or "2", one more than the picked row in initway.
     */
    private String way;//补习方式
    /**
     * pId, cId and rId are set together by one area selection and are only meaningful as a set.
     */
    private String pId;//省Id
    private String cId;//市Id
    private String rId;//区Id
    /**
     * Whole seconds since the epoch as a decimal string, not the displayed yyyy-MM-dd text.
     */
    private String startTimeString;//开始日期
    /**
     * Hours per session as "1" to "10".
     */
    private String eachTimeString;//每次时长


    private Position position;
    /**
     * Three parallel lists: options2Items[i] holds the city names of province i, and
     * options3Items[i][j] holds the region names of city j in that province.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Display labels, filled in the same order as subject.getResponse() so a picker row index
     * picks the matching subject id.
     */
    private ArrayList<String> subjectList = new ArrayList<>();

    /**
     * 面板们
     */
    TimePickerView pvTime;//时间选择
    /**
     * Each picker is rebuilt on every tap, so the previous instance is dropped and never reused.
     */
    OptionsPickerView subjectOptions;
    OptionsPickerView wayOptions;
    OptionsPickerView eachTimeOptions;
    private OptionsPickerView areaOptions;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_publish_detail_edit);
        // Must come after setContentView and before any field use, since every @Bind field is null
        // until here.
        ButterKnife.bind(this);
        initOptions();
        getSubject();

        //为了拿到因为wiget大小改变需要的东西
        layoutParams = detailAddressLayout.getLayoutParams();
        height = layoutParams.height;
    }

    public void initOptions(){
        Map<String,String> params = new HashMap<>();
        params.put("","");
        // Loads the full province/city/region tree once. The area picker reads these lists and the
        // position field, so opening it before this reply arrives gives empty lists and a null
        // position, and confirming it then changes nothing.
        GsonRequest.post("/Home/Position/listAll", Position.class, params, new Response.Listener<Position>() {
            @Override
            public void onResponse(Position response) {
                position = response;
                // Each province appends once to options1Items, options2Items and options3Items, so
                // index i means the same province in all three lists.
                for (int i = 0;i < response.getResponse().size();i++){
                    ArrayList<ArrayList<String>> cityRegions = new ArrayList<>();
                    options1Items.add(response.getResponse().get(i).getName());
                    options2Items.add(changeCityToArray(response.getResponse().get(i).getCities()));
                    // Each city adds one list of region names to cityRegions, so options3Items[i][j]
                    // lines up with the cities of province i, in the same order as
                    // options2Items[i].
                    for (int j = 0;j < response.getResponse().get(i).getCities().size();j++){
                        cityRegions.add(changeRegionToArray(response.getResponse().get(i).getCities().get(j).getRegions()));
                    }
                    options3Items.add(cityRegions);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure all three lists stay empty and position stays null, so the area
                // picker has nothing to show.
                Utils.shortToast("获取地区失败");
            }
        });
    }

    @OnClick(R.id.subject)
    public void setSubject(){
        Utils.hideKeyboard(this,subjectTextview);
        // Built from subjectList as it is at tap time; tapping before getSubject answers shows an
        // empty picker.
        subjectOptions = new OptionsPickerView(this);
        subjectOptions.setPicker(subjectList);
        subjectOptions.setTitle("选择科目");
        subjectOptions.setCyclic(false);
        subjectOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Guards a selection made before the subject reply arrives, leaving subjectId
                // null.
                if (subject == null) {
                    return;
                }
                // options1 indexes subject.getResponse() directly because subjectList was filled
                // in the same order; picking the third row sends the id of the third subject.
                subjectId = subject.getResponse().get(options1).getId();
                subjectTextview.setText("补习科目:" + subjectList.get(options1));
            }
        });
        subjectOptions.show();
    }
    @OnClick(R.id.update)
    public void setUpdate(){
        // Picker-backed values (subjectId, pId, cId, rId, startTimeString, eachTimeString, way)
        // stay null when never chosen and go into the map as null.
        Map<String,String> params = new HashMap<>();
        params.put("subject_id",subjectId);//科目id
        params.put("address", Utils.getEditTextWord(address));
        params.put("province_id", pId);
        params.put("city_id", cId);
        params.put("region_id", rId);
        params.put("start_date", startTimeString);
        params.put("number_week",Utils.getEditTextWord(weekCount));
        params.put("times_week",Utils.getEditTextWord(eachWeekCount));
        params.put("long_time",eachTimeString);
        params.put("cost",Utils.getEditTextWord(cost));
        params.put("way",way);
        params.put("detail",Utils.getEditTextWord(want));
        GsonRequest.post("/Home/Student/putTutorial", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                // 20000 means success: the server message is shown and the screen closes. Any
                // other code shows the message and keeps the form open for another try.
                if (response.getCode() == 20000){
                    Utils.shortToast(response.getResponse());
                    finish();
                }else {
                    Utils.shortToast(response.getResponse());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // If reading the shared error message throws, for example because it is null, a
                // fixed fallback message is shown instead.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });

    }

    /**
     * Copies only the names, keeping list order so a picker index maps back to the same city in
     * position; an empty list gives an empty result.
     */
    public ArrayList<String> changeCityToArray(List<Position.ResponseEntity.CitiesEntity> list){
        ArrayList<String> change = new ArrayList<String>();
        for (int i = 0;i < list.size();i++){
            change.add(list.get(i).getName());
        }
        return change;
    }
    /**
     * Same as changeCityToArray but for regions; order must match getRegions() so area can look
     * the id up by index.
     */
    public ArrayList<String> changeRegionToArray(List<Position.ResponseEntity.CitiesEntity.RegionsEntity> list){
        ArrayList<String> change = new ArrayList<String>();
        for (int i = 0;i < list.size();i++){
            change.add(list.get(i).getName());
        }
        return change;
    }

    @OnClick(R.id.tutor_way)
    public void setTutorWay(){
        Utils.hideKeyboard(this, tutorWay);
        initway();
    }
    public void initway(){

        // The two choices are listed in code, so way can only be "1" or "2".
        wayOptions = new OptionsPickerView(this);
        final ArrayList<String> wayItems = new ArrayList<>();
        wayItems.add("上门一对一");
        wayItems.add("老师自带工作室");
        wayOptions.setPicker(wayItems);
        wayOptions.setTitle("选择方式");
        wayOptions.setCyclic(false);
        wayOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Row 0 gives "1" and row 1 gives "2"; the server code is the row index plus one.
                way = Integer.toString(options1 + 1);
                tutorWay.setText("补习方式:" + wayItems.get(options1));
                // The detail-address block is restored to its saved height for the first choice
                // and collapsed to zero for the second. Calling setLayoutParams again is what
                // makes the view re-measure after the height change.
                if (options1 == 0){
                    //此时是上门情况  需要做一个大小拉伸
                    layoutParams.height = height;
                    detailAddressLayout.setLayoutParams(layoutParams);
                }else {
                    //此时为老师自带 将表格隐藏
                    layoutParams.height = 0;
                    detailAddressLayout.setLayoutParams(layoutParams);

                }
            }
        });
        wayOptions.show();
    }

    @OnClick(R.id.star_time)
    public void setStarTime(){
        Utils.hideKeyboard(this,starTime);
        initDate();
    }
    public void initDate(){
        // Year, month and day only; the time of day in the picked Date comes from the picker.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Allows the current year and the next one only.
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);//设置年份范围
        pvTime.setTime(new Date());//设置开始时间
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Milliseconds are divided by 1000 and truncated, so 90,500 ms becomes "90".
                startTimeString = Long.toString(date.getTime() / 1000);
                starTime.setText("开始补习日期:" + getTime(date));
            }
        });

        pvTime.show();
    }

    @OnClick(R.id.each_time)
    public void setEachTime(){
        initEachTime();
    }

    public void initEachTime(){
        Utils.hideKeyboard(this, eachTime);
        eachTimeOptions = new OptionsPickerView(this);
        // Rows are 1 to 10 hours in order, matching the index-plus-one code stored below.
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
        eachTimeOptions.setCyclic(false);
        eachTimeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Row 0 gives "1" and row 9 gives "10", the number of hours shown on that row.
                eachTimeString = Integer.toString(options1 + 1);
                eachTime.setText("每次时数:" + time.get(options1));
            }
        });
        eachTimeOptions.show();
    }
    /**
     * Builds a new formatter per call with the default locale and time zone; yyyy-MM-dd is used
     * only for display.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick(R.id.area)
    public void area(){
        Utils.hideKeyboard(this, area);

        areaOptions = new OptionsPickerView(this);

        // Uses the three parallel lists from initOptions, so row indexes from the picker line up
        // with position's provinces, cities and regions.
        areaOptions.setPicker(options1Items, options2Items,options3Items,true);
        areaOptions.setTitle("选择区域");
        areaOptions.setCyclic(false);
        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Covers a selection made before initOptions answers; pId, cId and rId then stay
                // null.
                if (position == null) {
                    return;
                }
                // The same three indexes walk position to each id; they stay valid only while
                // position and the lists come from the same reply.
                pId = position.getResponse().get(options1).getId();
                cId = position.getResponse().get(options1).getCities().get(option2).getId();
                rId = position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getId();
                // Names are joined with no separator: province A, city B and region C show as
                // "ABC".
                String areaString = position.getResponse().get(options1).getName()+position.getResponse().get(options1).getCities().get(option2).getName()+position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getName();
                area.setText("地区:"+areaString);
            }
        });
        areaOptions.show();
    }

    public void getSubject(){

        Map<String,String> params = new HashMap<>();
        params.put("","");
        // Unlike initOptions this is a GET; the reply sets subject and fills subjectList, which
        // setSubject then reads.
        GsonRequest.get("/Admin/AdminTutor/getSubject",Subject.class,params, new Response.Listener<Subject>() {
            @Override
            public void onResponse(Subject response) {
                subject = response;
                for (int i = 0;i < subject.getResponse().size();i++){
                    // Each label is the subject's type text followed by its name, with no
                    // separator.
                    subjectList.add(subject.getResponse().get(i).getType() + subject.getResponse().get(i).getName());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure subject stays null and subjectList empty, so the subject picker shows
                // no rows and selection is ignored.
                Utils.shortToast("获取科目失败");
            }
        });
    }

    @OnClick(R.id.back)
    public void setBack(){
        // Leaves without posting; anything entered is discarded.
        finish();
    }
}
