/*
 * Binds RegisterActivity2's five fields to views in the source and sends clicks on the register
 * button to target.register(); unbind sets the same five fields back to null. Every lookup is
 * required, so a layout without one of these ids throws during bind, naming the field in the
 * message.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class RegisterActivity2$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.RegisterActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.user_password, "field 'userPassword'");
    target.userPassword = finder.castView(view, R.id.user_password, "field 'userPassword'");
    view = finder.findRequiredView(source, R.id.confirm_password, "field 'confirmPassword'");
    target.confirmPassword = finder.castView(view, R.id.confirm_password, "field 'confirmPassword'");
    // One lookup serves both the field and the click method, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.register();
        }
      });
    // role gets no click listener here; its selection is handled by the OnItemSelectedListener
    // that RegisterActivity2.onCreate sets.
    view = finder.findRequiredView(source, R.id.role, "field 'role'");
    target.role = finder.castView(view, R.id.role, "field 'role'");
  }

  @Override public void unbind(T target) {
    target.username = null;
    target.userPassword = null;
    target.confirmPassword = null;
    target.register = null;
    target.role = null;
  }
}
