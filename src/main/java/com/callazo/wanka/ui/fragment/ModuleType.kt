/*
 * Names the three outcomes that ModuleDecisionHelper passes to its callback.
 */
package com.callazo.wanka.ui.fragment

internal enum class ModuleType { A, B, NONE }
