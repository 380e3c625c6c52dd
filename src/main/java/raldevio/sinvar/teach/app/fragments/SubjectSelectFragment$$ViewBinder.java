/*
 * Connects a SubjectSelectFragment to its inflated layout. ButterKnife.bind(this, view) in the
 * fragment's onCreateView reaches bind here, which looks up each view by resource id and stores it
 * in the matching package-visible field of the target. For nineteen of the twenty-four views, bind
 * also attaches a click listener that calls one of the fragment's handler methods. unbind later
 * sets all twenty-four fields back to null. The fragment may read these fields only after bind has
 * run.
 */
package raldevio.sinvar.teach.app.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import raldevio.sinvar.teach.R;

public class SubjectSelectFragment$$ViewBinder<T extends raldevio.sinvar.teach.app.fragments.SubjectSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is set on the view just found, before
    // the local moves on to the next id.
    View view;
    // findRequiredView throws when the layout has no view with this id. The description string is
    // used only in that error message, where it names the field and the method that needed the
    // view.
    view = finder.findRequiredView(source, R.id.chinese, "field 'chinese' and method 'chinese'");
    // castView casts to the field's declared type, TextView here, and fails with a similarly
    // described error if the view is of another class.
    target.chinese = finder.castView(view, R.id.chinese, "field 'chinese'");
    // DebouncingOnClickListener drops any click that arrives before the main thread has moved past
    // the previous one, across all views that use it, so a quick double tap runs chinese() once.
    // The View argument is ignored, because the handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.chinese();
      }
    });
    // math, english, physical, chemical, biology, geographic, policy and history repeat the same
    // three steps as chinese; each tap calls the handler that shares the field's name, which
    // stores that subject's number.
    view = finder.findRequiredView(source, R.id.math, "field 'math' and method 'math'");
    target.math = finder.castView(view, R.id.math, "field 'math'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.math();
      }
    });
    view = finder.findRequiredView(source, R.id.english, "field 'english' and method 'english'");
    target.english = finder.castView(view, R.id.english, "field 'english'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.english();
      }
    });
    view = finder.findRequiredView(source, R.id.physical, "field 'physical' and method 'physical'");
    target.physical = finder.castView(view, R.id.physical, "field 'physical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.physical();
      }
    });
    view = finder.findRequiredView(source, R.id.chemical, "field 'chemical' and method 'chemical'");
    target.chemical = finder.castView(view, R.id.chemical, "field 'chemical'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.chemical();
      }
    });
    view = finder.findRequiredView(source, R.id.biology, "field 'biology' and method 'biology'");
    target.biology = finder.castView(view, R.id.biology, "field 'biology'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.biology();
      }
    });
    view = finder.findRequiredView(source, R.id.geographic, "field 'geographic' and method 'geographic'");
    target.geographic = finder.castView(view, R.id.geographic, "field 'geographic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.geographic();
      }
    });
    view = finder.findRequiredView(source, R.id.policy, "field 'policy' and method 'policy'");
    target.policy = finder.castView(view, R.id.policy, "field 'policy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.policy();
      }
    });
    view = finder.findRequiredView(source, R.id.history, "field 'history' and method 'history'");
    target.history = finder.castView(view, R.id.history, "field 'history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.history();
      }
    });
    // full_time, part_time and university_student call handlers that set Constant.teacherRole, and
    // find_teacher's handler starts TeacherActivity. Each is wired the same way as the subjects.
    view = finder.findRequiredView(source, R.id.full_time, "field 'fullTime' and method 'fullTime'");
    target.fullTime = finder.castView(view, R.id.full_time, "field 'fullTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.fullTime();
      }
    });
    view = finder.findRequiredView(source, R.id.part_time, "field 'partTime' and method 'partTime'");
    target.partTime = finder.castView(view, R.id.part_time, "field 'partTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.partTime();
      }
    });
    view = finder.findRequiredView(source, R.id.university_student, "field 'universityStudent' and method 'universityStudent'");
    target.universityStudent = finder.castView(view, R.id.university_student, "field 'universityStudent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.universityStudent();
      }
    });
    view = finder.findRequiredView(source, R.id.find_teacher, "field 'findTeacher' and method 'findTeacher'");
    target.findTeacher = finder.castView(view, R.id.find_teacher, "field 'findTeacher'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.findTeacher();
      }
    });
    // The location label is only stored so the fragment can set its text. It gets no listener, so
    // its lookup description names the field alone.
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // The three school levels; their handlers set the offset added to the subject number and show
    // or hide the six upper subjects.
    view = finder.findRequiredView(source, R.id.primary_school, "field 'primarySchool' and method 'primarySchool'");
    target.primarySchool = finder.castView(view, R.id.primary_school, "field 'primarySchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.primarySchool();
      }
    });
    view = finder.findRequiredView(source, R.id.middle_school, "field 'middleSchool' and method 'middleSchool'");
    target.middleSchool = finder.castView(view, R.id.middle_school, "field 'middleSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.middleSchool();
      }
    });
    view = finder.findRequiredView(source, R.id.high_school, "field 'highSchool' and method 'highSchool'");
    target.highSchool = finder.castView(view, R.id.high_school, "field 'highSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.highSchool();
      }
    });
    // Here the method name differs from the field: a tap on student_home calls setStudentHome, not
    // a method named studentHome.
    view = finder.findRequiredView(source, R.id.student_home, "field 'studentHome' and method 'setStudentHome'");
    target.studentHome = finder.castView(view, R.id.student_home, "field 'studentHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setStudentHome();
      }
    });
    // Same pattern for teacher_home, whose tap calls setTeacherHome; both handlers write
    // Constant.way.
    view = finder.findRequiredView(source, R.id.teacher_home, "field 'teacherHome' and method 'setTeacherHome'");
    target.teacherHome = finder.castView(view, R.id.teacher_home, "field 'teacherHome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setTeacherHome();
      }
    });
    // These three containers get no listeners. For non-student roles, the fragment uses them to
    // remove the teacher-type section and to re-place the way section.
    view = finder.findRequiredView(source, R.id.select_teacher, "field 'selectTeacherLayout'");
    target.selectTeacherLayout = finder.castView(view, R.id.select_teacher, "field 'selectTeacherLayout'");
    view = finder.findRequiredView(source, R.id.total_layout, "field 'totalLayout'");
    target.totalLayout = finder.castView(view, R.id.total_layout, "field 'totalLayout'");
    view = finder.findRequiredView(source, R.id.select_way, "field 'selectWayLayout'");
    target.selectWayLayout = finder.castView(view, R.id.select_way, "field 'selectWayLayout'");
    // back calls setBack, which finishes the hosting activity.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'setBack'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.setBack();
      }
    });
    // The title bar text view is stored without a listener, and it is the last field bound.
    view = finder.findRequiredView(source, R.id.bartitle, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bartitle, "field 'barTitle'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment no longer points at its
   * views; the click listeners stay attached to the views themselves. Any later read of these
   * fields in the fragment sees null.
   */
  @Override
  public void unbind(T target) {
    target.chinese = null;
    target.math = null;
    target.english = null;
    target.physical = null;
    target.chemical = null;
    target.biology = null;
    target.geographic = null;
    target.policy = null;
    target.history = null;
    target.fullTime = null;
    target.partTime = null;
    target.universityStudent = null;
    target.findTeacher = null;
    target.address = null;
    target.primarySchool = null;
    target.middleSchool = null;
    target.highSchool = null;
    target.studentHome = null;
    target.teacherHome = null;
    target.selectTeacherLayout = null;
    target.totalLayout = null;
    target.selectWayLayout = null;
    target.back = null;
    target.barTitle = null;
  }
}
