/*
 * Shows one subject a teacher has offered, loaded from the server by the stored subject id, and
 * lets the teacher edit or delete it. getData posts the id; on success initView fills the labels
 * and copies each value into bundle under its own key for the edit screen, ending with the record
 * id. Edit and delete both depend on that id, so both do nothing before a load succeeds. Delete
 * confirms in a dialog, then closes the page only on server code 20000. A result returned from a
 * screen started for a result triggers a reload.
 */
package raldevio.sinvar.teach.app.activities.info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.model.entity.TeacherPunishSubjectDetail;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

/**
 * 教师申请科目详情页
 */
public class TeacherPunishSubjectDetailActivity extends BaseActivity {

    @Bind(R.id.delect)
    Button delete;
    @Bind(R.id.subject)
    TextView subject;
    @Bind(R.id.subject_level)
    TextView subjectLevel;
    @Bind(R.id.way)
    TextView way;
    @Bind(R.id.cost)
    TextView cost;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.detail)
    TextView detail;
    @Bind(R.id.edit)
    Button edit;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Set only after a successful load. Until then edit and delete do nothing.
     */
    private String id;//教师科目Id，用于删除

    /**
     * Holds subject, area, address, level, way, cost, detail and id as separate strings for the
     * edit screen; each load overwrites the keys.
     */
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_punish_detail);
        ButterKnife.bind(this);
        getData();

    }


    /**
     * 获得数据
     */
    public void getData() {
        Map<String, String> params = new HashMap<>();
        // Read anew on each call, so a reload uses whatever value is stored under punishId at that
        // time.
        String subjectId = Utils.getDataFromSp("punishId");
        params.put("subject_id", subjectId);
        GsonRequest.post("/Home/CommonTeacher/getTeacherSubject", TeacherPunishSubjectDetail.class,
                params, new Response.Listener<TeacherPunishSubjectDetail>() {
                    @Override
                    public void onResponse(TeacherPunishSubjectDetail response) {
                        initView(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Constant.errorMessage is read inside the try; if reading it throws, a fixed
                // network message is shown instead.
                try {
                    Utils.shortToast(Constant.errorMessage.getResponse());
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    public void initView(TeacherPunishSubjectDetail response) {
        subject.setText(getString(subject, response.getResponse().getSubject()));
        bundle.putString("subject", response.getResponse().getSubject());

        // A part that is not set adds nothing to the text.
        String areaString = Utils.orEmpty(response.getResponse().getProvince()) +
                Utils.orEmpty(response.getResponse().getCity()) +
                Utils.orEmpty(response.getResponse().getRegion());
        bundle.putString("area", areaString);

        // The display uses an empty string for a missing address, while the bundle receives the
        // raw value, which may be null.
        String addressString = response.getResponse().getAddress();
        if (addressString == null) {
            addressString = "";
        }
        bundle.putString("address", response.getResponse().getAddress());

        address.setText(getString(address, areaString + addressString));
        subjectLevel.setText(getString(subjectLevel, response.getResponse().getSubject_level()));
        bundle.putString("level", response.getResponse().getSubject_level());

        way.setText(getString(way, response.getResponse().getWay()));
        bundle.putString("way", response.getResponse().getWay());

        // The unit is appended after getString, so a missing cost shows as the label, then 无, then
        // 元/小时.
        cost.setText(getString(cost, response.getResponse().getCost()) + "元/小时");
        bundle.putString("cost", response.getResponse().getCost());

        detail.setText(getString(detail, response.getResponse().getDetail()));
        bundle.putString("detail", response.getResponse().getDetail());

        // The id is stored last; setEdit and delete test it, so they act only once the rest of the
        // bundle is filled.
        bundle.putString("id", response.getResponse().getId());
        this.id = response.getResponse().getId();


    }

    /**
     * Returns the view's current text followed by the value, or followed by 无 when the value is
     * null; e.g. a view showing "Way:" with value "online" gives "Way:online".
     */
    public String getString(TextView textView, String string) {
        return string == null ? textView.getText() + "无" : textView.getText() + string;

    }

    @OnClick(R.id.edit)
    public void setEdit() {
        if (id == null) {
            return;
        }
        // Request code 1 and the filled bundle go to the edit screen; this page then closes.
        ActivitySwitcher.pushForResultDefault(TeacherPunishSubjectDetailActivity.this, TeacherPunishSubjectEditDetailActivity.class, 1, bundle);
        finish();

    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();

    }

    /**
     * 删除详情
     */
    private void delete() {
        if (id == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        GsonRequest.post("/Home/CommonTeacher/deleteTeacherSubject", CommonCode.class, params, new Response
                .Listener<CommonCode>
                () {
            @Override
            public void onResponse(CommonCode response) {
                // Only code 20000 closes the page. For any other code the server message is shown
                // and the page stays open.
                if (response.getCode() == 20000) {
                    Utils.shortToast(response.getResponse());
                    finish();//当删除成功之后就关闭页面
                } else {
                    Utils.shortToast(response.getResponse());

                }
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

    @OnClick(R.id.delect)
    public void setDelete() {
        // The delete request is sent only from the positive button, and the dialog is dismissed
        // after delete() has queued it.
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

    /**
     * Reloads whatever the request code or result; the labels are set through getString, which
     * starts from their current text, so each reload adds another value after the previous one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getData();
    }
}
