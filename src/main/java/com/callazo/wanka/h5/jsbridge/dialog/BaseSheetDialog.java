/*
 * Abstract base for full-window sheet dialogs. init inflates view_alert_dialog, keeps its
 * dialog_bg LinearLayout as the container, installs it as the content view, adds the subclass view
 * from createContentView into it, and stretches the window to MATCH_PARENT both ways. setGravity
 * then positions the content inside the container, using padding for the side margins.
 */
package com.callazo.wanka.h5.jsbridge.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.callazo.wanka.R;

public abstract class BaseSheetDialog extends Dialog {

    /**
     * Assigned in init; it must be set before setDialogView adds the subclass view to it.
     */
    public LinearLayout mDialogBg;
    /**
     * 上下文
     */
    public Context context;
    /**
     * 创建子视图
     */
    public abstract View createContentView();

    public BaseSheetDialog(@NonNull Context context) {
        super(context, R.style.AlertDialogStyle);
        this.context = context;
        // init runs inside the super constructor call of any subclass, so createContentView
        // executes before the subclass's field initializers and constructor body have run.
        init();
    }

    public BaseSheetDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }


    /**
     * 设置相关的属性
     * @param view
     */
    private void setDialogView (View view){
        // A null content view leaves the container empty, without failing.
        if (view != null) {
            mDialogBg.addView(view);
        }
    }
    /**
     * 初始化相关设置
     */
    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        this.mDialogBg = (LinearLayout) view.findViewById(R.id.dialog_bg);

        // The content must be set before getWindow().setLayout below, so that the MATCH_PARENT
        // size applies to the installed layout.
        setContentView(view);

        View dialogView = createContentView();
        setDialogView(dialogView);

        Window window = getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * 外部调用
     * 设置弹出窗体显示的位置，以及和屏幕左右边缘的距离
     * @param gravity 窗体位置
     * @param leftMargin    左距离
     * @param rightMargin    右距离
     */
    protected void setGravity(int gravity, int leftMargin, int rightMargin){
        mDialogBg.setPadding(leftMargin,0,rightMargin,0);
        //重新组装可用的做为内容区的gravity
        if(gravity!=Gravity.TOP && gravity!=Gravity.BOTTOM){
            gravity = Gravity.CENTER;
        }
        mDialogBg.setGravity(gravity);
    }

    public void setGravity(int gravity) {
        // Applies no side padding.
        setGravity(gravity, 0, 0);
    }

}
