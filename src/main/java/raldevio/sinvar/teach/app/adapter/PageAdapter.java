package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import raldevio.sinvar.teach.app.fragments.CramSchoolCharacterFragment;
import raldevio.sinvar.teach.app.fragments.CramSchoolEnvironmentFragment;
import raldevio.sinvar.teach.app.fragments.CramSchoolInfoFragment;
import raldevio.sinvar.teach.app.fragments.PageFragment;

/**
 * Pager with three fixed tabs; the page count comes from the title array, so adding a tab means
 * adding a title and a branch in getItem.
 */
public class PageAdapter extends FragmentPagerAdapter {
    private String tabTitles[] = new String[]{"简介", "特色", "环境"};
    private Context context;
    final int PAGE_COUNT = tabTitles.length;

    public PageAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 are ever requested while getCount returns 3; the final branch is
        // reached only if the count grows past the handled positions.
        if (position == 2) {
            return new CramSchoolEnvironmentFragment();
        } else if (position == 1) {
            return new CramSchoolCharacterFragment();
        } else if (position == 0) {
            // Position 0 takes a shared instance from CramSchoolInfoFragment instead of a new
            // fragment like the other tabs.
            return CramSchoolInfoFragment.getInstance();
        } else {
            return PageFragment.newInstance(position + 1);
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for any position outside 0 to 2.
        return tabTitles[position];
    }
}
