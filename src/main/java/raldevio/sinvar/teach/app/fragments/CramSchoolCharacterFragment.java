/*
 * Shows one tutor's character pictures in a pull-to-refresh list that is filled page by page from
 * the server. onCreateView reads the tutor id from shared preferences, wires the adapter and
 * refresh delegate, and then starts a refresh at once. The refresh callback loads page 1, and
 * load-more fetches the following pages. Both callbacks share the pageNow counter and the data
 * field. Tapping a row opens the full-screen image screen with that row's position.
 */
package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGAMoocStyleRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.FullScreenImgActivity;
import raldevio.sinvar.teach.app.adapter.CramSchoolCharacterAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CramSchoolCharacter;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

public class CramSchoolCharacterFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    private CramSchoolCharacterAdapter mAdapter;
    private ListView pictureList;
    private BGARefreshLayout mRefreshLayout;
    /**
     * Starts empty and is handed to the adapter when it is created. Each response replaces this
     * field with the list it returned, so the field holds only the latest page.
     */
    private List<CramSchoolCharacter.ResponseEntity.CharactersEntity> data = new ArrayList<>();
    private int pageNow = 1;
    /**
     * Read from shared preferences under "tutorID" and sent as tutor_id with every page request.
     * CramSchoolFragment saves this value when a school is tapped.
     */
    private String tutorID;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cram_school_teacher, container, false);

        ButterKnife.bind(this, view);
        //取出tutorid
        tutorID = Utils.getDataFromSp("tutorID");
        pictureList = (ListView) view.findViewById(R.id.school_teacher_data);
        mRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.fuck_layout);
        mRefreshLayout.setDelegate(this);
        mAdapter = new CramSchoolCharacterAdapter(attachActivity, data);
        pictureList.setAdapter(mAdapter);
        pictureList.setOnItemClickListener(this);
        initViewholder();
        // Triggers onBGARefreshLayoutBeginRefreshing, so page 1 is requested as soon as the view
        // is built. The delegate and adapter must already be set when this runs.
        mRefreshLayout.beginRefreshing();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void initViewholder() {
        // Sets the pull animation and the load-more text. It must run after mRefreshLayout has
        // been found, because it installs the holder on it.
        BGAMoocStyleRefreshViewHolder moocStyleRefreshViewHolder = new BGAMoocStyleRefreshViewHolder(attachActivity, true);
        moocStyleRefreshViewHolder.setOriginalImage(R.drawable.location);
        moocStyleRefreshViewHolder.setUltimateColor(R.color.red);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        moocStyleRefreshViewHolder.setLoadingMoreText("正在加载");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts paging, so the next load-more asks for page 2.
        pageNow = 1;
        Map<String, String> params = new HashMap<>();
        params.put("tutor_id", tutorID);
        params.put("page", Integer.toString(pageNow));
        GsonRequest.post("/Home/Tutor/showTutorCharacters", CramSchoolCharacter.class, params, new Response.Listener<CramSchoolCharacter>() {
            @Override
            public void onResponse(CramSchoolCharacter response) {
                // Old rows are cleared before page 1 is set. Load-more passes only its new page to
                // setData and does not clear first.
                mAdapter.clearData();
                data = response.getResponse().getCharacters();
                mAdapter.setData(data);
                mRefreshLayout.endRefreshing();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the spinner stops; the rows already shown stay in the list.
                mRefreshLayout.endRefreshing();
            }
        });
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request and rolled back if it fails, so a failed page is asked
        // for again; e.g. page 3 failing makes the next attempt ask for page 3.
        pageNow++;
        Map<String, String> params = new HashMap<>();
        params.put("tutor_id", tutorID);
        params.put("page", Integer.toString(pageNow));
        GsonRequest.post("/Home/Tutor/showTutorCharacters", CramSchoolCharacter.class, params, new Response.Listener<CramSchoolCharacter>() {
            @Override
            public void onResponse(CramSchoolCharacter response) {
                data = response.getResponse().getCharacters();
                mAdapter.setData(data);
                mRefreshLayout.endLoadingMore();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // An answer of the server is taken as the end of the data, and endLoadingMore is
                // not called on this path.
                pageNow--;
                // A null shared error message gives the network toast; any other value gives the
                // no-more-data toast.
                Utils.shortToast(Constant.errorMessage == null ? "网络不给力" : "没有更多数据");
            }
        });
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // Marks which list the position comes from: 0 here, and 1 in
        // CramSchoolEnvironmentFragment.
        bundle.putInt("from", 0);
        ActivitySwitcher.pushDefault(attachActivity, FullScreenImgActivity.class, bundle);
    }
}
