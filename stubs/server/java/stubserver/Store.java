// Stand-in backend's data (see StubServer): the rows read from seed.json plus what clients add at run time.
package stubserver;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Store {
    static class Row {
        String id;
    }

    static class Region extends Row {
        String city_id, name, is_deleted = "0", create_time = "1451577600";
    }

    static class City extends Row {
        String province_id, name, is_deleted = "0", create_time = "1451577600";
        List<Region> regions = new ArrayList<>();
    }

    static class Province extends Row {
        String name, is_deleted = "0", create_time = "1451577600";
        List<City> cities = new ArrayList<>();
    }

    static class Subject extends Row {
        String type, name;
    }

    static class ArtType extends Row {
        String name;
    }

    static class Ad extends Row {
        String title, picture_path, redirect_url = "", position, is_deleted = "0", create_time;
    }

    static class News extends Row {
        String title, content, create_time;
    }

    /** A user account; role 1 student, 2 full-time, 3 part-time, 4 university-student teacher. */
    static class User extends Row {
        String phone, password, role, name = "", sex = "", age = "", email = "", address = "",
                province_id = "", city_id = "", region_id = "", head_path = "Uploads/seed/avatar.png",
                background_path = "", is_approve = "0", id_card_copy_path = "", student_card_path = "",
                school = "", grade = "", strong_subject = "", short_subject = "", teach_age = "", introduce = "",
                major = "", id_card_number = "", student_card_number = "", last_time = "";
    }

    /** One teacher of a school (shown by showOneTeacher). */
    static class Teacher extends Row {
        String name, head_path, age, sex, address, subjects, introduce, teach_age;
    }

    /** A cram school, early-learning class or art school (kind cram/early/art); id is its tutor id. */
    static class School extends Row {
        String user_id, kind, name, contacts = "", contacts_phone = "", email = "", introduce = "", intro_url = "",
                head_path = "", address = "", province_id, city_id, region_id, weight = "0", create_time = "1451577600";
        List<String> types = new ArrayList<>(), characters = new ArrayList<>(), surroundings = new ArrayList<>();
        List<Teacher> teachers = new ArrayList<>();
    }

    /** What a teacher (Offer) or a student (Need) publishes for one subject. */
    static class Post extends Row {
        String user_id, subject_id, cost, way, address = "", province_id, city_id, region_id, detail = "",
                visit_number = "0", create_time;
    }

    static class Offer extends Post {
        String subject_level, status = "1";
    }

    static class Need extends Post {
        String start_date, number_week = "", times_week = "", long_time = "";
    }

    /** A lesson booked by a student with a teacher; status 1 until the teacher confirms. */
    static class Order extends Row {
        String student_user_id, teacher_user_id, subject_id, start_date, detail_week, number_week, long_time,
                detail_start_time, cost, way, address = "", province_id = "", city_id = "", region_id = "",
                status = "1", is_pay = "0", create_time;
    }

    List<Province> provinces;
    List<Subject> subjects;
    List<ArtType> art_types;
    List<Ad> ads;
    List<News> news;
    List<User> users;
    List<School> schools;
    List<Offer> offers;
    List<Need> needs;
    List<Order> orders;
    transient Map<String, byte[]> uploads = new HashMap<>();
    transient Map<String, String> smsCodes = new HashMap<>();
    transient int uploadCount;

    void link() {
        for (Province p : provinces) {
            for (City c : p.cities) {
                c.province_id = p.id;
                for (Region r : c.regions) r.city_id = c.id;
            }
        }
    }

    static <T extends Row> T find(List<T> rows, String id) {
        for (T r : rows) if (r.id.equals(id)) return r;
        return null;
    }

    static String nextId(List<? extends Row> rows) {
        int max = 0;
        for (Row r : rows) max = Math.max(max, Integer.parseInt(r.id));
        return Integer.toString(max + 1);
    }

    static <T extends Row> List<T> newestFirst(List<T> rows) {
        rows.sort(Comparator.comparingInt((Row r) -> Integer.parseInt(r.id)).reversed());
        return rows;
    }

    static String now() {
        return Long.toString(System.currentTimeMillis() / 1000);
    }

    /** Copies the params that were sent onto the same-named fields. */
    static void set(StubServer.Req q, Object target, String... keys) {
        try {
            for (String k : keys) {
                if (q.p(k) == null) continue;
                Class<?> c = target.getClass();
                while (!hasField(c, k)) c = c.getSuperclass();
                Field f = c.getDeclaredField(k);
                f.setAccessible(true);
                f.set(target, q.p(k));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean hasField(Class<?> c, String name) {
        for (Field f : c.getDeclaredFields()) if (f.getName().equals(name)) return true;
        return false;
    }

    User byPhone(String phone) {
        for (User u : users) if (u.phone.equals(phone)) return u;
        return null;
    }

    String subject(String id) {
        Subject s = find(subjects, id);
        return s == null ? "" : s.type + s.name;
    }

    static String way(String code) {
        return "1".equals(code) ? "上门一对一" : "老师自带工作室";
    }

    static String level(String code) {
        return "1".equals(code) ? "主要科目" : "次要科目";
    }

    String province(String id) {
        Province p = find(provinces, id);
        return p == null ? "" : p.name;
    }

    City city(String id) {
        for (Province p : provinces) for (City c : p.cities) if (c.id.equals(id)) return c;
        return null;
    }

    String cityName(String id) {
        City c = city(id);
        return c == null ? "" : c.name;
    }

    String region(String id) {
        for (Province p : provinces) for (City c : p.cities) for (Region r : c.regions) if (r.id.equals(id)) return r.name;
        return "";
    }

    String save(String dir, User u, byte[] data) {
        String path = "Uploads/" + dir + "/" + u.id + "_" + (++uploadCount) + ".jpg";
        uploads.put(path, data);
        return path;
    }
}
