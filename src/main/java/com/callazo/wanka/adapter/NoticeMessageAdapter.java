package com.callazo.wanka.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callazo.wanka.ui.fragment.ChoiceActivitiesFragment;
import com.callazo.wanka.ui.fragment.ExclusiveBoonFragment;
import com.callazo.wanka.ui.fragment.MessageFragment;
import com.callazo.wanka.ui.fragment.NoticeFragment;

/**
 * 消息中心的四个页面, in the order of NoticeMessageActivity's tabs: 服务通知 (PUM), 系统公告 (SYS),
 * 精选活动 (ACTIVITY), 专属福利 (BONUS). Titles come from the activity's tab array, not from here.
 */
public class NoticeMessageAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 4;

    public NoticeMessageAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return new NoticeFragment();
            case 2:
                return new ChoiceActivitiesFragment();
            case 3:
                return new ExclusiveBoonFragment();
            case 0:
            default:
                return new MessageFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
