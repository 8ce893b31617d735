/*
 * Int type codes, exposed to Java as static fields of ComplexStateKt.
 */
@file:JvmName("ComplexStateKt")

package com.allarel.dawn.aigc.search.state

const val COMPLEX_TYPE_TOPIC = 11

const val COMPLEX_TYPE_USER = 12

const val COMPLEX_TYPE_MEDIA = 13

const val COMPLEX_TYPE_NPC = 14
