package raldevio.sinvar.teach.app.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class UpLaodIdCard$$ViewBinder<T extends UpLaodIdCard> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Taps that arrive before the previous click has been handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setBack();
      }
    });
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.id_card1, "field 'idCard1' and method 'setIdCard1'");
    target.idCard1 = finder.castView(view, R.id.id_card1, "field 'idCard1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setIdCard1();
      }
    });
    view = finder.findRequiredView(source, R.id.id_card2, "field 'idCard2' and method 'setIdCard2'");
    target.idCard2 = finder.castView(view, R.id.id_card2, "field 'idCard2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setIdCard2();
      }
    });
    view = finder.findRequiredView(source, R.id.upload, "field 'upload' and method 'setUpload'");
    target.upload = finder.castView(view, R.id.upload, "field 'upload'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setUpload();
      }
    });
    view = finder.findRequiredView(source, R.id.tips, "field 'tips'");
    target.tips = finder.castView(view, R.id.tips, "field 'tips'");
  }

  /**
   * Clears every bound field so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.bar = null;
    target.idCard1 = null;
    target.idCard2 = null;
    target.upload = null;
    target.tips = null;
  }
}
