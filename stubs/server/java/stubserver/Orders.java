// Stand-in backend (see StubServer): lessons a student books with a teacher, and the teacher's confirmation.
package stubserver;

import stubserver.StubServer.Fail;
import stubserver.StubServer.Req;
import stubserver.Store.Offer;
import stubserver.Store.Order;
import stubserver.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.m;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.pages;

class Orders {
    static void register(StubServer s) {
        s.on("/Home/Order/publish", Orders::publish);
        s.on("/Home/Order/listMyPublish", Orders::listMyPublish);
        s.on("/Home/Order/getPublish", Orders::getPublish);
        s.on("/Home/Order/confirm", Orders::confirm);
    }

    static Object publish(Req q) {
        User u = q.student();
        User t = Store.find(q.st.users, q.need("teacher_id", "请选择老师"));
        String subject = q.need("subject_id", "请选择科目");
        boolean offered = false;
        for (Offer o : q.st.offers) offered |= t != null && o.user_id.equals(t.id) && o.subject_id.equals(subject);
        if (!offered) throw new Fail("该老师没有开设此科目");
        if (q.need("start_date", "请选择开始日期").equals("0")) throw new Fail("请选择开始日期");
        Order o = new Order();
        o.id = Store.nextId(q.st.orders);
        o.student_user_id = u.id;
        o.teacher_user_id = t.id;
        o.subject_id = subject;
        o.start_date = q.p("start_date");
        o.detail_week = q.need("detail_week", "请选择上课星期");
        o.number_week = q.need("number_week", "请输入上课次数");
        o.long_time = q.need("long_time", "请输入每次时长");
        o.detail_start_time = q.need("detail_start_time", "请选择上课时间");
        o.cost = q.need("cost", "请输入报酬");
        o.way = q.need("way", "请选择补习方式");
        Store.set(q, o, "address", "province_id", "city_id", "region_id");
        o.create_time = Store.now();
        q.st.orders.add(o);
        return ok("预约成功,请等待老师确认");
    }

    static Object listMyPublish(Req q) {
        User me = q.me();
        List<Order> all = new ArrayList<>();
        for (Order o : q.st.orders) if ((me.role.equals("1") ? o.student_user_id : o.teacher_user_id).equals(me.id)) all.add(o);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Order o : all.isEmpty() && q.page() == 1 ? all : page(Store.newestFirst(all), q.page(), "没有更多数据")) {
            User s = Store.find(q.st.users, o.student_user_id), t = Store.find(q.st.users, o.teacher_user_id);
            rows.add(m("id", o.id, "student_user_id", s.id, "student_name", s.name, "student_phone", s.phone,
                    "teacher_user_id", t.id, "teacher_name", t.name, "teacher_phone", t.phone, "subject", q.st.subject(o.subject_id),
                    "is_pay", o.is_pay, "cost", o.cost, "way", o.way, "create_time", o.create_time));
        }
        return m("code", 20000, "page", q.page(), "total_page", pages(all), "page_show", 10, "response", rows);
    }

    static Order mine(Req q, User me) {
        Order o = Store.find(q.st.orders, q.need("order_id", "订单不存在"));
        if (o == null || !(o.student_user_id.equals(me.id) || o.teacher_user_id.equals(me.id))) throw new Fail("订单不存在");
        return o;
    }

    static Object getPublish(Req q) {
        Order o = mine(q, q.me());
        User s = Store.find(q.st.users, o.student_user_id), t = Store.find(q.st.users, o.teacher_user_id);
        return ok(m("id", o.id, "student_user_id", s.id, "student_name", s.name, "student_phone", s.phone,
                "teacher_user_id", t.id, "teacher_name", t.name, "teacher_phone", t.phone, "subject", q.st.subject(o.subject_id),
                "address", o.address, "start_date", o.start_date, "number_week", o.number_week, "detail_week", o.detail_week,
                "long_time", o.long_time, "detail_start_time", o.detail_start_time, "status", o.status, "cost", o.cost,
                "way", o.way, "create_time", o.create_time));
    }

    static Object confirm(Req q) {
        User me = q.me();
        Order o = mine(q, me);
        if (!o.teacher_user_id.equals(me.id)) throw new Fail("只有该老师可以确认预约");
        if (!o.status.equals("1")) return ok("该预约已确认");
        o.status = "2";
        return ok("确认成功");
    }
}
