/*
 * Toast subclass that adds nothing except a static shared Toast field, which starts as null.
 */
package com.megvii.liveness;

import android.content.Context;
import android.widget.Toast;

public class CustomToast extends Toast {

    public static Toast toast = null;

    public CustomToast(final Context context) {
        super(context);

    }

}
