/*
 * Today's offer counters, kept as strings because Api.rows reads every field with optString.
 */
package com.calronia.ModelClasses;

public class TodayOfferModel {
    String fullscreen_impression, fullscreen_click, click;

    public String getFullscreen_impression() {
        return fullscreen_impression;
    }

    public String getFullscreen_click() {
        return fullscreen_click;
    }

    public String getClick() {
        return click;
    }
}
