// Stand-in for com.bigkoo.pickerview.OptionsPickerView: a dialog with one to three linked
// NumberPicker columns; 确定 reports the chosen indexes to OnOptionsSelectListener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private Dialog dialog;
    private TextView title;
    private NumberPicker[] columns = new NumberPicker[3];
    private boolean[] cyclic = new boolean[3];
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        title = new TextView(context);
        title.setPadding(30, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // This stub has only a 确定 button and lacks the library's cancel button.
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
            }
        });
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            columns[i] = new Column(context, i);
            columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    follow(((Column) picker).index);
                }
            });
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);
        // Unlike the library, which slides its picker up from the bottom of the screen, this stub
        // shows a plain Dialog at the default centered position.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setPicker(ArrayList<T> options1Items) {
        setPicker(options1Items, null, null, false);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    // The lists are read when the dialog is shown, so they may still be filled after this call.
    // The columns are always linked: column 2 lists options2Items.get(column 1), and so on.
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        columns[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        columns[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fill(0);
        dialog.show();
    }

    private List<T> itemsOf(int column) {
        int first = columns[0].getValue();
        if (column == 0) {
            return options1Items;
        } else if (column == 1) {
            return options2Items == null || first >= options2Items.size() ? null : options2Items.get(first);
        }
        if (options3Items == null || first >= options3Items.size()
                || columns[1].getValue() >= options3Items.get(first).size()) {
            return null;
        }
        return options3Items.get(first).get(columns[1].getValue());
    }

    // Puts the items of a column on its wheel and selects the first one, which refills the next column.
    private void fill(int column) {
        List<T> items = itemsOf(column);
        String[] names = new String[items == null || items.isEmpty() ? 1 : items.size()];
        names[0] = "";
        for (int i = 0; items != null && i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        NumberPicker picker = columns[column];
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(cyclic[column]);
        picker.setValue(0);
    }

    private void follow(int column) {
        if (column < 2) {
            fill(column + 1);
        }
    }

    // A wheel whose value, whether scrolled or set in code, refills the columns after it.
    private class Column extends NumberPicker {
        final int index;

        Column(Context context, int index) {
            super(context);
            this.index = index;
        }

        @Override
        public void setValue(int value) {
            super.setValue(value);
            follow(index);
        }
    }
}
