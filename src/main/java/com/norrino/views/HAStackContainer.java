/*
 * A FrameLayout that moves between inflated layouts like a stack of screens, sliding views left or
 * right. moveToView pushes the shown child onto backstack and animates a newly inflated layout in;
 * onBackPressed pops the last pushed view and animates it back in. During a transition both views
 * are children, with the outgoing view at index 0 and the incoming one at index 1. The incoming
 * animation's end listener then removes index 0. Each view this container inflates is tagged with
 * its layout id, which the save and restore methods use to rebuild the stack.
 */
package com.norrino.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.norrino.library.R;

import java.util.ArrayList;
import java.util.Stack;

import timber.log.Timber;

public class HAStackContainer extends FrameLayout {
  private static final String TAG = "HAContainer";
  private HAAnimationListener haAnimationListener;
  /**
   * Holds the views left behind by moveToView, newest on top. Once their exit animation ends they
   * are no longer children of this container.
   */
  private Stack<View> backstack = new Stack<>();
  private Animation outLeft;
  private Animation inRight;
  private Animation outRight;
  private Animation inLeft;
  private View currentView;

  public HAStackContainer(Context context) {
    super(context);
    setupAnimation();
  }

  public HAStackContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupAnimation();
  }

  public HAStackContainer(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupAnimation();
  }

  /**
   * Loads the four slide animations once per container, each with a linear interpolator. They are
   * shared by every transition, so each transition reassigns their listeners.
   */
  private void setupAnimation() {
    outLeft = AnimationUtils.loadAnimation(getContext(),R.anim.out_left);
    inRight = AnimationUtils.loadAnimation(getContext(),R.anim.in_right);
    inRight.setInterpolator(getContext(), android.R.interpolator.linear);
    outLeft.setInterpolator(getContext(),android.R.interpolator.linear);

    outRight = AnimationUtils.loadAnimation(getContext(),R.anim.out_right);
    outRight.setInterpolator(getContext(),android.R.interpolator.linear);
    inLeft = AnimationUtils.loadAnimation(getContext(),R.anim.in_left);
    inLeft.setInterpolator(getContext(),android.R.interpolator.linear);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // Temporarily pushes the shown child so the loop saves it along with the stack. The pop at the
    // end puts the stack back as it was.
    backstack.add(getChildAt(0));

    Bundle bundle = new Bundle();

    Parcelable superState = super.onSaveInstanceState();
    bundle.putParcelable("SUPERSTATE", superState);

    final ArrayList<Integer> viewLayoutIDList = new ArrayList<>();

    // Walks the stack from top to bottom. Ids are inserted at the front, so the list ends up in
    // bottom-to-top order, and each state key uses the view's stack index. Example: stack [A, B]
    // plus shown view C gives state keys 2, 1, 0 for C, B, A and the id list [A, B, C].
    int stackSize = backstack.size();
    while (stackSize > 0) {
      SparseArray<Parcelable> childrenStates = new SparseArray<>();

      View pop = backstack.get(stackSize - 1);
      // Each saved view must carry its layout id as an Integer tag; unboxing a null tag throws
      // NullPointerException.
      viewLayoutIDList.add(0, (int) pop.getTag());
      pop.saveHierarchyState(childrenStates);

      stackSize--;
      bundle.putSparseParcelableArray("HA_CONTAINER_VIEW_STATE" + stackSize, childrenStates);
    }

    bundle.putIntegerArrayList("HA_CONTAINER_VIEW_LAYOUT_IDS", viewLayoutIDList);
    backstack.pop();
    return bundle;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    Bundle bundle = (Bundle) state;

    final ArrayList<Integer> viewLayoutIDList = bundle.getIntegerArrayList("HA_CONTAINER_VIEW_LAYOUT_IDS");

    Timber.tag(TAG).d("View layout list size " + viewLayoutIDList.size());
    // Rebuilds the stack from bottom to top, inflating each layout and applying the state saved
    // under the same index.
    for (int i = 0; i < viewLayoutIDList.size(); i++) {
      SparseArray<Parcelable> childrenStates = bundle.getSparseParcelableArray("HA_CONTAINER_VIEW_STATE"+i);

      int viewLayoutID = viewLayoutIDList.get(i);
      View view = LayoutInflater.from(getContext()).inflate(viewLayoutID, this, false);
      view.restoreHierarchyState(childrenStates);
      view.setTag(viewLayoutID);

      addViewToBackstack(view);
    }
    // The top of the rebuilt stack is the view that was shown at save time. Popping it leaves the
    // stack as it was saved and makes that view the visible child.
    View previousView = getPreviousView();
    addView(previousView);
    currentView = previousView;

    Parcelable superState = bundle.getParcelable("SUPERSTATE");
    super.onRestoreInstanceState(superState);
  }

  public void addViewToBackstack(View view) {
    backstack.add(view);
  }

  public View getPreviousView() {
    return backstack.pop();
  }

  /**
   * Returns false when there is no earlier view, so the caller can handle back itself.
   */
  public boolean onBackPressed() {
    if (backstack.isEmpty()) return false;

    View view = backstack.pop();
    if (view != null) {
      view.setVisibility(View.INVISIBLE);
      // Added invisible above the current child. outRight's start triggers inLeft, which shows
      // this view and, when it ends, removes child 0, the outgoing view.
      addView(view);

      inLeft.setAnimationListener(getInLeftListener(view));
      if (getChildAt(0) != null) {
        outRight.setAnimationListener(getOutRightListener(view));

        getChildAt(0).startAnimation(outRight);
      }

      currentView = view;
      return true;
    }

    return false;
  }

  public View setInitialView(int layoutId){
    return setInitialView(layoutId, false);
  }

  public View setInitialView(int layoutId, boolean clearBackstack) {
    if(clearBackstack) {
      backstack.clear();
    }

    // With clearBackstack the stack is emptied, but this method removes no existing children. The
    // tag lets onSaveInstanceState record this layout.
    View view = inflate(getContext(), layoutId, null);
    view.setTag(layoutId);
    addView(view);
    currentView = view;
    return view;
  }


  public View moveToView(int layoutId) {
    // Assumes the shown view is the only child. It is pushed before the transition so back
    // navigation can return to it.
    View currentLayout = getChildAt(0);
    addViewToBackstack(currentLayout);

    View view = inflate(getContext(), layoutId, null);
    view.setTag(layoutId);
    view.setVisibility(View.INVISIBLE);
    addView(view);

    // outLeft's start begins inRight on the new view. inRight makes that view visible, and when it
    // ends it removes the old view at index 0 and notifies haAnimationListener if one is set.
    outLeft.setAnimationListener(getOutLeftListener(view));
    inRight.setAnimationListener(getInRightListener(view));
    currentLayout.startAnimation(outLeft);

    currentView = view;
    // Returns the new view, which is child 1 while the old view is still attached.
    return getChildAt(1);
  }

  private Animation.AnimationListener getOutLeftListener(final View view) {
    return new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        view.startAnimation(inRight);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    };
  }

  private Animation.AnimationListener getOutRightListener(final View view) {
    return new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        view.startAnimation(inLeft);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    };
  }

  private Animation.AnimationListener getInLeftListener(final View view) {
    return new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        removeViewAt(0);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    };
  }

  private Animation.AnimationListener getInRightListener(final View view) {
    return new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        removeViewAt(0);
        if(haAnimationListener != null) {
          haAnimationListener.animationFinishedListener();
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    };
  }

  public View getCurrentView() {
    return currentView;
  }

  public void removeHaAnimationListener() {
    this.haAnimationListener = null;
  }

  public void setHaAnimationListener(HAAnimationListener animationListener) {
    this.haAnimationListener = animationListener;
  }

  /**
   * Sets the current view without inflating or adding it.
   *
   * @param layoutId       Layout Id (unused)
   * @param container      View to use as the current view
   * @return The given view
   */
  public View setInitialView(int layoutId, View container) {
    currentView = container;
    return container;
  }

  public interface HAAnimationListener {
    void animationFinishedListener();
  }
}
