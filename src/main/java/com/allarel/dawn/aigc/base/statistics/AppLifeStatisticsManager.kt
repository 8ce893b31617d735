/*
 * Turns app lifecycle moments into statistics events: each method sends one fixed event name
 * through StatisticsUtil.event with a null first argument.
 */
package com.allarel.dawn.aigc.base.statistics

object AppLifeStatisticsManager {

    fun onAppStart() {
        StatisticsUtil.event(null, "AppStart")
    }

    fun onAppEnd() {
        StatisticsUtil.event(null, "AppEnd")
    }

    fun onAppCrash() {
        StatisticsUtil.event(null, "AppCrash")
    }

    fun onAppSleep() {
        StatisticsUtil.event(null, "AppSleep")
    }

    fun onAppWake() {
        StatisticsUtil.event(null, "AppWake")
    }

}
