/*
 * Empty marker interface for a bottom profile module; it declares no members.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.bottomprofile

interface IBottomProfile
