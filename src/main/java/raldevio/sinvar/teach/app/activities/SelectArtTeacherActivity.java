/*
 * Lets the user pick a city, a region and a teaching type from pickers filled by server requests,
 * then opens MiddleActivity. Each choice is kept in a static Constant field (cityID, regionID,
 * typeId) and shown in its label. The region list depends on the city: choosing a city clears the
 * region and calls getArea, which refills the areaNames list and regionMap that the region picker
 * reads. A location client started in onCreate shows the current position once in the now label,
 * and onDestroy releases it.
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
import raldevio.sinvar.teach.model.entity.ArtType;
import raldevio.sinvar.teach.model.entity.City;
import raldevio.sinvar.teach.utils.APSUtil;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class SelectArtTeacherActivity extends BaseActivity implements AMapLocationListener {
    @Bind(R.id.select_city)
    TextView selectCity;
    @Bind(R.id.select_area)
    TextView selectArea;
    @Bind(R.id.now)
    TextView now;
    @Bind(R.id.sure)
    Button sure;
    /**
     * Last city list response. The city picker's index maps into it, so its order must match
     * cityNames.
     */
    private City city;
    private Area area;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.select_type)
    TextView selectType;
    /**
     * Last type list response, indexed the same way as the type picker's names.
     */
    private ArtType type;
    private OptionsPickerView areaOptions;
    private OptionsPickerView cityOptions;
    private OptionsPickerView typeOptions;
    /**
     * Maps region name to region id, filled by getArea; the area picker looks up the id by the
     * chosen name.
     */
    private Map<String, String> regionMap = new HashMap<>();
    /**
     * Region names shown by the area picker. getArea clears and refills this same list, so a
     * picker built after its response sees the new names.
     */
    ArrayList<String> areaNames = new ArrayList<>();
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_artteacher);
        ButterKnife.bind(this);
        // A new screen starts with nothing chosen; a return from MiddleActivity keeps the choice its labels show.
        Constant.cityID = null;
        Constant.regionID = null;
        Constant.typeId = null;
        // Starts the location request; the result arrives later in onLocationChanged.
        getposition();

    }

    @OnClick(R.id.select_city)
    public void city() {
        initCity();
    }

    @OnClick(R.id.select_area)
    public void area() {
        // A new picker is built on each tap from the current areaNames, so regions loaded since
        // the last tap appear.
        initArea();
        // Until a city is chosen, the label holds the city prompt, the same text the city picker
        // uses as its title. The region picker is shown only once that text has changed.
        if (!selectCity.getText().equals("选择城市")) {
            areaOptions.show();
        } else {
            Utils.shortToast("请选择城市");
        }
    }

    @OnClick(R.id.select_type)
    public void setSelectType() {
        // Builds a fresh picker and requests the type list on every tap. The picker is shown only
        // from the success callback, so nothing opens when the request fails.
        typeOptions = new OptionsPickerView(this);
        ArrayList<String> typeNames = new ArrayList<>();
        // The picker is handed the list while it is still empty; onResponse adds the names to this
        // same list before calling show().
        typeOptions.setPicker(typeNames);
        typeOptions.setTitle("选择类型");
        typeOptions.setCyclic(false);
        typeOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    // options1 indexes both the shown names and type.getResponse(), which were
                    // built in the same order. An empty list throws IndexOutOfBoundsException,
                    // which is ignored, so no type is set.
                    Constant.typeId = type.getResponse().get(options1).getId();
                    selectType.setText(type.getResponse().get(options1).getName());
                } catch (IndexOutOfBoundsException e) {
                    //do nothing
                }
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        GsonRequest.post("/Home/TeachType/listTT", ArtType.class, params, new Response.Listener<ArtType>() {
            @Override
            public void onResponse(ArtType response) {
                type = response;
                for (ArtType.ResponseEntity eachData : response.getResponse()) {
                    typeNames.add(eachData.getName());
                }
                typeOptions.show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // If errorMessage or its response can't be read, the catch falls back to the
                    // fixed network message.
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    @OnClick(R.id.sure)
    public void sure() {
        // Only layoutId travels in the bundle; the chosen city, region and type stay in the
        // Constant fields.
        Bundle bundle = new Bundle();
        bundle.putInt("layoutId", 5);
        ActivitySwitcher.pushDefault(this, MiddleActivity.class, bundle);
    }

    /**
     * Builds the city picker and fetches the cities for Constant.provenceID. Either callback fills
     * the picker and shows it.
     */
    public void initCity() {
        cityOptions = new OptionsPickerView(this);
        final ArrayList<String> cityNames = new ArrayList<>();
        cityOptions.setTitle("选择城市");


        cityOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // city is null when the first request failed and the picker shows its single
                // placeholder entry. In that case cityID keeps its previous value.
                if (city != null) {
                    Constant.cityID = city.getResponse().get(options1).getId();
                }
                // The old region belongs to the previous city, so its id and label are cleared
                // before the new region list is requested.
                Constant.regionID = null;
                selectArea.setText("选择区域");


                // getArea runs asynchronously and areaNames changes only when its response
                // arrives, so an area tap before then still sees the previous list.
                getArea();
                // In both callbacks cityNames matches the shown entries, so this index is valid.
                selectCity.setText(cityNames.get(options1));
            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("province_id", Constant.provenceID);
        GsonRequest.post("/Home/Position/listCity", City.class, params, new Response.Listener<City>() {
            @Override
            public void onResponse(City response) {
                city = response;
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
                // On failure the list holds one placeholder entry so the picker still opens.
                cityNames.clear();
                cityNames.add("无");
                cityOptions.setPicker(cityNames);
                cityOptions.setCyclic(false);
                cityOptions.show();
            }
        });
    }

    /**
     * Only builds the picker; area() decides whether to show it.
     */
    public void initArea() {
        areaOptions = new OptionsPickerView(this);
        areaOptions.setPicker(areaNames);
        areaOptions.setTitle("选择地区");
        areaOptions.setCyclic(false);
        areaOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                try {
                    // An empty areaNames, because no region response has arrived or the last one
                    // failed, throws here and shows the toast asking for a city first.
                    Constant.regionID = regionMap.get(areaNames.get(options1));
                    selectArea.setText(areaNames.get(options1));
                } catch (IndexOutOfBoundsException e) {
                    Utils.shortToast("请先选择城市");
                }
            }
        });

    }

    /**
     * Requests the regions of Constant.cityID and rebuilds areaNames and regionMap from the reply.
     */
    public void getArea() {
        Map<String, String> params = new HashMap<>();
        params.put("city_id", Constant.cityID);
        GsonRequest.post("/Home/Position/listRegion", Area.class, params, new Response.Listener<Area>() {
            @Override
            public void onResponse(Area response) {
                // Clearing first drops the previous city's regions from the picker list.
                areaNames.clear();

                for (int i = 0; i < response.getResponse().size(); i++) {
                    regionMap.put(response.getResponse().get(i).getName(), response.getResponse().get(i).getId());
                    areaNames.add(response.getResponse().get(i).getName());

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure leaves the list empty, so a later region pick shows the choose-a-city
                // toast.
                areaNames.clear();
                Utils.shortToast("获取地区失败");
            }
        });
    }

    private void getposition() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The activity itself receives the location result in onLocationChanged.
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端
        if (null != locationClient) {
            locationClient.onDestroy();
            // Nulling both fields drops the references, and the null check keeps a second call
            // from touching a released client.
            locationClient = null;
            locationOption = null;
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // APSUtil turns the location result into the label text; because the client is stopped
        // right after, only the first update reaches this label.
        now.setText(APSUtil.getLocationStr(aMapLocation));
        //停止定位
        locationClient.stopLocation();
    }

    @OnClick(R.id.back)
    public void setBack() {
        // Closes the screen; onDestroy then releases the location client.
        finish();
    }
}
