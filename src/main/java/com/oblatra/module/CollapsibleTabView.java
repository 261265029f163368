/*
 * Renders React child views as swipeable tabs. The view manager feeds children into an ordered
 * list. On the first layout with at least one child, the view inflates a coordinator layout into
 * itself, fills a ViewPager2 with one TabFragment per child, and links a TabLayout whose titles
 * come from the tabs array. Setup runs once, so children added or removed afterwards change the
 * list but not the pager.
 */
package com.oblatra.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.oblatra.kuber.R;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class CollapsibleTabView extends FrameLayout {

  /**
   * Serves fragments straight from its list, so the page count is the list size at each query and
   * each position maps to insertion order.
   */
  static class TabFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public TabFragmentAdapter(FragmentActivity fragmentActivity) {
      super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
      return fragments.get(position);
    }

    @Override
    public int getItemCount() {
      return fragments.size();
    }

    public void addFragment(Fragment fragment) {
      fragments.add(fragment);
    }
  }

  private final List<View> views;

  private ReadableArray tabs;

  private boolean initialized;

  public CollapsibleTabView(com.facebook.react.bridge.ReactContext context) {
    super(context);
    views = new ArrayList<>();
    initialized = false;
  }

  private FragmentActivity getActivity(ReactContext reactContext) {
    // The current activity must be a FragmentActivity, because any other type fails this cast, and
    // the adapter uses its fragment manager.
    return (FragmentActivity) reactContext.getCurrentActivity();
  }

  private void configureTab(TabLayout.Tab tab, int index) {
    // The tabs prop must hold a string at each page index; for example, three children need at
    // least three titles.
    tab.setText(tabs.getString(index));
  }

  private void disableTitle() {
    CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapse_toolbar);
    collapsingToolbarLayout.setTitleEnabled(false);
  }

  private void setupTabs() {
    final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    final View view = inflater.inflate(R.layout.coordinator_layout, this, true);

    ViewPager2 viewPager = view.findViewById(R.id.viewpager);
    setupViewPager(viewPager);

    TabLayout tabLayout = findViewById(R.id.tabs);
    new TabLayoutMediator(tabLayout, viewPager,
      (tab, index) -> CollapsibleTabView.this.configureTab(tab, index)).attach();
  }

  private void setupViewPager(ViewPager2 viewPager) {
    FragmentActivity fragmentActivity = getActivity((ReactContext) getContext());
    TabFragmentAdapter tabFragmentAdapter = new TabFragmentAdapter(fragmentActivity);
    int tabChildCount = getTabChildCount();
    if (tabChildCount > 0) {
      views.forEach(view -> tabFragmentAdapter.addFragment(new TabFragment(view)));
    } else {
      tabFragmentAdapter.addFragment(new TabFragment());
      tabFragmentAdapter.addFragment(new TabFragment());
      tabFragmentAdapter.addFragment(new TabFragment());
      tabFragmentAdapter.addFragment(new TabFragment());
    }
    viewPager.setAdapter(tabFragmentAdapter);
    tabFragmentAdapter.notifyDataSetChanged();
  }

  public void insertView(View view, Integer index) {
    // The index must lie between zero and the current size, as List.add requires.
    views.add(index, view);
  }

  public View getTabView(int index) {
    return views.get(index);
  }

  public void removeTab(int index) {
    // Calls the int overload, so this removes by position, not by object.
    views.remove(index);
  }

  public int getTabChildCount() {
    return views.size();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Waits for a child because the pager is filled from the views, and the flag keeps a later
    // layout pass from inflating a second copy.
    if (!initialized && !views.isEmpty()) {
      this.setupTabs();
      this.disableTitle();
      initialized = true;
    }
  }

  public void setTabs(ReadableArray tabs) {
    this.tabs = tabs;
  }

}
