/*
 * Drives the tutor search end to end against the test server, as a guest, a student or a teacher
 * chosen by phone. The helpers chain in a fixed order: area goes from MainActivity to the area
 * screen, filters picks a city and district in picker dialogs and opens MiddleActivity, and find
 * starts TeacherActivity's list. rows waits until the list holds the expected number of data rows,
 * headers excluded, before cell or tap index into it. The tests then check paging, retry after the
 * server stops, detail screens, calling, booking and both sides' appointment lists.
 */
package raldevio.sinvar.teach;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import raldevio.sinvar.teach.app.activities.AppointListActivity;
import raldevio.sinvar.teach.app.activities.AppointTeacher;
import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.app.activities.MiddleActivity;
import raldevio.sinvar.teach.app.activities.SelectAreaActivity;
import raldevio.sinvar.teach.app.activities.StudentDetailActivity;
import raldevio.sinvar.teach.app.activities.TeacherActivity;
import raldevio.sinvar.teach.app.activities.TeacherDetailActivity;
import raldevio.sinvar.teach.widget.BigAvatarShowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TutorsTest extends AppTestCase {

    @Test
    public void guestFindsTutorsInAreaRefreshesAndLoadsMore() {
        MiddleActivity filters = filters(area(null), "广州市", "天河区");
        // City and district are joined without a separator.
        assertEquals("选择位置 : 广州市天河区", text(filters, R.id.address));
        click(filters, R.id.student_home);
        TeacherActivity found = find(filters);
        ListView list = rows(found, 10); // 11 home-visit offers in 天河区, newest first
        assertEquals(1, list.getHeaderViewsCount()); // the advert banner
        assertEquals("陈静", cell(list, 0, R.id.title));
        assertEquals("补习科目 : 高中语文", cell(list, 0, R.id.subject));
        BGARefreshLayout refresh = (BGARefreshLayout) found.findViewById(R.id.fuck_layout);
        // Loading more appends the next page: 11 rows in all, so the second page holds one.
        refresh.beginLoadingMore();
        rows(found, 11);
        // Index 10 is that single second-page row; cell adds the header offset.
        assertEquals("补习科目 : 初中数学", cell(list, 10, R.id.subject));
        // A third load finds nothing and must say so with this toast.
        refresh.beginLoadingMore();
        waitForToast("没有更多数据");
        // Refreshing reloads from the first page, so the list drops back to 10 rather than growing
        // past 11.
        refresh.beginRefreshing();
        rows(found, 10);
    }

    @Test
    public void loadingMoreRetriesAFailedPageAndKeepsTheTeacherType() {
        MiddleActivity filters = filters(area(null), "广州市", "天河区");
        TeacherActivity all = find(filters);
        rows(all, 10); // of 14
        BGARefreshLayout refresh = (BGARefreshLayout) all.findViewById(R.id.fuck_layout);
        // With the server down, loading more fails and shows the same toast as an empty page.
        server.stop();
        refresh.beginLoadingMore();
        waitForToast("没有更多数据");
        // Once the server is back, the next load must fetch the page that failed, giving all 14
        // rows instead of skipping it.
        startServer();
        refresh.beginLoadingMore();
        rows(all, 14);
        // Full-time is chosen on the still-open filter screen and a new list is searched.
        click(filters, R.id.full_time);
        TeacherActivity full = find(filters);
        rows(full, 5); // 王建国's offers: one page
        ((BGARefreshLayout) full.findViewById(R.id.fuck_layout)).beginLoadingMore();
        // Loading more past the single page must leave 5 rows, which shows the request kept the
        // full-time filter instead of falling back to all teachers.
        waitForToast("没有更多数据");
        rows(full, 5);
    }

    @Test
    public void studentFiltersByLevelSubjectTypeAndPlaceOrFindsNone() {
        MiddleActivity filters = filters(area("13800000001"), "广州市", "天河区");
        // Each click sets one filter: level, subject, teacher type and place.
        for (int id : new int[]{R.id.middle_school, R.id.math, R.id.full_time, R.id.student_home}) {
            click(filters, id);
        }
        // All four filters together leave one offer.
        ListView list = rows(find(filters), 1);
        assertEquals("王建国", cell(list, 0, R.id.title));
        assertEquals("100", cell(list, 0, R.id.cost));
        click(filters, R.id.physical);
        click(filters, R.id.primary_school); // hides physics: no subject chosen, the teacher's 4 home visits
        rows(find(filters), 4);
        click(filters, R.id.chinese); // 小学语文 is only offered by a part-time teacher's studio
        TeacherActivity none = find(filters);
        // An empty result gives this toast, and the list has no data rows even though rows still
        // subtracts any header.
        waitForToast("该地区无老师");
        rows(none, 0);
    }

    @Test
    public void guestViewsOfferWithStudioAddressButCannotBookOrCall() {
        MiddleActivity filters = filters(area(null), "广州市", "天河区");
        // teacher_home narrows the guest's search to studio offers: 3 in this district.
        click(filters, R.id.teacher_home);
        TeacherActivity found = find(filters);
        ListView list = rows(found, 3);
        tap(list, -1); // the banner opens nothing
        // Row 2 is the third offer, past the banner header.
        tap(list, 2);
        TeacherDetailActivity detail = follow(found, TeacherDetailActivity.class);
        // The phone field filling in marks the detail as loaded, so the other fields are read only
        // after it.
        waitFor(() -> text(detail, R.id.phone).equals("13800000002"));
        assertEquals("王建国", text(detail, R.id.name));
        assertEquals("教龄:10年", text(detail, R.id.teach_year));
        assertEquals("高中数学", text(detail, R.id.subject));
        assertEquals("老师自带工作室", text(detail, R.id.way));
        assertEquals("天河区体育西路", text(detail, R.id.address));
        // A studio offer keeps its address row, but a guest's book and call buttons are hidden
        // with INVISIBLE rather than removed.
        assertNotNull(detail.findViewById(R.id.address_layout));
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.get).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.call).getVisibility());
    }

    @Test
    public void studentViewsOfferCallsAndBooksLessonKeptForBothSides() {
        MiddleActivity filters = filters(area("13800000001"), "广州市", "天河区");
        for (int id : new int[]{R.id.middle_school, R.id.math, R.id.full_time}) {
            click(filters, id);
        }
        TeacherActivity found = find(filters);
        // Without the place filter these three still leave one offer.
        tap(rows(found, 1), 0);
        TeacherDetailActivity detail = follow(found, TeacherDetailActivity.class);
        waitFor(() -> text(detail, R.id.way).equals("上门一对一"));
        assertNull(detail.findViewById(R.id.address_layout)); // a home visit has no teacher's address
        // The avatar opens the large-avatar dialog. It is dismissed so the later choose calls do
        // not take it for the latest dialog.
        click(detail, R.id.teacher_avatar);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BigAvatarShowDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The call button starts ACTION_CALL straight to the teacher's number.
        click(detail, R.id.call);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());

        click(detail, R.id.get);
        AppointTeacher book = follow(detail, AppointTeacher.class);
        assertEquals("100", text(book, R.id.cost)); // the offer's price
        // Booking with no start date is refused with a toast, and the screen stays open.
        click(book, R.id.fuck_teacher);
        waitForToast("请选择开始日期");
        assertFalse(book.isFinishing());
        // Each picker field opens a dialog that choose turns and confirms.
        click(book, R.id.tutor_way);
        assertTrue(choose("上门一对一"));
        // The date is tomorrow, so it is never in the past. It is passed as Calendar gives it,
        // with a 0-based month.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        date(book, R.id.date, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(book, R.id.week);
        assertTrue(choose("周三"));
        click(book, R.id.star_time);
        assertTrue(choose("19时"));
        assertEquals("开始补习时间:19时", text(book, R.id.star_time));
        type(book, R.id.count, "8");
        type(book, R.id.long_time, "2");
        type(book, R.id.address, "天河路1号");
        // With every field set the booking is sent, and success closes the screen.
        click(book, R.id.fuck_teacher);
        waitForToast("预约成功,请等待老师确认");
        assertTrue(book.isFinishing());

        // The student's list must now hold 4 appointments, with this booking at row 0.
        ListView mine = (ListView) launch(AppointListActivity.class).findViewById(R.id.appoint_list);
        waitFor(() -> mine.getCount() == 4);
        assertEquals("老师:王建国", cell(mine, 0, R.id.name));
        assertEquals("科目:初中数学", cell(mine, 0, R.id.subject));
        // The same booking must show on the teacher's side after switching to the teacher's login.
        start("13800000002");
        ListView teachers = (ListView) launch(AppointListActivity.class).findViewById(R.id.appoint_list);
        waitFor(() -> teachers.getCount() == 2);
        assertEquals("学生:李明", cell(teachers, 0, R.id.name));
        assertEquals("补习方式:上门一对一", cell(teachers, 0, R.id.way));
    }

    @Test
    public void teacherFindsStudentsRequestsAndViewsOne() {
        MiddleActivity filters = filters(area("13800000003"), "广州市", "天河区");
        // For a teacher, the filter screen has no select_teacher view, and its search button reads
        // 找学生.
        assertNull(filters.findViewById(R.id.select_teacher));
        assertEquals("找学生", text(filters, R.id.find_teacher));
        TeacherActivity found = find(filters);
        // The list now holds students' requests: 2 in the district.
        ListView list = rows(found, 2);
        assertEquals("补习科目 : 初中英语", cell(list, 0, R.id.subject));
        tap(list, 0);
        StudentDetailActivity detail = follow(found, StudentDetailActivity.class);
        waitFor(() -> text(detail, R.id.phone).equals("电话:13800000001"));
        assertEquals("姓名:李明", text(detail, R.id.name));
        assertEquals("补习方式:老师自带工作室", text(detail, R.id.tutor_way));
        assertEquals("报酬:80元/小时", text(detail, R.id.cost));
        assertEquals("每周次数:2次", text(detail, R.id.each_week_count));
        click(detail, R.id.avatar);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BigAvatarShowDialog);
        click(detail, R.id.call);
        assertEquals("tel:13800000001", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void teacherInAreaWithoutRequestsFindsNone() {
        // A district without requests gives the students' form of the empty toast.
        TeacherActivity found = find(filters(area("13800000004"), "深圳市", "福田区"));
        waitForToast("该地区无学生");
        rows(found, 0);
    }

    private SelectAreaActivity area(String phone) {
        // The tests pass null for a guest and a phone to act as that user; the home screen's
        // teacher button leads to the area screen.
        MainActivity main = start(phone);
        click(main, R.id.teacher);
        return follow(main, SelectAreaActivity.class);
    }

    private MiddleActivity filters(SelectAreaActivity area, String city, String region) {
        click(area, R.id.select_city);
        // The city list may not be loaded when the picker opens, so choose is retried until it
        // finds the city.
        waitFor(() -> choose(city));
        // The district picker is reopened on each try, because a failed choose dismisses it and
        // its list depends on the city chosen.
        waitFor(() -> {
            click(area, R.id.select_area);
            return choose(region);
        });
        click(area, R.id.sure);
        MiddleActivity filters = follow(area, MiddleActivity.class);
        // find_teacher must exist before the filter screen is used.
        waitFor(() -> filters.findViewById(R.id.find_teacher));
        return filters;
    }

    private TeacherActivity find(MiddleActivity filters) {
        // Each call starts a new TeacherActivity from the same filter screen, so a test can change
        // filters and search again.
        click(filters, R.id.find_teacher);
        return follow(filters, TeacherActivity.class);
    }

    private ListView rows(TeacherActivity found, int count) {
        ListView list = (ListView) found.findViewById(R.id.school_data);
        // count is data rows only, with headers such as the advert banner subtracted. The wait
        // also covers an adapter that is not set yet.
        waitFor(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() == count);
        return list;
    }

    private String cell(ListView list, int row, int id) {
        // row is 0-based among data rows. For example, with one header, row 0 reads list position
        // 1.
        return text(row(list, row + list.getHeaderViewsCount()), id);
    }

    private void tap(ListView list, int row) {
        // This uses the same offset as cell, so row -1 with one header taps position 0, the
        // banner.
        clickRow(list, row + list.getHeaderViewsCount());
    }

    /** In the showing picker dialog, turns the first wheel to label and confirms; false (closing it) if absent. */
    private boolean choose(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        // Only the first NumberPicker found in the dialog is turned.
        NumberPicker wheel = views(dialog.getWindow().getDecorView(), NumberPicker.class).get(0);
        // A label that is not loaded yet gives -1 and takes the false branch.
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(label);
        if (index < 0) {
            // Dismissing lets the caller reopen the picker on a retry, as filters does for the
            // district.
            dialog.dismiss();
            return false;
        }
        confirm(dialog, index);
        return true;
    }
}
