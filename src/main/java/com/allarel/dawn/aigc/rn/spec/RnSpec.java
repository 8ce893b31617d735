/*
 * Empty abstract base type that declares no fields, constructors or methods.
 */
package com.allarel.dawn.aigc.rn.spec;

public abstract class RnSpec {
}
