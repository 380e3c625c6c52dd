/*
 * Shows one tutorial's teacher details and lets the user call the teacher, book a lesson or open
 * the large avatar. onCreate binds the views, adjusts the buttons for role 0 and posts a request
 * for the tutorial named by Constant.tutorID. The response goes to changeView, which fills the
 * text views, loads both images, stores the booking extras and the phone number, and decides
 * whether the address row stays. Until that response arrives, the click handlers work on null
 * fields and an empty bundle.
 */
package raldevio.sinvar.teach.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.TeacherDetailInfo;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.BigAvatarShowDialog;
import raldevio.sinvar.teach.widget.CircleTransform;

public class TeacherDetailActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.confirm_teacher)
    ImageView confirmTeacher;
    @Bind(R.id.avatar_bg)
    RelativeLayout avatarBg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.bartitle)
    TextView bartitle;
    @Bind(R.id.teacher_avatar)
    ImageView teacherAvatar;
    @Bind(R.id.subject)
    TextView subject;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.introduction)
    TextView introduction;
    @Bind(R.id.get)
    Button get;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.way)
    TextView way;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.call)
    Button call;
    @Bind(R.id.teach_year)
    TextView teacherYear;
    @Bind(R.id.total_layout)
    LinearLayout totalLayout;
    @Bind(R.id.address_layout)
    LinearLayout addressLayout;
    /**
     * phoneNumber stays null until the detail response arrives, so a call before then does
     * nothing.
     */
    private String phoneNumber, avatarString;
    /**
     * Extras handed to AppointTeacher; holds "subjectId" and "cost" only after changeView has run, so
     * an early tap sends an empty bundle.
     */
    Bundle bundle = new Bundle();
    /** Held here for Picasso, which keeps its targets only weakly. */
    private Target avatarBgTarget;
    /**
     * Set in changeView to whether Constant.subjectID was "0" when the response arrived; only
     * setBack reads it.
     */
    private boolean isFirstNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_detail);
        // Binding needs the views that setContentView has just inflated, so it must come after it.
        ButterKnife.bind(this);
        if (Utils.getRole() == 0) {
            get.setText("登陆后才能约课");
            get.setBackground(Utils.getDrawable(R.drawable.confirm_shape));
            // setClickable(false) takes effect here only because it runs after ButterKnife.bind,
            // whose setOnClickListener call marks the button clickable.
            get.setClickable(false);
            call.setText("登陆后才能打电话");
            call.setBackground(Utils.getDrawable(R.drawable.confirm_shape));
            call.setClickable(false);
            get.setVisibility(View.INVISIBLE);
            call.setVisibility(View.INVISIBLE);
        }
        getData();
    }

    @OnClick(R.id.get)
    public void appoint() {
        ActivitySwitcher.pushDefault(this, AppointTeacher.class, bundle);

    }

    @OnClick(R.id.call)
    public void setCall() {
        if (phoneNumber == null) {
            return;
        }
        // ACTION_CALL places the call without a dialer confirmation step, and on Android it needs
        // the CALL_PHONE permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    @OnClick(R.id.back)
    public void setBack() {
        // isFirstNull is false until changeView runs, so leaving before the response leaves
        // Constant.subjectID as it is.
        if (isFirstNull){
            // Example: if subjectID was "0" when the data loaded and has since been set to another
            // value, back sets it to "0" again; if it was anything else at load time, it is left
            // alone.
            Constant.subjectID = "0";
        }
        finish();
    }

    public void getData() {
        Map<String, String> params = new HashMap<String, String>();
        // The request carries only the tutorial id, read from the shared Constant.tutorID at the
        // moment getData runs.
        params.put("tutorial_id", Constant.tutorID);
        GsonRequest.post("/Home/Student/getTeacherTutorialDetail", TeacherDetailInfo.class, params, new Response.Listener<TeacherDetailInfo>() {
            @Override
            public void onResponse(TeacherDetailInfo detailInfo) {
                changeView(detailInfo);

            }
        }, new Response.ErrorListener() {
            // On failure the screen keeps its layout defaults and buttons act on empty state.
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // If reading the shared error message throws, for example because
                    // Constant.errorMessage is null, the catch shows a fixed toast instead.
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    public void changeView(TeacherDetailInfo detailInfo) {
        if (Constant.subjectID.equals("0")){
            isFirstNull = true;
        }else{
            isFirstNull = false;
        }
        bundle.putString("subjectId", detailInfo.getResponse().getSubject_id());
        bundle.putString("cost", detailInfo.getResponse().getCost());
        //assign value
        teacherYear.setText("教龄:" + detailInfo.getResponse().getTeach_age() + "年");
        subject.setText(detailInfo.getResponse().getSubject());
        address.setText(detailInfo.getResponse().getAddress());
        introduction.setText(detailInfo.getResponse().getDetail());
        level.setText(detailInfo.getResponse().getSubject_level());
        price.setText(detailInfo.getResponse().getCost());
        way.setText(detailInfo.getResponse().getWay());
        phone.setText(detailInfo.getResponse().getPhone());
        name.setText(detailInfo.getResponse().getName());
        bartitle.setText(detailInfo.getResponse().getName());
        // Kept for setTeacherAvatar; before this runs the field is null, and string concatenation
        // there builds a URL ending in "null".
        avatarString = detailInfo.getResponse().getHead_path();
        String avatarBgUrl = detailInfo.getResponse().getBackground_path();
        String isConfirm = detailInfo.getResponse().getIs_approve();
        String phoneString = detailInfo.getResponse().getPhone();
        // Picasso shows the placeholder until the image loads, applies CircleTransform, and with
        // fit() waits for the view to be measured before resizing the image to it.
        Picasso.with(this).load("http://teach-server.example/TDetc/" + avatarString).placeholder(R.drawable.me_placeholder).transform(new CircleTransform()).fit().into(teacherAvatar);
        Picasso.with(this).load("http://teach-server.example/TDetc/" + avatarBgUrl).into(avatarBgTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                avatarBg.setBackground(new BitmapDrawable(bitmap));
            }

            // A failed background load leaves the header layout's existing background in place.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        });
        //whether confirm teacher
        if (isConfirm.equals("1")) {
            // Only an exact "1" in the approval field swaps in the badge image; any other value
            // keeps the layout's default.
            confirmTeacher.setImageDrawable(Utils.getDrawable(R.drawable.t));

        }
        //when teach in address
        if (!detailInfo.getResponse().getWay().equals("老师自带工作室")) {
            // The address row is detached whenever the way text differs from the one literal
            // compared above. Nothing here adds it back, so a later changeView finds no child to
            // remove.
            totalLayout.removeView(addressLayout);
        }
        // The number is stored last, so the call button starts working only once the rest of the
        // screen has been filled.
        phoneNumber = phoneString;
    }

    @OnClick(R.id.teacher_avatar)
    public void setTeacherAvatar() {
        new BigAvatarShowDialog(this, R.style.avatarBGDialog, "http://teach-server.example/TDetc/" + avatarString).show();

    }


}
