// Stand-in for hellocharts (lecho.lib.hellocharts, not served by a registry here): the model members DeviceFragment calls.
package lecho.lib.hellocharts.model;

public class AxisValue {
    final float value;
    final char[] label;

    public AxisValue(float value, char[] label) {
        this.value = value;
        this.label = label;
    }
}
