package com.garvaria.wifiwalkietalkiecaller.AllAppCommon.Moreapp;

/**
 * One entry of the more-apps grid: its title, store package and icon drawable.
 */
public class CommonAllApp {

    private String title;
    private String packageName;
    private int icon;

    public CommonAllApp(String title, String packageName, int icon) {
        this.title = title;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getIcon() {
        return icon;
    }
}
