/*
 * Serializable abstract base holding a device's model, OS name, OS version and a neon flag, with a
 * getter and setter for each field; it declares no abstract methods, so a subclass needs no
 * further members to be instantiated.
 */
package app.net.request;

import java.io.Serializable;

public abstract class DeviceInfo implements Serializable {

    public String model;
    public boolean neon;
    public String osName;
    public String osVersion;

    public String getModel() {
        return this.model;
    }

    public String getOsName() {
        return this.osName;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public boolean isNeon() {
        return this.neon;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setNeon(boolean neon) {
        this.neon = neon;
    }
}
