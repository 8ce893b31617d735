package com.allarel.dawn.aigc.base

/**
 * Represents an users actions
 */
interface IUserIntent
