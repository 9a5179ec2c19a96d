// Stand-in for hellocharts' lecho.lib.hellocharts.util.ChartUtils (not served by a registry here).
package lecho.lib.hellocharts.util;

import android.graphics.Color;

public class ChartUtils {
    private static final int[] COLORS = {Color.parseColor("#33B5E5"), Color.parseColor("#AA66CC"),
            Color.parseColor("#99CC00"), Color.parseColor("#FFBB33"), Color.parseColor("#FF4444")};
    private static int sIndex;

    /** 轮流取一个颜色 */
    public static int pickColor() {
        // Colors come in turn here, while hellocharts picks one at random.
        return COLORS[sIndex++ % COLORS.length];
    }
}
