/*
 * Wraps one view as a fragment page, or an empty FrameLayout when it has none; the same view
 * object is returned on every rebuild.
 */
package com.oblatra.module;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * One page of CollapsibleTabView: shows the React child it is given, or nothing.
 */
public class TabFragment extends Fragment {

  private final View view;

  /**
   * The fragment framework re-creates fragments through the no-argument constructor, so a
   * re-created page has no view and shows an empty frame.
   */
  public TabFragment() {
    this(null);
  }

  public TabFragment(View view) {
    this.view = view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (view == null) {
      return new FrameLayout(requireContext());
    }
    // A page that is built again takes the same view back from its former parent.
    if (view.getParent() instanceof ViewGroup) {
      ((ViewGroup) view.getParent()).removeView(view);
    }
    return view;
  }
}
