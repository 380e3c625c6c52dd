/*
 * Fills order rows with a name line that depends on the current user's role, plus subject, hourly
 * cost and tutoring way. The order id is the row id.
 */
package raldevio.sinvar.teach.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.AppointList;
import raldevio.sinvar.teach.utils.Utils;

/**
 * Order rows: a student sees the teacher, a teacher sees the student. The row id is the order id,
 * which the detail screen sends to the server.
 */
public class MyAppointAdapter extends RowAdapter<AppointList.ResponseEntity> {

    public MyAppointAdapter(Context context, List<AppointList.ResponseEntity> data) {
        super(context, data);
    }

    @Override
    public long getItemId(int position) {
        // The order id must parse as a long.
        return Long.parseLong(data.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = row(convertView, parent, R.layout.item_appoint);
        // Cost is shown as given with the per-hour unit appended, so "80" becomes "费用:80元/小时".
        AppointList.ResponseEntity item = data.get(position);
        // Only the student role shows the teacher's name; every other role sees the student's
        // name. Further down, a way of exactly "1" picks the first label, and any other value,
        // null included, picks the second, because "1".equals tolerates null.
        if (Utils.getRole() == Constant.studentRole) {
            ((TextView) convertView.findViewById(R.id.name)).setText("老师:" + item.getTeacher_name());
        } else {
            ((TextView) convertView.findViewById(R.id.name)).setText("学生:" + item.getStudent_name());
        }
        ((TextView) convertView.findViewById(R.id.subject)).setText("科目:" + item.getSubject());
        ((TextView) convertView.findViewById(R.id.cost)).setText("费用:" + item.getCost() + "元/小时");
        ((TextView) convertView.findViewById(R.id.way)).setText("补习方式:" + ("1".equals(item.getWay()) ? "上门一对一" : "老师自带工作室"));
        return convertView;
    }
}
