/*
 * Connects the student detail screen's views to its activity. bind looks up each of sixteen view
 * ids and stores the cast view in the matching field. It also attaches click handlers to the call
 * button, the avatar and the back icon, which run setCall, setAvatar and setBack. unbind nulls all
 * sixteen fields.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class StudentDetailActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.StudentDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id, using the quoted text to name the field
    // in the message. castView then casts the view to the field's declared type, a TextView here.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
    target.subject = finder.castView(view, R.id.subject, "field 'subject'");
    view = finder.findRequiredView(source, R.id.week_count, "field 'weekCount'");
    target.weekCount = finder.castView(view, R.id.week_count, "field 'weekCount'");
    view = finder.findRequiredView(source, R.id.each_week_count, "field 'eachWeekCount'");
    target.eachWeekCount = finder.castView(view, R.id.each_week_count, "field 'eachWeekCount'");
    view = finder.findRequiredView(source, R.id.each_time, "field 'eachTime'");
    target.eachTime = finder.castView(view, R.id.each_time, "field 'eachTime'");
    view = finder.findRequiredView(source, R.id.star_time, "field 'starTime'");
    target.starTime = finder.castView(view, R.id.star_time, "field 'starTime'");
    view = finder.findRequiredView(source, R.id.tutor_way, "field 'tutorWay'");
    target.tutorWay = finder.castView(view, R.id.tutor_way, "field 'tutorWay'");
    // cost and the other text labels bound before call get no listener. The activity fills their
    // text in changeView.
    view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
    target.cost = finder.castView(view, R.id.cost, "field 'cost'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = finder.castView(view, R.id.detail, "field 'detail'");
    // The quoted text names both the field and the click method, because this view gets a listener
    // below.
    view = finder.findRequiredView(source, R.id.call, "field 'call' and method 'setCall'");
    target.call = finder.castView(view, R.id.call, "field 'call'");
    // Each tap runs setCall on the activity. The debouncing listener drops a tap that arrives
    // before the previous one has been handled, so one double tap starts one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setCall();
      }
    });
    // The avatar image is also clickable; its tap opens the enlarged avatar through setAvatar.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'setAvatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setAvatar();
      }
    });
    // avatarBg is bound without a listener. The activity sets its background from a bitmap loaded
    // after the data arrives.
    view = finder.findRequiredView(source, R.id.avatar_bg, "field 'avatarBg'");
    target.avatarBg = finder.castView(view, R.id.avatar_bg, "field 'avatarBg'");
    // back finishes the activity through setBack when tapped.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.bartitle, "field 'bartitle'");
    target.bartitle = finder.castView(view, R.id.bartitle, "field 'bartitle'");
  }

  /**
   * Clears every field set in bind, so the activity keeps no references to its views after
   * unbinding; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.name = null;
    target.subject = null;
    target.weekCount = null;
    target.eachWeekCount = null;
    target.eachTime = null;
    target.starTime = null;
    target.tutorWay = null;
    target.cost = null;
    target.address = null;
    target.phone = null;
    target.detail = null;
    target.call = null;
    target.avatar = null;
    target.avatarBg = null;
    target.back = null;
    target.bartitle = null;
  }
}
