/*
 * Declares a class with no members, constructor parameters or behavior.
 */
package com.allarel.dawn.aigc.scan.spi

class ScanService
