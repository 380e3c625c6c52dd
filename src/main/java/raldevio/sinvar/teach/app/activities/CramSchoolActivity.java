/*
 * Shows a detail screen whose title depends on Constant.layoutFrom. Its content is split into
 * tabbed pages served by PageAdapter. onCreate binds the views, picks the title, sets the pager's
 * adapter and then links the tab layout to the pager. The only action is back, which closes the
 * screen.
 */
package raldevio.sinvar.teach.app.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.adapter.PageAdapter;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.CramSchoolInfo;

public class CramSchoolActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bartitle)
    TextView bartitle;

    @Bind(R.id.tab_FindFragment_title)
    TabLayout tabFindFragmentTitle;
    @Bind(R.id.vp_FindFragment_pager)
    ViewPager vpFindFragmentPager;
    private PageAdapter pageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cram_school_detail);
        ButterKnife.bind(this);
        //用getParcelableExtra方法取出序列化的CramSchoolInfo对象
        CramSchoolInfo squirrelTutors = getIntent().getParcelableExtra("tutorintro");
        // Only layoutFrom values 0, 4 and 5 set a title; any other value keeps the title from the
        // layout.
        if (Constant.layoutFrom == 0) {
            bartitle.setText("补习社");
        } else if (Constant.layoutFrom == 4) {
            bartitle.setText("早教班");
        } else if (Constant.layoutFrom == 5) {
            bartitle.setText("艺术培训");
        }

        pageAdapter = new PageAdapter(getSupportFragmentManager(), this);
        vpFindFragmentPager.setAdapter(pageAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages.
        tabFindFragmentTitle.setupWithViewPager(vpFindFragmentPager);
        tabFindFragmentTitle.setTabMode(TabLayout.MODE_FIXED);//设置tab模式，当前为系统默认模式

    }

    @OnClick(R.id.back)
    public void setBack() {
        finish();
    }
}
