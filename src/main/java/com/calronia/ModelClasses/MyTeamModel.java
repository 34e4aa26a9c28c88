/*
 * One team member row. Api.rows sets each field from the JSON key of the same name and leaves null
 * any key the row lacks.
 */
package com.calronia.ModelClasses;

public class MyTeamModel {
    String id, name, amount, status, date, level;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }

    public String getLevel() {
        return level;
    }
}
