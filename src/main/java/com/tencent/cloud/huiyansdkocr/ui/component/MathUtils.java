/*
 * Scales a source size onto a target size while keeping the source aspect ratio. fitInside yields
 * a size that covers the target, and fitOutside yields one that fits within it. Both first match
 * the target width, then switch to matching the target height when the scaled height misses.
 * Results are truncated to int.
 */
package com.tencent.cloud.huiyansdkocr.ui.component;

import com.tencent.cloud.huiyansdkface.normal.tools.WLogger;

public class MathUtils {
    /**
     * 按源尺寸的宽高比缩放，获取能完全覆盖目标尺寸的最小矩形。
     *
     * @param source 输入的源尺寸信息
     * @param target 输入的目标尺寸信息
     * @return 最终得到的输出尺寸信息
     */
    public static final Size fitInside(Size source, Size target) {
        // Example: source 1600x1200 and target 800x1000 give ratio 2.0 and height 600. Since 600
        // is below 1000, newRatio is 0.6 and the width becomes 800 / 0.6 = 1333, returning
        // 1333x1000.
        float ratio = (1.0f * source.width) / target.width;
        int height = (int) (source.height / ratio);
        WLogger.d("MathUtils", "radio:" + ratio);
        WLogger.d("MathUtils", "height:" + height);
        if (height >= target.height) {
            WLogger.d("MathUtils", "height >= target.height");
            return new Size(target.width, height);
        }
        WLogger.d("MathUtils", "height < target.height" + height);
        float newRatio = (1.0f * height / target.height);
        WLogger.d("MathUtils", "height < target.height ratio:" + newRatio);
        WLogger.d("MathUtils", "height < target.height (int) (width / ratio):" + (int) (target.width / newRatio));
        return new Size((int) (target.width / newRatio), target.height);
    }

    /**
     * 按源尺寸的宽高比缩放，获取能完全放入目标尺寸内的最大矩形。
     *
     * @param source 输入的源尺寸信息
     * @param target 输入的目标尺寸信息
     * @return 最终得到的输出尺寸信息
     */
    public static final Size fitOutside(Size source, Size target) {
        // With the same 1600x1200 source and 800x1000 target, the scaled height 600 already fits,
        // so the result is 800x600. Only a height above the target shrinks the width instead.
        float ratio = 1.0f * source.width / target.width;
        int height = (int) (source.height / ratio);
        if (height <= target.height) {
            return new Size(target.width, height);
        } else {
            float newRatio = 1.0f * height / target.height;
            return new Size((int) (target.width / newRatio), target.height);
        }
    }
}
