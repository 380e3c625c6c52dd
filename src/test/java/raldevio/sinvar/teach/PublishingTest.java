/*
 * Tests the 我的需求 screens for both roles: the student's tutoring requests and the teacher's subject
 * offers, covering listing, publishing, viewing, editing, deleting and behaviour with the server
 * stopped. myNeed walks to the list screen and rebuilds it from the intent it started as a
 * Robolectric controller; the tests cycle that controller with pause().resume() to reload the
 * list. rows() and tap() read and click the list by row text rather than by position. as() and
 * send() talk to the test server over plain HTTP on a separate login session. They set up data
 * (deleting seed rows) or check that published data is visible to the other role. Expected rows
 * and ids are those of the seed data.
 */
package raldevio.sinvar.teach;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.app.activities.MiddleActivity;
import raldevio.sinvar.teach.app.activities.StudentPublishInfoActivity;
import raldevio.sinvar.teach.app.activities.info.StudentPubilshListActivity;
import raldevio.sinvar.teach.app.activities.info.StudentPublishDatailEditActivity;
import raldevio.sinvar.teach.app.activities.info.StudentPublishDetailActivity;
import raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectDetailActivity;
import raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectEditDetailActivity;
import raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectInfoActivity;
import raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PublishingTest extends AppTestCase {

    /**
     * Seeded accounts: the student owns four requests and the teacher owns five offers.
     */
    private static final String STUDENT = "13800000001", TEACHER = "13800000003";

    // Student: me -> 我的需求

    @Test
    public void studentSeesMyRequests() {
        Activity list = myNeed(STUDENT, StudentPubilshListActivity.class).get();
        waitFor(() -> rows(list).equals(Arrays.asList("初中语文", "初中物理", "初中英语", "初中数学")));
    }

    @Test
    public void emptyListsShowTheServersMessage() throws Exception {
        // Deleting ids 1 to 4 through the server removes all four of the student's requests before
        // the list is opened.
        for (String id : new String[]{"1", "2", "3", "4"}) as(STUDENT, "/Home/Student/deleteTutorial", "id=" + id);
        Activity list = myNeed(STUDENT, StudentPubilshListActivity.class).get();
        // With nothing to list, the screen shows the server's message as a toast.
        waitForToast("暂无发布的需求");
        assertTrue(rows(list).isEmpty());

        // These five ids are the teacher's five seeded offers.
        for (String id : new String[]{"5", "6", "7", "8", "14"}) as(TEACHER, "/Home/CommonTeacher/deleteTeacherSubject", "id=" + id);
        Activity offers = myNeed(TEACHER, TeacherPunishSubjectListActivity.class).get();
        waitForToast("暂无发布的科目");
        assertTrue(rows(offers).isEmpty());
    }

    @Test
    public void studentPublishesARequestThatTeachersFind() throws Exception {
        ActivityController<StudentPubilshListActivity> list = myNeed(STUDENT, StudentPubilshListActivity.class);
        waitFor(() -> rows(list.get()).size() == 4);
        click(list.get(), R.id.publish);
        StudentPublishInfoActivity form = follow(list.get(), StudentPublishInfoActivity.class);
        // Picker positions are indexes into the lists loaded from the server. Index 13 gives 高中数学,
        // which the later query finds under subject_id=14.
        pick(form, R.id.subject, 13);
        type(form, R.id.week_count, "8");
        type(form, R.id.each_week_count, "3");
        pick(form, R.id.each_time, 1);
        // January 15 of next year is always later than the current date.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        date(form, R.id.star_time, year, Calendar.JANUARY, 15);
        pick(form, R.id.tutor_way, 0);
        type(form, R.id.cost, "120");
        pick(form, R.id.area, 0, 0, 1);
        // The second area pick replaces the first, and the label shows only the final choice.
        pick(form, R.id.area, 0, 1, 0);
        assertEquals("地区:广东省深圳市南山区", text(form, R.id.area));
        type(form, R.id.address, "南山路9号");
        type(form, R.id.want, "周末上课");
        click(form, R.id.update);
        waitForToast("发布成功");
        assertTrue(form.isFinishing());

        // Pausing and resuming the list makes it fetch its rows again, so the new request shows
        // up.
        list.pause().resume();
        waitFor(() -> rows(list.get()).contains("高中数学"));
        // Another account, the one that plays the teacher in the booking tests, searches with the
        // same city, region and subject. This proves the request is visible to others and not just
        // to its owner.
        String found = as("13800000002", "/Home/CommonTeacher/getStudentTutorial", "city_id=2&region_id=4&subject_id=14");
        // The reply body is the failure message, so a mismatch shows what the server returned.
        assertTrue(found, found.contains("\"cost\":\"120\""));
    }

    @Test
    public void studentFormWithoutTheServerKeepsOpenAndSaysSo() {
        ActivityController<StudentPubilshListActivity> list = myNeed(STUDENT, StudentPubilshListActivity.class);
        waitFor(() -> rows(list.get()).size() == 4);
        click(list.get(), R.id.publish);
        // Stopping the server after the click and before following means the form's own picker
        // lists fail to load.
        server.stop();
        StudentPublishInfoActivity form = follow(list.get(), StudentPublishInfoActivity.class);
        for (int id : new int[]{R.id.subject, R.id.area}) { // pickers with nothing to choose
            click(form, id);
            confirm(ShadowDialog.getLatestDialog());
        }
        click(form, R.id.update);
        waitForToast("网络不给力");
        // A failed publish must keep the form open so the entered data is not lost.
        assertFalse(form.isFinishing());
    }

    @Test
    public void studentViewsTheTappedRequest() {
        Activity list = myNeed(STUDENT, StudentPubilshListActivity.class).get();
        StudentPublishDetailActivity detail = tap(list, "初中物理", StudentPublishDetailActivity.class);
        waitFor(() -> text(detail, R.id.subject).equals("补习科目:初中物理"));
        assertEquals("地址:广东省广州市越秀区本区就近", text(detail, R.id.address));
        // The expected date goes through the activity's own getTime on the raw timestamp, so the
        // test doesn't restate the date format.
        assertEquals("开始补习日期:" + StudentPublishDetailActivity.getTime("1468512000"), text(detail, R.id.star_time));
        assertEquals("补习方式:上门一对一", text(detail, R.id.tutor_way));
    }

    @Test
    public void studentEditsARequest() {
        ActivityController<StudentPubilshListActivity> list = myNeed(STUDENT, StudentPubilshListActivity.class);
        StudentPublishDetailActivity detail = tap(list.get(), "初中数学", StudentPublishDetailActivity.class);
        waitFor(() -> text(detail, R.id.cost).equals("报酬:80"));
        click(detail, R.id.fuck_teacher);
        StudentPublishDatailEditActivity edit = follow(detail, StudentPublishDatailEditActivity.class);
        // Opening the editor closes the detail screen, so returning lands on the list.
        assertTrue(detail.isFinishing());
        assertEquals("80", text(edit, R.id.cost));
        assertEquals("地区:广东省广州市天河区", text(edit, R.id.area));
        pick(edit, R.id.subject, 15);
        assertEquals("补习科目:高中物理", text(edit, R.id.subject));
        pick(edit, R.id.tutor_way, 1);
        type(edit, R.id.cost, "95");
        click(edit, R.id.update);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());

        list.pause().resume();
        // An edit replaces the row instead of adding one, so the old subject must be gone as well.
        waitFor(() -> rows(list.get()).contains("高中物理") && !rows(list.get()).contains("初中数学"));
        StudentPublishDetailActivity again = tap(list.get(), "高中物理", StudentPublishDetailActivity.class);
        waitFor(() -> text(again, R.id.cost).equals("报酬:95"));
        assertEquals("补习方式:老师自带工作室", text(again, R.id.tutor_way));
    }

    @Test
    public void studentDeletesARequestOnlyWhenConfirmed() {
        ActivityController<StudentPubilshListActivity> list = myNeed(STUDENT, StudentPubilshListActivity.class);
        StudentPublishDetailActivity detail = tap(list.get(), "初中英语", StudentPublishDetailActivity.class);
        deleteAfterCancel(detail);
        list.pause().resume();
        waitFor(() -> rows(list.get()).equals(Arrays.asList("初中语文", "初中物理", "初中数学")));
    }

    @Test
    public void studentRefreshesAgainAfterAFailedRefresh() {
        ActivityController<StudentPubilshListActivity> list = myNeed(STUDENT, StudentPubilshListActivity.class);
        waitFor(() -> rows(list.get()).size() == 4);
        server.stop();
        list.pause().resume();
        waitForToast("网络不给力");
        // Clearing the first toast makes sure the next wait can only be met by a second failure,
        // which proves the refresh can be retried.
        ShadowToast.reset();
        list.pause().resume();
        waitForToast("网络不给力");
    }

    @Test
    public void requestThatFailedToLoadIsNeitherEditedNorDeletedForTheOneSeenBefore() throws Exception {
        ActivityController<StudentPubilshListActivity> list = myNeed(STUDENT, StudentPubilshListActivity.class);
        StudentPublishDetailActivity seen = tap(list.get(), "初中英语", StudentPublishDetailActivity.class);
        waitFor(() -> text(seen, R.id.subject).equals("补习科目:初中英语"));
        // This request's detail loaded once, and the test closes it before the other row's data
        // disappears from the server.
        seen.finish();
        as(STUDENT, "/Home/Student/deleteTutorial", "id=3"); // 初中物理, gone before it is tapped
        StudentPublishDetailActivity detail = tap(list.get(), "初中物理", StudentPublishDetailActivity.class);
        click(detail, R.id.fuck_teacher);
        // The detail never loaded, so the edit button must not open the editor.
        assertFalse(detail.isFinishing());
        click(detail, R.id.delect);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除失败");
        list.pause().resume();
        // The failed delete must not remove the request viewed earlier. Only the one deleted on
        // the server is gone.
        waitFor(() -> rows(list.get()).equals(Arrays.asList("初中语文", "初中英语", "初中数学")));
    }

    @Test
    public void requestEditPickersDoNothingWithoutTheirLists() {
        Activity list = myNeed(STUDENT, StudentPubilshListActivity.class).get();
        StudentPublishDetailActivity detail = tap(list, "初中数学", StudentPublishDetailActivity.class);
        waitFor(() -> text(detail, R.id.cost).equals("报酬:80"));
        click(detail, R.id.fuck_teacher);
        // The server is stopped after the detail loaded but before the editor fetches its picker
        // lists.
        server.stop();
        StudentPublishDatailEditActivity edit = follow(detail, StudentPublishDatailEditActivity.class);
        for (int id : new int[]{R.id.area, R.id.subject}) {
            click(edit, id);
            confirm(ShadowDialog.getLatestDialog());
        }
        // Confirming empty pickers leaves the values carried over from the detail unchanged.
        assertEquals("地区:广东省广州市天河区", text(edit, R.id.area));
        assertEquals("补习科目:初中数学", text(edit, R.id.subject));
    }

    // Teacher: me -> 我的需求

    @Test
    public void teacherSeesMyOffers() {
        Activity list = myNeed(TEACHER, TeacherPunishSubjectListActivity.class).get();
        waitFor(() -> rows(list).equals(Arrays.asList("高中语文", "小学英语", "小学语文", "初中英语", "初中语文")));
    }

    @Test
    public void teacherPublishesAnOfferThatStudentsFind() throws Exception {
        ActivityController<TeacherPunishSubjectListActivity> list = myNeed(TEACHER, TeacherPunishSubjectListActivity.class);
        waitFor(() -> rows(list.get()).size() == 5);
        click(list.get(), R.id.publish);
        TeacherPunishSubjectInfoActivity form = follow(list.get(), TeacherPunishSubjectInfoActivity.class);
        // Index 20 gives 高中地理, which the student's search later finds as subject_id=21. Area
        // positions 1, 0, 1 give city_id=3 and region_id=7.
        pick(form, R.id.subject, 20);
        pick(form, R.id.subject_level, 0);
        pick(form, R.id.way, 1);
        type(form, R.id.cost, "150");
        pick(form, R.id.area, 1, 0, 1);
        type(form, R.id.address, "芙蓉路5号");
        type(form, R.id.detail, "擅长应试");
        click(form, R.id.sure);
        waitForToast("发布成功");
        assertTrue(form.isFinishing());

        list.pause().resume();
        waitFor(() -> rows(list.get()).contains("高中地理"));
        String found = as(STUDENT, "/Home/Student/getTeacherTutorial", "city_id=3&region_id=7&subject_id=21");
        assertTrue(found, found.contains("\"cost\":\"150\""));
    }

    @Test
    public void teacherViewsTheTappedOffer() {
        Activity list = myNeed(TEACHER, TeacherPunishSubjectListActivity.class).get();
        TeacherPunishSubjectDetailActivity detail = tap(list, "小学语文", TeacherPunishSubjectDetailActivity.class);
        waitFor(() -> text(detail, R.id.subject).equals("可补习科目:小学语文"));
        assertEquals("补习方式:老师自带工作室", text(detail, R.id.way));
        assertEquals("报酬:70元/小时", text(detail, R.id.cost));
        assertEquals("地址:广东省广州市天河区天河区体育西路", text(detail, R.id.address));
    }

    @Test
    public void teacherEditsAnOffer() {
        ActivityController<TeacherPunishSubjectListActivity> list = myNeed(TEACHER, TeacherPunishSubjectListActivity.class);
        TeacherPunishSubjectDetailActivity detail = tap(list.get(), "初中英语", TeacherPunishSubjectDetailActivity.class);
        // Waits on the subject level so that every field has loaded before the editor is opened
        // from it.
        waitFor(() -> text(detail, R.id.subject_level).equals("科目等级:次要科目"));
        click(detail, R.id.edit);
        TeacherPunishSubjectEditDetailActivity edit = follow(detail, TeacherPunishSubjectEditDetailActivity.class);
        assertTrue(detail.isFinishing());
        assertEquals("可补习科目:初中英语", text(edit, R.id.subject));
        assertEquals("90", text(edit, R.id.cost));
        pick(edit, R.id.subject, 14);
        pick(edit, R.id.subject_level, 0);
        type(edit, R.id.cost, "99");
        click(edit, R.id.sure);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());

        list.pause().resume();
        waitFor(() -> rows(list.get()).contains("高中英语") && !rows(list.get()).contains("初中英语"));
        TeacherPunishSubjectDetailActivity again = tap(list.get(), "高中英语", TeacherPunishSubjectDetailActivity.class);
        waitFor(() -> text(again, R.id.cost).equals("报酬:99元/小时"));
        assertEquals("科目等级:主要科目", text(again, R.id.subject_level));
    }

    @Test
    public void teacherDeletesAnOfferOnlyWhenConfirmed() {
        ActivityController<TeacherPunishSubjectListActivity> list = myNeed(TEACHER, TeacherPunishSubjectListActivity.class);
        TeacherPunishSubjectDetailActivity detail = tap(list.get(), "小学英语", TeacherPunishSubjectDetailActivity.class);
        deleteAfterCancel(detail);
        list.pause().resume();
        waitFor(() -> rows(list.get()).equals(Arrays.asList("高中语文", "小学语文", "初中英语", "初中语文")));
    }

    @Test
    public void teacherOfferScreensWithoutTheirDataChangeNothing() {
        Activity list = myNeed(TEACHER, TeacherPunishSubjectListActivity.class).get();
        TeacherPunishSubjectDetailActivity detail = tap(list, "初中英语", TeacherPunishSubjectDetailActivity.class);
        waitFor(() -> text(detail, R.id.subject).equals("可补习科目:初中英语"));
        // Later screens now load nothing. The detail above already has its data, so its editor
        // still opens.
        server.stop();
        click(detail, R.id.edit);
        confirmEmptyPickers(follow(detail, TeacherPunishSubjectEditDetailActivity.class));
        click(list, R.id.publish);
        confirmEmptyPickers(follow(list, TeacherPunishSubjectInfoActivity.class));

        // This offer's detail never loads, so its edit button must stay inert.
        TeacherPunishSubjectDetailActivity unloaded = tap(list, "小学英语", TeacherPunishSubjectDetailActivity.class);
        click(unloaded, R.id.edit);
        assertFalse(unloaded.isFinishing());
    }

    // Helpers

    /** Confirms the subject and area pickers while their lists can't load: the labels stay as they were. */
    private void confirmEmptyPickers(Activity form) {
        // For each picker, the label is read before the click and compared after confirming, so an
        // empty list must change nothing.
        for (int id : new int[]{R.id.subject, R.id.area}) {
            String label = text(form, id);
            click(form, id);
            confirm(ShadowDialog.getLatestDialog());
            assertEquals(label, text(form, id));
        }
    }

    /** Home -> 我 -> 我的需求 as the given user; returns the list screen that opens. */
    private <T extends Activity> ActivityController<T> myNeed(String phone, Class<T> type) {
        // start(phone) gives the home screen signed in as that user.
        MainActivity main = start(phone);
        click(main, R.id.me);
        MiddleActivity middle = follow(main, MiddleActivity.class);
        click(middle, R.id.my_need);
        // The list is not launched automatically. The test takes the intent the middle screen
        // started, checks its target and builds that activity itself, so it holds a controller it
        // can pause and resume.
        Intent intent = nextStarted(middle);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Each row of the my_publish list is a plain TextView, and its text is the subject name.
     */
    private List<String> rows(Activity list) {
        ListView view = (ListView) list.findViewById(R.id.my_publish);
        List<String> out = new ArrayList<>();
        // Looping over the adapter's count reads every row, including those not on screen.
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            out.add(((TextView) row(view, i)).getText().toString());
        }
        return out;
    }

    private <T extends Activity> T tap(Activity list, String row, Class<T> detail) {
        ListView view = (ListView) list.findViewById(R.id.my_publish);
        // Waiting until the row exists, then clicking its current index, keeps taps correct after
        // rows are added, removed or reordered.
        waitFor(() -> rows(list).contains(row));
        clickRow(view, rows(list).indexOf(row));
        return follow(list, detail);
    }

    /** 删除, 取消 (nothing happens), then 删除, 确定: the detail closes with the server's message. */
    private void deleteAfterCancel(Activity detail) {
        // A label that still ends with the colon has no value yet, meaning the detail hasn't
        // loaded.
        waitFor(() -> !text(detail, R.id.subject).endsWith(":"));
        click(detail, R.id.delect);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除吗?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Cancel must close the dialog and leave the detail open, with nothing deleted.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertFalse(detail.isFinishing());
        click(detail, R.id.delect);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功");
        assertTrue(detail.isFinishing());
    }

    /** Logs in as phone on a session of its own and posts the form to path; returns the reply's body. */
    private String as(String phone, String path, String form) throws Exception {
        // Logs in with the fixture password. Only the cookie's name=value part before the first
        // semicolon is kept for the next request.
        String cookie = send(null, "/Home/User/login", "phone=" + phone + "&password=123456")
                .getHeaderField("Set-Cookie").split(";")[0];
        HttpURLConnection c = send(cookie, path, form);
        // HttpURLConnection throws from getInputStream for status 400 and above, so error replies
        // are read from the error stream instead.
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private HttpURLConnection send(String cookie, String path, String form) throws Exception {
        // The URL points at the local test server on its current port under the /TDetc prefix.
        // NO_PROXY keeps any system proxy out of the loopback call.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/TDetc" + path)
                .openConnection(Proxy.NO_PROXY);
        // Enabling output makes the connection send the form as a POST body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        // The login call passes no cookie, and every later call reuses the session from as().
        if (cookie != null) c.setRequestProperty("Cookie", cookie);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // Reading the status forces the request to complete, so the caller can read headers such
        // as Set-Cookie right away.
        c.getResponseCode();
        return c;
    }
}
