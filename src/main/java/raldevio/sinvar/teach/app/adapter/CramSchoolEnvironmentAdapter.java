package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CramSchoolEnvironment;

/**
 * A school's environment pictures. Constant.EvnUrls follows the rows, for FullScreenImgActivity.
 */
public class CramSchoolEnvironmentAdapter extends BaseAdapter {
    private Context context;
    private List<CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity> data;

    public CramSchoolEnvironmentAdapter(Context context, List<CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false);
        }
        CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity item = data.get(position);
        Picasso.with(context).load(url(item)).placeholder(R.drawable.me_placeholder).fit().centerCrop()
                .into((ImageView) convertView);
        return convertView;
    }

    /**
     * Appends a page; a reload calls clearData first.
     */
    public void setData(List<CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity> data) {
        for (CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity item : data) {
            Constant.EvnUrls.add(url(item));
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void clearData() {
        Constant.EvnUrls.clear();
        this.data.clear();
        notifyDataSetChanged();
    }

    private static String url(CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity item) {
        return "http://tutor-server.example/TDetc/" + item.getPicture_path();
    }
}
