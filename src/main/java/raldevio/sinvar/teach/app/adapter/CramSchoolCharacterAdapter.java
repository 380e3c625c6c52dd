/*
 * Shows a school's feature pictures as image rows and keeps the shared Constant.ChrUrls in step
 * with them. setData appends each new picture's URL before adding the rows, and clearData empties
 * both together.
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
import raldevio.sinvar.teach.model.entity.CramSchoolCharacter;

/**
 * A school's feature pictures. Constant.ChrUrls follows the rows, for FullScreenImgActivity.
 */
public class CramSchoolCharacterAdapter extends RowAdapter<CramSchoolCharacter.ResponseEntity.CharactersEntity> {

    public CramSchoolCharacterAdapter(Context context, List<CramSchoolCharacter.ResponseEntity.CharactersEntity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.item_picture);
        CramSchoolCharacter.ResponseEntity.CharactersEntity item = data.get(position);
        // The root view of item_picture must be an ImageView, because the row itself is the image
        // target.
        Picasso.with(context).load(url(item)).placeholder(R.drawable.me_placeholder).fit().centerCrop()
                .into((ImageView) convertView);
        return convertView;
    }

    @Override
    public void setData(List<CramSchoolCharacter.ResponseEntity.CharactersEntity> data) {
        // URLs are appended in item order. After pages of 3 and 2 items, ChrUrls holds indices
        // 0..4, matching rows 0..4. Items passed to the constructor get no URL, so that list must
        // start empty for the indices to line up.
        for (CramSchoolCharacter.ResponseEntity.CharactersEntity item : data) {
            Constant.ChrUrls.add(url(item));
        }
        super.setData(data);
    }

    @Override
    public void clearData() {
        // The URL list is emptied together with the rows it mirrors.
        Constant.ChrUrls.clear();
        super.clearData();
    }

    private static String url(CramSchoolCharacter.ResponseEntity.CharactersEntity item) {
        return "http://tutor-server.example/TDetc/" + item.getPicture_path();
    }
}
