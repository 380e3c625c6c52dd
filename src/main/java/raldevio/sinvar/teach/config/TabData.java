/*
 * Supplies four parallel static arrays that describe the bottom tabs: label, unselected icon,
 * selected icon and the fragment class to show. Index i in each array belongs to the same tab. The
 * getters return the arrays themselves, so a caller that writes into one changes it for every
 * reader.
 */
package raldevio.sinvar.teach.config;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.fragments.CramSchoolFragment;
import raldevio.sinvar.teach.app.fragments.MeFragment;
import raldevio.sinvar.teach.app.fragments.MessageFragment;
import raldevio.sinvar.teach.app.fragments.SubjectSelectFragment;

public class TabData {
	//tab名称
	private static String tabText[]={"补习社","教师","消息","我的"};
	//tab未选中图标
	private static int tabNormalImg[]={R.drawable.location,R.drawable.location,R.drawable.location,R.drawable.location};
	//tab选中图标
	private static int tabLightImg[]={R.drawable.location,R.drawable.location,R.drawable.location,R.drawable.location};
	//tab对应的fragment
	private static Class fragmentClass[]={CramSchoolFragment.class,SubjectSelectFragment.class,MessageFragment.class,MeFragment.class};

	public static Class[] getFragmentClass() {
		return fragmentClass;
	}

	public static String[] getTabText() {
		return tabText;
	}

	public static int[] getTabNormalImg() {
		return tabNormalImg;
	}
	public static int[] getTabLightImg() {
		return tabLightImg;
	}
}
