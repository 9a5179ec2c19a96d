/*
 * Tracks four on/off reminder switches in one shared instance and maps their state to switch
 * icons. Each key is a distinct bit (1, 2, 4, 8) and all start off. setSwitch flips one switch and
 * reports the new state to the registered listener.
 */
package com.calsalio.linnei.manager;

import com.calsalio.linnei.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 开关按钮状态管理类
 */
public class SwitchManage {

    private static final int[] CHECK_IMAGE = new int[]{R.mipmap.switch_on};
    private static final int[] UNCHECK_IMAGE = new int[]{R.mipmap.switch_off};

    public static final int ERROR_REMIND = 0x01;
    public static final int CARE_REMIND = 0x02;
    public static final int CHANGE_REMIND = 0x04;
    public static final int EMERGENCY_REMIND = 0x08;

    private static SwitchManage mInstance;

    private static final int[] SWITCHES = new int[]{
            ERROR_REMIND,
            CARE_REMIND,
            CHANGE_REMIND,
            EMERGENCY_REMIND,
    };

    private Map<Integer, Boolean> mSwitchMap = new HashMap<>();


    private SwitchListener mListener;

    public interface SwitchListener {
        void stateChange(int key, boolean isOpen);
    }


    private SwitchManage() {
        initSwitchMap();
    }

    public static SwitchManage getInstance() {
        if (mInstance == null) {
            synchronized (SwitchManage.class) {
                if (mInstance == null) {
                    mInstance = new SwitchManage();
                }
            }
        }
        return mInstance;
    }

    /**
     * 根据开关类型和选中状态返回对应图标，未知类型返回-1
     *
     * @param status 开关类型
     */
    public int getDrawable(int status, boolean isCheck) {
        // Any of the four keys gets the on or off icon. For example, CARE_REMIND (2) with isCheck
        // true gives switch_on, while 3 matches no key and returns -1.
        int result = -1;
        for (int i = 0; i < SWITCHES.length; i++) {
            if (status == SWITCHES[i]) {
                result = isCheck ? CHECK_IMAGE[0] : UNCHECK_IMAGE[0];
                return result;
            }
        }

        return result;
    }

    /**
     * Returns the live map, so changes made by callers alter the stored states.
     */
    public Map getSwitchMap() {
        return mSwitchMap;
    }

    private void initSwitchMap() {
        mSwitchMap.put(ERROR_REMIND, false);
        mSwitchMap.put(CARE_REMIND, false);
        mSwitchMap.put(CHANGE_REMIND, false);
        mSwitchMap.put(EMERGENCY_REMIND, false);
    }

    /**
     * Toggles one switch, turning true into false and false into true. The index must be one of
     * the four keys and a listener must be set first, since the lookup is unboxed and the listener
     * is called with no check.
     */
    public void setSwitch(int index) {
        if (mSwitchMap.get(index)) {
            mSwitchMap.put(index, false);
            mListener.stateChange(index, false);

        } else {
            mSwitchMap.put(index, true);
            mListener.stateChange(index, true);
        }
    }

    public void setSwitchListener(SwitchListener listener) {
        mListener = listener;
    }
}
