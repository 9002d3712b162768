/*
 * Declares one no-argument callback for signalling a license check.
 */
package com.prisanix.common.Fragments.interfaces;

public interface CheckLicenseInterface {
    public void onCheckLicenseListner();
}
