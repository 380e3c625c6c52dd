/*
 * Lets the user pick a city and then a district, shows the current location from AMap, and records
 * the choice in shared Constant fields before opening MiddleActivity. onCreate clears
 * Constant.cityID and regionID and starts a high-accuracy location request; its first result fills
 * now and stops it. city() fetches the cities of Constant.provenceID into a picker. Choosing one
 * sets Constant.cityID and calls getArea, which fills areaNames and regionMap for the district
 * picker that area() builds. sure() turns the two labels into Constant.position and forwards
 * Constant.layoutFrom as layoutId.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.Area;
import raldevio.sinvar.teach.model.entity.City;
import raldevio.sinvar.teach.utils.APSUtil;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

/**
 * 选择地区界面
 */
public class SelectAreaActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.select_city)
    TextView selectCity;
    @Bind(R.id.select_area)
    TextView selectArea;
    @Bind(R.id.now)
    TextView now;
    @Bind(R.id.sure)
    Button sure;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bartitle)
    TextView bartitle;

    /**
     * The last successful city response; the picker index is used directly as an index into its
     * list to find the city id.
     */
    private City city;
    private Area area;


    /**
     * Maps district name to id. Entries from earlier cities are not removed, but lookups use only
     * names in the current areaNames; a repeated name keeps the later id.
     */
    private Map<String, String> regionMap = new HashMap<>();
    /**
     * Shared list: getArea refills it and initArea hands the same list to the district picker.
     */
    ArrayList<String> areaNames = new ArrayList<>();

    private OptionsPickerView cityOptions;

    private OptionsPickerView areaOptions;
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        bartitle.setText("选择地区");
        // Cleared on entry so that ids chosen on an earlier visit are not carried into this one.
        Constant.cityID = null;
        Constant.regionID = null;


        getposition();

    }

    @OnClick(R.id.select_city)
    public void city() {
        initCity();
    }

    @OnClick(R.id.select_area)
    public void area() {
        // The picker is rebuilt on each tap, so it reflects whatever areaNames holds at that
        // moment.
        initArea();
        // The placeholder text "选择城市" means no city has been chosen yet.
        if (!selectCity.getText().toString().equals("选择城市")) {
            areaOptions.show();
        } else {
            Utils.shortToast("请选择城市");
        }
    }

    @OnClick(R.id.sure)
    public void sure() {
        Bundle bundle = new Bundle();
        // Builds the position text: with no district it is the city name, or "无" if the city is
        // unset too; with a district it is the city followed by the district, with no separator.
        if (selectArea.getText().toString().equals("选择区域")) {
            if (selectCity.getText().toString().equals("选择城市")) {
                Constant.position = "无";
            } else {
                Constant.position = selectCity.getText().toString();
            }
        } else {
            Constant.position = selectCity.getText().toString() + selectArea.getText().toString();
        }
        // Only layoutFrom values 0, 1 and 4 open MiddleActivity; for any other value,
        // Constant.position is set and the screen stays.
        if (Constant.layoutFrom == 0) {
            bundle.putInt("layoutId", 0);
            ActivitySwitcher.pushDefault(this, MiddleActivity.class, bundle);
        } else if (Constant.layoutFrom == 1) {
            bundle.putInt("layoutId", 1);
            ActivitySwitcher.pushDefault(this, MiddleActivity.class, bundle);
        } else if (Constant.layoutFrom == 4) {
            bundle.putInt("layoutId", 4);
            ActivitySwitcher.pushDefault(this, MiddleActivity.class, bundle);
        }
    }

    public void initCity() {
        // A new picker and a new name list on each tap; the listener captures this list, which is
        // filled later in the response.
        cityOptions = new OptionsPickerView(SelectAreaActivity.this);
        final ArrayList<String> cityNames = new ArrayList<>();
        cityOptions.setTitle("选择城市");


        cityOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // city is null if no city list has loaded yet, and then Constant.cityID stays
                // null.
                if (city != null) {
                    Constant.cityID = city.getResponse().get(options1).getId();
                }
                // Choosing a city clears the district id and label, then loads that city's
                // districts asynchronously.
                Constant.regionID = null;
                selectArea.setText("选择区域");
                getArea();
                selectCity.setText(cityNames.get(options1));

            }

        });

        Map<String, String> params = new HashMap<>();
        // Constant.provenceID is read as is; this screen never sets it.
        params.put("province_id", Constant.provenceID);
        GsonRequest.post("/Home/Position/listCity", City.class, params, new Response.Listener<City>() {
            @Override
            public void onResponse(City response) {
                city = response;

                // Names are added in response order, so picker index options1 matches
                // city.getResponse().get(options1).
                for (int i = 0; i < response.getResponse().size(); i++) {
                    cityNames.add(response.getResponse().get(i).getName());
                }
                cityOptions.setPicker(cityNames);
                cityOptions.setCyclic(false);
                cityOptions.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the picker still opens, with a single "无" entry.
                cityNames.clear();
                cityNames.add("无");
                cityOptions.setPicker(cityNames);
                cityOptions.setCyclic(false);
                cityOptions.show();
            }
        });


    }

    public void initArea() {
        areaOptions = new OptionsPickerView(SelectAreaActivity.this);
        areaOptions.setPicker(areaNames);
        areaOptions.setTitle("选择地区");
        areaOptions.setCyclic(false);
        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // If areaNames is empty because no city is chosen or the fetch failed, get throws
                // IndexOutOfBoundsException, and the catch turns it into the prompt.
                try {
                    Constant.regionID = regionMap.get(areaNames.get(options1));
                    selectArea.setText(areaNames.get(options1));
                } catch (IndexOutOfBoundsException e) {
                    Utils.shortToast("请先选择城市");
                }
            }
        });
    }

    public void getArea() {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", Constant.cityID);
        GsonRequest.post("/Home/Position/listRegion", Area.class, params, new Response.Listener<Area>() {
            @Override
            public void onResponse(Area response) {
                // Cleared before refilling so that only the current city's districts are offered.
                areaNames.clear();
                for (int i = 0; i < response.getResponse().size(); i++) {
                    regionMap.put(response.getResponse().get(i).getName(), response.getResponse().get(i).getId());
                    areaNames.add(response.getResponse().get(i).getName());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Clears the list so the district picker has no entries after a failed fetch.
                areaNames.clear();
                Utils.shortToast("获取地区失败");
            }
        });

    }

    private void getposition() {
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //创建定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位回调
        locationClient.setLocationListener(this);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fields are nulled after destroying the client so this guard skips a repeated call.
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Stopping after the first result makes this a one-time fix rather than continuous
        // tracking.
        now.setText(APSUtil.getLocationStr(aMapLocation));
        //停止定位
        locationClient.stopLocation();
    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from MiddleActivity, resetting subject,
        // way and teacher role in Constant each time.
        Constant.subjectID = "0";
        Constant.way = null;
        Constant.teacherRole = null;
    }
}
