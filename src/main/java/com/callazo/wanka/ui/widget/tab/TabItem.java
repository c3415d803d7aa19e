package com.callazo.wanka.ui.widget.tab;

/**
 * 底部 Tab 数据: placeholder drawables, icon URLs, title, corner mark (shown as the badge) and the
 * two text colours. Immutable; TabContainerView reads it when building and refreshing the tabs.
 */
public class TabItem {
    private final int selectedPlaceholder;
    private final int normalPlaceholder;
    private final String selectedIconUrl;
    private final String normalIconUrl;
    private final String title;
    private final String cornerMark;
    private final String selectedTextColor;
    private final String normalTextColor;

    public TabItem(int selectedPlaceholder, int normalPlaceholder, String selectedIconUrl, String normalIconUrl,
                   String title, String cornerMark, String selectedTextColor, String normalTextColor) {
        this.selectedPlaceholder = selectedPlaceholder;
        this.normalPlaceholder = normalPlaceholder;
        this.selectedIconUrl = selectedIconUrl;
        this.normalIconUrl = normalIconUrl;
        this.title = title;
        this.cornerMark = cornerMark;
        this.selectedTextColor = selectedTextColor;
        this.normalTextColor = normalTextColor;
    }

    public int getSelectedPlaceholder() {
        return selectedPlaceholder;
    }

    public int getNormalPlaceholder() {
        return normalPlaceholder;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    public String getNormalIconUrl() {
        return normalIconUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Tab 文字, the same as the title.
     */
    public String getText() {
        return title;
    }

    public String getCornerMark() {
        return cornerMark;
    }

    /**
     * 角标文字, the corner mark; empty or null hides the badge.
     */
    public String getBadgeText() {
        return cornerMark;
    }

    public String getSelectedTextColor() {
        return selectedTextColor;
    }

    public String getNormalTextColor() {
        return normalTextColor;
    }
}
