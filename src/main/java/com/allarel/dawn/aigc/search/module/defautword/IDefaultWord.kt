/*
 * Empty interface that declares no members for implementers.
 */
package com.allarel.dawn.aigc.search.module.defautword

interface IDefaultWord{

}
