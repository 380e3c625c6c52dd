/*
 * Lets a teacher fill in a subject offer and post it to the server. onCreate starts two requests:
 * getSubject fills the subject names and initOptions fills a province→city→region tree. The
 * pickers opened by setSubject and area read those lists. Each picker handler stores a chosen id
 * or 1-based code (subjectId, level, wayString, pId/cId/rId) in a field and shows the choice in
 * its TextView. setSure calls publish, which posts those fields plus the three EditText values.
 * The way picker also shows or collapses the address row, using the height captured in onCreate.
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

public class TeacherPunishSubjectInfoActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bar)
    LinearLayout bar;
    @Bind(R.id.subject)
    TextView subject;
    @Bind(R.id.subject_level)
    TextView subjectLevel;
    @Bind(R.id.way)
    TextView way;
    @Bind(R.id.cost)
    EditText cost;
    @Bind(R.id.area)
    TextView area;
    @Bind(R.id.address)
    EditText address;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;
    @Bind(R.id.detail)
    EditText detail;
    @Bind(R.id.total_layout)
    LinearLayout totalLayout;
    @Bind(R.id.sure)
    Button sure;
    OptionsPickerView levelOptions;
    OptionsPickerView subjectOptions;
    OptionsPickerView wayOptions;
    /**
     * This is the LayoutParams object owned by addressLayout. setWay changes its height and
     * reapplies it, so the row's visibility depends on this one shared instance.
     */
    ViewGroup.LayoutParams layoutParams;
    /**
     * This is the address row's height from the layout as read in onCreate. It may be a size
     * constant such as MATCH_PARENT (-1) or WRAP_CONTENT (-2); writing it back restores that same
     * mode.
     */
    int height;
    private OptionsPickerView areaOptions;
    /**
     * options1Items holds province names. Index i matches position.getResponse().get(i), so a
     * picker index can be mapped back to ids.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<String> subjectList = new ArrayList<>();
    /**
     * position holds the full area response, used to turn the three picker indices into ids and
     * names. It stays null until initOptions succeeds.
     */
    private Position position;
    /**
     * pId, cId and rId are null until an area is picked. publish sends whatever they hold at that
     * moment.
     */
    private String pId, cId, rId;
    private Subject subjectResponse;
    /**
     * subjectId is null until a subject is picked. It is taken from the entry in subjectResponse
     * at the chosen index.
     */
    private String subjectId;
    /**
     * level starts as an empty string and becomes "1" or "2" after a choice in the subject level
     * picker.
     */
    private String level = "";
    /**
     * wayString is null until a way is picked. It then becomes "1" or "2".
     */
    private String wayString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_punish_edit);
        // Binding must come before reading addressLayout's LayoutParams, because the field is null
        // until ButterKnife sets it.
        ButterKnife.bind(this);
        // Both requests are asynchronous. Their lists stay empty until the responses arrive, and
        // the pickers only show what has arrived by the time they open.
        getSubject();
        initOptions();
        layoutParams = addressLayout.getLayoutParams();
        height = layoutParams.height;
    }

    /**
     * publish builds the request from the current field values, including nulls or the empty level
     * for choices not yet made, and posts it. It does not check that the choices were made first.
     */
    public void publish() {
        Map<String, String> params = new HashMap<>();
        params.put("subject_id", subjectId);
        params.put("address", Utils.getEditTextWord(address));
        params.put("province_id", pId);
        params.put("city_id", cId);
        params.put("region_id", rId);
        params.put("subject_level", level);
        params.put("cost", Utils.getEditTextWord(cost));
        params.put("way", wayString);
        params.put("detail", Utils.getEditTextWord(detail));
        GsonRequest.post("/Home/CommonTeacher/addTeacherSubject", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                // Only code 20000 closes the screen. Any other code shows the server's text and
                // leaves the form open with its entered values.
                if (response.getCode() == 20000) {
                    Utils.shortToast(response.getResponse());
                    finish();
                } else {
                    Utils.shortToast(response.getResponse());
                }

            }
        }, new Response.ErrorListener() {
            // A failed request shows the server's message, or "网络不给力" when there is none.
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

    @OnClick(R.id.sure)
    public void setSure() {
        publish();
    }

    //设置补习方式
    @OnClick(R.id.way)
    public void setWay() {
        // Closes the soft keyboard, which may still be open from one of the EditTexts, before the
        // picker appears.
        Utils.hideKeyboard(this, way);
        // A new picker is created on each click, so earlier pickers are simply replaced.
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
                // Index 1, the second entry, restores the saved height and shows the address row;
                // index 0 sets the height to 0 and collapses it. For example, picking index 0
                // gives wayString "1" with the address hidden, and picking index 1 gives "2" with
                // it shown.
                if (options1 == 1) {
                    layoutParams.height = height;
                    addressLayout.setLayoutParams(layoutParams);
                } else {
                    layoutParams.height = 0;
                    addressLayout.setLayoutParams(layoutParams);
                }
                // The server codes are 1-based, so picker index 0 is sent as "1".
                wayString = Integer.toString(options1 + 1);
                way.setText("补习方式:" + wayList.get(options1));
            }
        });
        wayOptions.show();
    }

    //补习科目
    @OnClick(R.id.subject)
    public void setSubject() {
        Utils.hideKeyboard(this, subject);
        subjectOptions = new OptionsPickerView(this);
        // The list is filled by getSubject's callback. If the picker opens before that callback
        // arrives, it is empty, and confirming it changes nothing.
        subjectOptions.setPicker(subjectList);
        subjectOptions.setTitle("选择科目");
        subjectOptions.setCyclic(false);
        subjectOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // This guards against a selection being made before getSubject's response has been
                // stored.
                if (subjectResponse == null) {
                    return;
                }
                // Entry i of subjectList was built from entry i of the response, so options1
                // indexes both lists the same way.
                subjectId = subjectResponse.getResponse().get(options1).getId();
                subject.setText("可补习科目:" + subjectList.get(options1));
            }
        });
        subjectOptions.show();

    }

    //区域选择
    @OnClick(R.id.area)
    public void area() {
        Utils.hideKeyboard(this, area);
        areaOptions = new OptionsPickerView(this);
        // The three lists are parallel: options2Items.get(i) holds the cities of province i, and
        // options3Items.get(i).get(j) holds the regions of city j. They stay empty until
        // initOptions' response arrives, and confirming the empty picker changes nothing.
        areaOptions.setPicker(options1Items, options2Items, options3Items, true);
        areaOptions.setTitle("选择区域");
        areaOptions.setCyclic(false);
        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // This guards against a selection being made before initOptions' response has been
                // stored.
                if (position == null) {
                    return;
                }
                // The three indices walk the same nesting that initOptions built. For example, (2,
                // 0, 3) selects the fourth region of the first city of the third province.
                pId = position.getResponse().get(options1).getId();
                cId = position.getResponse().get(options1).getCities().get(option2).getId();
                rId = position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getId();
                // The three names are joined with no separator between them.
                String areaString = position.getResponse().get(options1).getName() + position.getResponse().get(options1).getCities().get(option2).getName() + position.getResponse().get(options1).getCities().get(option2).getRegions().get(options3).getName();
                area.setText("地区:" + areaString);
            }
        });
        areaOptions.show();
    }

    //科目等级的设置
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
                // Picker index 0 gives level "1" and index 1 gives "2".
                level = Integer.toString(options1 + 1);
                subjectLevel.setText("科目等级:" + levelList.get(options1));
            }
        });
        levelOptions.show();
    }

    /**
     * getSubject sends one empty key/value pair. It then stores the response and appends one label
     * per entry, made from type followed by name. It never clears subjectList, so it relies on
     * being called once, from onCreate.
     */
    public void getSubject() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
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
                Utils.shortToast("获取科目失败");
            }
        });
    }

    //获取区域信息
    public void initOptions() {
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        GsonRequest.post("/Home/Position/listAll", Position.class, params, new Response.Listener<Position>() {
            @Override
            public void onResponse(Position response) {
                position = response;
                for (int i = 0; i < response.getResponse().size(); i++) {
                    ArrayList<ArrayList<String>> middle= new ArrayList<>();
                    options1Items.add(response.getResponse().get(i).getName());
                    options2Items.add(changeCityToArray(response.getResponse().get(i).getCities()));
                    for (int j = 0; j < response.getResponse().get(i).getCities().size(); j++) {
                        // The one-element wrapper followed by addAll simply appends this city's
                        // region list to middle, so middle.get(j) matches city j.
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
                Utils.shortToast("获取地区失败");
            }
        });

    }

    /**
     * changeCityToArray keeps only the names, in input order, so a picker index still matches the
     * index into the source list. An empty input gives an empty list.
     */
    public ArrayList<String> changeCityToArray(List<Position.ResponseEntity.CitiesEntity> list) {
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());
        }
        return change;
    }

    /**
     * changeRegionToArray keeps only region names, in order, so indices still line up with
     * getRegions().
     */
    public ArrayList<String> changeRegionToArray(List<Position.ResponseEntity.CitiesEntity.RegionsEntity> list) {
        ArrayList<String> change = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            change.add(list.get(i).getName());
        }
        return change;
    }

    /**
     * setBack closes the screen without sending anything. Values already entered are discarded.
     */
    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }
}
