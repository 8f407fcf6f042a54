/*
 * Stand-in for the MSA device-id SDK's id supplier (no registry serves that SDK). The stand-in
 * never hands one out, so no device id is made up.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOAID();

    String getVAID();

    String getAAID();
}
