/*
 * Lets a teacher edit one existing subject offering. The fields are prefilled from intent extras,
 * pickers change the way, subject, level and area, and the sure button posts the edit. onCreate
 * binds the views, fills them, then starts two background loads: the subject list and the
 * province, city and region tree. Their results feed the subject and area pickers. Each picker
 * writes its choice both into a label and into the shared params map, which publish completes and
 * sends. The address row is shown or collapsed by changing its layout height, and the original
 * height is kept in height.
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

public class TeacherPunishSubjectEditDetailActivity extends BaseActivity {
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.subject_level)
    TextView subjectLevel;
    @Bind(R.id.way)
    TextView way;
    @Bind(R.id.cost)
    EditText cost;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.detail)
    EditText detail;
    @Bind(R.id.sure)
    Button sure;
    @Bind(R.id.subject)
    TextView subject;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.total_layout)
    LinearLayout totalLayout;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;
    /**
     * Each picker is built anew on every click of its view, so these fields hold only the most
     * recent instance.
     */
    private OptionsPickerView areaOptions;
    OptionsPickerView levelOptions;
    OptionsPickerView subjectOptions;
    OptionsPickerView wayOptions;
    /**
     * Picker column data for the area picker, filled by initOptions. Index i in options1Items lines
     * up with options2Items.get(i) and options3Items.get(i), so a selection (i, j, k) maps
     * straight back into position.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * subjectResponse and position stay null until their requests succeed; the subject and area
     * listeners check for null before indexing into them.
     */
    private Subject subjectResponse;
    /**
     * These ids from the last area choice are only written into params; nothing else in the class
     * reads them.
     */
    private String pId;
    private String cId;
    private String rId;
    private Position position;
    /**
     * Labels for the subject picker, type followed by name, in the same order as
     * subjectResponse.getResponse(), so picker index i is entry i of both.
     */
    private ArrayList<String> subjectList = new ArrayList<>();
    //方式
    private String wayString;
    /**
     * These are the address row's layout params and its original height. They are captured in
     * onCreate before initView may set the height to 0, so choosing 老师自带工作室 can restore the row.
     */
    ViewGroup.LayoutParams layoutParams;
    private String subjectId;
    private String level = "";
    private String id;
    int height;
    /**
     * Shared request body. The pickers put way, subject_id, subject_level and the area ids here as
     * they are chosen, and publish adds the rest, so an unchosen picker sends no key at all.
     */
    Map<String, String> params = new HashMap<>();

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_punish_edit);
        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        // The height is read before initView runs, because initView may collapse the row to 0 and
        // the original value would then be lost.
        layoutParams = addressLayout.getLayoutParams();
        height = layoutParams.height;
        // initView reads the extras without a null check, so the activity must be started with a
        // bundle holding these keys.
        initView(bundle);
        // Both loads run in the background; the subject and area pickers have no rows until their
        // responses arrive.
        getSubject();
        initOptions();
    }

    public void initView(Bundle bundle){
        String subjectString = bundle.getString("subject");
        String areaString = bundle.getString("area");
        String addressString = bundle.getString("address");
        String levelString = bundle.getString("level");
        //补习方式
        String wayString = bundle.getString("way");
        String costString = bundle.getString("cost");
        String detailString = bundle.getString("detail");
        id = bundle.getString("id");

        // Each extra is appended to whatever text the layout already gives the view. The exception
        // is address, whose value replaces the field's text.
        subject.setText(subject.getText() + subjectString);
        area.setText(area.getText() + areaString);
        address.setText(addressString);
        subjectLevel.setText(subjectLevel.getText() + levelString);
        way.setText(way.getText() + wayString);
        cost.setText(cost.getText() + costString);
        detail.setText(detail.getText() + detailString);

        //上门一对一不需要填写地址
        if(wayString.length() == 5){
            layoutParams.height = 0;
            addressLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sends the edit. The id, address, cost and detail are always sent, taken from the current
     * field text. On code 20000 the server message is shown and the screen closes; any other code
     * shows the message and stays open. A failed request shows the server's message, or
     * "网络不给力" when there is none.
     */
    public void publish() {
        // These four keys go into the same map the pickers fill and are overwritten on each send.
        // The way, subject, level and area keys are present only for pickers the user confirmed.
        params.put("id",id);
        params.put("address", Utils.getEditTextWord(address));
        params.put("cost", Utils.getEditTextWord(cost));
        params.put("detail", Utils.getEditTextWord(detail));
        GsonRequest.post("/Home/CommonTeacher/updateTeacherSubject", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                if(response.getCode()==20000){
                    Utils.shortToast(response.getResponse());
                    finish();
                }else {
                    Utils.shortToast(response.getResponse());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any exception while reading the stored error message falls through to the fixed
                // text below.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });

    }

    @OnClick(R.id.sure)
    public void setSure() {
        publish();
    }

    @OnClick(R.id.way)
    public void setWay() {
        Utils.hideKeyboard(this, way);
        // A fresh picker is built on every click, with a fixed list of two entries.
        wayOptions = new OptionsPickerView(this);
        final ArrayList<String> wayList = new ArrayList<>();
        wayList.add("上门一对一");
        wayList.add("老师自带工作室");
        wayOptions.setPicker(wayList);
        wayOptions.setTitle("选择方式");
        wayOptions.setCyclic(false);

        wayOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The stored code is the 1-based position: 上门一对一 gives "1" and 老师自带工作室 gives "2".
                wayString = Integer.toString(options1 + 1);
                way.setText("补习方式:" + wayList.get(options1));
                params.put("way", wayString);
                // Only the second option restores the height saved in onCreate; the first option
                // collapses the address row to 0 again.
                if(options1 == 1){
                    layoutParams.height = height;
                    addressLayout.setLayoutParams(layoutParams);
                }else{
                    layoutParams.height = 0;
                    addressLayout.setLayoutParams(layoutParams);
                }
            }
        });
        wayOptions.show();
    }

    /**
     * Picker rows come from subjectList, which is filled asynchronously. Opening it before
     * getSubject returns shows an empty list, and confirming that changes nothing.
     */
    @OnClick(R.id.subject)
    public void setSubject() {
        Utils.hideKeyboard(this, subject);
        subjectOptions = new OptionsPickerView(this);
        subjectOptions.setPicker(subjectList);
        subjectOptions.setTitle("选择科目");
        subjectOptions.setCyclic(false);

        subjectOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                if (subjectResponse == null) {
                    return;
                }
                // options1 indexes both subjectResponse's entries and subjectList, which
                // getSubject fills in the same order, so the id and the label come from the same
                // subject.
                subjectId = subjectResponse.getResponse().get(options1).getId();
                subject.setText("可补习科目:" + subjectList.get(options1));
                params.put("subject_id", subjectId);
            }
        });
        subjectOptions.show();
    }

    @OnClick(R.id.area)
    public void area() {
        Utils.hideKeyboard(this, area);
        areaOptions = new OptionsPickerView(this);
        // The final true links the columns, so the city column follows the chosen province and the
        // region column follows the chosen city.
        areaOptions.setPicker(options1Items, options2Items, options3Items, true);
        areaOptions.setTitle("选择区域");
        areaOptions.setCyclic(false);

        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Before the area list has arrived the picker is empty and there is nothing to pick.
                if (position == null) {
                    return;
                }
                pId = position.getResponse().get(options1).getId();
                cId = position.getResponse().get(options1).getCities().get(option2).getId();
                rId = position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getId();
                // The label joins the province, city and region names with no separator. For
                // example, names A, B and C show as 地区:ABC.
                String areaString = position.getResponse().get(options1).getName() + position.getResponse().get(options1).getCities().get(option2).getName() + position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getName();
                area.setText("地区:" + areaString);
                params.put("province_id", pId);
                params.put("city_id", cId);
                params.put("region_id", rId);
            }
        });
        areaOptions.show();
    }


    @OnClick(R.id.subject_level)
    public void setSubjectLevel() {
        Utils.hideKeyboard(this, subjectLevel);
        levelOptions = new OptionsPickerView(this);
        final ArrayList<String> levelList = new ArrayList<>();
        levelList.add("主要科目");
        levelList.add("次要科目");
        levelOptions.setPicker(levelList);
        levelOptions.setTitle("选择方式");
        levelOptions.setCyclic(false);

        levelOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // level is "1" for 主要科目 and "2" for 次要科目; it is used only as this params value.
                level = Integer.toString(options1 + 1);
                subjectLevel.setText("科目等级:" + levelList.get(options1));
                params.put("subject_level", level);
            }
        });
        levelOptions.show();
    }


    public void getSubject() {

        Map<String, String> params = new HashMap<>();
        params.put("", "");

        // On success, each subject becomes one label of type followed by name, in server order.
        // subjectList is appended to and never cleared, so a second call would add every entry
        // again.
        GsonRequest.get("/Admin/AdminTutor/getSubject", Subject.class, params, new Response.Listener<Subject>() {
            @Override
            public void onResponse(Subject response) {
                subjectResponse = response;
                for (int i = 0; i < subjectResponse.getResponse().size(); i++) {
                    subjectList.add(subjectResponse.getResponse().get(i).getType() + subjectResponse.getResponse().get(i).getName());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // After a failure subjectResponse stays null, the subject picker opens with no
                // rows, and its listener returns early.
                Utils.shortToast("获取科目失败");
            }
        });


    }


    public void initOptions() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");

        // Builds the three area columns from the province list. For each province i, its name goes
        // to options1Items, its city names to options2Items, and one list of region names per city
        // to options3Items. For example, a province with two cities adds one name, a two-name
        // list, and a list holding two region lists.
        GsonRequest.post("/Home/Position/listAll", Position.class, params, new Response.Listener<Position>() {
            @Override
            public void onResponse(Position response) {
                position = response;
                for (int i = 0; i < response.getResponse().size(); i++) {
                    ArrayList<ArrayList<String>> middle = new ArrayList<ArrayList<String>>();
                    options1Items.add(response.getResponse().get(i).getName());

                    options2Items.add(changeCityToArray(response.getResponse().get(i).getCities()));

                    for (int j = 0; j < response.getResponse().get(i).getCities().size(); j++) {
                        // items3_01 wraps a single region list, and addAll moves that one list
                        // into middle. middle therefore ends with one entry per city, in city
                        // order.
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
                // After a failure position stays null and the area lists stay empty, so the area
                // picker has nothing to choose.
                Utils.shortToast("获取地区失败");
            }
        });
    }


    /**
     * Copies only the names and keeps the list order, so picker index j still matches city j in
     * position.
     */
    public ArrayList<String> changeCityToArray(List<Position.ResponseEntity.CitiesEntity> list) {
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());
        }
        return change;
    }

    /**
     * Same as changeCityToArray for regions: the order is kept so index k matches region k of the
     * chosen city.
     */
    public ArrayList<String> changeRegionToArray(List<Position.ResponseEntity.CitiesEntity.RegionsEntity> list) {
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());
        }
        return change;
    }


    @OnClick(R.id.back)
    public void setBack() {
        // Closes without sending, so any picker choices already in params are discarded with the
        // activity.
        finish();
    }
}
