/*
 * Connects the first password-reset screen's views. bind stores the phone field, the code field
 * and the two buttons on the target. It then adds debounced click listeners, so get_code calls
 * getCode and sure calls setSure. unbind nulls the four fields; the listeners stay on their views.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class ForgetPw1Activity$$ViewBinder<T extends ForgetPw1Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'getCode'");
    target.getCode = finder.castView(view, R.id.get_code, "field 'getCode'");
    // Each button's listener is set on the view just found for it, so the field and its click
    // handler always refer to the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode();
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'setSure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setSure();
      }
    });
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.code = null;
    target.getCode = null;
    target.sure = null;
  }
}
