/*
 * Connects TeacherDetailActivity to its inflated layout for ButterKnife. bind looks up each view
 * by resource id in source, casts it to the type of the matching activity field and stores it
 * there. For four of those views it also installs a click listener that calls an activity method.
 * unbind clears every field that bind set. Each lookup passes a description naming the field and
 * any method, which the finder uses in its error text if the view is missing or of the wrong type.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class TeacherDetailActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.TeacherDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails at once rather than leaving a null field, so every id bound here
   * must exist in the layout that source holds. The single view variable is reassigned for each
   * id, which is why each listener is attached right after its own lookup and before the next one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener passes a click on to doClick only when no other debounced click is
    // pending, so a quick double tap on back runs setBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_teacher, "field 'confirmTeacher'");
    target.confirmTeacher = finder.castView(view, R.id.confirm_teacher, "field 'confirmTeacher'");
    view = finder.findRequiredView(source, R.id.avatar_bg, "field 'avatarBg'");
    target.avatarBg = finder.castView(view, R.id.avatar_bg, "field 'avatarBg'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.bartitle, "field 'bartitle'");
    target.bartitle = finder.castView(view, R.id.bartitle, "field 'bartitle'");
    view = finder.findRequiredView(source, R.id.teacher_avatar, "field 'teacherAvatar' and method 'setTeacherAvatar'");
    target.teacherAvatar = finder.castView(view, R.id.teacher_avatar, "field 'teacherAvatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setTeacherAvatar();
      }
    });
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.introduction, "field 'introduction'");
    target.introduction = finder.castView(view, R.id.introduction, "field 'introduction'");
    view = finder.findRequiredView(source, R.id.get, "field 'get' and method 'appoint'");
    target.get = finder.castView(view, R.id.get, "field 'get'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.appoint();
      }
    });
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.way, "field 'way'");
    target.way = finder.castView(view, R.id.way, "field 'way'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The call button's listener invokes setCall, which returns without acting until the activity
    // has received a phone number.
    view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'setCall'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.setCall();
      }
    });
    // The layout id teach_year fills the field named teacherYear; the description string names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.teach_year, "field 'teacherYear'");
    target.teacherYear = finder.castView(view, R.id.teach_year, "field 'teacherYear'");
    view = finder.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.total_layout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.addressLayout = finder.castView(view, R.id.address_layout, "field 'addressLayout'");
  }

  /**
   * Clears the same 18 view fields that bind assigned, so the activity stops referencing the
   * views; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.confirmTeacher = null;
    target.avatarBg = null;
    target.name = null;
    target.bartitle = null;
    target.teacherAvatar = null;
    target.subject = null;
    target.address = null;
    target.introduction = null;
    target.get = null;
    target.level = null;
    target.price = null;
    target.way = null;
    target.phone = null;
    target.call = null;
    target.teacherYear = null;
    target.totalLayout = null;
    target.addressLayout = null;
  }
}
