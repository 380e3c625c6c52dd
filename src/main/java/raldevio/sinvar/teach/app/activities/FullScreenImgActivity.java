/*
 * Shows a single picture full screen: the "from" extra picks the URL list, "position" picks the
 * index, and a tap on the picture closes the screen.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;

/**
 * Shows one picture of a school's feature ("from" 0) or environment ("from" 1) list full screen;
 * a tap closes it.
 */
public class FullScreenImgActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_img);
        Bundle bundle = getIntent().getExtras();
        // Any "from" other than 0 picks the environment list. Both lists are filled by the picture
        // adapters' setData, so "position" must be a valid index into the list as it stands now.
        List<String> urls = bundle.getInt("from") == 0 ? Constant.ChrUrls : Constant.EvnUrls;
        ImageView picture = (ImageView) findViewById(R.id.full_img);
        // centerInside scales the whole picture into the view without cropping it.
        Picasso.with(this).load(urls.get(bundle.getInt("position"))).placeholder(R.drawable.me_placeholder)
                .fit().centerInside().into(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
