/*
 * Shows dialogs one at a time, ordered by an integer priority. show() displays a dialog at once
 * when nothing is showing. It replaces the current dialog when the new priority is strictly
 * higher, and otherwise adds the new dialog to a priority queue. The current dialog's dismiss
 * listener pulls the highest-priority queued entry, so dialogs appear in turn as each one closes,
 * and a replaced dialog goes back into the queue to reappear later. The queue and the current
 * dialog are plain fields with no synchronization.
 */
package com.callazo.wanka.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.callazo.wanka.utils.CommonUtils;

import java.util.PriorityQueue;
import java.util.Queue;

/**
 * 提示框管理类
 */
public class DialogManager {

  /**
   * Higher values win: update (22) outranks privacy policy (19), then last-affirm (18), order
   * price flag (17), webview (10), low (1) and the quota animation (0).
   */
  public static final int LOW_PRIORITY = 1;// 优先级低
  public static final int WEBVIEW_PRIORITY = 10;
  public static final int UPDATE_PRIORITY = 22;
  public static final int PRIVCY_POLICY_PRIORITY = 19; // 隐私政策优先级
  public static final int PROMOTE_QUOTA_ANIM_PRIORITY = 0; // 额度爬楼动画
  public static final int ORDER_PRICE_FLAG_PRIORITY = 17;

  public static final int LASTAFFIRM_PRIORITY = 18;

  private PriorityDialog mCurrentDialog;
  private OnDialogShowListener mOnDialogShowListener;
  /**
   * The PriorityQueue orders entries with PriorityDialog.compareTo, which puts the highest
   * priority at the head.
   */
  private Queue<PriorityDialog> mPriorityDialogQueue = new PriorityQueue<>();

  public static class PriorityDialog implements Comparable {
    Dialog mDialog;
    int priority;

    public PriorityDialog(Dialog dialog, int priority) {
      mDialog = dialog;
      this.priority = priority;
    }

    @Override
    public int compareTo(@NonNull Object o) {
      if (!(o instanceof PriorityDialog)) {
        return 0;
      }
      PriorityDialog pDialog =
          (PriorityDialog) o;
      // Subtracting in this order sorts in descending order: comparing 22 with 10 gives 10 - 22 =
      // -12, so 22 is polled first. Equal priorities compare as 0, and PriorityQueue promises no
      // order between them.
      return pDialog.getPriority() - getPriority();
    }

    public void dismiss() {
      try {
        if (mDialog != null) {
          mDialog.dismiss();
        }
      } catch (Exception e) {

      }
    }

    public int getPriority() {
      return priority;
    }

    public boolean isShowing() {
      if (mDialog != null) {
        return mDialog.isShowing();
      }
      return false;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
      mDialog.setOnDismissListener(dismissListener);
    }

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
      mDialog.setOnShowListener(showListener);
    }

    public void show() {
      if (mDialog != null) {
        Activity activity = CommonUtils.unwrapActivity(mDialog.getContext());
        // If the host activity cannot be unwrapped or is finishing, the dialog is quietly not
        // shown. isShowing() then reports false, so the next show() call on the manager replaces
        // it directly.
        if (activity != null && !activity.isFinishing()) {
          mDialog.show();
        }
      }
    }
  }

  private static class OnDismissListenerWrapper
      implements DialogInterface.OnDismissListener {
    DialogInterface.OnDismissListener delegate;

    @Override
    public void onDismiss(DialogInterface dialog) {
      if (delegate != null) {
        delegate.onDismiss(dialog);
      }
    }
  }

  public interface OnDialogShowListener {
    void onShow(int priority);
  }

  private void setCurrentDialog(PriorityDialog currentDialog) {
    mCurrentDialog = currentDialog;
    // The lambda reads the field mCurrentDialog when the dismissal fires, not the dialog it was
    // registered on, and moves on only if that current dialog is no longer showing.
    mCurrentDialog.setOnDismissListener(dialog -> {
      if (!mCurrentDialog.isShowing()) {
        showNextDialog();
      }
    });
    mCurrentDialog.setOnShowListener(dialog -> {
      if (mOnDialogShowListener != null) {
        // Reports the priority of whichever dialog is current when the show event fires.
        mOnDialogShowListener.onShow(mCurrentDialog.getPriority());
      }
    });
    mCurrentDialog.show();
  }

  private void showNextDialog() {
    // poll() returns null on an empty queue, which ends the chain and leaves mCurrentDialog
    // pointing at the dismissed dialog.
    PriorityDialog priorityDialog = mPriorityDialogQueue.poll();
    if (priorityDialog == null) {
      return;
    }
    setCurrentDialog(priorityDialog);
  }

  /**
   * 是否包含该优先级
   */
  public boolean isContain(int priority) {
    if (mPriorityDialogQueue != null) {
      // Only queued dialogs are checked; the dialog on screen is not in the queue, so isShowing
      // covers that one.
      for (PriorityDialog priorityDialog : mPriorityDialogQueue) {
        if (priorityDialog.getPriority() == priority) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean isShowing(int priority) {
    if (mCurrentDialog != null) {
      // 当前是否为该优先级
      if (priority == mCurrentDialog.getPriority())
        return mCurrentDialog.isShowing();
    }
    return false;
  }

  /**
   * 移除某个等级
   */
  public void removeDialog(int priority) {
    // Removes only the first match in iteration order, and returning right after remove() stops
    // the loop from going on over the changed queue. Other dialogs with the same priority stay
    // queued.
    for (PriorityDialog priorityDialog : mPriorityDialogQueue) {
      if (priorityDialog.getPriority() == priority) {
        mPriorityDialogQueue.remove(priorityDialog);
        return;
      }
    }
  }

  public void setOnCurrentDialogShowListener(OnDialogShowListener onDialogShowListener) {
    mOnDialogShowListener = onDialogShowListener;
  }

  /**
   * 按优先级显示弹窗：优先级高于当前显示的弹窗时替换当前弹窗，否则加入队列等待显示
   *
   * @param dialog 弹窗
   */
  public void show(Dialog dialog, int dialogPriority) {
    PriorityDialog priorityDialog = new PriorityDialog(dialog, dialogPriority);
    if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
      if (priorityDialog.getPriority() > mCurrentDialog.getPriority()) {
        // 暂时关闭当前对话框，放回队列，之后按优先级顺位显示
        mCurrentDialog.setOnDismissListener(null);
        mCurrentDialog.dismiss();
        // The replaced dialog is queued again and shows after the new one closes. For example,
        // with 10 on screen and 22 incoming, 22 shows, and dismissing it polls 10 back.
        mPriorityDialogQueue.add(mCurrentDialog);
        setCurrentDialog(priorityDialog);
      } else {
        // 将要显示的对话框优先级小于等于正在显示的对话框的优先级，不显示，加入队列
        mPriorityDialogQueue.add(priorityDialog);
      }
    } else {
      // Nothing is showing, or no dialog has been shown yet, so the new dialog goes straight on
      // screen without touching the queue.
      setCurrentDialog(priorityDialog);
    }
  }

}
