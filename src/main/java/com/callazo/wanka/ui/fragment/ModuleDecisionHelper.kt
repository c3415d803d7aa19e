package com.callazo.wanka.ui.fragment

/**
 * Combines two asynchronous reports into one decision: a positive A report wins at once,
 * B is chosen once A has reported, and NONE once both have reported without a positive result.
 */
internal class ModuleDecisionHelper(
    private val onDecision: (ModuleType) -> Unit
) {
    private var aReceived = false
    private var bReceived = false
    private var aValue = false
    private var bValue = false

    fun reportA(hasActivity: Boolean) {
        aReceived = true
        aValue = hasActivity
        notifyIfDecided()
    }

    fun reportB(hasBenefit: Boolean) {
        bReceived = true
        bValue = hasBenefit
        notifyIfDecided()
    }

    /**
     * Every report re-evaluates, so onDecision can fire repeatedly: once aValue is true, each
     * later report calls it with A again.
     */
    private fun notifyIfDecided() {
        when {
            aValue -> onDecision(ModuleType.A)
            aReceived && bValue -> onDecision(ModuleType.B)
            aReceived && bReceived -> onDecision(ModuleType.NONE)
        }
    }
}
