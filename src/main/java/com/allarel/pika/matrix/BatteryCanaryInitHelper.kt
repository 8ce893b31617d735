/*
 * Empty class with no members or behavior declared.
 */
package com.allarel.pika.matrix

class BatteryCanaryInitHelper
