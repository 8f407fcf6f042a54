/*
 * Stand-in for the MSA device-id SDK's listener (no registry serves that SDK). The stand-in
 * MdidSdkHelper always reports no support and no supplier.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void OnSupport(boolean isSupport, IdSupplier supplier);
}
