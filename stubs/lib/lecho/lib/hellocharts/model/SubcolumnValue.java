// Stand-in for hellocharts (lecho.lib.hellocharts, not served by a registry here): the model members DeviceFragment calls.
package lecho.lib.hellocharts.model;

public class SubcolumnValue {
    private float value;
    private float origin;
    private float target;
    private final int color;

    public SubcolumnValue(float value, int color) {
        this.value = this.origin = this.target = value;
        this.color = color;
    }

    public void setTarget(float target) {
        this.origin = value;
        this.target = target;
    }

    /** 动画进度 0..1：值从起点走向目标 */
    public void update(float scale) {
        value = origin + (target - origin) * scale;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
