// Stand-in for top.defaults PickerView: only the members this app calls, on android.widget.NumberPicker.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/** A wheel showing getText() of each item; the listener hears of each item the wheel turns to. */
public class PickerView extends NumberPicker {
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public <T extends PickerItem> void setItems(List<? extends T> items, OnItemSelectedListener<T> listener) {
        final List<T> list = new ArrayList<>(items);
        String[] texts = new String[Math.max(1, list.size())];
        for (int i = 0; i < list.size(); i++) texts[i] = list.get(i).getText();
        if (list.isEmpty()) texts[0] = "";
        setOnValueChangedListener(null);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
        setEnabled(!list.isEmpty());
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < list.size()) listener.onItemSelected(list.get(newVal));
        });
    }

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }
}
