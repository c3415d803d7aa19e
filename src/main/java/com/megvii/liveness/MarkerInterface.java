/*
 * Declares no members; implementers share only this type.
 */
package com.megvii.liveness;

public interface MarkerInterface {
}
