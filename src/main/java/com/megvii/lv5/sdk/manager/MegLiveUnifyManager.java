/*
 * Base class for the liveness managers, holding the vertical detection mode constants and default
 * getBuildInfo and getVersion methods that return fixed strings after touching the unify runtime
 * holder.
 */
package com.megvii.lv5.sdk.manager;

import com.megvii.liveness.UnifyEngine;
import com.megvii.liveness.UnifyRuntime;

public abstract class MegLiveUnifyManager {
  public static final int DETECT_VERITICAL_KEEP = 1;
  public static final int DETECT_VERITICAL_FRONT = 2;
  public static final int DETECT_VERITICAL_DISABLE = 3;

  public String getBuildInfo() {
    UnifyEngine unifyEngine = UnifyRuntime.engine;
    UnifyRuntime.Holder.INSTANCE.getClass();
    return "9b20df613945ee8c5d363a00c229c68f84aa352e,124,20250528140059";
  }

  public String getVersion() {
    UnifyEngine unifyEngine = UnifyRuntime.engine;
    UnifyRuntime.Holder.INSTANCE.getClass();
    return "MegLiveStill 5.8.5A";
  }
}
