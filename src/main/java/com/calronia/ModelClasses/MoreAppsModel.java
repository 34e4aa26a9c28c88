/*
 * One More apps row. Api.rows sets each field by reflection from the JSON key of the same name, so
 * renaming a field breaks that field.
 */
package com.calronia.ModelClasses;

public class MoreAppsModel {
    String image, appName, amount, description, url;

    public String getImage() {
        return image;
    }

    public String getAppName() {
        return appName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
