/*
 * Shows one appointment order and lets the user confirm it. onCreate binds the views, reads the
 * order id that the list screen stored under the key "id", and calls getData, which posts that id
 * to the server. initView writes the response into the labels, and the views that do not concern
 * the current role are then removed from totalLayout. Each label keeps its layout text as a
 * prefix, and getString appends the value to it. setAccept posts the same id to confirm the order
 * and switches the button to its confirmed look, which initView also applies to orders that arrive
 * already confirmed.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.widget.Button;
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
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.AppointDetail;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class AppointDetailActivity extends BaseActivity {

    @Bind(R.id.student_name)
    TextView studentName;
    @Bind(R.id.student_phone)
    TextView studentPhone;
    @Bind(R.id.teacher_name)
    TextView teacherName;
    @Bind(R.id.teacher_phone)
    TextView teacherPhone;
    @Bind(R.id.subject)
    TextView subject;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.cost)
    TextView cost;
    @Bind(R.id.way)
    TextView way;
    @Bind(R.id.start_date)
    TextView startDate;
    @Bind(R.id.week_count)
    TextView weekCount;
    @Bind(R.id.each_time)
    TextView eachTime;
    @Bind(R.id.week_detail)
    TextView weekDetail;
    @Bind(R.id.is_confirm)
    TextView isConfirm;
    @Bind(R.id.accept)
    Button accept;

    /**
     * Order id sent as order_id by both getData and setAccept. onCreate sets it before getData
     * runs.
     */
    private String id;
    /**
     * Holds first the raw status code from the server and then the label it maps to, which is
     * shown in isConfirm.
     */
    private String isConfirmString;


    @Bind(R.id.total_layout)
    LinearLayout totalLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_detail);
        ButterKnife.bind(this);

        // Read under the same key that AppointListActivity writes just before opening this screen,
        // so the detail shown follows the last tapped list row.
        id = Utils.getDataFromSp("id");

        getData();
    }


    /**
     * 请求网络数据
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);

        GsonRequest.post("/Home/Order/getPublish", AppointDetail.class,
                params, new Response.Listener<AppointDetail>() {
                    @Override
                    public void onResponse(AppointDetail response) {
                        // Every view is filled first, and the role check then takes out the other
                        // side's views. A student sees the teacher's contact and the confirm
                        // status, while any other role sees the student's contact and the accept
                        // button.
                        initView(response);
                        if (Utils.getRole() == Constant.studentRole){
                            totalLayout.removeView(studentName);
                            totalLayout.removeView(studentPhone);
                            totalLayout.removeView(accept);
                        }
                        else {
                            totalLayout.removeView(teacherName);
                            totalLayout.removeView(teacherPhone);
                            totalLayout.removeView(isConfirm);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Prefers the message held in Constant.errorMessage. If reading it throws,
                        // a fixed network-failure toast is shown instead.
                        try {
                            Utils.shortToast(Constant.errorMessage.getResponse());
                        } catch (Exception e) {
                            Utils.shortToast("网络不给力");
                        }
                    }
                });
    }


    public void initView(AppointDetail response) {
        studentName.setText(getString(studentName, response.getResponse().getStudent_name()));
        studentPhone.setText(getString(studentPhone, response.getResponse().getStudent_phone()));
        teacherName.setText(getString(teacherName, response.getResponse().getTeacher_name()));
        teacherPhone.setText(getString(teacherPhone, response.getResponse().getTeacher_phone()));
        subject.setText(getString(subject, response.getResponse().getSubject()));
        address.setText(getString(address, response.getResponse().getAddress()));
        cost.setText(getString(cost, response.getResponse().getCost()));
        String wayString;
        // Way code "1" maps to the home-visit one-to-one label; any other value maps to the
        // teacher's own studio label.
        if (response.getResponse().getWay().equals("1"))
                wayString = "上门一对一";
        else
                wayString = "老师自带工作室";
        way.setText(getString(way, wayString));
        startDate.setText(getString(startDate, getTime(response.getResponse().getStart_date())));
        isConfirmString = response.getResponse().getStatus();
        // Status "1" means not yet confirmed and leaves the accept button as laid out. Any other
        // status shows the confirmed label and makes the button read confirmed, stop taking clicks
        // and use the confirm_shape background, the same state setAccept sets after a successful
        // confirm.
        if (isConfirmString.equals("1"))
                isConfirmString = "没确认";
        else {
                isConfirmString = "已确认";
                accept.setText(isConfirmString);
                accept.setClickable(false);
                accept.setBackground(Utils.getDrawable(R.drawable.confirm_shape));
        }
        isConfirm.setText(getString(isConfirm, isConfirmString));
        weekCount.setText(getString(weekCount, response.getResponse().getNumber_week()));
        weekDetail.setText(getString(weekDetail, response.getResponse().getDetail_week()));
        eachTime.setText(getString(eachTime, response.getResponse().getLong_time()));
    }

    /**
     * The view's current text, its label from the layout, becomes the prefix, so a label "Cost: "
     * with value "80" gives "Cost: 80", and a null value gives the label followed by 无. Calling it
     * twice on the same view would keep the first value and add the second after it.
     */
    public String getString(TextView textView, String string) {
        return string == null ? textView.getText() + "无" : textView.getText() + string;
    }

    /**
     * Returns the text before the first hyphen, so "3-5" gives "3". A string without a hyphen
     * makes indexOf return -1, and substring then throws.
     */
    public String changToWeek(String s) {
        return s.substring(0, s.indexOf("-"));
    }

    /**
     * Treats the argument as whole seconds since the epoch and appends three zeros to get
     * milliseconds, so "1500" becomes 1500000 ms. The date is formatted in the device's default
     * time zone. A non-numeric string makes Long.valueOf throw NumberFormatException.
     */
    public static String getTime(String timeSeconds) {
        // 格式化时间
        Date date = new Date(Long.valueOf(timeSeconds + "000"));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(date);
    }


    @OnClick(R.id.accept)
    public void setAccept() {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", id);

        // On success the server's message is toasted and the button is locked in its confirmed
        // state. On failure the button is left as it was, so it can still be tapped to try again.
        GsonRequest.post("/Home/Order/confirm", CommonCode.class,
                params, new Response.Listener<CommonCode>() {
                    @Override
                    public void onResponse(CommonCode response) {
                        Utils.shortToast(response.getResponse());
                        accept.setText("已确认");
                        accept.setClickable(false);
                        accept.setBackground(Utils.getDrawable(R.drawable.confirm_shape));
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


}
