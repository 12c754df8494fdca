package com.gardazo.xpos.bean.emvCofig.inter;

/** Stand-in for the QPOS SDK's EMV configuration entry type (an AID or a CA key). */
public interface EmvData {

    byte[] getPrefix();

    byte[] getPaddedData();

    void setIdentifier(String identifier);
}
