/*
 * Serializable holder describing one material: its name, a list of category strings and an extras
 * object, exposed through plain getters and setters.
 */
package app.net.request;

import java.io.Serializable;
import java.util.List;

public class MaterialInfo implements Serializable {

    public MaterialExtras extras;
    public List<String> materialCategories;
    public String name;

    public MaterialExtras getExtras() {
        return extras;
    }

    public List<String> getMaterialCategories() {
        return materialCategories;
    }

    public String getName() {
        return name;
    }

    public void setExtras(MaterialExtras extras) {
        this.extras = extras;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaterialCategories(List<String> materialCategories) {
        // The given list is stored as is, so later changes to it by the caller show through
        // getMaterialCategories.
        this.materialCategories = materialCategories;
    }

}
