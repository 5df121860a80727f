/*
 * Binds a layout that holds a bottom app bar, a floating action button and a bottom navigation
 * view. inflate looks up those three children by id and throws, naming the first one that is
 * missing. Only the root is stored, so callers who need the children must find them again through
 * getRoot.
 */
package com.gallatro.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityMain1Binding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * bottomAppBar, container, fab and navigation must be non-null here, yet none of them is kept.
   */
  public ActivityMain1Binding(@NonNull CoordinatorLayout rootView, @NonNull BottomAppBar bottomAppBar,
      @NonNull CoordinatorLayout container, @NonNull FloatingActionButton fab,
      @NonNull BottomNavigationView navigation) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558435, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = 2131361928;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(root, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and no null check. The cast fails
      // if the root is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) root;

      id = 2131362112;
      FloatingActionButton fab = ViewBindings.findChildViewById(root, id);
      if (fab == null) {
        break missingId;
      }

      // This navigation id is the same one that ActivityMainBinding uses for its
      // bottomNavigationView.
      id = 2131362279;
      BottomNavigationView navigation = ViewBindings.findChildViewById(root, id);
      if (navigation == null) {
        break missingId;
      }

      // The root is passed both as rootView and, earlier, as container, so both arguments refer to
      // the same object.
      return new ActivityMain1Binding((CoordinatorLayout) root, bottomAppBar, container, fab,
          navigation);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
