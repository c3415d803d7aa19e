package com.callazo.wanka.ui.widget.group;

/**
 * <p>整个数据实体</p>
 *
 */

public class ExpandableGroupEntity {

}
