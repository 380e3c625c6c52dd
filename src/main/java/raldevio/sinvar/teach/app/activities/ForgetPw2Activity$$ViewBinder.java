/*
 * Binds the second password-reset screen: bind stores the two password fields and the sure button
 * on the target, and gives the button a debounced listener that calls setSure; unbind clears all
 * three fields.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class ForgetPw2Activity$$ViewBinder<T extends ForgetPw2Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pw, "field 'pw'");
    target.pw = finder.castView(view, R.id.pw, "field 'pw'");
    view = finder.findRequiredView(source, R.id.pw_sure, "field 'pwSure'");
    target.pwSure = finder.castView(view, R.id.pw_sure, "field 'pwSure'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'setSure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    // Debouncing keeps a quick double tap from posting the new password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSure();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pw = null;
    target.pwSure = null;
    target.sure = null;
  }
}
