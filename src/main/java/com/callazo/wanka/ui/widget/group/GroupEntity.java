package com.callazo.wanka.ui.widget.group;

/**
 * <p>头部数据实体</p>
 *
 */

public class GroupEntity {


}
