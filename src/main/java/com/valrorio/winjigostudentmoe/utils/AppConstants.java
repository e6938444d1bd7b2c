package com.valrorio.winjigostudentmoe.utils;

/**
 * Values the server uses for kinds of things.
 */
public class AppConstants {
    public enum TEAMS_RESOURCE_TYPE {
        FILE("File"), FOLDER("Folder");

        private final String value;

        TEAMS_RESOURCE_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
