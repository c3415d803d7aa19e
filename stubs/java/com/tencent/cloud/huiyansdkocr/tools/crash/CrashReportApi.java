// Stand-in for the Tencent Cloud (WeBank Huiyan) OCR SDK: the crash-reporting interface its CrashReportImpl implements.
package com.tencent.cloud.huiyansdkocr.tools.crash;

import android.content.Context;

/**
 * What the OCR SDK asks of its crash reporter.
 */
public interface CrashReportApi {
    void closeCrashReport();

    void initCrashReport(Context context);

    void setUserId(String openId);
}
