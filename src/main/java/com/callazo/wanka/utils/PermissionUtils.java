package com.callazo.wanka.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.callazo.wanka.R;
import com.callazo.wanka.base.CommonDialog;
import com.callazo.wanka.manager.DialogManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with one listener for the outcome.
 *
 * <p>Granted already: onGranted at once. Otherwise the Activity's runtime-permission API asks the
 * user (through a view-less Fragment added to the Activity, which receives the answer). Then:
 * all granted: onGranted; some refused while the system may still ask again: onDenied with the
 * refused permissions; some refused for good ("don't ask again"): onAlwaysDeniedPermission, and
 * when isUserDefultDialog() is true also a dialog built from onAlwaysDeniedData() whose buttons
 * call onDefultDialogPrositiveClick / onDefultDialogNegativeClick.
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "com.callazo.wanka.utils.PermissionUtils";
    private static final int REQUEST_CODE = 0x5045;

    /** Text of the dialog shown after a permission was refused for good. */
    public static class PermissionDialogMessage {
        public String title;
        /** The explanation; message is used when content is empty. */
        public String content;
        public String message;
        public int iconRes;
        /** Button texts; empty means "取消" and "去设置". */
        public String negativeText;
        public String positiveText;
    }

    public interface PermissionQuestListener {
        void onGranted();

        void onDenied(List<String> deniedPermissions);

        void onAlwaysDeniedPermission();

        /** Whether to show the dialog built from onAlwaysDeniedData after a refusal for good. */
        boolean isUserDefultDialog();

        PermissionDialogMessage onAlwaysDeniedData();

        void onDefultDialogPrositiveClick();

        void onDefultDialogNegativeClick();
    }

    public static void requestPermission(Context context, PermissionQuestListener listener, String... permissions) {
        Activity activity = CommonUtils.unwrapActivity(context);
        if (activity == null) {
            throw new IllegalArgumentException("permissions can only be requested from an Activity: " + context);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("permission answers need a FragmentActivity: " + activity);
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.request(listener, missing.toArray(new String[0]));
    }

    /** Sorts the answer into granted, refused (may ask again) and refused for good. */
    static void onResult(Activity activity, PermissionQuestListener listener, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        boolean deniedForGood = false;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                denied.add(permissions[i]);
                if (!activity.shouldShowRequestPermissionRationale(permissions[i])) {
                    deniedForGood = true;
                }
            }
        }
        if (permissions.length > 0 && denied.isEmpty()) {
            listener.onGranted();
        } else if (deniedForGood) {
            listener.onAlwaysDeniedPermission();
            if (listener.isUserDefultDialog()) {
                showDeniedDialog(activity, listener);
            }
        } else {
            listener.onDenied(denied);
        }
    }

    private static void showDeniedDialog(Activity activity, PermissionQuestListener listener) {
        PermissionDialogMessage data = listener.onAlwaysDeniedData();
        if (data == null || activity.isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_common_permission, null);
        if (data.iconRes != 0) {
            ((ImageView) view.findViewById(R.id.dialog_common_icon)).setImageResource(data.iconRes);
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(activity, 16);
        CommonDialog dialog = builder.setContentView3(view)
                .setTitle(data.title)
                .setMessage(TextUtils.isEmpty(data.content) ? data.message : data.content)
                .setNegativeButton(TextUtils.isEmpty(data.negativeText) ? "取消" : data.negativeText, v -> {
                    builder.dismiss();
                    listener.onDefultDialogNegativeClick();
                })
                .setPositiveButton(TextUtils.isEmpty(data.positiveText) ? "去设置" : data.positiveText, v -> {
                    builder.dismiss();
                    listener.onDefultDialogPrositiveClick();
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        new DialogManager().show(dialog, DialogManager.LOW_PRIORITY);
    }

    /**
     * View-less Fragment that asks for the permissions and receives the answer. One request at a
     * time: a new request while one is open replaces its listener.
     */
    public static class RequestFragment extends Fragment {

        private PermissionQuestListener listener;

        void request(PermissionQuestListener listener, String[] permissions) {
            this.listener = listener;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (requestCode != REQUEST_CODE || listener == null || getActivity() == null) {
                return;
            }
            PermissionQuestListener current = listener;
            listener = null;
            onResult(getActivity(), current, permissions, grantResults);
        }
    }
}
