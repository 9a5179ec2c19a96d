/*
 * Shows a full-width popup with four actions at the bottom of a host window, dims that window
 * while it is open and restores it when the popup closes. popUp inflates the layout, builds a
 * focusable PopupWindow, shows it at the bottom, dims the window, and registers a dismiss listener
 * that undims and then clears both static references. The four items share one click listener,
 * which dismisses the popup before it acts on the tapped id. The host window and popup live in
 * static fields, so only the popup from the latest popUp call is tracked. backgroundAlpha works
 * only while mWindow is set, that is, between popUp and dismiss.
 */
package com.calsalio.linnei.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.calsalio.comres.view.dialog.CommonToast;
import com.calsalio.linnei.R;
import com.calsalio.linnei.ui.activity.login.FindPwdByPhoneAty;
import com.calsalio.linnei.ui.activity.login.RegisterByPhoneAty;

public class BottomPopup {

    /**
     * Popup from the latest popUp call; the shared click listener dismisses it, and it is nulled
     * on dismiss.
     */
    private static PopupWindow mPopupWindow;
    /**
     * Host window whose alpha is changed; it must be non-null whenever backgroundAlpha runs.
     */
    private static Window mWindow;

    public static void popUp(Window win, Context context, View parent) {
        mWindow = win;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View popupLayout = layoutInflater.inflate(R.layout.widgt_popup_bottom, null);

        mPopupWindow = new PopupWindow(popupLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A fully transparent background (alpha 0), so only the inflated layout's own look shows.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); //还其的背影
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_bottom_anim_style);
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // Lowers the whole host window to 70% opacity; it goes back to 1 when the popup is
        // dismissed.
        backgroundAlpha(0.7f);//Dim
        //pop消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // Undims first and clears the fields afterwards, because backgroundAlpha reads mWindow
            // and would fail once it is null.
            @Override
            public void onDismiss() {
                //pop消失还原背影
                backgroundAlpha(1f);
                //不再持有界面的窗口和弹窗
                mWindow = null;
                mPopupWindow = null;
            }
        });
        // All four items go through mPopupOnClickListener, which dispatches on the view id.
        popupLayout.findViewById(R.id.tv_bottom_pop_switch).setOnClickListener(mPopupOnClickListener);
        popupLayout.findViewById(R.id.tv_bottom_pop_regist).setOnClickListener(mPopupOnClickListener);
        popupLayout.findViewById(R.id.tv_bottom_pop_forget_pass).setOnClickListener(mPopupOnClickListener);
        popupLayout.findViewById(R.id.tv_bottom_pop_cancel).setOnClickListener(mPopupOnClickListener);
    }

    /**
     * Changes the alpha of the entire host window through its layout params, not the popup's.
     */
    private static void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = bgAlpha;
        mWindow.setAttributes(lp);
    }

    /**
     * 为弹出层的每个item添加点击监听
     */
    static View.OnClickListener mPopupOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing runs onDismiss, which nulls both static fields, so the code below must
            // use only the clicked view's context.
            mPopupWindow.dismiss();
            Context context = v.getContext();
            // Register and forgot-password start their activities; switch and cancel only show a
            // toast.
            switch (v.getId()) {
                case R.id.tv_bottom_pop_switch:
                    CommonToast.showToast(context,"1");
                    break;
                case R.id.tv_bottom_pop_regist:
                    context.startActivity(new Intent(context, RegisterByPhoneAty.class));
                    break;
                case R.id.tv_bottom_pop_forget_pass:
                    context.startActivity(new Intent(context, FindPwdByPhoneAty.class));
                    break;
                case R.id.tv_bottom_pop_cancel:
                    CommonToast.showToast(context,"4");
                    break;
                default:
                    break;
            }
        }
    };

}
