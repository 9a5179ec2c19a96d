package com.calsalio.linnei.base;

import android.app.Fragment;

/**
 * 所有 Fragment 的基类
 */
public class BaseFragment extends Fragment {
}
