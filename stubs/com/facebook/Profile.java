/*
 * Stand-in for the Facebook SDK's Profile (a sign-in service). `directory` is the stand-in's user directory, which
 * runs and tests fill: the login makes the signed-in user's entry current, and Graph requests answer from it.
 */
package com.facebook;

import java.util.HashMap;
import java.util.Map;

public class Profile {
    public static final Map<String, Profile> directory = new HashMap<>();
    private static Profile current;

    private final String id;
    private final String name;
    private final String pictureUrl;

    public Profile(String id, String name, String pictureUrl) {
        this.id = id;
        this.name = name;
        this.pictureUrl = pictureUrl;
    }

    public static Profile getCurrentProfile() {
        return current;
    }

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    String getPictureUrl() {
        return pictureUrl;
    }
}
