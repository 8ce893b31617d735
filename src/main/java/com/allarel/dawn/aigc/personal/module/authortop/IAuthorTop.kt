/*
 * Declares IAuthorTop, an empty interface with no members.
 */
package com.allarel.dawn.aigc.personal.module.authortop

interface IAuthorTop
