package com.calsalio.linnei.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * 未归类的小工具
 */
public class UnSortUtils {

    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }
}
