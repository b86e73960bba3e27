// Stand-in for the Baidu location SDK (not served): the options a client is started with.
package com.baidu.location;

public class LocationClientOption {
    private boolean isNeedAddress;
    private int scanSpan;
    private String coorType = "gcj02";

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
