/*
 * Shows a column chart of sample values with a button that cycles through day, week and month
 * modes. onCreateView binds the views, sets up the top bar, finds the chart view and draws the day
 * mode. Each button click advances index, wraps it back to 0 after 2, redraws the chart and
 * relabels the button. Every redraw builds eight random columns with fixed axis labels and
 * animates them toward new random heights, and then runs the step for the current mode.
 */
package com.calsalio.linnei.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class DeviceFragment extends BaseFragment {
    private ColumnChartData chartData;
    private ColumnChartView chartView;

    /**
     * Mode codes stored in index: 0 is day, 1 is week and 2 is month, matching the switch cases in
     * generateData and setButtonText.
     */
    private static final int DAY_DATA=0;
    private static final int WEEK_DATA=1;
    private static final int MONTH_DATA=2;
    /**
     * Current mode. It starts at 0 to match the day data drawn in onCreateView, and onClick keeps
     * it in 0..2 through resetIndex.
     */
    private int index = 0;

    @InjectView(R.id.topbar_back_iv)
    ImageView topbar_back_iv;
    @InjectView(R.id.topbar_title_tv)
    TextView topbar_title_tv;
    @InjectView(R.id.topbar_more_iv)
    ImageView topbar_more_iv;
    @InjectView(R.id.button) Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // Inflated with no parent, so the layout parameters of the layout's root are not resolved
        // against the container.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_device, null);
        ButterKnife.inject(this, rootView);
        initTopBar();
        // initChart must run before generateData, because generateDefaultData writes into
        // chartView.
        initChart(rootView);
        generateData(DAY_DATA);
        return rootView;
    }

    private void initChart(View rootView) {
        chartView = rootView.findViewById(R.id.chart);
    }

    /**
     *
     * @param index
     *          0 --day
     *          1 --week
     *          2--month
     */
    private void generateData(int index){
        // The default chart is rebuilt on every call, whatever the mode; an index outside 0..2
        // leaves only that chart.
        generateDefaultData();
        switch (index) {
            case 0:
                generateDayData();
                break;
            case 1:
                generateWeekData();
                break;
            case 2:
                generateMonthData();
                break;
            default:
                break;
        }
    }

    private void generateDefaultData() {
        // One value per column across eight columns. Each value starts at a random 0..1 times 50
        // plus 5, so between 5 and 55; for example, 0.4 gives 25.
        final int numSubColumns = 1;
        final int numColumns = 8;
        Axis axisX = new Axis();  // 横坐标
        Axis axisY = new Axis();  // 纵坐标
        axisX.setName("Axis X");
        setAxisXLable(numColumns, axisX);
        axisY.setName("Axis Y");

        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        for (int i = 0; i < numColumns; ++i) {

            values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubColumns; ++j) {
                values.add(new SubcolumnValue((float) Math.random() * 50f + 5, ChartUtils.pickColor()));
            }

            Column column = new Column(values);
            column.setHasLabels(true);
            columns.add(column);
        }

        chartData = new ColumnChartData(columns);

        chartData.setAxisXBottom(axisX);
        chartData.setAxisYLeft(axisY);

        // The new data replaces whatever the chart showed before. prepareDataAnimation then gives
        // each value a target, so the animation moves every column from its start height to a
        // fresh random height between 0 and 100.
        chartView.setColumnChartData(chartData);
        prepareDataAnimation();
        chartView.startDataAnimation();

    }

    /**
     * Labels x positions 0 to numColumns-1. Position 0 reads 'lol' and every other position reads
     * 'dota', because case 1 and default add the same text.
     */
    private void setAxisXLable(int numColumns, Axis axisX) {
        List<AxisValue> lable = new ArrayList<>();
        for (int i=0; i<numColumns; i++){
            switch (i){
                case 0:
                lable.add(new AxisValue(i, "lol".toCharArray()));
                    break;
                case 1:
                    lable.add(new AxisValue(i, "dota".toCharArray()));
                    break;
                default:lable.add(new AxisValue(i, "dota".toCharArray()));
                    break;
            }

        }
        axisX.setValues(lable);
    }

    private void prepareDataAnimation() {
        for (Column column : chartData.getColumns()) {
            for (SubcolumnValue value : column.getValues()) {
                value.setTarget((float) Math.random() * 100);
            }
        }
    }

    private void generateDayData() {

    }

    private void generateWeekData() {

    }

    private void generateMonthData() {
    }

    /**
     * Adjusts the shared top bar for this screen: the back arrow is hidden, the more icon is shown
     * and the title is set.
     */
    private void initTopBar() {
        topbar_back_iv.setVisibility(View.GONE);
        topbar_more_iv.setVisibility(View.VISIBLE);
        topbar_title_tv.setText("我的设备");
    }

    @OnClick(R.id.button) public void onClick(View view) {
        // Example: from index 2, a click makes 3, resetIndex wraps it to 0, and the day chart and
        // the day label appear again.
        index++;
        resetIndex();
        generateData(index);
        setButtonText();
    }

    private void setButtonText() {
        // Only 0 to 2 have a label, and any other value would leave the old text in place; after
        // resetIndex, onClick only ever passes 0 to 2.
        switch (index){
            case 0:
                button.setText("日记录");
                break;
            case 1:
                button.setText("周记录");
                break;
            case 2:
                button.setText("月记录");
                break;
        }
    }

    private void resetIndex() {
        // Testing only for exactly 3 is enough, because onClick raises index by one at a time
        // starting from 0.
        if (index == 3){
            index = 0;
        }
    }
}
