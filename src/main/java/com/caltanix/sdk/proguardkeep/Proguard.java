package com.caltanix.sdk.proguardkeep;

/**
 * Marker for classes whose names and members ProGuard must keep.
 */
public interface Proguard {
}
