/*
 * Connects RegisterActivity's annotated fields to views found in the given source, and sends
 * clicks on three of those views to the activity's methods. unbind clears the fields again, so the
 * fields hold views only between bind and unbind. Each lookup is required: if a layout lacks one
 * of these ids, findRequiredView throws, and its message quotes the field description.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class RegisterActivity$$ViewBinder<T extends raldevio.sinvar.teach.app.activities.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the code
    // button triggers getCode only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.getCode();
        }
      });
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
    // read gets no listener here; register() reads its checked state and onActivityResult sets it.
    view = finder.findRequiredView(source, R.id.read, "field 'read'");
    target.read = finder.castView(view, R.id.read, "field 'read'");
    view = finder.findRequiredView(source, R.id.clause, "field 'clause' and method 'setClause'");
    target.clause = finder.castView(view, R.id.clause, "field 'clause'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.setClause();
        }
      });
  }

  /**
   * Nulls each of the six bound fields so the activity stops holding these views; the click
   * listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.register = null;
    target.read = null;
    target.clause = null;
  }
}
