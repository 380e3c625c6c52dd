/*
 * Robolectric tests that drive the account screens through taps and typed text against the test
 * server: login, two-step registration with the terms screen, and two-step password reset. Each
 * checks the toast shown, which screen starts next, which screens finish, and what is saved as
 * role, username and password. Scenarios either start as a guest on the home screen, whose 我
 * button leads to login, or launch a screen directly. The preset accounts differ by role:
 * 13800000001 logs in as 1, 13800000002 as 2, 13800000003 as 3.
 */
package raldevio.sinvar.teach;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.Spinner;

import org.junit.Test;

import raldevio.sinvar.teach.app.activities.ClauseActivity;
import raldevio.sinvar.teach.app.activities.FirstPageActivity;
import raldevio.sinvar.teach.app.activities.ForgetPw1Activity;
import raldevio.sinvar.teach.app.activities.ForgetPw2Activity;
import raldevio.sinvar.teach.app.activities.LoginActivity;
import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.app.activities.MiddleActivity;
import raldevio.sinvar.teach.app.activities.RegisterActivity;
import raldevio.sinvar.teach.app.activities.RegisterActivity2;
import raldevio.sinvar.teach.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountsTest extends AppTestCase {

    /** Home screen as a guest, 我: the login screen. */
    private LoginActivity loginScreen() {
        // The guest is refused with a toast and the home screen finishes; the login screen is the
        // activity it started.
        MainActivity main = start(null);
        click(main, R.id.me);
        waitForToast("请先登陆");
        assertTrue(main.isFinishing());
        return follow(main, LoginActivity.class);
    }

    /** Taps 登录 with the given password and waits for the toast. */
    private void logIn(LoginActivity login, String password, String toast) {
        type(login, R.id.password, password);
        click(login, R.id.login);
        waitForToast(toast);
    }

    /** Types the phone, taps 获取验证码 and types the code the server "sent". */
    private void getCode(Activity activity, String phone) {
        type(activity, R.id.phone, phone);
        click(activity, R.id.get_code);
        waitForToast("验证码已发送");
        // The code is read back from the server for this phone, so the real one is typed.
        type(activity, R.id.code, server.smsCode(phone));
    }

    @Test
    public void logInWithTheSavedPhone() {
        // The saved phone and password prefill the form; the stale password is overwritten before
        // the login tap.
        saveLogin("13800000001", "stale");
        LoginActivity login = loginScreen();
        assertEquals("13800000001", text(login, R.id.account));
        assertEquals("stale", text(login, R.id.password));

        logIn(login, "123456", "登陆成功");
        MainActivity main = follow(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // A successful login saves the role and the typed password, and 我 then opens
        // MiddleActivity with layoutId 3 instead of refusing.
        assertEquals(1, Utils.getRole());
        assertEquals("123456", Utils.getDataFromSp("pw"));
        click(main, R.id.me);
        Intent me = nextStarted(main);
        assertEquals(MiddleActivity.class.getName(), me.getComponent().getClassName());
        assertEquals(3, me.getIntExtra("layoutId", 0));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.account, "13800000002");
        logIn(login, "654321", "账号或密码错误");
        // A refusal starts no screen, keeps the login screen open and saves no role.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals(0, Utils.getRole());
    }

    @Test
    public void registerAUniversityStudentTeacher() {
        LoginActivity login = loginScreen();
        click(login, R.id.register);
        RegisterActivity register = follow(login, RegisterActivity.class);
        getCode(register, "13900000009");

        click(register, R.id.clause);
        // The terms screen is started for a result; its intent is kept so the agree result can be
        // handed back with receiveResult, which ticks the read box.
        Intent clauseIntent = shadowOf(register).getNextStartedActivityForResult().intent;
        ClauseActivity clause = follow(register, ClauseActivity.class);
        click(clause, R.id.agree);
        assertTrue(clause.isFinishing());
        shadowOf(register).receiveResult(clauseIntent, shadowOf(clause).getResultCode(), null);
        assertTrue(((CheckBox) register.findViewById(R.id.read)).isChecked());

        click(register, R.id.register);
        RegisterActivity2 details = follow(register, RegisterActivity2.class);
        type(details, R.id.username, "小周");
        type(details, R.id.user_password, "abc123");
        type(details, R.id.confirm_password, "abc123");
        ((Spinner) details.findViewById(R.id.role)).setSelection(2); // 大学生教师
        click(details, R.id.register);
        waitForToast("注册成功");
        // Success finishes all three account screens, the login screen included.
        assertTrue(login.isFinishing() && register.isFinishing() && details.isFinishing());

        // Registration moves on through FirstPageActivity to the home screen.
        follow(follow(details, FirstPageActivity.class), MainActivity.class);
        assertEquals(4, Utils.getRole()); // the server's login answer for the new account
        assertEquals("13900000009", Utils.getDataFromSp("un"));
    }

    @Test
    public void registerNeedsTheTermsAndTheRightCode() {
        RegisterActivity register = launch(RegisterActivity.class);
        getCode(register, "13900000009");
        // The terms check comes before the code check: with the right code typed, the unticked box
        // alone stops registration.
        click(register, R.id.register);
        waitForToast("您尚未同意TP注册条款");

        ((CheckBox) register.findViewById(R.id.read)).setChecked(true);
        String code = server.smsCode("13900000009");
        // Picks a code that differs from the sent one: 0000, or 1111 when 0000 was sent.
        type(register, R.id.code, code.equals("0000") ? "1111" : "0000");
        click(register, R.id.register);
        waitForToast("验证码错误");
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /** Registration step 2 for the phone, reached with its code and the terms ticked. */
    private RegisterActivity2 detailsFor(String phone, String password, String again) {
        RegisterActivity register = launch(RegisterActivity.class);
        getCode(register, phone);
        ((CheckBox) register.findViewById(R.id.read)).setChecked(true);
        click(register, R.id.register);
        RegisterActivity2 details = follow(register, RegisterActivity2.class);
        type(details, R.id.username, "小李");
        type(details, R.id.user_password, password);
        // Both password fields are typed as given, so unequal values reach the server unchanged.
        type(details, R.id.confirm_password, again);
        return details;
    }

    @Test
    public void serverRefusesATakenPhoneAndUnequalPasswords() {
        // 13800000003 already has an account, so only the server can refuse it.
        RegisterActivity2 taken = detailsFor("13800000003", "abc123", "abc123");
        click(taken, R.id.register);
        waitForToast("请检查下网络"); // this screen shows it for any refusal
        assertNull(shadowOf(taken).getNextStartedActivity());
        RegisterActivity2 unequal = detailsFor("13900000008", "abc123", "abc124");
        click(unequal, R.id.register);
        waitForToast("请检查下网络");

        // Logging in afterwards shows that neither refusal created or changed an account.
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.account, "13900000008");
        logIn(login, "abc123", "账号或密码错误"); // nothing was registered
        type(login, R.id.account, "13800000003");
        logIn(login, "123456", "登陆成功"); // the taken account is untouched
        assertEquals(3, Utils.getRole());
    }

    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = loginScreen();
        click(login, R.id.forget_pw);
        ForgetPw1Activity step1 = follow(login, ForgetPw1Activity.class);
        // This replaces 13800000002's password 123456 with 654321.
        getCode(step1, "13800000002");
        click(step1, R.id.sure);
        ForgetPw2Activity step2 = follow(step1, ForgetPw2Activity.class);
        type(step2, R.id.pw, "654321");
        type(step2, R.id.pw_sure, "654321");
        click(step2, R.id.sure);
        waitForToast("密码修改成功,请重新登录");
        // Success finishes the login screen and both reset steps, then opens a new login screen.
        assertTrue(login.isFinishing() && step1.isFinishing() && step2.isFinishing());

        login = follow(step2, LoginActivity.class);
        type(login, R.id.account, "13800000002");
        // The old password now fails, and the new one logs in with role 2.
        logIn(login, "123456", "账号或密码错误");
        logIn(login, "654321", "登陆成功");
        follow(login, MainActivity.class);
        assertEquals(2, Utils.getRole());
    }

    @Test
    public void forgetPasswordNeedsAKnownPhoneAndTheRightCode() {
        ForgetPw1Activity step1 = launch(ForgetPw1Activity.class);
        // An empty phone and an unregistered one are each refused with their own toast before any
        // code is sent.
        click(step1, R.id.get_code);
        waitForToast("请输入手机号");
        type(step1, R.id.phone, "13900000007");
        click(step1, R.id.get_code);
        waitForToast("该手机号未注册");

        getCode(step1, "13800000001");
        String code = server.smsCode("13800000001");
        // A wrong code, chosen as in the registration test, ends on the network toast, and no step
        // 2 opens.
        type(step1, R.id.code, code.equals("0000") ? "1111" : "0000");
        click(step1, R.id.sure);
        waitForToast("请检查下网络");
        assertNull(shadowOf(step1).getNextStartedActivity());
    }
}
