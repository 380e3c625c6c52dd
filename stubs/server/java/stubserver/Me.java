// Stand-in backend (see StubServer): the logged-in user's profile, student and teacher versions.
package stubserver;

import stubserver.StubServer.Req;
import stubserver.Store.User;

import java.util.List;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;

class Me {
    static void register(StubServer s) {
        s.on("/Home/Student/showMyInfo", Me::studentInfo);
        s.on("/Home/Student/updateInfo", Me::updateStudent);
        s.on("/Home/CommonTeacher/showFullTimeInfo", q -> teacherInfo(teacher(q, "2")));
        s.on("/Home/CommonTeacher/showMyInfo", q -> teacherInfo(teacher(q, "23")));
        s.on("/Home/UniversityTeacher/showMyInfo", q -> teacherInfo(teacher(q, "4")));
        s.on("/Home/CommonTeacher/updateFullTimeInfo", q -> updateTeacher(teacher(q, "2")));
        s.on("/Home/CommonTeacher/updateInfo", q -> updateTeacher(teacher(q, "23")));
        s.on("/Home/UniversityTeacher/updateInfo", q -> updateTeacher(teacher(q, "4")));
    }

    /** The request, refused unless the logged-in teacher has a role this profile endpoint serves. */
    static Req teacher(Req q, String roles) {
        if (!roles.contains(q.teacher().role)) throw new StubServer.Fail("身份不符");
        return q;
    }

    static Object named(String name) {
        return name.isEmpty() ? null : m("name", name);
    }

    static List<String> subjects(Req q, String id) {
        return id.isEmpty() ? List.of() : List.of(q.st.subject(id));
    }

    static Object studentInfo(Req q) {
        User u = q.student();
        return ok(m("name", u.name, "age", u.age, "sex", u.sex, "email", u.email, "school", u.school, "grade", u.grade,
                "address", u.address, "position", m("province", named(q.st.province(u.province_id)),
                        "city", named(q.st.cityName(u.city_id)), "region", named(q.st.region(u.region_id))),
                "short_subject", subjects(q, u.short_subject), "strong_subject", subjects(q, u.strong_subject)));
    }

    static Object updateStudent(Req q) {
        Store.set(q, q.student(), "name", "age", "sex", "email", "address", "school", "province_id", "city_id", "region_id",
                "grade", "strong_subject", "short_subject");
        return ok("修改成功");
    }

    static Object teacherInfo(Req q) {
        User u = q.teacher();
        return ok(m("name", u.name, "sex", u.sex, "age", u.age, "email", u.email, "phone", u.phone,
                "id_card_number", u.id_card_number, "student_card_number", u.student_card_number, "teach_age", u.teach_age,
                "introduce", u.introduce, "major", u.major, "school", u.school, "province", q.st.province(u.province_id),
                "city", q.st.cityName(u.city_id), "region", q.st.region(u.region_id), "address", u.address));
    }

    static Object updateTeacher(Req q) {
        Store.set(q, q.teacher(), "name", "sex", "age", "email", "id_card_number", "student_card_number", "address",
                "teach_age", "school", "major", "introduce", "province_id", "city_id", "region_id");
        return ok("修改成功");
    }
}
