/*
 * Turns a step count into formatted distance, minutes and calories using fixed per-step rates.
 */
package com.zm.module.walk.core

object SportStepJsonUtils {
    private const val KILOMETRES_PER_STEP = 0.0007
    private const val STEPS_PER_MINUTE = 100
    private const val KCAL_PER_STEP = 0.04

    fun getDistanceByStep(step: Int) = "%.2f".format(step * KILOMETRES_PER_STEP)

    /**
     * Integer division, so 8000 steps gives "80" and 150 steps gives "1".
     */
    fun getTimeByStep(step: Int) = (step / STEPS_PER_MINUTE).toString()

    fun getCalorieByStep(step: Long) = "%.1f".format(step * KCAL_PER_STEP)
}
