// Stand-in for hellocharts (lecho.lib.hellocharts, not served by a registry here): the model members DeviceFragment calls.
package lecho.lib.hellocharts.model;

import java.util.List;

public class Column {
    private final List<SubcolumnValue> values;
    private boolean hasLabels;

    public Column(List<SubcolumnValue> values) {
        this.values = values;
    }

    public List<SubcolumnValue> getValues() {
        return values;
    }

    public void setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
    }

    public boolean hasLabels() {
        return hasLabels;
    }
}
