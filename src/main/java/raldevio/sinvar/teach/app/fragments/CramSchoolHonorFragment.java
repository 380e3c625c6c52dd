/*
 * Shows a tutor's award pictures as a vertical column of images inside a scroll view. getInstance
 * hands out one shared fragment object. Each time its view is created, it reads the tutor id from
 * stored preferences, resets the page to 1 and posts one request for that page. A successful reply
 * adds one picture row per award through addView. A failure with the shared error code 40000 adds
 * a single message row through noneDataAddView instead. Both callbacks return early once unbind
 * has nulled linearLayout, so late replies touch no views.
 */
package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CramSchoolEnvironment;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class CramSchoolHonorFragment extends BaseFragment {

    @Bind(R.id.linearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.scrollview)
    ScrollView scrollview;

    /**
     * Award list of the most recent successful reply, replaced on every reply.
     */
    private List<CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity> data;
    /**
     * Number of the page to request next; it advances only after a successful reply.
     */
    private Integer page;
    private String tutorID;
    /**
     * Static holder, so every getInstance call after the first returns the same object.
     */
    private static CramSchoolHonorFragment instance;

    public static CramSchoolHonorFragment getInstance() {
        if(instance == null) {
            instance = new CramSchoolHonorFragment();
        }
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cram_school_honor, container, false);
        ButterKnife.bind(this, view);
        logUtil("honotfragment");
        // Read from the preference key that LearnEarlyFragment's item click saves before it opens
        // the cram school screen.
        tutorID = Utils.getDataFromSp("tutorID");
        // Reset on each view creation, so a recreated view asks for page 1 again even after an
        // earlier reply moved page to 2.
        page = 1;
        getData();
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls as usual.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tutor_id", tutorID);
        params.put("page", page.toString());
        GsonRequest.post("/Home/Tutor/showTutorSurroundings", CramSchoolEnvironment.class, params, new Response.Listener<CramSchoolEnvironment>() {
            @Override
            public void onResponse(CramSchoolEnvironment response) {
                // The views are unbound once the screen is left before the reply.
                if (linearLayout == null) {
                    return;
                }
                data = response.getResponse().getTutor_awards();
                // An empty award list adds no rows, but page still advances below.
                for (int i = 0; i < data.size(); i++) {
                    addView("http://tutor-server.example/TDetc/" + data.get(i).getPicture_path());
                }
                page++;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (linearLayout == null) {
                    return;
                }
                try {
                    // Only code 40000 shows the server's message as a row; any other code shows
                    // nothing. An exception here, such as when no shared error message is set,
                    // falls back to the network toast.
                    if(Constant.errorMessage.getCode() == 40000) {
                        noneDataAddView(Constant.errorMessage.getResponse());
                    }
                } catch (Exception e) {
                    Utils.shortToast("网络不给力");
                }
            }
        });
    }

    /**
     * Inflates one picture row without attaching it, starts an asynchronous Picasso load into its
     * image with a placeholder, then appends the row. The caller must ensure the view is still
     * bound.
     */
    public void addView(String url) {
        View view = Utils.layoutInflater(attachActivity, R.layout.widget_honor_picture, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.honor);
        Picasso.with(attachActivity).load(url).placeholder(R.drawable.me_placeholder).into(imageView);
        linearLayout.addView(view);
    }
    /**
     * Same pattern as addView, but the row carries text, so a failed lookup still leaves a visible
     * explanation in the column.
     */
    public void noneDataAddView(String message) {
        View view = Utils.layoutInflater(attachActivity, R.layout.widget_none_data, null, false);
        TextView textView = (TextView) view.findViewById(R.id.message);
        textView.setText(message);
        linearLayout.addView(view);
    }
}
