// Stand-in for hellocharts (lecho.lib.hellocharts, not served by a registry here): the model members DeviceFragment calls.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class Axis {
    private String name;
    private List<AxisValue> values = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setValues(List<AxisValue> values) {
        this.values = values;
    }

    /** 第index列下方的标签，没有时为null */
    public String getLabel(int index) {
        for (AxisValue v : values) {
            if ((int) v.value == index) return new String(v.label);
        }
        return null;
    }
}
