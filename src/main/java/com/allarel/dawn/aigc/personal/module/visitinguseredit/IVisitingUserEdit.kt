/*
 * Declares a member-less interface, so implementers need provide no methods.
 */
package com.allarel.dawn.aigc.personal.module.visitinguseredit

interface IVisitingUserEdit
