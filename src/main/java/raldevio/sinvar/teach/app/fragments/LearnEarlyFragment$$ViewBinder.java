package raldevio.sinvar.teach.app.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

/**
 * Binds the back button of LearnEarlyFragment and routes its clicks to setBack.
 * DebouncingOnClickListener suppresses rapid repeat clicks. unbind clears only the field.
 */
public class LearnEarlyFragment$$ViewBinder<T extends LearnEarlyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBack();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.back = null;
  }
}
