// Stand-in backend (see StubServer): subjects, areas, art types, adverts, news and the schools
// (cram schools, early-learning classes, art schools) with their pictures and teachers.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.City;
import stubserver.Store.News;
import stubserver.Store.Province;
import stubserver.Store.School;
import stubserver.Store.Teacher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pages;

class Places {
    static void register(StubServer s) {
        s.on("/Admin/AdminTutor/getSubject", q -> ok(q.st.subjects));
        s.on("/Home/Position/listAll", q -> ok(q.st.provinces));
        s.on("/Home/Position/listCity", Places::listCity);
        s.on("/Home/Position/listRegion", Places::listRegion);
        s.on("/Home/TeachType/listTT", q -> ok(q.st.art_types));
        s.on("/Home/Popularize/listPopularize", Places::listPopularize);
        s.on("/Home/News/listNews", Places::listNews);
        s.on("/Home/News/getNews", Places::getNews);
        s.on("/Home/Tutor/showTutorListByArea", Places::showTutorListByArea);
        s.on("/Home/Tutor/listEarlyLearn", q -> schoolList(q, "early", q.page() + "", "该地区暂无早教班"));
        s.on("/Home/Tutor/listTutor", q -> schoolList(q, "art", q.page(), "该地区暂无艺术培训"));
        s.on("/Home/Tutor/showTutorIntroduce", Places::showTutorIntroduce);
        s.on("/Home/Tutor/showTutorCharacters", Places::showTutorCharacters);
        s.on("/Home/Tutor/showTutorSurroundings", Places::showTutorSurroundings);
        s.on("/Home/Tutor/showOneTeacher", Places::showOneTeacher);
        s.on("/Home/ArtTeacher/detailAT", Places::detailAT);
        s.on("/test/test.json", q -> ok(m()));
    }

    static Object listCity(Req q) {
        Province p = Store.find(q.st.provinces, q.need("province_id", "请选择省份"));
        if (p == null || p.cities.isEmpty()) throw new Fail("暂无城市");
        List<Map<String, Object>> out = new ArrayList<>();
        for (City c : p.cities) out.add(m("id", c.id, "province_id", c.province_id, "name", c.name, "create_time", c.create_time));
        return ok(out);
    }

    static Object listRegion(Req q) {
        City c = q.st.city(q.need("city_id", "请选择城市"));
        if (c == null || c.regions.isEmpty()) throw new Fail("暂无地区");
        return ok(c.regions);
    }

    static Object listPopularize(Req q) {
        List<Store.Ad> out = new ArrayList<>();
        for (Store.Ad a : q.st.ads) if (q.match("position", a.position)) out.add(a);
        if (out.isEmpty()) throw new Fail("暂无广告");
        return ok(out);
    }

    static Object listNews(Req q) {
        List<News> all = new ArrayList<>(q.st.news);
        all.sort((a, b) -> b.create_time.compareTo(a.create_time));
        return ok(m("data", page(all, q.page(), "暂无消息")));
    }

    static Object getNews(Req q) {
        News n = Store.find(q.st.news, q.need("id", "消息不存在"));
        if (n == null) throw new Fail("消息不存在");
        return ok(m("data", List.of(n)));
    }

    static List<School> schools(Req q, String kind) {
        List<School> out = new ArrayList<>();
        for (School s : q.st.schools) {
            if (s.kind.equals(kind) && q.match("province_id", s.province_id) && q.match("city_id", s.city_id)
                    && q.match("region_id", s.region_id) && (q.match("teach_type_id", "") || s.types.contains(q.p("teach_type_id")))) {
                out.add(s);
            }
        }
        return out;
    }

    static String role(School s) {
        return s.kind.equals("cram") ? "5" : s.kind.equals("early") ? "6" : "7";
    }

    static Object showTutorListByArea(Req q) {
        List<School> all = schools(q, "cram");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (School s : page(all, q.page(), "该地区暂无补习社")) {
            rows.add(m("id", s.user_id, "password", "", "role", role(s), "name", s.name, "head_path", s.head_path,
                    "email", s.email, "address", s.address, "province_id", s.province_id, "city_id", s.city_id,
                    "region_id", s.region_id, "last_time", s.create_time, "last_ip", "127.0.0.1"));
        }
        return ok(m("page_size", 10, "show_page", 5, "page_offset", (q.page() - 1) * 10, "total_pages", pages(all),
                "page", q.page() + "", "tutor_data", rows));
    }

    /** The early-learning (page as text) and art-school (page as number) lists. */
    static Object schoolList(Req q, String kind, Object pageValue, String emptyMessage) {
        List<School> all = schools(q, kind);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (School s : page(all, q.page(), emptyMessage)) {
            List<Store.ArtType> types = new ArrayList<>();
            for (String t : s.types) types.add(Store.find(q.st.art_types, t));
            rows.add(m("user_id", s.user_id, "tutor_id", s.id, "introduce", s.introduce, "intro_url", s.intro_url,
                    "contacts", s.contacts, "contacts_phone", s.contacts_phone, "province_id", s.province_id,
                    "province", q.st.province(s.province_id), "city_id", s.city_id, "city", q.st.cityName(s.city_id),
                    "region_id", s.region_id, "region", q.st.region(s.region_id), "address", s.address, "name", s.name,
                    "head_path", s.head_path, "role", role(s), "last_ip", "127.0.0.1", "last_time", s.create_time,
                    "is_perfect", "1", "is_deleted", "0", "create_time", s.create_time, "weight", s.weight, "teach_type", types));
        }
        return m("code", 20000, "page", pageValue, "total_page", pages(all), "page_show", 10,
                "is_login", q.s.userId != null, "response", rows);
    }

    static School byUser(Req q) {
        for (School s : q.st.schools) if (s.user_id.equals(q.p("id"))) return s;
        throw new Fail("该机构不存在");
    }

    static School byTutor(Req q) {
        School s = Store.find(q.st.schools, q.need("tutor_id", "该机构不存在"));
        if (s == null) throw new Fail("该机构不存在");
        return s;
    }

    static Object showTutorIntroduce(Req q) {
        School s = byUser(q);
        return ok(m("tutor_id", s.id, "contacts", s.contacts, "contacts_phone", s.contacts_phone, "email", s.email,
                "introduce", s.introduce, "intro_url", s.intro_url));
    }

    static Object showTutorCharacters(Req q) {
        School s = byTutor(q);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String p : page(s.characters, q.page(), "暂无特色介绍")) rows.add(m("picture_path", p));
        return ok(m("page", q.page() + "", "total_page", pages(s.characters) + "", "page_show", 10, "characters", rows));
    }

    static Object showTutorSurroundings(Req q) {
        School s = byTutor(q);
        List<Map<String, Object>> rows = new ArrayList<>();
        int from = (q.page() - 1) * 10;
        for (String p : page(s.surroundings, q.page(), "暂无环境图片")) rows.add(m("id", ++from + "", "picture_path", p, "tutor_id", s.id));
        return ok(m("total_page", pages(s.surroundings), "page", q.page() + "", "page_show", 10, "tutor_awards", rows));
    }

    static Object showOneTeacher(Req q) {
        School s = byTutor(q);
        Teacher t = Store.find(s.teachers, q.need("id", "该老师不存在"));
        if (t == null) throw new Fail("该老师不存在");
        return ok(m("id", t.id, "tutor_id", s.id, "name", t.name, "head_path", t.head_path, "age", t.age, "sex", t.sex,
                "address", t.address, "subjects", t.subjects, "introduce", t.introduce, "teach_age", t.teach_age));
    }

    static Object detailAT(Req q) {
        School s = byUser(q);
        StringBuilder types = new StringBuilder();
        for (String t : s.types) types.append(types.length() == 0 ? "" : ",").append(Store.find(q.st.art_types, t).name);
        return ok(m("name", s.name, "sex", "", "province", q.st.province(s.province_id), "city", q.st.cityName(s.city_id),
                "region", q.st.region(s.region_id), "address", s.address, "art_type", types.toString(),
                "head_url", s.head_path, "introduce_url", s.intro_url, "phone", s.contacts_phone, "email", s.email));
    }
}
