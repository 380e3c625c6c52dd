package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.ArtTeacherDetailAT;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.CircleTransform;

/**
 * Art teacher details, loaded using the id in the host activity's intent extras.
 */
public class ArtisticTeacherDetailsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.articial_teacher_details_fragment, container, false);
        ButterKnife.bind(this, view);//视图注入
        getData();
        return view;
    }

    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.sex)
    TextView sex;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.artType)
    TextView artType;
    @Bind(R.id.teacherImg)
    ImageView teacherImg;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.introduce_img)
    ImageView introduceImg;

    private void getData() {
        // Assumes the intent has extras with an "id" key; with no extras, bundle is null and this
        // throws.
        Bundle bundle = getActivity().getIntent().getExtras();
        Map<String, String> map = new HashMap<>();
        map.put("id", bundle.getString("id"));
        // Role 0 means not logged in: phone and email keep a login hint, and the response never
        // fills them.
        if (Utils.getRole() == 0) {
            phone.setText("请登录之后再查看详情");
            phone.setTextColor(getResources().getColor(R.color.hint));
            email.setText("请登录之后再查看详情");
            email.setTextColor(getResources().getColor(R.color.hint));
            GsonRequest.post("/Home/ArtTeacher/detailAT", ArtTeacherDetailAT.class, map, new Response.Listener<ArtTeacherDetailAT>() {
                @Override
                public void onResponse(ArtTeacherDetailAT response) {
                    // The views are unbound once the screen is left before the reply.
                    if (name == null) {
                        return;
                    }
                    name.setText(response.getResponse().getName());
                    sex.setText(response.getResponse().getSex());
                    // The address is made by joining province, city, region and street with no
                    // separators.
                    address.setText(response.getResponse().getProvince() + response.getResponse().getCity() + response.getResponse().getRegion() + response.getResponse().getAddress());
                    artType.setText(response.getResponse().getArt_type());
                    // The head image is loaded only when a path is given; the introduction image
                    // is loaded even when its path is null.
                    if (response.getResponse().getHead_url() != null) {
                        Picasso.with(getActivity()).load("http://tutor-host.example/TDetc/" + response.getResponse().getHead_url()).transform(new CircleTransform()).placeholder(R.drawable.me_placeholder).fit().into(teacherImg);
                    }
                    Picasso.with(getActivity()).load("http://tutor-host.example/TDetc/" + response.getResponse().getIntroduce_url()).placeholder(R.drawable.me_placeholder).fit().into(introduceImg);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.shortToast("初始化详细信息出错");
                }
            });
        } else {
            GsonRequest.post("/Home/ArtTeacher/detailAT", ArtTeacherDetailAT.class, map, new Response.Listener<ArtTeacherDetailAT>() {
                @Override
                public void onResponse(ArtTeacherDetailAT response) {
                    // The views are unbound once the screen is left before the reply.
                    if (name == null) {
                        return;
                    }
                    name.setText(response.getResponse().getName());
                    sex.setText(response.getResponse().getSex());
                    address.setText(response.getResponse().getProvince() + response.getResponse().getCity() + response.getResponse().getRegion() + response.getResponse().getAddress());
                    artType.setText(response.getResponse().getArt_type());
                    if (response.getResponse().getHead_url() != null) {
                        Picasso.with(getActivity()).load("http://tutor-host.example/TDetc/" + response.getResponse().getHead_url()).transform(new CircleTransform()).placeholder(R.drawable.me_placeholder).fit().into(teacherImg);
                    }
                    phone.setText(response.getResponse().getPhone());
                    email.setText(response.getResponse().getEmail());
                    Picasso.with(getActivity()).load("http://tutor-host.example/TDetc/" + response.getResponse().getIntroduce_url()).placeholder(R.drawable.me_placeholder).fit().into(introduceImg);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Utils.shortToast("初始化详细信息出错");
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
