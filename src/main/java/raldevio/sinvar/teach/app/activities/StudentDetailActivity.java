/*
 * Loads one student tutoring request by Constant.tutorID and shows it. getData posts the request,
 * and its success callback passes the reply to changeView. changeView appends each value to its
 * label's existing text and loads the avatar and background images with Picasso. It also stores
 * the phone number and avatar path that setCall and setAvatar read later; before the reply arrives
 * both are null. Network errors only show a toast.
 */
package raldevio.sinvar.teach.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.StudentDetail;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.BigAvatarShowDialog;
import raldevio.sinvar.teach.widget.CircleTransform;

public class StudentDetailActivity extends BaseActivity {


    private Bundle bundle = new Bundle();
    @Bind(R.id.name)
    TextView name;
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
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.detail)
    TextView detail;
    @Bind(R.id.call)
    Button call;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.avatar_bg)
    RelativeLayout avatarBg;
    private String phoneNumber;
    private String avatarUrl;
    /** Held here for Picasso, which keeps its targets only weakly. */
    private Target avatarBgTarget;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bartitle)
    TextView bartitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_student_tutor_subject);

        ButterKnife.bind(this);
        bundle = getIntent().getExtras();
        getData();
    }


    /**
     * Builds on the label's current text, so each label must be set once per load. With label text
     * "Cost:" and value "80" it returns "Cost:80"; a null value gets the fixed placeholder
     * instead.
     */
    public String getString(TextView textView, String string) {
        return string == null ? textView.getText() + "无" : textView.getText() + string;
    }

    /**
     * Treats timeSeconds as a decimal count of Unix seconds and appends three zeros to get
     * milliseconds, so "90" becomes 90000 ms. The date is formatted in the device's default time
     * zone, and a non-numeric value makes Long.valueOf throw NumberFormatException.
     */
    public static String getTime(String timeSeconds) {
        Date date = new Date(Long.valueOf((timeSeconds + "000")));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick(R.id.call)
    public void setCall() {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission; before the data loads
        // there is no number to call.
        if (phoneNumber == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }


    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }

    public void getData() {
        Map<String, String> param = new HashMap<>();
        // The tutorial id comes from the shared Constant field, not from the intent extras.
        param.put("tutorial_id", Constant.tutorID);
        GsonRequest.post("/Home/CommonTeacher/getStudentTutorialDetail", StudentDetail.class, param, new Response.Listener<StudentDetail>() {
            @Override
            public void onResponse(StudentDetail response) {
                changeView(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // If errorMessage or its response can't be read, the catch shows the fixed
                    // network message.
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    public void changeView(final StudentDetail response) {
        // Saved for setCall, which does nothing while this is null.
        phoneNumber = response.getResponse().getPhone();
        subject.setText(getString(subject, response.getResponse().getSubject()));
        tutorWay.setText(getString(tutorWay, response.getResponse().getWay()));
        // Numeric fields have their unit appended before getString, so they never take the null
        // placeholder path.
        weekCount.setText(getString(weekCount, response.getResponse().getNumber_week() + "周"));
        eachWeekCount.setText(getString(eachWeekCount, response.getResponse().getTimes_week() + "次"));
        eachTime.setText(getString(eachTime, response.getResponse().getLong_time() + "小时"));
        cost.setText(getString(cost, response.getResponse().getCost() + "元/小时"));
        address.setText(getString(address, response.getResponse().getAddress()));
        // getTime turns the start date's seconds into a yyyy-MM-dd string before it is appended.
        starTime.setText(getString(starTime, StudentDetailActivity.getTime(response.getResponse().getStart_date())));
        phone.setText(getString(phone, phoneNumber));
        detail.setText(getString(detail, response.getResponse().getDetail()));
        name.setText(getString(name, response.getResponse().getName()));
        // Saved for setAvatar, which builds the enlarged image's URL from it.
        avatarUrl = response.getResponse().getHead_path();
        // The round avatar shows a placeholder until the image loads, and fit() sizes the image to
        // the view.
        Picasso.with(this).load("http://tutor-host.example/TDetc/" + response.getResponse().getHead_path()).placeholder(R.drawable.me_placeholder).transform(new CircleTransform()).fit().into(avatar);
        // The Target is assigned to the field inside the call, so the field holds the same object
        // that Picasso receives.
        Picasso.with(this).load("http://tutor-host.example/TDetc/" + response.getResponse().getBackground_path()).into(avatarBgTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // The loaded bitmap becomes the header's background; if loading fails, the
                // layout's own background stays.
                avatarBg.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // nothing to do
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // nothing to do
            }
        });
    }

    @OnClick(R.id.avatar)
    public void setAvatar() {
        // Uses the path saved by changeView; before the data loads it is null and the URL ends in
        // "null".
        new BigAvatarShowDialog(StudentDetailActivity.this, R.style.avatarBGDialog, "http://tutor-host.example/TDetc/"+avatarUrl).show();
    }

}
