/*
 * Shows one student tutoring request loaded from the server and lets the user edit or delete it.
 * onCreate reads the stored subject id and calls getData, whose reply fills the labels through
 * changeView and records the record id that delete sends. Edit passes the parsed reply in bundle
 * to the editor. Delete asks for confirmation, then posts the id and closes the screen on any
 * server reply. A result returned from a screen started for a result triggers a fresh load.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.model.entity.StudentPublishDetailModel;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class StudentPublishDetailActivity extends BaseActivity {

    @Bind(R.id.subject)
    TextView subject;
    @Bind(R.id.week_count)
    TextView weekCount;
    @Bind(R.id.each_week_count)
    TextView eachWeekCount;
    @Bind(R.id.each_time)
    TextView eachTime;
    @Bind(R.id.star_time)
    TextView starTime;
    @Bind(R.id.tutor_way)
    TextView tutorWay;
    @Bind(R.id.cost)
    TextView cost;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.detail)
    TextView detail;
    @Bind(R.id.fuck_teacher)
    Button edit;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bar)
    LinearLayout bar;
    @Bind(R.id.delect)
    Button delete;
    /**
     * Read once in onCreate from the stored key punishId and sent as subject_id on every load.
     */
    private String subjectId;
    /** The loaded request's record id, which delete() sends; null until the load succeeds. */
    private String id;
    /**
     * Filled by changeView with the whole parsed response, then passed to the edit screen. It stays
     * empty until the first load succeeds.
     */
    private Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_publish_detail);
        ButterKnife.bind(this);
        // Must be set before getData, which puts it in the request parameters.
        subjectId = Utils.getDataFromSp("punishId");
        getData();


    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("subject_id", subjectId);
        // The request is asynchronous: the labels keep their layout text until onResponse runs,
        // and a failed load is ignored, leaving id null and bundle empty.
        GsonRequest.post("/Home/Student/showTutorial", StudentPublishDetailModel.class, params,
                new Response.Listener<StudentPublishDetailModel>() {
                    @Override
                    public void onResponse(StudentPublishDetailModel response) {
                        changeView(response);
                        // The edit screen reads the record id back from "id".
                        id = response.getResponse().getId();
                        Utils.saveDataInSP("id", id);       //用于编辑和删除

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });

    }

    private void changeView(StudentPublishDetailModel response) {
        // Each label keeps its layout text and gets the value appended by getString; the start
        // date arrives in seconds and is formatted by getTime first.
        starTime.setText(getString(starTime, getTime(response.getResponse().getStart_date())));
        weekCount.setText(getString(weekCount, response.getResponse().getNumber_week()));
        eachWeekCount.setText(getString(eachWeekCount, response.getResponse().getTimes_week()));
        tutorWay.setText(getString(tutorWay, response.getResponse().getWay()));
        cost.setText(getString(cost, response.getResponse().getCost()));
        // A missing province, city or region is left out of the area.
        String area = Utils.orEmpty(response.getResponse().getProvince())
                + Utils.orEmpty(response.getResponse().getCity())
                + Utils.orEmpty(response.getResponse().getRegion());
        address.setText(getString(address, area + response.getResponse().getAddress()));
        subject.setText(getString(subject, response.getResponse().getName()));
        eachTime.setText(getString(eachTime, response.getResponse().getLong_time()));
        detail.setText(getString(detail, response.getResponse().getDetail()));
        // Stored under info, the key setEdit checks, so the editor opens only after a successful
        // load.
        bundle.putParcelable("info", response);
    }

    /**
     * Appends three zeros to the seconds string to get milliseconds, e.g. "86400" becomes
     * 86400000, then formats it as year-month-day in the device's default time zone. A null or
     * non-numeric input makes Long.valueOf throw NumberFormatException.
     */
    public static String getTime(String timeSeconds) {
        Date date = new Date(Long.valueOf(timeSeconds + "000"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns the view's current text followed by the value, e.g. a view showing "Cost:" with
     * value "50" gives "Cost:50"; a null value is shown as 无.
     */
    public String getString(TextView textView, String string) {
        return string == null ? textView.getText() + "无" : textView.getText() + string;
    }

    @OnClick(R.id.fuck_teacher)
    public void setEdit() {
        // The editor needs the loaded request.
        if (!bundle.containsKey("info")) {
            return;
        }
        // Starts the editor with request code 1 and the bundle, then closes this screen.
        ActivitySwitcher.pushForResultDefault(StudentPublishDetailActivity.this, StudentPublishDatailEditActivity.class, 1, bundle);
        finish();
    }

    @OnClick(R.id.delect)
    public void setDelete() {
        // Nothing is deleted until the positive button is pressed; the negative button only
        // dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要删除吗?");
        builder.setTitle("提示");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                delete();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    /**
     * 删除操作
     */
    private void delete() {
        // id is whatever the last successful load stored.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Any parsed reply is shown as a toast and closes the screen whatever it says; only the
        // error callback keeps the screen open, with a fixed message.
        GsonRequest.post("/Home/Student/deleteTutorial", CommonCode.class, params, new Response.Listener<CommonCode>() {
            @Override
            public void onResponse(CommonCode response) {
                Utils.shortToast(response.getResponse());

                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.shortToast("删除失败");

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the request code or result. Because changeView appends, a reload would
        // add a second value after each label.
        getData();
    }
}
