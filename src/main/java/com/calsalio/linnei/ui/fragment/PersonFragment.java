/*
 * Inflates the person screen layout with no parent and returns it as the fragment's view; no views
 * are bound and no data is loaded.
 */
package com.calsalio.linnei.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsalio.linnei.R;
import com.calsalio.linnei.base.BaseFragment;

public class PersonFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_person, null);

        return rootView;
    }

}
