package com.callazo.wanka.ui.widget.group;

/**
 * <p>子数据实体</p>
 *
 */

public class ChildEntity {


}
