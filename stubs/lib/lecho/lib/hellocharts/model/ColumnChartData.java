// Stand-in for hellocharts (lecho.lib.hellocharts, not served by a registry here): the model members DeviceFragment calls.
package lecho.lib.hellocharts.model;

import java.util.List;

public class ColumnChartData {
    private final List<Column> columns;
    private Axis axisXBottom;
    private Axis axisYLeft;

    public ColumnChartData(List<Column> columns) {
        this.columns = columns;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setAxisXBottom(Axis axis) {
        axisXBottom = axis;
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public void setAxisYLeft(Axis axis) {
        axisYLeft = axis;
    }

    public Axis getAxisYLeft() {
        return axisYLeft;
    }
}
