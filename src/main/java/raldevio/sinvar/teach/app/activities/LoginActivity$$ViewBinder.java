/*
 * Connects LoginActivity's fields to its layout for ButterKnife. bind finds each required view by
 * id in source, casts it to the field's type and stores it on target. For login, register and
 * forget_pw it also attaches a debounced click listener that calls the matching activity method.
 * unbind clears the same seven fields. bind must run after the layout is set, because every lookup
 * needs its view to be present in source.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.widget.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so a layout without any one of
   * these ids stops binding at that point. The quoted description strings are used only in that
   * error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account, "field 'account'");
    target.account = finder.castView(view, R.id.account, "field 'account'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on login sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'register'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.register();
      }
    });
    view = finder.findRequiredView(source, R.id.forget_pw, "field 'forgetPW' and method 'forget'");
    target.forgetPW = finder.castView(view, R.id.forget_pw, "field 'forgetPW'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.forget();
      }
    });
    view = finder.findRequiredView(source, R.id.linearLayout3, "field 'linearLayout3'");
    target.linearLayout3 = finder.castView(view, R.id.linearLayout3, "field 'linearLayout3'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
  }

  /**
   * This only drops the field references; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.account = null;
    target.password = null;
    target.login = null;
    target.register = null;
    target.forgetPW = null;
    target.linearLayout3 = null;
    target.linearLayout = null;
  }
}
