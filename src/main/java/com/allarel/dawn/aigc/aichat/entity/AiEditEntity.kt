/*
 * Empty class that declares no members, constructor parameters or supertype.
 */
package com.allarel.dawn.aigc.aichat.entity

class AiEditEntity
