/*
 * Connects MeFragment's view fields to its inflated layout and sends clicks to the fragment's
 * handler methods. bind looks up each view by resource id in source through the Finder, casts it
 * to the field's declared type and stores it on the target. Eleven of the fourteen views also get
 * a click listener that calls the matching fragment method; confirmTeacher, roleChange and
 * totallinearLayout are only stored. unbind sets every one of those fields back to null.
 * MeFragment triggers that from onDestroyView, so later network callbacks can see that the views
 * are gone.
 */
package raldevio.sinvar.teach.app.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class MeFragment$$ViewBinder<T extends MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If the layout lacks an id, or the view is not of the field's
   * type, ButterKnife fails with the quoted description that names the field and method. A layout
   * change therefore shows up at bind time, not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.upload, "field 'upload' and method 'setUpload'");
    target.upload = finder.castView(view, R.id.upload, "field 'upload'");
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled.
    // A quick double tap on upload therefore opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUpload();
      }
    });
    // This badge view has no click handler, so only the field is set.
    view = finder.findRequiredView(source, R.id.confirm_teacher, "field 'confirmTeacher'");
    target.confirmTeacher = finder.castView(view, R.id.confirm_teacher, "field 'confirmTeacher'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatar();
      }
    });
    view = finder.findRequiredView(source, R.id.info, "field 'info' and method 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.info();
      }
    });
    // The my_teacher view is stored in the field myAppoint, and its clicks go to appointList. The
    // id, the field and the method all have different names, so a rename must update each of them
    // here.
    view = finder.findRequiredView(source, R.id.my_teacher, "field 'myAppoint' and method 'appointList'");
    target.myAppoint = finder.castView(view, R.id.my_teacher, "field 'myAppoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.appointList();
      }
    });
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName' and method 'setUserName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserName();
      }
    });
    view = finder.findRequiredView(source, R.id.my_need, "field 'myNeed' and method 'setMyNeed'");
    target.myNeed = finder.castView(view, R.id.my_need, "field 'myNeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMyNeed();
      }
    });
    view = finder.findRequiredView(source, R.id.become_teacher, "field 'becomeTeacher' and method 'setBecomeTeacher'");
    target.becomeTeacher = finder.castView(view, R.id.become_teacher, "field 'becomeTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBecomeTeacher();
      }
    });
    view = finder.findRequiredView(source, R.id.role_change, "field 'roleChange'");
    target.roleChange = finder.castView(view, R.id.role_change, "field 'roleChange'");
    view = finder.findRequiredView(source, R.id.exit_and_login, "field 'exit' and method 'setExit'");
    target.exit = finder.castView(view, R.id.exit_and_login, "field 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setExit();
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.avatar_background, "field 'avatarBackground' and method 'setAvatarBackground'");
    target.avatarBackground = finder.castView(view, R.id.avatar_background, "field 'avatarBackground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatarBackground();
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'totallinearLayout'");
    target.totallinearLayout = finder.castView(view, R.id.linearLayout, "field 'totallinearLayout'");
    view = finder.findRequiredView(source, R.id.my_judge, "field 'myjudge' and method 'setMyjudge'");
    target.myjudge = finder.castView(view, R.id.my_judge, "field 'myjudge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMyjudge();
      }
    });
  }

  /**
   * Clears the same fourteen fields that bind set. Listeners are not removed here; only the
   * fragment's references to the views are dropped.
   */
  @Override public void unbind(T target) {
    target.upload = null;
    target.confirmTeacher = null;
    target.avatar = null;
    target.info = null;
    target.myAppoint = null;
    target.userName = null;
    target.myNeed = null;
    target.becomeTeacher = null;
    target.roleChange = null;
    target.exit = null;
    target.back = null;
    target.avatarBackground = null;
    target.totallinearLayout = null;
    target.myjudge = null;
  }
}
