/*
 * Builds a bottom tab bar from the parallel arrays in TabData and keeps each tab's icon and text
 * color in step with the current tab. onCreateView inflates the layout, binds the views, registers
 * this fragment as the tab listener, sets the host up to show tab fragments in content_layout, and
 * adds one tab per label. getTabView draws tab 0 highlighted at creation, and after that each tab
 * change calls updateTab to repaint every indicator.
 */
package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.TabData;
import raldevio.sinvar.teach.utils.Utils;

public class TabsFragment extends BaseFragment implements TabHost.OnTabChangeListener{

    @Bind(R.id.content_layout)
    FrameLayout contentLayout;
    @Bind(R.id.tab_content)
    FrameLayout tabContent;
    @Bind(R.id.tab_host)
    FragmentTabHost mTabHost;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        view =inflater.inflate(R.layout.tabhost_layout,container,false);
        ButterKnife.bind(this, view);

        // setup must run before initTab, because FragmentTabHost needs its fragment manager and
        // container id before any tab is added.
        mTabHost.setOnTabChangedListener(this);
        // 初始化TabHost
        mTabHost.setup(attachActivity,getFragmentManager(), R.id.content_layout);
        //动态初始化选项
        initTab();
        //隐藏掉tab之间的分割线
        mTabHost.getTabWidget().setDividerDrawable(null);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTabHost = null;
        ButterKnife.unbind(this);
    }

    /**
     * Index i picks the label (also used as the tab tag), the indicator view and the fragment
     * class, so the TabData arrays must be the same length or index i runs past the shorter one.
     */
    private void initTab() {
        String tabText[]=TabData.getTabText();
        for (int i = 0; i < tabText.length; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabText[i]).setIndicator(getTabView(i));
            mTabHost.addTab(tabSpec, TabData.getFragmentClass()[i], null);
        }
    }

    /**
     * 给Tab按钮设置图标和文字
     */
    private View getTabView(int id) {
        View view = LayoutInflater.from(attachActivity).inflate(R.layout.footer_tab, null);
        TextView text=(TextView)view.findViewById(R.id.text);
        ImageView img=(ImageView) view.findViewById(R.id.img);
        // Only index 0 starts highlighted, which matches the host making the first added tab
        // current.
        if(id==0){      //设置默认选择第一个导航按钮
            text.setText(TabData.getTabText()[id]);
            img.setImageResource(TabData.getTabLightImg()[id]);
            text.setTextColor(Utils.getColor(R.color.tab_text_light));
        }else{
            text.setText(TabData.getTabText()[id]);
            img.setImageResource(TabData.getTabNormalImg()[id]);
            text.setTextColor(Utils.getColor(R.color.tab_text_normal));
        }
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        updateTab();
    }

    /**
     * With four tabs and current tab 2, for example, child 2 gets the light color and
     * tabLightImg[2], while children 0, 1 and 3 get the normal color and their normal icons.
     */
    private void updateTab() {
        TabWidget tabWidget=mTabHost.getTabWidget();
        //tabWidget.getChildCount() 获取底部导航的个数
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View view = tabWidget.getChildAt(i);
            ImageView img=(ImageView) view.findViewById(R.id.img);     //底部导航图片
            TextView text = (TextView) view.findViewById(R.id.text);    //底部导航的文字
            //i为当前选中的导航时，修改其文字颜色和图标
            if (i == mTabHost.getCurrentTab()) {
                //设置当前点击导航文字的颜色
                text.setTextColor(Utils.getColor(R.color.tab_text_light));
                //设置当前点击导航的图标为选中时状态
                img.setImageResource(TabData.getTabLightImg()[i]);
            }else{
                //设置其他没有点击导航文字的颜色
                text.setTextColor(Utils.getColor(R.color.tab_text_normal));
                //设置其他没有点击的导航图片为正常状态
                img.setImageResource(TabData.getTabNormalImg()[i]);
            }
        }
    }
}
