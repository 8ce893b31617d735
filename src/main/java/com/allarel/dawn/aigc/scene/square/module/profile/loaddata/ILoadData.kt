/*
 * Empty marker interface; ProfileLoadDataModule returns its class from getKey as its lookup key.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.loaddata

interface ILoadData
