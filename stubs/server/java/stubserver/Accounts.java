// Stand-in backend (see StubServer): accounts, SMS codes, sessions, base info and picture uploads.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.User;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class Accounts {
    static void register(StubServer s) {
        s.on("/Home/User/login", Accounts::login);
        s.on("/Home/User/logout", Accounts::logout);
        s.on("/Home/User/sendMsg", Accounts::sendMsg);
        s.on("/Home/User/forgetPasswordSendMsg", Accounts::forgetPasswordSendMsg);
        s.on("/Home/User/checkCode", Accounts::checkCode);
        s.on("/Home/User/register", Accounts::register);
        s.on("/Home/User/forgetPassword", Accounts::forgetPassword);
        s.on("/Home/User/getBaseInfo", Accounts::getBaseInfo);
        s.on("/Home/User/uploadAvatar", q -> upload(q, false));
        s.on("/Home/User/uploadBackground", q -> upload(q, true));
        s.on("/Home/CommonTeacher/uploadIdCard", Accounts::uploadIdCard);
        s.on("/Home/CommonTeacher/checkIdCard", Accounts::checkIdCard);
    }

    static Object login(Req q) {
        User u = q.st.byPhone(q.p("phone"));
        if (u == null || !u.password.equals(q.p("password"))) throw new Fail("账号或密码错误");
        q.s.userId = u.id;
        q.setCookie = true;
        u.last_time = Store.now();
        return ok(m("id", u.id, "name", u.name, "phone", u.phone, "role", u.role));
    }

    static Object logout(Req q) {
        q.srv.sessions.remove(q.s.id);
        return ok("退出成功");
    }

    static void sms(Req q, String phone) {
        StringBuilder code = new StringBuilder();
        for (int i = 4 + StubServer.RND.nextInt(3); i > 0; i--) code.append(StubServer.RND.nextInt(10));
        q.st.smsCodes.put(phone, code.toString());
        q.s.phone = phone;
        q.s.checkedPhone = null;
        System.out.println("[stub sms] " + phone + " 验证码 " + code);
    }

    static Object sendMsg(Req q) {
        sms(q, q.need("phone", "请输入手机号"));
        return ok("验证码已发送");
    }

    static Object forgetPasswordSendMsg(Req q) {
        String phone = q.need("phone", "请输入手机号");
        if (q.st.byPhone(phone) == null) throw new Fail("该手机号未注册");
        sms(q, phone);
        return ok("验证码已发送");
    }

    static Object checkCode(Req q) {
        if (q.s.phone == null) throw new Fail("请先获取验证码");
        if (!q.need("code", "请输入验证码").equals(q.st.smsCodes.get(q.s.phone))) throw new Fail("验证码错误");
        q.s.checkedPhone = q.s.phone;
        return ok("验证成功");
    }

    static Object register(Req q) {
        String name = q.need("name", "请输入昵称");
        String phone = q.need("phone", "请输入手机号");
        if (q.st.byPhone(phone) != null) throw new Fail("该手机号已注册");
        if (!q.need("code", "请输入验证码").equals(q.st.smsCodes.get(phone))) throw new Fail("验证码错误");
        String password = q.need("password", "请输入密码");
        if (!password.equals(q.p("rePassword"))) throw new Fail("两次输入的密码不一致");
        String role = q.need("role", "请选择身份");
        if (!role.matches("[1-4]")) throw new Fail("请选择身份");
        User u = new User();
        u.id = Store.nextId(q.st.users);
        u.name = name;
        u.phone = phone;
        u.password = password;
        u.role = role;
        q.st.users.add(u);
        return ok("注册成功");
    }

    static Object forgetPassword(Req q) {
        if (q.s.checkedPhone == null) throw new Fail("请先验证手机号");
        String password = q.need("password", "请输入新密码");
        if (!password.equals(q.p("rePassword"))) throw new Fail("两次输入的密码不一致");
        q.st.byPhone(q.s.checkedPhone).password = password;
        q.s.checkedPhone = null;
        return ok("密码修改成功,请重新登录");
    }

    static Object getBaseInfo(Req q) {
        User u = q.me();
        return ok(m("name", u.name, "head_path", u.head_path, "background_path", u.background_path, "is_approve", u.is_approve));
    }

    static Object upload(Req q, boolean background) {
        User u = q.me();
        byte[] photo = q.files.get("photo");
        if (photo == null) throw new Fail("请选择图片");
        String path = q.st.save(background ? "background" : "head", u, photo);
        if (background) u.background_path = path;
        else u.head_path = path;
        return ok(path);
    }

    static Object uploadIdCard(Req q) {
        User u = q.teacher();
        if (q.files.get("0") == null || q.files.get("1") == null) throw new Fail("请上传证件正反两面");
        String path = q.st.save("idcard", u, q.files.get("0")) + "+" + q.st.save("idcard", u, q.files.get("1"));
        if (u.role.equals("4")) u.student_card_path = path;
        else u.id_card_copy_path = path;
        return ok(path);
    }

    static Object checkIdCard(Req q) {
        User u = q.teacher();
        boolean student = u.role.equals("4");
        String path = student ? u.student_card_path : u.id_card_copy_path;
        if (path.isEmpty()) throw new Fail("尚未上传证件");
        return ok(m(student ? "student_card_path" : "id_card_copy_path", path));
    }
}
