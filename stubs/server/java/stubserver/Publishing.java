// Stand-in backend (see StubServer): what the logged-in user publishes, one entry per subject:
// a student's tutoring requests (found by teachers) and a teacher's subject offers (found by students).
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Need;
import stubserver.Store.Offer;
import stubserver.Store.Post;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class Publishing {
    static void register(StubServer s) {
        s.on("/Home/Student/putTutorial", Publishing::putTutorial);
        s.on("/Home/Student/showTutorialTable", Publishing::showTutorialTable);
        s.on("/Home/Student/showTutorial", q -> showTutorial(bySubject(q, q.student(), q.st.needs), q));
        s.on("/Home/Student/updateTutorial", Publishing::updateTutorial);
        s.on("/Home/Student/deleteTutorial", q -> delete(q, q.st.needs, byId(q, q.student(), q.st.needs)));
        s.on("/Home/CommonTeacher/addTeacherSubject", Publishing::addTeacherSubject);
        s.on("/Home/CommonTeacher/getTeacherSubjectList", Publishing::getTeacherSubjectList);
        s.on("/Home/CommonTeacher/getTeacherSubject", q -> getTeacherSubject(bySubject(q, q.teacher(), q.st.offers), q));
        s.on("/Home/CommonTeacher/updateTeacherSubject", Publishing::updateTeacherSubject);
        s.on("/Home/CommonTeacher/deleteTeacherSubject", q -> delete(q, q.st.offers, byId(q, q.teacher(), q.st.offers)));
    }

    static <T extends Post> List<T> mine(User u, List<T> all) {
        List<T> out = new ArrayList<>();
        for (T p : all) if (p.user_id.equals(u.id)) out.add(p);
        return Store.newestFirst(out);
    }

    static <T extends Post> T bySubject(Req q, User u, List<T> all) {
        for (T p : mine(u, all)) if (p.subject_id.equals(q.p("subject_id"))) return p;
        throw new Fail("该科目尚未发布");
    }

    static <T extends Post> T byId(Req q, User u, List<T> all) {
        for (T p : mine(u, all)) if (p.id.equals(q.p("id"))) return p;
        throw new Fail("该信息不存在");
    }

    /** Checks the subject picked for p (new, or changed by an update) against the user's other entries. */
    static void subject(Req q, User u, List<? extends Post> all, Post p) {
        String subject = p.id == null ? q.need("subject_id", "请选择科目") : q.p("subject_id");
        if (subject == null || subject.isEmpty()) return;
        if (q.st.subject(subject).isEmpty()) throw new Fail("请选择科目");
        for (Post other : mine(u, all)) if (other != p && other.subject_id.equals(subject)) throw new Fail("该科目已发布过");
        p.subject_id = subject;
    }

    static Object delete(Req q, List<? extends Post> all, Post p) {
        all.remove(p);
        return ok("删除成功");
    }

    static Object putTutorial(Req q) {
        User u = q.student();
        Need n = new Need();
        subject(q, u, q.st.needs, n);
        n.region_id = q.need("region_id", "请选择地区");
        n.start_date = q.need("start_date", "请选择开始日期");
        if (!n.start_date.matches("[1-9][0-9]*")) throw new Fail("请选择开始日期");
        n.long_time = q.need("long_time", "请选择每次时数");
        n.cost = q.need("cost", "请输入报酬");
        n.way = q.need("way", "请选择补习方式");
        Store.set(q, n, "address", "province_id", "city_id", "number_week", "times_week", "detail");
        n.id = Store.nextId(q.st.needs);
        n.user_id = u.id;
        n.create_time = Store.now();
        q.st.needs.add(n);
        return ok("发布成功");
    }

    static Object showTutorialTable(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Need n : mine(q.student(), q.st.needs)) rows.add(m("subject_id", n.subject_id, "name", q.st.subject(n.subject_id)));
        if (rows.isEmpty()) throw new Fail("暂无发布的需求");
        return ok(rows);
    }

    static Object showTutorial(Need n, Req q) {
        return ok(m("id", n.id, "name", q.st.subject(n.subject_id), "start_date", n.start_date, "number_week", n.number_week,
                "times_week", n.times_week, "long_time", n.long_time, "way", Store.way(n.way), "cost", n.cost,
                "province", q.st.province(n.province_id), "city", q.st.cityName(n.city_id), "region", q.st.region(n.region_id),
                "address", n.address, "detail", n.detail));
    }

    static Object updateTutorial(Req q) {
        User u = q.student();
        Need n = byId(q, u, q.st.needs);
        subject(q, u, q.st.needs, n);
        Store.set(q, n, "address", "province_id", "city_id", "region_id", "start_date", "number_week", "times_week",
                "long_time", "cost", "way", "detail");
        return ok("修改成功");
    }

    static Object addTeacherSubject(Req q) {
        User u = q.teacher();
        Offer o = new Offer();
        subject(q, u, q.st.offers, o);
        o.region_id = q.need("region_id", "请选择地区");
        o.subject_level = q.need("subject_level", "请选择科目级别");
        o.cost = q.need("cost", "请输入报酬");
        o.way = q.need("way", "请选择补习方式");
        Store.set(q, o, "address", "province_id", "city_id", "detail");
        o.id = Store.nextId(q.st.offers);
        o.user_id = u.id;
        o.create_time = Store.now();
        q.st.offers.add(o);
        return ok("发布成功");
    }

    static Object getTeacherSubjectList(Req q) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Offer o : mine(q.teacher(), q.st.offers)) rows.add(m("id", o.id, "subject_id", o.subject_id, "subject", q.st.subject(o.subject_id)));
        if (rows.isEmpty()) throw new Fail("暂无发布的科目");
        return ok(rows);
    }

    static Object getTeacherSubject(Offer o, Req q) {
        return ok(m("id", o.id, "subject", q.st.subject(o.subject_id), "province", q.st.province(o.province_id),
                "city", q.st.cityName(o.city_id), "region", q.st.region(o.region_id), "address", o.address,
                "subject_level", Store.level(o.subject_level), "way", Store.way(o.way), "cost", o.cost, "detail", o.detail));
    }

    static Object updateTeacherSubject(Req q) {
        User u = q.teacher();
        Offer o = byId(q, u, q.st.offers);
        subject(q, u, q.st.offers, o);
        Store.set(q, o, "way", "subject_level", "province_id", "city_id", "region_id", "address", "cost", "detail");
        return ok("修改成功");
    }
}
