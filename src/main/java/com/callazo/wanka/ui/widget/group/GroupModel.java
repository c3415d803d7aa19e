/*
 * Declares an empty class with no fields or methods.
 */
package com.callazo.wanka.ui.widget.group;

public class GroupModel {

}
