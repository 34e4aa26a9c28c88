/*
 * One player row of the game answer, its fields set by Api.rows from keys of the same name.
 */
package com.calronia.ModelClasses;

public class PlayersModel {
    String engid, srno, playername;

    public String getEngid() {
        return engid;
    }

    public String getSrno() {
        return srno;
    }

    public String getPlayername() {
        return playername;
    }
}
