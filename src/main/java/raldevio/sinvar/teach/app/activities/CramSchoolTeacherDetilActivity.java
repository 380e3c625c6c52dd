/*
 * Shows one teacher's profile. onCreate inflates the layout, binds the views, reads the school id
 * and teacher id from shared preferences, then calls getData. getData posts both ids to the
 * server. When the reply arrives it fills the text views and loads the avatar with Picasso; on
 * failure it shows a toast. The ids come only from preferences, not from the intent, so whatever
 * is stored under those keys at launch decides which teacher is shown.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.MyApplication;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CramSchoolTeacherDetail;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class CramSchoolTeacherDetilActivity extends BaseActivity {

    private Map<String, String> params;

    private String schoolId;
    private String id;

    @Bind(R.id.teacher_avatar)
    ImageView teacherAvatar;
    @Bind(R.id.subject)
    TextView subject;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.introduction)
    TextView introduction;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.teach_age)
    TextView teachAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cram_school_teacher_detail);
        ButterKnife.bind(this);
        // Binding happens before getData, so the response listener can write into fields that are
        // already bound.
        schoolId = Utils.getDataFromSp("tutorID");
        id = Utils.getDataFromSp("teacherId");
        getData();
    }

    public void getData() {
        params = new HashMap<>();
        params.put("tutor_id",schoolId);
        params.put("id",id);
        // The listener assumes the bound views still exist when the reply arrives. It reads every
        // value from the inner object returned by getResponse().
        GsonRequest.post("/Home/Tutor/showOneTeacher", CramSchoolTeacherDetail.class, params, new Response.Listener<CramSchoolTeacherDetail>() {
            @Override
            public void onResponse(CramSchoolTeacherDetail response) {
                subject.setText(response.getResponse().getSubjects());
                address.setText(response.getResponse().getAddress());
                introduction.setText(response.getResponse().getIntroduce());
                // The avatar path is appended to a fixed media base address. The placeholder
                // drawable shows until the image loads, and fit() scales the image to the
                // ImageView's bounds.
                Picasso.with(MyApplication.getInstance()).load("http://media.example/TDetc/" + response.getResponse().getHead_path()).placeholder(Utils.getDrawable(R.drawable.me_placeholder)).fit().into(teacherAvatar);
                name.setText(response.getResponse().getName());
                sex.setText(response.getResponse().getSex());
                // Teaching age is shown with a years suffix, so a value of 5 is displayed as "5年".
                teachAge.setText(response.getResponse().getTeach_age()+"年");
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Shows the message held in Constant.errorMessage; if reading it throws, for
                // example while it is still null, a fixed network-trouble toast is shown instead.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    /**
     * Back button handler, reached through the binder's debounced listener; it only closes this
     * screen.
     */
    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }
}
