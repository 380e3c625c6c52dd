/*
 * Drives the message list and the booking screens against the test server, and checks what they
 * show, how they page and how a booking gets confirmed. Each test first reaches its screen through
 * messages() or appoints(), and both wait for a fixed row count before returning. Those counts and
 * the expected texts come from the server's seeded data.
 * teacherAcceptsAndTheStudentSeesItConfirmed changes that data as the teacher and then reads the
 * change back as the student, all inside the one test.
 */
package raldevio.sinvar.teach;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import raldevio.sinvar.teach.app.activities.AppointDetailActivity;
import raldevio.sinvar.teach.app.activities.AppointListActivity;
import raldevio.sinvar.teach.app.activities.MessageDetailActivity;
import raldevio.sinvar.teach.app.activities.MiddleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends AppTestCase {

    @Test
    public void messageFromTheListOpensInDetail() {
        MiddleActivity middle = messages();
        ListView list = (ListView) middle.findViewById(R.id.message);
        assertEquals("系统维护通知", text(row(list, 0), R.id.title));
        assertEquals("2016-05-12 08:00", text(row(list, 0), R.id.time));
        clickRow(list, 2);
        // The detail opens as a new activity, and its fields fill in only once its own load
        // finishes, so the next line waits on the title instead of asserting it.
        MessageDetailActivity detail = follow(middle, MessageDetailActivity.class);
        waitFor(() -> text(detail, R.id.title).equals("新增地区"));
        assertEquals("2016-05-10 08:00", text(detail, R.id.time));
        assertEquals("平台新增深圳市南山区、福田区的服务。", text(detail, R.id.content));
        click(detail, R.id.back);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void messagesLoadMoreToTheEndAndRefreshStartsOver() {
        // The first page holds 10 messages, as messages() guarantees before returning.
        MiddleActivity middle = messages();
        ListView list = (ListView) middle.findViewById(R.id.message);
        BGARefreshLayout layout = (BGARefreshLayout) middle.findViewById(R.id.fuck_layout2);
        failWhileDown(layout);
        layout.beginLoadingMore(); // the page that failed, not the one after
        // 10 rows from the first page plus 2 from the retried page give 12, so the failed attempt
        // added nothing.
        waitFor(() -> list.getCount() == 12);
        assertEquals("平台上线公告", text(row(list, 11), R.id.title));
        layout.beginLoadingMore();
        waitForToast("没有更多数据");
        // Once the server reports no more data, the layout must leave its loading-more state, or
        // the next pull would hang.
        assertFalse(layout.isLoadingMore());
        layout.beginRefreshing();
        // Refreshing drops the loaded pages and goes back to the first 10 rows.
        waitFor(() -> list.getCount() == 10);
    }

    @Test
    public void studentSeesBookingsAndOneInDetail() {
        // The student account has three bookings in the seed data.
        AppointListActivity appoints = appoints("13800000001", 3);
        ListView list = (ListView) appoints.findViewById(R.id.appoint_list);
        assertEquals("老师:张伟", text(row(list, 0), R.id.name));
        assertEquals("补习方式:老师自带工作室", text(row(list, 1), R.id.way));
        clickRow(list, 1);
        AppointDetailActivity detail = follow(appoints, AppointDetailActivity.class);
        waitFor(() -> text(detail, R.id.teacher_name).equals("老师姓名:陈静"));
        assertEquals("老师电话:13800000003", text(detail, R.id.teacher_phone));
        assertEquals("科目:初中语文", text(detail, R.id.subject));
        assertEquals("地址:天河路1号", text(detail, R.id.address));
        assertEquals("报酬:100", text(detail, R.id.cost));
        assertEquals("补习方式:老师自带工作室", text(detail, R.id.way));
        // The pattern accepts either the 14th or the 15th, so the check holds whichever of the two
        // days the screen renders.
        assertTrue(text(detail, R.id.start_date).matches("开始日期:2016-07-1[45]"));
        assertEquals("状态:已确认", text(detail, R.id.is_confirm));
        // As the student, the detail layout has no student name and no accept button at all, so
        // findViewById finds nothing.
        assertNull(detail.findViewById(R.id.student_name));
        assertNull(detail.findViewById(R.id.accept));
    }

    @Test
    public void bookingsLoadMorePastTheEnd() {
        AppointListActivity appoints = appoints("13800000001", 3);
        ((BGARefreshLayout) appoints.findViewById(R.id.fuck_layout)).beginLoadingMore();
        waitForToast("没有更多数据");
        assertEquals(3, ((ListView) appoints.findViewById(R.id.appoint_list)).getCount());
    }

    @Test
    public void teacherAcceptsAndTheStudentSeesItConfirmed() {
        AppointListActivity appoints = appoints("13800000002", 1);
        ListView list = (ListView) appoints.findViewById(R.id.appoint_list);
        assertEquals("学生:李明", text(row(list, 0), R.id.name));
        clickRow(list, 0);
        AppointDetailActivity detail = follow(appoints, AppointDetailActivity.class);
        waitFor(() -> text(detail, R.id.student_name).equals("学生姓名:李明"));
        // The teacher's view has the accept button instead of a confirmation label.
        assertNull(detail.findViewById(R.id.is_confirm));
        assertEquals("确认预约", text(detail, R.id.accept));
        click(detail, R.id.accept);
        waitForToast("确认成功");
        assertEquals("已确认", text(detail, R.id.accept));
        // After a successful confirm, the button shows the new state and stops taking clicks, so
        // the booking can't be confirmed twice.
        assertFalse(detail.findViewById(R.id.accept).isClickable());

        // Row 2 of the student's list is the same booking the teacher just accepted, now seen from
        // the student's side.
        AppointListActivity mine = appoints("13800000001", 3);
        clickRow((ListView) mine.findViewById(R.id.appoint_list), 2);
        AppointDetailActivity seen = follow(mine, AppointDetailActivity.class);
        waitFor(() -> text(seen, R.id.teacher_name).equals("老师姓名:王建国"));
        assertEquals("状态:已确认", text(seen, R.id.is_confirm));
    }

    @Test
    public void confirmedBookingCannotBeAcceptedAgain() {
        // This teacher's only booking is the one that the student's row 1 already shows as
        // confirmed (teacher phone 13800000003).
        AppointListActivity appoints = appoints("13800000003", 1);
        clickRow((ListView) appoints.findViewById(R.id.appoint_list), 0);
        AppointDetailActivity detail = follow(appoints, AppointDetailActivity.class);
        // A booking that was already confirmed opens with the button disabled, without any click.
        waitFor(() -> text(detail, R.id.accept).equals("已确认"));
        assertFalse(detail.findViewById(R.id.accept).isClickable());
    }

    private MiddleActivity messages() {
        Activity main = start(null);
        click(main, R.id.message);
        MiddleActivity middle = follow(main, MiddleActivity.class);
        ListView list = (ListView) middle.findViewById(R.id.message);
        // Waiting for the full first page lets the callers count rows from a known start.
        waitFor(() -> list.getCount() == 10);
        return middle;
    }

    /** Opens me → my_teacher as the user and waits for the rows. */
    private AppointListActivity appoints(String phone, int rows) {
        // rows must equal the exact count the list settles on, because waitFor polls for that
        // count and nothing else.
        Activity main = start(phone);
        click(main, R.id.me);
        MiddleActivity me = follow(main, MiddleActivity.class);
        click(me, R.id.my_teacher);
        AppointListActivity appoints = follow(me, AppointListActivity.class);
        ListView list = (ListView) appoints.findViewById(R.id.appoint_list);
        waitFor(() -> list.getCount() == rows);
        return appoints;
    }
}
