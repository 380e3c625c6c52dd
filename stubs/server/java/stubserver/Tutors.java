// Stand-in backend (see StubServer): finding teachers' subject offers (for students and guests) and
// students' tutoring requests (for teachers), with their detail pages.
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
import static stubserver.StubServer.page;
import static stubserver.StubServer.pages;

class Tutors {
    static void register(StubServer s) {
        s.on("/Home/Student/getTeacherTutorial", Tutors::getTeacherTutorial);
        s.on("/Home/Student/getTeacherTutorialDetail", Tutors::getTeacherTutorialDetail);
        s.on("/Home/CommonTeacher/getStudentTutorial", Tutors::getStudentTutorial);
        s.on("/Home/CommonTeacher/getStudentTutorialDetail", Tutors::getStudentTutorialDetail);
    }

    static boolean inArea(Req q, Post p) {
        return q.match("province_id", p.province_id) && q.match("city_id", p.city_id) && q.match("region_id", p.region_id)
                && q.match("subject_id", p.subject_id) && q.match("way", p.way);
    }

    static Object rows(Req q, List<? extends Post> all, String emptyMessage) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Post p : page(Store.newestFirst(all), q.page(), emptyMessage)) {
            User u = Store.find(q.st.users, p.user_id);
            rows.add(m("id", p.id, "user_id", u.id, "visit_number", p.visit_number, "name", u.name, "head_path", u.head_path,
                    "cost", p.cost, "subject", q.st.subject(p.subject_id), "way", Store.way(p.way)));
        }
        return m("code", 20000, "page", q.page(), "total_page", pages(all), "page_show", 10, "response", rows);
    }

    static Object getTeacherTutorial(Req q) {
        List<Offer> all = new ArrayList<>();
        for (Offer o : q.st.offers) if (inArea(q, o) && q.match("role", Store.find(q.st.users, o.user_id).role)) all.add(o);
        return rows(q, all, "该地区无老师");
    }

    static Object getStudentTutorial(Req q) {
        List<Need> all = new ArrayList<>();
        for (Need n : q.st.needs) if (inArea(q, n)) all.add(n);
        return rows(q, all, "该地区无学生");
    }

    static Object getTeacherTutorialDetail(Req q) {
        Offer o = Store.find(q.st.offers, q.need("tutorial_id", "该信息不存在"));
        if (o == null) throw new Fail("该信息不存在");
        User t = Store.find(q.st.users, o.user_id);
        o.visit_number = Integer.parseInt(o.visit_number) + 1 + "";
        return ok(m("id", o.id, "subject_id", o.subject_id, "user_id", o.user_id, "address", o.address,
                "create_time", o.create_time, "visit_number", Integer.parseInt(o.visit_number), "status", o.status,
                "subject_level", Store.level(o.subject_level), "cost", o.cost, "way", Store.way(o.way), "detail", o.detail,
                "name", t.name, "phone", t.phone, "head_path", t.head_path, "background_path", t.background_path,
                "subject", q.st.subject(o.subject_id), "is_approve", t.is_approve, "teach_age", t.teach_age));
    }

    static Object getStudentTutorialDetail(Req q) {
        Need n = Store.find(q.st.needs, q.need("tutorial_id", "该信息不存在"));
        if (n == null) throw new Fail("该信息不存在");
        User u = Store.find(q.st.users, n.user_id);
        n.visit_number = Integer.parseInt(n.visit_number) + 1 + "";
        return ok(m("name", u.name, "phone", u.phone, "subject", q.st.subject(n.subject_id), "way", Store.way(n.way),
                "number_week", n.number_week, "times_week", n.times_week, "long_time", n.long_time, "cost", n.cost,
                "address", n.address, "start_date", n.start_date, "detail", n.detail, "head_path", u.head_path,
                "background_path", u.background_path));
    }
}
