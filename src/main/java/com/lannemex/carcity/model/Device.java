/*
 * Bundles an id, model, Android version, UI version and location as strings fixed at construction.
 */
package com.lannemex.carcity.model;

public class Device {

        private String model;
        private String androidVersion;
        private String uiVersion;
        private String location;
        private String id;

        /**
         * Arguments go in the order id, model, androidVersion, uiVersion, location. All are plain
         * strings, and nothing here checks their format or nullness.
         */
        public Device(String id, String model, String androidVersion, String uiVersion, String location) {
            this.id = id;
            this.model = model;
            this.androidVersion = androidVersion;
            this.uiVersion = uiVersion;
            this.location = location;
        }

        public String getModel() {
            return model;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }

        public String getUiVersion() {
            return uiVersion;
        }

        public String getLocation() {
            return location;
        }
}
