/*
 * Shows a school's environment pictures as image rows and mirrors their full URLs into the shared
 * Constant.EvnUrls. The full-screen viewer indexes that list by row position.
 */
package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CramSchoolEnvironment;

/**
 * A school's environment pictures. Constant.EvnUrls follows the rows, for FullScreenImgActivity.
 */
public class CramSchoolEnvironmentAdapter extends RowAdapter<CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity> {

    public CramSchoolEnvironmentAdapter(Context context, List<CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.item_picture);
        CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity item = data.get(position);
        // The row view is cast to ImageView, so the root of item_picture must be one.
        Picasso.with(context).load(url(item)).placeholder(R.drawable.me_placeholder).fit().centerCrop()
                .into((ImageView) convertView);
        return convertView;
    }

    @Override
    public void setData(List<CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity> data) {
        // Each item's URL is added in order before the rows change. A first page of 4 items gives
        // indices 0..3, and a second page of 2 gives 4..5. Constructor items get no URL, so that
        // list must start empty.
        for (CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity item : data) {
            Constant.EvnUrls.add(url(item));
        }
        super.setData(data);
    }

    @Override
    public void clearData() {
        // The URL list is cleared together with the rows, so a reload starts again from index 0.
        Constant.EvnUrls.clear();
        super.clearData();
    }

    private static String url(CramSchoolEnvironment.ResponseEntity.TutorAwardsEntity item) {
        return "http://tutor-server.example/TDetc/" + item.getPicture_path();
    }
}
