/*
 * Event object that carries one URL string.
 */
package com.callazo.wanka.event

data class GoToPageEvent(val url: String)
