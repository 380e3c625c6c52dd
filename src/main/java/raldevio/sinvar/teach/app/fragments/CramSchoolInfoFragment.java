/*
 * Fills a screen with a cram school's contact details, introduction and picture. The data comes
 * from the static cramSchoolInfo, which LearnEarlyFragment sets from its detail reply before
 * opening CramSchoolActivity. No request is made here. onCreateView reads that shared reply and
 * appends each value to the text already in its view, or appends a fixed placeholder when the
 * value is empty or null. cramSchoolInfo must therefore be set before the view is created, because
 * the first getResponse call dereferences it.
 */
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

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.model.entity.CramSchoolInfo;
import raldevio.sinvar.teach.utils.Utils;

public class CramSchoolInfoFragment extends BaseFragment {
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.contact_people)
    TextView contactPeople;
    @Bind(R.id.contact_phone)
    TextView contactPhone;
    @Bind(R.id.info_img)
    ImageView infoImg;
    @Bind(R.id.introduce)
    TextView introduce;

    private String id;
    private CramSchoolInfo.ResponseEntity data;
    /**
     * Static so that another screen can hand over a reply before this fragment's view exists.
     */
    public static CramSchoolInfo cramSchoolInfo;

    /**
     * Static holder, so getInstance returns one shared object after its first call.
     */
    private static CramSchoolInfoFragment instance;

    public static CramSchoolInfoFragment getInstance() {
        if (instance == null) {
            instance = new CramSchoolInfoFragment();
        }
        return instance;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cram_school_simple_info, container, false);
        ButterKnife.bind(this, view);
        id = Utils.getDataFromSp("id");
        // For a null phone, !"".equals(null) is true but the null check fails, so the placeholder
        // is shown. append keeps any text the layout already gives the view in front of the value.
        // Values do not pile up, because each onCreateView inflates fresh views.
        if(!"".equals(cramSchoolInfo.getResponse().getContacts_phone()) && cramSchoolInfo.getResponse().getContacts_phone() != null) {
            contactPhone.append(cramSchoolInfo.getResponse().getContacts_phone());
        } else {
            contactPhone.append("暂无联系电话");
        }
        if(!"".equals(cramSchoolInfo.getResponse().getContacts()) && cramSchoolInfo.getResponse().getContacts() != null) {
            contactPeople.append(cramSchoolInfo.getResponse().getContacts());
        } else {
            contactPeople.append("暂无联系人");
        }
        if(!"".equals(cramSchoolInfo.getResponse().getEmail()) && cramSchoolInfo.getResponse().getEmail() != null) {
            email.append(cramSchoolInfo.getResponse().getEmail());
        } else {
            email.append("暂无邮箱");
        }
        if(!"".equals(cramSchoolInfo.getResponse().getIntroduce()) && cramSchoolInfo.getResponse().getIntroduce() != null) {
            introduce.append(cramSchoolInfo.getResponse().getIntroduce());
        } else {
            introduce.append("暂无简介");
        }
        // The picture address is the fixed server prefix plus the stored path. NO_STORE keeps the
        // decoded image out of Picasso's memory cache. fit() scales the image to the view's
        // measured size, so loading waits until layout.
        Picasso.with(attachActivity).load("http://tutor-server.example/TDetc/" + cramSchoolInfo.getResponse().getIntro_url())
                .placeholder(R.drawable.me_placeholder).memoryPolicy(MemoryPolicy.NO_STORE).fit().into(infoImg);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
