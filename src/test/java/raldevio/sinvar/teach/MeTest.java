/*
 * Exercises the 我的 page and the screens it opens: profile display and edits, avatar, background
 * and card-photo uploads, and logout, for four saved logins against the stub server. Camera, album
 * and crop apps are answered by hand through receiveResult, and a minimal media provider answers
 * the call a camera request makes. After an upload, ask() reads the server's record with the app's
 * own GsonRequest and session, and the bytes served under the recorded path are compared with the
 * file the app cached, so the stored picture is shown to be the cropped one. Most tests begin with
 * openMe: start() logs in, the me entry is tapped, and the test waits until the name replaces 用户名.
 */
package raldevio.sinvar.teach;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import raldevio.sinvar.teach.app.activities.FirstPageActivity;
import raldevio.sinvar.teach.app.activities.LoginActivity;
import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.app.activities.MiddleActivity;
import raldevio.sinvar.teach.app.activities.UpLaodIdCard;
import raldevio.sinvar.teach.app.activities.info.EditStudentActivity;
import raldevio.sinvar.teach.app.activities.info.EditUniversityTeacherActivity;
import raldevio.sinvar.teach.app.activities.info.ShowStudentInfoActivity;
import raldevio.sinvar.teach.app.activities.info.ShowUniversityTeacherInfoActivity;
import raldevio.sinvar.teach.app.fragments.MeFragment;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.BaseInfo;
import raldevio.sinvar.teach.model.entity.IdCardMessage;
import raldevio.sinvar.teach.model.entity.StudentCardMessage;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeTest extends AppTestCase {

    /**
     * Each phone is a login the stub server knows; start() saves it with the shared password, and
     * each test asserts the name and entries that login gets.
     */
    static final String STUDENT = "13800000001", FULL_TIME = "13800000002", PART_TIME = "13800000003",
            UNIVERSITY = "13800000004";
    /**
     * The content URI returned as the album's choice; crop() checks that the crop request carries
     * exactly this URI.
     */
    static final Uri ALBUM_PICTURE = Uri.parse("content://media/external/images/media/7");

    @Test
    public void studentMePageShowsProfileHeaderAndStudentEntries() {
        MiddleActivity me = openMe(STUDENT);
        assertEquals("李明", text(me, R.id.user_name));
        // Avatar and background load after the name appears, so each is awaited separately.
        waitFor(() -> isLoaded(me.findViewById(R.id.avatar)));
        waitFor(() -> me.findViewById(R.id.avatar_background).getBackground() instanceof BitmapDrawable);
        // A student gets no badge drawable and no upload entry, the opposite of what the teacher
        // test below checks.
        assertNull(((ImageView) me.findViewById(R.id.confirm_teacher)).getDrawable());
        assertNull(me.findViewById(R.id.upload));
        assertNotNull(me.findViewById(R.id.become_teacher));
        assertEquals("我的老师", text(me, R.id.my_teacher));
        assertEquals("注销", text(me, R.id.exit_and_login));
    }

    @Test
    public void teacherMePageShowsBadgeAndTeacherEntries() {
        MiddleActivity me = openMe(FULL_TIME);
        assertEquals("王建国", text(me, R.id.user_name));
        waitFor(() -> ((ImageView) me.findViewById(R.id.confirm_teacher)).getDrawable() != null);
        assertNotNull(me.findViewById(R.id.upload));
        assertNull(me.findViewById(R.id.become_teacher));
        assertEquals("我的学生", text(me, R.id.my_teacher));
    }

    @Test
    public void avatarFromCameraIsCroppedUploadedAndKeptByServer() throws Exception {
        MiddleActivity me = openMe(STUDENT);
        ImageView avatar = (ImageView) me.findViewById(R.id.avatar);
        waitFor(() -> isLoaded(avatar));
        // Width 300 is both the crop size the app must request as outputX and the width of the
        // bitmap returned to it.
        choosePhoto(me, avatar, R.id.from_camera, 300);
        waitForToast("上传成功");
        assertTrue(avatar.getDrawable() instanceof RoundedBitmapDrawable);

        // The server's base info is read back under the app's session; the same path is also kept
        // in Utils' stored data under the phone number.
        String path = ask("/Home/User/getBaseInfo", BaseInfo.class).getResponse().getHead_path();
        assertTrue(path, path.startsWith("Uploads/head/"));
        assertEquals(path, Utils.getDataFromSp(STUDENT));
        // The cropped picture the app cached must match, byte for byte, what the server now serves
        // under the recorded path.
        assertArrayEquals(saved(me, "temphead.jpg"), picture(path));

        click(avatar); // the camera closed without a photo: nothing to crop
        click(ShadowDialog.getLatestDialog().findViewById(R.id.from_camera));
        // A canceled camera result must start no crop, so no further activity is queued.
        shadowOf(me).receiveResult(nextStarted(me), Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(me).getNextStartedActivity());
    }

    @Test
    public void mePageLeftBeforeItsAnswersArrive() throws Exception {
        MainActivity main = start(STUDENT);
        click(main, R.id.me);
        Intent intent = nextStarted(main);
        Robolectric.buildActivity(MiddleActivity.class, intent).create().start().stop().destroy(); // before my base info
        // A second screen from the same intent, created and started but not resumed, to be run by
        // hand below.
        ActivityController<MiddleActivity> me = Robolectric.buildActivity(MiddleActivity.class, intent).create().start();
        long end = System.currentTimeMillis() + 10000;
        // This loop has a 10-second deadline instead of waitFor, whose idleFor would run every
        // queued task at once.
        while (text(me.get(), R.id.user_name).equals("用户名") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // one at a time: the background's answer waits
        }
        assertEquals("李明", text(me.get(), R.id.user_name));
        me.stop().destroy(); // before the background picture
        // MeFragment's client is a private static OkHttpClient, read by reflection with a null
        // target.
        Field client = MeFragment.class.getDeclaredField("client");
        client.setAccessible(true);
        // Waits until its dispatcher has no running calls, so no call from the destroyed screen is
        // still running when the test ends.
        waitFor(() -> ((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void backgroundFromAlbumIsCroppedUploadedAndKeptByServer() throws Exception {
        // The background takes the album path: the dialog's change_bg option must launch
        // ACTION_PICK, the chosen URI then goes to the crop app, and the dialog closes.
        MiddleActivity me = openMe(PART_TIME);
        View background = me.findViewById(R.id.avatar_background);
        click(background);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.change_bg));
        Intent album = nextStarted(me);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(me).receiveResult(album, Activity.RESULT_OK, new Intent().setData(ALBUM_PICTURE));
        crop(me, ALBUM_PICTURE, 300);
        waitForToast("上传成功");
        // The new background is drawn from the returned bitmap, so it is a BitmapDrawable once the
        // upload has succeeded.
        assertTrue(background.getBackground() instanceof BitmapDrawable);
        assertFalse(dialog.isShowing());

        String path = ask("/Home/User/getBaseInfo", BaseInfo.class).getResponse().getBackground_path();
        assertTrue(path, path.startsWith("Uploads/background/"));
        // The background's crop is cached under the same temphead.jpg name as the avatar's.
        assertArrayEquals(saved(me, "temphead.jpg"), picture(path));
    }

    @Test
    public void studentEditsProfileAndSeesItChanged() {
        MiddleActivity me = openMe(STUDENT);
        click(me, R.id.info);
        ShowStudentInfoActivity show = follow(me, ShowStudentInfoActivity.class);
        waitFor(() -> text(show, R.id.name).equals("姓名:李明"));
        assertEquals("地区:广东省广州市天河区天河路1号", text(show, R.id.address));
        assertEquals("较强科目:初中语文", text(show, R.id.strong_subject));
        assertEquals("较弱科目:初中数学", text(show, R.id.short_subject));

        click(show, R.id.edit);
        EditStudentActivity edit = follow(show, EditStudentActivity.class);
        assertEquals("性别:男", text(edit, R.id.sex));
        assertEquals("14", text(edit, R.id.age));
        type(edit, R.id.name, "李小明");
        type(edit, R.id.detail_address, "南山路2号");
        // Sex row 1 appears as 性别:女 after the save.
        pick(edit, R.id.sex, 1);
        // Three wheels, province, city and district, set to rows 0, 1 and 0, give 广东省深圳市南山区 on the
        // info screen.
        pick(edit, R.id.address, 0, 1, 0);
        // Two wheels; rows 2 and 0 give 高中一年级.
        pick(edit, R.id.grade, 2, 0);
        pick(edit, R.id.strong_subject, 13);
        pick(edit, R.id.short_subject, 15);
        click(edit, R.id.finish);
        waitForToast("修改成功");
        assertTrue(edit.isFinishing());

        // Delivers the edit screen's result code to the info screen, as the system would on
        // finish; edit's own intent is the request that show started.
        shadowOf(show).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), null);
        waitFor(() -> text(show, R.id.name).equals("姓名:李小明"));
        assertEquals("性别:女", text(show, R.id.sex));
        assertEquals("地区:广东省深圳市南山区南山路2号", text(show, R.id.address));
        assertEquals("年级:高中一年级", text(show, R.id.grade));
        assertEquals("较强科目:高中数学", text(show, R.id.strong_subject));
        assertEquals("较弱科目:高中物理", text(show, R.id.short_subject));
        // Age was not edited and stays at 14.
        assertEquals("年龄:14", text(show, R.id.age));
    }

    @Test
    public void studentEditPickersDoNothingWithoutTheirLists() {
        MiddleActivity me = openMe(STUDENT);
        click(me, R.id.info);
        ShowStudentInfoActivity show = follow(me, ShowStudentInfoActivity.class);
        waitFor(() -> text(show, R.id.name).equals("姓名:李明"));
        click(show, R.id.edit);
        server.stop();
        EditStudentActivity edit = follow(show, EditStudentActivity.class);
        for (int id : new int[]{R.id.address, R.id.strong_subject, R.id.short_subject}) {
            click(edit, id);
            confirm(ShadowDialog.getLatestDialog());
        }
        assertEquals("地区:广东省广州市天河区", text(edit, R.id.address));
        assertEquals("较弱科目:初中数学", text(edit, R.id.short_subject));
    }

    @Test
    public void fullTimeTeacherProfileShowsAndUpdatesOnItsOwnCalls() {
        // A full-time teacher's info screen lacks these views and the edit screen lacks these
        // layouts. editTeacher finishes the info screen, so saveTeacher returns a new one.
        ShowUniversityTeacherInfoActivity show = showTeacherInfo(FULL_TIME, "姓名:王建国");
        for (int gone : new int[]{R.id.area, R.id.phone, R.id.id_card, R.id.major, R.id.school}) {
            assertNull(show.findViewById(gone));
        }
        assertEquals("教龄:10", text(show, R.id.teache_year));

        EditUniversityTeacherActivity edit = editTeacher(show);
        for (int gone : new int[]{R.id.id_card_layout, R.id.school_layout, R.id.major_layout, R.id.area,
                R.id.detail_address_layout}) {
            assertNull(edit.findViewById(gone));
        }
        // Teaching years and sex are the only fields changed; the new info screen shows both.
        type(edit, R.id.teach_year, "11");
        pick(edit, R.id.sex, 1);
        show = saveTeacher(edit, "姓名:王建国");
        assertEquals("教龄:11", text(show, R.id.teache_year));
        assertEquals("性别:女", text(show, R.id.sex));
    }

    @Test
    public void partTimeTeacherChangesAreaOnCommonTeacherCalls() {
        ShowUniversityTeacherInfoActivity show = showTeacherInfo(PART_TIME, "姓名:陈静");
        // A part-time teacher has an area and phone but no card number on the info screen.
        assertEquals("地区:广东省广州市越秀区中山路8号", text(show, R.id.area));
        assertEquals("电话:13800000003", text(show, R.id.phone));
        assertNull(show.findViewById(R.id.id_card));

        EditUniversityTeacherActivity edit = editTeacher(show);
        assertNull(edit.findViewById(R.id.school_layout));
        assertEquals("地区:广东省广州市越秀区", text(edit, R.id.area));
        type(edit, R.id.name, "陈晶");
        type(edit, R.id.address, "麓山路3号");
        // Rows 1, 0 and 0 on the three area wheels give 湖南省长沙市岳麓区.
        pick(edit, R.id.area, 1, 0, 0);
        show = saveTeacher(edit, "姓名:陈晶");
        assertEquals("地区:湖南省长沙市岳麓区麓山路3号", text(show, R.id.area));
        assertEquals("性别:女", text(show, R.id.sex));
    }

    /**
     * A university teacher's screens carry a student-card number and school; the edit screen
     * labels the card field 学生证号码:.
     */
    @Test
    public void universityTeacherEditsStudentCardOnUniversityCalls() {
        ShowUniversityTeacherInfoActivity show = showTeacherInfo(UNIVERSITY, "姓名:张伟");
        assertEquals("学生卡号码:2014012345", text(show, R.id.id_card));
        assertEquals("学校:中山大学", text(show, R.id.school));

        EditUniversityTeacherActivity edit = editTeacher(show);
        assertEquals("学生证号码:", text(edit, R.id.idcard_textview));
        assertEquals("2014012345", text(edit, R.id.id_card));
        type(edit, R.id.id_card, "2014099999");
        type(edit, R.id.major, "翻译");
        show = saveTeacher(edit, "姓名:张伟");
        assertEquals("学生卡号码:2014099999", text(show, R.id.id_card));
        assertEquals("专业:翻译", text(show, R.id.major));
    }

    @Test
    public void teacherProfileWithoutItsDataChangesNothing() {
        MiddleActivity me = openMe(PART_TIME);
        click(me, R.id.info);
        ShowUniversityTeacherInfoActivity show = follow(me, ShowUniversityTeacherInfoActivity.class);
        waitFor(() -> text(show, R.id.name).equals("姓名:陈静"));
        // The server stops once the info has loaded, so the edit screen's area list never arrives
        // and confirming its picker changes nothing.
        server.stop();
        EditUniversityTeacherActivity edit = editTeacher(show);
        click(edit, R.id.area);
        confirm(ShadowDialog.getLatestDialog());
        assertEquals("地区:广东省广州市越秀区", text(edit, R.id.area));

        click(me, R.id.info);
        // This info screen opens with the server down and so has no data; tapping edit then does
        // not finish it, unlike editTeacher's case.
        ShowUniversityTeacherInfoActivity unloaded = follow(me, ShowUniversityTeacherInfoActivity.class);
        click(unloaded, R.id.edit);
        assertFalse(unloaded.isFinishing());
    }

    /**
     * Upload is refused with a toast until both photos are chosen; the album and the camera each
     * supply one.
     */
    @Test
    public void idCardNeedsTwoPhotosThenUploadsAndIsShownBack() throws Exception {
        MiddleActivity me = openMe(PART_TIME);
        click(me, R.id.upload);
        UpLaodIdCard card = follow(me, UpLaodIdCard.class);
        assertEquals("请上传身份证正反面", text(card, R.id.tips));
        click(card, R.id.upload);
        waitForToast("请先选择两张照片!");

        choosePhoto(card, card.findViewById(R.id.id_card1), R.id.form_album, 400);
        click(card, R.id.upload);
        waitForToast("请先选择两张照片!");
        choosePhoto(card, card.findViewById(R.id.id_card2), R.id.from_camera, 400);
        click(card, R.id.upload);
        waitForToast("上传成功");

        String path = ask("/Home/CommonTeacher/checkIdCard", IdCardMessage.class).getResponse().getId_card_copy_path();
        // The stored value holds both pictures' paths joined by a plus sign, front first.
        String[] halves = path.split("\\+");
        assertEquals(path, Utils.getDataFromSp(PART_TIME));
        // The cached files are named with the phone as prefix, one name per side.
        assertArrayEquals(saved(card, PART_TIME + "temphead.jpg"), picture(halves[0]));
        assertArrayEquals(saved(card, PART_TIME + "temohead2.jpg"), picture(halves[1]));
        // A new card screen loads both pictures back from the server.
        UpLaodIdCard again = launch(UpLaodIdCard.class);
        waitFor(() -> isLoaded(again.findViewById(R.id.id_card1)) && isLoaded(again.findViewById(R.id.id_card2)));
    }

    @Test
    public void universityTeacherUploadsStudentCardAndSeesItInThePhotoDialog() {
        MiddleActivity me = openMe(UNIVERSITY);
        click(me, R.id.upload);
        UpLaodIdCard card = follow(me, UpLaodIdCard.class);
        assertEquals("请上传学生证正反面", text(card, R.id.tips));
        choosePhoto(card, card.findViewById(R.id.id_card1), R.id.form_album, 400);
        choosePhoto(card, card.findViewById(R.id.id_card2), R.id.form_album, 400);
        click(card, R.id.upload);
        waitForToast("上传成功");
        String path = ask("/Home/CommonTeacher/checkIdCard", StudentCardMessage.class).getResponse().getStudent_card_path();
        assertTrue(path, path.startsWith("Uploads/idcard/"));

        UpLaodIdCard again = launch(UpLaodIdCard.class);
        waitFor(() -> isLoaded(again.findViewById(R.id.id_card1)));
        click(again, R.id.id_card1);
        // Tapping a loaded card picture opens a dialog whose large view loads that picture too.
        waitFor(() -> isLoaded(ShadowDialog.getLatestDialog().findViewById(R.id.avatar_big)));
    }

    @Test
    public void logoutClearsTheLoginAndHomeThenAsksToLogIn() {
        MiddleActivity me = openMe(STUDENT);
        // The session is kept before logout clears it, so it can be tried again afterwards.
        String session = Utils.getDataFromSp("SESSION_COOKIE");
        click(me, R.id.exit_and_login);
        waitForToast("退出成功");
        LoginActivity login = follow(me, LoginActivity.class);
        assertTrue(me.isFinishing());
        assertTrue(MainActivity.mainActivity.isFinishing());
        assertEquals("", text(login, R.id.account));
        for (String key : new String[]{"un", "pw", "role", "SESSION_COOKIE"}) {
            assertEquals("", Utils.getDataFromSp(key));
        }
        Utils.saveDataInSP("SESSION_COOKIE", session); // the server ended that session too
        // askError returns the server's error text for the old session.
        assertEquals("请先登录", askError("/Home/User/getBaseInfo"));

        // A new home screen with no login sends the me entry to the login screen with a toast and
        // finishes itself.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.me);
        follow(main, LoginActivity.class);
        waitForToast("请先登陆");
        assertTrue(main.isFinishing());
    }

    @Test
    public void mePageWithRoleSavedButSessionRefusedShowsServerMessage() {
        // The saved password differs from the one the server knows, while a role is saved, so the
        // me page opens but the server refuses it.
        saveLogin(STUDENT, "changed");
        Utils.saveDataInSP("role", "1");
        MainActivity main = follow(launch(FirstPageActivity.class), MainActivity.class);
        click(main, R.id.me);
        MiddleActivity me = follow(main, MiddleActivity.class);
        waitForToast("请先登录");
        // The name keeps its placeholder because the base info was never answered.
        assertEquals("用户名", text(me, R.id.user_name));
    }

    // --- helpers ---

    private MiddleActivity openMe(String phone) {
        MainActivity main = start(phone);
        click(main, R.id.me);
        MiddleActivity me = follow(main, MiddleActivity.class);
        // 用户名 is the placeholder, so a different text means the base info has arrived.
        waitFor(() -> !text(me, R.id.user_name).equals("用户名"));
        return me;
    }

    private ShowUniversityTeacherInfoActivity showTeacherInfo(String phone, String name) {
        MiddleActivity me = openMe(phone);
        click(me, R.id.info);
        ShowUniversityTeacherInfoActivity show = follow(me, ShowUniversityTeacherInfoActivity.class);
        waitFor(() -> text(show, R.id.name).equals(name));
        return show;
    }

    private EditUniversityTeacherActivity editTeacher(ShowUniversityTeacherInfoActivity show) {
        click(show, R.id.edit);
        // The info screen finishes as soon as edit opens; saveTeacher then follows a new one from
        // the edit screen.
        assertTrue(show.isFinishing());
        return follow(show, EditUniversityTeacherActivity.class);
    }

    private ShowUniversityTeacherInfoActivity saveTeacher(EditUniversityTeacherActivity edit, String name) {
        click(edit, R.id.done);
        waitForToast("修改成功");
        ShowUniversityTeacherInfoActivity show = follow(edit, ShowUniversityTeacherInfoActivity.class);
        assertTrue(edit.isFinishing());
        waitFor(() -> text(show, R.id.name).equals(name));
        return show;
    }

    /** Taps the picture, picks the camera or the album in the dialog, and answers as those apps and the crop app do. */
    private void choosePhoto(Activity host, View picture, int source, int width) {
        click(picture);
        if (source == R.id.from_camera) {
            // The camera path needs a provider registered under the media authority before the
            // dialog's camera option is tapped.
            Robolectric.setupContentProvider(MediaProvider.class, "media");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(source));
        Intent started = nextStarted(host);
        Uri album = null;
        if (source == R.id.from_camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
            // The camera answers with no data, leaving album null, so crop() expects a file: URI.
            shadowOf(host).receiveResult(started, Activity.RESULT_OK, null);
        } else {
            assertEquals(Intent.ACTION_PICK, started.getAction());
            album = ALBUM_PICTURE;
            shadowOf(host).receiveResult(started, Activity.RESULT_OK, new Intent().setData(album));
        }
        crop(host, album, width);
        // Picking a source must also close the photo dialog.
        assertFalse(dialog.isShowing());
    }

    /** Answers the crop app's request (for the given picture, or the camera's file) with a cropped picture. */
    private void crop(Activity host, Uri picture, int width) {
        Intent crop = nextStarted(host);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // For the camera only the file scheme is checked; for the album the crop data must equal
        // the picture's URI exactly.
        assertEquals(picture == null ? "file" : picture.toString(), picture == null ? crop.getData().getScheme() : crop.getData().toString());
        assertEquals(width, crop.getIntExtra("outputX", 0));
        // The height is fixed at 300 for any width, so a width of 400 gives a 400×300 bitmap,
        // filled with one colour and returned under the data extra.
        Bitmap cropped = Bitmap.createBitmap(width, 300, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.rgb(40, 120, 200));
        shadowOf(host).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
    }

    /** The host's media provider as far as a camera request needs it: Android scans the file the photo is to go to. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any method gets the same URI under EXTRA_STREAM; the other overrides return null or
            // 0 because no test relies on them.
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/8"));
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** True once Picasso has put a downloaded picture (not the placeholder) into the view. */
    private static boolean isLoaded(View view) {
        // The class is compared by simple name, and a null or placeholder drawable gives false.
        Object drawable = ((ImageView) view).getDrawable();
        return drawable != null && drawable.getClass().getSimpleName().equals("PicassoDrawable");
    }

    /** Asks the server as the app does (its session cookie included) and returns the parsed reply. */
    private <T> T ask(String path, Class<T> type) {
        // Volley delivers its answer through the main looper, which waitFor runs; the references
        // carry the listener's value out to the waiting lambda.
        AtomicReference<T> reply = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        send(path, type, reply, error);
        waitFor(() -> reply.get() != null || error.get() != null);
        // Fails the test if the server answered with an error instead of a reply.
        assertNull(error.get());
        return reply.get();
    }

    private String askError(String path) {
        AtomicReference<Object> reply = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        send(path, Object.class, reply, error);
        // Only the error reference is watched, so a successful reply never ends this wait and the
        // call times out instead.
        return waitFor(error::get);
    }

    private <T> void send(String path, Class<T> type, AtomicReference<T> reply, AtomicReference<String> error) {
        // No parameters are sent; the app's own request class supplies the stored session cookie.
        GsonRequest.get(path, type, new HashMap<String, String>(), new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                reply.set(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // The error text is the app's last parsed error response when there is one, and
                // network otherwise.
                error.set(Constant.errorMessage == null ? "network" : Constant.errorMessage.getResponse());
            }
        });
    }

    private static byte[] saved(Activity activity, String name) throws Exception {
        // Reads a file the app wrote to its cache directory.
        return Files.readAllBytes(new File(activity.getCacheDir(), name).toPath());
    }

    /** A picture as the server serves it under /TDetc/. */
    private static byte[] picture(String path) throws Exception {
        // The host name is resolved through the proxy that startServer sets, so the stub server
        // answers this request.
        try (InputStream in = new URL("http://tutor.example/TDetc/" + path).openStream()) {
            return in.readAllBytes();
        }
    }
}
