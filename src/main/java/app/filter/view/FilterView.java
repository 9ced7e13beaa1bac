/*
 * Bottom part of a list filter panel, with three preset tabs, start and end time fields that open
 * a date-time picker, and reset and complete buttons, all routed through onClick. The selection
 * lives in selectedTab, startTime and endTime. Choosing a tab clears the times here, and
 * DateClickHandler clears the tab when it accepts a picked date. Completing copies that state into
 * the shared ScreenBean and passes it to searchListener, which must be set through
 * setCompleteSearchLisiener beforehand and must be an AssessListFragment, because onClick casts
 * it.
 */
package app.filter.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.assess.ui.AssessListFragment;
import app.base.ui.util.UiUtil;
import app.screen.ScreenBean;
import app.screen.ScreenFilterListener;

import com.torlelix.thunderfire.R;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 *列表筛选满荡下面部分View
 */
public class FilterView extends LinearLayout implements View.OnClickListener {
    /**
     * 0 is the selectedTab value for no preset tab; tabs one to three set it to 1, 2 and 3.
     */
    public static final int defaultValue = 0;
    public final Context context;
    public TextView resetButton;
    public TextView filterButton;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView tabOne;
    public TextView tabTwo;
    public TextView tabThree;
    public RelativeLayout startTimeLayout;
    public RelativeLayout endTimeLayout;
    public ScreenFilterListener searchListener;
    public ScreenBean params;

    public TimePickerView dialog;
    /**
     * Milliseconds when the picker was last shown; DateClickHandler compares the picked date
     * against this moment.
     */
    public long clickTime;
    public int selectedTab = defaultValue;
    /**
     * An empty string means no time has been chosen; complete copies these strings into params.
     */
    public String startTime = "";
    public String endTime = "";

    public FilterView(Context context){
        super(context, null, 0);
        this.context = context;
        setBackgroundColor(Color.WHITE);
        View view = inflate(this.context, R.layout.view_screen_filter, this);
        tabOne = view.findViewById(R.id.tv_one);
        tabTwo = view.findViewById(R.id.tv_two);
        tabThree = view.findViewById(R.id.tv_three);
        startTimeText = view.findViewById(R.id.tv_startTime);
        endTimeText = view.findViewById(R.id.tv_endTime);
        resetButton =  view.findViewById(R.id.tv_filter_reset);
        filterButton = view.findViewById(R.id.tv_filter_complete);
        startTimeLayout = view.findViewById(R.id.begin_time);
        endTimeLayout = view.findViewById(R.id.ll_end_time);

        tabOne.setOnClickListener(this);
        tabTwo.setOnClickListener(this);
        tabThree.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        // A single ScreenBean is reused, so every completion hands the listener the same object.
        params = new ScreenBean();
    }

    /**
     * 恢复tab样式
     */
    public void resetTabStyles(){
        // Greys all three tabs on white; tab clicks call this first and then highlight the chosen
        // one.
        UiUtil.setText(this, R.color.black_45, tabOne);
        UiUtil.setText(this, R.color.black_45, tabTwo);
        UiUtil.setText(this, R.color.black_45, tabThree);
        UiUtil.setBackground(this, R.color.white, tabOne);
        UiUtil.setBackground(this, R.color.white, tabTwo);
        UiUtil.setBackground(this, R.color.white, tabThree);
    }

    /**
     * The placeholder texts must match the ones DateClickHandler checks to recognise a field that
     * has not been picked.
     */
    public void resetTimeTexts(){
        startTime = "";
        endTime = "";
        startTimeText.setText("初始时间");
        endTimeText.setText("结束时间");
    }

    /**
     * Restores the look and placeholders only; startTime and endTime are left as they are, which
     * is why reset clears them itself.
     */
    public void resetTimeStyles(){
        UiUtil.setText(this, R.color.black_45, startTimeText);
        UiUtil.setBackground(this, R.color.white, startTimeText);
        startTimeText.setText("初始时间");
        UiUtil.setText(this, R.color.black_45, endTimeText);
        UiUtil.setBackground(this, R.color.white, endTimeText);
        endTimeText.setText("结束时间");
    }

    /**
     * 日期时间选择控件
     */
    private void showPickerView(View view) {
        //时间选择器

        PickerOptions builder = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        builder.context = context;
        // A new handler and a new TimePickerView are built every time the picker opens.
        DateClickHandler handler = new DateClickHandler(this);
        //时间选择后回调
        builder.timeSelectListener = handler;
        builder.timeSelectChangeListener =DefaultCallback.INSTANCE;
        //显示时间
        boolean[] type = {true, true, true, true, true, true};
        builder.type = type;
        builder.isDialog = true;
        builder.cancelListener = EmptyClickListener.INSTANCE;

        dialog = new TimePickerView(builder);
        Dialog dialogWindow = dialog.getDialog();
        if (dialogWindow != null) {
            // Stretches the picker container to full width at the bottom, with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            dialog.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialogWindow.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.PickerViewAnimation);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.1f);

            }
        }
        // The tapped layout goes to show, so DateClickHandler can tell start from end by its id.
        dialog.show(view);
        // Set after show, so the limit is the moment the picker appeared, not the moment a date is
        // confirmed.
        clickTime = System.currentTimeMillis();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                // Tapping the tab that is already selected returns early and keeps the current
                // state.
                if (selectedTab ==1)
                    return;
                selectedTab = 1;
                //重置时间
                resetTimeTexts();
                resetTabStyles();
                UiUtil.setText(this,R.color.white,tabOne);
                tabOne.setBackgroundColor(getResources().getColor(R.color.mainColor));
                resetTimeStyles();
                break;
            case R.id.tv_two:
                if (selectedTab ==2)
                    return;
                selectedTab = 2;
                resetTimeTexts();
                resetTabStyles();
                UiUtil.setText(this,R.color.white,tabTwo);
                tabTwo.setBackgroundColor(getResources().getColor(R.color.mainColor));
                resetTimeStyles();
                break;
            case R.id.tv_three:
                if (selectedTab ==3)
                    return;
                selectedTab = 3;
                resetTimeTexts();
                resetTabStyles();
                UiUtil.setText(this,R.color.white,tabThree);
                tabThree.setBackgroundColor(getResources().getColor(R.color.mainColor));
                resetTimeStyles();
                break;
            // Both time fields open the same picker; only the view passed to it differs.
            case R.id.begin_time://开始时间
            case R.id.ll_end_time://结束时间
                showPickerView(v);
                break;
            case R.id.tv_filter_reset:
                selectedTab=0;
                resetTabStyles();
                // Cleared here because resetTimeStyles changes only the text views, not these
                // strings.
                startTime = "";
                endTime = "";
                resetTimeStyles();
                params.startTime = "";
                params.endTime = "";
                break;
            case R.id.tv_filter_complete:
                // Copies the current tab and time strings into params; position and title are
                // fixed values.
                params.timeFlag =selectedTab;
                params.position = 2;
                params.startTime = startTime;
                params.endTime = endTime;
                params.titleContent = "筛选";
                ((AssessListFragment)searchListener).handleScreenInfo(params);
                break;
            default:
                break;
        }
    }

    /**
     * Only stores the listener, which is read when complete is tapped.
     */
    public void setCompleteSearchLisiener(ScreenFilterListener listener){
        searchListener = listener;
    }
}
