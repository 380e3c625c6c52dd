/*
 * Lets the user pick a school level, a subject, a teacher type and a place for lessons, then opens
 * TeacherActivity. A tap on a level, subject, teacher-type or place button resets its whole
 * group's backgrounds, marks the tapped button, and records the choice. Subject and level go into
 * the id and levelOffset fields, while teacher type and place go straight into static Constant
 * fields. findTeacher combines id and levelOffset into Constant.subjectID. ButterKnife.bind must
 * run before the role-based layout change and before init, since both read the bound fields.
 */
package raldevio.sinvar.teach.app.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.TeacherActivity;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.Utils;

public class SubjectSelectFragment extends BaseFragment {
    /**
     * The nine subject buttons; each handler stores a subject number in id.
     */
    @Bind(R.id.chinese)
    TextView chinese;
    @Bind(R.id.math)
    TextView math;
    @Bind(R.id.english)
    TextView english;
    @Bind(R.id.physical)
    TextView physical;
    @Bind(R.id.chemical)
    TextView chemical;
    @Bind(R.id.biology)
    TextView biology;
    @Bind(R.id.geographic)
    TextView geographic;
    @Bind(R.id.policy)
    TextView policy;
    @Bind(R.id.history)
    TextView history;

    /**
     * The teacher-type buttons and the search button, which is relabelled for non-student roles.
     */
    @Bind(R.id.full_time)
    TextView fullTime;
    @Bind(R.id.part_time)
    TextView partTime;
    @Bind(R.id.university_student)
    TextView universityStudent;
    @Bind(R.id.find_teacher)
    TextView findTeacher;

    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.primary_school)
    TextView primarySchool;
    @Bind(R.id.middle_school)
    TextView middleSchool;
    @Bind(R.id.high_school)
    TextView highSchool;

    /**
     * The two place buttons and the three containers that onCreateView rearranges.
     */
    @Bind(R.id.student_home)
    TextView studentHome;
    @Bind(R.id.teacher_home)
    TextView teacherHome;
    @Bind(R.id.select_teacher)
    LinearLayout selectTeacherLayout;
    @Bind(R.id.total_layout)
    RelativeLayout totalLayout;
    @Bind(R.id.select_way)
    LinearLayout selectWayLayout;

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.bartitle)
    TextView barTitle;

    private String cityID;

    /**
     * id is the subject number within a level, levelOffset the offset for the level; findTeacher
     * sends their sum.
     */
    private int id, levelOffset;
    /**
     * Stays false until a subject is tapped; false again when primary school hides the tapped one.
     */
    private boolean isSelectSubject;
    /**
     * These are button groups filled by init and walked by the changeXColor methods, which reset
     * each group's backgrounds before marking one button; order within a list has no effect.
     */
    private ArrayList<TextView> subjectTextview;
    private ArrayList<TextView> teachTextview;
    private ArrayList<TextView> schoolTextview;
    private ArrayList<TextView> wayTextView;

    /**
     * levelOffset starts at 0, the primary offset, so a subject picked before any level is sent as
     * its bare number.
     */
    public SubjectSelectFragment() {
        levelOffset = 0;
        isSelectSubject = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_grade_subject_layout, container, false);
        ButterKnife.bind(this, view);
        // Constant.position is read once here, so a later change to it shows only when the view is
        // created again.
        address.setText("选择位置 : " + Constant.position);
        // A role of 0 keeps the student layout, just like Constant.studentRole.
        if (Utils.getRole() != Constant.studentRole && Utils.getRole() != 0) {
            //非学生身份：隐藏选择老师部分，按钮改为找学生
            RelativeLayout.LayoutParams wayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            wayParams.addRule(RelativeLayout.BELOW, R.id.subject);
            int margin = Utils.dip2px(attachActivity, 18);
            wayParams.setMargins(margin, margin, margin, margin);
            // Removing selectTeacherLayout takes the teacher-type buttons off screen but keeps
            // their fields bound. Because of this, selectWayLayout is given new rules that put it
            // below R.id.subject with 18dp margins on each side.
            totalLayout.removeView(selectTeacherLayout);
            selectWayLayout.setLayoutParams(wayParams);
            // The search button is re-anchored below select_way and stretched to that section's
            // left and right edges, with 10dp padding.
            RelativeLayout.LayoutParams findTeacherParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            findTeacherParams.addRule(RelativeLayout.BELOW, R.id.select_way);
            findTeacherParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.select_way);
            findTeacherParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.select_way);
            findTeacher.setLayoutParams(findTeacherParams);
            int padding = Utils.dip2px(attachActivity, 10);
            findTeacher.setPadding(padding, padding, padding, padding);
            findTeacher.setText("找学生");
        }
        barTitle.setText("请选择");
        // init must follow ButterKnife.bind, because the lists it builds hold the bound views.
        init();
        return view;

    }

    private void init() {
        subjectTextview = new ArrayList<TextView>();
        subjectTextview.add(chinese);
        subjectTextview.add(math);
        subjectTextview.add(english);
        subjectTextview.add(physical);
        subjectTextview.add(chemical);
        subjectTextview.add(biology);
        subjectTextview.add(geographic);
        subjectTextview.add(history);
        subjectTextview.add(policy);
        schoolTextview = new ArrayList<TextView>();
        schoolTextview.add(primarySchool);
        schoolTextview.add(middleSchool);
        schoolTextview.add(highSchool);
        teachTextview = new ArrayList<TextView>();
        teachTextview.add(fullTime);
        teachTextview.add(partTime);
        teachTextview.add(universityStudent);
        wayTextView = new ArrayList<TextView>();
        wayTextView.add(studentHome);
        wayTextView.add(teacherHome);
    }

    @OnClick(R.id.teacher_home)
    public void setTeacherHome() {
        changeWayColor(teacherHome);
        // TeacherActivity is started without extras, so the place choice, "2" here and "1" for
        // student_home, reaches later screens only through Constant.way.
        Constant.way = "2";
    }

    @OnClick(R.id.student_home)
    public void setStudentHome() {
        changeWayColor(studentHome);
        Constant.way = "1";
    }

    @OnClick(R.id.primary_school)
    public void primarySchool() {
        levelOffset = 0;
        changeSchoolColor(primarySchool);
        // Primary level hides six subjects, leaving only Chinese, math and English; a hidden
        // subject picked earlier is no longer chosen.
        changeSubject(View.INVISIBLE);
        // Only ids 4 to 9 belong to the hidden subjects. For such a pick, every subject background
        // is reset and isSelectSubject is cleared, but id keeps its value, and findTeacher then
        // sends "0". Chinese, math and English (1 to 3) stay selected.
        if (id > 3) {
            isSelectSubject = false;
            for (TextView item : subjectTextview) {
                item.setBackground(Utils.getDrawable(R.drawable.subject_textview));
            }
        }
    }

    @OnClick(R.id.middle_school)
    public void middleSchool() {
        // Middle school adds 3 and high school adds 12, so high school math sends 2 + 12 = 14 and
        // middle school physics sends 4 + 3 = 7.
        levelOffset = 3;
        changeSchoolColor(middleSchool);
        changeSubject(View.VISIBLE);
    }

    @OnClick(R.id.high_school)
    public void highSchool() {
        levelOffset = 12;
        changeSchoolColor(highSchool);
        changeSubject(View.VISIBLE);
    }

    @OnClick(R.id.full_time)
    public void fullTime() {
        // Full time, part time and university student store "2", "3" and "4" in the shared
        // Constant.teacherRole.
        Constant.teacherRole = "2";
        changeTeachColor(fullTime);
    }

    @OnClick(R.id.part_time)
    public void partTime() {
        Constant.teacherRole = "3";
        changeTeachColor(partTime);
    }

    @OnClick(R.id.university_student)
    public void universityStudent() {
        Constant.teacherRole = "4";
        changeTeachColor(universityStudent);
    }

    @OnClick(R.id.chinese)
    public void chinese() {
        id = 1;
        changeColor(chinese);
    }

    @OnClick(R.id.math)
    public void math() {
        id = 2;
        changeColor(math);
    }

    @OnClick(R.id.english)
    public void english() {
        id = 3;
        changeColor(english);
    }

    @OnClick(R.id.physical)
    public void physical() {
        id = 4;
        changeColor(physical);
    }

    @OnClick(R.id.chemical)
    public void chemical() {
        id = 5;
        changeColor(chemical);
    }

    @OnClick(R.id.biology)
    public void biology() {
        id = 6;
        changeColor(biology);
    }

    @OnClick(R.id.policy)
    public void policy() {
        id = 7;
        changeColor(policy);
    }

    @OnClick(R.id.geographic)
    public void geographic() {
        // geographic uses 9 and history uses 8, so subject numbers do not follow the order of the
        // buttons.
        id = 9;
        changeColor(geographic);
    }

    @OnClick(R.id.history)
    public void history() {
        id = 8;
        changeColor(history);
    }

    private void changeColor(TextView textView) {
        // Any subject tap sets the flag, even if the subject was tapped before; only primarySchool
        // clears it.
        isSelectSubject = true;
        Iterator<TextView> iterator = subjectTextview.iterator();
        while (iterator.hasNext()) {
            TextView item = iterator.next();
            item.setBackground(Utils.getDrawable(R.drawable.subject_textview));
        }
        textView.setBackground(Utils.getDrawable(R.drawable.subject_textview_click));
    }

    private void changeSchoolColor(TextView textView) {
        Iterator<TextView> iterator = schoolTextview.iterator();
        while (iterator.hasNext()) {
            TextView item = iterator.next();
            item.setBackground(Utils.getDrawable(R.drawable.subject_textview));
        }
        textView.setBackground(Utils.getDrawable(R.drawable.subject_textview_click));
    }

    private void changeTeachColor(TextView textView) {
        Iterator<TextView> iterator = teachTextview.iterator();
        while (iterator.hasNext()) {
            TextView item = iterator.next();
            item.setBackground(Utils.getDrawable(R.drawable.subject_textview));
        }
        textView.setBackground(Utils.getDrawable(R.drawable.subject_textview_click));
    }

    /**
     * Toggles the six subjects that are not Chinese, math or English. The call happens after the
     * level's offset and highlight are set, and it changes no selection state.
     */
    private void changeSubject(int visibility) {
        physical.setVisibility(visibility);
        chemical.setVisibility(visibility);
        biology.setVisibility(visibility);
        geographic.setVisibility(visibility);
        history.setVisibility(visibility);
        policy.setVisibility(visibility);
    }

    /**
     * The place group uses its own pair of shape drawables instead of the subject_textview
     * backgrounds that the other groups use.
     */
    private void changeWayColor(TextView textView) {
        Iterator<TextView> iterator = wayTextView.iterator();
        while (iterator.hasNext()) {
            TextView item = iterator.next();
            item.setBackground(Utils.getDrawable(R.drawable.select_way_shape));
        }
        textView.setBackground(Utils.getDrawable(R.drawable.select_way_click_shape));
    }

    @OnClick(R.id.find_teacher)
    public void findTeacher() {
        Map<String, String> params = new HashMap<>();
        // The sum is computed with whatever level and subject were last tapped, in either order.
        // For example, primary English gives 3 + 0 = "3".
        Constant.subjectID = Integer.toString(id + levelOffset);
        //没有选择科目时科目id为0
        if(!isSelectSubject) {
            Constant.subjectID = "0";
        }
        ActivitySwitcher.pushDefault(attachActivity, TeacherActivity.class);
        onDestroy();
    }

    @OnClick(R.id.back)
    public void setBack() {
        // Finishing the hosting activity leaves every value already written to Constant in place.
        getActivity().finish();
    }
}
