/*
 * Connects the AppointTeacher layout to the activity's fields and click handlers. bind looks up
 * each required view by id and casts it into the matching field, and for tappable views it
 * attaches a listener that calls the activity method. unbind later nulls those fields so the
 * activity stops holding the views. bind has to run after the layout is set, because every id here
 * is looked up as required.
 */
package raldevio.sinvar.teach.app.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class AppointTeacher$$ViewBinder<T extends AppointTeacher> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method that expected this id, for the error
        // reported when the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores a second click that arrives before the first one is
        // handled, so a quick double tap runs setBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.setBack();
            }
        });
        view = finder.findRequiredView(source, R.id.tutor_way, "field 'way' and method 'way'");
        target.way = finder.castView(view, R.id.tutor_way, "field 'way'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.way();
            }
        });
        view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'selectDate'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.selectDate();
            }
        });
        view = finder.findRequiredView(source, R.id.week, "field 'week' and method 'week'");
        target.week = finder.castView(view, R.id.week, "field 'week'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.week();
            }
        });
        view = finder.findRequiredView(source, R.id.star_time, "field 'startTime' and method 'start'");
        target.startTime = finder.castView(view, R.id.star_time, "field 'startTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.start();
            }
        });
        // count, address, longTime and cost get fields only and no click listener; the user types
        // into them and publish reads them.
        view = finder.findRequiredView(source, R.id.count, "field 'count'");
        target.count = finder.castView(view, R.id.count, "field 'count'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.long_time, "field 'longTime'");
        target.longTime = finder.castView(view, R.id.long_time, "field 'longTime'");
        view = finder.findRequiredView(source, R.id.cost, "field 'cost'");
        target.cost = finder.castView(view, R.id.cost, "field 'cost'");
        // This id binds a click method but no field, which is why unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.fuck_teacher, "method 'publish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.publish();
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.way = null;
        target.date = null;
        target.week = null;
        target.startTime = null;
        target.count = null;
        target.address = null;
        target.longTime = null;
        target.cost = null;
    }
}
