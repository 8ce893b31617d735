/*
 * An empty class with no fields, methods or constructor parameters.
 */
package com.allarel.dawn.aigc.aiedit.entity

class AiEditEntity
