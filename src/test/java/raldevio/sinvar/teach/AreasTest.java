/*
 * Drives the area-choice, school-list and school-detail screens end to end under Robolectric
 * against the stub server, checking the texts and row counts each shows. A shadow geocoder turns
 * any position into one district, and locate() gives the location manager a last known GPS fix
 * with the permission granted, so a screen can show a current place; tests that skip locate() see
 * 定位失败 instead. A @Before step clears static fields that survive between tests, so each test
 * starts as a new process would. The helpers wait for list counts, picker dialogs and fragment
 * views. Some fragments are hosted in a bare BaseActivity, so they can be tested without their
 * usual screens.
 */
package raldevio.sinvar.teach;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowViewGroup;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.app.activities.CramSchoolActivity;
import raldevio.sinvar.teach.app.activities.CramSchoolTeacherDetilActivity;
import raldevio.sinvar.teach.app.activities.FullScreenImgActivity;
import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.app.activities.MiddleActivity;
import raldevio.sinvar.teach.app.activities.SelectAreaActivity;
import raldevio.sinvar.teach.app.activities.SelectArtTeacherActivity;
import raldevio.sinvar.teach.app.fragments.ArtisticTeacherDetailsFragment;
import raldevio.sinvar.teach.app.fragments.CramSchoolCharacterFragment;
import raldevio.sinvar.teach.app.fragments.CramSchoolEnvironmentFragment;
import raldevio.sinvar.teach.app.fragments.CramSchoolHonorFragment;
import raldevio.sinvar.teach.app.fragments.CramSchoolInfoFragment;
import raldevio.sinvar.teach.app.fragments.TabsFragment;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The geocoder shadow applies to every test in the class; the two tab shadows are added only on
 * the one test that declares them.
 */
@Config(shadows = AreasTest.PlaceGeocoder.class)
public class AreasTest extends AppTestCase {

    /** The host's geocoder: every position lies in 广东省广州市天河区. */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Coordinates and maxResults are ignored and the list always holds exactly one entry, so
         * code that reads its first address never meets an empty list.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            // Only province, city and district are set; the screens' 当前位置: line shows these three
            // joined, as the assertions expect.
            address.setAdminArea("广东省");
            address.setLocality("广州市");
            address.setSubLocality("天河区");
            return Collections.singletonList(address);
        }
    }

    /** TabHost's own code (Robolectric's stock shadow fakes it and finds no TabWidget before the view is in the window). */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /** Static state as a new process has it (the sandbox keeps the app's statics from test to test). */
    @Before
    public void freshProcess() throws Exception {
        // Reset to null so that no value set during an earlier test carries over into the requests
        // this test makes.
        Constant.cityID = null;
        Constant.regionID = null;
        Constant.typeId = null;
        // The field is private and static, so it is reached by reflection, and set() takes null as
        // its target object.
        Field shared = CramSchoolInfoFragment.class.getDeclaredField("instance");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    /**
     * The coordinates don't matter, because the geocoder shadow ignores them; the fix's time is
     * set to now so it reads as a current position.
     */
    private void locate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(23.13);
        location.setLongitude(113.33);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Confirms the index in the picker dialog in front, waiting for one if none is showing. */
    private void pick(int index) {
        // The latest dialog may be an earlier one that has already closed, hence the isShowing
        // check; a dialog already in front is used at once, and otherwise the method polls until a
        // picker opens, as happens when its list arrives late.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            dialog = waitFor(() -> {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() ? d : null;
            });
        }
        // confirm sets only the first wheel here, so for a one-wheel picker the index is simply
        // the row chosen.
        confirm(dialog, index);
    }

    /**
     * Convenience form that starts the search from the screen's decor view.
     */
    private ListView rows(Activity activity, int id, int count) {
        return rows(activity.getWindow().getDecorView(), id, count);
    }

    /**
     * The count must match exactly and includes header views, since a ListView with headers
     * reports them in its adapter's count: 11 is the advert header plus ten schools, so a list
     * that overshoots the count times out.
     */
    private ListView rows(View root, int id, int count) {
        ListView list = (ListView) root.findViewById(id);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /**
     * Fragments are matched by class, and only once their view exists, because a tab's fragment is
     * added and inflated only after its tab is tapped.
     */
    private View page(CramSchoolActivity school, Class<?> type) {
        return waitFor(() -> {
            for (Fragment f : school.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return f.getView();
                }
            }
            return null;
        });
    }

    /**
     * With a location, the area screen shows it. Choosing the second city and its first district
     * narrows the list to 2 rows; choosing a new city then resets the district label and widens
     * the list again.
     */
    @Test
    public void chooseAreaShowsLocationAndOpensItsSchools() {
        locate();
        MainActivity main = start(null);
        click(main, R.id.cram_school);
        SelectAreaActivity select = follow(main, SelectAreaActivity.class);
        // The place text appears only after the asynchronous lookup, so it is awaited rather than
        // asserted at once.
        waitFor(() -> text(select, R.id.now).equals("当前位置:广东省广州市天河区"));
        click(select, R.id.select_city);
        pick(1);
        assertEquals("深圳市", text(select, R.id.select_city));
        // This is AppTestCase's pick, which reopens the district picker until its first wheel has
        // names, because the districts of the newly chosen city arrive over the network.
        pick(select, R.id.select_area, 0);
        assertEquals("南山区", text(select, R.id.select_area));
        click(select, R.id.sure);
        MiddleActivity middle = follow(select, MiddleActivity.class);
        ListView list = rows(middle, R.id.school_data, 2);
        assertEquals("南山补习社", text(row(list, 1), R.id.name));
        // The area screen is still a live object behind the list, so it can be tapped again
        // without being reopened.
        click(select, R.id.select_city);
        pick(0); // another city: its district is still to choose, so all of 广州市's schools
        assertEquals("选择区域", text(select, R.id.select_area));
        click(select, R.id.sure);
        rows(follow(select, MiddleActivity.class), R.id.school_data, 11);
    }

    /**
     * Covers paging. A load-more that fails while the server is down is retried as the same page,
     * then the end of the data is reported, and a refresh returns the list to its first page.
     */
    @Test
    public void cramSchoolsPageAndOneOpensWithItsTabs() {
        MainActivity main = start(null);
        click(main, R.id.cram_school);
        SelectAreaActivity select = follow(main, SelectAreaActivity.class);
        click(select, R.id.sure);
        MiddleActivity middle = follow(select, MiddleActivity.class);
        ListView list = rows(middle, R.id.school_data, 11); // the advert header and the first 10 of province 1
        assertEquals(1, list.getHeaderViewsCount());
        BGARefreshLayout refresh = (BGARefreshLayout) middle.findViewById(R.id.fuck_layout);
        // failWhileDown stops the server and then starts a new one, so the later requests in this
        // test are answered again.
        failWhileDown(refresh);
        refresh.beginLoadingMore(); // the page that failed, not the one after
        // 13 is the first page's 11 rows plus the two schools of the page that failed before.
        waitFor(() -> list.getAdapter().getCount() == 13);
        refresh.beginLoadingMore();
        waitForToast("没有更多数据");
        refresh.beginRefreshing();
        waitFor(() -> list.getAdapter().getCount() == 11);
        // Row 0 is the advert header, so row 2 is the second school.
        assertEquals("博学补习社", text(row(list, 2), R.id.name));
        clickRow(list, 2);
        CramSchoolActivity school = follow(middle, CramSchoolActivity.class);
        assertEquals("补习社", text(school, R.id.bartitle));
        waitFor(() -> school.findViewById(R.id.contact_people) != null);
        assertEquals("联系人:博老师", text(school, R.id.contact_people));
        assertEquals("联系电话:020-88880002", text(school, R.id.contact_phone));
        // The tab strip's first child holds the tab views; indexes 1 and 2 are the second and
        // third tabs, whose fragments page() then waits for.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) school.findViewById(R.id.tab_FindFragment_title)).getChildAt(0);
        click(tabs.getChildAt(1));
        ListView features = rows(page(school, CramSchoolCharacterFragment.class), R.id.school_teacher_data, 2);
        clickRow(features, 1);
        FullScreenImgActivity full = follow(school, FullScreenImgActivity.class);
        ImageView picture = (ImageView) full.findViewById(R.id.full_img);
        // This compares the two sides by multiplying, so no rounding of a ratio is needed: a
        // 400×300 picture gives 1200 = 1200, the 4:3 shape this test waits for.
        waitFor(() -> picture.getDrawable().getIntrinsicWidth() * 3 == picture.getDrawable().getIntrinsicHeight() * 4);
        click(tabs.getChildAt(2));
        rows(page(school, CramSchoolEnvironmentFragment.class), R.id.school_teacher_data, 2);
    }

    /**
     * Tapping the adult entry leads to the same area and list screens; the first city and its
     * first district give 3 rows.
     */
    @Test
    public void earlyLearningClassesOfTheAreaOpenTheTappedOne() {
        MainActivity main = start(null);
        click(main, R.id.adult);
        SelectAreaActivity select = follow(main, SelectAreaActivity.class);
        click(select, R.id.select_city);
        pick(0);
        pick(select, R.id.select_area, 0);
        click(select, R.id.sure);
        MiddleActivity middle = follow(select, MiddleActivity.class);
        ListView list = rows(middle, R.id.school_data, 3);
        // Here the failed refresh comes after the list has loaded, and row 2 still names the same
        // school afterwards, so the rows it had are kept.
        failWhileDown((BGARefreshLayout) middle.findViewById(R.id.fuck_layout));
        assertEquals("阳光宝贝早教", text(row(list, 2), R.id.name));
        clickRow(list, 2);
        CramSchoolActivity school = follow(middle, CramSchoolActivity.class);
        assertEquals("早教班", text(school, R.id.bartitle));
        waitFor(() -> school.findViewById(R.id.contact_people) != null);
        assertEquals("联系人:阳老师", text(school, R.id.contact_people));
    }

    @Test
    public void artSchoolsByAreaAndTypeOpenTheTappedOne() {
        locate();
        MainActivity main = start(null);
        click(main, R.id.art);
        // This uses its own controller rather than follow(), so the screen can later be paused and
        // resumed through it.
        ActivityController<SelectArtTeacherActivity> art = Robolectric.buildActivity(SelectArtTeacherActivity.class, nextStarted(main)).setup();
        SelectArtTeacherActivity select = art.get();
        waitFor(() -> text(select, R.id.now).equals("当前位置:广东省广州市天河区"));
        click(select, R.id.select_city);
        pick(0);
        // For city 0, district row 2 is 海珠区, and the type picker's row 4 is 声乐.
        pick(select, R.id.select_area, 2);
        assertEquals("海珠区", text(select, R.id.select_area));
        click(select, R.id.select_type);
        pick(4);
        assertEquals("声乐", text(select, R.id.select_type));
        click(select, R.id.sure);
        MiddleActivity middle = follow(select, MiddleActivity.class);
        ListView list = rows(middle, R.id.school_data, 2);
        failWhileDown((BGARefreshLayout) middle.findViewById(R.id.fuck_layout));
        assertEquals("海珠声乐培训", text(row(list, 1), R.id.name));
        clickRow(list, 1);
        CramSchoolActivity school = follow(middle, CramSchoolActivity.class);
        assertEquals("艺术培训", text(school, R.id.bartitle));
        waitFor(() -> school.findViewById(R.id.contact_people) != null);
        assertEquals("联系人:海老师", text(school, R.id.contact_people));

        art.pause().resume(); // back from the list: the labels' choice still holds
        click(select, R.id.sure);
        rows(follow(select, MiddleActivity.class), R.id.school_data, 2);
        // main is still usable, and the art screen it opens now is a new instance, so only its own
        // state decides the 5 rows.
        click(main, R.id.art); // a new art screen: nothing chosen, every school
        SelectArtTeacherActivity again = follow(main, SelectArtTeacherActivity.class);
        click(again, R.id.sure);
        rows(follow(again, MiddleActivity.class), R.id.school_data, 5);
    }

    /**
     * No locate() call, so there is no last known fix and the screen reports 定位失败. Tapping the
     * district picker before any city has been chosen gives a toast on both area screens.
     */
    @Test
    public void areaChecksAndNoLocation() {
        MainActivity main = start(null);
        click(main, R.id.cram_school);
        SelectAreaActivity select = follow(main, SelectAreaActivity.class);
        waitFor(() -> text(select, R.id.now).equals("定位失败"));
        click(select, R.id.select_area);
        waitForToast("请选择城市");
        click(select, R.id.select_city);
        pick(0);
        // performClick skips click()'s looper idling, so the city's district request has not been
        // answered yet when the picker opens.
        select.findViewById(R.id.select_area).performClick(); // before the city's districts have arrived
        // This picks from the empty district picker; confirming it while no districts are loaded
        // yields 请先选择城市.
        pick(0);
        waitForToast("请先选择城市");
        click(main, R.id.art);
        SelectArtTeacherActivity art = follow(main, SelectArtTeacherActivity.class);
        click(art, R.id.select_area);
        waitForToast("请选择城市");
        click(art, R.id.select_city);
        pick(1);
        pick(art, R.id.select_area, 0);
        click(art, R.id.select_city);
        pick(0); // another city: its district is still to choose, so all of 广州市's art schools
        assertEquals("选择区域", text(art, R.id.select_area));
        click(art, R.id.sure);
        rows(follow(art, MiddleActivity.class), R.id.school_data, 5);
    }

    /**
     * City 1, district 1 has no schools: a toast appears and the adapter's count of 1 is the
     * header alone.
     */
    @Test
    public void areaWithoutSchoolsSaysSo() {
        MainActivity main = start(null);
        click(main, R.id.cram_school);
        SelectAreaActivity select = follow(main, SelectAreaActivity.class);
        click(select, R.id.select_city);
        pick(1);
        pick(select, R.id.select_area, 1);
        click(select, R.id.sure);
        MiddleActivity middle = follow(select, MiddleActivity.class);
        waitForToast("该地区暂无补习社");
        assertEquals(1, ((ListView) middle.findViewById(R.id.school_data)).getAdapter().getCount());
        click(main, R.id.cram_school); // a second visit starts with nothing chosen: every area's schools
        SelectAreaActivity again = follow(main, SelectAreaActivity.class);
        click(again, R.id.sure);
        rows(follow(again, MiddleActivity.class), R.id.school_data, 11);
    }

    /** Starts a plain screen that adds the fragment while it is created, as MiddleActivity does. */
    private View host(Fragment fragment, Intent intent) {
        // The transaction is committed right after create; it runs during start(), so
        // fragment.getView() is set by the time the host is visible.
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class, intent).create();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.start().postCreate(null).resume().visible();
        return fragment.getView();
    }

    /** Starts a plain screen with the fragment and leaves it at once, before the fragment's request is answered. */
    private void leave(Fragment fragment, Intent intent) {
        // The controller runs no looper tasks between start and destroy, so the fragment's request
        // is still unanswered when its screen goes, and the host() call that follows runs while
        // that old answer can still arrive.
        ActivityController<BaseActivity> host = Robolectric.buildActivity(BaseActivity.class, intent).create();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.start().stop().destroy();
    }

    /**
     * The screen gets no intent extras; the school and teacher ids are saved through
     * Utils.saveDataInSP before it launches.
     */
    @Test
    public void schoolTeacherShowsForItsSchoolAndId() {
        Utils.saveDataInSP("tutorID", "1");
        Utils.saveDataInSP("teacherId", "2");
        CramSchoolTeacherDetilActivity detail = launch(CramSchoolTeacherDetilActivity.class);
        waitFor(() -> text(detail, R.id.name).equals("赵老师"));
        assertEquals("英语", text(detail, R.id.subject));
        assertEquals("3年", text(detail, R.id.teach_age));
    }

    @Test
    public void artTeacherDetailsHideContactsFromGuests() {
        // The same intent goes to both hosts, and the fragment reads its id extra from it.
        Intent intent = new Intent().putExtra("id", "116");
        leave(new ArtisticTeacherDetailsFragment(), intent);
        View guest = host(new ArtisticTeacherDetailsFragment(), intent);
        waitFor(() -> text(guest, R.id.name).equals("悦音钢琴艺术"));
        assertEquals("钢琴,声乐", text(guest, R.id.artType));
        assertEquals("请登录之后再查看详情", text(guest, R.id.phone));
        // start() with a phone saves a login and logs in; a new fragment then shows the phone
        // where the guest's fragment showed the login message.
        start("13800000001");
        View user = host(new ArtisticTeacherDetailsFragment(), intent);
        waitFor(() -> text(user, R.id.phone).equals("020-88880019"));
    }

    @Test
    public void honorsShowTheSchoolsPicturesOrItsEmptyMessage() {
        Utils.saveDataInSP("tutorID", "1");
        // With tutorID 1 the honors fragment fills the layout with 2 pictures; with 12 it shows
        // the empty message instead.
        leave(new CramSchoolHonorFragment(), null);
        LinearLayout pictures = (LinearLayout) host(new CramSchoolHonorFragment(), null).findViewById(R.id.linearLayout);
        waitFor(() -> pictures.getChildCount() == 2);
        Utils.saveDataInSP("tutorID", "12");
        View none = host(new CramSchoolHonorFragment(), null);
        waitFor(() -> none.findViewById(R.id.message) != null);
        assertEquals("暂无环境图片", text(none, R.id.message));
    }

    @Test
    @Config(shadows = {RealTabHost.class, RealTabSpec.class})
    public void tabsShowTheirNamesAndTheFirstTabsSchools() {
        // With the real TabHost code, the fragment's TabWidget exists in the hosted view, so its 4
        // tabs and the first tab's 11-row list can be read.
        View tabs = host(new TabsFragment(), null);
        TabWidget widget = (TabWidget) tabs.findViewById(android.R.id.tabs);
        assertEquals(4, widget.getTabCount());
        assertEquals("我的", text(widget.getChildTabViewAt(3), R.id.text));
        rows(tabs, R.id.school_data, 11);
    }
}
